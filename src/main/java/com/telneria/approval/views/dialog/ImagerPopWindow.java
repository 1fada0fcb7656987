/*
 * Shows a full-screen popup inflated from pop_select_photo, with a photo option, an album option,
 * a cancel row and a background area, and lets the caller attach a click handler to each. builder
 * must run first: it inflates the views, stores them in fields and shows the popup centred on the
 * given view. Each setter then wraps the caller's listener so that it runs before the popup is
 * dismissed. Every method returns this, so the setters can be chained after builder.
 */
package com.telneria.approval.views.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.approval.R;

import java.lang.reflect.Field;

public class ImagerPopWindow {
    private Context context;
    private PopupWindow popWindow;
    private TextView photograph, albums;
    private LinearLayout cancel;
    private LayoutInflater layoutInflater;
    private RelativeLayout all_bg;
    public ImagerPopWindow(Context context) {
        this.context = context;
    }
    public ImagerPopWindow builder(View view) {

        // Inflating with a null parent means the root layout params of pop_select_photo are not
        // applied; the full-screen size comes from the PopupWindow constructor instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);

        // The popup covers the whole window. The true makes it focusable.
        popWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        photograph = (TextView) itemView.findViewById(R.id.photograph);
        albums = (TextView) itemView.findViewById(R.id.albums);
        cancel = (LinearLayout) itemView.findViewById(R.id.cancel);
        all_bg = (RelativeLayout) itemView.findViewById(R.id.all_bg);

//设置动画
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
//设置窗口背景颜色
        popWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
// 触摸可dimiss
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // The popup is already visible here, before any setter runs, so its rows have no click
        // handlers until the caller chains them.
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
//popwindow高度覆盖掉虚拟键（在代码控制高度的情况下生效）
        if (Build.VERSION.SDK_INT >= 21) {

            // Reflection writes the private mLayoutInScreen field of PopupWindow; if the class has
            // no such field or refuses access, the stack trace is printed and the popup stays
            // shown without it.
            Class popupWindowClass = popWindow.getClass();
            try {
                Field mLayoutInScreen = popupWindowClass.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // update() pushes the changed settings to the window already on screen, which is needed
        // because the field was written after showAtLocation.
        popWindow.update();

        return this;
    }

    public ImagerPopWindow setBgDismiss(final View.OnClickListener listener){

        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before dismiss, so it must be non-null and it sees
                // the popup still showing; the other three setters follow the same order.
                listener.onClick(view);
                popWindow.dismiss();
            }
        });
        return this;
    }

    public ImagerPopWindow setPhotographButton(final View.OnClickListener listener) {
        photograph.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(view);
                popWindow.dismiss();
            }
        });
        return this;
    }

    public ImagerPopWindow setAlbumsButton(final View.OnClickListener listener) {
        albums.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(view);
                popWindow.dismiss();
            }
        });
        return this;
    }

    public ImagerPopWindow setCancelButton(final View.OnClickListener listener) {
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(view);
                popWindow.dismiss();
            }
        });

        return this;
    }

}
