/*
 * Declares the binding contract for the fragment_mine layout: a reference to the version setting
 * item view, the bindable view model and page variables with their getters, and abstract setters
 * left to an implementing class. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_mine, using DataBindingUtil's
 * default component when none is given.
 */
package com.teldavia.wifiup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final com.teldavia.wifiup.view.SettingItem settingItemVersion;

    @Bindable
    protected com.teldavia.wifiup.module.mine.MineViewModel mViewModel;
    @Bindable
    protected com.teldavia.wifiup.module.mine.MineFragment mPage;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldavia.wifiup.view.SettingItem settingItemVersion
    ) {
        // _localFieldCount sizes the set of observed fields that an implementing binding can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingItemVersion = settingItemVersion;
    }

    public abstract void setViewModel(@Nullable com.teldavia.wifiup.module.mine.MineViewModel VM);
    @Nullable
    public com.teldavia.wifiup.module.mine.MineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable com.teldavia.wifiup.module.mine.MineFragment Page);
    @Nullable
    public com.teldavia.wifiup.module.mine.MineFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rule: when true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so no parent layout parameters apply.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_mine layout.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
