/*
 * Shows one URL in a system web view hosted by MoreActivity, with a title bar, a top progress bar
 * and a tap-to-retry error layer. The start methods put this class name and a Bundle holding "url"
 * (and optionally a title) into the Intent, and onActivityCreated reads the same keys from its
 * arguments. It closes at once on an empty url; otherwise it builds the views and then the web
 * view. Page titles, load progress and scroll position drive the title bar, the progress bar and a
 * one-time report when the page is read to the end. Back steps through web history before closing,
 * and the web view is destroyed with the fragment's view.
 */
package cn.callerio.news.service.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.databinding.FragmentWebviewPureBinding;
import cn.callerio.news.listener.OperatListener;
import cn.callerio.news.network.URLConfig;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.point.sensors.bean.base.SensorWapReportParam;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.PromptUtils;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.WebViewUtils;
import cn.callerio.news.view.webview.game.IFileChooserParams;
import cn.callerio.news.view.webview.game.IJsResult;
import cn.callerio.news.view.webview.game.IValueCallback;
import cn.callerio.news.view.webview.game.IWebChromeClient;
import cn.callerio.news.view.webview.game.IWebView;
import cn.callerio.news.view.webview.game.IWebViewClient;
import cn.callerio.news.view.webview.game.SystemWebView;
import cn.callerio.news.view.webview.game.WebResourceResponseProxy;
import cn.callerio.news.view.webview.game.WebViewFactory;
import cn.callerio.news.view.webview.jsbridge.OnScrollChangedCallback;

import com.component.common.base.BaseFragment;

/**
 * 纯净展示无广告
 */
public class WebViewPureFragment extends BaseFragment implements OperatListener {


    /**
     * Intent extra key under which the fragment class name is passed to MoreActivity.
     */
    public static final String CLASS_TAG = "class";
    public static final String TAG = "WebViewAdFragment";

    /**
     * Set in onCreateView; every other method reaches its views through it, so they must run after
     * inflation.
     */
    private FragmentWebviewPureBinding binding;

    private String mTitle;
    private String mUrl;
    /**
     * Created only in initWebView and null before that or when the url was empty, which is why
     * onBack, onDestroyView and the network dialog check it.
     */
    private SystemWebView mWebView;
    /**
     * Offline checks and retries increase it; checkNetWorkUI shows the network error dialog only
     * once it is above zero, so the first failed check shows just the error layer.
     */
    private int netErrorCount = 0;
    /**
     * Raw progress from the last onProgressChanged, before the +10 display offset is added.
     */
    private int currentnewProgress = 0;
    /**
     * Ensures reportPageFinish runs at most once per fragment instance, however often the page is
     * scrolled near its end.
     */
    private boolean isReported = false;


