package com.telneria.gwyc.sdk.voice.bean;

import java.io.Serializable;

public class RecognizerResult implements Serializable {
    public String error;
    public String resultsRecognition;
    public String subError;
    private boolean finalResult;
    private boolean nluResult;
    private boolean partialResult;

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
