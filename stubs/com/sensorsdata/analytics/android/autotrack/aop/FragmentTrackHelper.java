// Stand-in for Sensors Analytics SDK: logs fragment lifecycle hooks locally, sends nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public final class FragmentTrackHelper {
    private static final String TAG = "SensorsStandIn";

    private FragmentTrackHelper() {
    }

    /**
     * The fragment argument is only turned into text through toString, and its type is never
     * checked.
     */
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        Log.v(TAG, "onFragmentViewCreated " + fragment);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.v(TAG, "trackOnHiddenChanged " + fragment + " hidden=" + hidden);
    }

    public static void trackFragmentPause(Object fragment) {
        Log.v(TAG, "trackFragmentPause " + fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        Log.v(TAG, "trackFragmentResume " + fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.v(TAG, "trackFragmentSetUserVisibleHint " + fragment + " visible=" + isVisibleToUser);
    }
}
