/*
 * Shows a dark full-screen column that lists the reward steps from the "extra_page_info" extra,
 * numbered from 1, and finishes on a tap. In each step title, ${duration} is replaced with the
 * page's duration before the text is parsed as HTML. With no extra, only the heading and the
 * return hint appear.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertExternalInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import java.util.List;

/**
 * Swiped up from the experience page: the steps to the reward; a tap anywhere goes back.
 */
public class SpeechVoiceMultipleRewardExternalGuideActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExperienceAdvertPageInfo pageInfo = getIntent().getParcelableExtra("extra_page_info");
        LinearLayout column = UiBuilder.column(this);
        column.setBackgroundColor(Color.parseColor("#E6000000"));
        int padding = UiBuilder.dp(this, 24);
        column.setPadding(padding, padding * 4, padding, padding);
        column.addView(UiBuilder.text(this, "领奖步骤", 20, Color.WHITE));
        if (pageInfo != null) {
            // Assumes the text config, its progress dialog config and its step list are all
            // present whenever pageInfo is.
            ExperienceAdvertExternalInfo.ProgressDialogConfig config = pageInfo.getPageTextConfig().getProgressDialogConfig();
            List<ExperienceAdvertExternalInfo.ProgressDialogConfig.StepConfig> steps = config.getStepConfig();
            for (int i = 0; i < steps.size(); i++) {
                // For example, a title "Use it ${duration}s" with a duration of 30 becomes "Use it
                // 30s".
                String title = steps.get(i).getTitle().replace("${duration}", String.valueOf(pageInfo.getDuration()));
                // String concatenation turns the Spanned from Html.fromHtml into plain text, so
                // the tags are removed and any styling is dropped.
                column.addView(UiBuilder.text(this, (i + 1) + ". " + Html.fromHtml(title), 16, Color.WHITE), UiBuilder.wrap(UiBuilder.dp(this, 16)));
            }
        }
        column.addView(UiBuilder.text(this, "点击任意处返回", 13, Color.parseColor("#99FFFFFF")), UiBuilder.wrap(UiBuilder.dp(this, 32)));
        // Set on the column, so a tap anywhere on it finishes the page.
        column.setOnClickListener(v -> finish());
        setContentView(column);
    }
}
