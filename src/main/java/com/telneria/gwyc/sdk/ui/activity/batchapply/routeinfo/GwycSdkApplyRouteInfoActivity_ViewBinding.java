/*
 * Wires the route info activity's views from a source view, by default the window's decor view.
 * The constructor looks up a recycler view, four text views and a bottom container, and gives each
 * text view a debouncing click listener that forwards to the activity's onViewClicked. The four
 * clickable views are kept in fields so that unbind can detach their listeners. unbind clears the
 * activity's fields, then the listeners, then lets the base binding clear its own; a second call
 * throws.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

/**
 * GwycSdkApplyRouteInfoActivity_ViewBinding
 */
public class GwycSdkApplyRouteInfoActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private GwycSdkApplyRouteInfoActivity target;

    /**
     * Each of these four fields keeps one clickable view so that unbind can remove its click
     * listener without looking it up again.
     */
    private View view7f0b0860;

    private View view7f0b0866;

    private View view7f0b0864;

    private View view7f0b0863;

    public GwycSdkApplyRouteInfoActivity_ViewBinding(GwycSdkApplyRouteInfoActivity target)
    {
        // Binds against the decor view, so every id below must be in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkApplyRouteInfoActivity_ViewBinding(final GwycSdkApplyRouteInfoActivity target,
            View source)
    {
        // The base binding wires its own fields first, before this class binds the route info
        // views.
        super(target, source);

        this.target = target;
        // Utils throws if the id is not found or the view is not a RecyclerView, so a layout
        // without it fails here and not later on first use.
        target.applyRouteInfoRv = Utils.findRequiredViewAsType(source, R.id.apply_route_info_rv,
                "field 'applyRouteInfoRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.apply_route_info_tv_return,
                "field 'applyRouteInfoTvReturn' and method 'onViewClicked'");
        target.applyRouteInfoTvReturn = Utils.castView(view, R.id.apply_route_info_tv_return,
                "field 'applyRouteInfoTvReturn'", TextView.class);
        view7f0b0860 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // All four listeners call the same method with the clicked view, so the activity
                // has to tell the buttons apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_route_info_tv_trans,
                "field 'applyRouteInfoTvTrans' and method 'onViewClicked'");
        target.applyRouteInfoTvTrans = Utils.castView(view, R.id.apply_route_info_tv_trans,
                "field 'applyRouteInfoTvTrans'", TextView.class);
        view7f0b0866 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_route_info_tv_refuse,
                "field 'applyRouteInfoTvRefuse' and method 'onViewClicked'");
        target.applyRouteInfoTvRefuse = Utils.castView(view, R.id.apply_route_info_tv_refuse,
                "field 'applyRouteInfoTvRefuse'", TextView.class);
        view7f0b0864 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_route_info_tv_agree,
                "field 'applyRouteInfoTvAgree' and method 'onViewClicked'");
        target.applyRouteInfoTvAgree = Utils.castView(view, R.id.apply_route_info_tv_agree,
                "field 'applyRouteInfoTvAgree'", TextView.class);
        view7f0b0863 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // vBottom is bound as a plain View with no listener, so it needs no entry in unbind's
        // listener cleanup.
        target.vBottom = Utils.findRequiredView(source, R.id.apply_route_info_ll_bottom, "field " +
                "'vBottom'");
    }

    @Override
    public void unbind()
    {
        GwycSdkApplyRouteInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit null view fields below.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding forgets the activity before clearing its fields.
        this.target = null;

        target.applyRouteInfoRv = null;
        target.applyRouteInfoTvReturn = null;
        target.applyRouteInfoTvTrans = null;
        target.applyRouteInfoTvRefuse = null;
        target.applyRouteInfoTvAgree = null;
        target.vBottom = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        view7f0b0860.setOnClickListener(null);
        view7f0b0860 = null;
        view7f0b0866.setOnClickListener(null);
        view7f0b0866 = null;
        view7f0b0864.setOnClickListener(null);
        view7f0b0864 = null;
        view7f0b0863.setOnClickListener(null);
        view7f0b0863 = null;

        // Runs last, so the base fields are cleared after this subclass's fields.
        super.unbind();
    }
}
