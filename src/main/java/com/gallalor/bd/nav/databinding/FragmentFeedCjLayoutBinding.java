/*
 * Declares typed access to fragment_feed_cj_layout: three final view fields, plus two bindable
 * variables, a FeedCjFragment.ProxyClick handler and a DhViewModel, whose setters are left to a
 * subclass. Instances come from the static inflate and bind methods. These reach ViewDataBinding
 * with that layout id, and they use the default component unless one is given.
 */
package com.gallalor.bd.nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;
import com.gallalor.nav.ui.fragment.FeedCjFragment;
import com.gallalor.nav.viewmodel.DhViewModel;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class FragmentFeedCjLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout centerLayout;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout mapLayout;

  /**
   * Read by FragmentFeedCjLayoutBindingImpl on each tap, so a null handler turns taps into no-ops.
   */
  @Bindable
  protected FeedCjFragment.ProxyClick mClick;

  /**
   * Null until setVm is called; getVm returns whatever was last stored.
   */
  @Bindable
  protected DhViewModel mVm;

  protected FragmentFeedCjLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout centerLayout, FrameLayout flTranslucent, FrameLayout mapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.flTranslucent = flTranslucent;
    this.mapLayout = mapLayout;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind after storing the
   * handler.
   */
  public abstract void setClick(@Nullable FeedCjFragment.ProxyClick click);

  @Nullable
  public FeedCjFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DhViewModel vm);

  @Nullable
  public DhViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFeedCjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_feed_cj_layout and returns its binding; a null component is passed through
    // unchanged.
    return ViewDataBinding.<FragmentFeedCjLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_cj_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedCjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedCjLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_cj_layout, null, false, component);
  }

  public static FragmentFeedCjLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedCjLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of fragment_feed_cj_layout rather than inflating one; the layout id
    // selects the binding that the result is cast to.
    return (FragmentFeedCjLayoutBinding)bind(component, view, R.layout.fragment_feed_cj_layout);
  }
}
