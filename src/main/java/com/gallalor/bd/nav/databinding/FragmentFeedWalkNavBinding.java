/*
 * Exposes the two FrameLayouts of the fragment_feed_walk_nav layout, dhLayout and flTranslucent,
 * through static inflate and bind overloads. Every overload ends in ViewDataBinding with this
 * layout id, using DataBindingUtil's default component when none is given. Both fields are set
 * once in the constructor and stay fixed for the life of the binding.
 */
package com.gallalor.bd.nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;

/**
 * DataBinding for R.layout.fragment_feed_walk_nav
 */
public abstract class FragmentFeedWalkNavBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout dhLayout;

    @NonNull
    public final FrameLayout flTranslucent;

    /**
     * Receives the views found by the concrete subclass; both must be non-null to match the field
     * annotations.
     */
    protected FragmentFeedWalkNavBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout dhLayout, FrameLayout flTranslucent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dhLayout = dhLayout;
        this.flTranslucent = flTranslucent;
    }

    @NonNull
    public static FragmentFeedWalkNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component; when attachToRoot is true the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedWalkNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends its layout params to the inflated root view even if attachToRoot
        // is false.
        return ViewDataBinding.<FragmentFeedWalkNavBinding>inflateInternal(inflater, R.layout.fragment_feed_walk_nav, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedWalkNavBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed on, so the root view is returned detached and the caller must place
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedWalkNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedWalkNavBinding>inflateInternal(inflater, R.layout.fragment_feed_walk_nav, null, false, component);
    }

    public static FragmentFeedWalkNavBinding bind(@NonNull View view) {
        // Attaches to an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static FragmentFeedWalkNavBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedWalkNavBinding)bind(component, view, R.layout.fragment_feed_walk_nav);
    }
}
