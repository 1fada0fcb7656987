package com.telneria.xinyoulib.repository;

/** The avatars of group members, by user id, as the group heads show them; created at chat start. */
public class XYUserAvatarRepository {

    private static final XYUserAvatarRepository INSTANCE = new XYUserAvatarRepository();

    public static XYUserAvatarRepository getInstance() {
        return INSTANCE;
    }
}
