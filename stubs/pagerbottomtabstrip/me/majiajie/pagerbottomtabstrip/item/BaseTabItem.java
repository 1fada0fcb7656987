// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip, not served): one tab, drawn by its subclass.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract String getTitle();
}
