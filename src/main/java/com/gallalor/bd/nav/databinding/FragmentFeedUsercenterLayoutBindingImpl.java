/*
 * Binds fragment_feed_usercenter_layout, which has no variables and no expressions: the
 * constructor finds the ten views by id and hands them to FragmentFeedUsercenterLayoutBinding, and
 * a binding pass has nothing to update. FeedUserCenterFragment fills the views itself.
 */
package com.gallalor.bd.nav.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;

public class FragmentFeedUsercenterLayoutBindingImpl extends FragmentFeedUsercenterLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view is found by id; slot 0 is the root, found by its tag "layout/fragment_feed_usercenter_layout_0".
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flTranslucent, 1);
    sViewsWithIds.put(R.id.ivUserStand, 2);
    sViewsWithIds.put(R.id.rvData, 3);
    sViewsWithIds.put(R.id.rvDataTopBg, 4);
    sViewsWithIds.put(R.id.sayingTopIv, 5);
    sViewsWithIds.put(R.id.sayingTv, 6);
    sViewsWithIds.put(R.id.userAvatar, 7);
    sViewsWithIds.put(R.id.userCenterBg, 8);
    sViewsWithIds.put(R.id.userId, 9);
    sViewsWithIds.put(R.id.userName, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The only bit is 0x1, a full rebind, set by invalidateAll; no view depends on it.
   */
  private long mDirtyFlags = -1L;

  public FragmentFeedUsercenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentFeedUsercenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.hjq.shape.layout.ShapeRecyclerView) bindings[3]
        , (com.hjq.shape.view.ShapeView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so no id is one of them.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the local field count passed to super is 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No expressions: a pass only clears the bits.
  }
}
