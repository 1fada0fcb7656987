package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a withdrawn message changes. */
public class WithdrawMessageField {
}
