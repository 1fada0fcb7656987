/*
 * Bottom sheet for ticking one or more responsible teams and confirming them. init must run first,
 * because it binds the confirm button and the list to the shared adapter. upListData then sizes
 * the list and fills the adapter. Each row tap flips that item's isSelect flag in the adapter
 * data. The confirm handler reads those flags back, gathers the selected teamIds and passes them,
 * merged, to the listener.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.SelectResponsibleTeamAdapter
import com.telneria.xxf.dialog.listener.OnSelectResponsibleTeamDialogListener
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

class SelectResponsibleTeamDialog(context: Context) : CommonBusinessDialog<SelectResponsibleTeamDialog>(
    context
), BaseQuickAdapter.OnItemChildClickListener {

    private var mContext: Context? = null
    private var rvView: RecyclerView? = null
    /**
     * Created eagerly so that row toggles and the confirm handler always read the same adapter
     * data, whatever upListData later supplies.
     */
    private var mAdapter: SelectResponsibleTeamAdapter = SelectResponsibleTeamAdapter()
    private var tvOptionDetermine: TextView? = null

    private var mListener: OnSelectResponsibleTeamDialogListener? = null

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .fullWidth()
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_select_responsible_team)
            .setOnClickListener(
                R.id.tv_option_cancel,
                object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // Cancel closes the sheet without calling the listener.
                        mCommonDialog.dismiss()
                    }
                }
            )
            .build()
    }

    companion object {
        fun newInstance(context: Context): SelectResponsibleTeamDialog {
            return SelectResponsibleTeamDialog(context)
        }
    }

    fun init(
        context: Context,
        listener: OnSelectResponsibleTeamDialogListener,
    ): SelectResponsibleTeamDialog {
        mContext = context
        mListener = listener
        tvOptionDetermine = getView(R.id.tv_option_determine)
        rvView = getView(R.id.rv_view)
        rvView?.run {
            layoutManager = LinearLayoutManager(mContext)
        }
        rvView?.adapter = mAdapter
        initListener()
        return this
    }

    private fun initListener() {
        tvOptionDetermine?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // 数据合法性校验
                val teamIdList = arrayListOf<String>()
                // Team ids are collected in adapter order, so the merged string follows list
                // order, not the order in which rows were ticked.
                mAdapter.data.forEach {
                    if (it.isSelect) {
                        teamIdList.add(it.teamId)
                    }
                }
                // With nothing ticked, the dialog stays open and only shows a toast.
                if (teamIdList.isEmpty()) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_please_select_the_responsible_team))
                    return
                }
                // The sheet is dismissed before the callback runs, so the listener acts with the
                // dialog already closing.
                mCommonDialog.dismiss()
                mListener?.onQuickCreationClick(
                    CRMDataUtils.mergeCommaStringList(teamIdList)
                )
            }
        })
        // Without this, onItemChildClick below never receives row taps.
        mAdapter.onItemChildClickListener = this
    }

    fun upListData(list: ArrayList<ChangeThePersonInChargeItem>?): SelectResponsibleTeamDialog {
        // Each row counts as 51dp, and at most five rows are shown. Three items give 153dp, while
        // eight items cap at 255dp and the rest scroll. A null list gives 51dp and an empty list
        // gives 0. Before init, rvView is null and no height is applied.
        var layoutParams = rvView?.layoutParams
        if ((list?.size ?: 0) > 5) {
            layoutParams?.height = UIUtils.dp2px(255)
        } else {
            layoutParams?.height = UIUtils.dp2px((list?.size ?: 1) * 51)
        }
        rvView?.layoutParams = layoutParams
        mAdapter.setNewData(list)
        return this
    }

    override fun onRecycleDialog() {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_root -> {
                // 切换选中状态
                val isSelect = mAdapter.data[position].isSelect
                // Flipping the flag rather than setting it lets several rows be selected at once,
                // and a second tap clears a row.
                mAdapter.data[position].isSelect = !isSelect
                // Redraws every row so the toggled item shows its new state.
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
