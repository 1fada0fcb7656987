/*
 * Shows short on-screen messages (toasts) with a custom layout. Every public show method resolves
 * its text and ends in showToastCenter, which passes LONG duration, centre gravity and zero
 * offsets to showToastGravity. showToastGravity builds a new Toast on each call, inflates the
 * layout, and keeps the toast, icon and text views in the shared static fields. It then picks an
 * icon from the state and shows the toast only when the message is non-empty. init is a separate
 * one-time switch: it sets isShowSys and, on HUAWEI devices with notifications turned off, sets up
 * AndroidToastUtils with ToastQQStyle.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.hjq.toast.AndroidToastUtils;
import com.hjq.toast.style.ToastQQStyle;

/**
 * 用于UI显示的工具类
 */
public class ToastUtils {



    public static boolean isShowSys;
    public static boolean isInit;
    /**
     * Runs its body only once per process, because isInit is set before the device check and later
     * calls return at the guard.
     */
    public static void init() {
        if(isInit){
            return;
        }
        isInit =true;
        // The manufacturer string must match "HUAWEI" exactly, case included; the notification
        // check only runs when it does.
        if (Build.MANUFACTURER.equals("HUAWEI") && !AndroidToastUtils.isNotificationEnabled(GWYCManager.getApplication())) {
            isShowSys= false;
            //华为手机未授权应用使用通知栏的情况,做特殊处理，使用AndroidToastUtils来实现
            AndroidToastUtils.init(GWYCManager.getApplication());
            AndroidToastUtils.initStyle(new ToastQQStyle());
        }else{
            isShowSys= true;
        }
    }

    public enum State {
        SUCCESS,
        BEING,
        ERROR,
        COMMON
    }

    public enum Duration {
        SHORT,
        LONG
    }

    public enum Gravity {
        LEFT,
        CENTER,
        RIGHT,
        BOTTOM
    }

    /**
     * Overwritten on every show, so these always refer to the most recently built toast and its
     * views.
     */
    static Toast mToast;
    static ImageView image;
    static TextView tvContent;

    /**
     * 默认显示在中间
     */
    public static void showToast(String msg) {
        showToastCenter(State.COMMON, msg);
    }

    /**
     * The context argument is not used; the text goes straight to the centred COMMON toast.
     */
    public static void showToast(Context context, String msg) {

        showToastCenter(State.COMMON, msg);
    }

    public static void showToast(int msgId) {

        // The id is resolved against the application, so an unknown id throws here, before any
        // toast is built.
        String msg = GWYCManager.getApplication().getString(msgId);
        showToastCenter(State.COMMON, msg);
    }

    public static void showToast(Context context, int msgId) {

        String msg = GWYCManager.getApplication().getString(msgId);
        showToastCenter(State.COMMON, msg);
    }

    public static void showLocalToast(int msgId) {

        String msg = GWYCManager.getApplication().getString(msgId);
        showToastCenter(State.COMMON, msg);
    }

    public static void showLocalToast(String msg) {
        showToastCenter(State.COMMON, msg);
    }

    public static void showLocalToast2kf() {

        showLocalToast("数据异常，请联系客服", Duration.LONG);

    }

    public static void showLocalToast(Context context, int msgId) {

        String msg = GWYCManager.getApplication().getString(msgId);
        showLocalToast(msg, Duration.LONG);

    }

    public static void showLocalToast(Context context, String msg) {

        showLocalToast(msg, Duration.LONG);

    }


    /**
     * Wraps a non-empty message in full-width brackets, so "abc" becomes "【abc】". A null or empty
     * message passes through unchanged, and showToastGravity then skips showing it.
     */
    private static void showLocalToast(String msg, Duration duration) {

        if (!TextUtils.isEmpty(msg)) {
            msg = "【" + msg + "】";
        }

        showToastCenter(State.COMMON, msg);
    }



    /**
     * 出现在中间
     *
     * @param state
     * @param msg
     */
    public static void showToastCenter(State state, String msg) {
        showToastGravity(msg, state, Duration.LONG, Gravity.CENTER, 0, 0);
    }


    private static void showToastGravity(String msg, State state, Duration duration, Gravity gravity, int offsetX, int offsetY) {
        // A fresh Toast is made on each call; the previous one is not cancelled, only replaced in
        // mToast.
        mToast = new Toast(AppHolder.getContext());
        mToast.setDuration(duration == Duration.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(AppHolder.getContext());
        View v = inflater.inflate(R.layout.gwycsdk_layout_toast, null);
        image = v.findViewById(R.id.iv_style);
        tvContent = v.findViewById(R.id.tv_content);
        tvContent.setText(msg);
        mToast.setView(v);    // 要显示的View对象
        // Resets the icon to visible with no image, so the state switch below starts from a blank
        // icon.
        if (image != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(null);
        }
        try {
            switch (state) {
                case SUCCESS:
                    image.setImageDrawable(AppHolder.getContext().getResources().getDrawable(R.drawable.gwycsdk_icon_toast_success));
                    break;
                case BEING:
                    image.setImageDrawable(AppHolder.getContext().getResources().getDrawable(R.drawable.gwycsdk_loading_animation));
                    // The cast assumes the loading resource is an animation list; if it is not,
                    // the ClassCastException is caught below and nothing is shown.
                    AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
                    animationDrawable.start();
                    break;
                case ERROR:
                    image.setImageDrawable(AppHolder.getContext().getResources().getDrawable(R.drawable.gwycsdk_icon_toast_error));
                    break;
                case COMMON:
                    image.setVisibility(View.GONE);
                    break;
            }
            // BOTTOM is the fallback, and it is the value used for Gravity.BOTTOM, since no case
            // below matches it.
            int gravityInt = android.view.Gravity.BOTTOM;
            switch (gravity) {
                case LEFT:
                    gravityInt = android.view.Gravity.LEFT;
                    break;
                case RIGHT:
                    gravityInt = android.view.Gravity.RIGHT;
                    break;
                case CENTER:
                    gravityInt = android.view.Gravity.CENTER;
                    break;
            }

            // For a null or empty message the toast is built but returns before gravity is set or
            // show is called.
            if (TextUtils.isEmpty(msg))
                return;
            mToast.setGravity(gravityInt, offsetX, offsetY);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
