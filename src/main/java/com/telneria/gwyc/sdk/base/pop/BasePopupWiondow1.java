/*
 * Abstract base for popups built around one data value. The constructor inflates the layout and
 * creates the PopupWindow, then calls the subclass's loadView with the data. Because loadView runs
 * inside the superclass constructor, a subclass's own field initializers have not run yet and its
 * fields still hold defaults there. showAsDropDown and showAsBottom dim the host window to half
 * opacity, and onDismiss, registered as the popup's dismiss listener, restores full opacity before
 * forwarding to an optional listener. The nested Help class sets images and text by view id,
 * printing and swallowing any failure.
 */
package com.telneria.gwyc.sdk.base.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 带数据的 PopupWindow 封装，子类在 loadView 中填充布局
 */
abstract public class BasePopupWiondow1<T> implements PopupWindow.OnDismissListener {
    private Activity activity;
    private View view;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;
    private T data;

    public BasePopupWiondow1(Activity activity, int layoutId, T data) {
        this(activity, layoutId, data, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWiondow1(Activity activity, int layoutId, T data, int w, int h) {
        this.activity = activity;
        this.data = data;
        view = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, w, h);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        loadView(data);
    }

    /**
     * Package-private, so only subclasses in this same package can implement it.
     */
    abstract void loadView(T data);

    public View getLayout() {
        return view;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void onDismiss() {
        setBackgroundAlpha(1f);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Unlike BasePopupWiondow there is no flag here, so every show and dismiss changes the
        // window alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View anchor) {
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsBottom() {
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wraps one view, normally the inflated layout from getLayout, so a subclass's loadView can
     * fill children by id without casts.
     */
    static class Help {
        private View view;

        public Help(View view) {
            this.view = view;
        }

        /**
         * A missing id or a view that is not an ImageView throws inside the try, and the error is
         * only printed.
         */
        void setImg(int resId, int imgId) {
            try {
                ImageView iv = (ImageView) view.findViewById(resId);
                iv.setImageResource(imgId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * txtId is a string resource id; the String overload below sets literal text instead.
         */
        void setText(int resId, int txtId) {
            try {
                TextView v = (TextView) view.findViewById(resId);
                v.setText(txtId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void setText(int resId, String txt) {
            try {
                TextView v = (TextView) view.findViewById(resId);
                v.setText(txt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
