/*
 * Tells whether the host app holds a permission, checked against the context the SDK manager
 * keeps.
 */
package com.meltara.speech.v0;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import voice.ad.VoiceAdManager;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(VoiceAdManager.InstanceHolder.instance.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
