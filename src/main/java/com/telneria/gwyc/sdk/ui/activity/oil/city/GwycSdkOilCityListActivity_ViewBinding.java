/*
 * Binds the city-list activity's views: it looks up the recycler view, group dialog label, side
 * bar and close button in a source view, assigns them to the activity's fields, and wires the
 * close button to onClick. unbind clears those fields and the listener, then lets the base binding
 * clear its own; a second unbind throws IllegalStateException because the target is nulled on the
 * first.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.SideBar;

public class GwycSdkOilCityListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkOilCityListActivity target;

  private View view2556;

  public GwycSdkOilCityListActivity_ViewBinding(GwycSdkOilCityListActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOilCityListActivity_ViewBinding(final GwycSdkOilCityListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.groupDialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'groupDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // findRequiredView throws when the id is absent; the message names both the field and the
    // method so the failure points to the annotations involved.
    view = Utils.findRequiredView(source, R.id.city_list_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.city_list_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the click listener.
    view2556 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkOilCityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.groupDialog = null;
    target.sideBar = null;
    target.ivClose = null;

    view2556.setOnClickListener(null);
    view2556 = null;

    super.unbind();
  }
}
