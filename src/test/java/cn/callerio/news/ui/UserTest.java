package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.MyApp;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;

/** J9: a reader signed in by phone is kept for the whole app until logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void aSignedInUserIsKeptUntilLogout() throws Exception {
        UserInfo user = ServerHost.signIn("13800000007");
        assertTrue(MyApp.isLogin());
        assertEquals(user.uid, MyApp.getUser().uid);

        ZqModel.getLoginModel().logout();
        assertFalse(MyApp.isLogin());
    }
}
