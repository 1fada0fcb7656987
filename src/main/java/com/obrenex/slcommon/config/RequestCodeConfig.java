/*
 * Request codes for activity results, kept distinct so result handlers can tell their callers
 * apart.
 */
package com.obrenex.slcommon.config;

/**
 * 统一管理startActivityForResult跳转的requestCode
 */
public class RequestCodeConfig {
    public static final int REQUEST_SETTING = 200;    //设置界面

    public static final int REQUEST_SCAN = 201;    //扫描二维码
}
