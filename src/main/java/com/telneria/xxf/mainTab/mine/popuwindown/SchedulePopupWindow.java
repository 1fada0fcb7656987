/*
 * Wraps an EasyPopupWindow that holds a two-option menu: a mine row and a subordinate row, shown
 * full width at 100dp high and animated from and to the top. The constructor sets the content
 * layout before initView looks up the rows, so the lookups find their views. Callers chain the
 * listener setters and then call showPopupWindow. Picking a row marks it selected, runs the
 * caller's listener and dismisses the window. The selection lives in the views, so it persists
 * across shows of the same instance.
 */
package com.telneria.xxf.mainTab.mine.popuwindown;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.popupWindows.EasyPopupWindow;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;

public class SchedulePopupWindow {

    EasyPopupWindow mEasyPopupWindow;
    private LinearLayout mLlyTvMine;
    private TextView mTvMine;
    private ImageView mIvMine;
    private LinearLayout mLlyTvSubordinate;
    private TextView mTvSubordinate;
    private ImageView mIvSubordinate;

    public SchedulePopupWindow(Context context) {
        mEasyPopupWindow = new EasyPopupWindow(context);
        mEasyPopupWindow.fullWidth();
        mEasyPopupWindow.setHeight(UIUtils.dp2px(100));
        mEasyPopupWindow.setContentView(R.layout.crm_popupw_schedule);
        mEasyPopupWindow.animateFromTop();
        mEasyPopupWindow.animateToTop();
        initView();
    }

    private void initView() {
        mLlyTvMine = mEasyPopupWindow.getView(R.id.lly_tv_mine);
        mTvMine = mEasyPopupWindow.getView(R.id.tv_mine);
        mIvMine = mEasyPopupWindow.getView(R.id.iv_mine);
        mLlyTvSubordinate = mEasyPopupWindow.getView(R.id.lly_tv_subordinate);
        mTvSubordinate = mEasyPopupWindow.getView(R.id.tv_subordinate);
        mIvSubordinate = mEasyPopupWindow.getView(R.id.iv_subordinate);
    }

    /**
     * Keeps exactly one option marked: true selects the mine text and shows its icon while
     * clearing the subordinate row, and false does the reverse.
     */
    private void changeSelect(boolean isSelected) {
        mTvMine.setSelected(isSelected);
        mIvMine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        mTvSubordinate.setSelected(!isSelected);
        mIvSubordinate.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
    }

    public SchedulePopupWindow onMineClickListener(View.OnClickListener clickListener) {
        mLlyTvMine.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                changeSelect(true);
                // The listener may be null; selection and dismissal still happen, and the caller's
                // handler runs before the window closes.
                if (clickListener != null) clickListener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public SchedulePopupWindow onSubordinateClickListener(View.OnClickListener clickListener) {
        mLlyTvSubordinate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                changeSelect(false);
                if (clickListener != null) clickListener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public SchedulePopupWindow setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mEasyPopupWindow.setOnDismissListener(listener);
        return this;
    }

    /**
     * parent, view and xOffset are passed unchanged to EasyPopupWindow.show, which decides the
     * placement.
     */
    public void showPopupWindow(View parent, View view, int xOffset) {
        mEasyPopupWindow.show(parent, view, xOffset);
    }

    public void dismiss() {
        mEasyPopupWindow.dismiss();
    }
}
