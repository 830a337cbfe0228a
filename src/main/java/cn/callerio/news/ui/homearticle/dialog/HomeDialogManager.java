/*
 * Runs the DialogInterceptor links collected by its Builder in the order they were added and stops
 * at the first that returns true. The builder's list is copied when build runs, so a later
 * addDialog does not change a manager already built. Builder.show builds and runs in one step.
 */
package cn.callerio.news.ui.homearticle.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the home dialogs in order and stops at the first one that shows.
 */
public class HomeDialogManager {

    private final Activity activity;
    private final List<DialogInterceptor> interceptors;

    private HomeDialogManager(Builder builder) {
        this.activity = builder.activity;
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    /** Returns true when one of the dialogs showed. */
    public boolean show() {
        // A missing, finishing or destroyed activity shows nothing, and no link runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        for (DialogInterceptor interceptor : interceptors) {
            // Null links are skipped; with no links, or none returning true, the result is false.
            if (interceptor != null && interceptor.handleRequest()) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private Activity activity;
        private final List<DialogInterceptor> interceptors = new ArrayList<>();

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addDialog(DialogInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HomeDialogManager build() {
            return new HomeDialogManager(this);
        }

        public boolean show() {
            return build().show();
        }
    }
}
