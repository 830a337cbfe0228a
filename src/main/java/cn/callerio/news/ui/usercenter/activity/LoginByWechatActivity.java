/*
 * One-tap Wx login screen that uses AppConfigHelper flags (promote user, clean version, auto
 * agreement) to decide whether the agreement box starts ticked, which hint shows and what the
 * login button says. It then pulses the button and, after three seconds, shows an animated hand.
 * Tapping the button pauses background music, plays a sound and calls wxLogin on the shared
 * LoginModel, first showing WxLoginAgreementDialog when the box is unticked and auto agreement is
 * off. A LoginEvent received in onRegisterEvent closes the screen, opening the task center first
 * when the config asks for it.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.basic.event.LoginEvent;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.StringUtils;
import cn.callerio.news.databinding.ActivityLoginByWechatBinding;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.login.LoginModel;
import cn.callerio.news.musci.CustomMusicManager;
import cn.callerio.news.network.URLConfig;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.ISourceTypeSensorsTrackerListener;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.webview.WebViewPureFragment;
import cn.callerio.news.ui.homearticle.dialog.WxLoginAgreementDialog;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.AnimUtils;
import cn.callerio.news.utils.MediaPlayerHelper;
import cn.callerio.news.utils.YouthUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LoginByWechatActivity extends SwipeBackActivity implements ISourceTypeSensorsTrackerListener {

    /**
     * Intent extra keys; initData reads back only SCENE_ID and LOGIN_POSITION.
     */
    public static final String FROM = "LoginActivity.FROM";
    public static final String SCENE_ID = "scene_id";
    public static final String LOGIN_POSITION = "login_position";
    public static final String TAG = "LoginByWechatActivity";
    private ActivityLoginByWechatBinding binding;
    ValueAnimator buttonAnimation;//按钮放大缩小的动画
    ValueAnimator handAnimation;//小手动画
    /**
     * The empty defaults are overwritten by getStringExtra in initData whenever an intent exists,
     * which yields null for an absent extra; both values go to wxLogin.
     */
    private String mSceneId = "";
    private String mLoginPosition = "";

    /**
     * Posted 3000 ms after initData and removed on a button tap and in onDestroy; the isFinishing
     * check covers a run after finish but before destroy.
     */
    Runnable showHandRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            binding.homeDialogHand.setVisibility(View.VISIBLE);
            handAnimation = AnimUtils.showGuideHeadAnim(binding.homeDialogHand, 15, true);
        }
    };
    boolean isStopAnimation = false;

    /**
     * Packs from, scene id and login position into an intent for LoginByPhoneActivity and starts
     * it through YouthUtils.safeStartActivity.
     */
    public static void newIntent(Context context, String from, String sceneId, String loginPosition) {
        Intent intent = new Intent(context, LoginByPhoneActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(SCENE_ID, sceneId);
        intent.putExtra(LOGIN_POSITION, loginPosition);
        YouthUtils.safeStartActivity(context, intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginByWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData runs before the clean-version override below, so the clean prompt text wins.
        initData();
        //清爽版不显示收益
        if (AppConfigHelper.isCleanVersion()) {
            binding.tvPrompt.setText("看新闻 涨知识");
            binding.tvPromptNumLay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSceneId = intent.getStringExtra(SCENE_ID);
            mLoginPosition = intent.getStringExtra(LOGIN_POSITION);
        }

        // Promote users outside the clean version start ticked with the hint hidden. Everyone else
        // starts unticked, and the hint is hidden only when auto agreement is on.
        if (AppConfigHelper.getConfig().isPromoteUser() && !AppConfigHelper.isCleanVersion()) {
            binding.ivAgreement.setSelected(true);
            binding.llAgreementHint.setVisibility(View.GONE);
        } else {
            binding.ivAgreement.setSelected(false);
            if (!AppConfigHelper.isAutoLoginAgree()) {
                binding.llAgreementHint.setVisibility(View.VISIBLE);
            } else {
                binding.llAgreementHint.setVisibility(View.GONE);
            }
        }
        // Non-promote users with auto agreement get the agree-and-login text with the red icon;
        // every other combination gets the default text and icon, and the clean version then
        // overwrites the text.
        if (!AppConfigHelper.getConfig().isPromoteUser() && AppConfigHelper.isAutoLoginAgree()) {
            binding.loginButtonText.setText("同意登录 提现到微信");
            binding.loginButtonImage.setImageResource(R.drawable.icon_home_exit_red_wx);
        } else {
            binding.loginButtonText.setText("微信登录立即打款");
            binding.loginButtonImage.setImageResource(R.drawable.icon_video_feed_wx);
        }
        if (AppConfigHelper.isCleanVersion()) {
            binding.loginButtonText.setText("微信一键登录");
            binding.loginButtonHint.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(v -> {
            SensorsUtils.trackElementClickEvent("task_page_one_click_login_page", "one_click_login_close_button", "弹窗关闭");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvPhone.setText(StringUtils.fromHtml("已绑定手机？<font color=\"#5172B9\"><u>账号密码登录</u></font>"));
        binding.tvPhone.setOnClickListener(v -> {
            // Opens password login with request code 100.
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 100);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Set even in the clean version, where onCreate then hides its layout.
        binding.tvPromptNum.setText(AppConfigHelper.getConfig().getLogin_guide_profit());

        binding.ivAgreement.setOnClickListener(v -> {
            binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
            String bt;
            // Tracked as 1 when ticked and 2 when unticked; ticking hides the hint, and unticking
            // does not show it again.
            if (binding.ivAgreement.isSelected()) {
                binding.llAgreementHint.setVisibility(View.GONE);
                bt = "1";
            } else {
                bt = "2";
            }
            SensorsUtils.trackElementClickEvent("task_page_one_click_login_page", "one_click_login_privacy_button", "隐私勾选", bt);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAgreement1.setOnClickListener(v -> {
            // Toggles the box like the icon does, but neither hides the hint nor records the
            // privacy-tick event.
            binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAgreement2.setOnClickListener(v -> {
            WebViewPureFragment.start(this, URLConfig.USER_PROTOCOL);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAgreement4.setOnClickListener(v -> {
            WebViewPureFragment.start(getActivity(), "隐私政策", URLConfig.YIN_SE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAgreement5.setOnClickListener(v -> {
            NavHelper.toWeb(this, "https://policy.example/h5/staticPage/about/loginPolicy.html");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvButtonLay.setOnClickListener(v -> {
            // An already logged-in user just closes the screen.
            if (MyApp.isLogin()) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Cancels the hand if it has not appeared yet; a hand already showing keeps animating.
            binding.homeDialogHand.removeCallbacks(showHandRunnable);
            //停止音乐
            if (!AppConfigHelper.isCleanVersion()) {
                CustomMusicManager.instance().pause();
                //播放登录音效
                MediaPlayerHelper.instance().playRawResource(R.raw.login_voice_out);
            }

            SensorsUtils.trackElementClickEvent("task_page_one_click_login_page", "one_click_login_button", "一键登录");
            //是否同意协议
            if (AppConfigHelper.isAutoLoginAgree() || binding.ivAgreement.isSelected()) {
                toLogin();
            } else {
                WxLoginAgreementDialog.Companion.showDialog(this, () -> {
                    binding.ivAgreement.setSelected(true);
                    toLogin();
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Kept so that onDestroy can cancel it.
        buttonAnimation = AnimUtils.showGuideButtonAnim(binding.tvButtonLay);

        binding.homeDialogHand.postDelayed(showHandRunnable, 3000);
    }

    /**
     * 微信登录
     */
    private void toLogin() {
        // Passes the scene id and login position taken from the launching intent.
        ZqModel.getLoginModel().wxLogin(null, mSceneId, mLoginPosition, false);
    }

    @Override
    protected void onDestroy() {
        isStopAnimation = true;

        // Clears the home-login flag, defers ad initialisation and unregisters LoginModel before
        // tearing down.
        YouthSpUtils.INSTANCE.isShowHomeLogin().setValue(false);
        LauncherHelper.delayInitAd();
        ZqModel.unRegisterModel(LoginModel.class);
        super.onDestroy();
        if (buttonAnimation != null) {
            buttonAnimation.cancel();
            buttonAnimation = null;
            // The media player is released only inside this branch, that is, when the button
            // animation was created.
            CustomMusicManager.instance().releaseMediaPlayer();
        }
        if (handAnimation != null) {
            handAnimation.cancel();
            handAnimation = null;
        }
        // Drops the hand runnable if it is still pending.
        binding.homeDialogHand.removeCallbacks(showHandRunnable);
    }

    @Override
    protected void onRegisterEvent() {
        // The subscription is tied to the activity's lifecycle. A login event opens the task
        // center when auto_jump_task_center is 1, and closes the screen either way.
        RxStickyBus.getInstance().toObservable(getLifecycle(), LoginEvent.class, loginEvent -> {
            if (AppConfigHelper.getConfig().getAuto_jump_task_center() == 1) {
                NavHelper.gotoTaskCenter(this);
            }
            finish();
        });
    }

    @Override
    public String getSourceType() {
        // 1 for promote users, otherwise 0.
        return AppConfigHelper.getConfig().isPromoteUser() ? "1" : "0";
    }

    @Override
    public String getContentId() {
        return "";
    }

    @Override
    public String getSensorsPageName() {
        return "task_page_one_click_login_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "一键登录页";
    }
}
