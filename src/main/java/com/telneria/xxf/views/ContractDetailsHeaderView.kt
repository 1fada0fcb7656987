/*
 * Header for a contract detail screen. It inflates its own layout and looks up its text views
 * once, then fills them through setData. setData writes the title, signer, amount and period. It
 * then delegates the status and attachment count to the two update methods, which callers can also
 * invoke alone later to refresh only those values. Click listeners are attached to the status and
 * attachment rows only when supplied.
 */
package com.telneria.xxf.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.CRMTimeUtils

class ContractDetailsHeaderView
/**
 * JvmOverloads generates the Java constructors, including (Context, AttributeSet), which layout
 * inflation calls when this view is declared in XML.
 */
@JvmOverloads
constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var contractTitleText: TextView? = null
    private var customerSignerText: TextView? = null
    private var customerSignerTv: TextView? = null
    private var contractAmountText: TextView? = null
    private var contractAmountTv: TextView? = null
    private var tvLastFollowUpTimeColon: TextView? = null
    private var tvLastFollowUpTime: TextView? = null
    private var contractStatusLl: View? = null
    private var contractStatusTitleText: TextView? = null
    private var contractStatusText: TextView? = null
    private var appendicesOfAContractLl: View? = null
    private var appendicesOfAContractTitleText: TextView? = null
    private var appendicesOfAContractText: TextView? = null

    // Inflating with this as the root attaches the layout's views under this FrameLayout, so the
    // findViewById lookups below search that inflated content.
    init {
        inflate(
            mContext, R.layout.crm_contract_details_header_view_layout, this
        )

        contractTitleText = findViewById(R.id.contract_title_text)
        customerSignerText = findViewById(R.id.customer_signer_text)
        customerSignerTv = findViewById(R.id.customer_signer_tv)
        contractAmountText = findViewById(R.id.contract_amount_text)
        contractAmountTv = findViewById(R.id.contract_amount_tv)
        tvLastFollowUpTimeColon = findViewById(R.id.tv_last_follow_up_time_colon)
        tvLastFollowUpTime = findViewById(R.id.tv_last_follow_up_time)
        contractStatusLl = findViewById(R.id.contract_status_ll)
        contractStatusTitleText = findViewById(R.id.contract_status_title_text)
        contractStatusText = findViewById(R.id.contract_status_text)
        appendicesOfAContractLl = findViewById(R.id.appendices_of_a_contract_ll)
        appendicesOfAContractTitleText = findViewById(R.id.appendices_of_a_contract_title_text)
        appendicesOfAContractText = findViewById(R.id.appendices_of_a_contract_text)
    }

    /**
     * 设置数据
     * @contractTitle 合同标题
     * @customerSigner 客户签约人
     * @contractAmount 合同金额
     * @startTime 开始时间
     * @entTime 结束时间
     * @type 合同状态
     *@number 合同附件数量
     */
    fun setData(
        contractTitle: String? = "",
        customerSigner: String? = "",
        contractAmount: String? = "",
        startTime: String? = "",
        entTime: String? = "",
        type: String? = "",
        number: String? = "",
        contractStatusListener: OnClickListener? = null,//合同审批状态查看更多点击事件
        appendicesOfAContractListener: OnClickListener? = null //合同附件查看更多点击事件
    ) {
        contractTitleText?.text = CRMDataUtils.transformationNullOrEmpty(contractTitle)
        customerSignerTv?.text = CRMDataUtils.transformationNullOrEmpty(customerSigner)
        contractAmountTv?.text = CRMDataUtils.transformationNullOrEmpty(contractAmount)


        // Shown as "start至end", with each time formatted by CRMTimeUtils. The 至 separator is
        // written even when either time is empty.
        tvLastFollowUpTime?.text =
            "${CRMTimeUtils.getAllTimeFormatConversionSlashSpecificDate(startTime)}至${
                CRMTimeUtils.getAllTimeFormatConversionSlashSpecificDate(entTime)
            }"

        // Status and attachment count go through the same public methods that callers use for
        // later partial refreshes, so both paths format those values the same way.
        upDataContractStatusText(type)

        upDataAppendicesOfAContract(number)

        // A listener is only set when one is given, so calling setData again without listeners
        // leaves the previously attached ones in place rather than clearing them.
        if (contractStatusListener != null) {
            contractStatusLl?.setOnClickListener(contractStatusListener)
        }
        if (appendicesOfAContractListener != null) {
            appendicesOfAContractLl?.setOnClickListener(appendicesOfAContractListener)
        }
    }

    /**
     * 更新合同状态
     */
    fun upDataContractStatusText(type: String? = "") {
        contractStatusText?.text = CRMDataUtils.transformationNullOrEmpty(type)
    }

    /**
     * 更新合同附件数量
     */
    fun upDataAppendicesOfAContract(number: String? = "") {
        // A null or empty count shows "0". Any other string is shown unchanged, so "3" stays "3"
        // and a non-numeric value is displayed as given.
        appendicesOfAContractText?.text = if (!TextUtils.isEmpty(number)) {
            number.toString()
        } else {
            0.toString()
        }
    }
}
