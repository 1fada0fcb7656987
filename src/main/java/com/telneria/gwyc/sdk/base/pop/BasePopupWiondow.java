/*
 * Wraps a PopupWindow around an inflated layout. Showing it through showAsDropDown or showAsBottom
 * dims the host activity's window to half opacity, and onDismiss restores full opacity. The popup
 * calls onDismiss whenever it closes, and it then forwards to an optional listener. Clicks on
 * views registered through setOnClick go to onClick, which first dismisses the popup when
 * isClickDismiss is set and then reports the view to the OnClickListener. The isBackground flag
 * gates both dimming and restoring, so turning it off leaves the window alpha untouched.
 */
package com.telneria.gwyc.sdk.base.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telneria.gwyc.sdk.utils.SoftKeyboardUtils;

/**
 * PopupWindow 封装
 */
public class BasePopupWiondow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private boolean isClickDismiss = true;// 点击后是否关闭
    private boolean isBackground = true;// 显示时是否调暗背景
    private Activity activity;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    private View view;

    private OnClickListener listener;

    private BasePopupWiondow(Activity activity, int layoutId) {
        // A full-width popup with content height.
        this(activity, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Factory for the default full-width, content-height size; other sizes use the public
     * four-argument constructor.
     */
    public static BasePopupWiondow getIntance(Activity activity, int layoutId) {
        return new BasePopupWiondow(activity, layoutId);
    }

    public void setBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * 为布局中的指定控件设置点击监听
     */
    public void setOnClick(OnClickListener listener, int... ids) {
        // A single listener serves every id and replaces any earlier one; each id must exist in
        // the inflated layout, or findViewById returns null and the call throws.
        this.listener = listener;
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    public interface OnClickListener {
        void onPopClick(View v);
    }

    public BasePopupWiondow(Activity activity, int layoutId, int w, int h) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, w, h);
        popupWindow.setOutsideTouchable(true);
        // Registering this object means onDismiss restores the window alpha however the popup
        // closes, not only through dismiss().
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
    }

    public <T extends View> T getView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view.findViewById(id);
    }

    public View getLayout() {
        return view;
    }

    public void setClickDismiss(boolean clickDismiss) {
        isClickDismiss = clickDismiss;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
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
     * 设置窗口背景透明度，isBackground 为 false 时不处理
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (!isBackground) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View anchor) {
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 显示在控件下方，不调暗背景
     */
    public void showAsDown(View anchor) {
        // Shows without dimming; onDismiss still sets alpha to 1 when isBackground is true, which
        // leaves an undimmed window unchanged.
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsBottom() {
        if (activity != null) {
            // The soft keyboard is hidden before the popup is placed at the bottom of the screen
            // with no offset.
            SoftKeyboardUtils.hideSoftKeyboard(activity);
        }
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the callback, so by the time onPopClick runs the popup is
        // closed and the alpha is restored.
        if (isClickDismiss) {
            dismiss();
        }
        if (listener != null) {
            listener.onPopClick(view);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
