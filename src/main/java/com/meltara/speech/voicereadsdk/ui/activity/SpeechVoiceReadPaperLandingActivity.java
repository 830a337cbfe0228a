/*
 * Runs the landing page of a reading task tied to an ad. On creation it resolves the reward
 * through RewardCache and plays an intro: a reward dialog, a fly animation, a count-up and a card
 * slide. It then fills the requirement text, the rule list and the strategy media from the ad
 * detail, and asks the server whether reading is done. Progress lives in readState and
 * historyReadTimes, which are shared by the go-read submission, the server check (run in onCreate
 * and in every onRestart) and the swipe detection in dispatchTouchEvent. Once rewardGranted is
 * set, later checks and later submissions skip their network calls.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.CloseClickListener;
import com.meltara.speech.click.GoReadCallback;
import com.meltara.speech.click.GoReadClickListener;
import com.meltara.speech.click.SlideInAnimationListener;
import com.meltara.speech.net.EmptyCallback;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.ActivityHelper;
import com.meltara.speech.v0.CountdownLabel;
import com.meltara.speech.v0.DensityUtils;
import com.meltara.speech.v0.FormatUtils;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.ToastUtil;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertRead;
import com.meltara.speech.voicereadsdk.bean.resp.ReadCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import dialog.AdReadDialog;
import dialog.CompleteRewardDialog;
import dialog.RewardInfoDialog;

import voice.ad.VoiceAdManager;

import report.AdLogReporter;

import adapter.RuleListAdapter;

import decoration.SpaceItemDecoration;

import report.AdApiClient;
import report.EventTracker;

import voice.bridge.RewardCache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeechVoiceReadPaperLandingActivity extends BaseActivity2 {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public SingleAdDetailResult adDetail;

    public XzVoiceRoundImageView iconView;
    public TextView adNameView;
    public TextView rewardView;
    public View centerCard;
    public TextView conditionTitleView;
    public TextView conditionView;
    public TextView goReadView;
    public XlxVoiceRewardView rewardProgressView;
    public CountDownCloseImg closeView;
    public RecyclerView requireList;
    public ImageView rewardTagView;
    public View swipeLayout;
    public ImageView goReadGuideView;
    /**
     * Touch position recorded on ACTION_DOWN; every MOVE in the same gesture measures its slide
     * distance from this point.
     */
    public float downX;
    public float downY;
    /**
     * Set once an upward swipe has opened the guide screen, so later MOVE events of the same
     * gesture do not open it again; cleared on UP or CANCEL.
     */
    public boolean guideOpened;

    public String rewardName;
    public AdReward adReward;
    public ViewConfiguration viewConfig;
    /**
     * Main-thread handler for the delayed dismissal of the intro reward dialog; onDestroy clears
     * its pending callbacks.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean rewardAnimating = false;

    /**
     * Set by submitGoRead and cleared as soon as a read check has been enqueued, not when its
     * answer arrives.
     */
    public boolean readPending = false;

    /**
     * 历史阅读次数，校验阅读状态时上报，接口返回后更新为最新次数
     */
    public int historyReadTimes = 0;

    /**
     * 阅读状态标识
     * = 0 未阅读
     * = 1 开始阅读
     * = 2 阅读校验完成
     */
    public int readState = 0;

    /**
     * Set when a successful check reaches a registered listener; from then on requestReadCheck and
     * submitGoRead return without sending requests.
     */
    public boolean rewardGranted = false;
    public boolean isRewardAnimRunning = false;

    public AdReadDialog readDialog;
    /**
     * Keeps the completion dialog to a single showing, even if several checks report success.
     */
    public boolean rewardDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_landing);

        // The intent must carry the ad detail under "data", because the steps below read its
        // fields directly.
        adDetail = getIntent().getParcelableExtra("data");
        if (savedInstanceState != null) {
            // Restores the read state saved by onSaveInstanceState, defaulting to 0 (not read),
            // and restores the reward cache before the reward lookup below.
            readState = savedInstanceState.getInt("STATE_START_EXPERIENCE", 0);
            RewardCache.restoreRewardCache(savedInstanceState);
        }

        requireList = findViewById(R.id.xlx_voice_rv_require);
        ImageView back = findViewById(R.id.xlx_voice_iv_back);
        iconView = findViewById(R.id.xlx_voice_iv_icon);
        adNameView = findViewById(R.id.xlx_voice_tv_ad_name);
        rewardView = findViewById(R.id.xlx_voice_tv_reward);
        centerCard = findViewById(R.id.xlx_voice_cl_center_card);
        conditionTitleView = findViewById(R.id.xlx_voice_condition_title);
        conditionView = findViewById(R.id.xlx_voice_tv_condition);
        goReadView = findViewById(R.id.xlx_voice_go_read);
        rewardProgressView = findViewById(R.id.xlx_voice_reward_view);
        goReadGuideView = findViewById(R.id.xlx_voice_iv_go_read_click_guide);
        closeView = findViewById(R.id.xlx_voice_icon_back);
        rewardTagView = findViewById(R.id.xlx_voice_iv_reward_obtain_tag);
        swipeLayout = findViewById(R.id.xlx_voice_layout_swipe);

        // 拿到奖励信息
        adReward = RewardCache.getReward(adDetail.rewardMap, adDetail.rewardConfig, adDetail.icpmOne, 1, adDetail.isMultipleReward());
        // Suffix that setRewardText appends after the animated count.
        rewardName = adReward.getRewardName();

        // Starts the intro sequence: dialog, then after 2 s the fly animation, then the count-up,
        // then the card slide-in.
        showRewardDialog(rewardView, adReward);

        HashMap<String, Object> params = new HashMap<>();
        // The landing_page_view event carries type "9", landing_type 0 and the ad's advertType.
        params.put("type", "9");
        params.put("landing_type", 0);
        params.put("advertType", adDetail.advertType);
        EventTracker.track("landing_page_view", params);

        EventTracker.track("read_paper_view");

        if (adDetail != null) {
            AdLogReporter.reportLandingStart(adDetail.logId, new EmptyCallback());
        }

        // 加载广告图标
        ImageLoader.getInstance().loadImage(this, adDetail.iconUrl, iconView);
        adNameView.setText(adDetail.adTitle);

        conditionTitleView.setText(adDetail.advertRead.getRequireTitle());
        goReadView.setText(adDetail.advertRead.getRequireButton());
        // If building the highlighted text throws, the plain requirement text is shown instead, so
        // a bad highlight never leaves the label empty.
        try {
            conditionView.setText(CountdownLabel.highlight(adDetail.advertRead.getRequireContent(),
                    adDetail.advertRead.getRequireContentHighlights(), "#FFFF1717",
                    getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_18)));
        } catch (Throwable throwable) {
            conditionView.setText(adDetail.advertRead.getRequireContent());
        }
        // Starts the close button's countdown from the ad's delaySecondClose.
        closeView.startCountDown(adDetail.delaySecondClose, true, false, "");

        // The first row of the rule list is the rule title, followed by each rule in order.
        List<String> data = new ArrayList<>();
        data.add(adDetail.advertRead.getRuleTitle());
        data.addAll(adDetail.advertRead.getRules());
        RuleListAdapter adapter = new RuleListAdapter(data);
        requireList.setLayoutManager(new LinearLayoutManager(this));
        requireList.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dpToPx(18.0F), 0
                , DensityUtils.dpToPx(18.0F), 0, DensityUtils.dpToPx(25.0F)));
        requireList.setAdapter(adapter);

        int strategyType = adDetail.advertRead.getStrategyType();
        List<String> strategies = adDetail.advertRead.getStrategies();
        // Strategy type 3 hands only the first strategy URL to a new video player and prepares it;
        // any other type loads every entry as an image through ImageLoader with no target view.
        if (strategyType == 3) {
            IVideoPlayer player = VideoPlayerFactory.create(this);
            player.setMediaUrl(strategies.get(0));
            player.prepare();
        } else {
            for (String imgUrl : strategies) {
                ImageLoader.getInstance().loadImage(this, imgUrl);
            }
        }

        closeView.setOnClickListener(new CloseClickListener(this));
        goReadView.setOnClickListener(new GoReadClickListener(this));

        // Supplies the touch-slop threshold used by the swipe detection.
        viewConfig = ViewConfiguration.get(this);

        // First status check; onRestart repeats it each time the user comes back to this screen.
        requestReadCheck();
    }

    /**
     * Sends logId and historyReadTimes to the server's read check and updates the texts and state
     * from the answer. Any open read dialog is closed first. Nothing is sent once the reward has
     * been granted.
     */
    public final void requestReadCheck() {
        if (!rewardGranted) {//已完成阅读时不刷新
            if (readDialog != null && readDialog.isShowing()) {
                readDialog.dismiss();
                readDialog = null;
            }
            // 阅读状态校验
            AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
            HashMap<String, Object> params = new HashMap<>();
            params.put("logId", adDetail.logId);
            params.put("historyReadTimes", historyReadTimes);
            apiClient.service.checkRead(apiClient.buildParams(params)).enqueue(new ResultCallback<ReadCheckResult>() {
                @Override
                public void onResult(ReadCheckResult result) {
                    // Server wording is copied into advertRead, so the guide and failure screens
                    // launched later with extra_advert_read show the latest texts.
                    adDetail.advertRead.setRequireContent(result.getRequireContent());
                    adDetail.advertRead.setRequireContentHighlights(result.getRequireContentHighlights());
                    adDetail.advertRead.setRequireButton(result.getRequireButton());
                    adDetail.advertRead.setStrategyButton(result.getStrategyButton());
                    adDetail.advertRead.setRetentionTip(result.getRetentionTip());
                    adDetail.advertRead.setRetentionTipHighlights(result.getRetentionTipHighlights());
                    adDetail.advertRead.setRetentionButton(result.getRetentionButton());

                    // Completed: hides the reward tag, reports the verified reward to the listener
                    // with openLogId turned into a String, and shows the completion dialog at most
                    // once, counting down tipsSecond.
                    if (result.isResult()) {
                        int tipsSecond = result.getTipsSecond();
                        rewardTagView.setVisibility(View.INVISIBLE);
                        Object lock = VoiceAdManager.LOCK;
                        VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
                        if (listener != null) {
                            rewardGranted = true;
                            String openLogId = "" + adDetail.openLogId;
                            listener.onRewardVerify(openLogId, adDetail.icpmOne, 1, adDetail.isMultipleReward());
                        }
                        EventTracker.track("read_paper_complete_monitor");
                        if (!rewardDialogShown) {
                            rewardDialogShown = true;
                            String rewardInfo = adReward.getRewardInfo();
                            CompleteRewardDialog dialog = new CompleteRewardDialog(SpeechVoiceReadPaperLandingActivity.this);
                            dialog.rewardInfoView.setText(rewardInfo);
                            dialog.titleView.setText("\u606d\u559c\u5b8c\u6210\u9605\u8bfb");
                            dialog.buttonView.setText("\u83b7\u5f97\u9605\u8bfb\u5956\u52b1");
                            dialog.show();
                            dialog.startCountdown(tipsSecond);
                        }
                    } else if (readState == 1 || (historyReadTimes != result.getTotalReadTimes())) {
                        // Opens the failure screen in display mode 2 under request code 6568; a
                        // RESULT_OK from it resubmits the read through onActivityResult.
                        if (result.getIsShowFailureDialog() == 1) {
                            AdvertRead advertRead = adDetail.advertRead;
                            EventTracker.track("read_paper_not_done_view");
                            Intent intent = new Intent(SpeechVoiceReadPaperLandingActivity.this, SpeechVoiceReadPaperGuideFailureActivity.class);
                            intent.putExtra("extra_advert_read", advertRead);
                            intent.putExtra("extra_display_mode", 2);
                            startActivityForResult(intent, 6568);
                        } else {
                            try {
                                String toastMsg = result.getToastMsg();
                                String toastHighlight = result.getToastHighlight();
                                SpannableStringBuilder span = new SpannableStringBuilder();
                                // Colors the highlight inside the toast message. Example: message
                                // "abc de" with highlight "de" gives startIndex 4 and colors 4 to
                                // 6. If the highlight is absent, indexOf gives -1, setSpan throws,
                                // and the catch falls back to the plain message.
                                if (!TextUtils.isEmpty(toastHighlight)) {
                                    try {
                                        span.append(toastMsg);
                                        //获取目标字符串在原字符串中的开始位置
                                        int startIndex = toastMsg.indexOf(toastHighlight);
                                        //设置字体颜色
                                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1717")), startIndex, startIndex + toastHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Throwable throwable) {
                                        span.clear();
                                        span.append(toastMsg);
                                    }
                                } else {
                                    span.append(toastMsg);
                                }
                                ToastUtil.show(span);
                            } catch (Throwable throwable) {
                                ToastUtil.show(result.getToastMsg());
                            }
                        }
                    }
                    // Stored after every answer, so the next check compares the server total
                    // against this value.
                    historyReadTimes = result.getTotalReadTimes();

                    try {
                        conditionView.setText(CountdownLabel.highlight(result.getRequireContent(),
                                result.getRequireContentHighlights(), "#FFFF1717",
                                getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_18)));
                    } catch (Throwable throwable) {
                        conditionView.setText(result.getRequireContent());
                    }
                    goReadView.setText(result.getRequireButton());
                    // Every answer moves the state to 2, so a later check gives feedback again
                    // only after a new go-read tap or a change in the server total.
                    readState = 2;
                }
            });
            readPending = false;
        }
    }

    /**
     * Marks reading as started and tells the server that go-read was pressed; GoReadCallback
     * handles the answer. readState becomes 1 even when the method returns early, and since it was
     * just set to 1, isClickGoReadBtn is sent as 1.
     */
    public final void submitGoRead() {
        readState = 1;
        readPending = false;
        readPending = true;
        if (isFinishing() || rewardGranted) return;//完成阅读就不重复发接口了

        dismissDialog();
        AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", adDetail.logId);
        params.put("isClickGoReadBtn", readState == 1 ? 1 : 0);
        apiClient.service.submitRead(apiClient.buildParams(params)).enqueue(new GoReadCallback(this));
    }

    /**
     * Watches for an upward swipe that starts outside a list that can still scroll, and opens the
     * guide screen when it sees one; all events still reach the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeLayout.getVisibility() != View.VISIBLE) {
            //隐藏时不向子视图分发
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //指导页已打开时不再判断
            if (guideOpened) {
                return super.dispatchTouchEvent(event);
            }

            // Distances are measured from the ACTION_DOWN point, not from the previous MOVE.
            float slideY = Math.abs(downY - event.getY());
            float slideX = Math.abs(downX - event.getX());
            if (slideY > viewConfig.getScaledTouchSlop() || slideX > viewConfig.getScaledTouchSlop()) {
                //判断touch事件是否落在recyclerView内
                boolean isInRequireListRegion = touchRequireListRegion(requireList, event.getX(), event.getY());
                //列表可以上下滑动
                boolean canScrollVertically = isInRequireListRegion && requireList.canScrollVertically(1);
                // 纵向滑动距离大于横向滑动距离
                boolean isVerticalSlide = slideY > slideX;
                // 手指向上滑动
                boolean isTouchUp = event.getY() < downY;
                // 判断条件
                if (isVerticalSlide && isTouchUp && !canScrollVertically
                        && slideY > viewConfig.getScaledTouchSlop() * 2) {
                    // Opening the guide resets the read state to not read.
                    readState = 0;
                    AdvertRead advertRead = adDetail.advertRead;
                    Intent intent = new Intent(this, SpeechVoiceReadPaperGuideActivity.class);
                    intent.putExtra("extra_advert_read", advertRead);
                    startActivity(intent);
                    overridePendingTransition(R.anim.xlx_voice_in_from_down, R.anim.xlx_voice_out_to_up);
                    guideOpened = true;
                }
            } else {
                // 未超过滑动阈值时不更新起点
                return super.dispatchTouchEvent(event);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            guideOpened = false;
        }

        // The reference point is set on ACTION_DOWN only, so the doubled-slop test above measures
        // the distance since the gesture started.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    //touch事件是否落在recyclerView内
    private boolean touchRequireListRegion(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the read state and the reward cache map, which onCreate restores.
        outState.putInt("STATE_START_EXPERIENCE", readState);
        outState.putSerializable("STATE_REWARD_MAP", RewardCache.rewardCache);
        super.onSaveInstanceState(outState);
    }

    /**
     * Resets the reward label to a count of 0, hides the go-read guide and swipe layout, and shows
     * the reward dialog. The end listener is attached to rewardProgressView before the 2-second
     * delayed step is posted, so it is already in place when the fly animation ends and hands over
     * to the count-up.
     */
    public final RewardInfoDialog showRewardDialog(final TextView rewardView, AdReward adReward) {
        setRewardText("0");
        goReadGuideView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.GONE);

        RewardInfoDialog dialog = new RewardInfoDialog(SpeechVoiceReadPaperLandingActivity.this);
        dialog.titleImage.setImageResource(R.drawable.xlx_voice_landing_read_reward_title);
        String rewardInfo = adReward.getRewardInfo();
        dialog.rewardText.setText(rewardInfo);
        rewardProgressView.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playRewardAnimation();
            }
        });
        // Posted through mainHandler, so onDestroy cancels it if the activity goes away within the
        // 2 seconds.
        mainHandler.postDelayed(() -> applyRewardAndDismiss(dialog, rewardView), 2000L);
        dialog.show();
        return dialog;
    }

    private void applyRewardAndDismiss(RewardInfoDialog dialog, TextView rewardView) {
        rewardProgressView.playFlyAnimation(dialog.context, rewardView);
        dialog.dismiss();
    }

    /**
     * Counts the label from 0 up to the reward amount over 800 ms, then starts the card slide-in.
     * The end listener is added after start(), and it still fires because the end comes on a later
     * frame of the main thread.
     */
    public final void playRewardAnimation() {
        float rewardCount = adReward.getRewardCount();
        boolean isWholeNumber = FormatUtils.isWholeNumber(rewardCount);
        ValueAnimator va = ValueAnimator.ofFloat(0.0F, rewardCount);
        va.setDuration(800L);
        va.addUpdateListener(animation -> updateRewardText(isWholeNumber, animation));
        va.start();

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startSlideAnimation();
            }
        });
    }

    /**
     * The animated float is parsed through its string form. Whole-number rewards show only the
     * integer part (for example, 4.7 during a count to 10 shows "4"); other rewards are formatted
     * by FormatUtils.formatReward.
     */
    private void updateRewardText(boolean isWholeNumber, ValueAnimator animation) {
        BigDecimal bigDecimal = new BigDecimal(animation.getAnimatedValue().toString());
        setRewardText(isWholeNumber ? String.valueOf(bigDecimal.intValue()) : FormatUtils.formatReward(Float.valueOf(bigDecimal.floatValue())));
    }

    public final void setRewardText(String rewardCount) {
        // For example, a count of "5" gives "+5" followed by rewardName.
        rewardView.setText("+" + rewardCount + rewardName);
    }

    /**
     * Slides the center card in from the left; SlideInAnimationListener handles what follows.
     */
    private void startSlideAnimation() {
        Animation slideAnimation = AnimationUtils.loadAnimation(SpeechVoiceReadPaperLandingActivity.this, R.anim.xlx_voice_view_slide_in_left);
        slideAnimation.setAnimationListener(new SlideInAnimationListener(this));
        centerCard.startAnimation(slideAnimation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6568 is the request code of the failure screen opened by the read check.
        if (requestCode == 6568) {
            if (resultCode == RESULT_OK) {
                submitGoRead();
            }
        }
    }

    /**
     * Left empty and never calls super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-checks the read status each time the user returns from another screen, such as the
        // guide or the reading page.
        requestReadCheck();
    }

    @Override
    public void onDestroy() {
        // Drops the pending intro-dialog step so it cannot run after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
