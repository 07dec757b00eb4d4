/*
 * Describes the common_running binding: four public status ImageViews and a bindable info that
 * only a subclass's setInfo may set. The static inflate and bind methods all end in
 * ViewDataBinding with the common_running layout id. The overloads without a component supply
 * DataBindingUtil's default component, and the returned binding is cast to this type.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.data.bean.FunctionInfo;

/**
 * Base binding for common_running. It exposes the four status icons beside the warning texts and
 * holds the info variable; the setter is abstract.
 */
public abstract class CommonRunningBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRunning1;
    @NonNull
    public final ImageView ivRunning2;
    @NonNull
    public final ImageView ivRunning3;
    @NonNull
    public final ImageView ivRunning4;
    @Bindable
    protected FunctionInfo mInfo;

    /**
     * The four icons arrive already found by the subclass, together with its count of watched
     * observable fields.
     */
    protected CommonRunningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRunning1
        , ImageView ivRunning2
        , ImageView ivRunning3
        , ImageView ivRunning4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRunning1 = ivRunning1;
        this.ivRunning2 = ivRunning2;
        this.ivRunning3 = ivRunning3;
        this.ivRunning4 = ivRunning4;
    }

    /**
     * A subclass decides how a new info reaches the views.
     */
    public abstract void setInfo(@Nullable FunctionInfo Info);

    /**
     * Null until setInfo is first called.
     */
    @Nullable
    public FunctionInfo getInfo() {
        return mInfo;
    }

    /**
     * Uses the default component, so callers need not pass one.
     */
    @NonNull
    public static CommonRunningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonRunningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the new root joins root is decided by attachToRoot alone.
        return androidx.databinding.ViewDataBinding.<CommonRunningBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_running, root, attachToRoot, component);
    }
    @NonNull
    public static CommonRunningBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonRunningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container LayoutParams.
        return androidx.databinding.ViewDataBinding.<CommonRunningBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.common_running, null, false, component);
    }
    /**
     * The view passed in must be an already inflated common_running root.
     */
    @NonNull
    public static CommonRunningBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonRunningBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a common_running layout for this cast to hold.
        return (CommonRunningBinding)bind(component, view, com.teldavia.wifiup.R.layout.common_running);
    }
}
