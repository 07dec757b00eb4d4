/*
 * Declares the binding type for the fragment_common layout: a header view, three included
 * sub-bindings (before, running and after), and page and view-model variables. The subclass
 * supplies the views and child bindings and implements the setters. The static factories pass the
 * layout id to ViewDataBinding helpers to inflate or attach.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.wifiup.module.home.common.CommonFragment;
import com.teldavia.wifiup.module.home.common.CommonViewModel;
import com.teldavia.wifiup.view.HeaderLayout;

public abstract class FragmentCommonBinding extends ViewDataBinding {

    /**
     * These four final fields are filled from the subclass's binding array and are never null once
     * built.
     */
    @NonNull
    public final HeaderLayout headerLayout;
    /**
     * The included layouts are exposed as their own binding objects, so their views and variables
     * are reached through them.
     */
    @NonNull
    public final CommonAfterBinding layoutAfter;
    @NonNull
    public final CommonBeforeBinding layoutBefore;
    @NonNull
    public final CommonRunningBinding layoutRunning;
    /**
     * Stored by the subclass setter and read back by getPage.
     */
    @Bindable
    protected CommonFragment mPage;
    /**
     * Read back by getViewModel; the subclass setter also schedules a rebind.
     */
    @Bindable
    protected CommonViewModel mViewModel;

    /**
     * The local field count is passed to the base class as given; the subclass uses it to size its
     * observable-field registrations.
     */
    protected FragmentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderLayout headerLayout
        , CommonAfterBinding layoutAfter
        , CommonBeforeBinding layoutBefore
        , CommonRunningBinding layoutRunning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.layoutAfter = layoutAfter;
        this.layoutBefore = layoutBefore;
        this.layoutRunning = layoutRunning;
    }

    /**
     * The setters are abstract because only the implementing class knows which dirty bits each
     * variable uses.
     */
    public abstract void setPage(@Nullable CommonFragment Page);
    public abstract void setViewModel(@Nullable CommonViewModel ViewModel);

    @Nullable
    public CommonFragment getPage() {
        return mPage;
    }
    @Nullable
    public CommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_common, into root when attachToRoot is true, and returns the binding
        // created for the new view.
        return androidx.databinding.ViewDataBinding.<FragmentCommonBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.fragment_common, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is returned detached and no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<FragmentCommonBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.fragment_common, null, false, component);
    }
    @NonNull
    public static FragmentCommonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCommonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from fragment_common; a view from another
        // layout fails the cast.
        return (FragmentCommonBinding)bind(component, view, com.teldavia.wifiup.R.layout.fragment_common);
    }
}
