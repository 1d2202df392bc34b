/*
 * Binds fragment_feed_cj_layout by attaching six click listeners, each carrying a source id, and
 * routing every tap through _internalCallbackOnClick to one method of the current
 * FeedCjFragment.ProxyClick. A long of dirty bits, guarded by this object's lock, records what
 * must be rebound: invalidateAll sets 0x4, setClick sets 0x2, and executeBindings takes and clears
 * them, attaching listeners only for 0x4. The handler is read at tap time, so replacing it needs
 * no listener reattachment.
 */
package com.gallalor.bd.nav.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.BR;
import com.gallalor.bd.nav.R;
import com.gallalor.bd.nav.generated.callback.OnClickListener;

public class FragmentFeedCjLayoutBindingImpl extends FragmentFeedCjLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flTranslucent, 7);
    sViewsWithIds.put(R.id.mapLayout, 8);
    sViewsWithIds.put(R.id.centerLayout, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView2;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView3;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView4;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView5;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView6;

  /**
   * Listener field names do not match their source ids: mCallback10 carries id 6 and mCallback5
   * carries id 1, so follow the id.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentFeedCjLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFeedCjLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not index order: slot 9 is centerLayout, 7
    // is flTranslucent, 8 is mapLayout.
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 6);
    mCallback9 = new OnClickListener(this, 5);
    mCallback7 = new OnClickListener(this, 3);
    mCallback8 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 1);
    mCallback6 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including 0x2 after setClick, even though that bit changes no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare; a variable of the wrong type fails the
    // cast with ClassCastException.
    if (BR.vm == variableId) {
      setVm((com.gallalor.nav.viewmodel.DhViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.gallalor.nav.viewmodel.DhViewModel Vm) {
    // Only stores the model: no dirty bit is set and no rebind is requested, and executeBindings
    // never reads it.
    this.mVm = Vm;
  }

  @Override
  public void setClick(@Nullable com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // executeBindings has no branch for 0x2, so the rebind scheduled here only clears the bit;
      // new taps still reach the new handler because each one reads mClick.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed to super is 0), so nothing
    // here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits that another thread sets during binding for
      // the next pass rather than losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
    // Example: right after construction the bits are 0x4, so all six listeners are attached; after
    // a later setClick they are 0x2, so the listeners stay as they are.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback5);
      this.mboundView2.setOnClickListener(mCallback6);
      this.mboundView3.setOnClickListener(mCallback7);
      this.mboundView4.setOnClickListener(mCallback8);
      this.mboundView5.setOnClickListener(mCallback9);
      this.mboundView6.setOnClickListener(mCallback10);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id to action: 1 finish (the ImageView), 2 onChangeLayer, 3 zoomIn, 4 zoomOut, 5
    // obtainLocation, 6 clickClearClickPoint. Any other id matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is read into a local once so the null check and the call use the same handler;
        // with no handler set, the tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.finish();
        }
        break;
      }
      case 2: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.onChangeLayer();
        }
        break;
      }
      case 3: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.zoomIn();
        }
        break;
      }
      case 4: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.zoomOut();
        }
        break;
      }
      case 5: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.obtainLocation();
        }
        break;
      }
      case 6: {
        com.gallalor.nav.ui.fragment.FeedCjFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.clickClearClickPoint();
        }
        break;
      }
    }
  }
}
