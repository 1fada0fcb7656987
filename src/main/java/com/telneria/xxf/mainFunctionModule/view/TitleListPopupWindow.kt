/*
 * Shows a popup listing TitleListPopupWindowItem rows in a RecyclerView and reports which row was
 * tapped. Construction configures the EasyPopupWindow and wires the RecyclerView.
 * onItemClickListener then sets the tap callback and the first data, and showPopupWindow displays
 * the popup. Data is copied into a new list before it reaches the adapter, and the RecyclerView
 * height is never changed here. A tap on a row's cl_root calls the listener with the row position
 * and dismisses the popup.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.popupWindows.EasyPopupWindow
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.view.adapter.TitleListPopupWindowAdapter

/**
 * 列表dialog
 */
class TitleListPopupWindow(private val mContext: Context) {

    private var mRecyclerView: RecyclerView? = null

    private var mTitleListPopupWindowAdapter: TitleListPopupWindowAdapter? = TitleListPopupWindowAdapter()

    private var mEasyPopupWindow: EasyPopupWindow? = EasyPopupWindow(mContext)

    private var mOnTitleListPopupWindowListener: OnTitleListPopupWindowListener? = null

    init {
        mEasyPopupWindow?.fullWidth()
        mEasyPopupWindow?.setContentView(R.layout.crm_popup_title_list)
        mEasyPopupWindow?.animateFromTop()
        mEasyPopupWindow?.animateToTop()
        // initView comes after setContentView so that getView can find rv_view in
        // crm_popup_title_list.
        initView()
    }

    private fun initView() {
        mRecyclerView = mEasyPopupWindow?.getView(R.id.rv_view) as RecyclerView?
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView?.adapter = mTitleListPopupWindowAdapter
        // Only cl_root clicks are handled. The listener runs before dismiss, and with no listener
        // set the popup still closes.
        mTitleListPopupWindowAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.cl_root -> {
                        mOnTitleListPopupWindowListener?.onItemClick(position)
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Stores the listener and loads the data together, returning this for chaining. The adapter
     * field starts non-null and is never reassigned in this class, so the check passes.
     */
    fun onItemClickListener(mData: ArrayList<TitleListPopupWindowItem>, listener: OnTitleListPopupWindowListener): TitleListPopupWindow {
        if (null != mTitleListPopupWindowAdapter) {
            mOnTitleListPopupWindowListener = listener
            val list = ArrayList<TitleListPopupWindowItem>()
            mData.forEach {
                run {
                    // Uses the four-argument constructor, which carries no value field. This
                    // builds new item objects, so the adapter holds neither the caller's list nor
                    // its items.
                    var shopItem = TitleListPopupWindowItem(it.id, it.name, it.isSelect, it.type)
                    list.add(shopItem)
                }
            }
            mTitleListPopupWindowAdapter?.setNewData(list)
        }
        return this
    }

    /**
     * 更新数据后刷新列表
     */
    fun upDataList(mData: ArrayList<TitleListPopupWindowItem>): TitleListPopupWindow {
        // Reloads copied data the same way as onItemClickListener, but keeps the current listener.
        val list = ArrayList<TitleListPopupWindowItem>()
        mData.forEach {
            run {
                var shopItem = TitleListPopupWindowItem(it.id, it.name, it.isSelect, it.type)
                list.add(shopItem)
            }
        }
        mTitleListPopupWindowAdapter?.setNewData(list)
        return this
    }

    fun upDataList(): TitleListPopupWindow {
        // Only tells the adapter to redraw its current items; nothing new is copied.
        mTitleListPopupWindowAdapter?.notifyDataSetChanged()
        return this
    }

    interface OnTitleListPopupWindowListener {
        fun onItemClick(position: Int)
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): TitleListPopupWindow {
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
