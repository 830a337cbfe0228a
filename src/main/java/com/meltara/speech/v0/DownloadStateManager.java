/*
 * Tracks one advertised app's apk from download through install to opening it, with one shared
 * instance per ad id and log id. download starts a background transfer that resumes a .part file
 * by Range request and posts progress, pause, completion and failure back to the main thread,
 * where both listener kinds are told. install hands the file to the system installer,
 * checkInstallResult broadcasts once that install has finished, and openApp marks the experience
 * as started. State goes from IDLE to DOWNLOADING, then to PAUSED or DOWNLOADED, and a failure
 * returns it to IDLE.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import report.EventTracker;

/**
 * The apk of one advertised app: download, install, experience. One manager per ad, shared by
 * all pages of that ad.
 */
public class DownloadStateManager {

    /** Download and install progress as the landing pages show it. */
    public interface StateListener {
        void onComplete();

        void onStart();

        void onProgress(int progress);

        void onInstallResult(String savePath);

        default void onPause() {
        }
    }

    /** Download progress for a progress button. */
    public interface Callback {
        void onProgress(int progress);

        void onComplete(String apkPath);

        void onReset();

        void onStart();
    }

    /** Makes the shown progress reach fastProgress % within fastDuration seconds. */
    public static class SpeedConfig {
        /**
         * The percentage the shown progress is pulled up to over time; 0 turns the speed-up off.
         */
        public int fastProgress;
        /**
         * Seconds over which the shown progress climbs linearly to fastProgress; 0 turns the
         * speed-up off.
         */
        public int fastDuration;
    }

    /**
     * Sent by checkInstallResult, limited to this app's package, with the installed package in the
     * "packageName" extra.
     */
    public static final String ACTION_INSTALL_COMPLETE = "com.meltara.speech.download_complete";

    private static final int IDLE = 0;
    private static final int DOWNLOADING = 1;
    private static final int PAUSED = 2;
    private static final int DOWNLOADED = 3;

    /**
     * Keyed by adId|logId, so every page of the same ad gets the same manager and sees the same
     * progress.
     */
    private static final Map<String, DownloadStateManager> MANAGERS = new HashMap<>();

    public final Context context;
    public final String adId;
    public final String logId;
    public final String packageName;
    /**
     * Read by onProgress on each update, so callers can fill it in after create.
     */
    public final SpeedConfig speedConfig = new SpeedConfig();
    /** Runs when the download completes. */
    public Runnable rewardCallback;

    /**
     * Copy-on-write lists let a listener remove itself while being notified without breaking the
     * loop.
     */
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * state and pauseRequested are shared with the download thread, hence volatile.
     */
    private volatile int state = IDLE;
    private volatile boolean pauseRequested;
    private DownloadInfo info;
    /**
     * The highest percentage shown so far; it only rises and stays at most 99 until completion
     * sets 100.
     */
    private int progress;
    /**
     * Set on the first download and kept across pause and resume, so the speed-up curve does not
     * restart.
     */
    private long startedAt;
    /**
     * Lets checkInstallResult report only installs that install() opened.
     */
    private boolean installLaunched;
    private boolean experienceStarted;

    private DownloadStateManager(Context context, String adId, String logId, String packageName) {
        // Keeps the application context, since the manager lives on in the map after the pages
        // that made it.
        this.context = context.getApplicationContext();
        this.adId = adId;
        this.logId = logId;
        this.packageName = packageName;
    }

    /**
     * Returns the existing manager for this adId and logId if there is one, ignoring a different
     * packageName passed later. Synchronized so two pages cannot create two managers for one ad.
     */
    public static synchronized DownloadStateManager create(Context context, String adId, String logId, String packageName) {
        String key = adId + "|" + logId;
        DownloadStateManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new DownloadStateManager(context, adId, logId, packageName);
            MANAGERS.put(key, manager);
        }
        return manager;
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Starts (or resumes) the ad's download; fromUser tracks it as a click. */
    public void startDownload(SingleAdDetailResult ad, boolean fromUser) {
        if (fromUser) {
            // Only user-started downloads are tracked as download_click.
            EventTracker.track("download_click", Collections.singletonMap("adId", ad.adId));
        }
        DownloadInfo downloadInfo = DownloadInfo.createFromSingleAdDetail(ad);
        download(downloadInfo);
    }

    /** Starts the download, tracked under the given event. */
    public void startDownload(SingleAdDetailResult ad, String event) {
        EventTracker.track(event, Collections.singletonMap("adId", ad.adId));
        // fromUser is false so no click event is tracked on top of the given event.
        startDownload(ad, false);
    }

