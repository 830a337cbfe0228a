package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.ai.ChatAiBean;
import cn.callerio.news.ui.ai.ChatGptActivity;
import cn.callerio.news.ui.ai.ChatGptDetailActivity;
import cn.callerio.news.ui.ai.ChatListAdapter;

/** A question typed in the chat screen gets the server's answer in the list. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    @Test
    public void aQuestionGetsTheServersAnswer() throws Exception {
        ServerHost.start();
        ChatGptDetailActivity screen = Robolectric.buildActivity(ChatGptDetailActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.chat_detail_edit_text);
        input.setText("番茄炒蛋怎么做更嫩？");
        screen.findViewById(R.id.chat_detail_send_button).performClick();
        assertEquals("", input.getText().toString());

        ChatListAdapter adapter = (ChatListAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        ChatAiBean answer = adapter.getData().get(adapter.getData().size() - 1);
        for (int i = 0; i < 100 && answer.isLoading(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(answer.getTitle(), answer.getTitle().startsWith("鸡蛋液里加几滴清水"));
    }

    /** The topics page of a signed-in reader, once its cards show. */
    private static ChatGptActivity topicsPage() throws Exception {
        ServerHost.signIn("13800000150");
        ChatGptActivity topics = Robolectric.buildActivity(ChatGptActivity.class).setup().get();
        for (int i = 0; i < 40 && Screen.find(topics.getWindow().getDecorView(), "手机电脑使用技巧") == null; i++) Screen.settle();
        return topics;
    }

    /** Taps the topic card with this intro: the chat screen that it starts. */
    private static Intent tapTopic(ChatGptActivity topics, String intro) {
        ((View) Screen.find(topics.getWindow().getDecorView(), intro).getParent()).performClick();
        return Shadows.shadowOf(topics).getNextStartedActivity();
    }

    /** A chat screen that the system recreates keeps its own topic, though another was opened since. */
    @Test
    public void aRecreatedChatKeepsItsOwnTopic() throws Exception {
        ChatGptActivity topics = topicsPage();
        ActivityController<ChatGptDetailActivity> first = Robolectric.buildActivity(ChatGptDetailActivity.class, tapTopic(topics, "手机电脑使用技巧")).setup();
        Robolectric.buildActivity(ChatGptDetailActivity.class, tapTopic(topics, "出门旅行的准备")).setup();
        first.recreate();
        assertTrue(Screen.shows(first.get().getWindow().getDecorView(), "数码小助手"));
    }

    /** A topic card opens its chat, whose chips are that topic's questions (no empty chip) and ask the server. */
    @Test
    public void aTopicCardOpensItsChatWhoseChipsAskItsQuestions() throws Exception {
        ChatGptDetailActivity chat = Robolectric.buildActivity(ChatGptDetailActivity.class, tapTopic(topicsPage(), "手机电脑使用技巧")).setup().get();
        // the topic has two questions: two chips, the other two hidden
        assertFalse(chat.findViewById(R.id.chat_detail_topic3).isShown() || chat.findViewById(R.id.chat_detail_topic4).isShown());
        TextView chip = chat.findViewById(R.id.chat_detail_topic1);
        assertTrue(chip.isShown());
        chip.performClick();
        ChatListAdapter adapter = (ChatListAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        ChatAiBean answer = adapter.getData().get(adapter.getData().size() - 1);
        for (int i = 0; i < 100 && answer.isLoading(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(answer.getTitle(), answer.getTitle().startsWith(chip.getText().toString().startsWith("手机") ? "手动降低曝光" : "把机械硬盘"));
    }
}
