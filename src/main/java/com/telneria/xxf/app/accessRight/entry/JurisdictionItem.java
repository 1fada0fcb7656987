/*
 * A serializable type that declares no fields or methods.
 */
package com.telneria.xxf.app.accessRight.entry;

public class JurisdictionItem implements java.io.Serializable {
}
