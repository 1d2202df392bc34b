/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served).
 * Holds the app-wide mapper (androidx.databinding.DataBinderMapperImpl, which merges the app's
 * module mappers), inflates a layout and wraps it in its binding class. Only the members that the
 * binding classes reach are here; ViewDataBinding calls inflate and bind.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * No default component is ever installed in this app (no binding adapter needs one), so this
     * is always null.
     */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates layoutId like LayoutInflater does and builds its binding. When attachToParent is
     * true the inflater returns the parent, so the binding is built over the child just added.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(bindingComponent, root, layoutId);
    }

    /** Builds the binding of layoutId over root through the mapper; null for an unknown layout. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
            View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
