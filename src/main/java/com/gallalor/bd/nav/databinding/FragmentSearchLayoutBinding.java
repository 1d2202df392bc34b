/*
 * Declares the views and the two binding variables of the fragment_search_layout layout: a
 * SearchViewModel in mVm and a FeedSearchFragment.ProxyClick in mClick. The abstract setters are
 * implemented by FragmentSearchLayoutBindingImpl, which stores the value, marks it dirty and
 * schedules a rebind. The getters here only return what was last stored. A caller creates the
 * binding with inflate or bind and then sets vm and click; until then every view is bound against
 * null values.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.R;
import com.gallalor.nav.ui.fragment.FeedSearchFragment;
import com.gallalor.nav.viewmodel.SearchViewModel;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;

public abstract class FragmentSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final View emptyLayout;

    @NonNull
    public final FrameLayout flTranslucent;

    @NonNull
    public final Group groupResult;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView searchClear;

    @NonNull
    public final ShapeEditText searchInput;

    @NonNull
    public final ShapeRecyclerView searchList;

    @NonNull
    public final TextView searchResultTips;

    /**
     * Read by the click callbacks at the moment each click happens, so a later setClick takes
     * effect without re-registering listeners; while null, clicks do nothing.
     */
    @Bindable
    protected FeedSearchFragment.ProxyClick mClick;

    /**
     * Source of the search text and of the page state that drives view visibility; its LiveData
     * are observed only while it is set.
     */
    @Bindable
    protected SearchViewModel mVm;

    protected FragmentSearchLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnSearch, View emptyLayout, FrameLayout flTranslucent,
            Group groupResult, ImageView ivBack, ImageView searchClear, ShapeEditText searchInput,
            ShapeRecyclerView searchList, TextView searchResultTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.emptyLayout = emptyLayout;
        this.flTranslucent = flTranslucent;
        this.groupResult = groupResult;
        this.ivBack = ivBack;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
        this.searchList = searchList;
        this.searchResultTips = searchResultTips;
    }

    /**
     * Implemented to store the handler and request a rebind; passing null leaves the three click
     * listeners attached but makes them do nothing.
     */
    public abstract void setClick(@Nullable FeedSearchFragment.ProxyClick click);

    @Nullable
    public FeedSearchFragment.ProxyClick getClick() {
        // Returns null until setClick has been called.
        return mClick;
    }

    /**
     * Implemented to store the view model, move observation to its LiveData on the next rebind and
     * refresh text and visibility. Passing null hides the search button, the clear button, the
     * result group and the empty view.
     */
    public abstract void setVm(@Nullable SearchViewModel vm);

    @Nullable
    public SearchViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the root view comes back detached.
        return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, null, false, component);
    }

    public static FragmentSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding producing a FragmentSearchLayoutBinding subclass for
        // this layout id.
        return (FragmentSearchLayoutBinding)bind(component, view, R.layout.fragment_search_layout);
    }
}
