/*
 * A text avatar: a blue oval background with centered white text, set from a name through
 * AvatarUtil.getDisplay. The oval follows the view's bounds, so it is a circle only when the view
 * is square.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;

/**
 * Avatar used while a person or group has no picture: a round badge with the name as
 * AvatarUtil.getDisplay shortens it.
 */
public class SingleTextHeadPic extends AppCompatTextView {

    /**
     * Delegates so that badges made in code get the same styling as inflated ones.
     */
    public SingleTextHeadPic(Context context) {
        this(context, null);
    }

    public SingleTextHeadPic(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#3A7BF0"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // One line only, so a long display text cannot grow the badge's height.
        setMaxLines(1);
    }

    public void setName(String name) {
        // Shows AvatarUtil.getDisplay's result as given, not the raw name.
        setText(AvatarUtil.getDisplay(name));
    }
}
