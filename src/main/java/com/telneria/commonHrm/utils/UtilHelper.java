/*
 * Looks up a colour resource through ContextCompat and returns it as a colour int.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class UtilHelper {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
