/*
 * Runs bottom-bar repository calls through the base launcher and, after each one finishes, sets a
 * fresh one-shot Event, so the UI reacts once per completed call rather than on every
 * re-observation.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.repository.BottomViewRepository

class BottomViewModel(private val mRepos: BottomViewRepository) : BaseViewModel() {

    // 用于触发更新事件（一次性消费）
    private val _updateEvent = MutableLiveData<Event<Unit>>()
    val updateEvent: LiveData<Event<Unit>> = _updateEvent

    // 获取底部栏配置
    fun getBottom() {
        launch({
            mRepos.getBottom()
            // Reached only if getBottom returns without throwing.
            _updateEvent.value = Event(Unit)
        })
    }

    // 添加到底部栏
    fun addBottom() {
        launch({
            mRepos.addBottom()
            _updateEvent.value = Event(Unit)
        })
    }
}
