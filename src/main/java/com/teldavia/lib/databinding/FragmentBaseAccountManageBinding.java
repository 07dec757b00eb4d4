/*
 * Abstract binding for fragment_base_account_manage that exposes two bindable variables: the
 * AccountManageFragment page and its AccountManageViewModel. The getters return the protected
 * fields. The setters are left to the concrete binding, which stores the value, sets its dirty
 * bit, raises the property change and schedules a rebind. Instances come from the static inflate
 * and bind factories, which go through the default binding component.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.module.mine.account.AccountManageFragment;
import com.teldavia.lib.module.mine.account.AccountManageViewModel;

/**
 * Base binding for fragment_base_account_manage. It has no id-bearing views and holds the page and
 * view-model variables; the setters are abstract.
 */
public abstract class FragmentBaseAccountManageBinding extends ViewDataBinding {

    /**
     * Written only through setPage. The concrete binding reads it when a row is clicked, not when
     * bindings run.
     */
    @Bindable
    protected AccountManageFragment mPage;
    @Bindable
    protected AccountManageViewModel mViewModel;

    protected FragmentBaseAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must store the value and raise BR.page, so observers of the binding see
     * the new page.
     */
    public abstract void setPage(@Nullable AccountManageFragment Page);
    public abstract void setViewModel(@Nullable AccountManageViewModel ViewModel);

    @Nullable
    public AccountManageFragment getPage() {
        return mPage;
    }
    @Nullable
    public AccountManageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseAccountManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBaseAccountManageBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.fragment_base_account_manage, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseAccountManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FragmentBaseAccountManageBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_base_account_manage for the cast to
        // hold.
        return (FragmentBaseAccountManageBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.fragment_base_account_manage);
    }
}
