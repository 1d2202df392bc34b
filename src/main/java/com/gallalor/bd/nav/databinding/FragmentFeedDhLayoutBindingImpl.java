/*
 * Binds fragment_feed_dh_layout by attaching four click listeners with source ids 1 to 4 and
 * sending each tap through _internalCallbackOnClick to the current FeedDhFragment.ProxyClick.
 * Dirty bits in a lock-guarded long decide what to rebind: invalidateAll sets 0x4, setClick sets
 * 0x2, and executeBindings clears them and attaches listeners only for 0x4. The handler is read at
 * tap time, so replacing it takes effect without reattaching listeners.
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

public class FragmentFeedDhLayoutBindingImpl extends FragmentFeedDhLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flTranslucent, 5);
    sViewsWithIds.put(R.id.mapLayout, 6);
    sViewsWithIds.put(R.id.searchLayout, 7);
    sViewsWithIds.put(R.id.searchIv, 8);
    sViewsWithIds.put(R.id.inputEditText, 9);
    sViewsWithIds.put(R.id.centerLayout, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView1;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView2;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView3;

  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout mboundView4;

  /**
   * Here mCallbackN carries source id N, unlike the cj binding, where names and ids differ.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public FragmentFeedDhLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size, one past the highest index 10 in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentFeedDhLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is centerLayout, flTranslucent, inputEditText, mapLayout, searchIv,
    // searchLayout, hence slots 10, 5, 9, 6, 8, 7.
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.EditText) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Leaves only bit 0x4 set, so the first binding pass attaches all four listeners.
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
      // Also true after setClick, although bit 0x2 changes no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.gallalor.nav.viewmodel.DhViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.gallalor.nav.viewmodel.DhViewModel Vm) {
    // Stores the model without marking anything dirty; executeBindings never reads it.
    this.mVm = Vm;
  }

  @Override
  public void setClick(@Nullable com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // The rebind this triggers only clears 0x2; taps reach the new handler because each one
      // reads mClick itself.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are observed, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take and reset under the lock, so bits set during binding survive to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick click = mClick;
    // Example: bits 0x4 after construction attach all four listeners; bits 0x2 after setClick
    // attach none.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Cases are not in id order. The mapping is 1 onChangeLayer, 2 zoomIn, 3 zoomOut, 4
    // obtainLocation, tied to mboundView1 to mboundView4 by executeBindings, and other ids do
    // nothing.
    switch(sourceId) {
      case 3: {
        com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // With no handler set the tap is dropped; the local copy keeps the check and the call on
        // the same object.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.zoomOut();
        }
        break;
      }
      case 4: {
        com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.obtainLocation();
        }
        break;
      }
      case 1: {
        com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.onChangeLayer();
        }
        break;
      }
      case 2: {
        com.gallalor.nav.ui.fragment.FeedDhFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



          click.zoomIn();
        }
        break;
      }
    }
  }
}
