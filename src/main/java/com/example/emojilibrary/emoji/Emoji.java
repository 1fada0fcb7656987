package com.example.emojilibrary.emoji;

/** One emoji of the panel: the text it puts into the edit field. */
public class Emoji {
    private final String content;

    public Emoji(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
