package com.telneria.gwyc.comm.lib.pickerview.listener;

/** The picker library's callback under this copy's name. */
public interface CustomListener extends com.bigkoo.pickerview.listener.CustomListener {
}
