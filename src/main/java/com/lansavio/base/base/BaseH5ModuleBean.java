package com.lansavio.base.base;

import java.io.Serializable;

/** An H5 page the wallet asks the host to open; the host converts it to its own page bean. */
public class BaseH5ModuleBean implements Serializable {
}
