/*
 * Connects the trip list activity to its layout: it finds the pager and the tab strip by id in the
 * given root view and stores them in the activity's fields. unbind clears those fields again.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;

/**
 * 行程列表
 */
public class GwycSdkApprovalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkApprovalActivity target;

    @UiThread
    public GwycSdkApprovalActivity_ViewBinding(GwycSdkApprovalActivity target) {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GwycSdkApprovalActivity_ViewBinding(GwycSdkApprovalActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the view to exist with the expected type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.approval_viewpager, "field 'viewPager'", ViewPager.class);
        target.sdTabTitle = Utils.findRequiredViewAsType(source, R.id.sd_tab_title, "field 'sdTabTitle'", SlidingTabLayout2.class);
    }

    @Override
    public void unbind() {
        GwycSdkApprovalActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.sdTabTitle = null;

        super.unbind();
    }
}
