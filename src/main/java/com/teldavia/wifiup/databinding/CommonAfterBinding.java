/*
 * Declares the data-binding shape of the common_after layout together with its static factories.
 * The inflate overloads without a component pass the default binding component on to
 * ViewDataBinding.inflateInternal, and bind does the same through ViewDataBinding.bind. Each
 * returns the binding the library picks for common_after, cast to this type. The info field is
 * written by a subclass's setInfo and read back through getInfo.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.data.bean.FunctionInfo;

/**
 * Base binding for common_after. It exposes the two completion texts and holds the info
 * variable; the setter is abstract.
 */
public abstract class CommonAfterBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvComplete1;
    @NonNull
    public final TextView tvComplete2;
    @Bindable
    protected FunctionInfo mInfo;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it goes
     * unchanged to ViewDataBinding.
     */
    protected CommonAfterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvComplete1
        , TextView tvComplete2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComplete1 = tvComplete1;
        this.tvComplete2 = tvComplete2;
    }

    public abstract void setInfo(@Nullable FunctionInfo Info);

    /**
     * Null until setInfo is first called, and again after setInfo(null).
     */
    @Nullable
    public FunctionInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static CommonAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the binding class. The new root is attached to root only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<CommonAfterBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_after, root, attachToRoot, component);
    }
    @NonNull
    public static CommonAfterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root carries no LayoutParams from a
        // container.
        return androidx.databinding.ViewDataBinding.<CommonAfterBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_after, null, false, component);
    }
    @NonNull
    public static CommonAfterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonAfterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a common_after layout for this cast to hold.
        return (CommonAfterBinding)bind(component, view, com.teldavia.wifiup.R.layout.common_after);
    }
}
