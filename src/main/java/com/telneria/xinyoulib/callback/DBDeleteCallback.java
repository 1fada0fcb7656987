/*
 * Callback for a database delete: an Integer on success, error text otherwise.
 */
package com.telneria.xinyoulib.callback;

public interface DBDeleteCallback {

    void onSuccess(Integer i);

    void onError(String errorInfo);

}
