/*
 * Shows one operations popup for a screen position given as type, chosen by the static showDialog
 * from the list held by AppHomePromptHelper. The popup is the first whose show_pos matches and
 * which passes isShow. It displays either a plain image or a Lottie animation. Each display writes
 * a timestamp or date to preferences under a key built from a 520, 521 or 522 prefix, the position
 * and the popup id, and isShow reads that key back to throttle repeats. A tap, or a five-second
 * timer when auto-jump is set, runs the shared runnable, which navigates once and dismisses.
 * dismiss cancels that timer and reports a close event.
 */
package cn.callerio.news.ui.homearticle.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.basic.base.BaseDialog;
import cn.callerio.news.basic.imageload.ImageLoaderHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.helper.CtHelper;
import cn.callerio.news.model.HomePopup;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam;
import cn.callerio.news.third.glide.ActionImageTarget;
import cn.callerio.news.ui.splash.helper.AppHomePromptHelper;
import cn.callerio.news.utils.old.YouthDateUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;

public class HomePromptDialog extends BaseDialog implements DialogInterceptor {

    public static final int HOME = 1;
    public static final int MINE = 2;
    public static final int VIDEO = 3;
    public static final int TASK = 4;

    /**
     * Starts at 0, which matches none of the position constants; the type constructor sets it, and
     * it is used both as the lookup position and inside the preference keys.
     */
    private int mType = 0;

    @Override
    public boolean handleRequest() {
        // Runs the static lookup and shows a new dialog instead of this instance; it reports the
        // request as handled even when no popup matched.
        showDialog(getActivity(), mType);
        return true;
    }


    private Disposable mDisposable = null;
    private long time;
    private HomePopup mHomePopup = null;
    /**
     * Ensures navigation happens at most once, even if a tap and the auto-jump timer both run the
     * runnable.
     */
    private boolean isNav = false;


