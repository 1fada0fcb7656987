/*
 * Shows the detail screen for one business card. It asks the presenter for the card by id and
 * builds an index of its field list keyed by code. It then fills the header views from selected
 * fields and hands the remaining fields to a list adapter. The first load starts in
 * initAnimationEndData, and results return through onDataSuccessed and the two failure callbacks,
 * matched by request URL. updateDetails rewrites some field values for display and keeps the
 * originals in backupsFieldValue, and the edit branch of onClick copies them back before passing
 * the card on.
 */
package com.telneria.xxf.mainTab.mine.subCardcase

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.MoreDialog
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.mainTab.mine.adapter.CardCaseDetailAdapter
import com.telneria.xxf.mainTab.mine.subCardcase.entry.CardcaseEvent
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookDetails
import com.telneria.xxf.mainTab.mine.subCardcase.present.PhonekookPresent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.crm_fragment_phonekook_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own pull-to-refresh listener, so a swipe, the RxBus event and the first load
 * all go through the same onRefresh call.
 */
class CardCaseInfoFragment : BaseMainFragment(), OnRefreshListener {

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_phonekook_info

    /**
     * Card id read from the arguments in initData and sent with every detail request.
     */
    private var mPhonekookDetailId = ""
    /**
     * Latest card received, replaced on each successful detail response and read by every click
     * handler at click time.
     */
    private var mPhonekookDetails: PhonekookDetails? = null
    private lateinit var mPhonekookContentAdapter: CardCaseDetailAdapter

    private lateinit var mPhonekookPresent: PhonekookPresent

    /**
     * Created on the first tap of the more button and reused afterwards; its delete listener reads
     * mPhonekookDetails when clicked, so it targets the card currently loaded.
     */
    private var mMoreDialog: MoreDialog? = null

    /**
     * Created on the first call tap; later taps push the current numbers into it with
     * updatePhoneNum instead of building a new dialog.
     */
    private var mPhoneCallDialog: PhoneCallDialog? = null

    override fun initPresenter() {
        mPhonekookPresent = PhonekookPresent()
        addPresenter(mPhonekookPresent)
    }

    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(CardcaseEvent::class.java)
            .subscribe(Consumer {
                // Only type 101 triggers a reload; this fragment itself posts type 102 after a
                // delete.
                if (it.type == 101) {
                    onRefresh(simpleRefreshLayout)
                }
            })
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_edit.visibility = View.INVISIBLE
        tv_more.visibility = View.INVISIBLE

