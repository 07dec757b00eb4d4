/*
 * Abstract binding type for the fragment_web_page layout, with static factories that inflate the
 * layout or attach to a view already inflated from it. Both go through ViewDataBinding with the
 * default binding component and hand back the concrete binding as this type.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_web_page: no id-bearing views and no variables.
 */
public abstract class FragmentWebPageBinding extends ViewDataBinding {

    protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWebPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root.
        return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.fragment_web_page, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FragmentWebPageBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_web_page for the cast to hold.
        return (FragmentWebPageBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.fragment_web_page);
    }
}
