package cn.callerio.news.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.callerio.news.MyApp;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper;

/** J7: the task center's sign-in state comes from the server for a signed-in reader only. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    private static boolean await(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return done.get();
    }

    @Test
    public void signInStateLoadsForASignedInReader() throws Exception {
        ServerHost.start();
        UserInfo user = new UserInfo();
        user.uid = "8";
        user.token = "t8";
        MyApp.setUser(user);
        AtomicBoolean loaded = new AtomicBoolean();
        TaskCenterHelper.requestSignInfo(() -> loaded.set(true), null);
        assertTrue(await(loaded));
        assertNotNull(TaskCenterHelper.getSignInfo(false));
        assertNotNull(TaskCenterHelper.getTodaySign());
    }

    @Test
    public void nothingIsRequestedWhenLoggedOut() throws Exception {
        MyApp.setUser(null);
        AtomicBoolean called = new AtomicBoolean();
        TaskCenterHelper.requestSignInfo(() -> called.set(true), () -> called.set(true));
        ShadowLooper.idleMainLooper();
        assertFalse(called.get());
    }
}
