package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a message's new body and send status changes. */
public class UpdateBodyAndStausMsgField {
}
