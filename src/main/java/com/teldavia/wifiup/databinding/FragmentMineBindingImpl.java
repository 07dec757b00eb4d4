/*
 * Binds the mine layout's four menu rows to numbered click callbacks. The constructor maps six
 * slots, creates one listener per row with source ids 1 to 4, and calls invalidateAll. The full
 * rebind that follows attaches each listener through throttleClick. A click returns to
 * _internalCallbackOnClick with its id, which reads the page at that moment and calls onClickMenu.
 * setPage and setViewModel only store their values for that lookup.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.wifiup.BR;
import com.teldavia.wifiup.R;
import com.teldavia.wifiup.module.mine.MineFragment;
import com.teldavia.wifiup.module.mine.MineViewModel;

/**
 * Binds the mine layout: each of the four menu rows calls page.onClickMenu with its index (0 to
 * 3) through a throttled callback. The view model is held but no expression reads it.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.teldavia.wifiup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The version item has an id but no expression, so it takes slot 5 after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // The SparseIntArray maps the view id to its slot index for mapBindings.
        sViewsWithIds.put(R.id.setting_item_version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 the root, 1 to 4 the menu rows, 5 the version item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 goes to the base as the version item, cast to SettingItem. The four rows stay local
     * because only their click listeners are bound.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldavia.wifiup.view.SettingItem) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 1);
        // Each listener carries its source id back to this binding, and ids follow slot order, so
        // row slot n gets callback n.
        mCallback2 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings acts on.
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
        // Accepts viewModel and page by BR id. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        // page
        else if (BR.page == variableId) {
            setPage((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setPage, this sets no dirty bit, sends no notification and requests no rebind.
     */
    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // No expression reads the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPage(@Nullable MineFragment Page) {
        // The callbacks read mPage at click time, so a new page needs no rebind.
        this.mPage = Page;
        // Sets bit 1, but executeBindings tests only bit 2, so the pass this schedules clears the
        // flag and changes no view.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and clear happen together under the lock, so a bit set afterwards waits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The numbered callbacks are final, so they are attached once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each row gets its own callback, so the row clicked is told apart by source id and
            // not by the view.
            BaseBindingAdapterKt.throttleClick(this.mboundView1, mCallback1, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView2, mCallback2, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView3, mCallback3, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView4, mCallback4, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        MineFragment page = mPage;

        // Callback ids 1 to 4 map to menu indices 0 to 3. A null page ignores the click.
        if ((page) != (null) && sourceId >= 1 && sourceId <= 4) {
            // For example, the third row carries callback id 3 and calls onClickMenu(2).
            page.onClickMenu(sourceId - 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
