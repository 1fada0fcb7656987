/*
 * In onCreate it builds a FrameLayout holding a FloatingView. If the app may draw overlays, it
 * adds that frame as a wrap-content, non-focusable, translucent overlay at the screen's right
 * edge, vertically centered. The binder hands out both views and fills the column from
 * FloatingManager's pictures. onDestroy removes the window only when it was added.
 */
package com.telneria.model.floating;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The floating window over other apps: the pictures of the recommend cards that
 * {@link FloatingManager} holds, at the screen's right edge. The window is added only when the app
 * may draw overlays.
 */
public class FloatingService extends Service {

    private FrameLayout floatParentView;
    private FloatingView floatView;
    private WindowManager windowManager;

    @Override
    public void onCreate() {
        super.onCreate();
        floatParentView = new FrameLayout(this);
        floatView = new FloatingView(this);
        floatParentView.addView(floatView);
        // Checked once per service creation. Permission granted later adds no window until the
        // service is created again.
        if (FloatingManager.canDrawOverlays(this)) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windowManager.addView(floatParentView, params);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new FloatBinder();
    }

    @Override
    public void onDestroy() {
        // windowManager is set only when the view was added, so removeView never runs for a view
        // that is not attached.
        if (windowManager != null) {
            windowManager.removeView(floatParentView);
        }
        super.onDestroy();
    }

    public class FloatBinder extends Binder {

        public FloatingView getFloatView() {
            return floatView;
        }

        public View getFloatParentView() {
            return floatParentView;
        }

        /** Shows the cards' pictures that FloatingManager holds. */
        public void addFloatItemList() {
            // Appends without clearing, so a second call shows each picture twice unless
            // FloatingView.clearDrawable runs in between.
            for (Drawable drawable : FloatingManager.cacheBitmapList) {
                floatView.addDrawable(drawable);
            }
        }
    }
}
