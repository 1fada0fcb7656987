/*
 * Shows the header of a customer details page: name, level, status, the people and departments in
 * charge, and the last follow-up time, plus two icon buttons. The Bean overload maps a customer
 * list item onto the parameter-based overload, passing its followTime as the time to show, and
 * that overload writes every view. Text values pass through
 * CRMDataUtils.transformationNullOrEmpty. Lists are first merged into one string by CRMDataUtils
 * helpers.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

/**
 * crm 客户详情页头部
 */
class CrmCustomerDetailsHeaderView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mIvHead: ImageView? = null
    private var mTvName: TextView? = null
    private var mIvBusiness: ImageView? = null
    private var mIvNews: ImageView? = null
    private var mTvCustomerLevel: TextView? = null
    private var mTvCustomerStatus: TextView? = null
    private var mTvPersonInCharge: TextView? = null
    private var mTvDepartmentInCharge: TextView? = null
    private var mTvLastFollowUpTimeColon: TextView? = null
    private var mTvLastFollowUpTime: TextView? = null
    
    /**
     * Inflates the layout and caches the child views in nullable fields; an id absent from the
     * layout turns its updates into no-ops.
     */
    init {
        View.inflate(mContext, R.layout.crm_fragment_customer_details, this)
        mIvHead = findViewById(R.id.iv_head)
        mTvName = findViewById(R.id.tv_name)
        mIvBusiness = findViewById(R.id.iv_business)
        mIvNews = findViewById(R.id.iv_news)
        mTvCustomerLevel = findViewById(R.id.tv_customer_level)
        mTvCustomerStatus = findViewById(R.id.tv_customer_status)
        mTvPersonInCharge = findViewById(R.id.tv_person_in_charge)
        mTvDepartmentInCharge = findViewById(R.id.tv_department_in_charge)
        mTvLastFollowUpTimeColon = findViewById(R.id.tv_last_follow_up_time_colon)
        mTvLastFollowUpTime = findViewById(R.id.tv_last_follow_up_time)
    }
    
    
    /**
     * Does nothing for a null item, so the header keeps whatever an earlier call showed, and the
     * two click listeners are not attached either.
     */
    fun setData(item: CustomerListDataItem.Bean? = null,
                businessListener: View.OnClickListener? = null,
                newsListener: View.OnClickListener? = null) {
        item?.run {
            this@CrmCustomerDetailsHeaderView.setData(
                    customerName,
                    customerLevel,
                    userVOList,
                    departmentList,
                    status,
                    followTime,
                    businessListener,
                    newsListener
            )
        }
    }
    
    /**
     * 设置数据
     */
    fun setData(customerName: String? = "",
                customerLevel: String? = "",
                userList: ArrayList<ChangeThePersonInChargeItem>? = null,
                departmentList: ArrayList<String>? = null,
                status: String? = "",
                updatedTime: String? = "",
                businessListener: View.OnClickListener? = null,
                newsListener: View.OnClickListener? = null) {
    
    
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(customerName)
        mTvCustomerLevel?.text = CRMDataUtils.transformationNullOrEmpty(customerLevel)
        // The person and department lists are each merged into one string by CRMDataUtils before
        // the placeholder rule is applied to the result.
        mTvPersonInCharge?.text = CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.mergeCustomerPersonStringList(userList))
        mTvDepartmentInCharge?.text = CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.mergeSlantBarStringList(departmentList))
        mTvCustomerStatus?.text = CRMDataUtils.transformationNullOrEmpty(status)
        // The follow-up row is forced visible on each call. The time is first passed through
        // getInterceptSystemInformationTimeString and only then given the placeholder rule.
        mTvLastFollowUpTimeColon?.visibility = View.VISIBLE
        mTvLastFollowUpTime?.visibility = View.VISIBLE
        mTvLastFollowUpTime?.text = CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.getInterceptSystemInformationTimeString(updatedTime))
    
        // Listeners are set only when non-null, so passing null keeps any handler attached by an
        // earlier call instead of clearing it.
        businessListener?.run {
            mIvBusiness?.setOnClickListener(businessListener)
        }
        newsListener?.run {
            mIvNews?.setOnClickListener(newsListener)
        }
    
    }
}
