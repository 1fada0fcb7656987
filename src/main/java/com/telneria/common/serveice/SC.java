/*
 * Static shortcut that fetches a service from the ServiceCenter singleton, loading it on first
 * use.
 */
package com.telneria.common.serveice;

public class SC {

    public static <T> T get(Class<T> clz) {
        return ServiceCenter.instance().getService(clz);
    }

}
