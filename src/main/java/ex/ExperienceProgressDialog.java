/*
 * Step-by-step progress dialog for an experience-style ad reward, with an install step, an
 * experience step of duration seconds and an optional third step. showForType picks the active
 * step from whether the DownloadStateManager reports the app installed, styles the steps and
 * pulses the active one. It also starts a countdown that hides the close icon and shows a "jump"
 * label until a ResetTask restores the plain label. All texts are templates filled by formatText.
 * bindPageInfo can replace them and the countdown length, and must run before showForType for that
 * to take effect. The counting flag, countdownTask and dismissListener are shared with ResetTask
 * and the confirm button's listener.
 */
package ex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertExternalInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import report.EventTracker;

import java.util.List;

public class ExperienceProgressDialog extends BaseDialog2 {
    public ViewGroup step1Layout;
    public ViewGroup step2Layout;
    public TextView step1Title;
    public TextView step2Title;
    public TextView step3Title;
    public TextView step1Status;
    public TextView step2Status;
    public TextView confirmButton;
    public TextView dialogTitle;
    public TextView step1Num;
    public TextView pendingText;
    /**
     * Seconds substituted for ${duration}; ProgressPulseListener can overwrite it from an
     * animator.
     */
    public int duration;
    /**
     * Default button templates, all four replaced by bindPageInfo; the jump variants show while
     * counting, the others after.
     */
    public String installJumpButton = "正在打开安装界面...";
    public String installButton = "安装体验领奖";
    public String experienceJumpButton = "体验${duration}秒领奖  前往体验中...";
    public String experienceButton = "继续体验${duration}秒领奖";
    public AdReward adReward;
    public ImageView closeView;
    /**
     * Delay before ResetTask runs. It stays 0 unless bindPageInfo sets it, and with 0 the task
     * runs on the next main-loop turn.
     */
    public int countDownSeconds;
    public Group step3Group;
    /**
     * True from startCountdown until ResetTask runs; while true, confirm clicks are not logged.
     */
    public boolean counting;
    public ValueAnimator pulseAnimator;
    /**
     * Pending ResetTask on handler, or null; whoever cancels it runs its onTriggered so the button
     * is still reset.
     */
    public DelayedAction countdownTask;
    /**
     * Main-looper handler, so the countdown task touches views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DownloadStateManager experienceHelper;
    /**
     * Receives which 0 when the countdown ends and the confirm button's id on a click.
     */
    public DialogInterface.OnClickListener dismissListener;

    public void showForType(int pageType) {
        String buttonText;
        String jumpText;
        // Installed means the install step is done, so the dialog highlights the experience step
        // and uses the experience templates.
        if (this.experienceHelper.isInstalled()) {
            showExperienceState();
            jumpText = this.experienceJumpButton;
            buttonText = this.experienceButton;
        } else {
            showInstallState();
            jumpText = this.installJumpButton;
            buttonText = this.installButton;
        }
        // Overwrites the button text just set by the show*State call with the jump text until
        // ResetTask fires.
        startCountdown(jumpText, buttonText);
        // isInstalled is read again; true pulses step two, false pulses step one.
        animatePulse(this.experienceHelper.isInstalled());
        // pageType 1 or 2 adds an auto-show event; any other value logs only the install or
        // download show event.
        trackShow(pageType);
        // super.show skips this class's show override, so trackShow(0) is not logged a second
        // time.
        super.show();
    }

    // Runs once after the countdown and reports it to the click listener with id 0.
    public abstract class DelayedAction implements Runnable {
        public abstract void onTriggered();

        public DelayedAction() {
        }

        @Override
        public void run() {
            // onTriggered runs first, so button and close icon are reset before the listener hears
            // of it.
            onTriggered();
            ExperienceProgressDialog dialog = ExperienceProgressDialog.this;
            if (dialog.dismissListener != null) {
                dialog.dismissListener.onClick(dialog, 0);
            }
            // Cleared only if the field still points at this task, so a newer countdown started
            // meanwhile is kept.
            if (dialog.countdownTask == this) {
                dialog.countdownTask = null;
            }
        }
    }

