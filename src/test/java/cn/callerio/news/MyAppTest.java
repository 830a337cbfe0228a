/*
 * Checks that Robolectric starts MyApp from the manifest with the official channel, and that
 * MyApp's stored user counts as logged in only when it has a token.
 */
package cn.callerio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.callerio.news.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void manifestStartsMyAppWithItsChannel() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // getAppContext hands back the very application that Robolectric created.
        assertSame(app, MyApp.getAppContext());
        assertEquals("official", MyApp.getChannel());
    }

    @Test
    public void storedUserIsLoggedInUntilLogout() {
        UserInfo user = new UserInfo();
        user.uid = "42";
        MyApp.setUser(user);
        // A uid alone is not a login: isLogin stays false until the stored user has a token.
        assertFalse(MyApp.isLogin());
        user.token = "t";
        MyApp.setUser(user);
        assertTrue(MyApp.isLogin());
        assertEquals("42", MyApp.getUser().uid);
        MyApp.setUser(null);
        assertFalse(MyApp.isLogin());
    }
}
