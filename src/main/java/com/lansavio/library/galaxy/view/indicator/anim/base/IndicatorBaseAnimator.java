package com.lansavio.library.galaxy.view.indicator.anim.base;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An indicator dot's select or unselect animation: a subclass sets its duration and the property
 * tracks it plays together on the dot.
 */
public abstract class IndicatorBaseAnimator {
    protected long duration = 200;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
