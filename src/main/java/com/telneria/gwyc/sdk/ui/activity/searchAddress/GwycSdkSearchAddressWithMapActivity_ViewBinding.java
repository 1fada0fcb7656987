/*
 * Binds the search-with-map activity to its views using ButterKnife helpers. The constructor looks
 * up four required views by id, assigns them to the activity's fields, and routes the locate
 * button's clicks to the activity's onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener before delegating to the base binding, so it must be
 * called only once.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;

public class GwycSdkSearchAddressWithMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkSearchAddressWithMapActivity target;
    /**
     * Kept so unbind can detach the click listener from the locate button.
     */
    private View view1639;

    public GwycSdkSearchAddressWithMapActivity_ViewBinding(GwycSdkSearchAddressWithMapActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkSearchAddressWithMapActivity_ViewBinding(final GwycSdkSearchAddressWithMapActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.mapViewContainer = Utils.findRequiredViewAsType(source,
                R.id.rl_map_view_container, "field 'mapViewContainer'", ViewGroup.class);
        target.search_location_center = Utils.findRequiredViewAsType(source,
                R.id.search_location_center, "field 'search_location_center'", ImageView.class);
        // Throws if the view is missing; the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.choose_location_move_camera,
                "field 'choose_location_move_camera' and method 'onClick'");
        target.choose_location_move_camera = Utils.castView(view, R.id.choose_location_move_camera,
                "field 'choose_location_move_camera'", ImageButton.class);
        view1639 = view;
        // Ignores repeated clicks that arrive before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.choose_location_sliding_bottom = Utils.findRequiredViewAsType(source,
                R.id.choose_location_sliding_bottom, "field 'choose_location_sliding_bottom'", SlidingHeightView.class);
    }

    @Override
    public void unbind() {

        GwycSdkSearchAddressWithMapActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapViewContainer = null;
        target.search_location_center = null;
        target.choose_location_move_camera = null;
        target.choose_location_sliding_bottom = null;

        // The listener is detached so the button stops calling into the activity.
        view1639.setOnClickListener(null);
        view1639 = null;

        super.unbind();
    }
}
