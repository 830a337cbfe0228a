/*
 * Renders live-room chat in a RecyclerView: each row is a plain white TextView made in
 * onCreateViewHolder, and onBindViewHolder fills it with the sender's nickname in gold followed by
 * the message. Rows come straight from the public messages list, so whoever changes that list must
 * also notify the adapter for the view to update.
 */
package live;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of a live room: a name in gold, then the message.
 */
public class LiveMessageAdapter extends RecyclerView.Adapter<LiveMessageAdapter.Holder> {

    public final List<LiveVideoDataInfo.ImListDTO> messages = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = UiBuilder.dp(parent.getContext(), 4);
        // Horizontal padding is twice the vertical: from the 4 dp base that is 8 dp left and
        // right, 4 dp top and bottom.
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setTextColor(Color.WHITE);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LiveVideoDataInfo.ImListDTO message = messages.get(position);
        // A null nickname gives an empty prefix with no full-width colon, so the gold span below
        // covers zero characters; a nickname "Ann" gives "Ann：" and a span over its 4 characters.
        String name = message.nickname == null ? "" : message.nickname + "：";
        // A null content is appended as empty text, so a message with neither field shows an empty
        // row.
        SpannableStringBuilder text = new SpannableStringBuilder(name).append(message.content == null ? "" : message.content);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD700")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
