/*
 * Binds BaseEntity's type parameter to Object and adds no members.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
}
