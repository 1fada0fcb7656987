/*
 * Serializable type with no fields or methods; an instance carries no data.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class BusinessRelationContactListContactPhoneByBusinessIdBusinessIdBeanItem implements java.io.Serializable {
}
