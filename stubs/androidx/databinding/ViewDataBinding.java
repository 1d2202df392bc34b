/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served),
 * written from what the checked-in binding classes call. A binding holds the root of an inflated
 * layout; its generated-style subclass keeps dirty bits and implements executeBindings.
 *
 * - mapBindings finds the layout's views: the root tagged "layout/<name>_0" is slot 0, a view
 *   tagged "binding_N" is slot N, and a view whose id is in viewsWithIds goes to that slot.
 * - requestRebind posts one executePendingBindings to the main looper (a Handler, so under
 *   Robolectric's paused looper it runs when the main looper is idled); executePendingBindings
 *   runs the pending work at once.
 * - updateLiveDataRegistration observes a LiveData with the lifecycle owner; a change is passed to
 *   onFieldChange and, if the subclass took it, a rebind is requested. Without a lifecycle owner
 *   nothing is observed, until setLifecycleOwner gives one.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    /** Root view of each live binding, so bind on an already bound root returns that binding. */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    /** One entry per observed local field, indexed by the localFieldId the subclass uses. */
    private final LiveDataRegistration[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /**
     * True while a LiveData is being registered from executeBindings: the value it delivers at
     * once is read by executeBindings right after, so it needs no further rebind.
     */
    private boolean mInLiveDataRegistration;
    @Nullable
    private LifecycleOwner mLifecycleOwner;

    /** The component is accepted for the subclasses' sake; no binding here uses one. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataRegistration[localFieldCount];
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    /**
     * Called when the observed field in slot localFieldId changed; true means the subclass marked
     * something dirty and wants a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Property-changed callbacks of the real runtime: nothing in this app registers one on a
     * binding, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Gives the owner whose lifecycle bounds the observation of LiveData fields, and moves any
     * current observation to it (null stops observing).
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataRegistration registration : mLocalFieldObservers) {
            if (registration != null) {
                registration.target.removeObserver(registration);
                if (lifecycleOwner != null) {
                    registration.target.observe(lifecycleOwner, registration);
                }
            }
        }
    }

    /** Runs the pending bindings now, on the calling thread (meant to be the main thread). */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules one executePendingBindings on the main looper; repeated calls share it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Observes observable in slot localFieldId instead of whatever that slot observed before; a
     * null observable only stops the old observation.
     */
    protected void updateLiveDataRegistration(int localFieldId,
            @Nullable LiveData<?> observable) {
        LiveDataRegistration current = mLocalFieldObservers[localFieldId];
        if (current != null && current.target == observable) {
            return;
        }
        if (current != null) {
            current.target.removeObserver(current);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return;
        }
        current = new LiveDataRegistration(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = current;
        if (mLifecycleOwner != null) {
            mInLiveDataRegistration = true;
            try {
                observable.observe(mLifecycleOwner, current);
            } finally {
                mInLiveDataRegistration = false;
            }
        }
    }

    /** Records this binding as the binding of root. */
    protected void setRootTag(View root) {
        sRootBindings.put(root, this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(
            @NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The binding already made over view, or a new one for layoutId. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        ViewDataBinding existing = sRootBindings.get(view);
        if (existing != null) {
            return existing;
        }
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the tree under root and returns numBindings slots filled as described at the top of
     * this file. includes is always null here: no layout of this app includes another.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String layoutTag = (String) tag;
            bindings[Integer.parseInt(layoutTag.substring(layoutTag.lastIndexOf('_') + 1))] = root;
        }
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings,
            @Nullable SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /**
     * Describes layouts included into a binding's layout; no layout here includes another, so
     * the subclasses pass null and this carries nothing.
     */
    public static class IncludedLayouts {
    }

    /** Observation of one LiveData field; a change goes to onFieldChange with BR._all (0). */
    private class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataRegistration(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onChanged(Object value) {
            if (!mInLiveDataRegistration && onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }
}
