/*
 * Builds the title bar in code inside a FrameLayout. It has a 48 dp back image at the start, a
 * single-line title centred on the bar, a row of 44 dp image buttons at the end and a 1 px line
 * along the bottom. The back button stays hidden until setBackButton gives it an image. Its click
 * walks the context's wrapper chain to find the hosting activity and sends it a back press.
 */
package com.lansavio.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wallet screens' title bar: a back button that closes the screen, a centred title, image
 * buttons on the right and a divider line along the bottom.
 */
public class BaseToolbar extends FrameLayout {

    private final ImageView back;
    private final TextView title;
    private final LinearLayout right;
    private final View divider;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels; it sets the back button's size, the right row's height and the bar's
        // minimum height.
        int height = dp(48);
        back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setVisibility(GONE);
        back.setOnClickListener(v -> {
            Activity activity = activity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        // Centred on the full width of the bar, without regard to the side views.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        right = new LinearLayout(context);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // The line is 1 pixel high, not a value converted from dp.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(height);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    /** Shows the back button with this image. */
    public void setBackButton(int resId) {
        back.setImageResource(resId);
        back.setVisibility(VISIBLE);
    }

    /** Adds an image button on the right, after those added before. */
    public void addRightImage(int resId, OnClickListener listener) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(resId);
        image.setOnClickListener(listener);
        // 44 dp wide and as tall as the row.
        right.addView(image, new LinearLayout.LayoutParams(dp(44), LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void hideBottomDivider() {
        divider.setVisibility(GONE);
    }

    private Activity activity() {
        Context context = getContext();
        // The view's context can be a wrapper, such as a themed context, around the activity.
        // Unwrapping stops at the first Activity; if none is found it returns null and the back
        // click does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 44 dp at density 2.75 is 121 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
