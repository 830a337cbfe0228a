/*
 * Click listener that dismisses the ExperienceProgressDialog it was built with; that dialog
 * attaches one to its close icon.
 */
package ex;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;

public class CloseListener extends DebouncedClickListener {
    public final ExperienceProgressDialog dialog;


    public CloseListener(ExperienceProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    @Override
    public void onSafeClick(View view) {
        this.dialog.dismiss();
    }
}
