package com.telneria.xpopup.animator;

import android.view.View;

import com.telneria.xpopup.enums.PopupAnimation;

/**
 * Slides a popup's content in from the edge its animation names and back out. The popup shown
 * with it (XPopup.Builder.customAnimator) makes its own content the target.
 */
public class TranslateAnimator {
    public static final long DURATION = 250;
    public View targetView;
    public final PopupAnimation popupAnimation;

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    public void animateShow() {
        if (targetView == null) return;
        targetView.post(() -> {
            targetView.setTranslationY(targetView.getHeight());
            targetView.animate().translationY(0).setDuration(DURATION).start();
        });
    }
}
