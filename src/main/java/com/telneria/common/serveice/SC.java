package com.telneria.common.serveice;

public class SC {

    public static <T> T get(Class<T> clz) {
        return (T) ServiceCenter.instance().getService(clz);
    }

}
