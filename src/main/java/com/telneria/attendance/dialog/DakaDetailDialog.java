/*
 * Builds the dialog in code: a vertical layout holds title, time and address texts, an optional
 * photo loaded by Glide, and a close text that dismisses it. All sizes scale with screen density,
 * so the layout keeps its proportions across screens.
 */
package com.telneria.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One clock-in of the calendar's day: its kind (the title), time and address, and its photo when
 * it was a photo clock-in.
 */
public class DakaDetailDialog extends Dialog {

    public DakaDetailDialog(Context context, String photoUrl, String title, String time, String address) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels; at density 2 it is 32px and sets every edge of the padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(text(context, title, 17));
        root.addView(text(context, time, 14));
        root.addView(text(context, address, 14));
        // A null or empty URL adds no image view at all, so the dialog shrinks to the texts.
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageView photo = new ImageView(context);
            // Fills the width and is pad * 12 high, 192dp; at density 2 that is 32 * 12 = 384px.
            root.addView(photo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 12));
            Glide.with(context).load(photoUrl).into(photo);
        }
        TextView close = text(context, "关闭", 15);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    /**
     * setTextSize with a single argument takes sp, so 17 here means 17sp. The colour is opaque
     * dark grey.
     */
    private static TextView text(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        return tv;
    }
}
