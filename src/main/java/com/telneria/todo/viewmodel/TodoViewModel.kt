/*
 * Holds the state of a to-do list screen: the rows, two flags for batch edit and select-all, and a
 * ticket string from the ticket repository. addData fills the rows. batchEdit and allSelect push
 * the flags onto the selectable rows. checkAllNo and checkAllYes work out the select-all flag
 * again from all rows. Both flags start false and are read with !!, so they must never be set to
 * null.
 */
package com.telneria.todo.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.module_todo.model.TodoListItemModel
import com.telneria.module_todo.model.TodoListModel
import com.telneria.todo.repository.TodoRepository

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import com.telneria.core.ext.no

class TodoViewModel(
        private val todoRepository: TodoRepository,
        private val ticketRepository: TicketResitory): BaseViewModel() {
    val batchEditState = MutableLiveData(false)
    val allSelectState = MutableLiveData(false)

    val mListData = ObservableArrayList<TodoListModel>()
    /**
     * addData passes this same object to every row it builds, and each call appends three more
     * items to it.
     */
    private val mItemData = ObservableArrayList<TodoListItemModel>()
    private val _ticket = MutableLiveData<String>()
    val tickets: LiveData<String>
        get()  {
            return _ticket
        }

    /**
     * Runs inside BaseViewModel's launch and collects the flow for request 1. Each emission's data
     * replaces the ticket value, and a newer emission cancels the handling of an older one.
     */
    fun getTicket(){
        launch({
            ticketRepository.getTicketForRequest(1)
                    .onStart {

                    }
                    .onCompletion {

                    }
                    .collectLatest {
                        _ticket.value = it.data
                    }
        })
    }

    fun addData() {
        mItemData.add(TodoListItemModel("出发地点:", "安徽"))
        mItemData.add(TodoListItemModel("到达城市:", "北京"))
        mItemData.add(TodoListItemModel("目的城市:", "长沙"))

        mListData.add(TodoListModel(mItemData, "", "张三", "待我审批", "2020-06-02 13:00"))
        mListData.add(TodoListModel(mItemData, "", "李四", "待我审批", "2020-06-03 14:00"))
        mListData.add(TodoListModel(mItemData, "", "王五", "待我审批", "2020-06-04 15:00"))
        mListData.add(TodoListModel(mItemData, "", "柳柳", "待我审批", "2020-06-05 16:00"))
        mListData.add(TodoListModel(mItemData, "", "琪琪", "待我审批", "2020-06-06 17:00"))
    }

    /**
     * For example, when the flag goes from false to true, every selectable row gets isEdit = true.
     * When it goes back to false, those rows get false and the trailing call on the flag is given
     * allSelect(false).
     */
    fun batchEdit() {
        batchEditState.value = !batchEditState.value!!

        mListData.filter {
            it.selectable
        }.forEach{
            it.isEdit = batchEditState.value!!
        }

        batchEditState.value!!.no {allSelect(false)}
    }

    fun allSelect() {
        val currentState = allSelectState.value!!
        allSelect(!currentState)
    }

    /**
     * The flag is set before the rows are updated. Rows that are not selectable keep their current
     * isSelect.
     */
    fun allSelect(allSelect: Boolean) {
        allSelectState.value = allSelect

        mListData.filter {
            it.selectable
        }.forEach{
            it.isSelect = allSelect
        }

    }

    /**
     * The flag is cleared only when no row's isSelect equals the argument. For example, with two
     * rows both selected and isSelect = false, nothing matches and the flag becomes false.
     */
    fun checkAllNo(isSelect:Boolean) {
        mListData.forEach {
            // This return leaves checkAllNo, not just the lambda, so a single matching row leaves
            // the state unchanged. An empty list clears it.
            if ( it.isSelect == isSelect ) {
                return
            }
        }
        allSelectState.value = false
    }

    /**
     * This checks every row, not just selectable ones. If any row is unselected, the method
     * returns early. An empty list sets the flag to true.
     */
    fun checkAllYes() {
        mListData.forEach {
            if(!it.isSelect) {
                return
            }
        }
        allSelectState.value = true
    }


}
