/*
 * Shows the header of a contact details page: a name with a sex icon and a decision-maker badge,
 * then department, position, phone, company and address. The Bean overload pulls those fields out
 * of a contact detail item and delegates to the string overload, which does all the view updates.
 * Every text goes through CRMDataUtils.transformationNullOrEmpty, and the icon and badge
 * visibilities are reset at the start. Calling setData again therefore fully replaces what a
 * previous call showed.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

/**
 * crm 联系人详情页头部
 */
class CrmContactsDetailsHeaderView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mIvSex: ImageView? = null
    private var mTvName: TextView? = null
    private var mTvNameLabel: EasyButton? = null
    private var mTvDepartment: TextView? = null
    private var mViewDepartmentLine: View? = null
    private var mTvPosition: TextView? = null
    private var mTvPhone: TextView? = null
    private var mTvCompany: TextView? = null
    private var mTvAddress: TextView? = null
    
    /**
     * Inflates the header layout and caches the child views in nullable fields; an id absent from
     * the layout makes its updates silent no-ops.
     */
    init {
        View.inflate(mContext, R.layout.crm_fragment_contacts_details_top_view, this)
        mIvSex = findViewById(R.id.iv_sex)
        mTvName = findViewById(R.id.tv_name)
        mTvNameLabel = findViewById(R.id.tv_name_label)
        mTvDepartment = findViewById(R.id.tv_department)
        mViewDepartmentLine = findViewById(R.id.view_department_line)
        mTvPosition = findViewById(R.id.tv_position)
        mTvPhone = findViewById(R.id.tv_phone)
        mTvCompany = findViewById(R.id.tv_company)
        mTvAddress = findViewById(R.id.tv_address)
    }
    
    /**
     *设置数据
     */
    fun setData(item: AppApiContactGetContactDetailItem.Bean? = null) {
        // A null item leaves the header untouched. Otherwise contactSex wins when it is non-empty,
        // with the sex field, or an empty string, used as the fallback.
        item?.run {
            this@CrmContactsDetailsHeaderView.setData(
                    contactName,
                    if(!TextUtils.isEmpty(contactSex)) contactSex else (sex ?: ""),
                    primaryPerson,
                    contactDept,
                    position,
                    cellPhoneNumber,
                    objectStr,
                    detailAddress)
        }
    }
    
    /**
     *设置数据
     */
    fun setData(name:String? = "",sex:String? = "",
                decisionMaker:String? = "",
                department:String? = "",position:String? = "",
                telephone:String? = "",corporateName:String? = "",
                companyAddress:String? = "") {
    
    
        // The icon and badge start hidden and are shown below only when the data asks for them.
        mIvSex?.visibility = View.GONE
        mTvNameLabel?.visibility = View.GONE
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
        if (!TextUtils.isEmpty(sex)) {
            mIvSex?.visibility = View.VISIBLE
            // Exactly "男" picks one icon; any other non-empty value, including unexpected strings,
            // gets the other icon.
            when(sex){
                "男" -> {
                    mIvSex?.setImageResource(R.mipmap.contacts_icon_c011)
                }
                else -> {
                    mIvSex?.setImageResource(R.mipmap.crm_contacts_icon_c01)
                }
            }
        } else {
            mIvSex?.visibility = View.GONE
        }
    
        mTvNameLabel?.text = UIUtils.getString(R.string.crm_name_decision_maker)
        // A null flag counts as "否", and the badge shows only for the exact string "是".
        mTvNameLabel?.visibility = if((decisionMaker ?: "否") == "是") View.VISIBLE else View.GONE

        mTvDepartment?.text = CRMDataUtils.transformationNullOrEmpty(department)
        mTvPosition?.text = CRMDataUtils.transformationNullOrEmpty(position)
        mTvPhone?.text = CRMDataUtils.transformationNullOrEmpty(telephone)
        mTvCompany?.text = CRMDataUtils.transformationNullOrEmpty(corporateName)
        mTvAddress?.text = CRMDataUtils.transformationNullOrEmpty(companyAddress)
    }
}
