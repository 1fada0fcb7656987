/*
 * Shows a popup listing TitleListPopupWindowItem rows in a RecyclerView and reports which row was
 * tapped. Construction configures the EasyPopupWindow and wires the RecyclerView.
 * onItemClickListener then sets the tap callback and the first data, and showPopupWindow displays
 * the popup. Each data load copies the items into a new list and sizes the RecyclerView to fit at
 * most eight rows. A tap on a row's ll_root calls the listener with the row position and then
 * dismisses the popup.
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
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.view.adapter.InternationalWatersTitleListPopupWindowAdapter

class InternationalWatersPopupWindow(private val mContext: Context) {

    private var mRecyclerView: RecyclerView? = null

    private var mTitleListPopupWindowAdapter: InternationalWatersTitleListPopupWindowAdapter? = InternationalWatersTitleListPopupWindowAdapter()

    private var mEasyPopupWindow: EasyPopupWindow? = EasyPopupWindow(mContext)

    private var mOnTitleListPopupWindowListener: OnTitleListPopupWindowListener? = null

    /**
     * initView runs last so that getView can find rv_view in crm_popup_title_list, which
     * setContentView has already set.
     */
    init {
        mEasyPopupWindow?.fullWidth()
        mEasyPopupWindow?.setContentView(R.layout.crm_popup_title_list)
        mEasyPopupWindow?.animateFromTop()
        mEasyPopupWindow?.animateToTop()
        initView()
    }

    private fun initView() {
        mRecyclerView = mEasyPopupWindow?.getView(R.id.rv_view) as RecyclerView?
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView?.adapter = mTitleListPopupWindowAdapter
        // Only clicks on the ll_root child are handled. The listener gets the adapter position
        // before dismiss runs, and if no listener was ever set the popup still closes.
        mTitleListPopupWindowAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.ll_root -> {
                        mOnTitleListPopupWindowListener?.onItemClick(position)
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Stores the listener and loads the data in one call, returning this for chaining. The adapter
     * field starts non-null and is never reassigned in this class, so the null check passes.
     */
    fun onItemClickListener(mData: ArrayList<TitleListPopupWindowItem>, listener: OnTitleListPopupWindowListener): InternationalWatersPopupWindow {
        if (null != mTitleListPopupWindowAdapter) {
            mOnTitleListPopupWindowListener = listener
            val list = ArrayList<TitleListPopupWindowItem>()
            mData.forEach {
                run {
                    // Builds a new item object from each source item's fields, so the adapter
                    // holds neither the caller's list nor its item instances.
                    var shopItem = TitleListPopupWindowItem(it.id, it.name, it.value, it.isSelect, it.type)
                    list.add(shopItem)
                }
            }
            var params = mRecyclerView?.layoutParams
            // Height is 41 dp per item, capped at eight items. For example, 3 items give
            // dp2px(123), and 12 items give dp2px(328) with the rest reached by scrolling. An
            // empty list gives a height of 0.
            if (list.size > 8) {
                params?.height = UIUtils.dp2px(41 * 8)
            } else {
                params?.height = UIUtils.dp2px(41 * list.size)
            }
            mRecyclerView?.layoutParams = params
            mTitleListPopupWindowAdapter?.setNewData(list)
        }
        return this
    }

    /**
     * 更新数据后刷新列表
     */
    fun upDataList(mData: ArrayList<TitleListPopupWindowItem>): InternationalWatersPopupWindow {
        // Rebuilds and resizes the list the same way as onItemClickListener, but leaves the
        // current listener in place.
        val list = ArrayList<TitleListPopupWindowItem>()
        mData.forEach {
            run {
                var shopItem = TitleListPopupWindowItem(it.id, it.name, it.value, it.isSelect, it.type)
                list.add(shopItem)
            }
        }
        var params = mRecyclerView?.layoutParams
        if (list.size > 8) {
            params?.height = UIUtils.dp2px(41 * 8)
        } else {
            params?.height = UIUtils.dp2px(41 * list.size)
        }
        mRecyclerView?.layoutParams = params
        mTitleListPopupWindowAdapter?.setNewData(list)
        return this
    }

    fun upDataList(): InternationalWatersPopupWindow {
        // Only tells the adapter to redraw its current items. No new data is copied, and the
        // RecyclerView height stays as last set.
        mTitleListPopupWindowAdapter?.notifyDataSetChanged()
        return this
    }

    interface OnTitleListPopupWindowListener {
        fun onItemClick(position: Int)
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): InternationalWatersPopupWindow {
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
