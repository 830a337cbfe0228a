/*
 * Draws the question's options as one row of 80 dp square pictures, loading each from its option
 * string with ImageLoader. Each picture answers with its own index when tapped.
 */
package ex;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.List;

/**
 * A question whose options are pictures (the options hold their addresses).
 */
public class ImageQuestionDialog extends QuestionDialog {

    public ImageQuestionDialog(Activity activity, String logId, String tagId, SingleAdDetailResult.DuplicatesExcludeQuestion question) {
        super(activity, logId, tagId, question);
    }

    @Override
    public void addOptions(List<String> options) {
        LinearLayout row = new LinearLayout(getContext());
        int size = UiBuilder.dp(getContext(), 80);
        for (int i = 0; i < options.size(); i++) {
            ImageView option = new ImageView(getContext());
            option.setScaleType(ImageView.ScaleType.CENTER_CROP);
            option.setOnClickListener(chooser(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The first picture has no left margin and each later one has 8 dp, giving even gaps
            // between pictures only.
            params.leftMargin = i == 0 ? 0 : UiBuilder.dp(getContext(), 8);
            row.addView(option, params);
            // Loading starts after the view has been added to the row; all options share one row,
            // so many options can overflow it.
            ImageLoader.getInstance().loadImage(getContext(), options.get(i), option);
        }
        optionsLayout.addView(row);
    }
}
