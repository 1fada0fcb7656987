/*
 * Measures the straight-line distance between two of the SDK's own LatLng points by mapping each
 * one to an AMap LatLng and calling AMapUtils.calculateLineDistance.
 */
package com.telneria.gwyc.sdk.utils;

import com.amap.api.maps.AMapUtils;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LatLngMapper;

public class LocationUtils {

   public static float distance(LatLng latlng1, LatLng latlng2) {
      LatLngMapper converter = new LatLngMapper();
      return AMapUtils.calculateLineDistance(converter.convertToAMap(latlng1), converter.convertToAMap(latlng2));
   }

}
