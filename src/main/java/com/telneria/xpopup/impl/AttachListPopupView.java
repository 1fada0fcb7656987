/*
 * Builds a vertical list of tappable text rows, one per string in data, and adds it to the popup's
 * content container. Each row gets the icon at its own index in iconIds when there is one. A tap
 * reports the row's index and text to the select listener if one is set, then dismisses the popup
 * when popupInfo.autoDismiss is true. Placement comes from belowAnchor(false).
 */
package com.telneria.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.interfaces.OnSelectListener;

/** A list of choices (each with an optional icon) shown below its anchor. */
public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(new ColorDrawable(Color.WHITE));
        // 12 dp in pixels; e.g. density 2.0 gives pad 24, so rows get 24 px padding with 48 px on
        // the right.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            // A final copy of i, so each row's listener keeps its own index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad * 2, pad);
            // iconIds may be null or shorter than data; rows past its end get no icon, e.g. three
            // strings with two ids leave the third row plain.
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad / 2);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the rows are built still
                    // gets the choice.
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    if (popupInfo.autoDismiss) dismiss();
                }
            });
            list.addView(item);
        }
        contentContainer.addView(list);
    }

    @Override
    protected LayoutParams containerParams() {
        return belowAnchor(false);
    }
}
