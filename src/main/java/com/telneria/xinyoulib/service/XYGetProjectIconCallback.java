/*
 * Lets the host app supply the small icon resource for the download notification.
 */
package com.telneria.xinyoulib.service;

public interface XYGetProjectIconCallback {
    int getProjectIcon();
}
