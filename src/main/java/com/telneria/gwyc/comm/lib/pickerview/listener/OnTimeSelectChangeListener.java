package com.telneria.gwyc.comm.lib.pickerview.listener;

/** The picker library's callback under this copy's name. */
public interface OnTimeSelectChangeListener extends com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
}
