/*
 * Binds GwycSdkHardwareListActivity's six view fields by id from the given root and sends clicks
 * on the title bar's right icon to its onClick. unbind nulls those fields and removes the icon's
 * listener; a second call throws.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.module.mvp.ui.view.SlidingTabLayout.SlidingTabLayout2;

public class GwycSdkHardwareListActivity_ViewBinding implements Unbinder {
    private GwycSdkHardwareListActivity target;

    /**
     * Kept separately from the activity's field so the listener can still be removed after unbind
     * has nulled that field.
     */
    private View titlebarIvRightView;

    public GwycSdkHardwareListActivity_ViewBinding(GwycSdkHardwareListActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkHardwareListActivity_ViewBinding(final GwycSdkHardwareListActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titlebar_iv_right, "field 'titlebarIvRight' and method 'onClick'");
        target.titlebarIvRight = Utils.castView(view, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        titlebarIvRightView = view;
        // Debounced, so repeated taps in quick succession reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout2.class);
        // A missing id or a wrong view type makes any of these lookups throw IllegalStateException
        // naming the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GwycSdkHardwareListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarTvTitle = null;
        target.titlebarIvRight = null;
        target.titlebarRl = null;
        target.layoutTitleBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        titlebarIvRightView.setOnClickListener(null);
        titlebarIvRightView = null;
    }
}
