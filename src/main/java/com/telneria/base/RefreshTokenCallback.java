/*
 * Two-outcome callback; each outcome carries a system type string plus either a token or a
 * message.
 */
package com.telneria.base;

public interface RefreshTokenCallback {
    void onSuccess(String sysType, String token);

    void onFailure(String sysType, String msg);
}
