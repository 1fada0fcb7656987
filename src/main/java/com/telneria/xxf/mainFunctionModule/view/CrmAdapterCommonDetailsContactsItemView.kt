/*
 * Shows one contact row: the layout is inflated into this FrameLayout, then the avatar, name,
 * department, position and a key-person tag are bound. Clicks on the row, the call icon and the
 * more icon go to a listener together with the row's position and id. The item-based setData
 * unpacks a contact bean and forwards to the field-based setData, which does all the binding. Each
 * call resets visibilities, sets texts and replaces all three click handlers, so the latest call
 * defines the row.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContactsItemViewListener
import com.telneria.xxf.views.EasyUserAvatarView

class CrmAdapterCommonDetailsContactsItemView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * This must stay above the findViewById properties. Kotlin runs init blocks and property
     * initializers in declaration order, and those lookups need the layout to be inflated first.
     */
    init {
        View.inflate(mContext, R.layout.crm_adapter_common_details_contacts_item_view_layout, this)
    }

    private val mClRoot = findViewById<View>(R.id.cl_root)
    private val mUserAvatar = findViewById<EasyUserAvatarView>(R.id.mUserAvatar)//姓名头像
    private val mIvGender = findViewById<ImageView>(R.id.iv_gender)//性别图标
    private val mTvName = findViewById<TextView>(R.id.tv_name)//联系人姓名
    private val mTvType = findViewById<TextView>(R.id.tv_type)//联系人类型
    private val mTvDepartment = findViewById<TextView>(R.id.tv_department)//所属部门
    private val mTvNameDepartment = findViewById<TextView>(R.id.tv_name_department)//name的部门
    private val mTvNamePosition = findViewById<TextView>(R.id.tv_name_position)//name的职位
    private val mIvIm = findViewById<ImageView>(R.id.iv_im)//IM
    private val mIvCall = findViewById<ImageView>(R.id.iv_call)//通话
    private val mIvMore = findViewById<ImageView>(R.id.iv_more)//更多

    /**
     * @param item 实体类的
     */
    fun setData(
            position: Int? = -1,
            isEditJurisdiction: Boolean? = false,
            item: AppApiContactGetListByPageItem.Bean? = null,
            listener: OnCrmAdapterCommonDetailsContactsItemViewListener? = null
    ) {
        // A null item leaves the view untouched, so it keeps whatever an earlier call bound. The
        // bean's callPhoneNumber goes into fixPhoneNum and its phoneNumber into phoneNum. The
        // arguments are positional, so their order must match the overload below.
        item?.let { item2->
            setData(position,item2.id,isEditJurisdiction,item2.avatar,item2.name,item2.sex,item2.contactDept,
                    item2.position,item2.primaryPerson,item2.phoneNumber,item2.callPhoneNumber,listener)
        }
    }

    fun setData(
            position: Int? = -1,//列表的索引
            id:String? = "",
            isEditJurisdiction: Boolean? = false,
            //-----UI显示-----
            avatar: String? = "",//头像链接
            name:String? = "",
            sex:String? = "",//性别男女
            department: String? = "",//所属部门
            namePosition: String? = "",
            isKeyPerson:String? = "",//联系人类型 是否是关键人
            phoneNum: String? = "",//联系人手机号
            fixPhoneNum: String? = "",//固定电话

            //-----点击监听-----
            listener: OnCrmAdapterCommonDetailsContactsItemViewListener? = null
    ) {
        // The IM icon is hidden on every call. The type and more views are reset here so that a
        // flag cleared since the last call does not leave them showing.
        mIvIm?.visibility = View.GONE
        //默认联系人类型为隐藏
        mTvType?.visibility = View.GONE
        //设置默认不显示
        mIvMore?.visibility = View.GONE
        // Only an explicit true shows the more icon; false and null keep it hidden.
        if (isEditJurisdiction == true){
            //显示更多
            mIvMore?.visibility = View.VISIBLE
        }

        mUserAvatar?.setUserData(mContext,CRMDataUtils.transformationNullOrEmpty(avatar),name,sex)
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvDepartment?.text = CRMDataUtils.transformationNullOrEmpty(department)
        // The tag appears only for the exact string 是. Any other value, null included, leaves it
        // hidden.
        if ("是" == isKeyPerson){//关键人
            mTvType?.visibility = View.VISIBLE
            mTvType?.text = UIUtils.getString(R.string.crm_name_decision_maker)
        }
        // The department value is shown a second time in this view.
        mTvNameDepartment?.text = CRMDataUtils.transformationNullOrEmpty(department)
        mTvNamePosition?.text = CRMDataUtils.transformationNullOrEmpty(namePosition)

        // Each call installs new handlers that capture this call's position and id, replacing
        // earlier ones. With a null listener the clicks do nothing.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onContactsItemClick(position,id)
            }
        })
        mIvCall?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The fixed-line number is passed before the mobile number.
                listener?.onContactsItemCallClick(position,id,fixPhoneNum,phoneNum)
            }
        })
        mIvMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onContactsItemMoreClick(position,id)
            }
        })
    }

}
