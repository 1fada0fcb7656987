/*
 * Holds one recommendation module's code, name, sort order (as text), raw JSON items and page
 * address.
 */
package com.telneria.gwyc.sdk.module.home.model.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class HomeRecommendInfo {

    public String moduleCode;//模块编码
    public String moduleName;//模块名称
    public String order;//排序
    public List<JsonObject> recommendedInfo;
    public String businessApplyUrl;//业务页面地址
}
