/*
 * An empty serializable type with no fields or methods.
 */
package com.telneria.xxf.views.componentlist.entry;

public class FieldItem implements java.io.Serializable {
}
