/*
 * Callback for a database insert: a no-argument success, or an error string.
 */
package com.telneria.xinyoulib.callback;

public interface DBInsertCallback {

    void onSuccess();

    void onError(String errorInfo);

}
