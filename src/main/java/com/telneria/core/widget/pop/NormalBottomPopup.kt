/*
 * Shows a bottom sheet that lists strings and reports which one the user picked. onCreate builds
 * the RecyclerView adapter from the list given at construction, then wires the cancel text.
 * Tapping a row closes the sheet and passes the row's view, position and string to the listener.
 * The listener can be set before or after showing, because it is only read when a row is tapped.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.ui.enterprise.personnel.adapter.NormalBottomItemAdapter
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3

class NormalBottomPopup(context: Context, dataSet: ArrayList<String>) :
    BottomPopupView(context) {
    private val TAG = "popup_tag"

    private var onItemSelectListener: OnItemSelectListener? = null
    private var mData: ArrayList<String>? = null
    private var filterAdapter: NormalBottomItemAdapter? = null

    init {
        mData = dataSet
    }


    override fun onCreate() {
        super.onCreate()
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        if (mData == null) {
            mData = ArrayList()
        }
        val recyclerView: RecyclerView? = findViewById(R.id.rvList)
        recyclerView?.let {
            filterAdapter = NormalBottomItemAdapter(it.context)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = filterAdapter
            it.isNestedScrollingEnabled = true
            filterAdapter?.setOnItemClickListener { _, view, position ->
                if (isShow) {
                    dismiss()
                }
                // The string is looked up in mData when the row is tapped, so the position must
                // index the same list that is handed to setList below.
                onItemSelectListener?.onItemClick(view, position, mData!![position])

            }
            it.setHasFixedSize(true)
        }
        // Runs even when rvList is missing; filterAdapter is then null and nothing is shown.
        filterAdapter?.setList(mData)

    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (isShow) {
                dismiss()
            }
        }

    }

    interface OnItemSelectListener {
        fun onItemClick(view: View, position: Int, data: String)
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    override fun onShow() {
        super.onShow()
    }


    override fun onDismiss() {

    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_invoke_position
    }

    /**
     * Width is 96% of the window width, e.g. 1036 px for a 1080 px window, because toInt truncates
     * 1036.8.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils3.getWindowWidth(context) * .96f).toInt()
    }

}
