/*
 * Connects two click listeners, one to the look-video button and one to the close image, through
 * the throttleClick adapter. Each setter sets its own dirty bit (0x1 or 0x2) and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings takes a snapshot of the flags, clears them
 * under the lock, and rebinds each view whose mask contains either its own bit or the
 * full-invalidate bit 0x4.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.BR;

public class DialogVideoUnlockBindingImpl extends DialogVideoUnlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither includes nor id lookups are used, so all three views are found by their binding
        // tags: the root LinearLayout in slot 0, the button in slot 1 and the image in slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DialogVideoUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, matching the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogVideoUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // The button field belongs to the superclass and is set by the super call, so its tag can
        // only be cleared after that call.
        this.btnLookVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks (0x5 and 0x6), so a full invalidate reattaches both
                // listeners.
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
        // onClickLookVideo
        if (BR.onClickLookVideo == variableId) {
            // The value is cast without a check; an object of another type throws
            // ClassCastException here.
            setOnClickLookVideo((android.view.View.OnClickListener) variable);
        }
        // onClickCloseDialog
        else if (BR.onClickCloseDialog == variableId) {
            setOnClickCloseDialog((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id returns false and changes nothing, so a caller can see the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickLookVideo(@Nullable android.view.View.OnClickListener OnClickLookVideo) {
        this.mOnClickLookVideo = OnClickLookVideo;
        synchronized(this) {
            // Bit 0x1 marks only the look-video listener; OR-ing keeps other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickLookVideo);
        super.requestRebind();
    }
    @Override
    public void setOnClickCloseDialog(@Nullable android.view.View.OnClickListener OnClickCloseDialog) {
        this.mOnClickCloseDialog = OnClickCloseDialog;
        synchronized(this) {
            // Bit 0x2 marks only the close listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickCloseDialog);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickLookVideo
        android.view.View.OnClickListener onClickLookVideo = mOnClickLookVideo;
        // onClickCloseDialog
        android.view.View.OnClickListener onClickCloseDialog = mOnClickCloseDialog;

        // 0x5 is the look-video bit or a full invalidate. After only setOnClickCloseDialog,
        // dirtyFlags is 0x2: 0x2 & 0x5 = 0 skips the button, and 0x2 & 0x6 = 2 rebinds the close
        // image.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener is still passed on, so clearing the variable goes through
            // throttleClick as well.
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.btnLookVideo, onClickLookVideo, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView2 is the ImageView in slot 2, which takes the close-dialog listener.
            com.teldavia.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView2, onClickCloseDialog, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickLookVideo
        flag 1 (0x2L): onClickCloseDialog
        flag 2 (0x4L): null
    flag mapping end*/
}
