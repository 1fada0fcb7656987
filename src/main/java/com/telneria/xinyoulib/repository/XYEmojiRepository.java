package com.telneria.xinyoulib.repository;

/** The user's custom emoji; created at chat start, dropped at logout. */
public class XYEmojiRepository {

    private static XYEmojiRepository instance;

    public static synchronized XYEmojiRepository getInstance() {
        if (instance == null) {
            instance = new XYEmojiRepository();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
