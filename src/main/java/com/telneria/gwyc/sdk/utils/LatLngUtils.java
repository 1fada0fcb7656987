/*
 * Converts between comma-separated coordinate strings and the AMap SDK's and the app's own
 * coordinate types. Two text orders are used. "lat,lng" is written by getLatLngStr and
 * getLngLatStr2 and read by getLatLng2, getCommonLatLng and getNaviLatLng. "lng,lat" is written by
 * getLngLatStr and read by getLatLng, getLatLogPoint, getLatLng3 and both getPoi. Callers must
 * pair a writer and a reader that use the same order. Numbers are written through
 * FormatUtils.formatNumber6. Most parsers return null for a null string, a part count other than
 * two, or text that is not a number.
 */
package com.telneria.gwyc.sdk.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.telneria.gwyc.sdk.ui.map.model.Location;

/**
 * 经纬度转化成相应位置格式
 */
public class LatLngUtils {
	public static String getLatLngStr(LatLng latLng) {
		// Latitude comes first, as in "39.860921,116.433546".
		return FormatUtils.formatNumber6(latLng.latitude) + "," + FormatUtils.formatNumber6(latLng.longitude);
	}

	public static String getLatLngStr(com.telneria.gwyc.sdk.ui.map.model.LatLng latLng) {
		return FormatUtils.formatNumber6(latLng.latitude) + "," + FormatUtils.formatNumber6(latLng.longitude);
	}

	public static String getLatLngStr(Location location) {
		return FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude());
	}

	public static String getLngLatStr(LatLng latLng) {
		// Longitude comes first, which is the order getLatLng, getLatLogPoint and getPoi expect.
		return FormatUtils.formatNumber6(latLng.longitude) + "," + FormatUtils.formatNumber6(latLng.latitude);
	}

	public static String getLngLatStr(com.telneria.gwyc.sdk.ui.map.model.LatLng latLng) {
		return FormatUtils.formatNumber6(latLng.longitude) + "," + FormatUtils.formatNumber6(latLng.latitude);
	}

	public static String getLngLatStr(Location location) {
		return FormatUtils.formatNumber6(location.getLongitude()) + "," + FormatUtils.formatNumber6(location.getLatitude());
	}

	public static String getLngLatStr(double latitude, double longitude) {
		// The arguments are latitude first, but the output puts longitude first.
		return FormatUtils.formatNumber6(longitude) + "," + FormatUtils.formatNumber6(latitude);
	}

	public static String getLngLatStr2(double latitude, double longitude) {
		// The output keeps the argument order, latitude then longitude.
		return FormatUtils.formatNumber6(latitude) + "," + FormatUtils.formatNumber6(longitude);
	}

	public static String getLatLngStr(AMapLocation location) {
		return FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude());
	}

	public static String getLngLatStr(AMapLocation location) {
		return FormatUtils.formatNumber6(location.getLongitude()) + "," + FormatUtils.formatNumber6(location.getLatitude());
	}


	/**
	 * 39.860921,116.433546  纬度(latitude), 经度(longitude)
	 * @param latlngStr
	 * @return
	 */
	public static LatLng getLatLng2(String latlngStr) {
		LatLng toLatLng = null;
		String[] latlng = null;
		// The split must give exactly two parts. split drops trailing empty strings, so "39.8,"
		// yields one part and the method returns null. Double.valueOf trims spaces, so "39.86,
		// 116.43" still parses, while non-numeric text is caught and returns null.
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				toLatLng = new LatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toLatLng;
	}

	public static com.telneria.gwyc.sdk.ui.map.model.LatLng getCommonLatLng(String latlngStr) {
		com.telneria.gwyc.sdk.ui.map.model.LatLng toLatLng = null;
		String[] latlng = null;
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				toLatLng = new com.telneria.gwyc.sdk.ui.map.model.LatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toLatLng;
	}

	public static String getLatLng3(String latlngStr) {
		String s = null;
		String[] latlng = null;
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				// The two parts are swapped as text without being parsed: "120.38,36.06" becomes
				// "36.06,120.38", even if the parts are not numbers.
				s = latlng[1]+","+latlng[0];;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 120.385456,36.065964
	 * @param latlngStr
	 * @return
	 */
	public static LatLng getLatLng(String latlngStr) {
		LatLng toLatLng = null;
		String[] latlng = null;
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				// The input is longitude first: "120.385456,36.065964" gives LatLng(36.065964,
				// 120.385456).
				toLatLng = new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toLatLng;
	}


	/**
	 * 120.385456,36.065964
	 * @param latlngStr
	 * @return
	 */
	public static LatLonPoint getLatLogPoint(String latlngStr) {
		LatLonPoint toLatLng = null;
		String[] latlng = null;
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				// The parts are reversed in the same way, so LatLonPoint receives latitude first.
				toLatLng = new LatLonPoint(Double.valueOf(latlng[1]), Double.valueOf(latlng[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toLatLng;
	}

	/**
	 * 36.065964,120.385456  纬度(latitude), 经度(longitude)
	 * @param latlngStr
	 * @return
	 */
	public static NaviLatLng getNaviLatLng(String latlngStr) {
		NaviLatLng toLatLng = null;
		String[] latlng = null;
		if (latlngStr != null && (latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				// The input is taken as latitude first, with no reordering.
				toLatLng = new NaviLatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toLatLng;
	}


	public static Poi getPoi(String latlngStr, String address, String locId) {
		Poi poi = null;
		String[] latlng = null;
		// Unlike the parsers above, latlngStr must not be null, because split runs before the try.
		if ((latlng = latlngStr.split(",")) != null && latlng.length == 2) {
			try {
				// Longitude-first text, reversed into a latitude-first LatLng.
				LatLng latLng = new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0]));
				poi = new Poi(address, latLng, locId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return poi;
	}

	public static Poi getPoi(String lng, String lat, String address, String locId) {
		Poi poi = null;
		try {
			// lng is the first parameter but becomes LatLng's second argument. A null or
			// non-numeric value makes Double.valueOf throw, the catch handles it, and the method
			// returns null.
			LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
			poi = new Poi(address, latLng, locId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return poi;
	}
}
