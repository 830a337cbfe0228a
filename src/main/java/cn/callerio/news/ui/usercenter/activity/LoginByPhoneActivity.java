/*
 * Password login screen: the user types a phone number and a password, ticks the agreement box,
 * and the form is checked locally before it is sent to loginByPhone. As soon as the phone field
 * holds an 11-digit number matching the 1-plus-ten-digits pattern, checkPassword asks the server
 * whether it is registered and has a password, so problems show before submitting. The tv_login
 * click runs doLogin, which validates through checkLoginInfo, requires the agreement tick, and
 * then calls requestLogin. On success setUserInfo stores the user and closes the screen; refusals
 * arrive in onError and are handled by error code.
 */
package cn.callerio.news.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.callerio.news.R;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.databinding.ActivityLoginByPhoneBinding;
import cn.callerio.news.helper.CtHelper;
import cn.callerio.news.listener.SimpleTextWatcher;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.login.LoginModel;
import cn.callerio.news.network.Kind;
import cn.callerio.news.network.RetrofitException;
import cn.callerio.news.network.URLConfig;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.webview.WebViewPureFragment;
import cn.callerio.news.ui.homearticle.dialog.WxLoginAgreementDialog;
import cn.callerio.news.utils.AnimUtils;
import cn.callerio.news.utils.EncryptUtils;
import cn.callerio.news.utils.InputMethodUtils;
import cn.callerio.news.utils.SpaceFilter;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UiUtil;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.dialog.CustomDialog;
import cn.callerio.news.view.dialog.LogoutCancelDialog;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.component.common.core.control.anim.AnimationUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingBaseObserver;

public class LoginByPhoneActivity extends SwipeBackActivity implements IActivitySensorsTrackerListener {

    /**
     * Assigned in onCreate before initView and initData, and every other method reaches the views
     * through it, so none of them may run before onCreate.
     */
    ActivityLoginByPhoneBinding binding;

    /**
     * 是否显示密码
     */
    private boolean isShowPassword = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginByPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    public void finish() {
        // Hides the keyboard on every close path, including the close button, a successful login
        // and the register jump, before the window goes away.
        InputMethodUtils.hideSoftInput(this);
        super.finish();
    }

