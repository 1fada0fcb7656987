package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of how many group members read a message changes. */
public class GroupMessageReadField {
}
