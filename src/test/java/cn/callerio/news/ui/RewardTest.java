package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.ServerHost;
import cn.callerio.news.model.RewardRequestModel;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.ui.step.StepExchangeActivity;
import kotlin.Unit;
import server.ServerState;

/** J8: a task's reward is claimed from the server, once a day where the rule says so; so are the day's steps. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @After
    public void closeDialogs() {
        Screen.closeDialogs();
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Claims and waits: the paid score, or the refusal's message prefixed with "!". */
    private String claim(String action) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        RewardRequestModel rewards = ZqModel.loadRewardRequestModel();
        rewards.requestTaskCenterReward(activity, action, null, null, null,
                info -> { answer.set(info.score); return Unit.INSTANCE; },
                error -> { answer.set("!" + error.getMessage()); return Unit.INSTANCE; });
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }

    @Test
    public void aDailyRewardIsPaidOnceADay() throws Exception {
        ServerHost.signIn("13800000008");
        assertEquals("100", claim("red_task_reward_action"));
        assertEquals("!今天已经领取过了", claim("red_task_reward_action"));
    }

    @Test
    public void theDaysStepsAreExchangedOnce() throws Exception {
        ServerHost.signIn("13800000030");
        ServerState.Account reader = ServerHost.start().state().account("13800000030");
        StepExchangeActivity page = Robolectric.buildActivity(StepExchangeActivity.class).setup().get();
        View screen = page.getWindow().getDecorView();
        for (int i = 0; i < 40 && !(shows(screen, "用户0030") && shows(screen, "今日6520步")); i++) settle();
        // The reader's 6520 steps of the day (data/steps.json), ranked among the server's walkers.
        assertTrue(shows(screen, "今日6520步，已兑换0步"));
        assertTrue(shows(screen, "晨跑的老王"));

        // 6 full 1000 steps at 20 coins each; then the day's steps are spent.
        int coins = reader.score;
        ShadowToast.reset();
        find(screen, "兑换青豆").performClick();
        for (int i = 0; i < 40 && !shows(screen, "已兑换6520步"); i++) settle();
        assertEquals(coins + 120, reader.score);
        assertFalse(find(screen, "兑换青豆").isEnabled());
        find(screen, "兑换青豆").performClick();
        for (int i = 0; i < 40 && !ShadowToast.showedToast("今日步数已兑换"); i++) settle();
        assertTrue(ShadowToast.showedToast("今日步数已兑换"));
        assertEquals(coins + 120, reader.score);
    }

    @Test
    public void aTaskWithoutActionIsRefusedWithoutAsking() throws Exception {
        assertEquals("!奖励配置异常，请稍后再试", claim(""));
    }
}
