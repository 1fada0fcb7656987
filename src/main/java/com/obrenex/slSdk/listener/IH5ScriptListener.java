package com.obrenex.slSdk.listener;

/** Hears the scripts that SLScript builds for the page: a result of the given type, or a failure. */
public interface IH5ScriptListener {

    void onH5Success(int type, String scripts);

    void onH5Fail(String scripts);
}
