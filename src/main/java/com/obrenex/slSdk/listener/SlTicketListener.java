package com.obrenex.slSdk.listener;

/** Hears the host app's answer when an SDK page asks it for a ticket (see getAppTicketCallBack). */
public interface SlTicketListener {
}
