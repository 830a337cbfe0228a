/*
 * Receives the outcome of a soft-keyboard show or hide request on the given handler. When the
 * keyboard ended up hidden, either because it already was or because it was just hidden, it
 * toggles the soft input, so the keyboard is shown again.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public class InputMethodResultReceiver extends ResultReceiver {

    public final Context context;


    public InputMethodResultReceiver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, and in that case the result is ignored.
            if (imm != null) {
                imm.toggleSoftInput(0, 0);
            }
        }
    }

}
