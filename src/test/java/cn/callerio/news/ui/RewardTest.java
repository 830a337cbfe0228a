package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.ServerHost;
import cn.callerio.news.model.RewardRequestModel;
import cn.callerio.news.model.ZqModel;
import kotlin.Unit;

/** J8: a task's reward is claimed from the server, once a day where the rule says so. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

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
    public void aTaskWithoutActionIsRefusedWithoutAsking() throws Exception {
        assertEquals("!奖励配置异常，请稍后再试", claim(""));
    }
}
