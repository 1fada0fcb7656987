/*
 * Response entity whose BaseEntity payload is a plain list of strings.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity

import java.util.ArrayList

 class AppContractFieldPcNameCheckDuplicateShow : BaseEntity<ArrayList<String>>() {
}
