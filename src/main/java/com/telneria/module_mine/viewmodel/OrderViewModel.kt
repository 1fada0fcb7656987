/*
 * Loads order lists and goods parameters from MineRepository and returns each as LiveData built
 * from a flow. Order results are also copied into an observable list for binding, and
 * order-loading failures post an error event.
 */
package com.telneria.module_mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.Event
import com.telneria.module_mine.model.ModuleInfoList
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OrderViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    /**
     * Cleared and refilled on every order-list emission, so it holds only the newest page rather
     * than accumulating pages.
     */
    var mListData = ObservableArrayList<ModuleInfoList>()
    /**
     * Set only from getOrderId's catch block; getGoodsPram failures never reach it.
     */
    var errorEvent: MutableLiveData<Event<String>> = MutableLiveData()
    fun getOrderId(
        orderType: String,
        pageNum: Int,
        pageSize: String,
        status: Int
    ) : LiveData<List<ModuleInfoList>> {
        return flow {
            mineRepository.getOrderList(orderType, pageNum, pageSize, status)
                .onStart { }
                .catch {
                    handleError(it)
                    errorEvent.value = Event("")
                }
                .onCompletion { }
                .collectLatest {
                    // Clearing before addAll keeps the bound list free of rows from a previous
                    // page.
                    mListData.clear()
                    mListData.addAll(it.data.list)
                    emit(it.data.list)
                }
        }
    }


    fun addData() {
    }
    fun getGoodsPram(
        businessId: Int,
        jsonDate: String
    ) : LiveData<String>{
        return flow {
            mineRepository.getGoodsPram(businessId, jsonDate)
                .onStart { }
                .catch { handleError(it) }
                .onCompletion { }
                .collectLatest {
                    emit(it.data)
                }
        }
    }


}
