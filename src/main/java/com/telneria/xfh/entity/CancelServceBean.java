package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's CancelServceBean record as the pages read it. */
public class CancelServceBean implements Serializable {

}
