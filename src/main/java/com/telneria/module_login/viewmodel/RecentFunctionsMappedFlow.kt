/*
 * Turns each ComUsedFoldModel into BottomViewData with its name, its id as text, its icon and the
 * source model itself.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.db.data.BottomViewData
import com.telneria.common.db.data.ComUsedFoldModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Flow<ComUsedFoldModel>.recentFunctionsMappedFlow
    get(): Flow<BottomViewData> =
        map {
            //122、123、124 不显示
            val shouldShow = !(it.id == 122 || it.id == 123 || it.id == 124)
            // Hidden ids are still emitted and only flagged as not shown.
            BottomViewData(it.name, it.id.toString(), it.icon, 0, 0, false, shouldShow, it)
        }
