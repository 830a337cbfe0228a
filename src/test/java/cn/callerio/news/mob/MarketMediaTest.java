package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.market.MarketMediaActivity;
import cn.callerio.news.mob.module.market.manager.MarketMediaManager;
import cn.callerio.news.ui.market.MarketActivity;
import cn.callerio.news.ui.market.MarketWebActivity;
import kotlin.Unit;
import server.ServerState;

/** The task-wall video ad: the server's task list is preloaded, the video plays out, closing earns it. */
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
        assertTrue(prompt.getText().toString().matches("浏览\\d+秒后即可获得50青豆，完成赏金任务拿800青豆，奖励无上限"));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("已完成浏览任务，关闭页面即可获得50青豆", prompt.getText().toString());
        assertEquals(MarketActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.marketMediaJump).performClick();
        assertEquals("true 50", reward.get());
        assertTrue(page.isFinishing());
    }

    /** A browse task of the wall shows its reading bar; it pays once its page was read, not before. */
    @Test
    public void aBrowseTaskPaysOnceItsPageWasRead() throws Exception {
        ShadowChoreographer.setPaused(true); // the bar fills with the test's clock, whatever the machine's speed
        ServerState.Account reader = ServerHost.signInReader("13800000035");
        int before = reader.score;
        ActivityController<MarketActivity> wall = Robolectric.buildActivity(MarketActivity.class).setup();

        // Left before the bar is full: nothing is asked for or paid.
        ActivityController<MarketWebActivity> page = openBrowseTask(wall);
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.marketWebReward).getVisibility());
        TextView state = page.get().findViewById(R.id.marketWebState);
        assertEquals("看1篇可得300青豆，已看0篇，加油！", state.getText().toString());
        stay(10);
        page.pause().stop().destroy();
        wall.pause().resume();
        Thread.sleep(300);
        assertEquals(before, reader.score);

        // Stayed until the bar is full: the server counts the page, and the return asks for the award.
        page = openBrowseTask(wall);
        state = page.get().findViewById(R.id.marketWebState);
        stay(16);
        for (int i = 0; i < 100 && !state.getText().toString().startsWith("任务已完成"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("任务已完成，返回上一级页面领取奖励！", state.getText().toString());
        page.pause().stop().destroy();
        wall.pause().resume();
        for (int i = 0; i < 100 && reader.score == before; i++) Thread.sleep(50);
        assertEquals(before + 300, reader.score);
    }

    /** The reader stays on the page: its clock runs on frame by frame. */
    private static void stay(int seconds) {
        for (int i = 0; i < seconds * 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the wall's browse task (its third) and opens the page it starts. */
    private static ActivityController<MarketWebActivity> openBrowseTask(ActivityController<MarketActivity> wall) throws Exception {
        RecyclerView list = list(wall.get().getWindow().getDecorView());
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < 3 || list.getChildCount() < 3); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        return Robolectric.buildActivity(MarketWebActivity.class, shadowOf(wall.get()).getNextStartedActivity()).setup();
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
