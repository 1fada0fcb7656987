package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's ContactRequestBody record as the pages read it. */
public class ContactRequestBody implements Serializable {

}
