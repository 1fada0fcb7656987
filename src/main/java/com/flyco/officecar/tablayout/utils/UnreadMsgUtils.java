package com.flyco.officecar.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

/**
 * des:显示未读
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) return;

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();

        msgView.setVisibility(View.VISIBLE);

        if (num <= 0) {//圆点,设置默认宽高
            msgView.setStrokeWidth(0);
            msgView.setText("");
            rlp.width = (int) (5 * dm.density);
            rlp.height = (int) (5 * dm.density);
            msgView.setLayoutParams(rlp);
        } else {

            rlp.height = (int) (18 * dm.density);

            if (num > 0 && num < 10) {//圆
                rlp.width = (int) (18 * dm.density);
                msgView.setText(num+"");
            } else if (num > 9 && num < 100) {//圆角矩形,设置默认padding
                rlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num+"");

            } else {//数字超过两位,显示99+
                rlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(rlp);
        }
    }

    public static void setSize(MsgView rtv, int size) {
        if (rtv == null) return;

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        rlp.width = size;
        rlp.height = size;
        rtv.setLayoutParams(rlp);
    }
}
