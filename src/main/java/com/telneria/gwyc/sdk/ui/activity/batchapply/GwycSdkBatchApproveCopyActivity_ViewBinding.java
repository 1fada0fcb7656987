/*
 * Binds the approve/copy screen's two selector views, scroll view and confirm button, and sends
 * the button's debounced clicks to the activity's onClick. unbind() clears the fields, detaches
 * the listener, and then lets the base class clear its own bindings.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;

public class GwycSdkBatchApproveCopyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which then treats a null value as an already-cleared binding.
   */
  private GwycSdkBatchApproveCopyActivity target;

  /**
   * Keeps the confirm button's view so unbind() can remove its listener after the activity field
   * has been nulled.
   */
  private View btAffirmView;

  /**
   * Looks up views from the window's decor view, so the content view must already be set when this
   * constructor runs.
   */
  public GwycSdkBatchApproveCopyActivity_ViewBinding(GwycSdkBatchApproveCopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkBatchApproveCopyActivity_ViewBinding(final GwycSdkBatchApproveCopyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each of these lookups throws if the id is missing or the view is not the field's type.
    target.approvalView = Utils.findRequiredViewAsType(source, R.id.approval_view, "field 'approvalView'", ApprovalView.class);
    target.approvalCopyTo = Utils.findRequiredViewAsType(source, R.id.approval_copy_to, "field 'approvalCopyTo'", ApprovalUserView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
    btAffirmView = view;
    // The debouncing listener drops a click that comes in while an earlier click is still pending,
    // so a quick double tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkBatchApproveCopyActivity target = this.target;
    // A second unbind() throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalView = null;
    target.approvalCopyTo = null;
    target.nScrollView = null;
    target.btAffirm = null;

    // Removes the listener because it captures the activity, and the button would otherwise keep
    // the activity reachable.
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;

    super.unbind();
  }
}
