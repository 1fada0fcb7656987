/*
 * Plain holder of two public integer fields for remaining time and remaining distance.
 */
package com.telneria.gwyc.sdk.voice.bean;

public class ActionBean {
    // 剩余时间
    public int remainTime;
    // 剩余距离
    public int remainDistance;
}