    /**
     * The title and "url" keys written here are the ones onActivityCreated reads back from
     * getArguments.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra(CLASS_TAG, WebViewPureFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(AppCons.WEBVIEW_TITLE, title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Like the other start but without a title, so the bar keeps its layout text until a page
     * title arrives.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra(CLASS_TAG, WebViewPureFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public WebViewPureFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewPureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUrl = getArguments().getString("url");
        mTitle = getArguments().getString(AppCons.WEBVIEW_TITLE);
        // An empty or missing url closes the screen before any web view exists, so mWebView stays
        // null.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        // initViews runs first so the progress bar is visible before initWebView can start the
        // first load.
        initViews();
        initWebView();
    }

    private void initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            binding.tvTitle.setText(mTitle);
        }
        //初始化进度条
        binding.redpackProgress.setVisibility(View.VISIBLE);

        // The retry tap reloads only when the network is up, but the counter rises either way, so
        // a later offline check also shows the dialog.
        binding.flContentError.setOnClickListener(v -> {
            if (YouthNetworkUtils.isAvailable()) {
                mWebView.loadUrl(mUrl);
            } else {
                ToastUtils.toast(getString(R.string.network_error_msg));
            }
            netErrorCount++;
        });

        binding.ivBack.setOnClickListener(v -> {
            onBack();
        });
    }
    
    private void initWebView() {
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        WebViewFactory webViewFactory = new WebViewFactory(getActivity());
        mWebView = webViewFactory.getSystemWebView();
        // Added at index 0, ahead of any children the layout already placed in the container.
        binding.webContainer.addView(mWebView.getInternalWebView(), 0, webLayoutParams);
        WebViewUtils.initWebViewSettings(mWebView, true);
        mWebView.setWebViewClient(new IWebViewClient() {
            @Override
            public void onPageStarted(IWebView view, String url, Bitmap favicon) {
                // Each page start resets the bar to empty and fully opaque, undoing an earlier
                // fade from hideProgressBar.
                binding.redpackProgress.setProgress(0);
                binding.redpackProgress.setAlpha(1f);
            }

            @Override
            public boolean shouldOverrideUrlLoading(IWebView view, String url) {
                //这里最好是做成白名单，只有白名单内的地址才能进入或拦截跳转。
                mWebView.loadUrl(url);
                // Returning true after loading the url itself keeps every navigation inside this
                // web view.
                return true;
            }

            @Override
            public void onPageFinished(IWebView view, String url) {
                String title = view.getTitle();
                // Titles starting with "http" are skipped so a URL never replaces the bar text;
                // the rest are cut by layoutTitle.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    binding.tvTitle.setText(layoutTitle(title));
                }
            }

            @Override
            public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public WebResourceResponseProxy shouldInterceptRequest(IWebView view, String url) {
                return null;
            }
        });
        mWebView.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            // The check below compares content height times scale with the visible bottom edge:
            // 2000 px content at scale 1.5 is 3000, and a 1000 px view scrolled to 1750 leaves
            // 250, within 300, so it counts as the bottom.
            @Override
            public void onScroll(int l, int t) {
                // 距离底部300以内即视为已滑动到底部
                if (((mWebView.getContentHeight() * mWebView.getScale()) - (mWebView.getHeight() + mWebView
                        .getScrollY())) <= 300) {
                    YouthLogger.d("WebViewPureFragment", "WebView滑动到了底端----");
                    // Only the first time the bottom is reached sends the report for mUrl.
                    if (!isReported) {
                        isReported = true;
                        reportPageFinish(mUrl);
                    }
                }
            }
        });
        mWebView.setWebChromeClient(new IWebChromeClient() {
            @Override
            public void onReceivedTitle(IWebView view, String title) {
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    binding.tvTitle.setText(layoutTitle(title));
                }
            }

            @Override
            public void onProgressChanged(IWebView view, int newProgress) {
                // The bar is drawn 10 points ahead of the raw value so it shows movement as soon
                // as loading begins.
                currentnewProgress = newProgress;
                newProgress = newProgress + 10;
                if ((newProgress) < 10) {
                    showProgressBar();
                }
                // Shifted 90 means raw 80, so the fade starts before the page reports 100; raw 85
                // draws 95 and fades.
                if (newProgress >= 90) {
                    hideProgressBar();
                }
                binding.redpackProgress.setProgress(newProgress);
                // Above raw 80 the error layer is hidden, as after a successful retry.
                if (currentnewProgress > 80) {
                    binding.flContentError.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(IWebView webView, IValueCallback<Uri[]> filePathCallback, IFileChooserParams fileChooserParams) {

                // Returning false here and in onCreateWindow leaves file choosing and new windows
                // unhandled by this fragment.
                return false;
            }

            @Override
            public boolean onCreateWindow(IWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return false;
            }

            @Override
            public boolean onJsConfirm(IWebView view, String url, String message, final IJsResult result) {
                // OK maps to confirm, while Cancel and dismissing the dialog map to cancel;
                // returning true reports that this fragment shows the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("Confirm");
                dialog.setMessage(message);
                dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
                    result.confirm();
                });
                dialog.setNegativeButton(android.R.string.cancel, (d, which) -> {
                    result.cancel();
                });
                dialog.setOnCancelListener(d -> result.cancel());
                dialog.create().show();
                return true;
            }

            @Override
            public boolean onJsAlert(IWebView view, String url, String message, final IJsResult result) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("Alert");
                dialog.setMessage(message);
                dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
                    result.confirm();
                });
                // Not cancelable, so OK is the only way out and result.confirm is the answer the
                // page receives.
                dialog.setCancelable(false);
                dialog.create().show();
                return true;
            }
        });


        // The first load starts only when online; otherwise checkNetWorkUI shows the error layer
        // and the user retries by tapping it.
        if (checkNetWorkUI()) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Picks a page name by exact match of url against URLConfig constants and two fixed pages,
     * leaving it empty for any other url, which is still tracked. The read report goes out only
     * after LauncherHelper says the agreement was accepted, and subscribe() with no handlers
     * ignores its result. url must be non-null, which onActivityCreated ensures.
     */
    private static void reportPageFinish(String url) {
        String pageName = "";
        if (url.equals(URLConfig.YIN_SE) || url.equals(URLConfig.YIN_SE_SIMPLE)) {
            pageName = "隐私政策页";
        } else if (url.equals(URLConfig.USER_PROTOCOL)) {
            pageName = "用户协议页";
        } else if (url.equals("https://news.example/h5/staticPage/about/infoSharing.html")) {
            pageName = "第三方信息共享清单页";
        } else if (url.equals("https://news.example/h5/staticPage/about/infoGather.html")) {
            pageName = "个人信息收集清单页";
        }
        SensorWapReportParam reportParam = new SensorWapReportParam(pageName);
        reportParam.track();

        if (LauncherHelper.isPassUserAgreement()) {
            ApiService.getInstance()
                    .reportReadAgreement(pageName)
                    .subscribe();
        }
    }
    
