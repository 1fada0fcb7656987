/*
 * Hides the activity's soft keyboard by delegating to SoftKeyboardUtils.
 */
package com.telneria.gwyc.sdk.utils.photo;

import android.app.Activity;

import com.telneria.gwyc.sdk.utils.SoftKeyboardUtils;

public class CommonUtils {

    public static void hideKeyboard(Activity activity) {
        SoftKeyboardUtils.hideSoftKeyboard(activity);
    }
}
