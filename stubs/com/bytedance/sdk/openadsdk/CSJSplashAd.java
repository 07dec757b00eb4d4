// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A loaded splash ad. Its view shows "广告" and a "跳过" button: attached to a window it reports
 * the show and starts a 5 s countdown; the skip button closes it with type 1, the end of the
 * countdown with type 2; a tap on the ad reports a click.
 */
public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private static final long COUNTDOWN_MS = 5000;

    private final Context context;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private boolean hideSkip;
    private SplashView splashView;

    CSJSplashAd(Context context, String codeId) {
        this.context = context;
        mediationManager = new MediationBaseManager(codeId);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void hideSkipButton() {
        hideSkip = true;
        if (splashView != null) splashView.skip.setVisibility(View.GONE);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getSplashView() {
        if (splashView == null) splashView = new SplashView(context);
        return splashView;
    }

    private final class SplashView extends FrameLayout {
        final TextView skip;
        private boolean showReported;
        private boolean closed;
        private final Runnable countdownEnd = () -> close(2);

        SplashView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.WHITE);
            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextSize(24);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            skip = new TextView(context);
            skip.setText("跳过");
            skip.setPadding(32, 16, 32, 16);
            skip.setVisibility(hideSkip ? GONE : VISIBLE);
            skip.setOnClickListener(v -> close(1));
            addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            setOnClickListener(v -> {
                if (!closed && listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (closed) return;
            if (!showReported) {
                showReported = true;
                mediationManager.markShown();
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }
            removeCallbacks(countdownEnd);
            postDelayed(countdownEnd, COUNTDOWN_MS);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(countdownEnd);
            super.onDetachedFromWindow();
        }

        private void close(int closeType) {
            if (closed) return;
            closed = true;
            removeCallbacks(countdownEnd);
            if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, closeType);
        }
    }
}
