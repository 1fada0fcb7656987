/*
 * Exposes a HistoryListRepository as a public property and adds no state or behavior.
 */
package com.telneria.module_mine.viewmodel

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.repository.HistoryListRepository

class HistoryListViewModel(
    val homeFollowRepository: HistoryListRepository
) : BaseViewModel() {

}
