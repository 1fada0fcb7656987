/*
 * Plain mutable holder pairing a location string with a position string.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

public class OilMarkerInfo {
  public String location;
  public String position;

  public OilMarkerInfo(String location, String position) {
    this.location = location;
    this.position = position;
  }
}
