package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.Article;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleDetailJsCallback;
import cn.callerio.news.ui.homearticle.articledetail.local.adapter.ArticleDetailLocalAdapter;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.dialog.ArticleTimerBottomDialog;
import cn.callerio.news.ui.reward.dialog.RewardShareGuideDialog;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.HeaderViewPager;
import com.youth.mob.media.YouthMobMedia;
import server.ServerState;

/** A feed article opens in the detail page, and reading it turns the reward circle that the server pays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticleDetailTest.RenderingWebView.class)
public class ArticleDetailTest {

    /** The article pages a test opened: closed with it, so that their reading timers pay no later test's reader. */
    private static final List<ActivityController<ContentCommonActivity>> details = new ArrayList<>();

    @After
    public void closeHome() {
        Screen.closeHome();
        details.forEach(page -> page.pause().stop().destroy());
        details.clear();
    }

    private static ContentCommonActivity openDetail(Intent open) {
        ActivityController<ContentCommonActivity> page = Robolectric.buildActivity(ContentCommonActivity.class, open).setup();
        details.add(page);
        return page.get();
    }

    /** Robolectric has no HTML engine: once a script rendered the article, the page is 2000 px tall. */
    @Implements(WebView.class)
    public static class RenderingWebView extends ShadowWebView {
        @RealObject private WebView page;
        final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
            page.requestLayout();
        }

        @Implementation
        protected int getContentHeight() {
            return scripts.isEmpty() ? 0 : 2000;
        }

        @Implementation
        protected void onMeasure(int width, int height) {
            ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(width)), ClassParameter.from(int.class, getContentHeight()));
        }
    }

    @Test
    public void aFeedArticleOpensAndReadingItPaysTheReadReward() throws Exception {
        ServerState server = ServerHost.start().state();
        ServerHost.signIn("13800000020");
        // The reader taps the feed's first article on home.
        HomeActivity home = Screen.openHome();
        View item = null;
        for (int i = 0; i < 40 && item == null; i++) {
            settle(10);
            item = find(home.getWindow().getDecorView(), "城市夜跑团壮大");
        }
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        Shadows.shadowOf(home).clearNextStartedActivities();
        item.performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        Article article = open.getParcelableExtra(ContentCommonActivity.EXTRA_ITEM);
        ContentCommonActivity detail = openDetail(open);
        settle(10);

        // The article template page says it is ready (its script's call); the page renders the server's article.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.header_view_pager)).getChildAt(0);
        ((ArticleDetailJsCallback) Shadows.shadowOf(page).getJavascriptInterface("kdwebview")).reportRender();
        settle(10);
        String rendered = String.join("\n", Shadow.<RenderingWebView>extract(page).scripts);
        assertTrue(rendered.contains("native_article_render") && rendered.contains("城市夜跑团壮大") && rendered.contains("滨江步道上的路灯亮起"));
        assertEquals("滨江日报", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Under it, the server's related articles (the first one after the list's head ad row).
        ((RecyclerView) detail.findViewById(R.id.lv_home_list)).scrollToPosition(2);
        settle(1);
        assertTrue(find(detail.getWindow().getDecorView(), "社区图书角开放夜间借阅") != null);

        // The circle turns only for 5 s after the reader scrolls: a minute without reading pays nothing.
        int coins = server.current().score;
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        settle(5);
        assertEquals(coins, server.current().score);

        // Scrolling every 4 s fills the 30 s circle; then the server pays one reading round (10, data/rewards.json).
        HeaderViewPager pager = detail.findViewById(R.id.header_view_pager);
        for (int i = 0; i < 10 && server.current().score == coins; i++) {
            pager.scrollBy(0, i % 2 == 0 ? 100 : -100);
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            settle(2);
        }
        assertEquals(coins + 10, server.current().score);
        assertEquals(Integer.valueOf(1), server.current().readRounds.get(article.id));
    }

    /** "写评论..." opens the comment box; an empty comment is refused, a written one is posted and listed with the article's comments. */
    @Test
    public void aWrittenCommentIsPostedAndListedAnEmptyOneIsRefused() throws Exception {
        ServerHost.signIn("13800000028");
        ContentCommonActivity detail = openSecondArticle();
        settle(10);

        // the bottom bar is on the screen, under the article
        View bar = detail.findViewById(R.id.share_bottom_view);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertTrue(bar.isShown() && bar.getHeight() > 0 && at[1] + bar.getHeight() <= detail.getWindow().getDecorView().getHeight());
        find(detail.getWindow().getDecorView(), "写评论...").performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowToast.showedToast("请输入评论内容"));
        assertTrue(box.isShowing());

        ((EditText) Shadows.shadowOf(box).getView()).setText("夜里也能借书，真方便");
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ArticleDetailLocalAdapter list = (ArticleDetailLocalAdapter) ((RecyclerView) detail.findViewById(R.id.lv_home_list)).getAdapter();
        BooleanSupplier listed = () -> list.getRows().stream().anyMatch(r -> r instanceof ArticleDetailLocalAdapter.Row.Comment
                && "夜里也能借书，真方便".equals(((ArticleDetailLocalAdapter.Row.Comment) r).getComment().content));
        for (int i = 0; i < 40 && !listed.getAsBoolean(); i++) settle(1);
        assertTrue(listed.getAsBoolean());
        assertFalse(box.isShowing());
    }

    /** The reading circle's guide reads and a tap closes it (on to the share panel); the circle then opens its dialog. */
    @Test
    public void theTimerGuideReadsAndGivesWayToTheCirclesDialog() throws Exception {
        ServerHost.signIn("13800000180");
        YouthSpUtils.INSTANCE.getArticleRewardReadGuide2().setValue(false); // the guide of a reader's first article
        ContentCommonActivity detail = openSecondArticle();
        settle(40); // its animation plays in 8 s, the panel fades in from its 6th
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof ArticleTimerBottomDialog && Screen.shows(guide.getWindow().getDecorView(), "阅读打卡"));
        ((View) guide.findViewById(R.id.lottie).getParent()).performClick();
        assertFalse(guide.isShowing());
        Screen.closeDialogs();

        detail.findViewById(R.id.reward_view).performClick();
        settle(10);
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer != guide && timer.isShowing() && Screen.shows(timer.getWindow().getDecorView(), "阅读打卡"));
    }

    /**
     * The related list under an article has its ad rows where the ad config puts them
     * (data/media_config.json: one at its head, then before the related article at 1 and after every
     * 2), and its comments one at their head; each shows the network's ad.
     */
    @Test
    public void theRelatedListAndTheCommentsShowTheirAdRows() throws Exception {
        ServerHost.signIn("13800000050");
        LauncherHelper.delayInitAd(); // the ad services and their config, as home starts them
        for (int i = 0; i < 40 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle(1);
        ContentCommonActivity detail = openSecondArticle();
        RecyclerView list = detail.findViewById(R.id.lv_home_list);
        ArticleDetailLocalAdapter adapter = (ArticleDetailLocalAdapter) list.getAdapter();
        StringBuilder kinds = new StringBuilder();
        BooleanSupplier listed = () -> {
            kinds.setLength(0);
            for (ArticleDetailLocalAdapter.Row row : adapter.getRows()) {
                if (row instanceof ArticleDetailLocalAdapter.Row.RelatedMedia) {
                    Article ad = ((ArticleDetailLocalAdapter.Row.RelatedMedia) row).getArticle();
                    kinds.append(((ArticleDetailLocalAdapter.Row.RelatedMedia) row).getHeader() ? "H" : "M").append(ad.positionId).append(' ');
                } else if (row instanceof ArticleDetailLocalAdapter.Row.CommentMedia) {
                    Article ad = ((ArticleDetailLocalAdapter.Row.CommentMedia) row).getArticle();
                    kinds.append(((ArticleDetailLocalAdapter.Row.CommentMedia) row).getHeader() ? "C" : "c").append(ad.articleComment.positionId).append(' ');
                } else if (row instanceof ArticleDetailLocalAdapter.Row.Related) {
                    kinds.append("a ");
                } else if (row instanceof ArticleDetailLocalAdapter.Row.Title) {
                    kinds.append("T ");
                }
            }
            return kinds.indexOf("a ") >= 0;
        };
        for (int i = 0; i < 40 && !listed.getAsBoolean(); i++) settle(1);
        assertEquals("T H223 a M225 a a M225 a a M225 a a M225 a T C223 ", kinds.toString());

        // each ad row, scrolled to, holds the network's ad (the stand-in's view says "Ad")
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            if (type < ArticleDetailLocalAdapter.TYPE_RELATED_HEADER_MEDIA || type > ArticleDetailLocalAdapter.TYPE_COMMENT_MEDIA) continue;
            list.scrollToPosition(position);
            int at = position;
            BooleanSupplier shown = () -> {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(at);
                return row != null && find(row.itemView, "Ad") != null;
            };
            for (int i = 0; i < 40 && !shown.getAsBoolean(); i++) settle(1);
            assertTrue("ad row " + position, shown.getAsBoolean());
        }
    }

    /** The feed's second article, opened and rendered as the page's template asks. */
    private static ContentCommonActivity openSecondArticle() throws Exception {
        Article article = ApiService.Companion.getInstance().getArticleList("v17/article/lists.json", "0", 1, 0L, "null", "", 1, "0").blockingFirst().getItems().get(1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContentCommonActivity.class).putExtra(ContentCommonActivity.EXTRA_ITEM, article);
        ContentCommonActivity detail = openDetail(open);
        settle(10);
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.header_view_pager)).getChildAt(0);
        ((ArticleDetailJsCallback) Shadows.shadowOf(page).getJavascriptInterface("kdwebview")).reportRender();
        return detail;
    }

    /** The share guide (shown when the circle's answer asks, share_guild_new) reads and a tap closes it; the page's 分享 then shares, the server keeps it and the page says so. */
    @Test
    public void theShareGuideReadsAndASharingIsKeptAndShown() throws Exception {
        ServerState server = ServerHost.start().state();
        ServerHost.signIn("13800000181");
        YouthSpUtils.INSTANCE.getArticleRewardReadGuide2().setValue(true); // past the circle's guide
        ContentCommonActivity detail = openSecondArticle();
        settle(10);
        Article article = detail.getIntent().getParcelableExtra(ContentCommonActivity.EXTRA_ITEM);
        new RewardShareGuideDialog(detail, article).show();
        settle(10);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(Screen.shows(guide.getWindow().getDecorView(), "分享领青豆") && Screen.shows(guide.getWindow().getDecorView(), article.title));
        ((View) guide.findViewById(R.id.lottie).getParent()).performClick();
        settle(40); // it fades out to its animation's end
        assertFalse(guide.isShowing());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        Shadows.shadowOf(detail.getPackageManager()).installPackage(qq);
        find(detail.getWindow().getDecorView(), "分享").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ").performClick();
        settle(5);
        assertTrue(server.account("13800000181").reports.contains("share " + article.id + " qq"));
        PopupWindow shared = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shared.isShowing() && Screen.shows(shared.getContentView(), "分享成功"));
    }
}
