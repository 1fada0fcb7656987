/*
 * String codes for a route's run state, from not started to cancelled; these start at "1", while
 * ApplyStatus starts at "0".
 */
package com.telneria.gwyc.sdk.entity.enumc;

public class RouteStatus {
    /**
     * 运行状态：未开始 1
     */
    public static final String NOT_START = "1";

    /**
     * 运行状态：进行中 2
     */
    public static final String RUNNING = "2";

    /**
     * 运行状态：已暂停 3
     */
    public static final String PAUSED = "3";

    /**
     * 运行状态：已结束 4
     */
    public static final String FINISHED = "4";

    /**
     * 运行状态：已取消 5
     */
    public static final String CANCELED = "5";
}
