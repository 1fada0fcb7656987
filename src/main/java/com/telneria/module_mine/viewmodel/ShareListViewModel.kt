/*
 * Holds a MineRepository for the share list screen and defines no state or requests.
 */
package com.telneria.module_mine.viewmodel

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.repository.MineRepository

class ShareListViewModel(private val mineRepository: MineRepository) : BaseViewModel() {




}
