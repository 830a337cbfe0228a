/*
 * Drives the app's news widget provider through Robolectric's AppWidgetManager shadow. One test
 * places a widget, sends the update and waits until the widget's title shows an article text from
 * the test server. The other reads the receiver's widget metadata the way a launcher would and
 * checks the layout it names.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.appwidget.NewsAppWidget;

/**
 * A launcher finds the desktop widget, which answers its update broadcast with the server's
 * newest article.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void anUpdateBroadcastFillsThePlacedWidget() throws Exception {
        // A signed-in reader is set up before the widget asks the server for news.
        ServerHost.signIn("13800000032");
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget places an instance with this layout and returns its id; getViewFor later
        // returns the view for that id.
        int id = widgets.createWidget(NewsAppWidget.class, R.layout.news_widget_layout);

        NewsAppWidget.Companion.updateOnceAppWidget(app);
        TextView title = widgets.getViewFor(id).findViewById(R.id.title);
        // Polls for up to 100 rounds of 50 ms, about five seconds, because the answer arrives off
        // the main thread. The view is fetched again each round so the check reads the widget's
        // current view.
        for (int i = 0; i < 100 && !title.getText().toString().contains("城市夜跑团壮大"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            title = widgets.getViewFor(id).findViewById(R.id.title);
        }
        assertTrue(title.getText().toString().startsWith("城市夜跑团壮大"));
        // the widget asks twice (placed, then the broadcast): both answers land in this test
        Screen.settle();
    }

    @Test
    public void aLauncherFindsTheWidgetWithItsOwnLayout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // GET_META_DATA is needed, or the receiver info carries no metadata for loadXmlMetaData to
        // read.
        ActivityInfo receiver = packages.getReceiverInfo(new ComponentName(app, NewsAppWidget.class), PackageManager.GET_META_DATA);
        XmlResourceParser info = receiver.loadXmlMetaData(packages, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.next() != XmlPullParser.START_TAG) ;
        assertEquals("appwidget-provider", info.getName());
        // The default 0 is returned when the attribute is missing, which fails against the real
        // layout id.
        assertEquals(R.layout.news_widget_layout, info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
    }
}
