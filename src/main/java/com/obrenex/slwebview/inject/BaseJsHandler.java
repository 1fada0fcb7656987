/*
 * Base for bridge handlers: dispatchMessage pulls the data object and callback id out of a message
 * and passes them to handle, which subclasses implement.
 */
package com.obrenex.slwebview.inject;

import org.json.JSONObject;

public abstract class BaseJsHandler implements JsHandler {

    @Override
    public final JSONObject dispatchMessage(JSONObject event) {
        JSONObject data = event.optJSONObject(JsHandler.sKeyData);
        String callbackId = event.optString(JsHandler.sKeyCallback);
        return handle(data, callbackId);
    }

    public abstract JSONObject handle(JSONObject data, String callbackId);
}
