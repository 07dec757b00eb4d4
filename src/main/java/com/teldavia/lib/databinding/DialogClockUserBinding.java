/*
 * Abstract binding type for the dialog_clock_user layout, with two ways to get one: inflate the
 * layout, or attach to a view that is already inflated. Both go through ViewDataBinding with the
 * default binding component and return the concrete binding as this type.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_clock_user: no id-bearing views and no variables.
 */
public abstract class DialogClockUserBinding extends ViewDataBinding {

    protected DialogClockUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogClockUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.dialog_clock_user, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogClockUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogClockUserBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated dialog_clock_user, otherwise no matching
        // binding exists for the cast.
        return (DialogClockUserBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.dialog_clock_user);
    }
}
