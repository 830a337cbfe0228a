/*
 * Keeps a versioned copy of the article page template in app storage. It compares the version
 * stored in preferences with the server config, downloads the zip with FileDownloader into
 * files/article/zip/<version>, unzips it into files/article/webview/<version>, and only then
 * stores the new version. The static IS_LOADING_RESCOURES flag and the listeners list are shared
 * by all callers. While one download runs, later callers are queued and are notified from
 * blockComplete or error. Readers such as getArticleLoalRealUrl and getWebResourceResponse2 build
 * paths from the stored version, so they reach new files only after a successful unzip.
 */
package cn.callerio.news.ui.homearticle.articledetail.local;

import android.webkit.WebResourceResponse;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.view.webview.game.WebResourceResponseProxy;

import com.blankj.utilcode.util.ZipUtils;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 文件路径 data/data/files/article/webview/0|V_CODE/article/index.html
 * data/data/files/article/webview/0|V_CODE/article
 */
public class ArticleRescouresHelper {

    /**
     * It is volatile so that a value written on the downloader's callback thread is seen by
     * callers. It is set just before task.start and cleared in blockComplete and error.
     */
    public static volatile boolean IS_LOADING_RESCOURES = false;//是否正在下载模板

    public static final String NO_NET_MSG = "网络异常";
    public static final String TAG = "ArticleRescouresHelper";

    public static final String ZIP_PATH_NAME = "zip";
    public static final String TOTAL_PATH_NAME = "article";
    public static final String ARTICLE_PATH_NAME = "webview";
    public static final String ARTICLE_HTML_PATHNAME = "/article/index.html";
    public static final String ARTICLE_JS_PATHNAME = "/article/js";

    public static final int DEFAULT_ARTICLE_RES_CODE = 0;//兜底模板版本号
    /**
     * This is the default returned when no version has been stored, so a fresh install reports 0
     * and any server version above 0 triggers a download.
     */
    public static final int LOCAL_ARTICLE_RES_CODE = 0;

    public static void checkIsUpdateArticleDetailResource() {
        YouthLogger.e(TAG, "当前文章资源版本号: -->" + getArticleRescouresVersionCode() + " | 服务器版本号:-->" + AppConfigHelper.getNewsContentConfig().getArticle_resource_version_code());
        // The comparison is strictly greater-than: with server 4 and local 3, version 4 is
        // downloaded; with server 3 and local 3, nothing happens.
        if (AppConfigHelper.getNewsContentConfig().getArticle_resource_version_code() > getArticleRescouresVersionCode()) {//更新文章资源版本号
            YouthLogger.e(TAG, "开始更新文章资源版本号-->" + AppConfigHelper.getNewsContentConfig().getArticle_resource_version_code());
            downloadRescoures();//下载
        } else {
            YouthLogger.e(TAG, "文章资源不用更新");
        }
    }

    /**
     * This list is shared by every download call and is read from the download callbacks. Callers
     * detach with clearListener.
     */
    public static List<CallBackListener> listeners = new ArrayList<>();

    public static void downloadRescoures() {
        downloadRescoures(null);
    }

    /**
     * 单监听
     */
    public static void downloadRescoures(final CallBackListener listener) {
        downloadRescoures(AppConfigHelper.getNewsContentConfig().getArticle_resource_version_code(), AppConfigHelper.getNewsContentConfig().getArticle_resource_url(), listener);
    }


