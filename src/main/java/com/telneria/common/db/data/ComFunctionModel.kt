/*
 * Holds function groups and function tool lists together in one immutable holder.
 */
package com.telneria.common.db.data

data class ComFunctionModel(val functionGroups:List<ComUsedTitleModel>,val functionTools:List<ComUsedAddListModel>){
}
