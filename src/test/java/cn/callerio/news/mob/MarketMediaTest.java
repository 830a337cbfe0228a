package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.market.MarketMediaActivity;
import cn.callerio.news.mob.module.market.manager.MarketMediaManager;
import cn.callerio.news.ui.market.MarketActivity;
import kotlin.Unit;

/** J13: the task-wall video ad: the server's task list is preloaded, the video plays out, closing earns it. */
@RunWith(RobolectricTestRunner.class)
public class MarketMediaTest {

    @Test
    public void watchingTheVideoOutEarnsItAndOpensTheTaskWall() throws Exception {
        ServerHost.start();
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        for (int i = 0; i < 100 && ModuleMediaConfigHelper.INSTANCE.loadMarketMediaConfig() == null; i++) Thread.sleep(50);
        MarketMediaManager.INSTANCE.preloadMarketMediaConfig();
        assertTrue(MarketMediaManager.INSTANCE.haveCachedMarketMediaConfig());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> reward = new AtomicReference<>();
        MarketMediaManager.INSTANCE.showMarketMediaActivity(host, (verified, amount) -> {
            reward.set(verified + " " + amount);
            return Unit.INSTANCE;
        });
        Activity page = Robolectric.buildActivity(MarketMediaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView prompt = page.findViewById(R.id.marketMediaPrompt);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The video's reward from the media config, the first open task's from the server's list.
        assertTrue(prompt.getText().toString().matches("浏览\\d+秒后即可获得60青豆，完成赏金任务拿800青豆，奖励无上限"));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("已完成浏览任务，关闭页面即可获得60青豆", prompt.getText().toString());
        assertEquals(MarketActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.marketMediaJump).performClick();
        assertEquals("true 60", reward.get());
        assertTrue(page.isFinishing());
    }
}
