/*
 * Tests of sign-in and of the account pages against the test server. Covered: phone login and its
 * refusals, a password set through forgotten password, the font size setting, a nickname change,
 * binding a number, sheets on a recreated page, and a session the server ended. Pages are built by
 * Robolectric from Intents read with shadowOf(...).getNextStartedActivity(). Results are checked
 * in three places: MyApp's user, server.state(), and the text the pages show. refused types into
 * the login form and polls toasts, find matches views by text or hint, right reads a SuperTextView
 * row's right text, and sheets counts open DialogFragments.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.helper.FontHelper;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.dialog.HomeOfflineDialog;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.EncryptUtils;
import cn.callerio.news.ui.usercenter.activity.BindPhoneActivity;
import cn.callerio.news.ui.usercenter.activity.LoginByPhoneActivity;
import cn.callerio.news.ui.usercenter.activity.SetPasswordActivity;
import cn.callerio.news.ui.usercenter.activity.UserInfoActivity;
import cn.callerio.news.ui.usercenter.activity.UserManagerActivity;
import cn.callerio.news.ui.usercenter.fragment.SettingFragment;
import cn.callerio.news.view.textview.SuperTextView;
import server.TestServer;

/**
 * A phone sign-in is kept until logout, wrong input is refused (also when setting a password),
 * a password that is set signs the reader in (a wrong one is refused),
 * settings change what they say, a nickname changed on 个人资料 is kept, and a number bound with the sent code
 * is kept (a wrong code is refused), and a reader whose session the server ended is signed out with
 * the offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @After
    public void closeHome() {
        Screen.closeHome();
    }

    @Test
    public void aSignedInUserIsKeptUntilLogout() throws Exception {
        // signIn returns the server's user, and MyApp must now hold the same uid.
        UserInfo user = ServerHost.signIn("13800000007");
        assertTrue(MyApp.isLogin());
        assertEquals(user.uid, MyApp.getUser().uid);

        // Logging out through the login model is what clears MyApp's sign-in.
        ZqModel.getLoginModel().logout();
        assertFalse(MyApp.isLogin());
    }

    /** Types the number and code into the phone login page, taps login: whether the page says this. */
    private static boolean refused(LoginByPhoneActivity page, String mobile, String code, String says) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) page.findViewById(R.id.et_login_pwd)).setText(code);
        // Reset so only toasts from this login attempt count.
        ShadowToast.reset();
        page.findViewById(R.id.tv_login).performClick();
        // Polls up to 100 times, sleeping 50 ms and running main-looper work each time (about 5 s
        // in all), and stops once the wanted toast has shown.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(says); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A different toast, or none, gives false.
        return ShadowToast.showedToast(says);
    }

    @Test
    public void anEmptyOrWrongNumberOrCodeIsRefused() throws Exception {
        ServerHost.start();
        // Clears the local sign-in, so the login page starts signed out.
        MyApp.setUser(null);
        LoginByPhoneActivity page = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ImageView tick = page.findViewById(R.id.iv_agreement);
        // The unticked art is recorded so the tap can be shown to change it.
        Drawable.ConstantState unticked = tick.getDrawable().getCurrent().getConstantState();
        tick.performClick();
        assertNotEquals("the tapped tick shows its checked art", unticked, tick.getDrawable().getCurrent().getConstantState());
        // Each case is refused before the next one: first an empty number, then an empty code,
        // then a malformed number.
        assertTrue(refused(page, "", "123456", "请输入手机号"));
        assertTrue(refused(page, "13800000009", "", "请输入密码"));
        assertTrue(refused(page, "2380000", "123456", "手机号格式错误"));
        // an unknown number: the server refuses, the page says login failed
        assertTrue(refused(page, "13911112222", "123456", "登录失败"));
        assertFalse(MyApp.isLogin());
    }

    @Test
    public void loggedOutTheMineTabOffersLoginThatOpensTheLoginPage() throws Exception {
        ServerHost.start();
        MyApp.setUser(null);
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_mine).performClick();
        Screen.settle();
        View entry = home.findViewById(R.id.user_head_wx_login);
        assertTrue(Screen.shows(entry, "点击登录"));
        // Empties the queue of started Intents, so the next one read is the one this tap started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the pages home opened on its own
        }
        entry.performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(View view, String text) {
        // Matches the exact text or, for empty fields, the hint, so the form's EditTexts are found
        // by their hint text.
        if (view instanceof TextView && (((TextView) view).getText().toString().equals(text) || text.equals(String.valueOf(((TextView) view).getHint())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFontSizeChosenInTheSettingsIsKeptAndShown() {
        // Starts from the default index, so the row first shows 标准.
        FontHelper.getInstance().setFontSizeIndex(FontHelper.DEFAULT_INDEX);
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(mine, SettingFragment.class, null);
        ActivityController<MoreActivity> settings = Robolectric.buildActivity(MoreActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        SuperTextView font = settings.get().findViewById(R.id.stv_setting_font);
        // the row says what it sets, beside the value
        assertTrue(Screen.shows(font, "字体大小"));
        assertEquals("标准", font.getRightTextView().getText().toString());

        font.performClick();
        MoreActivity fontPage = Robolectric.buildActivity(MoreActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        find(fontPage.getWindow().getDecorView(), "特大").performClick();
        // The font page is closed, then settings pauses and resumes, so the row is read after
        // settings' resume step.
        fontPage.finish();
        settings.pause().resume();

        assertEquals("特大", font.getRightTextView().getText().toString());
        // the article pages and the feed read the size from here
        assertEquals(24f, FontHelper.getInstance().getFontSize(), 0f);
    }

    @Test
    public void aPasswordWithAWrongCodeIsRefusedAndThePageStays() throws Exception {
        ServerHost.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SetPasswordActivity.start(from, 0);
        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View form = page.getWindow().getDecorView();
        ((EditText) find(form, "请输入手机号")).setText("13800000012");
        ((EditText) find(form, "请输入验证码")).setText("0000");
        ((EditText) find(form, "请设置6-16位密码")).setText("secret123");
        // Reset so the toast counted next comes from this submit.
        ShadowToast.reset();
        find(form, "确定").performClick();
        // Waits up to 100 × 50 ms for any toast at all.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // No code was requested in this test, so the typed 0000 is refused with this toast and the
        // page stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPasswordSetOnForgottenPasswordSignsTheReaderInOnTheLoginPage() throws Exception {
        TestServer server = ServerHost.start();
        MyApp.setUser(null);
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_mine).performClick();
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000140");
        login.findViewById(R.id.tv_forgot_pwd).performClick();
        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View form = page.getWindow().getDecorView();
        find(form, "获取验证码").performClick();
        Screen.settle();
        ((EditText) find(form, "请输入验证码")).setText(server.state().smsCode("13800000140"));
        ((EditText) find(form, "请设置6-16位密码")).setText("qwe12345");
        find(form, "确定").performClick();
        Screen.settle();
        // The page closes once the password is set.
        assertTrue(page.isFinishing());
        // the mine tab heard of the sign-in
        assertTrue(Screen.shows(home.getWindow().getDecorView(), "用户0140"));

        ZqModel.getLoginModel().logout();
        Screen.settle();
        assertTrue(Screen.shows(home.findViewById(R.id.user_head_wx_login), "点击登录"));
        // The agreement is ticked before the password login, and the number field still holds the
        // number typed earlier.
        login.findViewById(R.id.iv_agreement).performClick();
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("qwe12345");
        login.findViewById(R.id.tv_login).performClick();
        Screen.settle();
        // The sign-in with the new password produces the user with that number.
        assertEquals("13800000140", MyApp.getUser().mobile);
        assertTrue(Screen.shows(home.getWindow().getDecorView(), "用户0140"));
        // 账号管理 offers to change the password that is set
        UserManagerActivity manager = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        Screen.settle();
        // The password row says 去修改 because this account now has a password.
        assertEquals("去修改", ((SuperTextView) manager.findViewById(R.id.stv_setting_pasword)).getRightTextView().getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnAccountWithoutOneIsToldSo() throws Exception {
        TestServer server = ServerHost.start();
        ApiService api = ApiService.Companion.getInstance();
        // An account with a password is set up through the API alone: a code is requested, then it
        // signs in with the encrypted password and that code.
        api.sendSms("13800000141", "set_password", "1", "").blockingFirst();
        api.loginByPhone("13800000141", EncryptUtils.loginPassword("qwe12345"), server.state().smsCode("13800000141"), "", "").blockingFirst();
        // A second account is signed in without a password, then MyApp's sign-in is cleared
        // locally.
        ServerHost.signIn("13800000142");
        MyApp.setUser(null);
        LoginByPhoneActivity page = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        page.findViewById(R.id.iv_agreement).performClick();
        // The password differs from the one set only in its last character.
        assertTrue(refused(page, "13800000141", "qwe12346", "密码错误"));
        assertFalse(page.isFinishing());
        assertFalse(MyApp.isLogin());
        // a number without a password: the page says so when the number is typed and again at login
        ((EditText) page.findViewById(R.id.et_login_phone)).setText("13800000142");
        // Typing the number starts the page's check, and its dialog is closed before login is
        // tapped.
        Screen.settle();
        Screen.closeDialogs();
        page.findViewById(R.id.tv_login).performClick();
        Screen.settle();
        // The login tap brings up the dialog that says the account has no password.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号未设置密码"));
        assertFalse(MyApp.isLogin());
        Screen.closeDialogs();
    }

    private static String right(Activity page, int row) {
        // The text on the right side of the given SuperTextView row.
        return ((SuperTextView) page.findViewById(row)).getRightTextView().getText().toString();
    }

    @Test
    public void aNicknameChangedOnTheInfoPageIsKeptAndShownInTheMineTab() throws Exception {
        TestServer server = ServerHost.start();
        ServerHost.signIn("13800000171");
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_mine).performClick();
        Screen.settle();
        UserManagerActivity manager = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        manager.findViewById(R.id.stv_modify_user_info).performClick();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // no birthday set yet: the row shows its hint
        assertEquals("", right(page, R.id.stv_user_birthday));
        page.findViewById(R.id.stv_user_name).performClick();
        Screen.settle();
        // The nickname editor is a PopupWindow, read through the application's shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_content_input)).setText("晨读者");
        popup.findViewById(R.id.tv_confirm).performClick();
        Screen.settle();
        // The new name reaches the server, the info page and the home tab.
        assertEquals("晨读者", server.state().account("13800000171").nickname);
        assertEquals("晨读者", right(page, R.id.stv_user_name));
        assertTrue(Screen.shows(home.getWindow().getDecorView(), "晨读者"));
        // the next visit shows it too
        assertEquals("晨读者", right(Robolectric.buildActivity(UserInfoActivity.class).setup().get(), R.id.stv_user_name));
    }

    /** The info page's sheets that are open when the system recreates the page close, and open again on a tap. */
    @Test
    public void theInfoPagesOpenSheetsCloseWhenThePageIsRecreated() throws Exception {
        ServerHost.signIn("13800000174");
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class).setup();
        page.get().findViewById(R.id.stv_user_sex).performClick();
        // Two sheets open at once: sex and birthday.
        page.get().findViewById(R.id.stv_user_birthday).performClick();
        Screen.settle();
        assertEquals(2, sheets(page.get()));
        // recreate runs the system's teardown and rebuild, and after it none of the sheets may
        // remain.
        page.recreate();
        Screen.settle();
        assertEquals(0, sheets(page.get()));
        page.get().findViewById(R.id.stv_user_sex).performClick();
        Screen.settle();
        assertEquals(1, sheets(page.get()));
    }

    private static long sheets(UserInfoActivity page) {
        // Counts the fragments that are DialogFragments and still added to the page.
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment && f.isAdded()).count();
    }

    @Test
    public void aNumberBoundWithTheSentCodeIsKeptAndAWrongCodeIsRefused() throws Exception {
        TestServer server = ServerHost.start();
        // the WeChat stand-in account, which has no number
        ZqModel.getLoginModel().setUserInfo(ApiService.Companion.getInstance().thirdLogin("", "login", "3", "", "code", 0).blockingFirst().getItems(), "", "");
        UserManagerActivity manager = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        assertEquals("去绑定", right(manager, R.id.stv_bind_phone));
        manager.findViewById(R.id.stv_bind_phone).performClick();
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        View form = page.getWindow().getDecorView();
        ((EditText) find(form, "请输入手机号")).setText("13800000173");
        find(form, "获取验证码").performClick();
        Screen.settle();
        String code = server.state().smsCode("13800000173");
        ((EditText) find(form, "请输入验证码")).setText(code.equals("000000") ? "111111" : "000000");
        find(form, "确认绑定").performClick();
        Screen.settle();
        // The wrong code is refused and the page stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) find(form, "请输入验证码")).setText(code);
        find(form, "确认绑定").performClick();
        Screen.settle();
        assertTrue(page.isFinishing());
        // The bound number reaches the server's current account, MyApp's user and the manager's
        // row.
        assertEquals("13800000173", server.state().current().mobile);
        assertEquals("13800000173", MyApp.getUser().mobile);
        assertEquals("13800000173", right(manager, R.id.stv_bind_phone));
    }

    @Test
    public void aReaderWhoseSessionTheServerEndedIsSignedOutWithTheOfflineDialog() throws Exception {
        String uid = ServerHost.signIn("13800000060").uid;
        // the server starts the account over (what the debug page's 处理为新用户 asks): the app still holds the sign-in
        ApiService.Companion.getInstance().newUser().blockingFirst();
        assertTrue(MyApp.isLogin());

        Screen.openHome();
        // signed out (a home left open by an earlier test may sign another reader in after that)
        assertTrue(Screen.await(() -> !MyApp.isLogin() || !uid.equals(MyApp.getUser().uid)));
        // A one-element array lets the lambda keep the dialog it finds.
        Dialog[] offline = new Dialog[1];
        // Searches every shown dialog, not just the latest, for a HomeOfflineDialog still showing.
        assertTrue(Screen.await(() -> (offline[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof HomeOfflineDialog && d.isShowing()).findFirst().orElse(null)) != null));
        assertTrue(Screen.shows(offline[0].getWindow().getDecorView(), "登录状态已失效"));
    }
}
