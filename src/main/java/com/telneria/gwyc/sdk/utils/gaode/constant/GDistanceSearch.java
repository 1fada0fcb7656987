/*
 * Defines the integer distance types passed to DistanceQuery.setType, plus a source-only
 * annotation that marks parameters taking them.
 */
package com.telneria.gwyc.sdk.utils.gaode.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GDistanceSearch {


    /**
     * 距离类型：直线距离
     */
    public static final int TYPE_DISTANCE = 0;
    /**
     * 距离类型：驾车距离
     */
    public static final int TYPE_DRIVING_DISTANCE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DistanceType {

    }
}
