/*
 * Connects OilSlidingHeaderView to its layout for ButterKnife. It finds the city label, the type
 * list and the search field by id, assigns them to the view's fields, and routes clicks on the
 * label and the search field to onViewClicked. Clicks go through DebouncingOnClickListener, so a
 * rapid repeat tap is dropped. The two clickable views are kept so that unbind can remove their
 * listeners after clearing the fields.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilSlidingHeaderView_ViewBinding implements Unbinder {
    private OilSlidingHeaderView target;

    private View view19e0;
    private View view1a1a;

    @UiThread
    public OilSlidingHeaderView_ViewBinding(OilSlidingHeaderView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public OilSlidingHeaderView_ViewBinding(final OilSlidingHeaderView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.oil_location, "field 'oilLocation' and method 'onViewClicked'");
        target.oilLocation = Utils.castView(view, R.id.oil_location, "field 'oilLocation'", TextView.class);
        // Kept so unbind can detach this listener later.
        view19e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.recyclerview_oil_type_list, "field 'rvType'", OilRecycleView.class);
        view = Utils.findRequiredView(source, R.id.oil_tv_search, "field 'oilTvSearch' and method 'onViewClicked'");
        target.oilTvSearch = Utils.castView(view, R.id.oil_tv_search, "field 'oilTvSearch'", TextView.class);
        view1a1a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OilSlidingHeaderView target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oilLocation = null;
        target.rvType = null;
        target.oilTvSearch = null;

        // The listeners are removed too, because each handler holds a reference to the header
        // through the captured target.
        view19e0.setOnClickListener(null);
        view19e0 = null;
        view1a1a.setOnClickListener(null);
        view1a1a = null;
    }
}
