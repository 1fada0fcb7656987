/*
 * Looks up the message list screen's views by id and stores them in its fields. Clicks on the
 * select-all checkbox and on the confirm button are routed to the activity's onClick through a
 * debouncing listener. The base binding is built first with the same target and root. unbind
 * clears every field and both listeners, throws if called again, and then calls the base unbind.
 */
package com.telneria.gwyc.sdk.ui.message;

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

public class GwycSdkMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkMessageActivity target;

  private View checkboxView;
  private View btAffirmView;

  public GwycSdkMessageActivity_ViewBinding(GwycSdkMessageActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkMessageActivity_ViewBinding(final GwycSdkMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with the quoted field description if the id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The raw views are kept so that unbind can detach their listeners after the target fields are
    // cleared.
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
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
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.checkbox = null;
    target.tvMessageNum = null;
    target.btAffirm = null;
    target.llChose = null;
    target.noData = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;

    super.unbind();
  }
}
