package com.telneria.gwyc.sdk.entity.event;

/**
 * <p>  路线信息刷新
 */
public class RouteInfoUpdateEvent {
}
