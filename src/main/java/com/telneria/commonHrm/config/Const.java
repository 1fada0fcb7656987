package com.telneria.commonHrm.config;

/**
 * Names of the HRM build flavours, compared with the application's package name.
 */
public class Const {
    public static final String PACKAGENAME_ONLINE = "hrm_online";
    public static final String PACKAGENAME_BETA = "hrm_beta";
    public static final String PACKAGENAME_TEST = "hrm_test";
    public static final String PACKAGENAME_DEV = "hrm_dev";
}
