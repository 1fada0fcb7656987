/*
 * Launches route planning in the Baidu or AMap app through their URI schemes, and converts GCJ-02
 * coordinates to BD-09. The install checks look the package up through the plug-in's application.
 * The two open methods each build a URI and share start(), which pins the intent to that app's
 * package.
 */
package com.platform.h5.pulgin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.platform.h5.pulgin.open.H5PluginManager;

/** Route planning in the Baidu or AMap app, and the coordinate change between the two. */
public class MapUtil {

    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Also reports false when getApplication() returns null, because the resulting
            // NullPointerException is caught along with NameNotFoundException.
            H5PluginManager.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    /** GCJ-02 (AMap) to BD-09 (Baidu): {latitude, longitude}. */
    public static double[] gaoDeToBaidu(double latitude, double longitude) {
        double xPi = Math.PI * 3000.0 / 180.0;
        // The point is handled in polar form: radius z and angle theta get small sine and cosine
        // adjustments. They are then turned back and shifted by 0.006 in latitude and 0.0065 in
        // longitude.
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * xPi);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * xPi);
        // theta comes from atan2(latitude, longitude), so z·sin(theta) is the latitude and
        // z·cos(theta) the longitude, in the {latitude, longitude} order.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** A route in the Baidu app from one point to another (BD-09); region and mode are optional. */
    public static void openBaiduMapUri(Context context, String originLat, String originLng, String originName,
                                       String destLat, String destLng, String destName, String region, String mode) {
        // mode falls back to "driving". Coordinates go in unchanged, with coord_type fixed to
        // bd09ll.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?origin=")
                .append(point(originLat, originLng, originName))
                .append("&destination=").append(point(destLat, destLng, destName))
                .append("&coord_type=bd09ll&mode=").append(TextUtils.isEmpty(mode) ? "driving" : mode);
        if (!TextUtils.isEmpty(region)) {
            uri.append("&region=").append(Uri.encode(region));
        }
        start(context, uri.toString(), BAIDU_PACKAGE);
    }

    private static String point(String lat, String lng, String name) {
        // Only the name is URL-encoded: point("39.9", "116.4", "A B") gives
        // latlng:39.9,116.4|name:A%20B, and an empty name drops the |name part.
        return "latlng:" + lat + "," + lng + (TextUtils.isEmpty(name) ? "" : "|name:" + Uri.encode(name));
    }

    /** A driving route in the AMap app from one point to another (GCJ-02). */
    public static void openGdMapUri(Context context, String appName, String startLat, String startLng, String startName,
                                    String destLat, String destLng, String destName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(appName)
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode(startName)
                + "&dlat=" + destLat + "&dlon=" + destLng + "&dname=" + Uri.encode(destName) + "&dev=0&t=0";
        start(context, uri, GAODE_PACKAGE);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package set, only that app can take the intent, and startActivity throws
        // ActivityNotFoundException when the app is absent. Check isBaiduMapInstalled or
        // isGdMapInstalled first.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
