/*
 * Exercises the app's network layer on the Robolectric host: the server URL derived from the debug
 * setting, a channel list fetched through ApiService from the test server that ServerHost starts
 * and points the app at, Retrofit converters for answers without items, the shop client's lenient
 * Gson, and a count report without a body delivered on another thread.
 */
package cn.callerio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import cn.callerio.news.basic.network.YouthApiServiceConfig;

import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.ChannelItem;
import cn.callerio.news.network.ZQNetUtils;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.sputils.DebugSpUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void serverUrlFollowsTheDebugSetting() {
        String before = DebugSpUtils.INSTANCE.getDEBUG_URL().getValue();
        DebugSpUtils.INSTANCE.getDEBUG_URL().setValue("http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9", ZQNetUtils.getServerUrl());
        DebugSpUtils.INSTANCE.getDEBUG_URL().clear();
        assertFalse(ZQNetUtils.getServerUrl().contains("127.0.0.1"));
        // the setting lives on past this test: later tests' requests go to the server stand-in again
        DebugSpUtils.INSTANCE.getDEBUG_URL().setValue(before);
    }

    @Test
    public void channelsComeFromTheServerThroughTheAppsClient() throws Exception {
        ServerHost.start();
        // blockingFirst waits on the test thread for the first answer.
        BaseResponseModel<ArrayList<ChannelItem>> answer = ApiService.Companion.getInstance().getChannel().blockingFirst();
        assertTrue(answer.success);
        assertEquals("推荐", answer.getItems().get(0).name);
    }

    @Test
    public void answersWithoutItemsGetTheirConverter() {
        // Gson builds java.lang.Void's adapter by reflection: the JVM opens java.lang to it (pom's argLine).
        ApiService api = ApiService.Companion.getInstance();
        // The returned observables are not subscribed here, so no request is sent; the check is
        // only that creating them succeeds.
        assertNotNull(api.sendRecordNum(""));
        assertNotNull(api.clearHistory());
    }

    @Test
    public void theShopClientReadsNumbersLenientlyAndLongsExactly() {
        Gson gson = YouthApiServiceConfig.Companion.getSafeGson();
        // 2^53 + 1 has no exact double, so an exact result shows the long is parsed without
        // passing through a double.
        assertEquals(9007199254740993L, (long) gson.fromJson("9007199254740993", Long.class));
        // An empty string read as an Integer gives 0 instead of failing.
        assertEquals(0, (int) gson.fromJson("\"\"", Integer.class));
    }

    @Test
    public void aCountReportWithoutBodySucceedsOnAnotherThread() throws Exception {
        ServerHost.start();
        Object answer = ApiService.Companion.getInstance().popupBannerCount(1, "7", 1, 0, 0)
                .observeOn(Schedulers.single()).blockingFirst();
        assertNotNull(answer);
    }
}
