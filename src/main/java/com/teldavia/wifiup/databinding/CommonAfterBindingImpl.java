/*
 * Implements the common_after binding with dirty flags. setInfo or invalidateAll sets bits and
 * asks for a rebind. executeBindings later copies and clears those bits under the object's lock,
 * then pushes the info's image id and two texts into the views. The views are found once at
 * construction from four binding slots, and the per-view tags used to find them are then cleared,
 * leaving the root tag to mark the binding.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.wifiup.BR;

/**
 * Binds one FunctionInfo to the after layout: the result image and the two completion texts.
 */
public class CommonAfterBindingImpl extends CommonAfterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills the four slots from the
        // layout's tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public CommonAfterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root, 1 the image, 2 and 3 the two completion texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 3 go to the base as tvComplete1 and tvComplete2. The local field count is 0
     * because nothing observable is watched.
     */
    private CommonAfterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvComplete1.setTag(null);
        this.tvComplete2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and asks for the first rebind, so the
        // views are filled once even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: bit 1 falls inside the same 0x3 mask as bit 0,
                // so a pending info change is still covered.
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
        // Lets generic code reach setInfo by BR id. Any other id returns false and changes
        // nothing, and a value for info that is not a FunctionInfo throws ClassCastException.
        boolean variableSet = true;
        // info
        if (BR.info == variableId) {
            setInfo((com.teldavia.wifiup.data.bean.FunctionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.teldavia.wifiup.data.bean.FunctionInfo Info) {
        // Several setInfo calls before the rebind runs collapse into one executeBindings, which
        // reads whatever mInfo holds at that time.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one step under the lock. A setInfo that arrives
            // after this sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        com.teldavia.wifiup.data.bean.FunctionInfo info = mInfo;
        // info.imgOne
        int infoImgOne = 0;
        // info.afterText1
        java.lang.String infoAfterText1 = null;
        // info.afterText2
        java.lang.String infoAfterText2 = null;

        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the views refresh
        // even when info is null, with image id 0 and null texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    infoImgOne = info.getImgOne();
                    infoAfterText1 = info.getAfterText1();
                    infoAfterText2 = info.getAfterText2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BaseBindingAdapterKt.bindDrawableToImageView(this.mboundView1, infoImgOne);
            // A null text shows as empty in the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplete1, infoAfterText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplete2, infoAfterText2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
