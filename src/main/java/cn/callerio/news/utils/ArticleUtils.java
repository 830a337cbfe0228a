/*
 * Helpers that prepare feed articles for display and track when each channel was last refreshed.
 * Incoming lists go through initArticleType, which drops entries failing isArticleLegit, sets list
 * item types through getItemType and numbers the kept entries for statistics. initArticleDatas
 * then stamps category data onto the list and hands it to a listener. Refresh timestamps are
 * written by updataRefreshTime, read back by getRefreshTime or getRefreshTime2, and judged by
 * isReadyReferensh against a configured interval. Files such as cover images are fetched on an IO
 * thread through down, and only after the user agreement has been accepted.
 */
package cn.callerio.news.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.network.exception.YouthResponseException;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.listener.CallBackParamListener;
import cn.callerio.news.model.Article;
import cn.callerio.news.model.LastArticleConfig;
import cn.callerio.news.model.SearchInfo;
import cn.callerio.news.network.ZQNetUtils;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.network.download.OkDownloadEnqueueListenerAdapter;
import cn.callerio.news.network.download.OkDownloadError;
import cn.callerio.news.network.download.OkDownloadManager;
import cn.callerio.news.network.download.OkDownloadRequest;
import cn.callerio.news.service.share.BaseAuthorize;
import cn.callerio.news.ui.homearticle.helper.ArticleCacheManager;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.old.YouthDateUtils;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.view.DismissListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Describe : 关于文章的相关方法类
 */
public class ArticleUtils {


    public static final String TAG = "ArticleUtils";


    /**
     * 获取上次刷新的文章行为参数
     */
    public static LastArticleConfig getLastAritcle(String channelId) {
        // The -1 and null given to the constructor are replaced at once by the behot_time and
        // stringified oid of the channel's cached last article, so the result mirrors that cache
        // entry.
        LastArticleConfig lastArticleConfig = new LastArticleConfig(-1, null);
        Article lastArticleFeedCache = ArticleCacheManager.getLastArticleFeedCache(channelId);
        lastArticleConfig.behot_time = lastArticleFeedCache.behot_time;
        lastArticleConfig.oid = String.valueOf(lastArticleFeedCache.oid);
        return lastArticleConfig;
    }


    /**
     * 获取指定频道 最后刷新的时间
     */
    public static Observable<Long> getRefreshTime(final String channelId) {
        // The stored value is read lazily, once per subscription; when nothing is stored the
        // stream completes without emitting, so subscribers must cope with an empty result.
        return Observable.create(emitter -> {
            Long refreshTime = YouthSpUtils.INSTANCE.channelRefreshCache(channelId).getValue();
            if (refreshTime != null) {
                YouthLogger.d(TAG, channelId + " getRefreshTime:" + (System.currentTimeMillis() - refreshTime));
                emitter.onNext(refreshTime);
            }
            emitter.onComplete();
        });
    }

    /**
     * 获取指定频道 最后刷新的时间
     */
    public static synchronized long getRefreshTime2(final String channelId) {
        // A missing value becomes 0, and isReadyReferensh(0) never scales 0, so the elapsed time
        // equals the current time and a never-refreshed channel counts as ready.
        Long refreshTime = YouthSpUtils.INSTANCE.channelRefreshCache(channelId).getValue();
        if (refreshTime != null) {
            return refreshTime;
        }
        return 0;
    }

