/*
 * Binds the reassign screen's views to its fields by id and routes clicks on the submit button to
 * the activity's onClick. unbind undoes both, so the views and listener no longer hold the
 * activity.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;

public class GwycSdkReAssignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkReAssignActivity target;

  private View reassignSubmitView;

  @UiThread
  public GwycSdkReAssignActivity_ViewBinding(GwycSdkReAssignActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwycSdkReAssignActivity_ViewBinding(final GwycSdkReAssignActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.reassignEt = Utils.findRequiredViewAsType(source, R.id.reassign_et, "field 'reassignEt'", EditText.class);
    target.reassignTv = Utils.findRequiredViewAsType(source, R.id.reassign_tv, "field 'reassignTv'", TextView.class);
    target.reassignRv = Utils.findRequiredViewAsType(source, R.id.reassign_rv, "field 'reassignRv'", RecyclerView.class);
    target.reassignUpPicture = Utils.findRequiredViewAsType(source, R.id.reassign_up_picture, "field 'reassignUpPicture'", LinearLayout.class);
    target.reassignTo = Utils.findRequiredViewAsType(source, R.id.reassign_to, "field 'reassignTo'", ApprovalUserView.class);
    View view = Utils.findRequiredView(source, R.id.reassign_submit, "field 'reassignSubmit' and method 'onClick'");
    target.reassignSubmit = Utils.castView(view, R.id.reassign_submit, "field 'reassignSubmit'", Button.class);
    reassignSubmitView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkReAssignActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reassignEt = null;
    target.reassignTv = null;
    target.reassignRv = null;
    target.reassignUpPicture = null;
    target.reassignTo = null;
    target.reassignSubmit = null;

    // Removes the listener so the button no longer refers to the activity.
    reassignSubmitView.setOnClickListener(null);
    reassignSubmitView = null;

    super.unbind();
  }
}