    private void initView() {
        // With the length filter, typing stops at 20 characters.
        binding.etLoginPwd.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(20)});
        // Starts unticked, so the first login attempt goes through the agreement dialog in doLogin
        // unless the user ticks the box first.
        binding.ivAgreement.setSelected(false);
        // Builds the agreement line as one TextView with three clickable spans, each opening its
        // own page and reporting the click to the tracker.
        SpanUtils.with(binding.tvAgreement)
                .append("阅读并同意").append("《用户协议》").setClickSpan(UiUtil.getColor(R.color.color_3cbf71), false, v -> {
                    NavHelper.toWeb(this, URLConfig.USER_PROTOCOL);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .append("、").append("《隐私政策》").setClickSpan(UiUtil.getColor(R.color.color_3cbf71), false, v -> {
                    WebViewPureFragment.start(getActivity(), "隐私政策", URLConfig.YIN_SE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }).append("和").append("《登录政策》").setClickSpan(UiUtil.getColor(R.color.color_3cbf71), false, v -> {
                    NavHelper.toWeb(this, "https://policy.example/h5/staticPage/about/loginPolicy.html");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }).create();
        // All five views share onViewClicked, which picks the action by view id.
        binding.tvShowPassword.setOnClickListener(this::onViewClicked);
        binding.registerLayout.setOnClickListener(this::onViewClicked);
        binding.tvLogin.setOnClickListener(this::onViewClicked);
        binding.tvForgotPwd.setOnClickListener(this::onViewClicked);
        binding.tvContactService.setOnClickListener(this::onViewClicked);
    }

    private void initData() {
        binding.ivClose.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both fields share one watcher; only the phone field triggers the server check, because
        // the watcher compares its EditText to etLoginPhone.
        setEditorTextListener(binding.etLoginPhone, binding.ivDeletePhone);
        setEditorTextListener(binding.etLoginPwd, binding.ivDeletePwd);
        // Tapping the agreement text toggles the tick box exactly as tapping the icon does.
        binding.tvAgreement.setOnClickListener(v -> {
            binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivAgreement.setOnClickListener(v -> {
            binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 输入文本监听事件
     */
    private void setEditorTextListener(final EditText editText, View deleteIv) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the field has text.
                AnimUtils.runViewVisibleAction(deleteIv, !TextUtils.isEmpty(s));
                // 有内容时字号为22sp，为空时为14sp
                editText.setTextSize(TextUtils.isEmpty(s) ? 14 : 22);
                // The check runs each time the phone field reaches exactly 11 characters:
                // 12345678901 matches and calls checkMobile, while 21234567890 only shows
                // phone_number_error and sends no request.
                if ((editText == binding.etLoginPhone) && !TextUtils.isEmpty(s) && s.length() == 11) {
                    if (!s.toString().matches("1\\d{10}")) {
                        ToastUtils.toast(R.string.phone_number_error);
                        return;
                    }
                    checkMobile(s.toString());
                }
            }
        });
        deleteIv.setOnClickListener(v -> {
            // Clearing the field fires the watcher again, which hides the delete icon and restores
            // the 14sp text size.
            editText.setText(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 验证手机号是否注册
     */
    private void checkMobile(String phone) {
        // The loading view shown here is hidden by both the success and the error branch.
        showLoading();
        Disposable disposable = ApiService.Companion.getInstance().checkPassword(phone)
                .subscribe(responseModel -> {
                    hideLoading();
                    // 1 未注册  2未设置密码
                    int type = CtHelper.parseInt(responseModel.getItems().get("type"));
                    // Any type value other than 1 or 2 gives the user no feedback.
                    if (type == 1) {
                        ToastUtils.toast("手机号未注册");
                    } else if (type == 2) {
                        // 账号未设置密码对话框提示用户
                        CustomDialog customDialog = CustomDialog.getInstance(this);
                        customDialog.notSetPassword(phone);
                    }
                }, throwable -> {
                    hideLoading();
                    String errorMessage = throwable.getMessage();
                    // A failed check is recorded as a failed phone login carrying the error
                    // message; the toast is skipped when there is no message.
                    SensorsUtils.trackLogin("手机号", "否", errorMessage, "", "");

                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.toast(errorMessage);
                    }
                });
        // Registered with the activity's composite disposable, alongside the login request's
        // subscription.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Items can be null even when the request succeeded; then login_fail is shown and the screen
     * stays open. The red packet flag is set true only when red_packet_new_user is 1.
     */
    private void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            YouthSpUtils.INSTANCE.getIS_RED_PACKET_VERSION().setValue(userInfo.red_packet_new_user == 1);
            ZqModel.getLoginModel().setUserInfo(userInfo);
            finish();
        } else {
            ToastUtils.toast(R.string.login_fail);
        }
    }

    /**
     * Public click handler for five views; every branch falls through to the tracking call at the
     * end.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_layout:
                // Hands over to the Wx login page with empty scene and position strings, then
                // closes this screen.
                ZqModel.getLoginModel().toWxLoginPage(mAct, null, "", "");
                finish();
                break;
            case R.id.tv_contact_service:
                NavHelper.toWeb(this, "https://service.example/html/com/kf.html");
                break;
            case R.id.tv_forgot_pwd:
                Intent findPwIntent = new Intent(this, SetPasswordActivity.class);
                findPwIntent.putExtra("enterType", 1);
                // Passes whatever is in the phone field, even if it is empty or has not been
                // validated.
                findPwIntent.putExtra("mobile", binding.etLoginPhone.getText().toString());
                startActivity(findPwIntent);
                break;
            case R.id.tv_login: {
                doLogin();
                break;
            }
            case R.id.tv_show_password:
                isShowPassword = !isShowPassword;
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                binding.etLoginPwd.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.tvShowPassword.setText(isShowPassword ? "隐藏密码" : "显示密码");
                String pwd = binding.etLoginPwd.getText().toString().trim();
                // Puts the cursor back after the text, measured on the trimmed password, once the
                // transformation has been swapped.
                binding.etLoginPwd.setSelection(pwd.length());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Validation runs first. If the box is unticked, the dialog's confirm callback ticks it and
     * only then logs in, so a request is sent only with the box ticked.
     */
    private void doLogin() {
        if (!checkLoginInfo()) {
            return;
        }
        if (!binding.ivAgreement.isSelected()) {
            WxLoginAgreementDialog.Companion.showDialog(this, () -> {
                binding.ivAgreement.setSelected(true);
                requestLogin();
            });
        } else {
            requestLogin();
        }
    }

    private void requestLogin() {
        // The password is transformed by EncryptUtils.loginPassword before sending, while the
        // phone goes as typed, having already passed checkLoginInfo.
        String password = EncryptUtils.loginPassword(binding.etLoginPwd.getText().toString());
        // The subscription is added to the composite and the loading view shown at subscribe time;
        // doFinally hides it on completion, on error and on disposal.
        ApiService.Companion.getInstance()
                .loginByPhone(binding.etLoginPhone.getText().toString(), password, null, null, null)
                // a refused login comes back as an answer: onError takes it with the server's code
                .doOnNext(response -> {
                    if (!response.success) throw new YouthResponseException(response.error_code, response.message);
                })
                .doOnSubscribe(disposable -> getCompositeDisposable().add(disposable))
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new BlockingBaseObserver<BaseResponseModel<UserInfo>>() {
                    @Override
                    public void onNext(BaseResponseModel<UserInfo> userInfoBaseResponseModel) {
                        InputMethodUtils.hideSoftInput(LoginByPhoneActivity.this);
                        // setUserInfo handles null items.
                        setUserInfo(userInfoBaseResponseModel.getItems());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures fall into three groups: server refusals as
                        // YouthResponseException, transport failures as RetrofitException, and
                        // anything else, which gets the generic message.
                        boolean isResponseError = throwable instanceof YouthResponseException;
                        if (isResponseError) {
                            YouthResponseException youthResponseException = (YouthResponseException) throwable;
                            switch (youthResponseException.getErrorCode()) {
                                case 200600://没有设置密码
                                    // The same not-set-password dialog as checkMobile's type 2
                                    // case, built for the number now in the field.
                                    CustomDialog customDialog = CustomDialog.getInstance(LoginByPhoneActivity.this);
                                    customDialog.notSetPassword(binding.etLoginPhone.getText().toString());
                                    SensorsUtils.trackLogin("手机号", "否", "没设置密码", "", "");
                                    break;
                                case 200364:// 密码错误
                                    ToastUtils.toast(R.string.pwd_error);
                                    SensorsUtils.trackLogin("手机号", "否", "密码不正确", "", "");
                                    break;
                                case 200401://注销中
                                    // The dialog is attached to whatever activity is on top,
                                    // carrying the exception's extra; if there is none or it is
                                    // finishing, the server message is toasted instead.
                                    Activity activity = ActivityUtils.getTopActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        new LogoutCancelDialog(activity, youthResponseException.getExtra(), null).showLogOutDialog();
                                    } else {
                                        ToastUtils.toast(throwable.getMessage());
                                    }
                                    break;
                                case 200363:
                                    // Shows the server's own message and records no tracking
                                    // event.
                                    ToastUtils.toast(throwable.getMessage());
                                    break;
                                default:
                                    ToastUtils.toast(R.string.login_fail);
                                    SensorsUtils.trackLogin("手机号", "否", throwable.getMessage(), "", "");
                                    break;
                            }
                        } else if (throwable instanceof RetrofitException) {
                            SensorsUtils.trackLogin("手机号", "否", "", "", "");
                            // Kind.NETWORK gets the no-network message; every other transport
                            // failure gets the generic login failure.
                            if (((RetrofitException) throwable).getKind() == Kind.NETWORK) {
                                ToastUtils.toast(R.string.no_network_info);
                            } else {
                                ToastUtils.toast(R.string.login_fail);
                            }
                        } else {
                            SensorsUtils.trackLogin("手机号", "否", throwable.getMessage(), "", "");
                            ToastUtils.toast(R.string.login_fail);
                        }
                    }
                });
    }

    /**
     * 校验登录信息
     */
    private boolean checkLoginInfo() {
        // Checks run in order: empty phone, empty password, phone pattern, then password length 6
        // to 20. The first failure toasts and shakes its row. For example, phone 12345678901 with
        // the 5-character password abc12 passes the first three checks and fails the length check,
        // so llContainer2 shakes.
        Editable phoneNumber = binding.etLoginPhone.getText();
        Editable password = binding.etLoginPwd.getText();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.toast(R.string.phone_empty_info);
            AnimationUtils.startShake(this, binding.llContainer1);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(R.string.pwd_empty_info);
            AnimationUtils.startShake(this, binding.llContainer2);
        } else if (!phoneNumber.toString().matches("1\\d{10}")) {
            ToastUtils.toast(R.string.phone_number_error);
            AnimationUtils.startShake(this, binding.llContainer1);
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.toast(R.string.pwd_format_error);
            AnimationUtils.startShake(this, binding.llContainer2);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the LoginModel that the login code above reaches through
        // ZqModel.getLoginModel.
        ZqModel.unRegisterModel(LoginModel.class);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and data fills the phone field from the MOBILE
        // extra; an 11-character value then starts checkMobile through the watcher.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String mobile = data.getStringExtra("MOBILE");
            binding.etLoginPhone.setText(mobile);
        }
    }

    @Override
    public String getSensorsPageName() {
        // The page name and title are fixed strings used by the tracker interface.
        return "my_info_password_login_page";
    }

    @Override
    public String getSensorsPageTitle() {
        return "密码登录页面";
    }
}
