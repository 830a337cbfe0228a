// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): answers from ContextCompat.checkSelfPermission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One combined answer: granted when all are granted; rationale when any denied one wants it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(() -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (String p : permissions) {
                if (names.length() > 0) names.append(", ");
                names.append(p);
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) rationale = true;
                }
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }
}
