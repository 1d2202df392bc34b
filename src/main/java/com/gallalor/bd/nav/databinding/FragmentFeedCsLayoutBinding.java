/*
 * Gives typed access to the views of fragment_feed_cs_layout, the speed-test screen shared by
 * FeedCsAccelerationFragment and FeedCsGpsFragment: the back button, the start/stop button, the
 * status-bar spacer, the dial needle (zzLayout, turned through its rotation) and the four value
 * texts. The layout has no variables. The static inflate and bind methods produce an instance by
 * inflating the layout or by wrapping a view already inflated from it; the short overloads
 * supply DataBindingUtil's default component. Every path ends in ViewDataBinding with the same
 * layout id.
 */
package com.gallalor.bd.nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;

public abstract class FragmentFeedCsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aveSpeedTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView zzLayout;

  /**
   * Protected, so instances come only through a subclass; each view is kept in a final field for
   * the life of the binding.
   */
  protected FragmentFeedCsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aveSpeedTv, ImageView backIv, TextView btn, TextView distanceTv,
      FrameLayout flTranslucent, TextView speedTv, TextView timeTv, ImageView zzLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aveSpeedTv = aveSpeedTv;
    this.backIv = backIv;
    this.btn = btn;
    this.distanceTv = distanceTv;
    this.flTranslucent = flTranslucent;
    this.speedTv = speedTv;
    this.timeTv = timeTv;
    this.zzLayout = zzLayout;
  }

  @NonNull
  public static FragmentFeedCsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedCsLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_cs_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedCsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedCsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the layout's root view comes back detached.
    return ViewDataBinding.<FragmentFeedCsLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_cs_layout, null, false, component);
  }

  public static FragmentFeedCsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedCsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this view; the result is then cast
    // to this type.
    return (FragmentFeedCsLayoutBinding)bind(component, view, R.layout.fragment_feed_cs_layout);
  }
}
