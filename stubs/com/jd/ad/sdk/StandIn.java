// Stand-in for the JD (JZT) ad SDK: shared helpers for main-thread posting and the placeholder ad view.
package com.jd.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandIn {
    private StandIn() {}

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** A solid-coloured "Ad" view the caller can add to its container. */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (90 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Runs the action once, when the view is (or already was) attached to a window. */
    public static void onceAttached(View view, Runnable action) {
        if (view.isAttachedToWindow()) { post(action); return; }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); action.run(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }
}
