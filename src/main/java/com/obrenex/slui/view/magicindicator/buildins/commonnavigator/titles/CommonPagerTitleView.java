/*
 * Wraps any view as a navigator title and passes every selection and scroll-progress call on to an
 * outside listener. The listener can then restyle the content as the pager moves.
 */
package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A title made of any content view; the listener is told of each change of its state. */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView, LayoutParams lp) {
        // Clears the old content first, so the view holds at most the one content view; a null
        // view leaves it empty.
        removeAllViews();
        // Without layout params, the content fills the whole title.
        if (contentView != null) addView(contentView, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Every state call is passed on only when a listener is set; with none, the call is
        // dropped.
        if (listener != null) listener.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) listener.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent is passed on as received, with the direction of travel given by
        // leftToRight.
        if (listener != null) listener.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) listener.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
