/*
 * setChecked swaps the title's background resource and text colour between the two states. The
 * badge methods do nothing, so this tab never shows a message count.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A tab of the report pages' tab bars: its title over a line background, one background when
 * chosen and another when not.
 */
public class ReportTabItemView extends BaseTabItem {

    private final TextView mTitle;
    /**
     * Drawable resource ids, used with setBackgroundResource; they stay 0 until initialize is
     * called.
     */
    private int mDefaultBackground;
    private int mCheckedBackground;

    public ReportTabItemView(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        // The title fills the whole tab, so its background serves as the tab's background.
        addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Call this before showing the tab: it stores both backgrounds, draws the unchecked state and
     * returns this for chaining.
     */
    public ReportTabItemView initialize(int defaultBackground, int checkedBackground, String title) {
        mDefaultBackground = defaultBackground;
        mCheckedBackground = checkedBackground;
        setTitle(title);
        setChecked(false);
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        mTitle.setBackgroundResource(checked ? mCheckedBackground : mDefaultBackground);
        mTitle.setTextColor(checked ? Color.parseColor("#FF2080ED") : Color.parseColor("#FF878E90"));
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public String getTitle() {
        // Reads back from the TextView, so it gives whatever setTitle last set.
        return mTitle.getText().toString();
    }
}
