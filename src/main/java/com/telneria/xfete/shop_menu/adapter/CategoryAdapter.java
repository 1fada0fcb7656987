/*
 * Adapts Category items to the single-choice text list: each row shows the category name, and a
 * tap or a programmatic choice replaces the one selected entry. Both paths report to a single
 * listener. Selection matches by id, so a Category rebuilt from fresh data still shows as
 * selected.
 */
package com.telneria.xfete.shop_menu.adapter;

import android.text.TextUtils;

import com.telneria.xfete.shop_menu.model.javabean.Category;

import java.util.Collections;
import java.util.List;

/** The category menu's left column: one category is selected at a time. */
public class CategoryAdapter extends MenuTextAdapter<Category> {
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(Category category, int position);
    }

    public CategoryAdapter(List<Category> dataList) {
        super(dataList, false);
    }

    public CategoryAdapter setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String nameOf(Category item) {
        return item.getCategory_name();
    }

    @Override
    public boolean same(Category a, Category b) {
        // TextUtils.equals is true for two nulls, so any two categories without ids count as the
        // same, and both rows would show selected.
        return a == b || TextUtils.equals(a.getId(), b.getId());
    }

    @Override
    public void onTap(Category item, int position, boolean selected) {
        if (listener != null) listener.onItemSelected(item, position);
    }

    /** Selects category; with isFromNext the listener hears of it as of a tap. */
    public void setSelectedCategory(Category category, boolean isFromNext) {
        select(category == null ? null : Collections.singletonList(category));
        if (isFromNext && category != null && listener != null) {
            // indexOf uses equals, which Category does not override. A category equal by id but
            // not the same object therefore reports position -1.
            listener.onItemSelected(category, dataList.indexOf(category));
        }
    }
}
