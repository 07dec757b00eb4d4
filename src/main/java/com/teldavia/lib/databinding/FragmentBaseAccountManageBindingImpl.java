/*
 * Concrete binding for fragment_base_account_manage that wires its two text rows to click
 * callbacks and keeps the page and view model it is given. The constructor maps the root and both
 * rows, creates the two callbacks and marks a full rebind. executeBindings attaches the callbacks
 * through throttleClick only on that full rebind. A click reaches _internalCallbackOnClick, which
 * reads mPage at that moment and dispatches by source id. All dirty flags share one long guarded
 * by the binding's monitor.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.BR;
import com.teldavia.lib.module.mine.account.AccountManageFragment;
import com.teldavia.lib.module.mine.account.AccountManageViewModel;

/**
 * Routes the two rows to page.onClickLogoff() and page.onClickLogout(). Dirty bits: 0x1 page,
 * 0x2 viewModel (read by no expression), 0x4 full rebind.
 */
public class FragmentBaseAccountManageBindingImpl extends FragmentBaseAccountManageBinding implements com.teldavia.wifiup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentBaseAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the root, 1 the logoff row, 2 the logout row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on.
        mCallback2 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 2);
        // The callbacks exist before invalidateAll, so the first executeBindings has both of them
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: executeBindings looks only at this bit.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // page
        if (BR.page == variableId) {
            // The value must be an AccountManageFragment or null, otherwise the cast throws
            // ClassCastException.
            setPage((AccountManageFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((AccountManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False means the id is neither BR.page nor BR.viewModel, and nothing was stored.
            return variableSet;
    }

    @Override
    public void setPage(@Nullable AccountManageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // OR keeps other pending bits. For example, a pending 0x4 becomes 0x5, so the full
            // rebind still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        // Schedules a pass that clears 0x1 without touching any view.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AccountManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x4, so this bit only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set during the pass trigger another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read mPage at click time, so a page change needs no rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after the constructor's or a later invalidateAll. A setPage or
            // setViewModel alone leaves the listeners as they are.
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView1, mCallback1, null);
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView2, mCallback2, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AccountManageFragment page = mPage;
        // A null page makes both rows do nothing.
        if (page == null) {
            return;
        }
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                page.onClickLogoff();
                break;
            }
            case 2: {
                page.onClickLogout();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
