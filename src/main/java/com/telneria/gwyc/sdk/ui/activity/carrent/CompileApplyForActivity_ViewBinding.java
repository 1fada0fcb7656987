/*
 * Looks up the activity's layout views into its fields and routes clicks on bt_affirm and ll_all
 * to its onClick, then undoes all of this in unbind. Each required lookup throws if the id is
 * missing or the view has the wrong type. Clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat clicks.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompileApplyForActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompileApplyForActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listeners after those
   * fields are cleared.
   */
  private View btAffirmView;

  private View llAllView;

  public CompileApplyForActivity_ViewBinding(CompileApplyForActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CompileApplyForActivity_ViewBinding(final CompileApplyForActivity target, View source) {
    super(target, source);

    this.target = target;

    target.messageRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerview'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    View view;
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
    btAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompileApplyForActivity target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecyclerview = null;
    target.noData = null;
    target.smartRefresh = null;
    target.checkbox = null;
    target.tvMessageNum = null;
    target.btAffirm = null;
    target.llChose = null;
    target.llAll = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;

    // The base class clears its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
