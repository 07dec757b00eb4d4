/*
 * Abstract binding type for the fragment_base_feedback layout, with static factories that inflate
 * the layout or attach to a view already inflated from it. Both paths go through ViewDataBinding
 * with the default binding component and return the concrete binding as this type.
 */
package com.teldavia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_base_feedback: no id-bearing views and no variables.
 */
public abstract class FragmentBaseFeedbackBinding extends ViewDataBinding {

    protected FragmentBaseFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBaseFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<FragmentBaseFeedbackBinding>inflateInternal(inflater, com.teldavia.lib.R.layout.fragment_base_feedback, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FragmentBaseFeedbackBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_base_feedback for the cast to hold.
        return (FragmentBaseFeedbackBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.teldavia.lib.R.layout.fragment_base_feedback);
    }
}
