/*
 * Declares a response entity whose payload type is Object, so callers must cast the payload to use
 * it.
 */
package com.telneria.xxf.mainFunctionModule.search.entry;

public class AppFindCompanyBranchItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
}
