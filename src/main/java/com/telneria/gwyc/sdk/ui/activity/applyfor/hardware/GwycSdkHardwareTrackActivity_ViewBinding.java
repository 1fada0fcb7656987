/*
 * Binds the hardware track screen's views to fields of GwycSdkHardwareTrackActivity and routes
 * clicks on three of them to its onViewClicked handler. unbind later undoes all of this. The
 * constructor looks up each view by id under a root view and stores it on the activity. It also
 * keeps the three clickable views in its own fields so that unbind can detach their listeners.
 * unbind may run only once after construction: it clears the activity fields, removes the
 * listeners and then hands over to the base binding.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.map.CustomTextureMapView;

public class GwycSdkHardwareTrackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private GwycSdkHardwareTrackActivity target;

    /**
     * Clickable view for hardware_next, kept only so unbind can remove its listener; view1460 and
     * view14f2 play the same role for bt_apply_for and cb_all_chose.
     */
    private View view1660;

    private View view1460;

    private View view14f2;

    public GwycSdkHardwareTrackActivity_ViewBinding(GwycSdkHardwareTrackActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkHardwareTrackActivity_ViewBinding(final GwycSdkHardwareTrackActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each findRequired call throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error.
        target.textureMapView = Utils.findRequiredViewAsType(source, R.id.hardware_navi_view, "field 'textureMapView'", CustomTextureMapView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.hardware_rv, "field 'rv'", RecyclerView.class);
        // findRequiredView followed by castView makes the same checks as findRequiredViewAsType,
        // but it keeps the untyped view for the listener and the view1660 field.
        View view = Utils.findRequiredView(source, R.id.hardware_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.hardware_next, "field 'tvNext'", TextView.class);
        view1660 = view;
        // All three listeners call the same onViewClicked(v), so the activity tells them apart by
        // the view passed in. The debouncing listener ignores further clicks until its posted
        // re-enable runs, so a double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vGuide = Utils.findRequiredViewAsType(source, R.id.hardware_track_guide_rl, "field 'vGuide'", RelativeLayout.class);
        // ivGuide is looked up without a type check, so it is held as a plain View.
        target.ivGuide = Utils.findRequiredView(source, R.id.hardware_track_guide_iv, "field 'ivGuide'");
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.cvCar = Utils.findRequiredViewAsType(source, R.id.cv_car, "field 'cvCar'", CardView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvAllCompileMileage = Utils.findRequiredViewAsType(source, R.id.tv_all_compile_mileage, "field 'tvAllCompileMileage'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.llTaskInfo = Utils.findRequiredViewAsType(source, R.id.ll_task_info, "field 'llTaskInfo'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onViewClicked'");
        target.btApplyFor = Utils.castView(view1, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
        view1460 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.cb_all_chose, "field 'cbAllChose' and method 'onViewClicked'");
        target.cbAllChose = Utils.castView(view2, R.id.cb_all_chose, "field 'cbAllChose'", CheckBox.class);
        view14f2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAllName = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tvAllName'", TextView.class);
        target.tvChoseAll = Utils.findRequiredViewAsType(source, R.id.tv_chose_all, "field 'tvChoseAll'", TextView.class);
        target.tvAllMileage = Utils.findRequiredViewAsType(source, R.id.tv_all_mileage, "field 'tvAllMileage'", TextView.class);
        target.clCalculate = Utils.findRequiredViewAsType(source, R.id.cl_calculate, "field 'clCalculate'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GwycSdkHardwareTrackActivity target = this.target;
        // A second unbind fails here instead of writing into an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textureMapView = null;
        target.rv = null;
        target.tvNext = null;
        target.vGuide = null;
        target.ivGuide = null;
        target.ivCarImage = null;
        target.cvCar = null;
        target.tvCarNumber = null;
        target.tvCarType = null;
        target.tvAllCompileMileage = null;
        target.tvStartAddress = null;
        target.tvStartTime = null;
        target.tvEndAddress = null;
        target.tvEndTime = null;
        target.llTaskInfo = null;
        target.btApplyFor = null;
        target.llNext = null;
        target.cbAllChose = null;
        target.tvAllName = null;
        target.tvChoseAll = null;
        target.tvAllMileage = null;
        target.clCalculate = null;

        // Removing the listeners drops the anonymous listeners that capture target, so these views
        // no longer reference the activity.
        view1660.setOnClickListener(null);
        view1660 = null;
        view1460.setOnClickListener(null);
        view1460 = null;
        view14f2.setOnClickListener(null);
        view14f2 = null;

        // The base binding is cleared last, after this class's own references.
        super.unbind();
    }
}
