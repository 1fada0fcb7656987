/*
 * Mutable tab entry pairing a title with whether it is selected.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

public class OilTabBean {
  public String title;
  public boolean selected;

  public OilTabBean(String title, boolean selected) {
    this.title = title;
    this.selected = selected;
  }
}
