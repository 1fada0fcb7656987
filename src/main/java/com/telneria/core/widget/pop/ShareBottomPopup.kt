/*
 * Shows share targets as a bottom sheet with a 3-column grid, where each TestModel supplies a
 * label (name) and an icon drawable resource (id). The list passed to the constructor is stored in
 * init and bound in onCreate through initAdapter. Tapping a cell closes the sheet, then passes the
 * cell view, its position and its model to OnItemSelectListener if one is set.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.core.R
import com.telneria.core.model.enterprise.TestModel
import com.telneria.core.utils.DensityUtil
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 底部分享Popup
 */
class ShareBottomPopup(context: Context,dataSet: ArrayList<TestModel>) : BottomPopupView(context) {

    private var filterAdapter: ShareAdapter? = null
    private var onItemSelectListener: OnItemSelectListener? = null
    private val TAG = "ailibin"
    /**
     * If this is null when initAdapter runs, it is replaced with an empty list so that setList and
     * the click lookup never see null.
     */
    private var mData: ArrayList<TestModel>? = null
    init {
        mData = dataSet
    }


    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_share
    }

    // 最大高度为屏幕高度的90%
    override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    // 设置最大宽度，看需要而定
    override fun getPopupWidth(): Int {
        // The multiplier is 1, so the popup uses the full window width, for example 1080 px
        // becomes 1080 px.
        return (XPopupUtils3.getWindowWidth(context) * 1f).toInt()
    }


    override fun onCreate() {
        super.onCreate()
        initAdapter()
    }

    private fun initAdapter() {
        if(mData==null){
            mData = arrayListOf()
        }
        findViewById<RecyclerView>(R.id.rvList)?.let {
            filterAdapter = ShareAdapter(it.context)
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = filterAdapter
            it.isNestedScrollingEnabled = true
            // The spacing is converted from 12 dp to pixels and applied to a 3-span grid, matching
            // the layout manager's span count.
            it.addItemDecoration(GridSpacingItemDecoration(3,DensityUtil.dp2px(12f),false))
            // The sheet is dismissed before the listener runs, and the model is read from mData at
            // the tapped position.
            filterAdapter?.setOnItemClickListener { _, view, position ->
                if(isShow){
                    dismiss()
                }
                if(onItemSelectListener!=null){
                    onItemSelectListener!!.onItemClick(view,position,mData!![position])
                }
            }
            it.setHasFixedSize(true)
        }
        filterAdapter?.setList(mData)
    }

    class ShareAdapter(context: Context) :
        BaseQuickAdapter<TestModel?, BaseViewHolder>(R.layout.recruit_item_share) {

        init {
            animationEnable = false
            adapterAnimation = CustomAnimation1()
        }

        /**
         * TestModel.id is passed directly to setImageResource, so it must be a drawable resource
         * id.
         */
        override fun convert(h: BaseViewHolder, data: TestModel?) {
            val tvShareTitle = h.getView<TextView>(R.id.tvShareTitle)
            val ivShareIcon = h.getView<ImageView>(R.id.ivShareIcon)
            tvShareTitle.text = data?.name
            data?.let { ivShareIcon.setImageResource(it.id) }
        }

    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener){
        this.onItemSelectListener = onItemSelectListener
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Left empty, so dismissing runs no extra work here.
     */
    override fun onDismiss() {

    }

    interface OnItemSelectListener{
        fun onItemClick(view: View,index: Int,data: TestModel)
    }
}
