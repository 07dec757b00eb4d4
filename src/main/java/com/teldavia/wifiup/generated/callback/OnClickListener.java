/*
 * Forwards a view click to a shared Listener along with the fixed source id given at construction,
 * so one listener can tell which bound view was clicked.
 */
package com.teldavia.wifiup.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener; mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // callback = Class: android.view.View.OnClickListener, Method: onClick(View)
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
