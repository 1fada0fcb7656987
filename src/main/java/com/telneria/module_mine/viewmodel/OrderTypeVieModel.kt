/*
 * Loads order type items from MineRepository and keeps them in an observable list. getOrderDown
 * collects the repository stream, replaces mListData with each result's data and passes that same
 * list on. Errors go to handleError.
 */
package com.telneria.module_mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_mine.model.OrderTypeItemItem
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OrderTypeVieModel(private val mineRepository: MineRepository) : BaseViewModel() {
    /**
     * Cleared and refilled for each value collected in getOrderDown, so it holds only the latest
     * result.
     */
    internal val mListData: ObservableArrayList<OrderTypeItemItem> = ObservableArrayList()
    private val mListName: ObservableArrayList<OrderTypeItemItem> = ObservableArrayList()
    private val  mListName2: ObservableArrayList<OrderTypeItemItem> = ObservableArrayList()

    fun getMListData(): ObservableArrayList<OrderTypeItemItem>{
        return mListData
    }


    fun addData() {
    }

    fun getOrderDown(): LiveData<List<OrderTypeItemItem>> = flow {
        mineRepository.getOrderDown()
            .onStart {

            }.catch {
                // An upstream error is handed over here and ends the stream, so collectLatest
                // receives no further values.
                handleError(it)
            }.onCompletion {

            }.collectLatest {
                mListData.clear()
                mListData.addAll(it.data)
                emit(it.data)
            }
    }
}
