package com.telneria.xinyoulib.repository;

/** The messages the assistant writes into the chat by itself; created at chat start. */
public class XYAutoGenerateRepository {

    private static final XYAutoGenerateRepository INSTANCE = new XYAutoGenerateRepository();

    public static XYAutoGenerateRepository share() {
        return INSTANCE;
    }
}
