/*
 * A TextView with an oval background that wraps its target. The target is taken out of its parent
 * and replaced by a FrameLayout at the same index with the target's layout params; the frame holds
 * the target at full size with the badge above it. The badge starts hidden. The position and
 * margin setters only store values, and show applies them to the badge's frame layout params and
 * makes it visible.
 */
package com.telneria.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge drawn over a target view: the target is wrapped in a frame in its parent and the
 * badge sits in one of its corners (1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre).
 */
public class BadgeView extends TextView {
    /**
     * 2 is top right. show also uses top right for any value other than 1, 3, 4 or 5.
     */
    private int badgePosition = 2;
    private int badgeMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        if (target != null) {
            attach(target);
        }
    }

    private void attach(View target) {
        ViewParent parent = target.getParent();
        // A target with no ViewGroup parent, such as one not yet added, is left alone. The badge
        // then has no layout params, so show only changes its visibility.
        if (!(parent instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) parent;
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int index = group.indexOfChild(target);
        // Index and params are read before removal, so the frame takes exactly the target's slot
        // and sizing in the parent.
        group.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        group.addView(frame, index, lp);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so the badge draws on top of it.
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void setBadgeMargin(int margin) {
        badgeMargin = margin;
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void show() {
        // These are the FrameLayout params set in attach. They are null when no attach took place.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (lp != null) {
            switch (badgePosition) {
                case 1: lp.gravity = Gravity.START | Gravity.TOP; break;
                case 3: lp.gravity = Gravity.START | Gravity.BOTTOM; break;
                case 4: lp.gravity = Gravity.END | Gravity.BOTTOM; break;
                case 5: lp.gravity = Gravity.CENTER; break;
                default: lp.gravity = Gravity.END | Gravity.TOP; break;
            }
            // The same margin on all four sides keeps the badge off whichever edges its gravity
            // picks.
            lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
            setLayoutParams(lp);
        }
        setVisibility(View.VISIBLE);
    }
}
