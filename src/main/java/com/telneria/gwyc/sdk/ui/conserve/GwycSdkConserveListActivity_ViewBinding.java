/*
 * Binds the store-list activity's views for Butter Knife. It looks up each required view by id
 * under a root view, casts it, and assigns it to the activity's package-visible field. Five
 * clickable views are wired through DebouncingOnClickListener to the activity's single onClick,
 * which dispatches by view id. unbind nulls every field and listener and throws if called a second
 * time.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkConserveListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private GwycSdkConserveListActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners from the same view
     * objects.
     */
    private View tvCityNameView;
    private View ivBackView;
    private View ivRightSearchView;
    private View ivDeleteView;
    private View tvCancelView;

    @UiThread
    public GwycSdkConserveListActivity_ViewBinding(GwycSdkConserveListActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole content.
        // It must run after the layout is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GwycSdkConserveListActivity_ViewBinding(final GwycSdkConserveListActivity target, View source) {
        // The base class binds its own views first, before this class binds the list screen's
        // views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the root,
        // naming both the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onClick'");
        target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        tvCityNameView = view;
        // The debouncing listener drops rapid repeat clicks and forwards the rest. All five views
        // call the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_search, "field 'ivRightSearch' and method 'onClick'");
        target.ivRightSearch = Utils.castView(view, R.id.iv_right_search, "field 'ivRightSearch'", ImageView.class);
        ivRightSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step, and no listener is set on
        // them.
        target.rlSelectCity = Utils.findRequiredViewAsType(source, R.id.rl_select_city, "field 'rlSelectCity'", RelativeLayout.class);
        target.etSearchStore = Utils.findRequiredViewAsType(source, R.id.et_search_store, "field 'etSearchStore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlTitleView = Utils.findRequiredViewAsType(source, R.id.rl_title_view, "field 'rlTitleView'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recyclerviewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerviewSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GwycSdkConserveListActivity target = this.target;
        // A second unbind throws IllegalStateException, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityName = null;
        target.ivBack = null;
        target.ivRightSearch = null;
        target.rlSelectCity = null;
        target.etSearchStore = null;
        target.ivDelete = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.rlTitleView = null;
        target.recyclerview = null;
        target.smartRefresh = null;
        target.recyclerviewSearch = null;

        // Listeners are removed because each anonymous listener holds the activity through target,
        // so a view that outlives the activity would keep it reachable.
        tvCityNameView.setOnClickListener(null);
        tvCityNameView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightSearchView.setOnClickListener(null);
        ivRightSearchView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        // The base class unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
