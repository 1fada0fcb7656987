package com.telneria.xwelfare.bean;

/**
 * The welfare home of the single-page layout (xwelfare_fragment_main): the day's almanac, the
 * company's latest notice, the favourite goods and the greeting cards. Its modules' types are
 * those of XWefareHomeIndexDataBean.
 */
public class XWefareHomeDataBean extends XWefareHomeIndexDataBean {
    public EnterpriseInformation enterpriseInformation;
    public GoodiesProducts goodiesProducts;
    public GreetingCardBean greetingCardBean;

    public EnterpriseInformation getEnterpriseInformation() { return enterpriseInformation; }
    public GoodiesProducts getGoodiesProducts() { return goodiesProducts; }
    public GreetingCardBean getGreetingCardBean() { return greetingCardBean; }

    public static class CalendarBean {
        public static class DataBean {
            public String yinli, yearInChinese;

            public String getYinli() { return yinli; }
            public String getYearInChinese() { return yearInChinese; }
        }
    }

    /** The company's notice; type 1 is a notice without a picture. */
    public static class EnterpriseInformation {
        public DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            public String id, title, content, publishDate;
            public int type;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getPublishDate() { return publishDate; }
            public int getType() { return type; }
        }
    }
}