    /**
     * Copies texts and the countdown length from the page config; null pageInfo keeps the
     * defaults. Step titles are formatted now with the current duration, while button templates
     * are stored raw and formatted on each use. The step list needs at least two entries; with
     * exactly two, the third step's group is hidden.
     */
    public void bindPageInfo(ExperienceAdvertPageInfo pageInfo) {
        if (pageInfo != null) {
            ExperienceAdvertExternalInfo.ProgressDialogConfig config = pageInfo.getPageTextConfig()
                    .getProgressDialogConfig();
            dialogTitle.setText(config.getTitle());
            List<ExperienceAdvertExternalInfo.ProgressDialogConfig.StepConfig> steps = config.getStepConfig();
            step1Title.setText(formatText(steps.get(0).getTitle(), duration));
            step2Title.setText(formatText(steps.get(1).getTitle(), duration));
            step1Status.setText(steps.get(0).getStatusText());
            step2Status.setText(steps.get(1).getStatusText());
            if (steps.size() < 3) {
                step3Group.setVisibility(View.GONE);
            } else {
                step3Group.setVisibility(View.VISIBLE);
                step3Title.setText(formatText(steps.get(2).getTitle(), duration));
            }
            installJumpButton = config.getInstallJumpButton();
            installButton = config.getInstallButton();
            experienceJumpButton = config.getExperienceJumpButton();
            experienceButton = config.getExperienceButton();
            // A value of 5 makes startCountdown post ResetTask 5000 ms later.
            countDownSeconds = config.getAutoTriggerCountDown();
            pendingText.setText(config.getLabel());
        }
    }

    /**
     * Static setter used by ResetTask; returns the flag it stored.
     */
    public static boolean setCounting(ExperienceProgressDialog dialog, boolean flag) {
        dialog.counting = flag;
        return flag;
    }

    /**
     * Fills the placeholders, then parses the result as HTML. With duration 30, "Try ${duration}s"
     * becomes "Try 30s". template must not be null.
     */
    public final CharSequence formatText(String template, int duration) {
        // adReward must be non-null. ${duration} is replaced first, so a "${duration}" inside the
        // reward text is left as is.
        return Html.fromHtml(template.replace("${duration}", String.valueOf(duration)).replace("${rewardName}", this.adReward.getRewardInfo()));
    }

