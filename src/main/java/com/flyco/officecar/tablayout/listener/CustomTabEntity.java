package com.flyco.officecar.tablayout.listener;

/**
 * des:自定义TabEntity
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
