/*
 * Shows toasts with a custom layout holding an icon and a text line. Every public overload funnels
 * into the five-argument showToast, supplying defaults of LONG duration, centred gravity and the
 * info icon, while showSuccess, showError and showInfo pick the success, error and info icons.
 * Overloads without a Context use the Application from SignSDK.getProvider(), and those taking a
 * string resource resolve it before the call. The showLocalToast family forwards to showToast
 * unchanged, so both families behave the same. A fresh Toast is built and shown on every call and
 * returned, or null when nothing is shown.
 */
package com.telneria.xqy.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.signsdk.R;
import com.telneria.xqy.SignSDK;

/**
 * 自定义Toast
 */

public class ToastUtils {

    static Toast mToast;

    public enum Duration {
        SHORT, LONG
    }

    private ToastUtils() {
        // Throwing stops instantiation even through reflection, since the class offers only static
        // methods.
        throw new AssertionError();
    }

    public static Toast showToast(Context context, int resId) {
        return showToast(context, resId, Duration.LONG);
    }

    public static Toast showToast(Context context, int resId, Duration duration) {
        // Checked before getString, because a null context would otherwise throw while resolving
        // the resource.
        if (context == null) {
            return null;
        }
        return showToast(context, context.getString(resId), duration);
    }

    public static Toast showToast(Context context, String s) {
        return showToast(context, s, Duration.LONG);
    }

    public static Toast showToast(String s) {
        return showToast(SignSDK.getProvider().getApplication(), s, Duration.LONG);
    }

    public static Toast showToast(String s, Duration duration) {
        return showToast(SignSDK.getProvider().getApplication(), s, duration);
    }

    public static Toast showToast(int resId) {
        // Unlike the Context overloads, nothing here checks that the provider's Application is
        // present before getString.
        return showToast(SignSDK.getProvider().getApplication(), SignSDK.getProvider().getApplication().getString(resId), Duration.LONG);
    }

    public static Toast showLocalToast(Context context, int resId) {
        return showLocalToast(context, resId, Duration.LONG);
    }

    public static Toast showLocalToast(Context context, int resId, Duration duration) {
        if (context == null) {
            return null;
        }
        return showLocalToast(context, context.getString(resId), duration);
    }

    public static Toast showLocalToast(int resId) {
        return showLocalToast(SignSDK.getProvider().getApplication(), SignSDK.getProvider().getApplication().getString(resId), Duration.LONG);
    }

    public static Toast showLocalToast(String str) {
        return showLocalToast(SignSDK.getProvider().getApplication(), str);
    }

    public static Toast showLocalToast(Context context,String str) {
        return showLocalToast(context, str, Duration.LONG);
    }

    public static Toast showLocalToast(String str, Duration duration) {
        return showLocalToast(SignSDK.getProvider().getApplication(), str, duration);
    }

    public static Toast showLocalToast(Context context,String str, Duration duration) {
        // Forwarding here gives "local" toasts the same layout, centred gravity and info icon as
        // showToast.
        return showToast(context, str, duration);
    }

    public static Toast showToast(Context context, String s, Duration duration) {
        return showToast(context, s, duration, Gravity.CENTER, R.mipmap.xqy_icon_toast_info);
    }

    public static Toast showSuccess(String s) {
        return showToast(SignSDK.getProvider().getApplication(), s, Duration.LONG, Gravity.CENTER, R.mipmap.xqy_icon_toast_success);
    }

    public static Toast showError(String s) {
        return showToast(SignSDK.getProvider().getApplication(), s, Duration.LONG, Gravity.CENTER, R.mipmap.xqy_icon_toast_error);
    }

    public static Toast showInfo(String s) {
        return showToast(SignSDK.getProvider().getApplication(), s, Duration.LONG, Gravity.CENTER, R.mipmap.xqy_icon_toast_info);
    }

    /**
     * 使用自定义布局显示带图标的Toast，resId为0时隐藏图标
     */
    public static Toast showToast(Context context, String s, Duration duration, int gravity, int resId) {
        try {
            if (context == null) {
                return null;
            }
            // Empty or null text shows nothing and returns null, so callers can pass unvalidated
            // messages.
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            // The enum maps onto the platform's two fixed lengths; there is no custom duration.
            int time = duration == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            Log.d("Toast", "" + s);
            Toast toast;
            toast = new Toast(context);
            toast.setDuration(time);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent gives a free-standing view, which Toast.setView needs.
            View mView = inflater.inflate(R.layout.xqy_toast_layout, null);
            ImageView icon = ((ImageView) mView.findViewById(R.id.toast_icon));
            if (resId != 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(resId);
            } else {
                icon.setVisibility(View.GONE);
            }
            ((TextView) mView.findViewById(R.id.toast_text)).setText(s);
            // Zero offsets keep the toast exactly at the requested gravity.
            toast.setGravity(gravity, 0, 0);
            toast.setView(mView);
            toast.show();
            return toast;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
