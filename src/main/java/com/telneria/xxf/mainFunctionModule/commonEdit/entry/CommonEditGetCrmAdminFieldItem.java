/*
 * An empty Serializable class that declares no fields or methods.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit.entry;

public class CommonEditGetCrmAdminFieldItem implements java.io.Serializable {
}
