/*
 * Debug screen of buttons that each run one developer action. The actions are: clear history,
 * override the user id, open a typed URL in one of several web views, mark the device for crash
 * reporting, reset to a new user, and clear clock packet data. Every click listener ends with
 * SensorsDataAutoTrackHelper.trackViewOnClick, and every dialog confirm ends with trackDialog.
 * This keeps clicks tracked whether or not the action runs. The title is set in onActivityCreated
 * from a resource.
 */
package cn.callerio.news.ui.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.base.TitleBarFragment;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.ZQNetUtils;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.webview.WebViewAdFragment;
import cn.callerio.news.service.webview.WebViewX5AdFragment;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.zqgame.WebActivity;
import cn.callerio.news.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

public class DebugOtherFragment extends TitleBarFragment {
    @Override
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_other, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On success it shows a completion toast. On failure it prints the stack trace. A toast
        // appears only when the error is a YouthResponseException with a non-empty message, so any
        // other error is silent to the user.
        view.findViewById(R.id.tv_clear_history).setOnClickListener(v -> {
            Disposable disposable = ApiService.Companion.getInstance().clearHistory().subscribe(model -> {
                ToastUtils.toast(R.string.clear_history_complete);
            }, e -> {
                if (e != null) {
                    e.printStackTrace();
                }
                if (e instanceof YouthResponseException) {
                    YouthResponseException exception = (YouthResponseException) e;
                    if (!TextUtils.isEmpty(exception.getMessage())) {
                        ToastUtils.toast(exception.getMessage());
                    }
                }
            });
            // The subscription is added to the fragment's composite disposable. This is the only
            // request on this screen kept in it.
            getCompositeDisposable().add(disposable);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The button is hidden outside debug builds. The click handler checks isDebug again, so a
        // stray click still gets tracked but does nothing.
        view.findViewById(R.id.tv_user_id).setVisibility(MyApp.isDebug() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_user_id).setOnClickListener(v -> {
            if (!MyApp.isDebug()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            // Numeric input only. Empty text is ignored. Otherwise the typed string becomes uid on
            // the current user object, which is then passed to updateUser.
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("设置用户ID").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String userid = et.getText().toString();
                if (!TextUtils.isEmpty(userid)) {
                    UserInfo user = MyApp.getUser();
                    user.uid = userid;
                    ZqModel.getLoginModel().updateUser(user);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Every URL button follows the same pattern. It shows a dialog with a text field. Cancel
        // does nothing. Confirm with non-empty text opens that URL in a specific page, passed
        // under the "url" bundle key.
        view.findViewById(R.id.tv_web).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("带交互的WebView").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wbUrl);
                    MoreActivity.toActivity(getActivity(), X5WebViewFragment.class, bundle);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_web_normal).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("不带交互的WebView").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wbUrl);
                    MoreActivity.toActivity(getActivity(), WebViewAdFragment.class, bundle);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

            });
            builder.show();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The mini-game page is opened through WebActivity.toWeb with the flag true, not through
        // MoreActivity.
        view.findViewById(R.id.tv_web_game).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("小游戏的WebView").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    WebActivity.toWeb(getActivity(), wbUrl, true);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.tv_web_normal_auto).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("自动判断webview").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    // This picks the target by URL. URLs that ZQNetUtils.isYouthUrl accepts go to
                    // NavHelper.toWeb, and all others open in WebViewAdFragment. For example, an
                    // outside address goes the WebViewAdFragment route.
                    if (ZQNetUtils.isYouthUrl(wbUrl)) {
                        NavHelper.toWeb(getActivity(), wbUrl);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", wbUrl);
                        MoreActivity.toActivity(getActivity(), WebViewAdFragment.class, bundle);
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.tv_x5web_normal).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("x5 的WebView").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wbUrl);
                    MoreActivity.toActivity(getActivity(), WebViewX5AdFragment.class, bundle);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.tv_web_normal_progress).setOnClickListener(v -> {
            final EditText et = new EditText(getActivity());
            et.setFocusable(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("新进程WebView").setView(et)
                    .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                String wbUrl = et.getText().toString();
                if (!TextUtils.isEmpty(wbUrl)) {
                    // 未带协议头时补上 http://
                    if (!wbUrl.startsWith("http://") && !wbUrl.startsWith("https://")) {
                        wbUrl = "http://" + wbUrl;
                    }
                    DebugWebViewActivity.Companion.newIntent(getActivity(), wbUrl);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.tv_dev_user).setOnClickListener(v -> {
            // Marks this device as a development device for Bugly crash reporting. The toast
            // confirms this right away, because the call returns nothing to wait on.
            CrashReport.setIsDevelopmentDevice(MyApp.getAppContext(), true);
            ToastUtils.toast("设置完成");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        view.findViewById(R.id.tv_new_user).setOnClickListener(v -> {
            // On success it toasts first. If the fragment is still attached, it sets RESULT_OK on
            // the host activity and finishes it. It calls logout last, whether or not an activity
            // was attached. Failures are only logged.
            ApiService.Companion.getInstance().newUser().subscribe(result -> {
                ToastUtils.toast("处理为新用户成功");
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                ZqModel.getLoginModel().logout();
            }, e -> {
                YouthLogger.e("DebugOtherFragment", "处理为新用户失败: " + e.getMessage());
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.tv_clear_clock_packet_data).setOnClickListener(v -> {
            // These two buttons differ only in the argument: 0 here, 1 in the next. Both run
            // through the io_main transformer before subscribing, and both print errors without
            // telling the user.
            ApiService.getInstance().clearClockPacketData(0)
                    .compose(RxSchedulers.io_main())
                    .subscribe(result -> {
                        ToastUtils.showToast("已清理");
                    }, Throwable::printStackTrace);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_clear_clock_packet_all_data).setOnClickListener(v -> {
            ApiService.getInstance().clearClockPacketData(1)
                    .compose(RxSchedulers.io_main())
                    .subscribe(result -> {
                        ToastUtils.showToast("已清理");
                    }, Throwable::printStackTrace);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.debug_info);
    }
}
