/*
 * Reads a speech engine event's JSON into fields. The error codes default to "0", the result type
 * sets at most one of three flags, and the recognized texts are copied into an array. hasError
 * compares error against "0", and the setters let callers change the flags afterwards.
 */
package com.telneria.gwyc.sdk.voice.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A speech engine's recognition event (asr.partial / asr.finish), read from its JSON. */
public class RecognizerResult implements Serializable {
    public String error;
    public String[] resultsRecognition;
    public String subError;
    private boolean finalResult;
    private boolean nluResult;
    private boolean partialResult;

    /** The event's result, or null when its JSON can't be read. */
    public static RecognizerResult parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            RecognizerResult result = new RecognizerResult();
            // Missing keys read as "0", which hasError treats as no error.
            result.error = o.optString("error", "0");
            result.subError = o.optString("sub_error", "0");
            String type = o.optString("result_type");
            // A result type other than these three, or none at all, leaves all three flags false.
            result.finalResult = "final_result".equals(type);
            result.partialResult = "partial_result".equals(type);
            result.nluResult = "nlu_result".equals(type);
            JSONArray texts = o.optJSONArray("results_recognition");
            // Without the array, resultsRecognition stays null rather than becoming empty.
            if (texts != null) {
                result.resultsRecognition = new String[texts.length()];
                for (int i = 0; i < texts.length(); i++) {
                    // optString turns non-string entries into text, so ["hi", 2] gives {"hi",
                    // "2"}.
                    result.resultsRecognition[i] = texts.optString(i);
                }
            }
            return result;
        } catch (JSONException | NullPointerException e) {
            // Text that cannot be parsed yields null instead of a partly filled result.
            return null;
        }
    }

    public boolean hasError() {
        // Only the exact string "0" counts as no error; a null error, as on an instance built by
        // hand, counts as an error.
        return !"0".equals(error);
    }

    public boolean isFinalResult() {
        return finalResult;
    }

    public void setFinalResult(boolean finalResult) {
        this.finalResult = finalResult;
    }

    public boolean isNluResult() {
        return nluResult;
    }

    public void setNluResult(boolean nluResult) {
        this.nluResult = nluResult;
    }

    public boolean isPartialResult() {
        return partialResult;
    }

    public void setPartialResult(boolean partialResult) {
        this.partialResult = partialResult;
    }
}
