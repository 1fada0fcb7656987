package com.telneria.gwyc.sdk.module.home.model.bean;

public class NewsInfo {
    /**
     * id : 20200311151031027228051954559024
     * del : N
     * release : 1
     * tags : 123
     * views : 1
     * title : 若不是删除、改成迎新，押金必须要收100吗？
     * source : weixin
     * type : 8
     * updateTime : 2020-03-11 20:36:23
     */

    public String id;
    public String author;
    public String coverUrl;
    public String url;
    /**
     * Flags are text: del compares against "N" and release against "1", not against booleans.
     */
    public String del;
    public String release;
    public String tags;
    public String views;
    public String title;
    public String source;
    public String sourceId;
    public String type;
    public String updateTime;

    /**
     * Not among the sample keys above. It stays false when the payload lacks it.
     */
    public boolean isTopNews;//是否是置顶新闻
}
