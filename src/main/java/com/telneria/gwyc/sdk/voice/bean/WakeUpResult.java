package com.telneria.gwyc.sdk.voice.bean;

import java.io.Serializable;

public class WakeUpResult implements Serializable {
    public String desc;
    public String errorCode;
    public String origalJson;
    public String word;
}
