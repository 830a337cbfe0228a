package cn.callerio.news;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.sputils.DebugSpUtils;
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleRescouresHelper;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.tencent.bugly.crashreport.CrashReport;
import io.reactivex.plugins.RxJavaPlugins;
import com.youth.mob.basic.network.MobMediaApiService;
import server.ServerState;
import server.TestServer;

/**
 * One server stand-in for the whole test run, with the app's server setting pointed at it.
 */
public final class ServerHost {

    private static TestServer server;

    private static IBinder downloads;

    private static Application application;

    private ServerHost() {
    }

    public static synchronized TestServer start() throws Exception {
        // The crash reporter's server is outside this machine: off here. Its handler, once
        // installed, ends the JVM on an uncaught exception; an error that no subscriber takes (an
        // answer arriving after its test ended) is printed instead.
        CrashReport.enableBugly(false);
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        if (server == null) {
            server = TestServer.start();
        }
        DebugSpUtils.INSTANCE.getDEBUG_URL().setValue(server.baseUrl());
        // what the crash reporter still sends goes to this machine
        CrashReport.setServerUrl(server.baseUrl() + "/crash");
        MobMediaApiService.setServiceHost(server.baseUrl() + "/");
        com.meltara.speech.v0.SpUtils.getPrefs().edit().putString("key_base_url", server.baseUrl() + "/").commit();
        // The voice SDK's media players play the ad server's sound files for their length, as a
        // phone's decoder would (Robolectric's player knows no file it is not told of).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/files/voice_media.wav"), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/files/voice_guide.wav"), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        // The host is online, with internet, as a phone that reaches its server.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // The host starts the download service when the app binds it, as a phone's system does
        // (Robolectric would hand the app no service); one service for the run, as the downloader
        // keeps its binding. On a phone the service runs in a process of its own; here the two
        // share the library's singletons, so the app keeps its library context and its message
        // receiver (which takes the service's messages straight away), both of which the
        // service's start replaced.
        Application app = RuntimeEnvironment.getApplication();
        Intent download = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (downloads == null) {
            downloads = new Binder() {
                private IBinder service;

                @Override
                public IInterface queryLocalInterface(String descriptor) {
                    if (service == null) {
                        Context appContext = FileDownloadHelper.getAppContext();
                        service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, download).create().get().onBind(download);
                        FileDownloadHelper.holdContext(appContext);
                        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
                    }
                    return service.queryLocalInterface(descriptor);
                }
            };
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(download, download.getComponent(), downloads);
        // The host binds the service once for the run, under a context of its own that the app's
        // unbind (HomeActivity's onDestroy) does not name: a download that one test leaves
        // running finds it bound, where a bind between two tests would get no service.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            Shadows.shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
            FileDownloadServiceProxy.getImpl().bindStartByContext(new ContextWrapper(app));
            Shadows.shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(false);
        }
        // Robolectric drops the main looper's messages when a test ends: the downloader hands each
        // of its messages on by itself, so that a dropped batch does not hold back later ones, and a
        // new application, as a new process, has no template download running.
        FileDownloader.disableAvoidDropFrame();
        if (app != application) {
            application = app;
            ArticleRescouresHelper.IS_LOADING_RESCOURES = false;
            ArticleRescouresHelper.listeners.clear();
        }
        return server;
    }

    /** Signs a reader in by phone through the app's client, with the code the server "sent". */
    public static UserInfo signIn(String mobile) throws Exception {
        TestServer server = start();
        ApiService api = ApiService.Companion.getInstance();
        api.sendSms(mobile, "login", "0", "").blockingFirst();
        UserInfo user = api.loginByPhone(mobile, "", server.state().smsCode(mobile), "", "").blockingFirst().getItems();
        ZqModel.getLoginModel().setUserInfo(user, "", "");
        return user;
    }

    /** Signs the number in as {@link #signIn} does: the server's account of the reader. */
    public static ServerState.Account signInReader(String mobile) throws Exception {
        signIn(mobile);
        return server.state().account(mobile);
    }
}
