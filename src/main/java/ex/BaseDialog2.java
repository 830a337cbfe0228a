/*
 * Finds the Activity behind the dialog's context by unwrapping ContextWrapper layers. show is
 * skipped while that Activity is finishing or destroyed, and dismiss is skipped while the dialog
 * shows over a destroyed one. A context with no Activity behind it counts as alive.
 */
package ex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The SDK's dialogs: never shown over, nor dismissed from, a page that is going away.
 */
public class BaseDialog2 extends Dialog {

    public BaseDialog2(Context context, int theme) {
        super(context, theme);
    }

    private Activity hostActivity() {
        Context context = getContext();
        // A themed Dialog's context is a ContextThemeWrapper around the Activity, so the Activity
        // is found only by unwrapping base contexts.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isHostAlive() {
        Activity activity = hostActivity();
        // With no Activity found, the host counts as alive and the dialog shows.
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    @Override
    public void show() {
        if (isHostAlive()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // A dialog already closed is still passed to super.dismiss, which does nothing for a
        // dialog not showing.
        if (isShowing() && hostActivity() != null && hostActivity().isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
