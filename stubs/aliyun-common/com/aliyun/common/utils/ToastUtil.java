// Stand-in for the aliyun alivc common utils (not served): shows a short toast.
package com.aliyun.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        if (context != null) Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
