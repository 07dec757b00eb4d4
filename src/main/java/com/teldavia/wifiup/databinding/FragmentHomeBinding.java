/*
 * Declares the binding type for the fragment_home layout: a QMUI round button, a LinearLayout, an
 * ImageView, a RecyclerView and a TextView as public fields, plus page and view-model variables.
 * The subclass fills the fields in its constructor and implements the setters. The static inflate
 * and bind methods pass fragment_home to ViewDataBinding helpers and return the concrete binding.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.teldavia.wifiup.module.home.HomeFragment;
import com.teldavia.wifiup.module.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * These five view fields are final and never null; the subclass constructor passes them in
     * from its binding array.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnSpeed;
    @NonNull
    public final android.widget.LinearLayout flLocationTip;
    @NonNull
    public final android.widget.ImageView ivPointer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSpeed;
    /**
     * Stored by the subclass setter and read back by getPage.
     */
    @Bindable
    protected HomeFragment mPage;
    /**
     * Read back by getViewModel; whether a new value triggers a rebind depends on the subclass
     * setter.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * The five views are received in this parameter order; a subclass that passes them in a
     * different order would assign the wrong widgets to the fields of the same types.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btnSpeed
        , LinearLayout flLocationTip
        , ImageView ivPointer
        , RecyclerView recyclerView
        , TextView tvSpeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSpeed = btnSpeed;
        this.flLocationTip = flLocationTip;
        this.ivPointer = ivPointer;
        this.recyclerView = recyclerView;
        this.tvSpeed = tvSpeed;
    }

    /**
     * The setters are abstract so that the implementing class can decide which dirty bits, if any,
     * each variable marks.
     */
    public abstract void setPage(@Nullable HomeFragment Page);
    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

    @Nullable
    public HomeFragment getPage() {
        return mPage;
    }
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_home into root when attachToRoot is true, or only uses root for layout
        // params, and returns the binding for the new view.
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and has no
        // parent layout params.
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.fragment_home, null, false, component);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from fragment_home; the cast fails for a
        // view from any other layout.
        return (FragmentHomeBinding)bind(component, view, com.teldavia.wifiup.R.layout.fragment_home);
    }
}
