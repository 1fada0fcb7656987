package com.telneria.todo.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_todo.model.TodoListItemModel
import com.telneria.todo.BR
import com.telneria.todo.R
import com.telneria.todo.databinding.TodoItemApproveDetailsBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class TodoListItemAdapter(
    private val mContext: Context,
    private val mListData: MutableList<TodoListItemModel>,
    private val mRecyclerView: RecyclerView
) {
    /**
     * Null until initRecyclerView runs; each call replaces it with a new instance.
     */
    var adapter: LastAdapter? = null

    private val body = Type<TodoItemApproveDetailsBinding>(R.layout.todo_item_approve_details)

    private val data: Type<TodoItemApproveDetailsBinding>
        get() = body

    fun initRecyclerView() {
        adapter = LastAdapter(mListData, BR.item)
        adapter?.let {
            // Sets a vertical LinearLayoutManager on the RecyclerView before attaching, so items
            // render as a single column.
            it.map<TodoListItemModel>(data)
                .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(mContext) })
        }
    }

}
