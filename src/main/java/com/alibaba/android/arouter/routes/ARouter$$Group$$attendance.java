/*
 * Fills the caller's route map with the five "attendance" destinations, all of them activities,
 * using one put per path. Every entry repeats the group name "attendance", a priority of -1 and
 * Integer.MIN_VALUE as the last build argument. Two of the routes also carry a map of parameter
 * names to type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.archives.confirm.activity.AttendanceConfirmActivity;
import com.telneria.archives.confirm.activity.AttendanceConfirmTypeActivity;
import com.telneria.archives.confirm.activity.AttendanceDetailActivity;
import com.telneria.archives.confirm.activity.SelectAdministratorsActivity;
import com.telneria.archives.confirm.signsure.AttendanceSignSureActivity;

import java.util.Map;

public class ARouter$$Group$$attendance implements IRouteGroup {
  /**
   * Each key is the mixed-case path that callers use. The path stored inside the RouteMeta is the
   * same text in lowercase: "/attendance/AttendanceDetailActivity" stores
   * "/attendance/attendancedetailactivity". A key already in the map is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/attendance/AttendanceConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceConfirmActivity.class, "/attendance/attendanceconfirmactivity", "attendance", null, -1, Integer.MIN_VALUE));
    atlas.put("/attendance/AttendanceConfirmTypeActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceConfirmTypeActivity.class, "/attendance/attendanceconfirmtypeactivity", "attendance", null, -1, Integer.MIN_VALUE));
    // Four parameters, each with type code 8. Every call builds a fresh map, so no two routes
    // share one.
    atlas.put("/attendance/AttendanceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceDetailActivity.class, "/attendance/attendancedetailactivity", "attendance", new java.util.HashMap<String, Integer>() {{put("attendanceMonthCN", 8); put("confirmStatus", 8); put("confirmRecordCode", 8); put("signUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/attendance/AttendanceSignSureActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceSignSureActivity.class, "/attendance/attendancesignsureactivity", "attendance", new java.util.HashMap<String, Integer>() {{put("signUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/attendance/SelectAdministratorsActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAdministratorsActivity.class, "/attendance/selectadministratorsactivity", "attendance", null, -1, Integer.MIN_VALUE));
  }
}
