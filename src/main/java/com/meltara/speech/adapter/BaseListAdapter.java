/*
 * Keeps its own list of items and binds each row by inflating one layout, then handing the row's
 * holder and item to the subclass's convert. setData replaces the whole list and redraws
 * everything. ViewHolder caches each child lookup by id, so repeated convert calls on a recycled
 * row skip findViewById.
 */
package com.meltara.speech.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items each shown with one layout; subclasses fill a row in convert.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {

    private final int layoutResId;
    private final List<Object> data = new ArrayList<>();

    public BaseListAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setData(List<?> items) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setData runs again; null leaves the adapter empty.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder helper, Object item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; parent is still passed
        // so the layout's own layout_ params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
            return this;
        }
    }
}
