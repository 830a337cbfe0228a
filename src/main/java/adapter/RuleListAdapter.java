package adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The reading rules: the first row is the rules' title, in bold; the rest are numbered.
 */
public class RuleListAdapter extends RecyclerView.Adapter<RuleListAdapter.Holder> {

    private final List<String> data;

    public RuleListAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextColor(Color.parseColor("#333333"));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        boolean title = position == 0;
        view.setTypeface(title ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, title ? 16 : 14);
        view.setText(title ? data.get(0) : position + ". " + data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
