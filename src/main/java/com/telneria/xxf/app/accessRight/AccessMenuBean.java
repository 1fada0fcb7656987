/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.telneria.xxf.app.accessRight;

public class AccessMenuBean implements java.io.Serializable {
}
