package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's ElecTicket record as the pages read it. */
public class ElecTicket implements Serializable {

}
