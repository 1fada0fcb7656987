package com.telneria.gwyc.sdk.voice.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A wake-up event (wp.data / wp.error) of the speech engine, read from its JSON. */
public class WakeUpResult implements Serializable {
    public String desc;
    public String errorCode;
    public String origalJson;
    public String word;

    public static WakeUpResult parseJson(String name, String json) {
        WakeUpResult result = new WakeUpResult();
        result.origalJson = json;
        try {
            JSONObject o = new JSONObject(json);
            result.errorCode = o.optString("errorCode", "0");
            result.desc = o.optString("errorDesc");
            result.word = o.optString("word");
        } catch (JSONException | NullPointerException e) {
            result.errorCode = "-1";
        }
        return result;
    }

    public boolean hasError() {
        return !"0".equals(errorCode);
    }
}
