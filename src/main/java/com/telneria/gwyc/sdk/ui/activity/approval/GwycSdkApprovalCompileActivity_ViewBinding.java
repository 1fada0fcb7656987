/*
 * Connects the edit-trips activity to its layout by finding each bound view by id in the root view
 * and assigning it to the activity's field. The checkbox and the confirm button also get click
 * listeners that forward to the activity's onClick, so both clicks reach one method, which tells
 * them apart by id. The two clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkApprovalCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkApprovalCompileActivity target;

    /**
     * Kept only so that unbind can remove the listeners set in the constructor.
     */
    private View checkboxView;
    private View btAffirmView;

    @UiThread
    public GwycSdkApprovalCompileActivity_ViewBinding(GwycSdkApprovalCompileActivity target) {
        // Uses the window's decor view as the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GwycSdkApprovalCompileActivity_ViewBinding(final GwycSdkApprovalCompileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        View view ;
        // Found as a plain View first so the same reference can be cast into the field, stored,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        checkboxView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tv_data_num, "field 'tvDataNum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
        target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
        btAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GwycSdkApprovalCompileActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noData = null;
        target.smartRefresh = null;
        target.checkbox = null;
        target.tvDataNum = null;
        target.btAffirm = null;
        target.llChose = null;

        // Detaching the listeners stops later clicks from reaching the activity through the target
        // captured in the constructor.
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        btAffirmView.setOnClickListener(null);
        btAffirmView = null;

        super.unbind();
    }
}
