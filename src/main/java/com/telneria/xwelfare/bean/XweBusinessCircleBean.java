package com.telneria.xwelfare.bean;

import java.util.List;

/** A page of the business circle's news (商圈资讯). */
public class XweBusinessCircleBean {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<RecordsBean> records;

        /** One news item; showType is one of XwlfareEventNameConstants' XWE_BUSINESS_* (text, or one to four images). */
        public static class RecordsBean {
            public String id, title, source, publishTime, showType;
            public List<String> imageUrls;

            public String getId() { return id; }
        }
    }
}
