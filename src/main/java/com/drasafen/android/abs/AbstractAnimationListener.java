/*
 * Adapts Animation.AnimationListener so that subclasses implement only the end callback. Each
 * framework callback is forwarded to a method of the same name, and the start and repeat methods
 * do nothing unless overridden.
 */
package com.drasafen.android.abs;

import android.view.animation.Animation;

/**
 * Animation listener that forwards callbacks to overridable methods; only animationEnd is required.
 */
public abstract class AbstractAnimationListener implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(Animation animation) {
		animationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animationEnd(animation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		animationRepeat(animation);
	}

	public void animationStart(Animation animation) {
	}

	/**
	 * Abstract, so every concrete subclass must handle the end of the animation.
	 */
	public abstract void animationEnd(Animation animation);

	public void animationRepeat(Animation animation) {
	}
}
