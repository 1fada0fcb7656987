package com.telneria.xinyoulib.repository;

/** The user's chat search history; created at chat start. */
public class XYSearchHistoryRepository {

    private static final XYSearchHistoryRepository INSTANCE = new XYSearchHistoryRepository();

    public static XYSearchHistoryRepository getInstance() {
        return INSTANCE;
    }
}
