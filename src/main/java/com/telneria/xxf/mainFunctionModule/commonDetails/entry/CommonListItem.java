/*
 * Binds BaseEntity's type parameter to Object; declares nothing of its own.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
}