    /**
     * 异步下载图片
     *
     * @param thumb 下载的图片
     */
    public static void downCover(final String thumb) {
        // The agreement is checked before any work is scheduled, and down checks it again, so no
        // download starts before acceptance.
        if (!LauncherHelper.isPassUserAgreement()) {
            Log.e(TAG, "not pass agreement!!!");
            return;
        }
        RunUtils.runByIOThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // On the IO thread, an empty thumb does nothing and a cover already present at
                    // the ZQNetUtils.getShareImage path is not downloaded again.
                    if (!TextUtils.isEmpty(thumb)) {
                        File shareImage = ZQNetUtils.getShareImage(thumb);
                        if (!shareImage.exists()) {
                            // Both callbacks are empty, so the download result is not reported
                            // anywhere; only the file on disk shows the outcome.
                            down(thumb, shareImage, new BaseAuthorize.ResponseParamsListener() {
                                @Override
                                public void onSuccess(boolean isOk, int responseCode, Map<String, String> headers, String content) {

                                }

                                @Override
                                public void onFail(boolean isOk, Exception e) {

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty url or a null file returns silently without calling the listener, as does a missing
     * user agreement; the listener itself may be null.
     */
    public static void down(final String url, final File file, final BaseAuthorize.ResponseParamsListener listener) {
        if (!TextUtils.isEmpty(url) && file != null) {
            if (!LauncherHelper.isPassUserAgreement()) {
                Log.e(TAG, "not pass agreement!!!");
                return;
            }
            /*这是一个耗时操作，所以直接开子线程*/
            RunUtils.runByIOThread(new Runnable() {
                @Override
                public void run() {
                    Application context = MyApp.getAppContext();
                    OkDownloadRequest downloadRequest=new OkDownloadRequest.Builder()
                            .url(url)
                            .filePath(file.getAbsolutePath())
                            .build();
                    OkDownloadManager.getInstance(context).enqueue(downloadRequest, new OkDownloadEnqueueListenerAdapter(){
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (listener!=null){
                                // Success carries only isOk true, code 0 and nulls, so listeners
                                // must not rely on response code, headers or content.
                                listener.onSuccess(true,0,null,null);
                            }
                        }

                        @Override
                        public void onError(OkDownloadError error) {
                            super.onError(error);
                            if (listener!=null){
                                // The download error is reduced to its message, wrapped in a plain
                                // Exception with isOk false.
                                listener.onFail(false,new Exception(error.getMessage()));
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * 根据文章类型和图片类型获取列表条目类型
     */
    public static int getItemType(Article article) {
        // Checks run in order and the first match wins: type 2 without thumb gives 6, types 10, 11
        // and 12 give 13, 14 and 15, and a non-empty positionId keeps the item_type already on the
        // article.
        if (article.article_type == 2 && TextUtils.isEmpty(article.thumb)) {
            return 6;
        }

        if (article.article_type == 10) {
            return 13;
        }
        if (article.article_type == 11) {
            return 14;
        }
        if (article.article_type == 12) {
            return 15;
        }
        if (!TextUtils.isEmpty(article.positionId)) {
            return article.item_type;
        }


        // The rest split on isVideo and image_type, with unknown image types falling back to 6: a
        // non-video with image_type 2 gives 4, while a video with image_type 2 gives 6.
        if (article.isVideo()) {
            if (article.image_type == 0) {
                return 6;
            } else if (article.image_type == 1) {
                return 22;
            } else if (article.image_type == 3) {
                return 11;
            } else {
                return 6;
            }
        } else {
            if (article.image_type == 0) {
                return 6;
            } else if (article.image_type == 1) {
                return 3;
            } else if (article.image_type == 2) {
                return 4;
            } else if (article.image_type == 3) {
                return 5;
            } else {
                return 6;
            }
        }
    }

    /**
     * 判断文章是否符合要求
     */
    public static boolean isArticleLegit(Article mBean) {

        if (mBean.article_type == 2 && TextUtils.isEmpty(mBean.thumb)) {
            return (!TextUtils.isEmpty(mBean.id) && !TextUtils.isEmpty(mBean.url));
        }

        if (mBean.article_type == 7) {
            return !TextUtils.isEmpty(mBean.content);
        }

        if (mBean.article_type == 10) {
            // A type-10 article needs at least one entry in lists; a null list counts as empty.
            return mBean.lists != null && mBean.lists.size() >= 1;
        }

        // Any image_type from 0 to 3 is accepted when both id and url are present.
        if (mBean.image_type >= 0 && mBean.image_type <= 3
                && !TextUtils.isEmpty(mBean.id) && !TextUtils.isEmpty(mBean.url)) {
            return true;
        } else if (!TextUtils.isEmpty(mBean.special_id)) {
            return !TextUtils.isEmpty(mBean.special_id);
        } else {
            // Here id and url decide for out-of-range image types: image_type 5 with id and url
            // set and no special_id returns true.
            return !TextUtils.isEmpty(mBean.id) && !TextUtils.isEmpty(mBean.url);
        }
    }

    public static void deleteArticle(DismissListView dismissListView, View convertView, final int position,
                                     String channelId) {
        // Removal of the row is delegated to DismissListView with this view and position.
        dismissListView.dismiss(convertView, position);
    }

    /**
     * 为文章设置统计位置和分类信息
     */
    public static void initArticleDatas(ArrayList<Article> articles, String catId, String catName, InitArticleListener listener) {

        // subscribeOn and observeOn both use the main thread, so the loop and the listener call
        // run on the main thread.
        Observable.create(emitter -> {

            boolean isHasNews = false;
            int position = 0;
            // Articles are mutated in place: statisticsPosition counts 0, 1, 2 in list order, and
            // every article gets the same catid and catname.
            for (Article article : articles) {
                if (1 == article.article_type) {
                    isHasNews = true;
                }
                article.statisticsPosition = position;
                article.catid = catId;
                article.catname = catName;
                position++;
            }
            emitter.onNext(new Pair<Boolean, ArrayList<Article>>(isHasNews, articles));
            emitter.onComplete();

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Pair<Boolean, ArrayList<Article>> booleanArrayListPair = (Pair<Boolean, ArrayList<Article>>) o;
                    if (listener != null) {

                        // The listener receives the same list instance with fromIntent false;
                        // without a listener the articles are still stamped.
                        listener.initArticle(booleanArrayListPair.second, false);
                    }


                }, throwable -> {
                    // Errors are only printed; the listener is not called on failure.
                    throwable.printStackTrace();
                });
    }

    public static Disposable collectArticle(Article listBean, CallBackParamListener listener) {
        // The third favorite argument is 3 for topics and null otherwise; the returned Disposable
        // lets the caller cancel the request.
        return ApiService.Companion.getInstance().favorite(listBean.id, listBean.source_type, listBean.isTopic() ? 3 : null)
                .subscribe(favoritResponse -> {
                            // is_collect is written only when the response succeeded and a
                            // listener exists; the listener hears true when flag equals 1.
                            if (favoritResponse != null && favoritResponse.success && listener != null) {
                                listBean.is_collect = favoritResponse.flag;
                                listener.onCallBack(favoritResponse.flag == 1);
                            }
                        },
                        throwable -> {
                            // Only YouthResponseException shows a toast, using its message or a
                            // fallback text when that is empty; other errors are dropped.
                            if (throwable instanceof YouthResponseException) {
                                ToastUtils.toast(!TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "收藏失败，请重试");
                            }
                        });


    }

    public static ArrayList<Article> initArticleType(ArrayList<Article> articles) {
        // The list is filtered in place through the iterator and returned as the same instance;
        // null or empty input comes back unchanged.
        if (articles != null && !articles.isEmpty()) {

            int position = 0;
            for (Iterator<Article> iterator = articles.iterator(); iterator.hasNext(); ) {
                Article article = iterator.next();
                // Positions count only kept articles, so they stay dense: for valid, invalid,
                // valid the kept ones get 0 and 1.
                if (isArticleLegit(article)) {
                    initArticleType(article);
                    article.statisticsPosition = position;
                    ++position;
                } else {
                    iterator.remove();
                }
            }
        }

        return articles;
    }

    public static Article initArticleType(Article article) {

        // Types 7 and 6 are checked before isTopic, so they never take the topic branch; type 7
        // converts behot_time only when it is positive.
        if (article.article_type == 7) {
            article.item_type = 33;
            if (article.behot_time > 0) {
                article.behot_time = YouthDateUtils.getHotTime(article.behot_time);
            }
            return article;
        }


        if (article.article_type == 6) {
            // getItemType runs before item_type becomes 99 because, with a positionId, it returns
            // the current item_type; that value is kept in change_type.
            int itemType = getItemType(article);
            article.item_type = 99;
            article.change_type = itemType;
            article.behot_time = YouthDateUtils.getHotTime(article.behot_time);
            return article;
        }

        if (article.isTopic()) {
            article.item_type = 8;
            article.behot_time = YouthDateUtils.getHotTime(article.behot_time);
        } else {
            // Non-topic articles get change_type equal to item_type; topics leave change_type as
            // it was.
            article.item_type = getItemType(article);
            article.change_type = article.item_type;
        }
        return article;
    }


    public static ArrayList<SearchInfo> initSearchInfoType(ArrayList<SearchInfo> articles) {
        if (articles != null && !articles.isEmpty()) {
            for (int position = 0, size = articles.size(); position < size; position++) {
                SearchInfo article = articles.get(position);
                // Every entry gets an item_type, with no filtering or positions; getItemType
                // accepting a SearchInfo requires SearchInfo to extend Article.
                article.item_type = getItemType(article);
            }
        }

        return articles;
    }


    /**
     * 更新指定频道刷新的时间
     */
    public static void updataRefreshTime(String channelId) {
        // Stores milliseconds, a value longer than ten digits, so isReadyReferensh uses it without
        // scaling.
        YouthSpUtils.INSTANCE.channelRefreshCache(channelId).setValue(System.currentTimeMillis());
    }

    /**
     * 一个频道的刷新的时间是否达到设置的时间
     * 允许刷新
     *
     * @param target 时间戳
     * @return true 允许手动下拉刷新
     */
    public static boolean isReadyReferensh(long target) {
        // Values of up to ten digits are taken as seconds and multiplied by 1000; a thirteen-digit
        // millisecond value, 0 and negatives are left as they are.
        int length = String.valueOf(target).length();
        if (target > 0 && length <= 10) {
            target = target * 1000;
        }
        long category_refresh = AppConfigHelper.getNewsContentConfig().getCategory_refresh();
        // category_refresh is in seconds, with zero or less falling back to 30 minutes, 1,800,000
        // ms; a setting of 600 gives 600,000 ms, and more than that must have passed since target.
        long refreshTime = category_refresh <= 0 ? 30 * 60 * 1000 : category_refresh * 1000;
        YouthLogger.d("isReadyReferensh", (System.currentTimeMillis() - target) + "");
        return System.currentTimeMillis() - target > refreshTime;
    }

    /**
     * Receives a prepared article list; initArticleDatas always passes fromIntent false.
     */
    public interface InitArticleListener {
        void initArticle(ArrayList<Article> items, boolean fromIntent);

    }

    public static String getNewUrl(String url, boolean isNew) {

        // Returns url unchanged whatever isNew is.
        return url;
    }
}
