/*
 * An empty Serializable class with no fields or methods.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class ModulesBean implements java.io.Serializable {
}
