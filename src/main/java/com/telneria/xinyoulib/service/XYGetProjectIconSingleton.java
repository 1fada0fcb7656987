/*
 * Lazily created single holder of the icon callback, which the host app sets and the download
 * service reads when it builds its notification. Until a callback is set, getCallback returns
 * null.
 */
package com.telneria.xinyoulib.service;

public class XYGetProjectIconSingleton {

    private static XYGetProjectIconSingleton instance;
    XYGetProjectIconCallback callback;

    public static XYGetProjectIconSingleton getInstance(){
        if (instance == null){
            instance = new XYGetProjectIconSingleton();
        }
        return instance;
    }

    private XYGetProjectIconSingleton(){

    }


    public XYGetProjectIconCallback getCallback() {
        if (null != callback){
            return callback;
        }
        return null;
    }

    public void setProjectIconCallback(XYGetProjectIconCallback callback){
        this.callback = callback;
    }
}
