/*
 * Contract between WebViewInject and its handlers: the message's JSON key names, a dispatch method
 * and an action name.
 */
package com.obrenex.slwebview.inject;

import org.json.JSONObject;

public interface JsHandler {
    String sKeyId = "id";
    String sKeyAction = "action";
    String sKeyData = "data";
    String sKeyCallback = "callback";
    String sKeyPlatform = "platform";

    JSONObject dispatchMessage(JSONObject event);

    String action();
}
