// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): gives a CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Unlike the library's adapter, this one has no notifyDataSetInvalidated and no getTitleWeight for
 * per-title width weights.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
