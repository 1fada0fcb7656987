/*
 * Gives observers a read-only updateEvent, backed by a private MutableLiveData; this class never
 * sets a value on it.
 */
package com.telneria.module_mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.Event
import com.telneria.module_mine.repository.HistoryRepository

class HistoryViewModel(
    private val historyRepository: HistoryRepository
) : BaseViewModel() {

    /**
     * Private so that only this view model can change the value that observers see.
     */
    private val _updateEvent = MutableLiveData<Event<Boolean>>()
    val updateEvent: LiveData<Event<Boolean>> = _updateEvent
}
