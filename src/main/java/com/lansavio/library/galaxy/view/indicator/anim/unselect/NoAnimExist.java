/*
 * Holds the view's alpha at 1 from start to end, so the 200 ms animation runs without any visible
 * change.
 */
package com.lansavio.library.galaxy.view.indicator.anim.unselect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lansavio.library.galaxy.view.indicator.anim.base.IndicatorBaseAnimator;

public class NoAnimExist extends IndicatorBaseAnimator {
    public NoAnimExist() {
        duration = 200;
    }

    @Override public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 1)
        );
    }
}
