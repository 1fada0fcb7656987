/*
 * Wraps a BasePopupWiondow holding the hardware menu and turns taps on its three rows into calls
 * on an OnClickItemListener. The constructor builds the popup and registers this object for both
 * dismiss and row-click events. show anchors the popup under a view, and setIsButton toggles the
 * screen row.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;

public class HardwareMorePop implements PopupWindow.OnDismissListener, BasePopupWiondow.OnClickListener {

    private BasePopupWiondow popupWindow;

    private OnClickItemListener mOnClickItemListener;
    private LinearLayout llScreen;

    public HardwareMorePop(Activity activity, OnClickItemListener itemListener) {
        popupWindow = new BasePopupWiondow(activity, R.layout.gwycsdk_pop_hardware_more
                , LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnDismissListener(this);
        popupWindow.setBackground(false);

        // Kept so setIsButton can hide or show this row after construction; the row keeps its
        // click registration while hidden.
        llScreen = (LinearLayout) popupWindow.getView(R.id.ll_screen);

        popupWindow.setOnClick(this,
                R.id.ll_batch_apply_for,
                R.id.ll_hardware_manage,
                R.id.ll_screen);

        this.mOnClickItemListener = itemListener;

    }

    public void setIsButton(boolean isButton) {
        // GONE rather than INVISIBLE, so a hidden screen row also gives up its space in the menu.
        llScreen.setVisibility(isButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示
     */
    public void show(View v) {
        if (null == popupWindow) {
            return;
        }
        //如果显示，隐藏
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow.showAsDropDown(v);
    }

    @Override
    public void onPopClick(View view) {
        // Row ids map one to one onto listener methods, and any other id is ignored. The popup is
        // not dismissed here, so closing it after a pick is left to the listener.
        if (view.getId() == R.id.ll_batch_apply_for) {
            mOnClickItemListener.onBatch();
        } else if (R.id.ll_hardware_manage == view.getId()) {
            mOnClickItemListener.onManage();
        } else if (R.id.ll_screen == view.getId()) {
            mOnClickItemListener.onScreen();
        }

    }


    public interface OnClickItemListener {

        void onBatch();

        void onManage();

        void onScreen();

    }

}
