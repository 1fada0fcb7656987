/*
 * Shows a bottom sheet with two tag grids for choosing a contract category, and turns that choice
 * into a query. The grids share one selection: t0 indexes quickAccessTags and t1 indexes
 * myContractTags, and a pick in one grid sets the other index to -1. Each pick goes to the
 * listener together with the dialog, and getReqPersonalData later reads t0 and t1 to set
 * queryType. The dialog does not close itself on a pick; the listener can call dimiss().
 */
package com.telneria.xqy.ui.contract.mycontract

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.TimePickerView
import com.telneria.signsdk.R
import com.telneria.xqy.SignSDK
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.ui.contract.Tag
import com.blankj.utilcode.util.SizeUtils
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.xqy.util.shape
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.util.Date
import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @desc 合同分类弹框
 */
class ContractClassDialog(
    val activity: Context,
    var t0: Int,
    var t1: Int,
    val listener: OnConfirmClickListener? = null
) {

    /**
     * Replaced on each show() call; dimiss() and isShowing() act on the latest one and treat a
     * never-shown dialog as not showing.
     */
    var dialogPlus: DialogPlus? = null
    private var pvStartTime: TimePickerView? = null
    private var pvEndTime: TimePickerView? = null
    private var dateStart: Date? = null
    private var dateEnd: Date? = null
    /**
     * The last two tags carry values 6 and 7 rather than their label index, so a queryType cannot
     * be derived from a position.
     */
    private val quickAccessTags = listOf(
        Tag(CONTRACT_CLASS_NAME[0], "0"),
        Tag(CONTRACT_CLASS_NAME[1], "1"),
        Tag(CONTRACT_CLASS_NAME[2], "2"),
        Tag(CONTRACT_CLASS_NAME[3], "3"),
        Tag(CONTRACT_CLASS_NAME[4], "6"),
        Tag(CONTRACT_CLASS_NAME[5], "7")
    )
    /**
     * Filled in init, so its size depends on the account type at construction time.
     */
    private val myContractTags = mutableListOf<Tag>()

    init {
        val provider = SignSDK.getProvider()
        // Missing user data or a missing selected account counts as a personal account, which gets
        // only the two tags labelled by indexes 7 and 8.
        val personAccount = provider.getUserData()?.selectedAccount?.isPersonAccount ?: true
        if (personAccount) {
            myContractTags.add(Tag(CONTRACT_CLASS_NAME[7], "9"))
            myContractTags.add(Tag(CONTRACT_CLASS_NAME[8], "10"))
        } else {
            myContractTags.add(Tag(CONTRACT_CLASS_NAME[6], "8"))
            myContractTags.add(Tag(CONTRACT_CLASS_NAME[7], "9"))
            myContractTags.add(Tag(CONTRACT_CLASS_NAME[8], "10"))
        }
    }

    fun show(): ContractClassDialog {
        val holder = ViewHolder(R.layout.xqy_dialog_contract_class)
        val margin = SizeUtils.dp2px(6f)
        // A new DialogPlus and holder are built on every call, so the grids and their click
        // handlers are set up afresh each time.
        dialogPlus = DialogPlus.newDialog(activity)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(android.R.color.transparent)
            .setContentHolder(holder)
            .setMargin(margin, 0, margin, margin)
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .create()
        dialogPlus?.holderView?.apply {
            //设置顶部padding
            setPadding(0, ScreenUtils.getScreenHeight(activity) / 6, 0, 0)
            // A tap that reaches the holder itself, such as on the top padding, closes the dialog;
            // taps that children consume do not.
            setOnClickListener { dimiss() }
            findViewById<View>(R.id.linear_layout).shape()
                .colorRes(R.color.white)
                .radius(30f)
                .setBackground()
            //第一个RecyclerView
            val tagAdapter = TagAdapter(quickAccessTags)
            findViewById<RecyclerView>(R.id.rv).apply {
                initConditionTagView(this)
                tagAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    t0 = position
                    // Clearing t1 keeps getReqPersonalData from falling back to the other grid.
                    t1 = -1
                    // An out-of-range position makes tag null, and the listener is still called
                    // with two nulls.
                    quickAccessTags.getOrNull(position)?.apply {
                        this.position = position
                    }.let { tag ->
                        listener?.onConfirmClick(this@ContractClassDialog, tag, null)
                    }
                }
                adapter = tagAdapter
            }
            // Uses the t0 given at construction or left by an earlier pick, so a dialog reused
            // with show() starts from its last choice.
            tagAdapter.curPosition = t0

            //第二个RecyclerView（我的合同）
            val tagAdapter2 = TagAdapter(myContractTags)
            findViewById<RecyclerView>(R.id.rv_2).apply {
                initConditionTagView(this)
                tagAdapter2.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    t0 = -1
                    // Mirrors the first grid: clearing t0 lets the my-contract tag decide
                    // queryType.
                    t1 = position
                    myContractTags.getOrNull(t1)?.apply {
                        this.position = t1
                    }.let { tag ->
                        listener?.onConfirmClick(this@ContractClassDialog, null, tag)
                    }
                }
                adapter = tagAdapter2
            }
            tagAdapter2.curPosition = t1

        }
        dialogPlus?.show()
        return this
    }

    /**
     * 获取合同查询条件
     */
    fun getReqPersonalData(req: ReqPersonalData? = null): ReqPersonalData {
        // A passed request is changed in place and also returned; without one, a fresh
        // ReqPersonalData is used.
        val tempReqPersonalData = req ?: ReqPersonalData()
        val tag = quickAccessTags.getOrNull(t0)
        val tag2 = myContractTags.getOrNull(t1)
        // The quick tag wins when both indexes are valid, and queryType is left as it was when
        // both are -1 or out of range. For example, t0=-1 and t1=1 pick the tag with value 10 on a
        // personal account, and the one with value 9 on any other account.
        when {
            tag != null -> {
                tempReqPersonalData.queryType = tag.value
            }
            tag2 != null -> {
                tempReqPersonalData.queryType = tag2.value
            }
        }
        return tempReqPersonalData
    }

    fun dimiss() {
        dialogPlus?.dismiss()
    }

    fun isShowing(): Boolean {
        return dialogPlus?.isShowing ?: false
    }

    /**
     * 合同分类点击监听
     */
    interface OnConfirmClickListener {

        /**
         * 点击事件
         * @param quickTag  快捷入口tag
         * @param myTag     我的合同tag
         */
        fun onConfirmClick(dialog: ContractClassDialog, quickTag: Tag?, myTag: Tag?)

        /**
         * 重置
         */
        fun onReset(dialog: ContractClassDialog, t0: Int, t1: Int) {}
    }

    /**
     * 筛选RecyclerView分割线
     */
    class FilterItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            // Splits spacing so that every gap between columns equals spacing and the outer edges
            // get none: with spanCount 3 and spacing 33 px, the columns get left/right offsets of
            // 0/22, 11/11 and 22/0.
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a 10 dp top gap.
            if (position >= spanCount) {
                outRect.top = SizeUtils.dp2px(10f)
            }
        }
    }

    companion object {
        const val CONTRACT_CONDITION_S0 = "CONTRACT_CONDITION_S0"
        const val CONTRACT_CONDITION_S1 = "CONTRACT_CONDITION_S1"
        const val CONTRACT_CONDITION_S2 = "CONTRACT_CONDITION_S2"
        const val CONTRACT_QUERY_T0 = "CONTRACT_QUERY_T0"
        const val CONTRACT_QUERY_T1 = "CONTRACT_QUERY_T1"
        const val CONTRACT_CONDITION_DATE = "CONTRACT_CONDITION_DATE"
    }

}
