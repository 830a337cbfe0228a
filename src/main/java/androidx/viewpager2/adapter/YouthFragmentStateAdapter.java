package androidx.viewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * FragmentStateAdapter that lets subclasses reach the fragments it holds (by item id), and can
 * recreate its pages after the data changed: with {@code refreshOnDataChange}, every
 * notifyDataSetChanged gives the items new ids, so pages showing old data are replaced instead
 * of being kept by position. Lives in this package to read the adapter's fragment table.
 */
public abstract class YouthFragmentStateAdapter extends FragmentStateAdapter {

    private final boolean refreshOnDataChange;
    private long generation;

    public YouthFragmentStateAdapter(@NonNull Fragment fragment, boolean refreshOnDataChange) {
        super(fragment);
        this.refreshOnDataChange = refreshOnDataChange;
        observe();
    }

    public YouthFragmentStateAdapter(@NonNull FragmentActivity activity, boolean refreshOnDataChange) {
        super(activity);
        this.refreshOnDataChange = refreshOnDataChange;
        observe();
    }

    private void observe() {
        if (!refreshOnDataChange) return;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                generation++;
            }
        });
    }

    /** The fragments created so far, by item id. */
    @NonNull
    public LongSparseArray<Fragment> getFragments() {
        return mFragments;
    }

    /** The fragment shown at a position, or null when it has not been created. */
    public Fragment getFragmentAt(int position) {
        if (position < 0 || position >= getItemCount()) return null;
        return mFragments.get(getItemId(position));
    }

    @Override
    public long getItemId(int position) {
        if (!refreshOnDataChange) return super.getItemId(position);
        return (generation << 32) | (position & 0xffffffffL);
    }

    @Override
    public boolean containsItem(long itemId) {
        if (!refreshOnDataChange) return super.containsItem(itemId);
        int position = (int) (itemId & 0xffffffffL);
        return (itemId >>> 32) == generation && position >= 0 && position < getItemCount();
    }
}
