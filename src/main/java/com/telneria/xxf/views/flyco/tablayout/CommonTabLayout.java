/*
 * Extends the library tab row so a caller can pass plain titles and this package's listener.
 * upTabData wraps each title in a tab entity, hands the list to setTabData and then selects a
 * position. setOnTabSelectListener wraps the listener in the library's own interface and forwards
 * both callbacks.
 */
package com.telneria.xxf.views.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.telneria.xxf.views.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The CRM's tab row without a pager (the served FlycoTabLayout CommonTabLayout): titles given as
 * text, this package's tab select listener.
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the titles as tabs and selects the one at position. */
    public void upTabData(List<String> titles, int position) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (final String title : titles) {
            // The anonymous entity captures the loop's title, which is why it is declared final.
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon ids are 0, so no drawable resource is given for either state.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        setTabData(tabs);
        // An out-of-range position is ignored: with three titles, 3 or -1 skips setCurrentTab and
        // leaves the selection the library chose.
        if (position >= 0 && position < tabs.size()) {
            setCurrentTab(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // A null listener is passed on as null, which clears it; otherwise each callback is
        // forwarded with the same position.
        super.setOnTabSelectListener(listener == null ? null : new com.flyco.tablayout.listener.OnTabSelectListener() {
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
