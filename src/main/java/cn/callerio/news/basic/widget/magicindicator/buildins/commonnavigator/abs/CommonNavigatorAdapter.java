/*
 * Abstract source of a navigator's tab count, tab views and indicator, with an observer list that
 * carries change notices to whoever registered.
 */
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies a CommonNavigator's tabs and optional indicator; notifyDataSetChanged() rebuilds them.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * notifyChanged calls onChanged on each registered observer.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws if this observer is already registered, and unregistering one
        // that isn't registered throws too.
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }
}
