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
import cn.callerio.news.model.login.LoginModel;

/** J9: a signed-in user is kept for the whole app until logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void aSignedInUserIsKeptUntilLogout() throws Exception {
        ServerHost.start();
        UserInfo user = new UserInfo();
        user.uid = "7";
        user.token = "t7";
        LoginModel login = ZqModel.getLoginModel();
        login.setUserInfo(user, "", "");
        assertTrue(MyApp.isLogin());
        assertEquals("7", MyApp.getUser().uid);

        login.logout();
        assertFalse(MyApp.isLogin());
    }
}
