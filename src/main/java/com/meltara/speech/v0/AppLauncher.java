/*
 * Starts another installed app from its launch entry and reports whether the package had one.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.content.Intent;

public final class AppLauncher {

    private AppLauncher() {
    }

    /** Opens an installed app; false when it is not installed. */
    public static boolean launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
