/*
 * Builds a non-cancelable card with the question text and an empty options column that a subclass
 * fills through addOptions. Choosing an option sends its index to the server, records a tracking
 * event, adds the question id to a comma-separated list in shared preferences, shows a toast when
 * the index is wrong, and dismisses the dialog. show checks that list first, so a question id
 * already answered on this device never shows again.
 */
package ex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.net.EmptyCallback;
import com.meltara.speech.v0.FileStorageUtils;
import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.AdApiClient;
import report.EventTracker;

/**
 * A question about the ad, asked once per ad while its video plays. The chosen option is sent to
 * the server, and the question is remembered so it is not asked again for this ad.
 */
public abstract class QuestionDialog extends BaseDialog2 {

    /**
     * Its value is a comma-joined list of question ids shared by every question dialog, so
     * exclusion is per question id, not per ad.
     */
    public static final String KEY_EXCLUDED = "duplicates_exclude_question";

    public final String logId;
    public final String tagId;
    public final SingleAdDetailResult.DuplicatesExcludeQuestion question;
    public final LinearLayout optionsLayout;

    public QuestionDialog(Activity activity, String logId, String tagId, SingleAdDetailResult.DuplicatesExcludeQuestion question) {
        super(activity, R.style.xlx_voice_dialog);
        this.logId = logId;
        this.tagId = tagId;
        this.question = question;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout card = UiBuilder.card(activity);
        TextView title = UiBuilder.text(activity, question.question, 17, Color.parseColor("#333333"));
        card.addView(title);
        optionsLayout = UiBuilder.column(activity);
        card.addView(optionsLayout, UiBuilder.wrap(UiBuilder.dp(activity, 16)));
        setContentView(card);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Called last, after optionsLayout exists. It runs during this constructor, before any
        // subclass field is initialised.
        addOptions(question.options);
    }

    /** Adds one view per option; each calls answer(index) when chosen. */
    public abstract void addOptions(List<String> options);

    public void answer(int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("questionId", question.questionId);
        // The zero-based position of the chosen option in question.options.
        params.put("answer", index);
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        // The reply is ignored, and the request runs asynchronously, so the dialog closes without
        // waiting for the server.
        client.service.answerQuestion(client.buildParams(params)).enqueue(new EmptyCallback<>());
        EventTracker.track("question_answer", params);
        // The question is remembered whether the answer was right or wrong.
        remember();
        // With answerIndex 1, choosing index 0 shows the toast; choosing 1 closes silently.
        if (index != question.answerIndex) {
            ToastUtil.show("回答错误，下次仔细看哦");
        }
        dismiss();
    }

    private void remember() {
        List<String> ids = FileStorageUtils.splitByComma(SpUtils.getPrefs().getString(KEY_EXCLUDED, ""));
        // The contains check keeps each id in the stored list only once.
        if (!ids.contains(question.questionId)) {
            ids.add(question.questionId);
            SpUtils.getPrefs().edit().putString(KEY_EXCLUDED, FileStorageUtils.joinWithComma(ids)).apply();
        }
    }

    /** A question already answered for this ad is not shown again. */
    @Override
    public void show() {
        List<String> ids = FileStorageUtils.splitByComma(SpUtils.getPrefs().getString(KEY_EXCLUDED, ""));
        // A question with a null id is never filtered, so it shows every time.
        if (question.questionId != null && ids.contains(question.questionId)) {
            dismiss();
            return;
        }
        super.show();
    }

    public View.OnClickListener chooser(final int index) {
        // Each listener captures its own index, so option i always answers i.
        return v -> answer(index);
    }
}
