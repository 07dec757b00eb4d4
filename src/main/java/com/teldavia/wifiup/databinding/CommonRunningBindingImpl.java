/*
 * Shows a FunctionInfo in the running-state layout. Its image resource id goes to one ImageView,
 * the first four warning texts go to four TextViews, and a second ImageView gets bindRotate with
 * the value 1500. setInfo marks bit 0x1 and invalidateAll marks bit 0x2, and both then request a
 * rebind. executeBindings takes a snapshot of mDirtyFlags and clears it under the object lock,
 * then writes only the views whose mask matches. The four views found by id go to the superclass
 * as slots 7 to 10, and this class keeps slots 0 to 6.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.wifiup.BR;
import com.teldavia.wifiup.R;

/**
 * The binding array has 11 slots: 0 is the root FrameLayout, 1 to 6 are the bound image and text
 * views, and 7 to 10 are the views looked up by id.
 */
public class CommonRunningBindingImpl extends CommonRunningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids send the four views to fixed slots 7 to 10 in the array that mapBindings
        // fills, so the casts in the private constructor depend on this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_running_1, 7);
        sViewsWithIds.put(R.id.iv_running_2, 8);
        sViewsWithIds.put(R.id.iv_running_3, 9);
        sViewsWithIds.put(R.id.iv_running_4, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CommonRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 11 views indexed as the
        // constructor expects; a layout that lacks one of them leaves that slot null and the cast
        // that follows fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no LiveData or Observable, which
        // is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free for
        // application code; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind or getBinding on
        // that view returns this instance.
        setRootTag(root);
        // Queues the first full bind; until then the all-ones initial value of mDirtyFlags already
        // makes hasPendingBindings return true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough, because the info mask 0x3 and the
                // rotation mask 0x2 both include this bit, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from setInfo that have not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // info
        if (BR.info == variableId) {
            // Any other id returns false and leaves the binding unchanged.
            setInfo((com.teldavia.wifiup.data.bean.FunctionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.teldavia.wifiup.data.bean.FunctionInfo Info) {
        // The field is written before the lock is taken; executeBindings copies mInfo only after
        // it has cleared the flags, so a setInfo that races with it at worst causes one extra
        // pass.
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 stands for info; it is OR-ed in so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding, such as an enclosing binding, that info
        // changed before the rebind is scheduled.
        notifyPropertyChanged(BR.info);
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
            // Reading and clearing in one locked step means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        com.teldavia.wifiup.data.bean.FunctionInfo info = mInfo;
        // info.warningTextList
        java.util.List<java.lang.String> infoWarningTextList = null;
        // info.imgTwo
        int infoImgTwo = 0;
        // info.warningTextList != null ? info.warningTextList[0] : null
        java.lang.String infoWarningTextListCharSequence1Char0Int0 = null;
        // info.warningTextList != null ? info.warningTextList[1] : null
        java.lang.String infoWarningTextListCharSequence1Char1Int1 = null;
        // info.warningTextList != null ? info.warningTextList[2] : null
        java.lang.String infoWarningTextListCharSequence1Char2Int2 = null;
        // info.warningTextList != null ? info.warningTextList[3] : null
        java.lang.String infoWarningTextListCharSequence1Char3Int3 = null;

        // 0x3 covers an info change or a full invalidate. After setInfo alone, dirtyFlags is 0x1,
        // so this block runs (0x1 & 0x3 = 1) but the rotation block below does not (0x1 & 0x2 =
        // 0).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null info, the image id stays 0 and all four texts stay null, so the
                // views are still written, with those defaults.
                if (info != null) {
                    infoWarningTextList = info.getWarningTextList();
                    infoImgTwo = info.getImgTwo();
                }
                if (infoWarningTextList != null) {
                    // getFromList returns null for an index past the end rather than throwing, so
                    // a two-item list sets texts 0 and 1 and clears the TextViews for 2 and 3.
                    infoWarningTextListCharSequence1Char2Int2 = getFromList(infoWarningTextList, 2);
                    infoWarningTextListCharSequence1Char3Int3 = getFromList(infoWarningTextList, 3);
                    infoWarningTextListCharSequence1Char0Int0 = getFromList(infoWarningTextList, 0);
                    infoWarningTextListCharSequence1Char1Int1 = getFromList(infoWarningTextList, 1);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 shows imgTwo, while mboundView3 to mboundView6 take list entries 0 to 3
            // in order.
            BaseBindingAdapterKt.bindDrawableToImageView(this.mboundView1, infoImgTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoWarningTextListCharSequence1Char0Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoWarningTextListCharSequence1Char1Int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoWarningTextListCharSequence1Char2Int2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoWarningTextListCharSequence1Char3Int3);
        }
        // Only bit 0x2 triggers this, so bindRotate is applied on the constructor's initial bind
        // and on later invalidateAll calls, never on setInfo alone.
        if ((dirtyFlags & 0x2L) != 0) {
            com.teldavia.wifiup.data.adapter.MainAdapterKt.bindRotate(this.mboundView2, 1500);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
