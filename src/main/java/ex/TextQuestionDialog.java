/*
 * Shows a question dialog whose answers are full-width text buttons, one per option string, each
 * wired to the base dialog's chooser for its index.
 */
package ex;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.List;

/**
 * A question with text options.
 */
public class TextQuestionDialog extends QuestionDialog {

    public TextQuestionDialog(Activity activity, String logId, String tagId, SingleAdDetailResult.DuplicatesExcludeQuestion question) {
        super(activity, logId, tagId, question);
    }

    @Override
    public void addOptions(List<String> options) {
        // Buttons are added in list order, so the index handed to chooser matches the option's
        // position; an empty list adds no buttons.
        for (int i = 0; i < options.size(); i++) {
            TextView option = UiBuilder.button(getContext(), options.get(i));
            option.setOnClickListener(chooser(i));
            LinearLayout.LayoutParams params = UiBuilder.wrap(UiBuilder.dp(getContext(), 10));
            // The params come from UiBuilder.wrap with a 10 dp value, then the width is forced to
            // MATCH_PARENT so every option spans the options layout.
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            optionsLayout.addView(option, params);
        }
    }
}
