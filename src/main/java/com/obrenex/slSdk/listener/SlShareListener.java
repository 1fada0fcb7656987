package com.obrenex.slSdk.listener;

import com.obrenex.slSdk.exception.SLException;

/** Hears whether a share code was made (and put on the clipboard). */
public interface SlShareListener {
    void onShareCodeSuccess(boolean success, String code);

    void onShareCodeFail(SLException e);
}
