/*
 * A BaseEntity response whose payload is a list of JurisdictionBaseData; it declares nothing else.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class JurisdctionDetailsItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<JurisdictionBaseData>> {
}
