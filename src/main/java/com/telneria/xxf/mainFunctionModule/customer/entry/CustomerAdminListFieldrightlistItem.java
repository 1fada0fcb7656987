/*
 * An empty Serializable class, with no fields or methods of its own.
 */
package com.telneria.xxf.mainFunctionModule.customer.entry;

public class CustomerAdminListFieldrightlistItem implements java.io.Serializable {
}
