/*
 * A bottom-sheet dialog in which the user picks exactly one option, either the
 * ll_removed_from_the_high_seas row or one row of the list, and may also be sent to pick a person
 * in charge. Callers create it with newInstance, call init to bind the views and click handlers,
 * then call the up* setters; before init the view fields are null and the setters skip their view
 * updates. The selection lives in mLastType and mListPosition, which replacementView keeps in step
 * with the item flags and the row's selected state. The confirm button passes the chosen type and
 * the principal id to the listener.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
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
import com.telneria.xxf.dialog.adapter.MoveToTheHighSeasSelectAdapter
import com.telneria.xxf.dialog.entry.MoveToTheHighSeasSelectItem
import com.telneria.xxf.dialog.listener.MoveToTheHighSeasSelectDialogListener

/**
 * 转入公海选择
 * */
class MoveToTheHighSeasSelectDialog(context: Context) :
    CommonBusinessDialog<MoveToTheHighSeasSelectDialog>(context), BaseQuickAdapter.OnItemChildClickListener {

    //选择确定
    private var tvOptionDetermine: TextView? = null

    //转入公海
    private var llRemovedFromTheHighSeas: LinearLayout? = null

    //选择负责人
    private var llSelectThePersonInCharge: LinearLayout? = null

    //负责人名字
    private var tvSelectThePersonInCharge: TextView? = null

    //列表
    private var rvView: RecyclerView? = null

    private var mAdapter: MoveToTheHighSeasSelectAdapter = MoveToTheHighSeasSelectAdapter()
    private var mContext: Context? = null
    private var mListener: MoveToTheHighSeasSelectDialogListener? = null
    /**
     * Selected option: empty means nothing is chosen yet, "-1" means the high-seas row, and any
     * other value is the type of the chosen list item.
     */
    private var mLastType: String = ""
    /**
     * Adapter index of the list item currently flagged as selected, or -1 when none is, including
     * after the high-seas row is picked.
     */
    private var mListPosition: Int = -1

    // true存在false不存在
    private var mIsPrincipalExist: Boolean = false

    /**
     * Principal name and id come only from upIsPrincipalData; an empty id counts as no principal
     * chosen.
     */
    private var mPrincipalName: String = ""
    private var mPrincipalId: String = ""

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
            .fullWidth()
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_move_to_the_high_seas_select)
            .setOnClickListener(R.id.tv_option_cancel, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    companion object {
        fun newInstance(
            context: Context
        ): MoveToTheHighSeasSelectDialog {
            return MoveToTheHighSeasSelectDialog(context)
        }
    }

    fun init(
        context: Context,
        listener: MoveToTheHighSeasSelectDialogListener
    ): MoveToTheHighSeasSelectDialog {
        mContext = context
        mListener = listener

        tvOptionDetermine = getView(R.id.tv_option_determine) as TextView?
        llRemovedFromTheHighSeas = getView(R.id.ll_removed_from_the_high_seas) as LinearLayout?
        llSelectThePersonInCharge = getView(R.id.ll_select_the_person_in_charge) as LinearLayout?
        tvSelectThePersonInCharge = getView(R.id.tv_select_the_person_in_charge) as TextView?

        rvView = getView(R.id.rv_view) as RecyclerView?

        rvView?.layoutManager = LinearLayoutManager(mContext)
        rvView?.adapter = mAdapter

        initListener()
        return this
    }


    private fun initListener() {

        tvOptionDetermine?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Confirming requires a selection, so the toast shows and the dialog stays open
                // until the high-seas row or a list item is picked.
                if (TextUtils.isEmpty(mLastType)) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_please_select_option))
                    return
                }

                // The dialog closes before the principal check, so a missing principal ends in the
                // listener's person picker rather than a reopened dialog.
                mCommonDialog.dismiss()
                mListener?.let {
                    // A principal is demanded only when the high-seas row is chosen and the person
                    // row was made visible by upIsPrincipalExist(true).
                    if ("-1" == mLastType && mIsPrincipalExist && TextUtils.isEmpty(mPrincipalId)) {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_please_select_the_person_in_charge))
                        it.onSelectThePersonInChargeClick()
                        return
                    }

                    // The "-1" marker is sent as an empty type; picking a list item whose type is
                    // "3" sends "3" together with the current principal id, which may be empty.
                    it.onOptionDetermineClick(
                        if ("-1" == mLastType) "" else mLastType,
                        mPrincipalId
                    )
                }
            }
        })

        llRemovedFromTheHighSeas?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mLastType = "-1"
                // Passing -1 makes replacementView clear the previously flagged list item and
                // store -1 as the current position.
                replacementView(-1)
            }
        })

        llSelectThePersonInCharge?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Choosing the person in charge is handed entirely to the listener, and the dialog
                // closes without reporting a selection.
                mListener?.let {
                    it.onSelectThePersonInChargeClick()
                    mCommonDialog.dismiss()
                }
            }
        })
        mAdapter.setOnItemChildClickListener(this)
    }

    fun upListData(list: ArrayList<MoveToTheHighSeasSelectItem>?): MoveToTheHighSeasSelectDialog {
        // 重置数据
        mLastType = ""
        // Both the stored selection and the isSelect flags on the passed items are cleared, so
        // every new list starts with nothing chosen.
        mListPosition = -1
        list?.let {
            for (item in it) {
                item.isSelect = false
            }
        }

        // 重置UI
        llRemovedFromTheHighSeas?.isSelected = false
        val layoutParams = rvView?.layoutParams
        val listSize = list?.size ?: 0
        // The list height is capped at 255dp for more than five items and is otherwise 51dp per
        // item; for example, 3 items give 153dp, an empty list gives 0dp and a null list gives
        // 51dp.
        if (listSize > 5) {
            layoutParams?.let {
                it.height = UIUtils.dp2px(255)
            }
        } else {
            layoutParams?.let {
                it.height = UIUtils.dp2px((list?.size ?: 1) * 17 * 3)
            }
        }
        rvView?.layoutParams = layoutParams

        mAdapter.setNewData(list)
        return this
    }

    fun upIsPrincipalExist(isPrincipalExist: Boolean): MoveToTheHighSeasSelectDialog {
        this.mIsPrincipalExist = isPrincipalExist

        // This flag also decides whether confirming with the high-seas row requires a principal
        // id.
        llSelectThePersonInCharge?.visibility = if (isPrincipalExist) View.VISIBLE else View.GONE

        return this
    }

    /**
     * 判断是否需要显示转入公海
     * @param type 为"1"时显示
     * */
    fun upLlRemovedFromTheHighSeas(type: String): MoveToTheHighSeasSelectDialog {
        return this
            .run {
                // The high-seas row is shown only for exactly "1"; any other string hides it.
                llRemovedFromTheHighSeas?.visibility = if (type == "1") View.VISIBLE else View.GONE
                this@MoveToTheHighSeasSelectDialog
            }
    }

    fun upIsPrincipalData(
        principalName: String,
        principalId: String
    ): MoveToTheHighSeasSelectDialog {
        this.mPrincipalName = principalName
        this.mPrincipalId = principalId
        tvSelectThePersonInCharge?.let {
            it.text = principalName
        }
        return this
    }

    private fun replacementView(position: Int) {
        // This check guards against calls made before any option has been chosen.
        if (TextUtils.isEmpty(mLastType)) return

        // 点击转入公海 之前选择不生效
        llRemovedFromTheHighSeas?.isSelected = false

        if ("-1" == mLastType) {
            llRemovedFromTheHighSeas?.isSelected = true
            // Choosing the high-seas row removes the flag from the previously chosen list item, if
            // there was one.
            if (mListPosition > -1) (mAdapter.data[mListPosition] as MoveToTheHighSeasSelectItem).isSelect = false
        } else {
            if (mListPosition > -1) (mAdapter.data[mListPosition] as MoveToTheHighSeasSelectItem).isSelect = false
            (mAdapter.data[position] as MoveToTheHighSeasSelectItem).isSelect = true
        }
        // For the high-seas row this stores -1, so the next list pick has no item left to clear.
        mListPosition = position
        // A full refresh is needed because both the old and the new item rows change their look.
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.ll_root) {
            // Only clicks on ll_root change the selection; the item's type becomes mLastType
            // before the view is refreshed.
            mLastType = (mAdapter.data[position] as MoveToTheHighSeasSelectItem).type
            replacementView(position)
        }
    }

    override fun onRecycleDialog() {

    }
}