    public synchronized void download(DownloadInfo downloadInfo) {
        // A second start while downloading is ignored, as is an info without URL; an idle or
        // paused manager goes on.
        if (state == DOWNLOADING || TextUtils.isEmpty(downloadInfo.getUrl())) {
            return;
        }
        if (TextUtils.isEmpty(downloadInfo.getSavePath())) {
            // The default file is <package>_<logId>.apk in the app's external downloads folder, or
            // in internal files when external storage is not available.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            downloadInfo.setSavePath(new File(dir, downloadInfo.getPackageName() + "_" + downloadInfo.getLogId() + ".apk").getAbsolutePath());
        }
        info = downloadInfo;
        // An apk left from an earlier run completes at once without the network, which also runs
        // rewardCallback.
        if (new File(downloadInfo.getSavePath()).isFile()) {
            state = DOWNLOADED;
            notifyComplete();
            return;
        }
        state = DOWNLOADING;
        pauseRequested = false;
        if (startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        for (StateListener listener : stateListeners) {
            listener.onStart();
        }
        for (Callback callback : callbacks) {
            callback.onStart();
        }
        final DownloadInfo current = downloadInfo;
        // The transfer runs off the calling thread; listeners have already heard onStart.
        ExecutorHolder.executor.execute(() -> runDownload(current));
    }

    private void runDownload(DownloadInfo current) {
        File target = new File(current.getSavePath());
        File part = new File(current.getSavePath() + ".part");
        // Bytes from an earlier attempt stay in the .part file and the Range header asks only for
        // the rest, e.g. 3 MB kept requests "bytes=3145728-".
        long have = part.isFile() ? part.length() : 0;
        Request request = new Request.Builder().url(current.getUrl()).header("Range", "bytes=" + have + "-").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // 206 means the server honoured the range, so bytes are appended and the kept part
            // counts toward the total; any other success rewrites the file from zero.
            boolean append = response.code() == 206;
            // With an unknown length (-1) and nothing kept, total is not positive and no progress
            // is posted.
            long total = body.contentLength() + (append ? have : 0);
            long done = append ? have : 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per 16 KB chunk; the chunk just read is dropped, but everything
                    // written stays in .part for the next resume.
                    if (pauseRequested) {
                        handler.post(this::onPaused);
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // E.g. 5 MB done of 20 MB gives 25, posted so listeners run on the main
                        // thread.
                        final int percent = (int) (done * 100 / total);
                        handler.post(() -> onProgress(percent));
                    }
                }
            }
            // The apk gets its final name only when complete, so download's isFile check cannot
            // mistake a partial file for a finished one.
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot move " + part);
            }
            handler.post(() -> {
                state = DOWNLOADED;
                notifyComplete();
            });
        } catch (Exception e) {
            // Any failure, including an HTTP error or a failed rename, returns to IDLE so a later
            // start retries, resets the progress buttons and shows a toast.
            handler.post(() -> {
                state = IDLE;
                for (Callback callback : callbacks) {
                    callback.onReset();
                }
                ToastUtil.show("下载失败，请稍后重试");
            });
        }
    }

    /**
     * The shown value is the real percentage or the time-based speed-up, whichever is higher.
     */
    private void onProgress(int realProgress) {
        int shown = realProgress;
        if (speedConfig.fastProgress > 0 && speedConfig.fastDuration > 0) {
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            // A linear ramp: with fastProgress 80 and fastDuration 10, after 5 s fast is 40, and
            // from 10 s on it stays at 80.
            int fast = (int) Math.min(speedConfig.fastProgress, elapsed * speedConfig.fastProgress / (speedConfig.fastDuration * 1000L));
            shown = Math.max(realProgress, fast);
        }
        // Progress never moves back or repeats, so late or duplicate posts are dropped.
        if (shown <= progress) {
            return;
        }
        // 100 is left for notifyComplete.
        progress = Math.min(shown, 99);
        for (StateListener listener : stateListeners) {
            listener.onProgress(progress);
        }
        for (Callback callback : callbacks) {
            callback.onProgress(progress);
        }
    }

    /**
     * Runs on the main thread after the worker has stopped; only state listeners hear the pause.
     */
    private void onPaused() {
        state = PAUSED;
        for (StateListener listener : stateListeners) {
            listener.onPause();
        }
    }

    /**
     * Callbacks get the saved path, and rewardCallback runs on every completion notice, including
     * one for an apk already on disk.
     */
    private void notifyComplete() {
        progress = 100;
        for (StateListener listener : stateListeners) {
            listener.onComplete();
        }
        for (Callback callback : callbacks) {
            callback.onComplete(info.getSavePath());
        }
        if (rewardCallback != null) {
            rewardCallback.run();
        }
    }

    /** Stops a running download; startDownload resumes it. */
    public void pause() {
        // Only sets a flag; the worker sees it at its next chunk, so state stays DOWNLOADING until
        // onPaused runs.
        if (state == DOWNLOADING) {
            pauseRequested = true;
        }
    }

    /** Where the apk is (being) saved; null before the first download. */
    public String getSavePath() {
        return info == null ? null : info.getSavePath();
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownloadStarted() {
        return state != IDLE;
    }

    public boolean isDownloading() {
        // A paused download still counts as downloading.
        return state == DOWNLOADING || state == PAUSED;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isDownloaded() {
        return state == DOWNLOADED;
    }

    public boolean isInstalled() {
        return InstallChecker.isInstalled(context, packageName);
    }

    /** Downloaded and waiting to be installed. */
    public boolean isInstalling() {
        // Asks the package manager on each call, so it also reflects installs made outside this
        // manager.
        return isDownloaded() && !isInstalled();
    }

    /** Installed: the user now has to use the app. */
    public boolean isExperience() {
        return isInstalled();
    }

    public boolean isExperienceStarted() {
        return experienceStarted;
    }

    public void install() {
        // Does nothing before a download has set info or when the apk file is missing.
        if (info == null || !InstallChecker.installApk(context, info.getSavePath())) {
            return;
        }
        installLaunched = true;
        for (StateListener listener : stateListeners) {
            listener.onInstallResult(info.getSavePath());
        }
    }

    /**
     * Called when a page comes back: an install started here that has now finished is announced
     * to the SDK's pages.
     */
    public void checkInstallResult() {
        // Called when a page resumes; clearing the flag makes the broadcast go out once per
        // launched install.
        if (installLaunched && isInstalled()) {
            installLaunched = false;
            Intent intent = new Intent(ACTION_INSTALL_COMPLETE);
            // setPackage keeps the broadcast inside this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("packageName", packageName);
            context.sendBroadcast(intent);
        }
    }

    /** Opens the installed app and starts counting the experience time. */
    public boolean openApp() {
        // experienceStarted stays true once set; a failed launch leaves it as it was.
        boolean opened = AppLauncher.launch(context, packageName);
        if (opened) {
            experienceStarted = true;
        }
        return opened;
    }
}
