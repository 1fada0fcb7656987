/*
 * Binds the views of the application screen onto the activity's fields, and sends taps on the
 * reason row and the submit button to the activity's single onClick handler. The constructor looks
 * up each view by id under the source view, casts it to the field's type, and fails at once if an
 * id is absent. The two clickable views are also kept here, so that unbind can detach their
 * listeners after the activity's fields have been nulled. unbind may run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;

public class GwycSdkApplyForNoCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkApplyForNoCarActivity target;

  private View llUseCarReasonView;

  private View btApplyForView;

  public GwycSdkApplyForNoCarActivity_ViewBinding(GwycSdkApplyForNoCarActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkApplyForNoCarActivity_ViewBinding(final GwycSdkApplyForNoCarActivity target,
      View source) {
    // The base binding runs first and fills the fields declared in the base activity.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_use_car_reason, "field 'llUseCarReason' and method 'onClick'");
    target.llUseCarReason = Utils.castView(view, R.id.ll_use_car_reason, "field 'llUseCarReason'", LinearLayout.class);
    // The raw view is kept because unbind clears target.llUseCarReason before it removes the
    // listener.
    llUseCarReasonView = view;
    // The debouncing listener drops a quick repeat tap, so one double tap does not open the reason
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.approvalView = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approvalView'", ApprovalView.class);
    target.approvalCopyTo = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approvalCopyTo'", ApprovalUserView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_for, "field 'btApplyFor' and method 'onClick'");
    target.btApplyFor = Utils.castView(view, R.id.bt_apply_for, "field 'btApplyFor'", Button.class);
    btApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customView = Utils.findRequiredViewAsType(source, R.id.customview, "field 'customView'", CustomNewView.class);
    target.timeSelectView = Utils.findRequiredViewAsType(source, R.id.time_select_view, "field 'timeSelectView'", TimeSelectView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_at_present, "field 'tvAtPresent'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkApplyForNoCarActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUseCarReason = null;
    target.tvReason = null;
    target.approvalView = null;
    target.approvalCopyTo = null;
    target.btApplyFor = null;
    target.customView = null;
    target.timeSelectView = null;
    target.etQuestion = null;
    target.tvAtPresent = null;

    // Removing the listener lets the view stop holding the anonymous listener, which holds the
    // activity.
    llUseCarReasonView.setOnClickListener(null);
    llUseCarReasonView = null;
    btApplyForView.setOnClickListener(null);
    btApplyForView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
