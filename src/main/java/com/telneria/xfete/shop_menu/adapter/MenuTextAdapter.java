package com.telneria.xfete.shop_menu.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.PixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The store menus' lists: one line of text per item; a tap selects it (single choice) or toggles
 * it (multiple choice), and the selected items show in the selected colour. Subclasses name the
 * item and pass taps on to their own listeners.
 */
public abstract class MenuTextAdapter<T> extends RecyclerView.Adapter<MenuTextAdapter.Holder> {
    public static final int COLOR_SELECTED = Color.parseColor("#F55E3C");
    public static final int COLOR_NORMAL = Color.parseColor("#333333");

    public final List<T> dataList;
    public final List<T> selected = new ArrayList<>();
    public final boolean multiple;

    public MenuTextAdapter(List<T> dataList, boolean multiple) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.multiple = multiple;
    }

    public abstract String nameOf(T item);

    /** A tap on the item at position; selected tells its new state. */
    public abstract void onTap(T item, int position, boolean selected);

    /** The same item: the same object or, for items that name an id, the same id. */
    public boolean same(T a, T b) {
        return a == b;
    }

    public boolean isSelected(T item) {
        for (T s : selected) {
            if (item != null && s != null && same(s, item)) return true;
        }
        return false;
    }

    /** Shows list, when it is another list, in place of the items held. */
    public void changeDataList(List<T> list) {
        if (list != dataList) {
            dataList.clear();
            if (list != null) dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void select(List<T> items) {
        selected.clear();
        if (items != null) {
            for (T item : items) if (item != null) selected.add(item);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        select(position >= 0 && position < dataList.size() ? java.util.Collections.singletonList(dataList.get(position)) : null);
    }

    /** The first selected item that the list holds, or null. */
    public T getSelected() {
        for (T item : dataList) if (isSelected(item)) return item;
        return null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixUtils.dp2px(40)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(PixUtils.dp2px(12), 0, PixUtils.dp2px(12), 0);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = dataList.get(position);
        boolean on = isSelected(item);
        holder.textView.setText(nameOf(item));
        holder.textView.setSelected(on);
        holder.textView.setTextColor(on ? COLOR_SELECTED : COLOR_NORMAL);
        holder.textView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p < 0 || p >= dataList.size()) return;
            T tapped = dataList.get(p);
            boolean now = !multiple || !isSelected(tapped);
            if (multiple) {
                if (now) selected.add(tapped);
                else selected.removeIf(s -> same(s, tapped));
            } else {
                selected.clear();
                selected.add(tapped);
            }
            notifyDataSetChanged();
            onTap(tapped, p, now);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
