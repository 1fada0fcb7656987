// Stand-in (with NgrUtils) for the outside feedback SDK's parameter builder: collects key/value pairs
// into a JSON object.
package com.telneria.salary.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamBuilder {

    private final JSONObject json = new JSONObject();

    public ParamBuilder builder(String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String toJSONString() {
        return json.toString();
    }
}
