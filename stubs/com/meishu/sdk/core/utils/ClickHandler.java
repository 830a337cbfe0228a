// Stand-in for the Meishu (MS) ad SDK: holder of the activity used for download dialogs (none are shown).
package com.meishu.sdk.core.utils;

import android.app.Activity;

public final class ClickHandler {
    private ClickHandler() {}

    public static void setShowDialogActivity(Activity activity) {}
}
