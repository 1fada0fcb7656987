/*
 * Pairs an action type string with its parameter string; both public fields are set by the
 * constructor and can be reassigned.
 */
package com.telneria.gwyc.sdk.voice;

public class ActionInfo {
    //动作类型
    public String action;
    //动作参数
    public String params;

    public ActionInfo(String action, String params) {
        this.action = action;
        this.params = params;
    }
}