    /**
     * 下载地址
     */
    public static void downloadRescoures(final int versionCode, final String articleResourceUrl, final CallBackListener listener) {
        // With no connection, only this call's listener gets the error; it is not queued.
        if (!YouthNetworkUtils.isConnected()) {
            if (listener != null) {
                listener.onErr(NO_NET_MSG);
            }
            return;
        }
        // A call made during a running download only queues its listener, which then receives the
        // running task's result; this call's versionCode and URL are not used.
        if (IS_LOADING_RESCOURES) {//是否正在下载中 此时不重复下载
            if (listener != null) {
                listeners.add(listener);
            }
            return;
        }
        if (listener != null) {
            listeners.add(listener);
        }

        // The path is given as a directory, so the downloaded file lands inside
        // getZipDir(versionCode) under the file name the downloader resolves.
        BaseDownloadTask task = FileDownloader.getImpl().create(articleResourceUrl)//文件下载路径
                .setPath(getZipDir(versionCode), true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                        YouthLogger.e(TAG, "开始 下载模板 task.k()-->" + task.getId());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) {
                        YouthLogger.e(TAG, "开始 下载模板进度 -->" + soFar * 1.0 / total);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        YouthLogger.e(TAG, "开始 下载模板结束 -->");
                        // Only a downloaded file whose name ends in ".zip" is unzipped; any other
                        // name is reported to every queued listener as a format error.
                        if (task.getFilename().endsWith(".zip")) {
                            YouthLogger.e(TAG, "资源检查合格，开始解压模板路径 -->" + task.getPath() + " | " + getUnzipDir(versionCode));
                            try {
                                ZipUtils.unzipFile(task.getPath() + File.separator + task.getFilename(), getUnzipDir(versionCode));//解压缩
                                // The version is stored only after unzipping succeeds, so an
                                // IOException leaves the previous template version in use.
                                updateArticleRescouresVersionCode(versionCode);//解压完成记录版本号
                                IS_LOADING_RESCOURES = false;
                                for (CallBackListener listener : listeners) {
                                    listener.onSuccess(null);//通知监听者
                                }
                            } catch (IOException e) {
                                YouthLogger.e(TAG, "解压失败 " + e.getMessage());
                                IS_LOADING_RESCOURES = false;
                                for (CallBackListener listener : listeners) {
                                    listener.onErr("解压失败");
                                }
                            }
                        } else {
                            IS_LOADING_RESCOURES = false;
                            for (CallBackListener listener : listeners) {
                                listener.onErr("模板数据格式不对");
                            }
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        YouthLogger.e(TAG, "completed taskId:" + task.getId() + ",isReuse:" + task.isReusedOldFile());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) {
                        YouthLogger.e(TAG, "paused paused:" + task.getId());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        YouthLogger.e(TAG, "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());
                        IS_LOADING_RESCOURES = false;
                        for (CallBackListener listener : listeners) {
                            // Network availability is checked again at failure time, so an offline
                            // failure reports NO_NET_MSG instead of the exception message.
                            if (!YouthNetworkUtils.isAvailable()) {
                                listener.onErr(NO_NET_MSG);
                            } else {
                                listener.onErr(e.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        YouthLogger.e(TAG, "warn taskId:" + task.getId());
                    }
                });
        // The flag is raised after the task is built and before it starts, so calls arriving from
        // now on are queued.
        IS_LOADING_RESCOURES = true;
        //开始下载
        task.start();
    }

    private static String getBaseFilePath() {
        // This gives "<filesDir>/article", the root for both the zip and the unzipped folders.
        return MyApp.getAppContext().getFilesDir().getAbsolutePath() + File.separator + TOTAL_PATH_NAME;
    }

    /**
     * versionCode 表示本地模板版本路径
     * zip 本地文件路径
     */
    private static String getZipDir(int versionCode) {
        // For example, version 5 gives "<filesDir>/article/zip/5".
        return getBaseFilePath() + File.separator + ZIP_PATH_NAME + File.separator + versionCode;
    }

    /**
     * 解压缩zip目录
     */
    public static String getUnzipDir(int versionCode) {
        // For example, version 5 gives "<filesDir>/article/webview/5".
        return getBaseFilePath() + File.separator + ARTICLE_PATH_NAME + File.separator + versionCode;
    }

    /**
     * 当前版本的解压缩资源文件目录
     */
    public static String getUnzipDir() {
        // This resolves through the stored version, so before any successful update it points at
        // ".../webview/0".
        return getUnzipDir(getArticleRescouresVersionCode());
    }

    /**
     * 获取文章本地详情地址
     */
    public static String getArticleLoalRealUrl() {
        // For example, with stored version 5 this returns
        // "file:<filesDir>/article/webview/5/article/index.html".
        return "file:" + getUnzipDir() + ARTICLE_HTML_PATHNAME;
    }

    /**
     * 拦截适配
     */
    public static WebResourceResponse getWebResourceResponse(String url) {
        // Only the part after the last "/" is kept, so ".../app.js" is read from "<unzip
        // dir>/article/js/app.js". Any query string stays in the name, and a URL with no "/" is
        // used whole because lastIndexOf returns -1. Every file is served as JavaScript, and a
        // missing file logs and returns null.
        String sourceName = url.substring(url.lastIndexOf("/") + 1);
        WebResourceResponse webResourceResponse = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(getUnzipDir() + ARTICLE_JS_PATHNAME + File.separator + sourceName));
            webResourceResponse = new WebResourceResponse("application/x-javascript", "utf-8", fileInputStream);
        } catch (Exception e) {
            YouthLogger.e(TAG, "拦截JS失败 -->" + e.getMessage());
        }
        return webResourceResponse;
    }

    /**
     * 拦截适配
     */
    public static WebResourceResponseProxy getWebResourceResponse2(String url) {
        // This uses the same lookup as getWebResourceResponse but wraps the stream in the proxy
        // type that ArticleDetailWebViewClient returns.
        String sourceName = url.substring(url.lastIndexOf("/") + 1);
        WebResourceResponseProxy webResourceResponse = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(getUnzipDir() + ARTICLE_JS_PATHNAME + File.separator + sourceName));
            webResourceResponse = new WebResourceResponseProxy("application/x-javascript", "utf-8", fileInputStream);
        } catch (Exception e) {
            YouthLogger.e(TAG, "拦截JS失败 -->" + e.getMessage());
        }
        return webResourceResponse;
    }

    /**
     * 获取模板版本号 默认版本号0
     */
    public static int getArticleRescouresVersionCode() {
        // Returns the stored template version, or 0 when none has been saved.
        return PrefernceUtils.getInt(602, LOCAL_ARTICLE_RES_CODE);
    }

    /**
     * 更新模板版本号
     */
    public static void updateArticleRescouresVersionCode(int versionCode) {
        // Called only after a successful unzip, and it switches every later path lookup to the new
        // folder.
        PrefernceUtils.setInt(602, versionCode);
    }

    /**
     * A null argument is ignored, and removing a listener that is not in the list changes nothing.
     */
    public static void clearListener(CallBackListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
