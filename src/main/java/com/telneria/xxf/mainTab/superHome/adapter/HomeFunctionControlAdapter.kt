/*
 * Binds groups of functions: each group row shows its title over a nested four-column grid of its
 * functionItems, and taps in that grid go through one EditFuncInterfice. In edit mode a tap
 * toggles the item's appShrotFlag, capped by the size of mFuncSelectedList, and reports the new
 * state; otherwise the tap asks to open the function. mFuncSelectedList is never changed here, so
 * the cap only holds if the caller keeps that list in step with the toggles. mIsEditMode is read
 * both at bind time and at tap time, so the host must rebind the rows after switching it.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.superHome.entry.FuncControlItem
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class HomeFunctionControlAdapter
    : BaseMultiItemQuickAdapter<FuncControlItem, MultiBaseViewHolder>(null) {

    // Must be assigned before the first edit-mode tap, since reading an unassigned lateinit
    // property throws; nothing else in this adapter reads it.
    lateinit var mFuncSelectedList: List<FunctionItem>
    // Checkbox visibility follows this flag only when a row is bound, while taps read its current
    // value.
    var mIsEditMode: Boolean = false
    var mEditFuncInterficem: EditFuncInterfice? = null

    // Only view type 1 gets a layout, so group items must report that type.
    init {
        // 注册普通分组的布局
        addItemType(1, R.layout.crm_adapter_home_func_ordinary_type)
    }

    override fun convert(baseViewHolder: MultiBaseViewHolder, funcItem: FuncControlItem) {
        baseViewHolder.setText(R.id.tv_content_title, funcItem.title)
        val fRecyclerview = baseViewHolder.getView<RecyclerView>(R.id.content_recyclerview)
        // A new layout manager and a new inner adapter are built on every bind, so a recycled row
        // never keeps the previous group's grid.
        fRecyclerview.layoutManager = GridLayoutManager(fRecyclerview.context, 4)
        // The inner adapter is given funcItem.functionItems directly, so toggles change those same
        // FunctionItem objects.
        val contentAdapter: BaseQuickAdapter<FunctionItem, MultiBaseViewHolder> =
            object : BaseQuickAdapter<FunctionItem, MultiBaseViewHolder>(
                R.layout.crm_adapter_home_func_control_meniu_item,
                funcItem.functionItems
            ) {
                // 绑定view的信息
                override fun convert(holder: MultiBaseViewHolder, item: FunctionItem) {
                    with(holder.getView<ImageView>(R.id.iv_icon)) {
                        CRMImageLoadUtils.getNormalImage(fRecyclerview.context, this, item.icon)
                    }
                    holder.setText(R.id.tv_name,item.name)
                    holder.setVisible(R.id.cb_delete,false)
                    val cbItem = holder.getView<CheckBox>(R.id.cb_check)
                    // Checkbox visibility follows edit mode, and its checked state always mirrors
                    // appShrotFlag.
                    cbItem.visibility= if (mIsEditMode) View.VISIBLE else View.GONE
                    cbItem.isChecked=item.appShrotFlag
                    holder.getView<View>(R.id.rlly_func_content).setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            if (mIsEditMode) {
                                val cbItem = cbItem
                                // Unchecking is always allowed, and checking only while fewer than
                                // four are selected: with four already selected, tapping a checked
                                // item clears it, while tapping an unchecked one shows the limit
                                // toast.
                                if (cbItem.isChecked || mFuncSelectedList.size < 4) {
                                    item.appShrotFlag = !item.appShrotFlag
                                    cbItem.isChecked = item.appShrotFlag
                                    if (mEditFuncInterficem != null) {
                                        mEditFuncInterficem!!.onEditStateChange(item.appShrotFlag, item)
                                    }
                                } else {
                                    ToastUtil.show("最多可选4项快捷功能")
                                }
                            } else {
                                // Outside edit mode the tap opens the function; with no listener
                                // set, nothing happens.
                                if (mEditFuncInterficem != null) {
                                    mEditFuncInterficem!!.gotoFunction(item)
                                }
                            }
                        }
                    })
                }
            }

        fRecyclerview.adapter = contentAdapter
    }

    fun setEditFuncInterfice(editFuncInterfice: EditFuncInterfice?) {
        mEditFuncInterficem = editFuncInterfice
    }

    interface EditFuncInterfice {
        fun onEditStateChange(isSelected: Boolean, functionItem: FunctionItem)
        fun gotoFunction(functionItem: FunctionItem)
    }
}
