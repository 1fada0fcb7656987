/*
 * Shows sort options as rows in a dialog that closes on an outside touch. onListDataListener
 * builds the list and wires up row taps, and upDataList can replace the rows later. Tapping a
 * row's root view reports its position to the listener and closes the dialog.
 */
package com.telneria.xxf.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.ListSortDialogAdapter
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.listener.OnListSortDialogListener

import java.util.ArrayList

/**
 * 列表选项筛选
 */
class ListSortDialog(context: Context?) : CommonBusinessDialog<ListSortDialog>(context) {

    companion object {
        fun newInstance(context: Context?): ListSortDialog {
            return ListSortDialog(context)
        }
    }

    private var mAdapter: ListSortDialogAdapter? = null

    override fun onRecycleDialog() {

    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_list_sort)

            .build()
    }

    /**
     * Builds a new adapter on every call, replacing any earlier one; rv_view is taken as non-null,
     * so the dialog's content view must already exist.
     */
    fun onListDataListener(context: Context?, list: ArrayList<ListSortDialogItem>, listener: OnListSortDialogListener?): ListSortDialog {
        val rvView = getView<RecyclerView>(R.id.rv_view)
        mAdapter = ListSortDialogAdapter(R.layout.crm_dialog_adapter_list_sort, list)
        rvView.layoutManager = LinearLayoutManager(context)
        rvView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cl_root -> {
                    // The listener runs before dismissal, while the dialog is still on screen.
                    listener?.onItemClick(position)
                    dismissDialog()
                }
            }
        }
        return this
    }

    /**
     * This does nothing until onListDataListener has created the adapter, because mAdapter is null
     * before then.
     */
    fun upDataList(list: ArrayList<ListSortDialogItem>) {
        mAdapter?.setNewData(list)
        mAdapter?.notifyDataSetChanged()
    }


}
