/*
 * Abstract binding for base_dialog_common_confirm. It holds the four TextViews found in the
 * inflated tree and the view model that setViewModel stores. The static inflate and bind methods
 * create the concrete subclass through the data-binding mapper for the layout id. The views are
 * final and are set once, in the constructor.
 */
package com.teldavia.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.lib.module.dialog.CommonConfirmViewModel;

/**
 * Base binding for base_dialog_common_confirm. It exposes the title, message and the two buttons,
 * and holds the viewModel variable; the setter is abstract.
 */
public abstract class BaseDialogCommonConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDisagree;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected CommonConfirmViewModel mViewModel;

    /**
     * The four views arrive already found by the subclass, in the order agree, disagree, message,
     * title.
     */
    protected BaseDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAgree
        , TextView tvDisagree
        , TextView tvMessage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model, then schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CommonConfirmViewModel ViewModel);

    @Nullable
    public CommonConfirmViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    @NonNull
    public static BaseDialogCommonConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseDialogCommonConfirmBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.base_dialog_common_confirm, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseDialogCommonConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and not attached; the caller places the root.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static BaseDialogCommonConfirmBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a base_dialog_common_confirm layout for this cast to hold.
        return (BaseDialogCommonConfirmBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.base_dialog_common_confirm);
    }
}
