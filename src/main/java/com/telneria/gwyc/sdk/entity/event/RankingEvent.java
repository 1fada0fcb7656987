package com.telneria.gwyc.sdk.entity.event;

/**
 * <pre>
 * 通知排行榜数据发生变更
 * </pre>
 */

public class RankingEvent {
}
