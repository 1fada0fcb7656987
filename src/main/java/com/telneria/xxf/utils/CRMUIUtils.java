package com.telneria.xxf.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Screen captures for the blurred backgrounds of the home page's menus. */
public class CRMUIUtils {

    /** The activity's window drawn into a bitmap, with or without the status bar; null before layout. */
    public static Bitmap getScreenshot(Activity activity, boolean withStatusBar) {
        if (activity == null) return null;
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return null;
        Bitmap full = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(full));
        if (withStatusBar) return full;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        if (top <= 0 || top >= full.getHeight()) return full;
        return Bitmap.createBitmap(full, 0, top, full.getWidth(), full.getHeight() - top);
    }
}
