/*
 * Shows map search tips in a list, one TextView per tip with its name and, when present, its
 * address on a second line. getItem returns the Tip itself, and the item id is the row position.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import java.util.List;

/** Search tips in a list: name over address; the row's item is its Tip. */
public class SearchResultAdapter extends BaseAdapter {

    private final Context context;
    private final List<Tip> tips;

    public SearchResultAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Tip getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when one is given; otherwise it creates a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        Tip tip = getItem(position);
        view.setText(tip.getName() + (tip.getAddress() == null ? "" : "\n" + tip.getAddress()));
        return view;
    }
}
