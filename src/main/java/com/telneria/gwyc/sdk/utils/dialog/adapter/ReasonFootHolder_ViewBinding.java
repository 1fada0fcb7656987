/*
 * Fills the reason-name text, clickable layout and divider fields of a reason row holder from its
 * row view, and nulls all three on unbind.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ReasonFootHolder_ViewBinding implements Unbinder {
  private ReasonFootHolder target;

  public ReasonFootHolder_ViewBinding(ReasonFootHolder target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // The divider is fetched as a plain View with findRequiredView, so any view type with this id
    // is accepted. It still throws if the id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ReasonFootHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.llCompany = null;
    target.line = null;
  }
}
