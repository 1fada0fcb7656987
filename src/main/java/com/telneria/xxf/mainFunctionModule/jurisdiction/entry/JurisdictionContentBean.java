/*
 * An empty Serializable class with no fields or methods.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class JurisdictionContentBean implements java.io.Serializable {
}
