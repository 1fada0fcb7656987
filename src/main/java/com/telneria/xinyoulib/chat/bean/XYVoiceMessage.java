package com.telneria.xinyoulib.chat.bean;

/** The payload of a voice message: the recording and its length in seconds. */
public class XYVoiceMessage extends XYFileMessage {

    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
