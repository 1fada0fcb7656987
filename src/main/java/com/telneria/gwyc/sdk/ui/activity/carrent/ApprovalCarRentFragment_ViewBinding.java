/*
 * Looks up the pager and the tab strip in the fragment's inflated view and stores them in its
 * fields. unbind() clears both fields again.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.flyco.officecar.tablayout.SlidingTabLayout;

public class ApprovalCarRentFragment_ViewBinding implements Unbinder {
    private ApprovalCarRentFragment target;

    public ApprovalCarRentFragment_ViewBinding(ApprovalCarRentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here instead of later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.approval_viewpager, "field 'viewPager'", ViewPager.class);
        target.sdTabTitle = Utils.findRequiredViewAsType(source, R.id.sd_tab_title, "field 'sdTabTitle'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalCarRentFragment target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.sdTabTitle = null;
    }
}
