package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a message hidden from the user changes. */
public class InvisibleMessageField {
}
