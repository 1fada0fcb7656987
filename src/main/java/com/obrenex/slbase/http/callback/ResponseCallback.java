/*
 * Base callback whose success and error hooks do nothing until overridden.
 */
package com.obrenex.slbase.http.callback;

import com.obrenex.slbase.http.HttpResponse;

public abstract class ResponseCallback<T> {

    public void onSuccess(HttpResponse<T> response) {
    }

    public void onError(HttpResponse<T> response) {

    }

}
