/*
 * Binds nine nullable values onto a settings row: an icon for img, title and detail text with
 * their colours for tvTitle and tvInfo, a background colour for mboundView5, and three Booleans
 * passed to isShow for img, mboundView5 and viewImg. Each setter stores its value, sets one bit in
 * mDirtyFlags, announces the property and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Bit 0x200 stands for a full
 * refresh, which invalidateAll sets, so the first pass writes every view.
 */
package com.teldavia.wifiup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.teldavia.base.binding.BaseBindingAdapterKt;
import com.teldavia.lib.data.adapter.MainAdapterKt;
import com.teldavia.wifiup.BR;

public class LayoutItemSettingBindingImpl extends LayoutItemSettingBinding  {

    /**
     * Null tells mapBindings there are no included layouts and no extra views to look up by id, so
     * views are found only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView5;

    public LayoutItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 views in fixed slots, so bindings[5] is always the
        // view that lineColor and isGone drive.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed; the casts hand the base class its five named
        // views, and a view of another type in one of those slots throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, leaving the
        // tags free for other code.
        this.cl.setTag(null);
        this.img.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        this.viewImg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with only the full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops single bits already pending; they are still
                // covered because every check in executeBindings also tests 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are BR's and differ from the flag bits, e.g. lineColor is BR.lineColor but
        // bit 0x1. An unlisted id returns false and changes nothing, and a value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.lineColor == variableId) {
            setLineColor((Integer) variable);
        }
        else if (BR.descColor == variableId) {
            setDescColor((Integer) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((Integer) variable);
        }
        else if (BR.goneRight == variableId) {
            setGoneRight((Boolean) variable);
        }
        else if (BR.isGone == variableId) {
            setIsGone((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((String) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((Integer) variable);
        }
        else if (BR.goneImage == variableId) {
            setGoneImage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineColor(@Nullable Integer LineColor) {
        this.mLineColor = LineColor;
        synchronized(this) {
            // Every setter keeps this order: store the value, mark its bit under the lock, notify,
            // request a rebind; the value is read only in executeBindings, so several calls before
            // that pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineColor);
        super.requestRebind();
    }
    @Override
    public void setDescColor(@Nullable Integer DescColor) {
        this.mDescColor = DescColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.descColor);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setGoneRight(@Nullable Boolean GoneRight) {
        this.mGoneRight = GoneRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goneRight);
        super.requestRebind();
    }
    @Override
    public void setIsGone(@Nullable Boolean IsGone) {
        this.mIsGone = IsGone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isGone);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setGoneImage(@Nullable Boolean GoneImage) {
        this.mGoneImage = GoneImage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.goneImage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the setters' lock means a setter running during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view written in this pass sees the same
        // value.
        Integer lineColor = mLineColor;
        Integer descColor = mDescColor;
        Integer icon = mIcon;
        Boolean goneRight = mGoneRight;
        Boolean isGone = mIsGone;
        String title = mTitle;
        String detail = mDetail;
        Integer titleColor = mTitleColor;
        Boolean goneImage = mGoneImage;
        int descColorValue = 0;
        boolean goneRightValue = false;
        boolean isGoneValue = false;
        int titleColorValue = 0;
        boolean goneImageValue = false;
        // unbox the wrapper values, null becomes 0 / false
        if ((dirtyFlags & 0x202L) != 0) {
            // Each mask pairs one property's bit with 0x200, e.g. 0x202 means descColor or a full
            // refresh; if only setTitle ran, the flags are 0x20, so only the 0x220 check passes
            // and just tvTitle's text is written.
            descColorValue = ViewDataBinding.safeUnbox(descColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            goneRightValue = ViewDataBinding.safeUnbox(goneRight);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            isGoneValue = ViewDataBinding.safeUnbox(isGone);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            titleColorValue = ViewDataBinding.safeUnbox(titleColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            goneImageValue = ViewDataBinding.safeUnbox(goneImage);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // icon is passed as the Integer wrapper, so loadImageResId receives null when no icon
            // was set.
            MainAdapterKt.loadImageResId(this.img, icon);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same 0x300 mask that unboxed goneImage guards this call, so goneImageValue is
            // always filled in when it is used.
            BaseBindingAdapterKt.isShow(this.img, goneImageValue, null, null, null);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(lineColor));
        }
        if ((dirtyFlags & 0x210L) != 0) {
            BaseBindingAdapterKt.isShow(this.mboundView5, isGoneValue, null, null, null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo, detail);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // A null descColor reaches here as 0 from safeUnbox.
            this.tvInfo.setTextColor(descColorValue);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.tvTitle.setTextColor(titleColorValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            BaseBindingAdapterKt.isShow(this.viewImg, goneRightValue, null, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; the constructor
        // registered none.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineColor
        flag 1 (0x2L): descColor
        flag 2 (0x4L): icon
        flag 3 (0x8L): goneRight
        flag 4 (0x10L): isGone
        flag 5 (0x20L): title
        flag 6 (0x40L): detail
        flag 7 (0x80L): titleColor
        flag 8 (0x100L): goneImage
        flag 9 (0x200L): null
    flag mapping end*/
}
