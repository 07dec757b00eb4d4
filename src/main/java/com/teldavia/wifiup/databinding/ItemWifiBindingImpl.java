/*
 * Concrete binding for item_wifi. The constructor maps the three views, creates one click callback
 * and calls invalidateAll so the first pass binds everything. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and clears them
 * under the lock, writes both texts when the item or full-rebind bit is set, and attaches the
 * click listener only on a full rebind. A click reads the listener and item as they are at that
 * moment.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldavia.base.arch.list.adapter.OnItemClickListener;
import com.teldavia.wifiup.BR;
import com.teldavia.wifiup.data.bean.WifiBeanWrap;

/**
 * Binds one WifiBeanWrap: its name and a connect text ("已连接" for the connected network). A click
 * on the connect text goes to onItemClickListener with position 0; the adapter's wrapper puts the
 * real position in.
 */
public class ItemWifiBindingImpl extends ItemWifiBinding implements com.teldavia.wifiup.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings collects only the views tagged for binding expressions.
     */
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
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the root, 1 the name, 2 the connect text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tags.
        this.mboundView0.setTag(null);
        this.tvWifiIsShow.setTag(null);
        this.tvWifiName.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding on that view
        // returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.teldavia.wifiup.generated.callback.OnClickListener(this, 1);
        // Without this initial full-rebind bit, the click listener would never be attached unless
        // a variable setter ran first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: this replaces the field's all-ones starting value,
                // and bit 0x4 alone makes executeBindings refresh the texts and attach the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x2 for the listener, which executeBindings only clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic adapters call this with BR ids; false tells the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((WifiBeanWrap) variable);
        }
        // onItemClickListener
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WifiBeanWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // requestRebind schedules executeBindings rather than running it now, so several
            // setter calls share one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener OnItemClickListener) {
        // Read only at click time by the callback; no view depends on it.
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this bit only makes the binding count as
            // pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running after this point
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WifiBeanWrap viewModel = mViewModel;
        // viewModel.name
        java.lang.String viewModelName = null;
        // viewModel.isConnected ? "已连接" : "连接"
        java.lang.String viewModelIsConnectedText = null;

        // 0x5 is a viewModel change or a full rebind. A null item shows "连接" and no name.
        if ((dirtyFlags & 0x5L) != 0) {
                // Reading mViewModel into a local once keeps the name and state from one item even
                // if the setter runs during the pass.
                boolean viewModelIsConnected = false;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                    viewModelIsConnected = viewModel.isConnected();
                }
                // A connected item shows "已连接" and any other item shows "连接", as in the test rows
                // A and B.
                viewModelIsConnectedText = viewModelIsConnected ? "已连接" : "连接";
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 is the single instance made in the constructor, so later item changes
            // need not reattach it.
            this.tvWifiIsShow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvWifiIsShow, viewModelIsConnectedText);
            TextViewBindingAdapter.setText(this.tvWifiName, viewModelName);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClickListener
        OnItemClickListener onItemClickListener = mOnItemClickListener;
        // viewModel
        WifiBeanWrap viewModel = mViewModel;

        // A null listener ignores the click.
        if ((onItemClickListener) != (null)) {
            // The view passed on is the clicked tvWifiIsShow, and the item can be null if no item
            // was ever set.
            onItemClickListener.onItemClick(callbackArg_0, viewModel, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
