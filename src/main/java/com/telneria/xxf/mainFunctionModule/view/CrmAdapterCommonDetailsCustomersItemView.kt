/*
 * Shows one customer row: the layout is inflated, then the name, level, phone and address texts
 * are written. The more icon appears only with edit rights, and row and more-icon clicks go to a
 * listener with the row's position and id. The item-based setData unpacks a customer data bean and
 * forwards to the field-based setData, which does the binding and replaces both click handlers on
 * every call.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCustomersItemViewListener

class CrmAdapterCommonDetailsCustomersItemView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * This must stay above the findViewById properties, because initializers run in declaration
     * order and the lookups need the layout inflated first.
     */
    init {
        View.inflate(mContext, R.layout.crm_adapter_common_details_customers_item_view_layout, this)
    }

    private val mClRoot = findViewById<View>(R.id.cl_root)
    private val mTvName = findViewById<TextView>(R.id.tv_name)//客户名称
    private val mTvType = findViewById<TextView>(R.id.tv_type)//客户级别
    private val mTvPhone = findViewById<TextView>(R.id.tv_phone)//客户电话
    private val mTvAddress = findViewById<TextView>(R.id.tv_address)//客户地址
    private val mIvMore = findViewById<ImageView>(R.id.iv_more)//更多

    /**
     * @param item 实体类的
     */
    fun setData(
            position: Int? = -1,
            isEditJurisdiction: Boolean? = false,
            item: AppCustomerFindAppCustomerItem.Bean.Data? = null,
            listener: OnCrmAdapterCommonDetailsCustomersItemViewListener? = null
    ) {
        // A null item means no change. Unlike the contact row, isEditJurisdiction comes before id
        // in the forwarded arguments, matching this overload's positional order.
        item?.let { item2->
            setData(position,isEditJurisdiction,item2.id,item2.customerName,item2.customerLevel,item2.phoneNum,
                    item2.addressDetail,listener)
        }
    }

    fun setData(
            position: Int? = -1,//列表的索引
            isEditJurisdiction: Boolean? = false,
            id:String? = "",
            name:String? = "",//客户名称
            type:String? = "",//客户级别
            phone: String? = "",//客户电话
            address: String? = "",//客户地址

            //-----点击监听-----
            listener: OnCrmAdapterCommonDetailsCustomersItemViewListener? = null
    ) {
        //设置默认不显示
        mIvMore?.visibility = View.GONE
        // The icon is first reset to GONE so that it hides again when edit rights are false or
        // null.
        if (isEditJurisdiction == true){
            //显示更多
            mIvMore?.visibility = View.VISIBLE
        }


        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvType?.text = CRMDataUtils.transformationNullOrEmpty(type)
        mTvPhone?.text = CRMDataUtils.transformationNullOrEmpty(phone)
        mTvAddress?.text = CRMDataUtils.transformationNullOrEmpty(address)

        // The handlers capture this call's position and id and replace any set earlier. A null
        // listener makes the clicks no-ops.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onCustomersItemClick(position,id)
            }
        })
        mIvMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onCustomersItemMoreClick(position,id)
            }
        })
    }

}
