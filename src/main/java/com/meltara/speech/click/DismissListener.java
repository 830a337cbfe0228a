/*
 * Forwards a dialog's dismissal to the VoicePage by calling its onDialogDismiss, so the page can
 * react when the dialog closes.
 */
package com.meltara.speech.click;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final VoicePage activity;

    public DismissListener(VoicePage activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onDialogDismiss();
    }
}