    /**
     * Inflates the layout and wires the click listeners here, so the views exist before
     * showHomeDialog looks them up.
     */
    public HomePromptDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(R.layout.dialog_first_prompt);
        initListener();
    }

    public HomePromptDialog(int type, Activity context) {
        this(context, R.style.dialog_Theme);
        mType = type;
    }


    /**
     * 显示第一个符合位置和展示条件的弹窗
     */
    public static void showDialog(Activity context, int type) {
        if (!MyApp.isLogin()) {
            return;
        }
        if (AppHomePromptHelper.getHomePopupList() == null || AppHomePromptHelper.getHomePopupList().size() <= 0) {
            return;
        }
        if (StaticVariable.isShowJiliVideoRewardDialog) {
            //正在显示激励弹窗，阻断显示其他弹窗
            return;
        }
        // The first matching popup wins, so list order sets priority and at most one dialog is
        // shown per call.
        for (HomePopup popup : AppHomePromptHelper.getHomePopupList()) {
            // Because of the && short-circuit, isShow runs only for popups at this position; this
            // matters because isShow can mark a start-show popup as used.
            if (popup != null && popup.show_pos == type && isShow(popup)) {
                new HomePromptDialog(type, context).showHomeDialog(popup);
                return;
            }
        }
    }

    /**
     * Shared by both content taps and the delayed auto-jump; if it already navigated or has no
     * popup, it only dismisses.
     */
    private Runnable runnable = () -> {
        if (!isNav && mHomePopup != null) {
            isNav = true;
            if (mHomePopup.action != null) {
                NavHelper.nav(getActivity(), mHomePopup.action);
            } else {
                // Without an action, it falls back to opening the popup's url as a web page titled
                // with the popup title.
                NavInfo info = NavInfo.getWapInfo(mHomePopup.url, mHomePopup.title, "");
                NavHelper.nav(getActivity(), info);
            }
            SensorsUtils.track(new SensorPopWindowElementClickParam(CtHelper.parseInt(mHomePopup.id), "operation_pop", "jump_link_button", mHomePopup.title, "", ""));
            dismiss();
        } else {
            dismiss();
        }
    };

    /**
     * Returns without showing anything when the popup has no image, so a popup without an image
     * never appears.
     */
    private void showHomeDialog(HomePopup mHomePopup) {
        if (mHomePopup == null || mHomePopup.image == null) {
            return;
        }
        this.mHomePopup = mHomePopup;
        ImageView mIvImage = findViewById(R.id.iv_activity);
        LottieAnimationView mIvLottie = findViewById(R.id.iv_activity_lottie);
        View cstImg = findViewById(R.id.cst_img);
        View cstLottie = findViewById(R.id.cst_lottie);
        // The check looks for the text anywhere in the URL, e.g. "anim.json" goes to the Lottie
        // view and "banner.png" goes to the image view.
        if (mHomePopup.image.contains(".zip")
                || mHomePopup.image.contains(".json")) {
            cstImg.setVisibility(View.GONE);
            cstLottie.setVisibility(View.VISIBLE);
            mIvLottie.setAnimationFromUrl(mHomePopup.image);
            mIvLottie.playAnimation();
            mIvLottie.loop(mHomePopup.isLottieLoop());
        } else {
            cstImg.setVisibility(View.VISIBLE);
            cstLottie.setVisibility(View.GONE);
            ImageLoaderHelper.get().load(mIvImage, mHomePopup.image, R.drawable.transparent_bg, new ActionImageTarget(mIvImage));
        }
        // mHomePopup is set before this call so the show() override can record the display.
        show();
        // Only when is_auto_jump is 1 does the runnable get scheduled after 5000 ms; dismiss
        // removes it if the user closes first.
        if (mHomePopup.is_auto_jump == 1) {
            RunUtils.runByMainThreadDelayed(runnable, 5000);
        }
    }

    private void initListener() {
        findViewById(R.id.iv_activity).setOnClickListener((View v) -> {
            runnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.iv_activity_lottie).setOnClickListener((View v) -> {
            runnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 关闭
        findViewById(R.id.iv_close).setOnClickListener((View v) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 动画弹窗关闭
        findViewById(R.id.iv_close_lottie).setOnClickListener((View v) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void show() {
        super.show();
        if (mHomePopup != null) {
            // This record is written again in onAttachedToWindow, so the stored value ends up with
            // the later time.
            String pId = mHomePopup.getId(mType);
            savaShowData(pId);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHomePopup != null) {
            String pId = mHomePopup.getId(mType);
            savaShowData(pId);
            // Reports an exposure event using the id and name the popup gives for this position.
            SensorsUtils.track(new SensorPopWindowParam(CtHelper.parseInt(pId), "operation_pop", mHomePopup.title, "3", mHomePopup.getName(mType), "", ""));
        }
    }

    /**
     * The display rule picks the key prefix and unit: 521 stores seconds, 520 stores today's date
     * string and 522 stores milliseconds, matching how isShow reads each one.
     */
    private void savaShowData(String pId) {
        if (mHomePopup.is30DayShow()) {
            // Example: mType 1 and id "12" give the key "521_1_12". mType equals show_pos because
            // showDialog only opens popups whose show_pos equals the type, so isShow reads the
            // same key.
            PrefernceUtils.setLong(String.format("521_%s_%s", mType, pId), System.currentTimeMillis() / 1000);
        } else if (mHomePopup.isEveryDayShow()) {
            PrefernceUtils.setString(String.format("520_%s_%s", mType, pId), YouthDateUtils.getTodayDate());
        } else if (mHomePopup.isSwitchTabShow()) {
            PrefernceUtils.setLong(String.format("522_%s_%s", mType, pId), System.currentTimeMillis());
        }
    }

    @Override
    public void dismiss() {
        // Removes a pending auto-jump so it cannot navigate after the dialog has closed.
        RunUtils.removeByMainThread(runnable);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mHomePopup != null) {
            // The close event is tracked on every dismiss, including the one that follows
            // navigation.
            SensorsUtils.track(new SensorPopWindowElementClickParam(CtHelper.parseInt(mHomePopup.id), "operation_pop", "close_icon", "关闭", "", ""));
        }
        super.dismiss();
    }

    public static boolean isShow(HomePopup popup) {
        if (popup == null) {
            return false;
        }
        String pId = popup.getId(popup.show_pos);
        // -100 marks a start-show popup that has already passed once, so it is shown only once
        // while this popup object is kept in the list.
        if (popup.pop_type == -100) {
            return false;
        } else if (popup.isStartShow()) {
            popup.pop_type = -100;
            return true;
        } else if (popup.isEveryDayShow()) {
            String keyDay = String.format("520_%s_%s", popup.show_pos, pId);
            String day = PrefernceUtils.getString(keyDay, "");
            // Shows unless the stored date is today; a popup never recorded reads as empty, which
            // is not equal to today's date, so it shows.
            return !day.equals(YouthDateUtils.getTodayDate());
        } else if (popup.is30DayShow()) {
            String key30Day = String.format("521_%s_%s", popup.show_pos, pId);
            // 2592000 is 30 × 86400 seconds; e.g. a popup last shown 31 days ago gives 2678400 >
            // 2592000, so it shows again.
            long lastday30 = PrefernceUtils.getLong(key30Day);
            // 30 天（秒）
            return (System.currentTimeMillis() / 1000 - lastday30) > 2592000L;
        }

        // Default gap rule: elapsed milliseconds divided by 1000 are compared with gap_time in
        // seconds; e.g. gap_time 3600 and a popup shown 30 minutes ago gives 1800, so it stays
        // hidden.
        String key = String.format("522_%s_%s", popup.show_pos, pId);
        long last = PrefernceUtils.getLong(key);
        return (System.currentTimeMillis() - last) / 1000 > popup.gap_time;
    }
}
