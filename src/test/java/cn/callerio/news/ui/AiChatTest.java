package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.ai.ChatAiBean;
import cn.callerio.news.ui.ai.ChatGptDetailActivity;
import cn.callerio.news.ui.ai.ChatListAdapter;

/** J16: a question typed in the chat screen gets the server's answer in the list. */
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
}
