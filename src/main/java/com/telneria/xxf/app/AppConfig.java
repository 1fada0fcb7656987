package com.telneria.xxf.app;

/** Labels the CRM's screens share. */
public class AppConfig {
    /** The bottom-menu entry that hands a lead or customer to someone (its icon and action key on it). */
    public static final String CRM_CONTENT_DISTRIBUTION = "分配";
}
