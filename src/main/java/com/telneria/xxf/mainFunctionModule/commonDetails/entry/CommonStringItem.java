/*
 * Extends BaseEntity with Object as its type argument, adding no members.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonStringItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
}
