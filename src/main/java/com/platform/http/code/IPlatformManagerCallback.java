package com.platform.http.code;

/** Told by the platform's HTTP layer when the server refuses the signed-in user's token. */
public interface IPlatformManagerCallback {

    void invalidToken();
}
