package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat screens' pager whose pages change only from code: the same view as
 * com.telneria.gwyc.sdk.utils.view.NoScrollViewPager.
 */
public class NoScrollViewPager extends com.telneria.gwyc.sdk.utils.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
