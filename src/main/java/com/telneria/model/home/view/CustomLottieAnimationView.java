/*
 * Adds nothing to the Lottie animation view; its two constructors pass straight through, so the
 * view can be built either in code or from a layout.
 */
package com.telneria.model.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The animated icon of an xsz tab. */
public class CustomLottieAnimationView extends LottieAnimationView {

    public CustomLottieAnimationView(Context context) {
        super(context);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
