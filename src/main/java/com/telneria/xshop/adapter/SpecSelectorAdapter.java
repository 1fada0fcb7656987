package com.telneria.xshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.model.response.DataCommonDetailSpecification.Data.Item;
import com.telneria.xshop.view.FlowLayout;

import java.util.List;

/**
 * The options of one specification group, one chosen at most: a tap on an option chooses it (and
 * unchooses the others), a tap on the chosen one unchooses it. Options that can't go with the
 * other groups' choice show greyed.
 */
public class SpecSelectorAdapter extends FlowAdapter<Item> {
    private final Context context;
    private final List<Item> items;

    public SpecSelectorAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    public List<Item> getData() {
        return items;
    }

    /** Chooses the option at position, or unchooses it when it was chosen. */
    public void checkItem(int position, Item item) {
        boolean select = !item.isSelected();
        for (Item other : items) other.setSelected(false);
        item.setSelected(select);
        notifyDataChanged();
    }

    private Item selected() {
        for (Item item : items) if (item.isSelected()) return item;
        return null;
    }

    /** The skus of the chosen option; null while none is chosen. */
    public List<String> getSkuIds() {
        Item item = selected();
        return item == null ? null : item.getSkuIds();
    }

    /** The chosen option's name. */
    public String getTagName() {
        Item item = selected();
        return item == null ? "" : item.getSaleValue();
    }

    @Override
    public android.view.View getView(FlowLayout parent, int position, Item item) {
        TextView view = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, PixUtils.dp2px(5), PixUtils.dp2px(10), PixUtils.dp2px(5));
        view.setLayoutParams(lp);
        view.setPadding(PixUtils.dp2px(12), PixUtils.dp2px(5), PixUtils.dp2px(12), PixUtils.dp2px(5));
        view.setText(item.getSaleValue());
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(PixUtils.dp2px(14));
        bg.setColor(item.isSelected() ? Color.parseColor("#FFEDEB") : Color.parseColor("#F5F5F5"));
        bg.setStroke(1, item.isSelected() ? Color.parseColor("#F04B3E") : Color.TRANSPARENT);
        view.setBackground(bg);
        view.setTextColor(!item.isOptional() ? Color.parseColor("#BBBBBB") : item.isSelected() ? Color.parseColor("#F04B3E") : Color.parseColor("#333333"));
        view.setSelected(item.isSelected());
        return view;
    }
}
