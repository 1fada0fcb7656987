/*
 * Connects CarRentListActivity's layout views to its fields and sends clicks on the back, more and
 * apply views to its onClick method. The constructor looks up required views in the source view,
 * casts them and attaches debouncing click listeners; it keeps each clicked view so unbind can
 * remove those listeners and clear the fields.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.NoScrollViewPager;

public class CarRentListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarRentListActivity target;

    private View ivBackView;
    private View ivMoreView;
    private View dragButtonView;

    /**
     * Uses the window's decor view as the source, so lookups cover the whole activity layout.
     */
    public CarRentListActivity_ViewBinding(CarRentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarRentListActivity_ViewBinding(final CarRentListActivity target, View source) {
        super(target, source);

        this.target = target;

        // ivBack
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // Casts the looked-up view to ImageView; a missing or wrongly typed view fails here,
        // during binding.
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = ivBackView;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onClick once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // ivMore
        View ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(ivMoreView, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMoreView = ivMoreView;
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // noScrollVp
        target.noScrollVp = Utils.findRequiredViewAsType(source, R.id.no_scroll_vp, "field 'noScrollVp'", NoScrollViewPager.class);

        // dragButton
        View dragButtonView = Utils.findRequiredView(source, R.id.drag_button, "method 'onClick'");
        // The apply button has no field in the activity; it is kept here only so unbind can detach
        // its listener.
        this.dragButtonView = dragButtonView;
        dragButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * A second call throws because target is already null; otherwise fields and listeners are
     * cleared before the base class unbinds.
     */
    @Override
    public void unbind() {
        CarRentListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.ivMore = null;
        target.noScrollVp = null;

        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivMoreView.setOnClickListener(null);
        this.ivMoreView = null;
        this.dragButtonView.setOnClickListener(null);
        this.dragButtonView = null;

        super.unbind();
    }
}
