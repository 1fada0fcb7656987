/*
 * Hook that buildCall runs on each fresh request builder, before headers and URL.
 */
package com.obrenex.slbase.http.callback;

import com.obrenex.slbase.http.request.AbsRequest;

import okhttp3.Request;

public interface PreRequestCallback {

    void beforeRequest(AbsRequest getRequest, Request.Builder builder);
}
