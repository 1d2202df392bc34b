/*
 * Keeps the search screen's views in step with a SearchViewModel and routes user actions back to
 * it and to a FeedSearchFragment.ProxyClick. Setting vm or click, or a change in the observed
 * searchKey or searchPageState LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * Edits to searchInput flow back into vm.searchKey through an inverse listener and also call
 * vm.onSearchTextChange. The three clickable views forward to the current click handler by numeric
 * source id. Listeners are attached once, on the first pass after construction.
 */
package com.gallalor.bd.nav.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.bd.nav.BR;
import com.gallalor.bd.nav.R;

/**
 * Implements both Listener interfaces so the four callback objects can call back into this binding
 * with their source id.
 */
public class FragmentSearchLayoutBindingImpl extends FragmentSearchLayoutBinding implements com.gallalor.bd.nav.generated.callback.OnClickListener.Listener, com.gallalor.bd.nav.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are found by id rather than by tag to their slots in the bindings
     * array. Slots 0 to 5 are the tagged views, and the 10 passed to mapBindings covers slots 0 to
     * 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.flTranslucent, 7);
        sViewsWithIds.put(R.id.searchResultTips, 8);
        sViewsWithIds.put(R.id.searchList, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback carries a source id: 1 for the text watcher, 2 for ivBack, 3 for btnSearch and
     * 4 for searchClear. The _internalCallback methods switch on that id.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits searchInput: it writes the current text into vm.searchKey and
        // does nothing if vm or its searchKey is null. The write makes the observed LiveData fire
        // and set bit 0x1. setText in the following rebind leaves the field alone when the text is
        // already equal, so the edit does not loop.
        @Override
        public void onChange() {
            // Inverse of vm.searchKey.getValue()
            //         is vm.searchKey.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchKey != null
            boolean vmSearchKeyJavaLangObjectNull = false;
            // vm
            com.gallalor.nav.viewmodel.SearchViewModel vm = mVm;
            // vm.searchKey
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchKey = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmSearchKey = vm.getSearchKey();

                vmSearchKeyJavaLangObjectNull = (vmSearchKey) != (null);
                if (vmSearchKeyJavaLangObjectNull) {
                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text watcher callbacks fire there.
                    vmSearchKey.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 searchKey changed, 0x2 searchPageState changed, 0x4 vm set, 0x8 click set, 0x10
     * full rebind. Every bit starts set, until the constructor's invalidateAll replaces the value
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 10-slot array with the views it finds by
        // tag or through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for vm.searchKey and slot 1 for
        // vm.searchPageState, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.btnSearch.setTag(null);
        this.groupResult.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchClear.setTag(null);
        this.searchInput.setTag(null);
        // Records this binding on the root so a later lookup on the same view can find it instead
        // of building a new one.
        setRootTag(root);
        // listeners
        mCallback13 = new com.gallalor.bd.nav.generated.callback.OnClickListener(this, 3);
        // The callbacks are created here but only attached in executeBindings, on the pass where
        // bit 0x10 is set.
        mCallback11 = new com.gallalor.bd.nav.generated.callback.AfterTextChanged(this, 1);
        mCallback14 = new com.gallalor.bd.nav.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.gallalor.bd.nav.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10 so the first executeBindings attaches the listeners and binds text and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 alone is in every mask
                // tested in executeBindings, so every block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the constructor's 0x10, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets code that only knows BR ids set either variable. Any other id returns false, so the
        // caller can tell the id is not a variable of this layout.
        if (BR.vm == variableId) {
            setVm((com.gallalor.nav.viewmodel.SearchViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.gallalor.nav.ui.fragment.FeedSearchFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.gallalor.nav.viewmodel.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks. A new vm therefore refreshes the search
            // text and all four visibilities and moves both LiveData observations to the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.gallalor.nav.ui.fragment.FeedSearchFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in none of the masks tested in executeBindings, because the click
            // callbacks read mClick when a click happens rather than at bind time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for searchKey and 1 for
        // searchPageState. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSearchPageState((androidx.lifecycle.MutableLiveData<com.gallalor.nav.viewmodel.SearchViewModel.SearchPage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchKey, int fieldId) {
        // LiveData changes arrive with BR._all; returning true makes ViewDataBinding schedule a
        // rebind that picks up bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchPageState(androidx.lifecycle.MutableLiveData<com.gallalor.nav.viewmodel.SearchViewModel.SearchPage> VmSearchPageState, int fieldId) {
        // Bit 0x2 reaches only the 0x16 branch, so a page-state change does not re-set the search
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowResultEmptyViewVISIBLEViewGONE = 0;
        int vmShowClearAndSearchViewVISIBLEViewGONE = 0;
        java.lang.String vmSearchKeyGetValue = null;
        boolean vmSearchPageStateShowResult = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchKey = null;
        int vmShowResultViewVISIBLEViewGONE = 0;
        boolean vmSearchPageStateShowClearAndSearch = false;
        boolean vmSearchPageStateShowResultEmpty = false;
        androidx.lifecycle.MutableLiveData<com.gallalor.nav.viewmodel.SearchViewModel.SearchPage> vmSearchPageState = null;
        com.gallalor.nav.viewmodel.SearchViewModel.SearchPage VmSearchPageStateGetValue = null;
        com.gallalor.nav.viewmodel.SearchViewModel vm = mVm;

        // 0x17 covers every bit that affects a value read below (searchKey, page state, vm and
        // full rebind), so a change of click alone (0x8) skips all the reads.
        if ((dirtyFlags & 0x17L) != 0) {

                // Example: a searchKey change alone gives dirtyFlags 0x1. That matches 0x15 but
                // not 0x16, so only the text is reread and only setText runs.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.searchKey
                        vmSearchKey = vm.getSearchKey();
                    }
                    // Moves observation of slot 0 to the current vm's searchKey; with vm null it
                    // passes null, so nothing is observed in that slot.
                    updateLiveDataRegistration(0, vmSearchKey);

                    if (vmSearchKey != null) {
                        // read vm.searchKey.getValue()
                        vmSearchKeyGetValue = vmSearchKey.getValue();
                    }
                }
                // Example: a page-state change alone gives 0x2. That matches 0x16 but not 0x15, so
                // the visibilities are recomputed and the text is left as is.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.searchPageState
                            vmSearchPageState = vm.getSearchPageState();
                        }
                        updateLiveDataRegistration(1, vmSearchPageState);

                        if (vmSearchPageState != null) {
                            // read vm.searchPageState.getValue()
                            VmSearchPageStateGetValue = vmSearchPageState.getValue();
                        }


                        // If vm, its LiveData or its value is null, all three flags stay false and
                        // every view whose visibility depends on them becomes GONE.
                        if (VmSearchPageStateGetValue != null) {
                            // read vm.searchPageState.getValue().showResult
                            vmSearchPageStateShowResult = VmSearchPageStateGetValue.isShowResult();
                            // read vm.searchPageState.getValue().showResultEmpty
                            vmSearchPageStateShowResultEmpty = VmSearchPageStateGetValue.isShowResultEmpty();
                            // read vm.searchPageState.getValue().showClearAndSearch
                            vmSearchPageStateShowClearAndSearch = VmSearchPageStateGetValue.isShowClearAndSearch();
                        }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmSearchPageStateShowResult) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                   }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmSearchPageStateShowResultEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                   }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmSearchPageStateShowClearAndSearch) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                   }


                        // read vm.searchPageState.getValue().showResult ? View.VISIBLE : View.GONE
                        vmShowResultViewVISIBLEViewGONE = ((vmSearchPageStateShowResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.searchPageState.getValue().showResultEmpty ? View.VISIBLE : View.GONE
                        vmShowResultEmptyViewVISIBLEViewGONE = ((vmSearchPageStateShowResultEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.searchPageState.getValue().showClearAndSearch ? View.VISIBLE : View.GONE
                        vmShowClearAndSearchViewVISIBLEViewGONE = ((vmSearchPageStateShowClearAndSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind (0x10), which happens once after
            // construction. They stay attached across later vm and click changes.
            this.btnSearch.setOnClickListener(mCallback13);
            this.ivBack.setOnClickListener(mCallback12);
            this.searchClear.setOnClickListener(mCallback14);
            // Installs a single watcher that both reports edits to mCallback11 and fires the
            // inverse listener that writes the text into vm.searchKey.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback11, (androidx.databinding.InverseBindingListener)searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // btnSearch and searchClear share one value, so they always show or hide together.
            this.btnSearch.setVisibility(vmShowClearAndSearchViewVISIBLEViewGONE);
            this.emptyLayout.setVisibility(vmShowResultEmptyViewVISIBLEViewGONE);
            this.groupResult.setVisibility(vmShowResultViewVISIBLEViewGONE);
            this.searchClear.setVisibility(vmShowClearAndSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null searchKey value, including the case where vm is null, is passed straight to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmSearchKeyGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gallalor.nav.ui.fragment.FeedSearchFragment.ProxyClick click = mClick;


        // Ids 3, 2 and 4 were given to the btnSearch, ivBack and searchClear listeners in the
        // constructor. mClick is read at click time, so a click before setClick does nothing.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickSearch();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickBack();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickClear();
                }
                break;
            }
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.gallalor.nav.viewmodel.SearchViewModel vm = mVm;


        // sourceId is ignored because only mCallback11, with id 1, routes here; with a null vm the
        // edit is not reported.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // vm.onSearchTextChange()
            vm.onSearchTextChange();
        }
    }
}
