/*
 * Uses an integer status LiveData on the view model to show exactly one of three included
 * sub-layouts, and sets the root background from the view model's FunctionInfo. setViewModel marks
 * bit 0x20, invalidateAll marks bit 0x40 and passes the invalidation down to the three children,
 * and a status update marks bit 0x1 through the LiveData registered in slot 0. executeBindings
 * takes a snapshot of the flags and clears them under the lock, applies the visibility and
 * background, and then runs the pending bindings of each child.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.BR;

public class FragmentCommonBindingImpl extends FragmentCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; setIncludes(1, ...) says the three included layouts are inside the
        // view in slot 1 and that their bindings go to slots 2, 3 and 4, in the order before,
        // running, after.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"common_before", "common_running", "common_after"}
            , new int[] {2, 3, 4}
            , new int[] {com.teldavia.wifiup.R.layout.common_before,
                com.teldavia.wifiup.R.layout.common_running,
                com.teldavia.wifiup.R.layout.common_after});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header is found by id and placed in slot 5, the last slot.
        sViewsWithIds.put(com.teldavia.wifiup.R.id.header_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates no new views; it collects the root, the container, the three child
        // bindings and the header into 6 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slot 0 is the functionStatus LiveData and slots 1 to 3 are the child
        // bindings, matching the ids used in onFieldChange.
        super(bindingComponent, root, 4
            , (com.teldavia.wifiup.view.HeaderLayout) bindings[5]
            , (com.teldavia.wifiup.databinding.CommonAfterBinding) bindings[4]
            , (com.teldavia.wifiup.databinding.CommonBeforeBinding) bindings[2]
            , (com.teldavia.wifiup.databinding.CommonRunningBinding) bindings[3]
            );
        // Marking each child as contained makes a rebind requested by the child go through this
        // binding, so all three are executed from this binding's executeBindings.
        setContainedBinding(this.layoutAfter);
        setContainedBinding(this.layoutBefore);
        setContainedBinding(this.layoutRunning);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in both masks used later (0x61 and 0x60), so status visibility
                // and background are both recomputed.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so the executeBindingsOn calls at the end of the
        // pass fully rebind them.
        layoutBefore.invalidateAll();
        layoutRunning.invalidateAll();
        layoutAfter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; after that, any child with pending work also
        // counts as pending.
        if (layoutBefore.hasPendingBindings()) {
            return true;
        }
        if (layoutRunning.hasPendingBindings()) {
            return true;
        }
        if (layoutAfter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // page
        if (BR.page == variableId) {
            setPage((com.teldavia.wifiup.module.home.common.CommonFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((com.teldavia.wifiup.module.home.common.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.teldavia.wifiup.module.home.common.CommonFragment Page) {
        // Only stores the page: no dirty bit is set and no rebind is requested, so a new page
        // takes effect at no particular time.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.teldavia.wifiup.module.home.common.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of both masks, so a new view model causes a new LiveData
            // registration, new visibility and a new background.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets the children observe their own LiveData with the
        // same lifecycle; without an owner, LiveData changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBefore.setLifecycleOwner(lifecycleOwner);
        layoutRunning.setLifecycleOwner(lifecycleOwner);
        layoutAfter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the handler; ids outside 0 to 3 fall through to false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFunctionStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLayoutRunning((com.teldavia.wifiup.databinding.CommonRunningBinding) object, fieldId);
            case 2 :
                return onChangeLayoutAfter((com.teldavia.wifiup.databinding.CommonAfterBinding) object, fieldId);
            case 3 :
                return onChangeLayoutBefore((com.teldavia.wifiup.databinding.CommonBeforeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFunctionStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFunctionStatus, int fieldId) {
        // Only BR._all, a change of the whole object, marks the flag. Other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child-binding bits 0x2, 0x4 and 0x8 are in neither mask in executeBindings; setting them
     * only makes the binding pending so the pass runs and executes the children.
     */
    private boolean onChangeLayoutRunning(com.teldavia.wifiup.databinding.CommonRunningBinding LayoutRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAfter(com.teldavia.wifiup.databinding.CommonAfterBinding LayoutAfter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBefore(com.teldavia.wifiup.databinding.CommonBeforeBinding LayoutBefore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot is taken and cleared atomically, so bits set by a setter during this pass
            // lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.teldavia.wifiup.module.home.common.CommonViewModel viewModel = mViewModel;
        // viewModel.functionStatus.value
        java.lang.Integer viewModelFunctionStatusValue = null;
        // viewModel.functionStatus
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFunctionStatus = null;
        // viewModel.functionInfo
        com.teldavia.wifiup.data.bean.FunctionInfo viewModelFunctionInfo = null;
        // viewModel.functionInfo.bg
        int viewModelFunctionInfoBg = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 3
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3 = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 1
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1 = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 1 ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1Viewgone = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue())
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 2
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2 = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 3 ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3Viewgone = 0;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 2 ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2Viewgone = 0;

        // 0x61 matches a status change (0x1), a new view model (0x20) or a full invalidate (0x40).
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // A null view model leaves the LiveData null, and the status then unboxes to
                    // 0.
                    viewModelFunctionStatus = viewModel.getFunctionStatus();
                }
                // Slot 0 is re-registered on each matching pass, so observation follows the
                // current view model's LiveData; a null value drops the old observer.
                updateLiveDataRegistration(0, viewModelFunctionStatus);
                if (viewModelFunctionStatus != null) {
                    viewModelFunctionStatusValue = viewModelFunctionStatus.getValue();
                }
                // safeUnbox turns a null Integer into 0, and 0 matches none of 1, 2 or 3, so all
                // three children become GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus = ViewDataBinding.safeUnbox(viewModelFunctionStatusValue);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1 = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus == 1;
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3 = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus == 3;
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2 = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus == 2;
            if ((dirtyFlags & 0x61L) != 0) {
                // The bits 0x400 and 0x200 are OR-ed only into the local copy of the flags, never
                // into mDirtyFlags.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: a status of 2 makes running VISIBLE while before and after are GONE;
                // only the values 1, 2 and 3 show a sub-layout.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1Viewgone = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1 ? View.VISIBLE : View.GONE;
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3Viewgone = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3 ? View.VISIBLE : View.GONE;
                androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2Viewgone = androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2 ? View.VISIBLE : View.GONE;
            // 0x60 leaves out the status bit, so a status update alone does not reread the
            // background; it is refreshed only for a new view model or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelFunctionInfo = viewModel.getFunctionInfo();
                    }
                    if (viewModelFunctionInfo != null) {
                        // A null FunctionInfo leaves the background id at 0, and that 0 is still
                        // passed to the adapter below.
                        viewModelFunctionInfoBg = viewModelFunctionInfo.getBg();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The three setVisibility calls run together, so at most one child root is VISIBLE
            // after each matching pass.
            this.layoutAfter.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus3Viewgone);
            this.layoutBefore.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus1Viewgone);
            this.layoutRunning.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFunctionStatus2Viewgone);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // mboundView0 is the root FrameLayout in slot 0, so the background covers the whole
            // fragment.
            com.teldavia.base.binding.BaseBindingAdapterKt.bindBackgroundDrawableToView(this.mboundView0, viewModelFunctionInfoBg);
        }
        // The children run on every pass, whatever this binding's own flags are, and always after
        // the parent's visibility has been set.
        executeBindingsOn(layoutBefore);
        executeBindingsOn(layoutRunning);
        executeBindingsOn(layoutAfter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.functionStatus
        flag 1 (0x2L): layoutRunning
        flag 2 (0x4L): layoutAfter
        flag 3 (0x8L): layoutBefore
        flag 4 (0x10L): page
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 3 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.functionStatus.getValue()) == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
