/*
 * Holds direct references to the ten views of the fragment_feed_usercenter_layout layout. Callers
 * get it either by inflating a new tree with inflate or by attaching to an existing tree with
 * bind. Every overload ends in ViewDataBinding, which builds the concrete binding for this layout
 * id and uses DataBindingUtil's default component when the caller passes none. The view fields are
 * filled once by the constructor and never reassigned, so they can be read as soon as inflate or
 * bind returns. No binding variables are declared, so nothing has to be set before use.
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
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;

/**
 * DataBinding for R.layout.fragment_feed_usercenter_layout
 */
public abstract class FragmentFeedUsercenterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flTranslucent;

    @NonNull
    public final ImageView ivUserStand;

    @NonNull
    public final ShapeRecyclerView rvData;

    @NonNull
    public final ShapeView rvDataTopBg;

    @NonNull
    public final ImageView sayingTopIv;

    @NonNull
    public final TextView sayingTv;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView userCenterBg;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView userName;

    /**
     * Receives the views already located by the concrete subclass; each one lands in the field of
     * the same name and must be non-null to honour the field annotations.
     */
    protected FragmentFeedUsercenterLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flTranslucent, ImageView ivUserStand,
            ShapeRecyclerView rvData, ShapeView rvDataTopBg, ImageView sayingTopIv,
            TextView sayingTv, ImageView userAvatar, ImageView userCenterBg, TextView userId,
            TextView userName) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields it tracks for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.ivUserStand = ivUserStand;
        this.rvData = rvData;
        this.rvDataTopBg = rvDataTopBg;
        this.sayingTopIv = sayingTopIv;
        this.sayingTv = sayingTv;
        this.userAvatar = userAvatar;
        this.userCenterBg = userCenterBg;
        this.userId = userId;
        this.userName = userName;
    }

    @NonNull
    public static FragmentFeedUsercenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; with
        // attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedUsercenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_feed_usercenter_layout and wraps it. A
        // non-null root supplies layout params for the new root view even when attachToRoot is
        // false.
        return ViewDataBinding.<FragmentFeedUsercenterLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_usercenter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedUsercenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root view comes back detached and without parent
        // layout params; the caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedUsercenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedUsercenterLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_usercenter_layout, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one.
     */
    public static FragmentFeedUsercenterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static FragmentFeedUsercenterLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding it builds for this layout
        // id.
        return (FragmentFeedUsercenterLayoutBinding)bind(component, view, R.layout.fragment_feed_usercenter_layout);
    }
}
