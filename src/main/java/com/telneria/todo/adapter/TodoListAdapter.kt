package com.telneria.todo.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.module_todo.model.TodoListModel
import com.telneria.todo.BR
import com.telneria.todo.R
import com.telneria.todo.databinding.CardItemApproveBinding

/**
 * The to-do list: one approval card per TodoListModel (its binding shows name, time, avatar and
 * the edit check), with the card's detail rows (TodoListItemModel) in a nested list. The caller
 * adds its click handling on itemLayout.
 */
class TodoListAdapter(
    private val mListData: List<TodoListModel>,
    private val mRecyclerView: RecyclerView
) {

    val itemLayout = Type<CardItemApproveBinding>(R.layout.card_item_approve)
        .onBind {
            it.binding.item?.let { model ->
                it.binding.tvType.text = model.type
                TodoListItemAdapter(
                    it.itemView.context,
                    model.mList?.toMutableList() ?: mutableListOf(),
                    it.binding.recyclerViewTodoItem
                ).initRecyclerView()
            }
        }

    init {
        LastAdapter(mListData, BR.item)
            .map<TodoListModel>(itemLayout)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(context) })
    }
}
