package com.lansavio.library.ui.bean;

/** The bank page for binding a card or opening an account. */
public class AccountOpenBean {

    private String widgetPageUrl;

    public String getWidgetPageUrl() {
        return widgetPageUrl;
    }
}
