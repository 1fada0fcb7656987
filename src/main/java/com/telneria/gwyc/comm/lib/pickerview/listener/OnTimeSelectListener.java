package com.telneria.gwyc.comm.lib.pickerview.listener;

/** The picker library's callback under this copy's name. */
public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
}
