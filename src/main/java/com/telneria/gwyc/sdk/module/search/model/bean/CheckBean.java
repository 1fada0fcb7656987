package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

/**
 * Empty Serializable class with no fields or methods; it serves only as a type.
 */
public class CheckBean implements Serializable {
}
