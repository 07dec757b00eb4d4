/*
 * Abstract data-binding base for one item_wifi row, with ItemWifiBindingImpl as the concrete
 * subclass. It keeps the two bound TextViews as final fields and the item and listener as bindable
 * variables that only the subclass's setters write. The static inflate and bind factories pass the
 * item_wifi layout id to ViewDataBinding, which builds the concrete binding for that layout. The
 * short overloads fill in DataBindingUtil's default component.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldavia.base.arch.list.adapter.OnItemClickListener;
import com.teldavia.wifiup.data.bean.WifiBeanWrap;

/**
 * Base binding for item_wifi, one row of the WiFi list. It exposes the name and connect texts and
 * holds the item and click-listener variables; the setters are abstract.
 */
public abstract class ItemWifiBinding extends ViewDataBinding {

    /**
     * The connect-state text; the subclass sets both its text and its click listener.
     */
    @NonNull
    public final TextView tvWifiIsShow;
    @NonNull
    public final TextView tvWifiName;
    /**
     * Written only by the subclass setter; the getter returns whatever was last set, so it is null
     * before the first setViewModel.
     */
    @Bindable
    protected WifiBeanWrap mViewModel;
    @Bindable
    protected OnItemClickListener mOnItemClickListener;

    /**
     * The views come from the subclass's mapBindings result and stay fixed for the life of the
     * binding.
     */
    protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvWifiIsShow
        , TextView tvWifiName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWifiIsShow = tvWifiIsShow;
        this.tvWifiName = tvWifiName;
    }

    public abstract void setViewModel(@Nullable WifiBeanWrap ViewModel);
    public abstract void setOnItemClickListener(@Nullable OnItemClickListener OnItemClickListener);

    @Nullable
    public WifiBeanWrap getViewModel() {
        return mViewModel;
    }
    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @NonNull
    public static ItemWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null when the app never set one, and that is accepted here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller attaches the
        // row, as a RecyclerView adapter needs.
        return androidx.databinding.ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.item_wifi, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWifiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWifiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.item_wifi, null, false, component);
    }
    @NonNull
    public static ItemWifiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWifiBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an item_wifi layout for this cast to hold.
        return (ItemWifiBinding)bind(component, view, com.teldavia.wifiup.R.layout.item_wifi);
    }
}
