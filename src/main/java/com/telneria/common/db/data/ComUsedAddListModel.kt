/*
 * Names a list of ComUsedFoldModel entries; showtitle defaults to true when it is omitted.
 */
package com.telneria.common.db.data

data class ComUsedAddListModel(var name:String,var showtitle:Boolean=true,var funType:String,var functionList:ArrayList<ComUsedFoldModel>) {
}
