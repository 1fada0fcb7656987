/*
 * Groups POI category code strings as interface constants, each implicitly public static final.
 */
package com.telneria.gwyc.sdk.utils.gaode.constant;

public interface PoiSearchCode {

    /**
     * 停车场_停车场相关
     */
    String PARKING_LOT_RELATED = "150900";

    /**
     * 停车场_预约车位
     */
    String PARKING_LOT_RESERVED = "150905";
}
