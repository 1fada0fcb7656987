/*
 * Binds RouteRankingActivity's ButterKnife fields to views in the given source view. It wires the
 * back and settings buttons to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the source, and the superclass binds
 * its own fields first. unbind clears the activity's fields and both listeners, then calls
 * super.unbind. A second call throws because target is already null.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RouteRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; null here marks the bindings as cleared.
     */
    private RouteRankingActivity target;

    /**
     * Kept apart from the cast fields so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View ivBackView;
    private View tvSettingsView;

    public RouteRankingActivity_ViewBinding(RouteRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RouteRankingActivity_ViewBinding(RouteRankingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with the quoted field name in its message if the view is
        // missing or of another type.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", LinearLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The debouncing listener drops repeated clicks that come too close together, then
        // forwards to the activity's onClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tvSettings' and method 'onClick'");
        target.tvSettings = Utils.castView(view, R.id.tv_settings, "field 'tvSettings'", TextView.class);
        this.tvSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RouteRankingActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvHint = null;
        target.titleBarLayout = null;
        target.ivBg = null;
        target.ivBack = null;
        target.tvSettings = null;
        target.tvName = null;
        target.recyclerView = null;
        target.smartRefresh = null;

        // Detaching the listeners stops the views from holding this binding and, through it, the
        // activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSettingsView.setOnClickListener(null);
        this.tvSettingsView = null;

        super.unbind();
    }
}
