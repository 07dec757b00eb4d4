/*
 * Concrete binding for the confirm dialog. The constructor maps five views, clears their tags,
 * creates two click callbacks keyed 1 and 2, and requests a full rebind. setViewModel sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the lock, then
 * copies the model's four texts, and on a full rebind only it installs throttled click listeners.
 * Clicks come back through _internalCallbackOnClick, which reads the current view model and calls
 * its negative or positive handler.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldavia.lib.BR;
import com.teldavia.lib.module.dialog.CommonConfirmViewModel;

/**
 * Binds the four texts of a CommonConfirmViewModel and routes the two button clicks to its
 * onClickNegative / onClickPositive. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class BaseDialogCommonConfirmBindingImpl extends BaseDialogCommonConfirmBinding implements com.teldavia.wifiup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is found through its tag, so there are no id-only slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Callback 1 serves the negative button and 2 the positive one; this id is what
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback2;

    public BaseDialogCommonConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 the root, 1 title, 2 message, 3 negative button, 4 positive button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseDialogCommonConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes agree, disagree, message, title, so the slots are passed as
        // 4, 3, 2, 1; 0 local fields means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvDisagree.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags, yet a pending 0x1 is still covered,
                // because 0x2 also passes the 0x3 test.
                mDirtyFlags = 0x2L;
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
        // True tells the caller that this binding took the variable; any other id is refused.
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((CommonConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks that viewModel changed, then schedules a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setViewModel during the pass sets a bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four texts come from the same model even if it is replaced meanwhile.
        CommonConfirmViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelContent = null;
        String viewModelNegativeContent = null;
        String viewModelPositiveContent = null;

        // A null view model leaves all four texts null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelTitle = viewModel.getTitle();
            viewModelContent = viewModel.getContent();
            viewModelNegativeContent = viewModel.getNegativeContent();
            viewModelPositiveContent = viewModel.getPositiveContent();
        }
        // The callbacks read mViewModel at click time, so they are bound only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // The null time means throttleClick's 500 ms default; agree gets callback 2 (positive)
            // and disagree gets callback 1 (negative).
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.tvAgree, mCallback2, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.tvDisagree, mCallback1, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setViewModel leaves dirty at 0x1: 0x1 & 0x3 is non-zero, so the texts
            // refresh, while 0x1 & 0x2 is zero, so the listeners stay as they are.
            TextViewBindingAdapter.setText(this.tvAgree, viewModelPositiveContent);
            TextViewBindingAdapter.setText(this.tvDisagree, viewModelNegativeContent);
            TextViewBindingAdapter.setText(this.tvMessage, viewModelContent);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CommonConfirmViewModel viewModel = mViewModel;
        // A null view model makes both clicks do nothing.
        if (viewModel == null) {
            return;
        }
        // Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onClickNegative();
                break;
            }
            case 2: {
                viewModel.onClickPositive();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
