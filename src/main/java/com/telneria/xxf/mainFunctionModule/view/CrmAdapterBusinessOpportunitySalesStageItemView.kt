/*
 * Renders one row of a business-opportunity sales-stage list and routes the row's taps to a
 * listener. The layout is inflated once and its child views cached. The caller then calls setData,
 * either with a stage bean, which is unpacked, or with the separate fields. setData hides every
 * optional part, fills the stage label and content text, then hands off to setConfirmViewData and
 * setStageFeedbackViewData, which only switch parts back on. Visibility and click handlers are
 * rebuilt on every setData call, and each handler captures the values from the latest call.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItemSaleStage
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunitySalesStageItemViewListener

/**
 * 商机-销售阶段-列表Item自定义View（职责是加载View，设置相关属性，处理相关事件交互）
 */
class CrmAdapterBusinessOpportunitySalesStageItemView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1):
    FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * The child views below are looked up once in init and stay null only if the inflated layout
     * lacks the id, so every later access uses safe calls.
     */
    private var mClRoot: View? = null
    private var mTvStage:EasyButton? = null
    private var mViewLeftLine: View? = null
    private var mTvName: TextView? = null
    private var mTvType: EasyButton? = null
    private var mTvActivation: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvStageFeedback: TextView? = null
    private var mViewConfirmLine: View? = null
    private var mLlConfirm: View? = null
    private var mTvWithdraw: TextView? = null
    private var mViewWithdrawLine: View? = null
    private var mTvReject: TextView? = null
    private var mViewRejectLine: View? = null
    private var mTvAgree: TextView? = null
    private var mBtnComplete: EasyButton? = null

    /**
     * 初始化
     */
    init {
        // Inflating with this as root adds the layout as a child of this FrameLayout, which must
        // happen before the findViewById lookups below.
        View.inflate(mContext, R.layout.crm_adapter_business_opportunity_sales_stage_item_view_layout, this)

        mClRoot = findViewById(R.id.cl_root)

        mTvStage = findViewById(R.id.tv_stage)
        mViewLeftLine = findViewById<View>(R.id.view_left_line)
        mTvName = findViewById(R.id.tv_name)
        mTvType = findViewById(R.id.tv_type)
        mTvActivation = findViewById(R.id.tv_activation)
        mTvContent = findViewById(R.id.tv_content)
        mTvStageFeedback = findViewById(R.id.tv_stage_feedback)
        mViewConfirmLine = findViewById<View>(R.id.view_confirm_line)
        mLlConfirm = findViewById<View>(R.id.ll_confirm)
        mTvWithdraw = findViewById(R.id.tv_withdraw)
        mViewWithdrawLine = findViewById<View>(R.id.view_withdraw_line)
        mTvReject = findViewById(R.id.tv_reject)
        mViewRejectLine = findViewById<View>(R.id.view_reject_line)
        mTvAgree = findViewById(R.id.tv_agree)
        mBtnComplete = findViewById(R.id.btn_complete)
    }

    private fun initListener() {

    }

    /**
     * 设置数据
     * @param intoType 销售阶段列表-进入页面类型
     * @param position 列表索引
     * @param size 列表数量
     * @param item 销售阶段列表项Bean对象
     * @param isEditJurisdiction 是否具有编辑权限
     * @param isSuperior 是否是上级
     * @param isAfterLastStage 是否是后续阶段 （true-是，null或false-否）
     * @param isFinish 是否是达成、未达成阶段
     * @param isPreSaleStageListFinishStatus 是否是销售阶段界面已达成、未达成状态（true-是，null或false-否）
     * @param listener 事件交互监听器
     */
    fun setData(intoType:Int? = 1,
                position:Int? = 0,
                size:Int? = 0,
                item: BusinessStageGetBusinessStageInfoItemSaleStage? = null,
                isEditJurisdiction:Boolean? = false,
                isSuperior:Boolean? = false,
                isAfterLastStage:Boolean? = false,
                isFinish:Boolean? = false,
                isPreSaleStageListFinishStatus:Boolean? = false,
                listener: OnCrmAdapterBusinessOpportunitySalesStageItemViewListener? = null) {
        // With a null item nothing runs, so the row keeps whatever it showed from its previous
        // binding; otherwise the bean's fields and the flags passed here feed the full overload.
        item?.run {
            setData(intoType, position, size, item.stageId, item.businessStageStatus,
                item.status, item.stageName, item.changToStageName, item.winRate, item.remainDay, item.stageRequirement,
                item.isFillInFeedback, isAfterLastStage, item.stageFeedback, item.changTime, item.stageFeedbackFieldList, isSuperior, isEditJurisdiction, isFinish, isPreSaleStageListFinishStatus,
                item.remindRequirement, item.sureRequirement, item.contactNumRequirement, item.loseReason, item.loseRemark, listener)
        }
    }

    /**
     * 设置数据
     * @param position 列表索引
     * @param size 列表数量
     * @param stageId 阶段ID
     * @param businessStageStatus 阶段状态
     * @param status 状态
     * @param stageName 阶段名称
     * @param changToStageName 变为阶段名称
     * @param winRate 赢率
     * @param remainDay 停留时间（单位：天）
     * @param stageRequirement 阶段要求
     * @param isFillInFeedback 是否填写反馈（true-是，null或false-否）
     * @param isAfterLastStage 是否是后续阶段 （true-是，null或false-否）
     * @param stageFeedback 阶段反馈
     * @param changTime 变更时间
     * @param stageFeedbackFieldList 阶段反馈字段列表
     * @param isSuperior 是否是上级
     * @param isEditJurisdiction 是否具有编辑权限
     * @param isFinish 是否是达成、未达成阶段
     * @param isPreSaleStageListFinishStatus 是否是销售阶段界面已达成、未达成状态（true-是，null或false-否）
     * @param remindRequirement 联系人提醒
     * @param sureRequirement 是否确定
     * @param contactNumRequirement 至少需要联系人个数
     * @param loseReason 未赢原因
     * @param loseRemark 未赢原因备注
     * @param listener 事件交互监听器
     */
    fun setData(intoType:Int? = 1,
        position:Int? = 0,
        size:Int? = 0,
        stageId:String? = "",
        businessStageStatus:String? = "",
        status:String? = "",
        stageName:String? = "",
        changToStageName:String? = "",
        winRate:String? = "",
        remainDay:String? = "",
        stageRequirement:String? = "",
        isFillInFeedback:Boolean? = false,
        isAfterLastStage:Boolean? = false,
        stageFeedback:String? = "",
        changTime:String? = "",
        stageFeedbackFieldList:ArrayList<ComponentLibraryListItem.Bean>? = null,
        isSuperior:Boolean? = false,
        isEditJurisdiction:Boolean? = false,
        isFinish:Boolean? = false,
        isPreSaleStageListFinishStatus:Boolean? = false,
        remindRequirement:String? = "",
        sureRequirement:String? = "",
        contactNumRequirement:String? = "",
        loseReason:String? = "",
        loseRemark:String? = "",
        listener: OnCrmAdapterBusinessOpportunitySalesStageItemViewListener? = null) {

        // Every optional part is hidden and the type button shown first, so a reused view drops
        // state from an earlier call; later steps only turn parts back on.
        mViewLeftLine?.visibility = View.GONE
        mViewConfirmLine?.visibility = View.GONE
        mTvStageFeedback?.visibility = View.GONE
        mLlConfirm?.visibility = View.GONE
        mTvWithdraw?.visibility = View.GONE
        mViewWithdrawLine?.visibility = View.GONE
        mTvReject?.visibility = View.GONE
        mViewRejectLine?.visibility = View.GONE
        mTvAgree?.visibility = View.GONE
        mBtnComplete?.visibility = View.GONE
        mTvActivation?.visibility = View.GONE
        mTvType?.visibility = View.VISIBLE
        // The stage label and left line are styled from position, size and the two status strings,
        // with a null position or size treated as 0.
        CRMViewEditUtils.setBusinessOpportunityStageText(position ?: 0,size ?: 0,mTvStage,mViewLeftLine,businessStageStatus, status)
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(stageName)
        CRMViewEditUtils.setBusinessOpportunityStageTypeButtonText(mTvType,businessStageStatus)
        // The content text depends on intoType first. For intoType 2 with remainDay converted to D
        // and a requirement R, it is "本阶段停留D天\nR"; a blank requirement gives an empty string
        // instead.
        var content = if (intoType == 2) {
            if (stageRequirement.isNullOrBlank()) {
                ""
            } else {
                "本阶段停留${CRMDataUtils.transformationNullOrEmpty(remainDay)}天\n${stageRequirement}"
            }
        } else {
            // For other entry types, status "2" puts the converted win rate first, then the
            // requirement, loseReason and loseRemark, each on its own line and each only when not
            // blank; status "3" adds only the requirement.
            if ("2" == status) {
                "赢率${CRMDataUtils.transformationNullOrEmpty(winRate)}${if (stageRequirement.isNullOrBlank()) {
                    ""
                } else {
                    "\n${stageRequirement}"
                }}${if (loseReason.isNullOrBlank()) {
                    ""
                } else {
                    "\n${loseReason}"
                }}${if (loseRemark.isNullOrBlank()) {
                    ""
                } else {
                    "\n${loseRemark}"
                }}"
            } else if ("3" == status) {
                "赢率${CRMDataUtils.transformationNullOrEmpty(winRate)}${if (stageRequirement.isNullOrBlank()) {
                    ""
                } else {
                    "\n${stageRequirement}"
                }}"
            } else {
                // For any other status, with converted win rate W and stay days D, a blank
                // requirement gives "赢率W,本阶段停留DD天" with no further line, and a non-blank
                // requirement adds it on a new line.
                if (stageRequirement.isNullOrBlank()) {
                    "赢率${CRMDataUtils.transformationNullOrEmpty(winRate)},本阶段停留${CRMDataUtils.transformationNullOrEmpty(remainDay)}天"
                } else {
                    "赢率${CRMDataUtils.transformationNullOrEmpty(winRate)},本阶段停留${CRMDataUtils.transformationNullOrEmpty(remainDay)}天\n${stageRequirement}"
                }
            }
        }
        // The text view is hidden only when content is empty, which happens only in the intoType 2
        // branch with a blank requirement.
        mTvContent?.text = content
        mTvContent?.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        // These lines append after the text has been set, so the remind, sure and contact-count
        // requirements never show in the row. They only reach the item-click and complete-click
        // callbacks, which capture the final content.
        if (!TextUtils.isEmpty(remindRequirement)) content += "\n$remindRequirement"
        if (!TextUtils.isEmpty(sureRequirement)) content += "\n$sureRequirement"
        if (!TextUtils.isEmpty(contactNumRequirement)) content += "\n$contactNumRequirement"
        // Confirm controls are considered only when businessStageStatus is "3". The feedback flag
        // comes from changToStageName being non-empty, which is the same condition
        // setStageFeedbackViewData uses to show its block.
        setConfirmViewData(intoType, position = position, stageId = stageId, isFillInFeedback = !TextUtils.isEmpty(changToStageName), isConfirm = businessStageStatus == "3", isSuperior = isSuperior, isEditJurisdiction = isEditJurisdiction, isFinish = isFinish, isPreSaleStageListFinishStatus = isPreSaleStageListFinishStatus, listener = listener)
        setStageFeedbackViewData(intoType, changToStageName, stageFeedback, changTime, stageFeedbackFieldList)

        // The complete button needs all four flags to match; a null isFinish fails isFinish ==
        // false and keeps it hidden.
        if (isAfterLastStage == true && businessStageStatus == "1" && isEditJurisdiction == true && isFinish == false) mBtnComplete?.visibility = View.VISIBLE

        // For businessStageStatus "1" or "2" with status "2" or "3", an editor on an unfinished
        // list sees the activation text in place of the type button. INVISIBLE keeps the button's
        // layout space, unlike GONE.
        if ((businessStageStatus == "1" || businessStageStatus == "2")
            && ("2" == status || "3" == status)
            && isEditJurisdiction == true
            && isFinish == false) {
            mTvType?.visibility = View.INVISIBLE
            mTvActivation?.visibility = View.VISIBLE
        }

        mClRoot?.setOnClickListener(object: OnMultiClickListener() {
            override fun onMultiClick(v: View?) {

                // Rows from entry type 1 ignore taps unless isPreSaleStageListFinishStatus is true
                // or null, because only an explicit false returns early.
                if (intoType == 1 && isPreSaleStageListFinishStatus == false) {
                    return
                }

                // The callback also needs edit rights and isFinish exactly false. It receives
                // content with the appended requirement lines.
                if (isEditJurisdiction == true && isFinish == false) listener?.onSalesStageItemClick(
                    position,
                    stageId,
                    stageName,
                    content,
                    status,
                    businessStageStatus
                )
            }

        })

        // The complete and activation handlers add no checks of their own; they rely on their
        // views being visible only under the conditions set above.
        mBtnComplete?.setOnClickListener(object: OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onSalesStageItemCompleteClick(position, stageId, stageName, content)
            }
        })

        mTvActivation?.setOnClickListener(object: OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onSalesStageItemActivationClick(position, stageId)
            }
        })
    }

    /**
     * 设置阶段反馈视图显示数据
     * @param intoType 销售阶段列表-进入页面类型
     * @param changToStageName 变为阶段名称
     * @param stageFeedback 阶段反馈
     * @param changTime 变更时间
     * @param stageFeedbackFieldList 阶段反馈字段列表
     */
    fun setStageFeedbackViewData(intoType:Int? = 1, changToStageName:String? = "", stageFeedback:String? = "", changTime:String? = "", stageFeedbackFieldList:ArrayList<ComponentLibraryListItem.Bean>? = null) {
        //如果没有变为该阶段 则不需要显示此视图
        if (TextUtils.isEmpty(changToStageName)) return

        // Reaching here means changToStageName is non-empty; otherwise the block stays hidden from
        // setData's reset.
        mTvStageFeedback?.visibility = View.VISIBLE

        // The feedback is built as HTML. Each entry is a label plus a colored font value ending in
        // <br/>, with one line per field in list order and the time line last, without a trailing
        // break. A null field list skips the field lines.
        val sbFeedback = StringBuilder()
        sbFeedback.append("阶段变更为：<font color='#353839'>${CRMDataUtils.transformationNullOrEmpty(changToStageName)}</font><br/>")
        sbFeedback.append("${UIUtils.getString(R.string.crm_name_stage_feedback_colon)}<font color='#353839'>${CRMDataUtils.transformationNullOrEmpty(stageFeedback)}</font><br/>")
        stageFeedbackFieldList?.forEach {
            sbFeedback.append("${CRMDataUtils.transformationNullOrEmpty(it.fieldName)}：<font color='#2080ED'>${CRMDataUtils.transformationNullOrEmpty(it.fieldValue)}</font><br/>")
        }
        sbFeedback.append("${UIUtils.getString(R.string.crm_name_time_colon)}<font color='#353839'>${CRMDataUtils.transformationNullOrEmpty(changTime)}</font>")
        // Html.fromHtml turns the font and br tags into colored spans and line breaks.
        mTvStageFeedback?.text = Html.fromHtml(sbFeedback.toString())
    }

    /**
     * 设置确认视图显示数据
     * @param intoType 销售阶段列表-进入页面类型
     * @param position 列表索引
     * @param stageId 阶段ID
     * @param isFillInFeedback 是否填写反馈（true-是，null或false-否）
     * @param isConfirm 是否表示确定
     * @param isSuperior 是否是上级
     * @param isEditJurisdiction 是否具有编辑权限
     * @param isFinish 是否是达成、未达成阶段
     * @param isPreSaleStageListFinishStatus 是否是销售阶段界面已达成、未达成状态（true-是，null或false-否）
     * @param listener 事件交互监听器
     */
    fun setConfirmViewData(intoType:Int? = 1, position:Int? = 0, stageId:String? = "", isFillInFeedback:Boolean? = false, isConfirm:Boolean? = false, isSuperior:Boolean? = false, isEditJurisdiction:Boolean? = false, isFinish:Boolean? = false, isPreSaleStageListFinishStatus:Boolean? = false, listener: OnCrmAdapterBusinessOpportunitySalesStageItemViewListener? = null) {
        // A false isConfirm leaves the confirm bar hidden. Only an explicit false returns, though
        // setData always passes a non-null Boolean.
        if (isConfirm == false) return
        // The bar also needs edit rights or superior status, and it stays hidden only when both
        // are explicitly false.
        if (isEditJurisdiction == false && isSuperior == false) return

        if (isFillInFeedback == true) mViewConfirmLine?.visibility = View.VISIBLE

        mLlConfirm?.visibility = View.VISIBLE

        // Because && binds tighter than || and the right side also requires isEditJurisdiction ==
        // true, withdraw shows exactly when isEditJurisdiction is true, whatever the entry type or
        // isFinish.
        if (isEditJurisdiction == true || isSuperior == true && (intoType != 1 || isPreSaleStageListFinishStatus != false) && isEditJurisdiction == true && isFinish == false) {
            mTvWithdraw?.visibility = View.VISIBLE
            mViewWithdrawLine?.visibility = View.VISIBLE
        }
        // Agree and reject need superior status plus edit rights, an unfinished list, and either
        // an entry type other than 1 or a finish-status flag that is not false. A superior without
        // edit rights sees the bar with no buttons.
        if (isSuperior == true && (intoType != 1 || isPreSaleStageListFinishStatus != false) && isEditJurisdiction == true && isFinish == false) {
            mTvAgree?.visibility = View.VISIBLE
            mTvReject?.visibility = View.VISIBLE
            mViewRejectLine?.visibility = View.VISIBLE
        }

        // Handlers are set even on hidden buttons. Each call replaces the previous listener, so
        // taps report this binding's position and stageId.
        mTvWithdraw?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onSalesStageWithdrawItemClick(position, stageId)
            }
        })

        mTvReject?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onSalesStageRejectItemClick(position, stageId)
            }
        })

        mTvAgree?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onSalesStageAgreeItemClick(position, stageId)
            }
        })
    }

}
