/*
 * Reports a user refresh: success, or an error code and message.
 */
package com.telneria.gwyc.sdk.opensdk;

public interface OnUserRefreshListener {

    void onSuccess();
    void onFailure(int errorCode, String errorMsg);
}
