/*
 * Presents UserDictModel options in a four-column grid inside a bottom popup; each tap flips one
 * item's isSelected flag. The selection lives on the mData objects themselves. After each toggle
 * or clear, toCheckSelect rebuilds selectData and two strings: the labels joined by "、" and the
 * values joined by ",". The confirm button dismisses the popup and passes those strings to
 * OnConfirmListener. The delete icon clears every flag and dismisses without calling the listener.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.ui.enterprise.position.adapter.WelfareChooseAdapter
import com.telneria.core.utils.DensityUtil
import com.telneria.common.decoration.GridSpacingItemDecoration
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class WelfarePopup(
    context: Context,
    private var mData: ArrayList<UserDictModel>
) : BottomPopupView(context) {

    private val TAG: String = "WelfarePopup"
    private var mAdapter: WelfareChooseAdapter? = null
    /**
     * Holds the selected items in mData order. onCreate creates it and toCheckSelect refills it.
     */
    private var selectData: ArrayList<UserDictModel>? = null
    private var confirmListener: OnConfirmListener? = null
    /**
     * selectContent and selectIds start empty and change only when toCheckSelect runs, which
     * happens after a tap or a clear.
     */
    private var selectContent: String = ""
    private var selectIds: String = ""

    interface OnConfirmListener {
        fun onClickConfirm(content: String, ids: String)
    }

    override fun onCreate() {
        super.onCreate()
        selectData = arrayListOf()
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rvWelfare)?.apply {
            mAdapter = WelfareChooseAdapter(context)
            // 关闭动画
            mAdapter?.animationEnable = false
            // 创建网格布局管理器
            val gridLayoutManager = GridLayoutManager(context, 4)
            this.layoutManager = gridLayoutManager

            // The tag marks the RecyclerView as already decorated, so a second initAdapter on the
            // same view does not stack another spacing decoration.
            if (this.tag == null) {
                findViewById<RecyclerView>(R.id.rvWelfare)?.addItemDecoration(
                    GridSpacingItemDecoration(
                        4,
                        DensityUtil.dp2px(12f),
                        false
                    )
                )
                this.tag = this.layoutManager
            }
            this.adapter = mAdapter
            this.isNestedScrollingEnabled = false
            // 设置条目点击事件监听
            mAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The flag is flipped on the mData entry itself, the summary strings are
                    // rebuilt, and the whole list is resubmitted so the grid redraws.
                    val select = mData[position].isSelected
                    mData[position].isSelected = !select
                    toCheckSelect()
                    mAdapter?.setList(mData)
                }
            })

            this.setHasFixedSize(true)
        }
        mAdapter?.setList(mData)
    }

    // 过滤出已被选择到的
    private fun toCheckSelect() {
        selectData?.clear()
        // With an empty mData the method returns after clearing selectData, so selectContent and
        // selectIds keep their previous values.
        if (mData.size <= 0) return
        // 找出哪些是被选中的
        val stringBuilder = StringBuilder()
        val stringBuilder1 = StringBuilder()
        mData.forEach {
            if (it.isSelected) {
                selectData?.add(it)
            }
        }
        // 拼成字符串
        selectData!!.let {
            // The loop below gives the same result for a single item, and with nothing selected
            // both strings end up empty. For example, labels A, B and C with values 1, 2 and 3
            // become "A、B、C" and "1,2,3".
            if (it.size == 1) {
                stringBuilder.append(it[0].dictLabel)
                stringBuilder1.append(it[0].dictValue)
            } else {
                it.forEachIndexed { index, model ->
                    stringBuilder.append(model.dictLabel)
                    stringBuilder1.append(model.dictValue)
                    if (index != it.size - 1) {
                        stringBuilder.append("、")
                        stringBuilder1.append(",")
                    }
                }
            }
        }

        selectContent = stringBuilder.toString()
        selectIds = stringBuilder1.toString()
    }

    /**
     * The flags are reset here and selectContent and selectIds are rebuilt by toCheckSelect.
     */
    private fun toClearSelect() {
        if (mData.size <= 0) return
        mData.forEachIndexed { index, model ->
            if (model.isSelected){
                model.isSelected = false
            }
            // The same object is written back to its own index, so the list keeps its identity and
            // order.
            mData[index] = model
        }
        toCheckSelect()

        mAdapter?.setList(mData)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivDelete)?.setOnClickListener {
            toClearSelect()
            if (isShow) {
                dismiss()
            }
        }
        // The popup is dismissed before the callback, and the callback gets the strings from the
        // latest toggle or clear.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (isShow) {
                dismiss()
            }
            confirmListener?.onClickConfirm(selectContent, selectIds)
        }
    }

    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    override fun onShow() {
        Log.e(TAG,"onShow")

        // The content view is shifted by popupInfo's offsets before the base show runs.
        popupImplView.translationX = popupInfo.offsetX.toFloat()
        popupImplView.translationY = popupInfo.offsetY.toFloat()
        super.onShow()
    }

    override fun onDismiss() {
        Log.e(TAG," onDismiss")
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_welfare
    }

    override fun getPopupWidth(): Int {
        // For example, a window 1080 px wide gives a popup 1036 px wide, because 1036.8 is
        // truncated.
        return (XPopupUtils3.getWindowWidth(context) * .96f).toInt() // 设置弹窗的宽度
    }
}
