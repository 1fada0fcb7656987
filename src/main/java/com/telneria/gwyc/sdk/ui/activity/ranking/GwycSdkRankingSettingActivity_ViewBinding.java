/*
 * Connects GwycSdkRankingSettingActivity's fields and click handler to its layout views, and
 * undoes that connection. The constructor finds each required view and casts it into the activity
 * field. It keeps each view so unbind can detach its listener, and routes clicks on both views to
 * the same OnClick method. unbind may run only once; it clears the fields and listeners before the
 * base binding's own cleanup.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkRankingSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkRankingSettingActivity target;

    private View imageSwitchView;
    private View rlNextView;

    public GwycSdkRankingSettingActivity_ViewBinding(GwycSdkRankingSettingActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's layout
        // must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkRankingSettingActivity_ViewBinding(GwycSdkRankingSettingActivity activity, View source) {
        super(activity,source);
        target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.image_switch, "field 'imageSwitch' and method 'OnClick'");
        target.imageSwitch = Utils.castView(view, R.id.image_switch, "field 'imageSwitch'", Switch.class);
        imageSwitchView = view;
        // Both views share one target method, and the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'OnClick'");
        target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkRankingSettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageSwitch = null;
        target.rlNext = null;

        // Listeners are removed from the kept views because the target's fields were nulled just
        // above.
        imageSwitchView.setOnClickListener(null);
        imageSwitchView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;

        super.unbind();
    }
}
