/*
 * Abstract data-binding base for one layout_item_setting row, which SettingItem drives. It holds
 * the five views and nine boxed, nullable variables, and leaves the setters to the concrete
 * binding. Because the values are boxed, null means "not set yet" and is distinct from 0 or false.
 * The inflate and bind factories resolve the concrete binding from the layout id.
 */
package com.teldavia.wifiup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.R;

/**
 * Base binding for layout_item_setting, one settings row. It exposes the row's views and holds
 * nine nullable variables (colors, icon, visibility switches, texts); the setters are abstract.
 */
public abstract class LayoutItemSettingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView viewImg;
    /**
     * The three colour fields hold resolved colour ints; SettingItem fills them from
     * ContextCompat.getColor, not from resource ids.
     */
    @Bindable
    protected Integer mLineColor;
    @Bindable
    protected Integer mDescColor;
    /**
     * A resource id for the row's icon; SettingItem never sets it, so it stays null there.
     */
    @Bindable
    protected Integer mIcon;
    /**
     * Boxed Booleans: each is null until its setter runs, and the layout's expressions decide how
     * null and false map to visibility.
     */
    @Bindable
    protected Boolean mGoneRight;
    @Bindable
    protected Boolean mIsGone;
    @Bindable
    protected Boolean mGoneImage;
    /**
     * Set through SettingItem.setTitle, for example MineFragment's version row title.
     */
    @Bindable
    protected String mTitle;
    /**
     * The right-hand text; MineFragment puts "v" plus the package versionName here.
     */
    @Bindable
    protected String mDetail;
    @Bindable
    protected Integer mTitleColor;

    /**
     * The views are final and come from the concrete binding's mapping of the inflated layout.
     */
    protected LayoutItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cl
        , ImageView img
        , TextView tvInfo
        , TextView tvTitle
        , ImageView viewImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.img = img;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.viewImg = viewImg;
    }

    /**
     * The setters only record the value and schedule a rebind, so the views change on the next
     * frame unless the caller runs executePendingBindings, as SettingItem does after each call.
     */
    public abstract void setLineColor(@Nullable Integer LineColor);
    public abstract void setDescColor(@Nullable Integer DescColor);
    public abstract void setIcon(@Nullable Integer Icon);
    public abstract void setGoneRight(@Nullable Boolean GoneRight);
    public abstract void setIsGone(@Nullable Boolean IsGone);
    public abstract void setGoneImage(@Nullable Boolean GoneImage);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setDetail(@Nullable String Detail);
    public abstract void setTitleColor(@Nullable Integer TitleColor);

    @Nullable
    public Integer getLineColor() {
        return mLineColor;
    }
    @Nullable
    public Integer getDescColor() {
        return mDescColor;
    }
    @Nullable
    public Integer getIcon() {
        return mIcon;
    }
    @Nullable
    public Boolean getGoneRight() {
        return mGoneRight;
    }
    @Nullable
    public Boolean getIsGone() {
        return mIsGone;
    }
    @Nullable
    public Boolean getGoneImage() {
        return mGoneImage;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public String getDetail() {
        return mDetail;
    }
    @Nullable
    public Integer getTitleColor() {
        return mTitleColor;
    }

    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and that is accepted here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, as SettingItem uses it, the row becomes a child of root as soon
        // as it is inflated.
        return ViewDataBinding.<LayoutItemSettingBinding>inflateInternal(inflater, R.layout.layout_item_setting, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container.
        return ViewDataBinding.<LayoutItemSettingBinding>inflateInternal(inflater, R.layout.layout_item_setting, null, false, component);
    }
    @NonNull
    public static LayoutItemSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout_item_setting layout for this cast to hold.
        return (LayoutItemSettingBinding)bind(component, view, R.layout.layout_item_setting);
    }
}
