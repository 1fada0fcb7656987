/*
 * Subclass of the library's SlidingTabLayout that adds a setOnTabSelectListener overload taking
 * the app's own OnTabSelectListener type and adapts it to the library's listener interface.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.officecar.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.SlidingTabLayout;

/** The served sliding tab strip, taking this app's tab listener. */
public class SlidingTabLayout2 extends SlidingTabLayout {

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // The two listener types are unrelated, so a wrapper is registered with the library. It
        // forwards every select and reselect, with the same position, to the listener given here.
        super.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                listener.onTabReselect(position);
            }
        });
    }
}
