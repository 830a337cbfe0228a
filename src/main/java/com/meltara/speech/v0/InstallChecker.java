/*
 * Checks whether a package is installed and opens the system installer on a downloaded apk.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class InstallChecker {

    private InstallChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null context or an empty package counts as not installed instead of failing.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks only for basic info; NameNotFoundException is how a missing package
            // shows up.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system installer on a downloaded apk; false when the file is missing. */
    public static boolean installApk(Context context, String path) {
        File apk = new File(path);
        if (!apk.isFile()) {
            return false;
        }
        Uri uri;
        try {
            // Uses the app's "<package>.fileprovider" authority; when FileProvider rejects the
            // file with IllegalArgumentException, a plain file Uri is used instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open a content Uri; a new task is needed because the
        // context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}
