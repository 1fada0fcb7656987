/*
 * Callback with a single event: route planning failed.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener;

public interface NaviHelperListener {

   void onRoutePlanFailed();
}
