/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served).
 * A mapper knows the data-binding layouts of one module: it builds the binding class for a
 * layout id from an inflated root view, and turns root tags and BR ids back into names. The
 * app's mappers (com.gallalor.bd.nav, com.gallalor.splash) extend it, and the merged
 * androidx.databinding.DataBinderMapperImpl asks each of them in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Returns the binding for layoutId built over view, or null when layoutId is not one of this
     * mapper's layouts. A known layout whose root carries the wrong tag is an error.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout whose root is a merge tag and so inflates to several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Layout id for a root tag such as "layout/fragment_about_layout_0"; 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR id of this module ("_all", "click", "vm"), or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of modules this one depends on; no module here has any. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