    /**
     * Cancels any running pulse first, so two animators never scale views at once. With
     * CycleInterpolator(1.5) the scale is 1 + 0.1·sin(3πt), so over 800 ms it rises to 1.1, dips
     * to 0.9 and ends at 1.0.
     */
    public void animatePulse(boolean secondStep) {
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.pulseAnimator = null;
        }
        View pulseTarget = secondStep ? this.step2Layout : this.step1Layout;
        this.pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
        this.pulseAnimator.setDuration(800L);
        this.pulseAnimator.setInterpolator(new CycleInterpolator(1.5f));
        this.pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = ((Float) animation.getAnimatedValue()).floatValue();
                pulseTarget.setScaleX(scale);
                pulseTarget.setScaleY(scale);
            }
        });
        this.pulseAnimator.start();
    }

    public final void startCountdown(String jumpText, String buttonText) {
        // A pending task is removed and its onTriggered run, so the old countdown's state is reset
        // before a new one begins.
        DelayedAction task = this.countdownTask;
        if (task != null) {
            handler.removeCallbacks(task);
            this.countdownTask.onTriggered();
            this.countdownTask = null;
        }

        counting = true;
        confirmButton.setText(formatText(jumpText, duration));
        // Hidden but still taking space while counting; ResetTask shows it again.
        closeView.setVisibility(View.INVISIBLE);

        // After countDownSeconds the button text switches to buttonText and the listener is notified.
        countdownTask = new ResetTask(ExperienceProgressDialog.this, buttonText);
        // With countDownSeconds 3, the task runs 3000 ms after this post.
        handler.postDelayed(countdownTask, countDownSeconds * 1000L);
    }

    public final void trackShow(int pageType) {
        if (pageType == 2) {
            EventTracker.track("experience_cpd_progress_dialog_install_auto_show");
        } else if (pageType == 1) {
            EventTracker.track("experience_cpd_progress_dialog_download_auto_show");
        }
        // Follows the optional auto-show event with one install- or download-show event.
        EventTracker.track(this.experienceHelper.isInstalled() ? "experience_cpd_progress_dialog_install_show" : "experience_cpd_progress_dialog_download_show");
    }

    /**
     * Highlights step one and sets the install text, which startCountdown replaces during the
     * countdown.
     */
    public void showInstallState() {
        updateSteps(true);
        confirmButton.setText(formatText(installButton, duration));
    }

    public void showExperienceState() {
        updateSteps(false);
        // Set after updateSteps, so orange overrides the grey given to the now inactive step one.
        step1Title.setTextColor(Color.parseColor("#FF7800"));
        confirmButton.setText(formatText(experienceButton, duration));
    }

    /**
     * One of steps one and two is active, the other inactive. Step one's number badge switches to
     * a checked drawable once step one is no longer active.
     */
    public final void updateSteps(boolean isInstallStep) {
        styleStep(isInstallStep, step1Layout, step1Title, step1Status);
        styleStep(!isInstallStep, step2Layout, step2Title, step2Status);
        step1Num.setBackgroundResource(isInstallStep ? R.drawable.xlx_voice_multiple_reward_external_step1 : R.drawable.xlx_voice_multiple_reward_external_step_checked);
    }

    /**
     * active true highlights the step with the group background, a 25dp left padding, a white 15dp
     * title and a visible status. Inactive status uses INVISIBLE, so the layout keeps its space.
     * Only the left padding changes.
     */
    public final void styleStep(boolean active, ViewGroup group, TextView titleView, TextView statusView) {
        int padding;
        if (!active) {
            group.setBackgroundResource(0);
            padding = getContext().getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_13);
        } else {
            group.setBackgroundResource(R.drawable.xlx_voice_multiple_reward_external_step_group);
            padding = getContext().getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_25);
        }
        group.setPadding(padding, group.getPaddingTop(), group.getPaddingRight(), group.getPaddingBottom());
        titleView.setTextColor(Color.parseColor(active ? "#FFFFFF" : "#666666"));
        statusView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        // The size is given in pixels, the unit getDimensionPixelSize returns, so no second dp
        // scaling applies.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(active ? R.dimen.xlx_voice_dp_15 : R.dimen.xlx_voice_dp_14));
    }

    /**
     * Needs the content view set and adReward non-null, since it looks up views and reads the
     * reward count and name.
     */
    public final void initViews() {
        step1Layout = findViewById(R.id.xlx_voice_layout_step1);
        step1Title = findViewById(R.id.xlx_voice_tv_step_title1);
        step1Status = findViewById(R.id.xlx_voice_tv_step_status1);
        step2Layout = findViewById(R.id.xlx_voice_layout_step2);
        step2Title = findViewById(R.id.xlx_voice_tv_step_title2);
        step2Status = findViewById(R.id.xlx_voice_tv_step_status2);
        step3Title = findViewById(R.id.xlx_voice_tv_step_title3);
        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        dialogTitle = findViewById(R.id.xlx_voice_dialog_title);
        step1Num = findViewById(R.id.xlx_voice_tv_step_num1);
        closeView = findViewById(R.id.xlx_voice_iv_close);
        pendingText = findViewById(R.id.xlx_voice_tv_pending);
        step3Group = findViewById(R.id.xlx_voice_gp_step3);

        this.closeView.setOnClickListener(new CloseListener(this));
        this.confirmButton.setOnClickListener(new DebouncedClickListener() { 

            @Override
            public void onSafeClick(View view) {
                // A click during the countdown is not logged; only clicks after ResetTask ran are.
                if (!counting) {
                    EventTracker.track(experienceHelper.isInstalled() ? "experience_cpd_progress_dialog_install_click" : "experience_cpd_progress_dialog_download_click");
                }

                // Clicking ends a pending countdown early and runs its reset at once.
                DelayedAction task = countdownTask;
                if (task != null) {
                    handler.removeCallbacks(task);
                    countdownTask.onTriggered();
                    countdownTask = null;
                }

                DialogInterface.OnClickListener listener = dismissListener;
                if (listener != null) {
                    // Passes the button's view id as which, unlike the 0 sent when the countdown
                    // ends, so the listener can tell the two apart.
                    listener.onClick(ExperienceProgressDialog.this, view.getId());
                }
            }
        });
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_count)).setText(this.adReward.getFormatRewardCount());
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_name)).setText(this.adReward.getRewardName());
    }

    /**
     * adReward is assigned before initViews, which reads it.
     */
    public ExperienceProgressDialog(Context context, DownloadStateManager downloadStateManager, AdReward adReward, int duration) {
        super(context, R.style.xlx_voice_dialog);
        // Neither outside taps nor back close it; the close icon is the way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.xlx_voice_dialog_multiple_reward_external_progress);
        this.adReward = adReward;
        this.duration = duration;
        this.experienceHelper = downloadStateManager;
        initViews();
    }

    /**
     * Plain show logs with pageType 0, so only the install or download show event is sent, without
     * the countdown or step update.
     */
    @Override
    public void show() {
        trackShow(0);
        super.show();
    }
}
