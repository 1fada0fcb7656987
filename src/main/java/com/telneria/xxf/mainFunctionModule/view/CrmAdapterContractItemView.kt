/*
 * Renders one contract row in a list by inflating a fixed layout and filling its name, status
 * badge, customer, date range, amount and person in charge from a record or from loose values. The
 * record overload pulls fields from the bean and forwards them to the full overload, which does
 * all the binding. Each call resets visibility and replaces both click handlers, so a recycled
 * view never keeps the previous row's state. In selection mode a row click flips the bean's
 * isSelect flag and redraws the check icon before the listener is told.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContractItemViewListener
import com.telneria.xxf.utils.CRMTimeUtils

class CrmAdapterContractItemView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Holds the constructor's context for later use, since the constructor parameter is not a
     * property by itself.
     */
    val mContext = mContext

    private var mClRoot: View? = null
    private var mIvSelect: ImageView? = null
    private var mTvName: TextView? = null
    private var mTvType: EasyButton? = null

    private var mTvCustomerContractingEntity: TextView? = null//客户签约主体

    private var mTvStartAndEndOfTheContract: TextView? = null//合同起止时间

    private var mTvContractAmount: TextView? = null

    private var mTvPersonInCharge: TextView? = null//负责人姓名

    private var mViewLine: View? = null

    private var mIvMore: ImageView? = null

    /**
     * Views are looked up once here, so every later bind only sets their content.
     */
    init {
        inflate(
            mContext,
            R.layout.crm_adapter_contract_item_view_layout,
            this
        )
        mClRoot = findViewById(R.id.cl_root)
        mIvSelect = findViewById(R.id.iv_select)
        mTvName = findViewById(R.id.tv_name)
        mTvType = findViewById(R.id.tv_type)
        mTvCustomerContractingEntity = findViewById(R.id.tv_customer_contracting_entity)
        mTvStartAndEndOfTheContract = findViewById(R.id.tv_start_and_end_of_the_contract)
        mTvContractAmount = findViewById(R.id.tv_contract_amount)
        mTvPersonInCharge = findViewById(R.id.tv_person_in_charge)
        mViewLine = findViewById(R.id.view_line)
        mIvMore = findViewById(R.id.iv_more)
        initListener()
    }

    fun setData(
        position: Int? = -1,
        isSelectItem: Boolean = false,
        isEditJurisdiction: Boolean? = false,
        item: ContractListDataBean.Bean.RecordBean? = null,
        listener: OnCrmAdapterCommonDetailsContractItemViewListener? = null
    ) {
        // The id passed on to the listener callbacks comes from item.id, and a null item gives
        // null for every field.
        setData(
            position,
            item?.id,
            isSelectItem,
            isEditJurisdiction,
            item,
            item?.contractName,
            item?.contractStatusCode,
            item?.contractStatus,
            item?.customerName,
            item?.principalName,
            item?.contractBeginTime,
            item?.contractEndTime,
            item?.contractMoney,
            listener
        )
    }

    /**
     * The item is still passed in here because the lock flag and the selection toggle read it
     * directly; with a null item the row is never locked and a click toggles nothing.
     */
    fun setData(
        position: Int? = -1,
        id: String? = "",
        isSelectItem: Boolean = false,
        isEditJurisdiction: Boolean? = false,
        item: ContractListDataBean.Bean.RecordBean? = null,
        contractName: String? = "",
        contractStatusCode: String? = "",
        contractStatus: String? = "",
        customerName: String? = "",
        principalName: String? = "",
        contractBeginTime: String? = "",
        contractEndTime: String? = "",
        contractMoney: String? = "",
        listener: OnCrmAdapterCommonDetailsContractItemViewListener? = null
    ) {
        // Only the string "1" locks the row; null, an empty value or any other value leaves it
        // editable.
        val isNotEdit = "1" == item?.isNotEdit
        // The icon is hidden first and shown only with edit rights, so a reused view does not
        // carry over the last row's visibility.
        this.mIvMore?.visibility = View.GONE
        if (isEditJurisdiction == true){
            this.mIvMore?.visibility = View.VISIBLE
        }
        this.mTvName?.text = CRMDataUtils.transformationNullOrEmpty(contractName)
        CRMViewEditUtils.setContractContractStatusCodeEasyButtonText(
            this.mTvType,
            contractStatusCode ?: "",
            contractStatus ?: ""
        )
        this.mTvCustomerContractingEntity?.text = CRMDataUtils.transformationNullOrEmpty(
            customerName
        )
        // Both ends are formatted separately and joined by a fixed separator, so a missing begin
        // or end time affects only its own half.
        this.mTvStartAndEndOfTheContract?.text =
            CRMTimeUtils.getAllTimeFormatConversionSlashSpecificDate(contractBeginTime) + "至" +
                    CRMTimeUtils.getAllTimeFormatConversionSlashSpecificDate(contractEndTime)
        this.mTvContractAmount?.text = CRMDataUtils.transformationNullOrEmpty(contractMoney)
        this.mTvPersonInCharge?.text = CRMDataUtils.transformationNullOrEmpty(
            principalName
        )
        // The icon is hidden here because the helper below only ever makes it visible; without
        // this reset, a recycled view in plain mode would still show a checkbox.
        this.mIvSelect?.visibility = View.GONE
        setSelectImageResource(
            isSelectItem, isNotEdit, item?.isSelect
        )

        if (isSelectItem) {
            // A locked row skips the toggle, but its click is still reported to the listener.
            this.mClRoot?.setOnClickListener {
                if (isSelectItem && !isNotEdit) {
                    // Changes the bean itself, so the choice remains when the row is bound again.
                    // For example, null becomes true, and the icon switches from the default box
                    // to the selected box.
                    item?.isSelect = !(item?.isSelect ?: false)
                    setSelectImageResource(
                        isSelectItem,
                        isNotEdit,
                        item?.isSelect
                    )
                }
                listener?.onContractItemClick(
                    position,
                    item,
                    id
                )
            }
        } else {
            this.mClRoot?.setOnClickListener(
                object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        listener?.onContractItemClick(
                            position,
                            item,
                            id
                        )
                    }
                }
            )
        }

        // This handler is set whether or not the icon is visible. Because the icon is gone without
        // edit rights, it cannot be tapped then.
        this.mIvMore?.setOnClickListener(
            object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    listener?.onContractItemMoreClick(
                        position,
                        item,
                        id
                    )
                }
            }
        )
    }

    /**
     * Picks the check icon only in selection mode. The disabled image takes priority over the
     * selected state, so a locked row never looks checked even when isSelect is true.
     */
    private fun setSelectImageResource(
        isSelectItem: Boolean? = false,
        isNotEdit: Boolean? = false,
        isSelect: Boolean? = false
    ) {
        if (isSelectItem == true) {
            this.mIvSelect?.visibility = View.VISIBLE
            var src = R.mipmap.crm_selection_box_default
            if (isNotEdit == true) {
                src = R.mipmap.ic_disable
            } else {
                if (isSelect == true) {
                    src = R.mipmap.crm_selection_box_select
                }
            }
            this.mIvSelect?.setImageResource(src)
        }
    }


    private fun initListener() {


    }

}
