/*
 * Builds a white column with the ad's cover picture, its title, an enter button handled by
 * LiveAdClickListener and a close link that finishes every activity on the ActivityStack.
 * openState carries the flow: by its comment it becomes 1 once the live room is opened, and the
 * next onResume moves it to 2 and asks AdApiClient.liveCheck about the ad's logId. Only a non-null
 * result whose isResult() is true reports onRewardVerify to the registered VoiceAdListener and
 * shows a toast, so each opening is checked at most once.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.LiveAdClickListener;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import report.AdApiClient;
import voice.ad.VoiceAdManager;

/**
 * Invites the user into a live room in the live app; coming back from it asks the server whether
 * the watch earned the reward.
 */
public class SpeechVoiceLiveAdActivity extends BaseActivity2 {

    public SingleAdDetailResult adData;
    public boolean clickReported;
    /** 1 once the live room was opened; 2 once the return from it was checked. */
    public int openState;

    /**
     * Stores the flag and returns it, so a caller can set and test it in one expression.
     */
    public static boolean setClickReported(SpeechVoiceLiveAdActivity activity, boolean reported) {
        activity.clickReported = reported;
        return reported;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" extra is required, because every later use of adData dereferences it without
        // a null check.
        adData = getIntent().getParcelableExtra("data");
        LinearLayout column = UiBuilder.column(this);
        int padding = UiBuilder.dp(this, 24);
        column.setPadding(padding, padding * 3, padding, padding);
        column.setBackgroundColor(Color.WHITE);
        ImageView cover = new ImageView(this);
        cover.setAdjustViewBounds(true);
        column.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiBuilder.dp(this, 200)));
        ImageLoader.getInstance().loadImage(this, adData.iconUrl, cover);
        column.addView(UiBuilder.text(this, adData.adTitle == null ? "" : adData.adTitle, 18, Color.parseColor("#333333")),
                UiBuilder.wrap(UiBuilder.dp(this, 16)));
        android.widget.TextView enter = UiBuilder.button(this, "进入直播间领奖励");
        enter.setOnClickListener(new LiveAdClickListener(this));
        column.addView(enter, UiBuilder.wrap(UiBuilder.dp(this, 24)));
        android.widget.TextView close = UiBuilder.text(this, "关闭", 14, Color.parseColor("#999999"));
        // Closing ends the whole ad flow, not only this page.
        close.setOnClickListener(v -> ActivityStack.InstanceHolder.instance.finishAll());
        column.addView(close, UiBuilder.wrap(UiBuilder.dp(this, 16)));
        setContentView(column);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other state skips the check: 0 before the room was opened and 2 after it was
        // checked. This keeps a resume for any other reason from asking the server again.
        if (openState != 1) {
            return;
        }
        // Set before the request is sent, so a second resume while the call is in flight does not
        // send another.
        openState = 2;
        AdApiClient.InstanceHolder.instance.liveCheck(adData.logId).enqueue(new ResultCallback<LiveCheckResult>() {
            @Override
            public void onResult(LiveCheckResult result) {
                // A null or false result ends quietly, with no reward and no toast.
                if (result == null || !result.isResult()) {
                    return;
                }
                VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
                if (listener != null) {
                    // The reward is reported with openLogId rather than the logId used for the
                    // check, and with a count of 1.
                    listener.onRewardVerify(adData.openLogId, adData.icpmOne, 1, adData.isMultipleReward());
                }
                ToastUtil.show("已获得观看奖励");
            }
        });
    }
}
