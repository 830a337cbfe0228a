/*
 * Inflates two of the app's layouts and checks the binding classes and views that data binding
 * gives them, and that bind refuses a root inflated from another layout.
 */
package cn.callerio.news.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.R;

/** Bound layouts go through the app's mapper into their binding classes. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * JUnit builds a new test instance for each test, so each test inflates under a fresh activity
     * of its own.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void layoutsInflateIntoTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ActivityChatGptLayBinding chat = DataBindingUtil.inflate(inflater, R.layout.activity_chat_gpt_lay, null, false);
        assertTrue(chat instanceof ActivityChatGptLayBindingImpl);
        // The binding's field holds the very view its root finds by that id.
        assertSame(chat.getRoot().findViewById(R.id.chat_left1_title), chat.chatLeft1Title);

        DialogBrowseMediaPromptBinding prompt = DialogBrowseMediaPromptBinding.inflate(inflater);
        assertNotNull(prompt.promptAction);
        // The root keeps its binding: looking it up again yields the same object.
        assertSame(prompt, DataBindingUtil.getBinding(prompt.getRoot()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRootWithAnotherLayoutsTagIsRefused() {
        // Inflated plainly rather than through a binding, and not attached to the FrameLayout.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_browse_media_prompt, new FrameLayout(activity), false);
        ActivityChatGptLayBinding.bind(root);
    }

}
