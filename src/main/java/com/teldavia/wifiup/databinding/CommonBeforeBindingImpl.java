/*
 * Implements the common_before binding. The icon, name text and run button are found once from
 * four tagged slots. A change of info, or a full invalidate, sets a dirty bit and requests a
 * rebind. The later executeBindings takes and clears the bits under the lock, reads the icon,
 * name, button text and button background from info, and pushes all four into the views in one
 * pass.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.wifiup.BR;

/**
 * Binds one FunctionInfo to the before layout: the function's icon and name, and the run button's
 * text and background.
 */
public class CommonBeforeBindingImpl extends CommonBeforeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither includes nor id-only views exist, so every slot comes from a tagged view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CommonBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root, 1 the icon, 2 the name, 3 the run button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Only the run button, slot 3, is passed to the base. The icon and name in slots 1 and 2 stay
     * private, since only expressions here touch them.
     */
    private CommonBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // Tags are cleared once the views are mapped, so only the root tag set below stays in use.
        this.btnRun.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x2 and schedules the first pass, so the icon,
        // texts and background are set even before any info arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, since 0x2 alone already triggers the full update.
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

    /**
     * Accepts only BR.info. Other ids return false, and a value for info that is not a
     * FunctionInfo throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The new value is stored first, then bit 0 is set, observers of BR.info are told, and a
        // rebind is scheduled.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here can become dirty on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock that setInfo uses means no flag set after the copy is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        com.teldavia.wifiup.data.bean.FunctionInfo info = mInfo;
        // info.beforeIc
        int infoBeforeIc = 0;
        // info.name
        java.lang.String infoName = null;
        // info.btnText
        java.lang.String infoBtnText = null;
        // info.btnBg
        int infoBtnBg = 0;

        // 0x3 is an info change or a full rebind. With null info the ids stay 0 and the texts null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    infoBeforeIc = info.getBeforeIc();
                    infoName = info.getName();
                    infoBtnText = info.getBtnText();
                    infoBtnBg = info.getBtnBg();
                }
        }
        // Both tests use the same mask, so a pass either reads and pushes all four values or does
        // nothing at all.
        if ((dirtyFlags & 0x3L) != 0) {
            BaseBindingAdapterKt.bindDrawableToImageView(this.mboundView1, infoBeforeIc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRun, infoBtnText);
            // The button's text and background both come from info and are set again on every
            // qualifying pass.
            BaseBindingAdapterKt.bindBackgroundDrawableToView(this.btnRun, infoBtnBg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
