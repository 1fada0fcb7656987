/*
 * Plain holder of public string fields for one speech exchange; every field starts null and
 * nothing here checks its values.
 */
package com.telneria.gwyc.sdk.voice.bean;

public class SpeechBean {
    // 通信的id
    public String id;

    public String response;

    public String tempInfo; // 触发cmd指令携带的临时参数

    public String pqrKey; // 地图类动作时当前页面该域组件的唯一标识

    public String qrKey; // 通信的唯一码

    public String appRoute; // app内路由

    public String tempType; // 采集器临时数据类型

    public String nlpParams;
}
