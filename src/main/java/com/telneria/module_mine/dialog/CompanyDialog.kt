/*
 * Shows a bottom dialog listing companies and reports which one is tapped. newInstance stores the
 * list in the fragment arguments, and onViewCreated reads it back, builds the adapter and divider,
 * then wires the cancel button and item clicks. onStart later sizes the list from the company
 * count. A tap posts the item position on the "company_change_dialog" LiveEventBus channel and
 * closes the dialog, so receivers must map that index onto the same list order they passed in.
 */
package com.telneria.module_mine.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.AppContext
import com.telneria.common.decoration.GridItemDecoration
import com.telneria.common.dialog.BaseBottomDialog
import com.telneria.export.mine.CompanyModel
import com.telneria.module_mine.R
import com.telneria.module_mine.adapter.CompanyDialogAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

class CompanyDialog : BaseBottomDialog(), OnItemClickListener {
    /**
     * This list stays empty until onViewCreated fills it. onStart relies on the filled list, which
     * holds because onStart runs after onViewCreated.
     */
    private var mCompanyList: ArrayList<CompanyModel> = ArrayList()
    private var mAdapter: CompanyDialogAdapter? = null
    override fun onStart() {
        super.onStart()
        // With no dialog there is nothing to size, so the height logic is skipped.
        if (getDialog() == null) {
            return
        }

        // 按公司数量设置列表高度
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        // More than eight companies caps the list at 70% of screen height so it scrolls. For
        // example, a 2000 px screen gives 1400 px. Eight or fewer companies let the list wrap its
        // content.
        if (mCompanyList.size > 8) requireView().findViewById<RecyclerView>(R.id.recyclerView_company).layoutParams.height = (dm.heightPixels * 0.7).toInt()
        else requireView().findViewById<RecyclerView>(R.id.recyclerView_company).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

    }

    companion object {
        fun newInstance(data: ArrayList<CompanyModel>): CompanyDialog {
            val dialog = CompanyDialog()
            val bundle = Bundle()
            // The list is kept in arguments rather than a field so it comes back when the system
            // recreates the fragment.
            bundle.putParcelableArrayList("dataList", data)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mine_dialog_company, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty list rather than null. The dialog then shows no rows
        // at wrap-content height.
        mCompanyList = arguments?.getParcelableArrayList<CompanyModel>("dataList")
            ?: arrayListOf()
        // initDialog must run before initListener, because it creates mAdapter. Otherwise the safe
        // call skips the item-click listener without any error.
        initDialog()
        initListener()
    }


    private fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        mAdapter?.setOnItemClickListener(this)
    }

    private fun initDialog() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_company).layoutManager = LinearLayoutManager(context)
        mAdapter = CompanyDialogAdapter(mCompanyList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_company).adapter = mAdapter


        val itemDecoration = GridItemDecoration(AppContext, 1).apply {
            val drawable = ContextCompat.getDrawable(
                AppContext,
                R.drawable.shape_05dp_b4b8be
            )
            // The divider drawable is set only when the resource resolves.
            if (drawable != null) {
                this.setDrawable(drawable)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView_company).addItemDecoration(itemDecoration)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the index is posted, not the CompanyModel itself.
        LiveEventBus.get<Any>("company_change_dialog")
            .post(position)
        dismiss()
    }
}
