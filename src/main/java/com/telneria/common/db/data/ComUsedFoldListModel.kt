/*
 * Groups ComUsedFoldModel entries under an id, with a mutable fold flag.
 */
package com.telneria.common.db.data

data class ComUsedFoldListModel(var id:Int,var list:ArrayList<ComUsedFoldModel>,var isFold:Boolean)
