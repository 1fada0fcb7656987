/*
 * Adapts Tag items to the multiple-choice list, where taps toggle. Choosing a tag with id "all"
 * clears every other tag, and choosing any other tag clears "all".
 */
package com.telneria.xfete.shop_menu.adapter;

import android.text.TextUtils;

import com.telneria.xfete.shop_menu.model.javabean.Tag;

import java.util.List;

/** The category menu's tag grid: tags toggle; "all" stands alone (the menu keeps that rule). */
public class TagAdapter extends MenuTextAdapter<Tag> {
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(Tag tag, boolean isSelected);
    }

    public TagAdapter(List<Tag> dataList) {
        super(dataList, true);
    }

    public TagAdapter setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String nameOf(Tag item) {
        return item.getTagName();
    }

    @Override
    public boolean same(Tag a, Tag b) {
        return a == b || TextUtils.equals(a.getTagId(), b.getTagId());
    }

    @Override
    public void onTap(Tag item, int position, boolean isSelected) {
        if (isSelected) {
            boolean all = TextUtils.equals("all", item.getTagId());
            // Tapping on runs only the else of the toggle: with {all} selected, tapping tag 3
            // removes all and leaves {3}; with {3, 5}, tapping all leaves {all}. s != item keeps
            // the tapped tag itself.
            selected.removeIf(s -> s != item && (all || TextUtils.equals("all", s.getTagId())));
            notifyDataSetChanged();
        }
        if (listener != null) listener.onItemSelected(item, isSelected);
    }

    /** Shows list with the tags of selectedTags selected (none for null). */
    public void changeDataList(List<Tag> list, List<Tag> selectedTags) {
        changeDataList(list);
        // The list is replaced first, then the selection; select with null clears it.
        select(selectedTags);
    }
}
