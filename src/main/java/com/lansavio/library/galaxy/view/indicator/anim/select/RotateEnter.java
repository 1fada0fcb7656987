/*
 * Spins the view from 0 to 180 degrees over 250 ms by placing one rotation animator into the
 * inherited animator set.
 */
package com.lansavio.library.galaxy.view.indicator.anim.select;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lansavio.library.galaxy.view.indicator.anim.base.IndicatorBaseAnimator;

public class RotateEnter extends IndicatorBaseAnimator {
    public RotateEnter() {
        duration = 250;
    }

    @Override public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 0, 180)
        );
    }
}
