package com.telneria.approval.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a CommonTabLayout that shows only its title (no icons).
 */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
