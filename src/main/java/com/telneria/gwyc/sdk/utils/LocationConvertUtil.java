/*
 * Converts coordinates between two map coordinate systems in two ways: a polar-offset formula
 * (bd_encrypt and the String getGd, which mirror each other), or the AMap CoordinateConverter,
 * which needs the application context from GWYCManager. Formula results are rounded to six
 * decimals, and both string helpers build on the double getGd overload.
 */
package com.telneria.gwyc.sdk.utils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import java.math.BigDecimal;

public class LocationConvertUtil {

    /**
     * Both formula methods feed this into their sine and cosine corrections, so the forward and
     * reverse steps apply matching terms.
     */
    private static double x_pi = 52.35987755982988;

    /**
     * 高德地图经纬度转百度
     */
    public static MapCordinatesVo bd_encrypt(MapCordinatesVo source) {
        // A missing coordinate returns the same input object. Every other path returns a new
        // MapCordinatesVo.
        if (source.getLat() == null || source.getLon() == null) {
            return source;
        }
        double x = source.getLon().doubleValue(), y = source.getLat().doubleValue();
        // The point is handled in polar form: the radius and the angle each get a small sine or
        // cosine correction, and then the fixed offsets 0.0065 and 0.006 are added to longitude
        // and latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double gg_lon = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;
        MapCordinatesVo ll = new MapCordinatesVo();
        // new BigDecimal(double) keeps the full binary value, and setScale(6, ROUND_HALF_DOWN)
        // then cuts it to six decimals.
        BigDecimal lat = new BigDecimal(gg_lat);
        BigDecimal lon = new BigDecimal(gg_lon);
        ll.setLat(lat.setScale(6, BigDecimal.ROUND_HALF_DOWN));
        ll.setLon(lon.setScale(6, BigDecimal.ROUND_HALF_DOWN));
        return ll;
    }

    /**
     * 百度经纬度转高德
     */
    public static String getGd(String lat, String lon) {
        double bd_lat = Double.parseDouble(lat);
        double bd_lon = Double.parseDouble(lon);
        // Runs bd_encrypt's steps in reverse order: the offsets come off first, then the
        // corrections are subtracted. Non-numeric strings make Double.parseDouble throw
        // NumberFormatException.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        BigDecimal lat_d = new BigDecimal(gg_lat);
        BigDecimal lon_d = new BigDecimal(gg_lon);
        lat_d = lat_d.setScale(6, BigDecimal.ROUND_HALF_DOWN);
        lon_d = lon_d.setScale(6, BigDecimal.ROUND_HALF_DOWN);
        return lat_d + "," + lon_d;

    }


    public static LatLng getGd(double lat, double lon, CoordinateConverter.CoordType type) {
        // Each call builds a new converter, and the coordinate must be set before convert() runs.
        CoordinateConverter converter = new CoordinateConverter(GWYCManager.getApplication());
// type 为待转换坐标类型
        converter.coord(new LatLng(lat, lon));
        converter.from(type);
// 执行转换操作
        return converter.convert();
    }

    public static String getGdLatLngStr(double lat, double lon, CoordinateConverter.CoordType type) {
        // Both string helpers convert the same way and differ only in which LatLngUtils method
        // formats the result.
        LatLng latlng = getGd(lat, lon, type);
        return LatLngUtils.getLatLngStr(latlng);
    }

    public static String getGdLnglatStr(double lat, double lon, CoordinateConverter.CoordType type) {
        LatLng latlng = getGd(lat, lon, type);
        return LatLngUtils.getLngLatStr(latlng);
    }

    public static class MapCordinatesVo {

        private BigDecimal lat;
        private BigDecimal lon;

        public BigDecimal getLat() {
            return lat;
        }

        public void setLat(BigDecimal lat) {
            this.lat = lat;
        }

        public BigDecimal getLon() {
            return lon;
        }

        public void setLon(BigDecimal lon) {
            this.lon = lon;
        }
    }

}
