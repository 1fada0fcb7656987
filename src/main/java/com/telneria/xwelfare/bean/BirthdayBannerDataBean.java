package com.telneria.xwelfare.bean;

/** One picture of the birthday banner: a drawable of the app. */
public class BirthdayBannerDataBean {
    public int imageRes;
}
