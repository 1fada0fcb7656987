package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/** The reference of a trip registered from a message: first destination and message time. */
public class XszDataReference implements Serializable {
    public String destCity;
    public long messageTime;
}
