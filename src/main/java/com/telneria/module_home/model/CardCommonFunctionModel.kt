/*
 * Wraps a reassignable, non-null list of ComUsedFoldModel entries in a single property.
 */
package com.telneria.module_home.model

import com.telneria.common.db.data.ComUsedFoldModel

data class CardCommonFunctionModel(
    var mfunction: List<ComUsedFoldModel>
)
