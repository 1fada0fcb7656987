/*
 * Shows a small fixed-size popup list of page numbers, highlights the current one, and reports the
 * tapped page to a listener before closing. The popup and its RecyclerView are built once in init.
 * Callers then chain setListener and upData to supply the pages and the current selection before
 * calling showPopupWindow. The selected page is kept as a string and compared with each list item
 * when rows are bound.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.popupWindows.EasyPopupWindow
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerBatchCreationPageListPopupWindowListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class BatchCreationPageListPopupWindow(private val mContext: Context) {
    private val mEasyPopupWindow: EasyPopupWindow? = EasyPopupWindow(mContext)
    private var mRecyclerView: RecyclerView? = null
    private var adapter: BaseQuickAdapter<String, MultiBaseViewHolder>? = null
    /**
     * This is the current page as a string, starting at "1"; a row is highlighted only when its
     * text equals this exactly.
     */
    private var selectNumber = "1"
    private var mListener: OnCustomerBatchCreationPageListPopupWindowListener? = null

    init {
        // The size is fixed at 100dp wide by 234dp tall, however many pages are loaded.
        mEasyPopupWindow?.setHeight(UIUtils.dp2px(234F))
        mEasyPopupWindow?.setWidth(UIUtils.dp2px(100F))
        mEasyPopupWindow?.setContentView(R.layout.crm_popup_customer_batch_creation_page_list) //设置PopupWindow布局
        mEasyPopupWindow?.animateFromBottom()  //设置进出动画
        mEasyPopupWindow?.animateToBottom()
        //初始化控件
        initView()
    }

    private fun initView() {
        mRecyclerView = mEasyPopupWindow?.getView(R.id.rv_view) as RecyclerView?
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)

        adapter = object : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_popup_adapter_customer_batch_creation_page_list) {
            override fun convert(holder: MultiBaseViewHolder, item: String) {
                val tvTitle = holder.getView<View>(R.id.tv_title)
                tvTitle.isSelected = selectNumber == item
                holder.setText(R.id.tv_title, mContext.getString(R.string.crm_name_pager_number_space, item))
            }
        }
        mRecyclerView?.adapter = adapter

        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // The tapped page's text goes to the listener before the popup closes; with no
            // listener set, a tap only dismisses.
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
                mListener?.onCustomerBatchCreationPageListItemClick(adapter.data[position].toString())
                dismiss()
            }
        }
    }

    /**
     * selectNumber is set before the new data is pushed, so rows bound from the new list compare
     * against the new page; like the other setters, this returns the popup for chaining.
     */
    fun upData(list: ArrayList<String>, number: String): BatchCreationPageListPopupWindow {
        selectNumber = number
        adapter?.setNewData(list)
        return this
    }

    fun setListener(listener: OnCustomerBatchCreationPageListPopupWindowListener): BatchCreationPageListPopupWindow {
        this.mListener = listener
        return this
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): BatchCreationPageListPopupWindow {
        mEasyPopupWindow?.setOnDismissListener(listener)
        return this
    }

    fun showPopupWindow(parent: View, anchorView: View, gravityDirection: Int) {
        mEasyPopupWindow?.show(parent, anchorView, gravityDirection)
    }

    fun dismiss() {
        mEasyPopupWindow?.dismiss()
    }
}
