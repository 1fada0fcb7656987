package com.telneria.xinyou.uikit.ui.im.transfer.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view above the soft keyboard: when the visible part of the window ends above the view's
 * bottom (plus the offset), the bound layout moves up by the difference, and back once the
 * keyboard goes.
 */
public class InputManagerHelper {

    private final Activity activity;
    private View layout;
    private View target;
    private int offset;

    private InputManagerHelper(Activity activity) {
        this.activity = activity;
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    /** Moves {@code layout} so that {@code target} stays in sight. */
    public InputManagerHelper bind(View layout, View target) {
        this.layout = layout;
        this.target = target;
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjust(root);
            }
        });
        return this;
    }

    /** The gap, in pixels, kept between the target and the keyboard. */
    public InputManagerHelper offset(int offset) {
        this.offset = offset;
        return this;
    }

    private void adjust(View root) {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int targetBottom = location[1] - (int) layout.getTranslationY() + target.getHeight();
        int covered = targetBottom + offset - visible.bottom;
        layout.setTranslationY(covered > 0 ? -covered : 0);
    }
}
