/*
 * Renders each wheel row as the item's text with the tag name appended. The row at the current
 * position is styled as selected, and style values of -1 fall back to fixed defaults.
 */
package com.telneria.xfete.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xfete.wheelview.widget.WheelItem;

/** Rows of text: each item followed by the tag name (a unit such as 月), the selected row in the selected style. */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    public final Context mContext;
    public String mTagName = "";

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setTagName(String tagName) {
        // A null tag name is stored as "", so rows never end in "null".
        mTagName = tagName == null ? "" : tagName;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // An old row is reused only when it is a WheelItem; any other view is replaced by a new
        // one.
        WheelItem item = convertView instanceof WheelItem ? (WheelItem) convertView : new WheelItem(mContext);
        // With item 3 and tag name 月 the row reads 3月; a null item prints as "null".
        item.setText(String.valueOf(getItem(position)) + mTagName);
        boolean selected = position == mCurrentPositon;
        int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
        // -1 marks an unset colour, which falls back to black for the selected row and grey for
        // the others.
        item.mText.setTextColor(color != -1 ? color : selected ? Color.BLACK : Color.GRAY);
        int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
        // An unset size (-1) falls back to 16 sp for every row.
        item.mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size != -1 ? size : 16);
        return item;
    }
}
