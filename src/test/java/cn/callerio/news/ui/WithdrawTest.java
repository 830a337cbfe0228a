/*
 * Runs the withdraw page against the test server's account state, which the tests change directly
 * and read back after each action. The @Before method signs in a fresh random number, gives the
 * account 50000 coins and bound WeChat, and opens the page through the router. It then waits until
 * the balance text shows. Tests choose an amount through withdraw, then use await to poll toasts,
 * dialogs or the server state while the main looper is idled. closeDialogs runs after each test so
 * a dialog from one test cannot satisfy a later one.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.ui.usercenter.activity.BindPhone1Activity;
import server.ServerState;

/** The withdraw page lists the server's amounts and submits a withdrawal the server records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @After
    public void closeDialogs() {
        Screen.closeDialogs();
    }

    /**
     * The server's record for the signed-in reader; tests set score, wechat and mobile on it and
     * read the withdrawals it records.
     */
    private ServerState.Account account;
    /**
     * The controller is kept, not just the activity, so tests can drive pause and resume to make
     * the page reload.
     */
    private ActivityController<MoreActivity> page;

    /**
     * Up to 100 rounds of idling the looper and sleeping 50 ms, about five seconds, for work that
     * ends on other threads. The final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The balance text pairs coins with yuan: 50000 coins reads as 5.00 yuan, so 10000 coins make
     * one yuan.
     */
    private String balance() {
        return ((TextView) page.get().findViewById(R.id.text_money)).getText().toString();
    }

    /** A reader with 5 yuan in coins and WeChat bound opens the page from the mine tab's entry. */
    @Before
    public void openTheWithdrawPage() throws Exception {
        // a phone up for a while: the page's tabs ignore taps in its first second
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The number is 137 followed by eight digits, padded with zeros: a random 0.12345678 gives
        // 13712345678. Each run therefore gets a new account.
        ServerHost.signIn(String.format("137%08d", (int) (Math.random() * 1e8)));
        account = ServerHost.start().state().current();
        account.score = 50000;
        account.wechat = true;
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toWithDrawPage(mine);
        page = Robolectric.buildActivity(MoreActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        // Setup returns before the server's answer is shown, so the balance is awaited here.
        await(() -> balance().equals("50000≈5.00元"));
    }

    /** Taps the amount cell showing this text, then the withdraw button. */
    private void withdraw(String amount) throws InterruptedException {
        RecyclerView amounts = page.get().findViewById(R.id.fg_money);
        // The page must have received all five amounts from the server before a cell is chosen.
        assertEquals(5, amounts.getAdapter().getItemCount());
        // Only cells attached as children are searched, and every cell that shows the text is
        // tapped.
        for (int i = 0; i < amounts.getChildCount(); i++) {
            if (shows(amounts.getChildAt(i), amount)) amounts.getChildAt(i).performClick();
        }
        // Pressing the withdraw button submits the amount selected above.
        page.get().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aChosenAmountIsWithdrawnAndRecorded() throws Exception {
        withdraw("1元");
        await(() -> "充值申请成功，请耐心等待。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, account.withdrawals.size());
        assertEquals("1.00", account.withdrawals.get(0).get("money"));
        assertEquals("wechat", account.withdrawals.get(0).get("type"));

        // Pausing and resuming makes the page read the balance again: 50000 minus 10000 coins for
        // 1 yuan leaves 40000, shown as 4.00 yuan.
        page.pause().resume();
        await(() -> balance().equals("40000≈4.00元"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        // 20 yuan would need 200000 coins, far above the 50000 given in setup.
        withdraw("20元");
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足"));
        assertTrue(account.withdrawals.isEmpty());
        // The refused request must leave the coins untouched as well as record nothing.
        assertEquals(50000, account.score);
    }

    @Test
    public void alipayBindingCancelledInAlipayBindsNothing() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering the package makes the app see the Alipay app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.get().findViewById(R.id.text_tab_right).performClick();
        TextView bind = page.get().findViewById(R.id.withdraw_switch_method);
        assertEquals("立即绑定", bind.getText().toString());
        // Clears the earlier toasts so only a toast raised by this tap can end the wait.
        ShadowToast.reset();
        bind.performClick();
        // the server hands out the authorisation; the Alipay stand-in answers cancelled
        await(() -> "授权失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The server log must show the app asked for the authorisation parameters before the
        // cancel came back.
        assertTrue(ServerHost.start().log().contains("POST /V5/Alipay/getAuthParams.json {}"));
        assertTrue(account.alipayAccount.isEmpty());
        assertEquals("未绑定支付宝", ((TextView) page.get().findViewById(R.id.withdraw_user_name)).getText().toString());
    }

    /** A reader with no number bound, after a first withdrawal, is sent to bind one; a code that does not come lets them skip it, and the withdrawal goes on. */
    @Test
    public void aSkippedPhoneBindingLetsTheWithdrawalGoOn() throws Exception {
        // the reader's number is not bound, and the app knows it from the server's user info
        account.mobile = "";
        // After the mobile number is cleared on the server, the app's login model is updated from
        // a fresh user info request. Without this the app would still hold the number from
        // sign-in.
        ZqModel.getLoginModel().updateUser(ApiService.Companion.getInstance().getUserInfo(null).blockingFirst().getItems());
        withdraw("1元");
        // The first withdrawal goes through without a bound number; the second one, below, is sent
        // to binding instead.
        await(() -> account.withdrawals.size() == 1);
        page.pause().resume();
        await(() -> balance().equals("40000≈4.00元"));

        withdraw("1元");
        // The second attempt starts the binding page instead of withdrawing, and this Intent is
        // used to build it.
        Intent bind = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(BindPhone1Activity.class.getName(), bind.getComponent().getClassName());
        ActivityController<BindPhone1Activity> bindPage = Robolectric.buildActivity(BindPhone1Activity.class, bind).setup();
        View form = bindPage.get().getWindow().getDecorView();
        // the number field under the page's title
        ((EditText) ((ViewGroup) Screen.find(form, "提现需绑定手机号").getParent()).getChildAt(1)).setText("13800000065");
        Screen.find(form, "获取验证码").performClick();
        Screen.settle();
        // A code stored for the number shows the request reached the server.
        assertTrue(ServerHost.start().state().smsCode("13800000065") != null);
        Screen.find(form, "收不到验证码?").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the dialog's resend follows the page's countdown
        assertTrue(Screen.find(dialog, "s后重发") != null);
        Screen.forgetTheLastTap();
        Screen.find(dialog, "跳过本次认证").performClick();
        // Skipping closes the binding page, which the lifecycle below then takes to destroyed.
        assertTrue(bindPage.get().isFinishing());
        bindPage.pause().stop().destroy();

        ShadowToast.reset();
        withdraw("1元");
        await(() -> "充值申请成功，请耐心等待。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, account.withdrawals.size());
        // The skip bound no number, yet the second withdrawal was still recorded.
        assertEquals("", account.mobile);
    }
}
