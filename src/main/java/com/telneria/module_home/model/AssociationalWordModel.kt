/*
 * Holds suggestion results: matched apps, keyword strings and word entries, each possibly null.
 */
package com.telneria.module_home.model

import com.telneria.common.db.data.ComUsedFoldModel

data class AssociationalWordModel(
    val app: List<ComUsedFoldModel>?,
    val keyWords: List<String>?,
    val words: List<WordsDataModel>?
)
