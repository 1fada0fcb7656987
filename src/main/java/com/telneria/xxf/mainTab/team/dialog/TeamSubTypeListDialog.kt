/*
 * Shows a bottom sheet of sub-type entries with checkboxes, where an entry whose subType is empty
 * works as a select-all switch kept in step with the rest. Data enters through setSubTypeDatas and
 * row taps arrive at onItemChildClick; both paths end in checkConfirmEnable, so confirm is enabled
 * only while some entry is checked. The adapter's list holds the selection state, which callers
 * can read through the public adapter. Confirm passes this dialog to the registered listener and
 * then dismisses it, while cancel only dismisses.
 */
package com.telneria.xxf.mainTab.team.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData

class TeamSubTypeListDialog(context: Context?) : CommonBusinessDialog<TeamSubTypeListDialog>(context), BaseQuickAdapter.OnItemChildClickListener {
    private var mBtnConfirmListener: OnBtnConfirmListener? = null

    /**
     * Assigned in initView from the init block, so it is set before setSubTypeDatas or any click
     * can reach it.
     */
    lateinit var mCommonQuickAdapter: BaseQuickAdapter<TeamListSubTypeData, BaseViewHolder>

    companion object {
        fun newInstance(context: Context?): TeamSubTypeListDialog  =TeamSubTypeListDialog(context)
    }

    init {
        initView()
    }

    override fun onRecycleDialog() {}

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
                .setHeight(UIUtils.dp2px(368f))
                .fullWidth()
                .setCanceledOnTouchOutside(true)
                .animateFromBottom()
                .setContentView(R.layout.crm_dialog_team_sub_type_list)
                .setOnClickListener(R.id.tv_cancel, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dismissDialog()
                    }
                })
                .setOnClickListener(R.id.tv_pick_confirm, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The listener runs before dismissDialog, so it can still read the checked
                        // entries from this dialog.
                        if (null != mBtnConfirmListener) {
                            mBtnConfirmListener!!.onClick(this@TeamSubTypeListDialog)
                        }
                        dismissDialog()
                    }
                })
                .build()
    }

    private fun initView() {
        val recyclerView = getView<RecyclerView>(R.id.dialog_recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mCommonQuickAdapter = object : BaseQuickAdapter<TeamListSubTypeData, BaseViewHolder>(R.layout.crm_dialog_team_sub_type_item) {
            protected override fun convert(baseViewHolder: BaseViewHolder, data: TeamListSubTypeData) {
                baseViewHolder.setText(R.id.tv_area_name, data.name)
                val checkBox = baseViewHolder.getView<CheckBox>(R.id.checkBox_sel)
                checkBox.setChecked(data.isCheck)
                // Registers the whole row container as the click target, which routes row taps to
                // onItemChildClick.
                baseViewHolder.addOnClickListener(R.id.flly_team_sub_parent)
            }
        }
        recyclerView.adapter = mCommonQuickAdapter
        mCommonQuickAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.flly_team_sub_parent) {
            val data=mCommonQuickAdapter.getItem(position) as TeamListSubTypeData
            // An empty subType marks the "select all" entry
            if (data.subType == ""){
                // Toggling select-all copies its new state onto every other entry, e.g. select-all
                // and two unchecked entries all become checked after one tap.
                data.isCheck=!data.isCheck
                mCommonQuickAdapter.data.filter { it.subType!="" }.forEach {
                    it.isCheck=data.isCheck
                }
            } else{
                data.isCheck=!data.isCheck
                // After a single entry toggles, select-all is checked only when every non-empty
                // entry is checked, e.g. with one of two entries checked, tapping the other checks
                // select-all.
                val allSelect=mCommonQuickAdapter.data.filter { it.subType=="" }
                if (allSelect.isNotEmpty()){
                    allSelect[0].isCheck=mCommonQuickAdapter.data.filter { it.subType!="" }.all { it.isCheck }
                }
            }
            // Several rows may have changed, so the whole list is redrawn.
            mCommonQuickAdapter.notifyDataSetChanged()
            checkConfirmEnable()
        }
    }

    fun setSubTypeDatas(areaDatas: List<TeamListSubTypeData>?) {
        // Old entries are cleared first; the else branch redraws so an empty or null input still
        // shows an empty list.
        mCommonQuickAdapter.data.clear()
        if (null != areaDatas && !areaDatas.isEmpty()) {
            mCommonQuickAdapter.addData(areaDatas)
        } else {
            mCommonQuickAdapter.notifyDataSetChanged()
        }
        checkConfirmEnable()
    }

    private fun checkConfirmEnable() {
        val data = mCommonQuickAdapter.getData()
        // An empty list disables confirm, and any checked entry, including select-all, enables it.
        getView<View>(R.id.tv_pick_confirm)!!.setEnabled(if (data.isEmpty()) false else data.any { it.isCheck })
    }

    fun setOnBtnConfirmListener(btnConfirmListener: OnBtnConfirmListener) {
        mBtnConfirmListener = btnConfirmListener
    }



}
