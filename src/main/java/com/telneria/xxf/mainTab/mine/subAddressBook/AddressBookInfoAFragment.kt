/*
 * Shows one address-book entry's details, fetched by the id passed in its arguments. newInstance
 * stores the id in a Bundle, initData reads it back, and initAnimationEndData asks the presenter
 * for the details. Results come back through onDataSuccessed, which matches them by request id and
 * either fills the views or flips the collect icon. mAddressDetail holds the latest details for
 * the avatar and phone click handlers. The toolbar's right image's selected state holds the
 * collect status, and that state decides whether a click adds or removes the collect.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookCollectEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDetailsData
import com.telneria.xxf.mainTab.mine.subAddressBook.present.AddressBookPresent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus

class AddressBookInfoAFragment : BaseMainFragment() {

    /**
     * Stays empty until initData runs; the same id is sent in the detail, add-collect and
     * delete-collect requests.
     */
    var mAddressBookId: String = ""
    private lateinit var mMineCollectPresent: AddressBookPresent

    private lateinit var crmToolbar: EasyToolBar
    /**
     * Built on the first phone click and reused after that.
     */
    private var mAddressBookCallDialog: PhoneCallDialog? = null

    /**
     * Null until a details response arrives, so a click before then does nothing for the avatar
     * and gives the dialog null numbers.
     */
    var mAddressDetail: AddressBookDetailsData? = null


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_address_book_info
    }

    override fun initPresenter() {
        // One presenter serves all three requests, and onDataSuccessed tells their results apart
        // by request id.
        mMineCollectPresent = AddressBookPresent()
        addPresenter(mMineCollectPresent)

    }

    override fun initView(savedInstanceState: Bundle?) {
        crmToolbar = findViewById<EasyToolBar>(R.id.crm_toolbar)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Both !! throw if the fragment was not built through newInstance or the key holds no
        // string.
        mAddressBookId = arguments!!.getString(ARG_PARAM1)!!
    }



    override fun initAnimationEndData() {
        // The response is handled in onDataSuccessed under CRM_PHONEBOOK_GETBYID.
        mMineCollectPresent.getAddressBookDetails(mAddressBookId)
    }

    override fun initEventListener() {

        // The first call passes ids and the second passes the views found in the inflated layout.
        setClickListeners(R.id.crm_btn_back, R.id.crm_iv_right)
        setClickListeners(
                this.requireView().findViewById<ImageView>(R.id.tv_user_avader),
                this.requireView().findViewById<ImageView>(R.id.tv_user_phoner)
        )
    }

    override fun registerRxBus() {

    }

    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.crm_iv_right -> {

                // Selected means the entry is already collected, so the click removes it;
                // upDataToolbarImage is what sets this flag.
                if (crmToolbar.rightImageView.isSelected) {
                    mMineCollectPresent.deleteCollect(mAddressBookId)
                } else {
                    mMineCollectPresent.addCollect(mAddressBookId)
                }
            }
            // 头像
            R.id.tv_user_avader -> {
                val url = mAddressDetail?.avatar
                if (!url.isNullOrEmpty()) PictureSelectorUtils.openExternalPreview(this, url)
            }
            // 电话
            R.id.tv_user_phoner -> {
                if (mAddressBookCallDialog == null) {
                    // The first arguments only matter at creation; the numbers are refreshed just
                    // below.
                    mAddressBookCallDialog = PhoneCallDialog.newInstance(activity, mAddressDetail?.telephone, mAddressDetail?.phone)
                }
                // Runs on every click, so numbers from a later details load replace the ones the
                // dialog was created with.
                mAddressBookCallDialog!!.updatePhoneNum(mAddressDetail?.telephone, mAddressDetail?.phone)
                mAddressBookCallDialog!!.showDialog()
            }
        }
    }

    override fun onDataSuccessed(id: String, result: Any?) {
        when (id) {
            CRMApiUrl.CRM_PHONEBOOK_GETBYID -> refreshDatas(result)
            CRMApiUrl.CRM_PHONEBOOK_ADDCOLLECT ->  {
                // The icon changes only after the server confirms; the posted
                // AddressBookCollectEvent goes to other RxBus subscribers.
                upDataToolbarImage(true)
                showToast("收藏成功")
                RxBus.getDefault().post(AddressBookCollectEvent())
            }
            CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT ->  {
                upDataToolbarImage(false)
                showToast("取消收藏")
                RxBus.getDefault().post(AddressBookCollectEvent())
            }
        }
    }

    private fun refreshDatas(result: Any?) {
        // The cast accepts null, and then the let block is skipped and the views keep their old
        // content; any other result type throws ClassCastException.
        mAddressDetail = result as AddressBookDetailsData?
        mAddressDetail?.let {
            CRMImageLoadUtils.getCircleImage(context,
                    this.requireView().findViewById<ImageView>(R.id.tv_user_avader), it.avatar)

            val sex = it.sex
            // Only the two literal values show the tip icon; anything else hides it with
            // INVISIBLE, which still keeps its space in the layout.
            if (!sex.isNullOrEmpty() && (sex == "男" || sex == "女")) {
                (this.requireView().findViewById<ImageView>(R.id.iv_user_avader_tip)).setImageResource(if (sex == "男") R.drawable.crm_contacts_head_icon_c02 else R.drawable.crm_contacts_head_icon_c01)
                (this.requireView().findViewById<ImageView>(R.id.iv_user_avader_tip)).visibility = View.VISIBLE
            } else {
                (this.requireView().findViewById<ImageView>(R.id.iv_user_avader_tip)).visibility = View.INVISIBLE
            }

            (this.requireView().findViewById<TextView>(R.id.tv_name)).text = it.userName
            (this.requireView().findViewById<TextView>(R.id.tv_book_department)).text = if (TextUtils.isEmpty(it.departmentName)) "暂无部门" else it.departmentName
            (this.requireView().findViewById<TextView>(R.id.tv_book_position)).text = if (TextUtils.isEmpty(it.roleName)) "暂无职务" else it.roleName

            (this.requireView().findViewById<CommonFormView>(R.id.formView_birthday)).setRightTextViewString(fixContentDex(it.birthday))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_hometown)).setRightTextViewString(fixContentDex(it.hometown))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_phone)).setRightTextViewString(fixContentDex(it.telephone))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_fix_phone)).setRightTextViewString(fixContentDex(it.phone))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_mailbox)).setRightTextViewString(fixContentDex(it.email))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_qq)).setRightTextViewString(fixContentDex(it.qq))
            (this.requireView().findViewById<CommonFormView>(R.id.formView_weixin)).setRightTextViewString(fixContentDex(it.weiXin))

            (this.requireView().findViewById<TextView>(R.id.tv_self_content)).text = fixContentDex(it.introduction)

            (this.requireView().findViewById<LinearLayout>(R.id.flly_sub_parent)).removeAllViews()
            // The card parent was just cleared, so a repeated refresh does not stack old cards
            // under new ones.
            val staffInfoList = it.staffInfoList
            if (!staffInfoList.isNullOrEmpty()) {
                staffInfoList.forEachIndexed { index, bean ->
                    // Each inflate appends one card to the parent; the new card sits at this index
                    val inflate = layoutInflater.inflate(R.layout.crm_fragment_address_book_info_sub, this.requireView().findViewById<LinearLayout>(R.id.flly_sub_parent))
                    // Inflating with a root returns the root itself, so the new card is found by
                    // position: with two entries the first pass reads child 0 and the second child
                    // 1.
                    val item = (inflate as ViewGroup).getChildAt(index) as ViewGroup
                    (item.getChildAt(0) as CommonFormView).setRightTextViewString(fixContentDex(bean!!.tenantName))
                    (item.getChildAt(1) as CommonFormView).setRightTextViewString(if (TextUtils.isEmpty(bean.departmentName)) "暂无部门" else bean.departmentName)
                    (item.getChildAt(2) as CommonFormView).setRightTextViewString(if (TextUtils.isEmpty(bean.roleName)) "暂无职务" else bean.roleName)
                    (item.getChildAt(3) as CommonFormView).setRightTextViewString(fixContentDex(bean.jobNumber))
                    (item.getChildAt(4) as CommonFormView).setRightTextViewString(fixContentDex(bean.hireDate))
                }
            } else {
                // With a null or empty staff list, one placeholder card is still shown with
                // default texts.
                val inflate = layoutInflater.inflate(R.layout.crm_fragment_address_book_info_sub, this.requireView().findViewById<LinearLayout>(R.id.flly_sub_parent))
                val item = (inflate as ViewGroup).getChildAt(0) as ViewGroup
                (item.getChildAt(0) as CommonFormView).setRightTextViewString(fixContentDex(""))
                (item.getChildAt(1) as CommonFormView).setRightTextViewString("暂无部门")
                (item.getChildAt(2) as CommonFormView).setRightTextViewString("暂无职务")
                (item.getChildAt(3) as CommonFormView).setRightTextViewString(fixContentDex(""))
                (item.getChildAt(4) as CommonFormView).setRightTextViewString(fixContentDex(""))
            }
            // Sets the toolbar from the server's collect flag, which also sets the state the
            // right-icon click checks.
            upDataToolbarImage(it.isBeCollect)
        }
    }

    fun upDataToolbarImage(isBeCollect: Boolean) {
        // The image and the selected flag are set together, so the icon shown always matches what
        // the next click will do.
        crmToolbar.setRightImage(if (isBeCollect) R.drawable.crm_contacts_icon_c09 else R.drawable.crm_currency_icon_u62)
        crmToolbar.rightImageView.isSelected = isBeCollect
    }

    companion object {
        /**
         * The same key is written in newInstance and read in initData.
         */
        private const val ARG_PARAM1 = "AddressBookId_Key"

        fun newInstance(id: String): AddressBookInfoAFragment {
            val fragment = AddressBookInfoAFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, id)
            fragment.arguments = args
            return fragment
        }
    }
}
