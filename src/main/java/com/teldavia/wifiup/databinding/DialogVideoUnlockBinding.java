/*
 * Declares the binding type for the dialog_video_unlock layout: one public button and two
 * click-listener variables that a subclass stores and applies. The static inflate and bind methods
 * pass the layout id to ViewDataBinding helpers, and those helpers return the concrete binding for
 * that layout.
 */
package com.teldavia.wifiup.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoUnlockBinding extends ViewDataBinding {

    /**
     * The button is found in the inflated layout and handed in by the subclass constructor; it is
     * final and never null.
     */
    @NonNull
    public final Button btnLookVideo;
    /**
     * Read by getOnClickLookVideo; only the subclass setter writes it, and that setter also
     * schedules the rebind that attaches it.
     */
    @Bindable
    protected View.OnClickListener mOnClickLookVideo;
    @Bindable
    protected View.OnClickListener mOnClickCloseDialog;

    /**
     * The local field count tells the base class how many observable fields this binding may
     * register; the subclass supplies the value together with the button it found.
     */
    protected DialogVideoUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLookVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLookVideo = btnLookVideo;
    }

    /**
     * The setters are abstract so that the implementing class can set its own dirty bits and
     * request a rebind after storing the listener.
     */
    public abstract void setOnClickLookVideo(@Nullable View.OnClickListener OnClickLookVideo);
    public abstract void setOnClickCloseDialog(@Nullable View.OnClickListener OnClickCloseDialog);

    @Nullable
    public View.OnClickListener getOnClickLookVideo() {
        return mOnClickLookVideo;
    }
    @Nullable
    public View.OnClickListener getOnClickCloseDialog() {
        return mOnClickCloseDialog;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which may be null if none was set.
     */
    @NonNull
    public static DialogVideoUnlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVideoUnlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_video_unlock into root when attachToRoot is true,
        // otherwise only uses root for layout params, and returns the binding made for the new
        // view.
        return androidx.databinding.ViewDataBinding.<DialogVideoUnlockBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.dialog_video_unlock, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVideoUnlockBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVideoUnlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view without parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<DialogVideoUnlockBinding>inflateInternal(inflater, com.teldavia.wifiup.R.layout.dialog_video_unlock, null, false, component);
    }
    @NonNull
    public static DialogVideoUnlockBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVideoUnlockBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from dialog_video_unlock; the cast fails
        // if the view came from another layout.
        return (DialogVideoUnlockBinding)bind(component, view, com.teldavia.wifiup.R.layout.dialog_video_unlock);
    }
}
