/*
 * Describes the common_before binding: the run button, the bindable info that a subclass fills
 * through setInfo, and factory methods that all go through ViewDataBinding. The overloads without
 * a component use DataBindingUtil's default component. The ones that take a component hand the
 * common_before layout id to inflateInternal or bind, and the library returns the binding that
 * matches that layout.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.data.bean.FunctionInfo;

/**
 * Base binding for common_before. It exposes the run button and holds the info variable; the
 * setter is abstract.
 */
public abstract class CommonBeforeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRun;
    @Bindable
    protected FunctionInfo mInfo;

    /**
     * The subclass passes in the button it found and its own count of watched observable fields.
     */
    protected CommonBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRun
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRun = btnRun;
    }

    public abstract void setInfo(@Nullable FunctionInfo Info);

    /**
     * Returns the last value passed to setInfo, or null before the first call.
     */
    @Nullable
    public FunctionInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static CommonBeforeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is the one set app-wide on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonBeforeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated common_before root is added to root.
        return androidx.databinding.ViewDataBinding.<CommonBeforeBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_before, root, attachToRoot, component);
    }
    @NonNull
    public static CommonBeforeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonBeforeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated detached, with no container LayoutParams.
        return androidx.databinding.ViewDataBinding.<CommonBeforeBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_before, null, false, component);
    }
    @NonNull
    public static CommonBeforeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonBeforeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a common_before layout for this cast to hold.
        return (CommonBeforeBinding)bind(component, view, com.teldavia.wifiup.R.layout.common_before);
    }
}
