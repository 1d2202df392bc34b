/*
 * Gives typed access to the views of fragment_about_layout: seven final view fields are filled
 * once by the constructor, and the static inflate and bind methods produce an instance either by
 * inflating that layout or by wrapping a view already inflated from it. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Every path ends in
 * ViewDataBinding with the same layout id.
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

public abstract class FragmentAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Protected, so instances come only through a subclass; the first three arguments go straight to
   * ViewDataBinding, and each view is kept in a final field for the life of the binding.
   */
  protected FragmentAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, ImageView ivBack, ImageView ivLogo, TextView tvAppName,
      TextView tvRecord, TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it, as with LayoutInflater.
   */
  @NonNull
  public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the layout's root view comes back detached.
    return ViewDataBinding.<FragmentAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_about_layout, null, false, component);
  }

  public static FragmentAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this view; the result is then cast
    // to this type.
    return (FragmentAboutLayoutBinding)bind(component, view, R.layout.fragment_about_layout);
  }
}
