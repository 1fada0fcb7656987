/*
 * Fills the feedback activity's view fields from a root view and attaches click handlers to the
 * confirm and call buttons, both forwarding to onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the fields and removes the listeners.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkFeedBackActivity target;

  private View btAffirmView;

  private View btCallView;

  @UiThread
  public GwycSdkFeedBackActivity_ViewBinding(GwycSdkFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwycSdkFeedBackActivity_ViewBinding(final GwycSdkFeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", AppCompatEditText.class);
    target.tvAtPresent = Utils.findRequiredViewAsType(source, R.id.tv_num_input, "field 'tvAtPresent'", TextView.class);
    target.tvAtPresentImage = Utils.findRequiredViewAsType(source, R.id.tv_num_upload, "field 'tvAtPresentImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.btn_confirm, "field 'btAffirm'", TextView.class);
    btAffirmView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvPicture'", RecyclerView.class);
    target.rlUpPicture = Utils.findRequiredViewAsType(source, R.id.rl_up_picture, "field 'rlUpPicture'", RelativeLayout.class);
    target.mQuestionTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_question_type, "field 'mQuestionTypeLayout'", RelativeLayout.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    // The call button has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    btCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkFeedBackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuestion = null;
    target.tvAtPresent = null;
    target.tvAtPresentImage = null;
    target.btAffirm = null;
    target.rvPicture = null;
    target.rlUpPicture = null;
    target.mQuestionTypeLayout = null;
    target.mRvType = null;

    // Removing the listeners drops the views' references to the activity.
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;
    btCallView.setOnClickListener(null);
    btCallView = null;

    super.unbind();
  }
}