        simpleRefreshLayout.setOnRefreshListener(this)
        content_recyclerview.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                // 滚动方式为不可滚动
                return false
            }
        }

        mPhonekookContentAdapter = CardCaseDetailAdapter(this)
        content_recyclerview.adapter = mPhonekookContentAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both !! throw if the fragment was not built through newInstance or the stored id is
        // null.
        mPhonekookDetailId = arguments!!.getString(CardCaseInfoIDKey)!!
    }

    /**
     * The first load waits until the enter animation ends instead of starting in initView.
     */
    override fun initAnimationEndData() {
        onRefresh(simpleRefreshLayout)
    }

    /**
     * Only starts the request; the result arrives later in onDataSuccessed or a failure callback,
     * each of which stops the refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPhonekookPresent.getDetail(mPhonekookDetailId)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(tv_edit, tv_more, tv_user_avader, tv_relation)
    }

    override fun onClick(view: View, id: Int) {
        // updateDetails replaced the display values of two entries, and the conditions here mirror
        // the ones there, so each rewritten entry gets its stored original back before
        // serialization.
        if (id == R.id.tv_edit) {
            // 备份已有数据
            val birthday = mPhonekookDetails?.appMap?.get("bizcard_5ef161fac2dc2358e896ad3d")
            if (birthday?.fieldValue.isNullOrEmpty()) {
            } else {
                birthday?.fieldValue = birthday?.backupsFieldValue
            }

            val personalityGender = mPhonekookDetails?.appMap?.get("bizcard_5ef16282c2dc2358e896ad44")
            val workGender = mPhonekookDetails?.appMap?.get("bizcard_5ef162dac2dc2358e896ad45")
            if (personalityGender?.fieldValue.isNullOrEmpty()) {
            } else {
                mPhonekookDetails?.appMap?.get("bizcard_5ef162dac2dc2358e896ad45")?.fieldValue = workGender?.backupsFieldValue
            }
            // The whole details object, appMap included, is handed to the edit screen as a JSON
            // string.
            start(CardCaseNewFragment.newEditInstance(JsonUtils.parseObj2Json(mPhonekookDetails)))
        } else if (id == tv_more.id) {
            if (mMoreDialog == null) {
                mMoreDialog = MoreDialog.newInstance(activity).justShowDel().onDeleteClickListener(View.OnClickListener {
                    // Deletion needs confirmation; the outcome comes back in onDataSuccessed under
                    // the delete URL.
                    SimpleTwoButtonDialog.newInstance(activity).setNoTitle().setContentText("确认是否删除该名片？").setSureButText("确定").setSureBtnListener {
                        mPhonekookPresent.deleteBusinessCard(mPhonekookDetails!!.id)
                        it.dismissDialog()
                    }.showDialog()
                })
            }
            mMoreDialog!!.showDialog()
        } else if (id == tv_user_avader.id) { //头像预览
            val imgUrl = mPhonekookDetails?.appMap?.get("bizcard_5ef162e4c2dc2358e896ad46")?.fieldValue
            // Preview opens only when that field holds a non-empty URL.
            if (imgUrl.isNullOrEmpty().not()) {
                PictureSelectorUtils.openExternalPreview(this, imgUrl)
            }
        } else if (id == tv_relation.id) {
            if (mPhoneCallDialog == null) {
                mPhoneCallDialog = PhoneCallDialog.newInstance(activity, mPhonekookDetails?.appMap?.get("bizcard_5ed067f00b4673743630a9ad")?.fieldValue, mPhonekookDetails?.appMap?.get("bizcard_5ef16210c2dc2358e896ad3e")?.fieldValue)
            } else {
                mPhoneCallDialog?.updatePhoneNum(mPhonekookDetails?.appMap?.get("bizcard_5ed067f00b4673743630a9ad")?.fieldValue,
                        mPhonekookDetails?.appMap?.get("bizcard_5ef16210c2dc2358e896ad3e")?.fieldValue)
            }
            mPhoneCallDialog!!.showDialog()
        }
    }

    override fun onBusinessFailed(url: String?, code: Int, msg: String?) {
        super.onBusinessFailed(url, code, msg)
        // Only a failed detail request stops the refresh animation here; other URLs are left to
        // the base class.
        if (CRMApiUrl.CRM_BIZCARD_DETAIL == url) {
            simpleRefreshLayout?.finishRefresh()
        }
    }

    override fun onRequestFailed(url: String?, exception: CommonException?) {
        super.onRequestFailed(url, exception)
        // Same rule as for business failures: only the detail request ends the refresh.
        if (CRMApiUrl.CRM_BIZCARD_DETAIL == url) {
            simpleRefreshLayout?.finishRefresh()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        // Results are routed by the request URL passed in as id.
        if (CRMApiUrl.CRM_BIZCARD_DETAIL == id) {
            simpleRefreshLayout?.finishRefresh()
            simpleRefreshLayout?.isVisible = false
            refreshDatas(data)
        } else if (CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD == id) {
            // The 102 event tells other subscribers about the deletion before this screen is
            // popped.
            RxBus.getDefault().post(CardcaseEvent(102))
            this.pop()
        }
    }

    private fun refreshDatas(data: Any?) {
        // The adapter is cleared first, so a null or empty response leaves an empty list with edit
        // and more hidden.
        mPhonekookContentAdapter.data.clear()
        // A null data value passes the cast and is stored as null.
        mPhonekookDetails = data as PhonekookDetails?

        if (mPhonekookDetails?.bizCardFieldValueDTOList.isNullOrEmpty()) {
            tv_edit.visibility = View.INVISIBLE
            tv_more.visibility = View.INVISIBLE
            mPhonekookContentAdapter.notifyDataSetChanged()
            return
        }
        tv_edit.visibility = View.VISIBLE
        tv_more.visibility = View.VISIBLE

        val details = mPhonekookDetails!!
        // appMap is filled off the main thread; if two entries share a code, the later one
        // replaces the earlier in the map.
        launch(Dispatchers.Default) {
            for (data in details.bizCardFieldValueDTOList) {
                details.appMap.put(data.code, data)
            }

            withContext(Dispatchers.Main) {
                // If a newer response replaced mPhonekookDetails while this ran, the stale card is
                // dropped and only the newest one is drawn.
                if (mPhonekookDetails === details) {
                    updateDetails(details)
                }
            }
        }
    }

    /**
     * Entries shown in the header are removed from the field list so the adapter lists only the
     * rest. The address entries and the birthday entry stay in the list and show their rewritten
     * values.
     */
    fun updateDetails(phoneKookDetails: PhonekookDetails) {
        // Checked because this runs after a background hop and the views may already be gone.
        if (mFragmentIsDestroy) return

        val appMap = phoneKookDetails.appMap
        val fieldValueDtoList = phoneKookDetails.bizCardFieldValueDTOList

        CRMImageLoadUtils.getCircleImage(context, tv_user_avader, appMap["bizcard_5ef162e4c2dc2358e896ad46"]?.fieldValue)
        fieldValueDtoList.remove(appMap["bizcard_5ef162e4c2dc2358e896ad46"])

        val gender = appMap["bizcard_5ef161efc2dc2358e896ad3c"]?.fieldValue
        // "男" picks the c02 icon and "女" the c01 icon; any other value, empty included, hides the
        // tip.
        if (gender.isNullOrEmpty() || gender != "男" && gender != "女") {
            iv_user_avader_tip.visibility = View.INVISIBLE
        } else {
            iv_user_avader_tip.setImageResource(if (gender == "男") R.drawable.crm_contacts_head_icon_c02 else R.drawable.crm_contacts_head_icon_c01)
            iv_user_avader_tip.visibility = View.VISIBLE
        }

        tv_name.setText(appMap["bizcard_5ed066c00b4673743630a9a6"]?.fieldValue)
        fieldValueDtoList.remove(appMap["bizcard_5ed066c00b4673743630a9a6"])

        val department = appMap["bizcard_5ed0677b0b4673743630a9a8"]
        tv_book_department.setText(if (TextUtils.isEmpty(department?.fieldValue)) "暂无部门" else department?.fieldValue)
        fieldValueDtoList.remove(department)

        val posititon = appMap["bizcard_5ef161d5c2dc2358e896ad3b"]
        tv_book_position.setText(if (TextUtils.isEmpty(posititon?.fieldValue)) "暂无职务" else posititon?.fieldValue)
        fieldValueDtoList.remove(posititon)

        val mobile = appMap["bizcard_5ed067f00b4673743630a9ad"]
        tv_phone.setText(if (TextUtils.isEmpty(mobile?.fieldValue)) "暂无手机" else mobile?.fieldValue)
        fieldValueDtoList.remove(mobile)

        val companyName = appMap["bizcard_5ed066c00b4673743630a9a1"]
        tv_company.setText(if (TextUtils.isEmpty(companyName?.fieldValue)) "暂无公司" else companyName?.fieldValue)
        fieldValueDtoList.remove(companyName)

        val provinceAddress = appMap["bizcard_5ef16282c2dc2358e896ad44"]
        val address = appMap["bizcard_5ef162dac2dc2358e896ad45"]
        // Example: provinceAddress "A" with address missing shows "A"; the placeholder appears
        // only when both are empty.
        tv_address_details.setText(if (TextUtils.isEmpty(provinceAddress?.fieldValue) && TextUtils.isEmpty(address?.fieldValue)) "暂无地址" else (provinceAddress?.fieldValue ?: "") + (address?.fieldValue ?: ""))

        val birthday = appMap["bizcard_5ef161fac2dc2358e896ad3d"]
        if (birthday?.fieldValue.isNullOrEmpty()) {
        } else {
            birthday?.backupsFieldValue = birthday?.fieldValue
            // The original value is saved first; if getMyAge returns 30, value V is displayed as
            // "V 30岁".
            birthday?.fieldValue = birthday?.fieldValue + " " + CRMTimeUtils.getMyAge(birthday?.fieldValue) + "岁"
        }

        val personalityGender = appMap["bizcard_5ef16282c2dc2358e896ad44"]
        val workGender = appMap["bizcard_5ef162dac2dc2358e896ad45"]
        // personalityGender uses the same key as provinceAddress. When it is non-empty, the
        // workGender entry keeps its own value "B" as backup and becomes "A"+"B" = "AB", which is
        // what the list then shows.
        if (personalityGender?.fieldValue.isNullOrEmpty()) {
        } else {
            appMap["bizcard_5ef162dac2dc2358e896ad45"]?.backupsFieldValue = appMap["bizcard_5ef162dac2dc2358e896ad45"]?.fieldValue
            appMap["bizcard_5ef162dac2dc2358e896ad45"]?.fieldValue = personalityGender?.fieldValue + (workGender?.fieldValue ?: "")
        }

        // addData appends; the clear in refreshDatas keeps a reload from duplicating rows.
        mPhonekookContentAdapter.addData(fieldValueDtoList)
    }

    companion object {
        private const val CardCaseInfoIDKey = "CardCaseInfoIDKey"

        /**
         * The id travels in the arguments Bundle, so it is still there when initData reads it
         * after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(id: String) =
            CardCaseInfoFragment().apply {
                arguments = Bundle().apply {
                   putString(CardCaseInfoIDKey, id)
                }
            }
    }


}
