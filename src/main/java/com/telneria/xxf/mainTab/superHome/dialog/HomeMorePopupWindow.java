/*
 * Wraps an EasyPopupWindow that shows three text items. The constructor sizes, offsets and
 * animates the window, sets its layout and only then looks up the views. Fluent methods set the
 * first item's text and attach a handler to each item; each handler calls the supplied listener if
 * there is one and then dismisses the popup. A position-fix callback swaps the background image of
 * the layout root depending on the direction reported as isUp.
 */
package com.telneria.xxf.mainTab.superHome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.popupWindows.EasyPopupWindow;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;

/**
 * des : 更多气泡
 */
public class HomeMorePopupWindow {

    EasyPopupWindow mEasyPopupWindow;
    private TextView mTvAll;
    private TextView mTvIgnore;
    private TextView mTvStickyCard;
    private LinearLayout mLlyMoreParent;

    public HomeMorePopupWindow(Context context) {

        mEasyPopupWindow = new EasyPopupWindow(context);

        // A fixed box of 92 by 90 dp, converted to pixels for the current screen density.
        mEasyPopupWindow.setWidth(UIUtils.dp2px(92f));
        mEasyPopupWindow.setHeight(UIUtils.dp2px(90f));

        // Offsets of -26 dp horizontally and -8 dp vertically are applied when the popup is
        // positioned.
        mEasyPopupWindow.setOffsetX(-UIUtils.dp2px(26f));
        mEasyPopupWindow.setOffsetY(-(UIUtils.dp2px(8f)));

        mEasyPopupWindow.setPositionFixListener(new EasyPopupWindow.OnPositionFixListener() {
            @Override
            public void onPositionFixClick(boolean isUp) {
                // isUp picks between the two background images; mLlyMoreParent is assigned only in
                // initView, so this callback depends on running after construction.
                mLlyMoreParent.setBackgroundResource(isUp ?  R.mipmap.crm_icon_super_home_more_down :  R.mipmap.crm_icon_super_home_more);
            }
        });

        // The content must be set before initView, which looks up views inside it.
        mEasyPopupWindow.setContentView(R.layout.crm_popupw_home_more);

        mEasyPopupWindow.animateFromTop();
        mEasyPopupWindow.animateToTop();


        initView();
    }

    private void initView() {
        mLlyMoreParent = mEasyPopupWindow.getView(R.id.lly_more_parent);
        mTvAll = mEasyPopupWindow.getView(R.id.tv_all);
        mTvIgnore = mEasyPopupWindow.getView(R.id.tv_ignore);
        mTvStickyCard = mEasyPopupWindow.getView(R.id.tv_sticky_card);
    }


    public HomeMorePopupWindow updateTip(String tip) {
        // Changes only the first item's label; the views exist once the constructor has returned.
        mTvAll.setText(tip);
        return this;
    }

    public HomeMorePopupWindow onAllClickListener(View.OnClickListener clickListener) {
        // Each call replaces the item's previous listener; the popup is dismissed even when
        // clickListener is null.
        mTvAll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
            }
        });

        return this;
    }

    public HomeMorePopupWindow onIgnoreClickListener(View.OnClickListener clickListener) {
        mTvIgnore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }

                dismiss();
            }
        });


        return this;
    }

    public HomeMorePopupWindow onStickyCardClickListener(View.OnClickListener clickListener) {
        mTvStickyCard.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }

                dismiss();
            }
        });

        return this;
    }

    public HomeMorePopupWindow setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mEasyPopupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show(View parent, View Horizonta, int show) {
        // The arguments are passed unchanged to EasyPopupWindow.show.
        mEasyPopupWindow.show(parent, Horizonta, show);
    }

    public void dismiss() {
        // Each item's click handler also calls this after its listener has run.
        mEasyPopupWindow.dismiss();
    }

}
