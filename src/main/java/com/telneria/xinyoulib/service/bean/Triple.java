package com.telneria.xinyoulib.service.bean;

/** Progress of the history package download: whether it is running, and the text to show. */
public class Triple {

    public final boolean running;
    public final String content;

    public Triple(boolean running, String content) {
        this.running = running;
        this.content = content;
    }
}
