/*
 * Carries one page for the chat kit's web view: its address, the bar's title and colour, whether
 * the bar shows, whether the page is immersive and whether a close button shows. Every field is
 * final and set only by the constructor. Being Serializable, it can be put in an Intent extra or a
 * Bundle.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import java.io.Serializable;

/** A page the chat kit opens in its web view, and how its bar looks. */
public class H5NavEntity implements Serializable {

    private final String url;
    private final String title;
    private final String navigationColor;
    private final boolean showNavigation;
    private final boolean immersive;
    private final boolean showClose;

    public H5NavEntity(String url, String title, String navigationColor, boolean showNavigation, boolean immersive, boolean showClose) {
        this.url = url;
        this.title = title;
        this.navigationColor = navigationColor;
        this.showNavigation = showNavigation;
        this.immersive = immersive;
        this.showClose = showClose;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getNavigationColor() {
        return navigationColor;
    }

    public boolean isShowNavigation() {
        return showNavigation;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public boolean isShowClose() {
        return showClose;
    }
}
