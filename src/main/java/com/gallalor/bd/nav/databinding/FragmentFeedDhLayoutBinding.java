/*
 * Declares typed access to fragment_feed_dh_layout: six final view fields, among them a search
 * container with its icon and an EditText. It also holds two bindable variables, a
 * FeedDhFragment.ProxyClick handler and a DhViewModel, whose setters a subclass supplies. The
 * static inflate and bind methods reach ViewDataBinding with that layout id, using
 * DataBindingUtil's default component unless a component is given.
 */
package com.gallalor.bd.nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;
import com.gallalor.nav.ui.fragment.FeedDhFragment;
import com.gallalor.nav.viewmodel.DhViewModel;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class FragmentFeedDhLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout centerLayout;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * Exposed as a plain field; FragmentFeedDhLayoutBindingImpl sets no text or listener on it.
   */
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ShapeConstraintLayout searchLayout;

  /**
   * Read by FragmentFeedDhLayoutBindingImpl on each tap, so a null handler turns taps into no-ops.
   */
  @Bindable
  protected FeedDhFragment.ProxyClick mClick;

  /**
   * Null until setVm is called; getVm returns the last value stored.
   */
  @Bindable
  protected DhViewModel mVm;

  /**
   * Protected; the subclass passes the views found in the layout in the parameter order shown, and
   * each is kept in a final field.
   */
  protected FragmentFeedDhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout centerLayout, FrameLayout flTranslucent, EditText inputEditText,
      FrameLayout mapLayout, ImageView searchIv, ShapeConstraintLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.flTranslucent = flTranslucent;
    this.inputEditText = inputEditText;
    this.mapLayout = mapLayout;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind.
   */
  public abstract void setClick(@Nullable FeedDhFragment.ProxyClick click);

  @Nullable
  public FeedDhFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DhViewModel vm);

  @Nullable
  public DhViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFeedDhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedDhLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_dh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedDhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedDhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedDhLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_dh_layout, null, false, component);
  }

  public static FragmentFeedDhLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedDhLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of fragment_feed_dh_layout; the layout id selects the binding that
    // the result is cast to.
    return (FragmentFeedDhLayoutBinding)bind(component, view, R.layout.fragment_feed_dh_layout);
  }
}
