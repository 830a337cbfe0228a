/*
 * Full-screen quit-confirmation dialog with a confirm button, an underlined give-up link and a
 * close icon. Each button dismisses first and then calls confirmListener or cancelListener with
 * its own view id; give-up and close both go to cancelListener. onCreate hides the content and
 * moves the title icon down. ScalePulseListener then pulses the icon, and QuitAnimatorListener
 * plays the rest once the pulse ends. quitType only picks which click event confirm logs.
 */
package ex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.R;

import report.EventTracker;

public class QuitDialog extends BaseDialog2 {
    public FrameLayout peopleIconLayout;
    public ImageView titleIcon;
    public TextView confirmButton;
    public TextView giveUpButton;
    public ViewGroup contentLayout;
    public View closeButton;

    /**
     * Called after dismiss with the clicked view's id as which; either may be null.
     */
    public DialogInterface.OnClickListener confirmListener;
    public DialogInterface.OnClickListener cancelListener;

    /**
     * Read only by QuitAnimatorListener, when the entrance ends, to decide whether the close
     * button appears.
     */
    public boolean closeVisible;


    /**
     * 2 logs an experience click, 1 an install click, any other value a download click.
     */
    public int quitType;

    public QuitDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        // Back and outside taps close this dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.xlx_voice_dialog_multiple_reward_external_quit);
        this.giveUpButton = findViewById(R.id.xlx_voice_tv_give_up);
        // setFlags replaces all paint flags with just the underline flag; anti-aliasing is then
        // added back.
        this.giveUpButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.giveUpButton.getPaint().setAntiAlias(true);
        this.giveUpButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Dismisses before notifying, so the listener sees an already closed dialog.
                QuitDialog.this.dismiss();
                if (QuitDialog.this.cancelListener != null) {
                    QuitDialog.this.cancelListener.onClick(QuitDialog.this, view.getId());
                }
            }
        });
        this.closeButton = findViewById(R.id.xlx_voice_iv_close);
        this.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                QuitDialog.this.dismiss();
                if (QuitDialog.this.cancelListener != null) {
                    QuitDialog.this.cancelListener.onClick(QuitDialog.this, view.getId());
                }
            }
        });
        this.confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        this.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                EventTracker.track(quitType == 2 ? "experience_cpd_quit_dialog_experience_click" :
                                quitType == 1  ? "experience_cpd_quit_dialog_install_click" :
                                        "experience_cpd_quit_dialog_download_click");

                QuitDialog.this.dismiss();
                if (QuitDialog.this.confirmListener != null) {
                    QuitDialog.this.confirmListener.onClick(QuitDialog.this, view.getId());
                }
            }
        });
        this.peopleIconLayout = findViewById(R.id.xlx_voice_layout_people_icon);
        this.titleIcon = findViewById(R.id.xlx_voice_iv_title);
        this.contentLayout = findViewById(R.id.xlx_voice_layout_content);

    }

    /**
     * Fills ${duration} with duration and ${rewardName} with rewardName, then parses the result as HTML.
     */
    public final CharSequence formatText(String template, String rewardName, int duration) {
        return Html.fromHtml(template.replace("${duration}", String.valueOf(duration)).replace("${rewardName}", rewardName));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setDimAmount(0.85f);
        // Start state of the entrance: content invisible at 70% size, give-up hidden, icon 600 px
        // below its place. QuitAnimatorListener brings them all back.
        this.contentLayout.setAlpha(0.0f);
        this.giveUpButton.setAlpha(0.0f);
        this.titleIcon.setTranslationY(600.0f);
        this.contentLayout.setScaleX(0.7f);
        this.contentLayout.setScaleY(0.7f);
        // Pulses the title icon as 1 + 0.1·sin(3πt) over 600 ms, peaking at 1.1, dipping to 0.9
        // and ending at 1.0.
        ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.1f);
        pulse.setDuration(600L);
        pulse.setInterpolator(new CycleInterpolator(1.5f));
        pulse.addUpdateListener(new ScalePulseListener(this));
        // When this pulse ends, QuitAnimatorListener starts the slide and fade-in.
        pulse.addListener(new QuitAnimatorListener(this));
        pulse.start();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Stretches the window to fill the screen in both directions.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }
}
