package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's UploadContactRequest record as the pages read it. */
public class UploadContactRequest implements Serializable {

}
