/*
 * Abstract binding type for activity_base_wechat_login, with factory methods. inflate goes through
 * ViewDataBinding.inflateInternal with the default component, and bind wraps a root that is
 * already inflated. The concrete class is chosen by the data-binding mapper from the layout id.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_base_wechat_login: no id-bearing views and no variables.
 */
public abstract class ActivityBaseWechatLoginBinding extends ViewDataBinding {

    protected ActivityBaseWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBaseWechatLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBaseWechatLoginBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.activity_base_wechat_login, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseWechatLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Not attached to any parent; the caller adds the root.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityBaseWechatLoginBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an activity_base_wechat_login layout for this cast to hold.
        return (ActivityBaseWechatLoginBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.activity_base_wechat_login);
    }
}
