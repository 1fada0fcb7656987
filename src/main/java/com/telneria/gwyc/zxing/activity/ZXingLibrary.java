/*
 * Copies the given context's display metrics into DisplayUtil's static fields; a null context
 * leaves the fields unchanged.
 */
package com.telneria.gwyc.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import com.telneria.gwyc.zxing.DisplayUtil;

public class ZXingLibrary {

    /** Fills DisplayUtil's screen metrics, which the scanner's frame is sized from. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        // The dip sizes go through px2dip, so they are rounded to whole numbers before being
        // stored as floats: 1080 px at density 3 gives 360.
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, dm.heightPixels);
    }
}