    /**
     * 检测当前网络状态并进行UI切换处理
     *
     * @return true 有网络, false 没有网络
     */
    private boolean checkNetWorkUI() {
        // Online hides the error layer; offline shows it, and from the second offline check on
        // also opens a dialog whose button reloads if the network has returned.
        if (YouthNetworkUtils.isAvailable()) {
            binding.flContentError.setVisibility(View.GONE);
            return true;
        } else if (netErrorCount > 0) {
            PromptUtils.showNetWorkErrorDialog(getContext(), (dialog, which) -> {
                if (YouthNetworkUtils.isAvailable()) {
                    if (mWebView != null) {
                        mWebView.loadUrl(mUrl);
                    }
                }
                netErrorCount++;
            });
        }
        // Counts this offline check, so the next one opens the dialog.
        netErrorCount++;
        binding.flContentError.setVisibility(View.VISIBLE);
        return false;
    }

    //加载框的消失和显示-----------------------------------------
    private void showProgressBar() {
        binding.redpackProgress.setVisibility(View.VISIBLE);
        binding.redpackProgress.setProgress(0);
        binding.redpackProgress.setAlpha(1f);
    }

    private void hideProgressBar() {
        // Only alpha is animated, over 300 ms; the bar stays VISIBLE so onPageStarted or
        // showProgressBar can restore it by resetting alpha.
        ViewCompat.animate(binding.redpackProgress).alpha(0f).setDuration(300);
    }

    /**
     * Titles over 10 characters become their first 10 plus "...", so a 14-character title shows as
     * 13; shorter ones pass through unchanged.
     */
    private String layoutTitle(String title) {
        if (title.length() > 10) {
            title = title.substring(0, 10) + "...";
        }
        return title;
    }

    /**
     * Host operation code 5 is treated as back; other codes are ignored.
     */
    @Override
    public void onOperate(int operat, Bundle options) {
        // 5: 返回操作
        if (operat == 5) {
            onBack();
        }
    }

    /**
     * Steps back through web history while it has entries, and closes the screen only when none
     * remain or no web view was created.
     */
    private void onBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != mWebView) {
            // The web view is destroyed before super.onDestroyView, while the binding's container
            // still holds it.
            WebViewUtils.destroyWebView(mWebView);
        }
        super.onDestroyView();
    }
}
