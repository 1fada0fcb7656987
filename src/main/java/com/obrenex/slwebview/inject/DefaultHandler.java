/*
 * Fallback for actions with no registered handler class, replying {"result":"unsupported"} so the
 * page's callback still gets an answer.
 */
package com.obrenex.slwebview.inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultHandler extends BaseJsHandler {

    @Override
    public JSONObject handle(JSONObject data, String callbackId) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", "unsupported");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String action() {
        // Returns null, since WebViewInject holds this handler directly rather than looking it up
        // by action.
        return null;
    }
}
