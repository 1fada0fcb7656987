/*
 * Lets the user change who is in charge of a record and then reports the change. The record's
 * entry type, its id and a JSON array of candidate roles come in through the fragment arguments.
 * The rows whose permission is 1 are shown in a list, and the user picks one row. A new person is
 * picked in BookPickFragment, and one of three jurisdiction radio buttons is chosen. On save, the
 * presenter call that matches intoType is made; when a matching success URL comes back, a details
 * event is posted on RxBus and the fragment pops itself.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.currency.adapter.ChangeThePersonInChargeAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_change_the_person_in_charge.*

/**
 * 线索、联系人、客户、商机、合同 变更负责人
 */
class ChangeThePersonInChargeFragment : BaseFunctionFragment(), BookPickFragment.OnBookPickConfirmClickListener, BaseQuickAdapter.OnItemChildClickListener {

    // After initView this holds the value returned by CRMDataUtils.getSendFollowUpRecordIntoType.
    // Save and success handling only act on 1, 2, 3, 4, 11 and 12, and any other value does
    // nothing.
    private var intoType = 0
    // Index of the checked radio button, from 1 to 3, or 0 for an unknown id. Most calls send it
    // minus one, but contacts (3) and partners (4) send it as is: with rb_jurisdiction_2 a clue
    // gets "1" and a contact gets "2".
    private var selectCbViewPosition = 0
    private var mCurrencyPresenter = CurrencyPresenter()
    private var mAdapter = ChangeThePersonInChargeAdapter()
    private var mId = "0"
    private var jsonString = ""

    // mLastType is the id of the selected role row, and empty blocks saving. mLastPosition is that
    // row's index, and -1 means no row is selected yet.
    private var mLastType = ""
    private var mLastPosition = -1
    private var mLastTeamId = ""
    // These three are filled only by onPickConfirmClick, and an empty userId blocks saving.
    private var userId = ""
    private var userName = ""
    private var positionName = ""

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_change_the_person_in_charge
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The keys must match the ones written in newInstance.
        intoType = arguments?.getInt("INTO") ?: 0
        // Set to 2 whatever the arguments say, so rb_jurisdiction_2 is the starting choice.
        selectCbViewPosition = 2
        mId = arguments?.getString("ID") ?: "0"
        jsonString = arguments?.getString("JSON_STRING") ?: ""

        // Every later when compares against this mapped value, not the raw argument.
        intoType = CRMDataUtils.getSendFollowUpRecordIntoType(intoType)

        rv_view.layoutManager = LinearLayoutManager(context)
        rv_view.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        when (selectCbViewPosition) {
            2 -> {
                rb_jurisdiction_2.isChecked = true
            }
            3 -> {
                rb_jurisdiction_3.isChecked = true
            }
            else -> {
                rb_jurisdiction_1.isChecked = true
            }
        }

        formView_clue_source.rightTextView.text = userName

        // With an empty string the list stays empty. Any parse failure below is only logged, and
        // the list is then left empty too.
        if (!TextUtils.isEmpty(jsonString)){
            try {
                val jsonPraser = JsonParser()
                val jsonElement = jsonPraser.parse(jsonString)
                // asJsonArray throws if the JSON is not an array, and the catch below handles it.
                val jsonArray = jsonElement.asJsonArray
                val data = ArrayList<ChangeThePersonInChargeItem>()
                jsonArray?.forEach { item ->
                    val item = Gson().fromJson(item, ChangeThePersonInChargeItem::class.java)
                    // Only items with permission exactly 1 are offered, and a null result from
                    // Gson is skipped by the safe call.
                    if (item?.permission == 1){
                        data.add(item)
                    }
                }

                // 只有一个可选项时默认选中
                if (data.size == 1){
                    data[0].setSelect(true)
                    data[0].setChangeSelect(true)
                    mLastType = data[0].id
                    mLastTeamId = data[0].teamId
                    mLastPosition = 0
                }

                mAdapter.setNewData(data)
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    override fun initEventListener() {
        // Only tv_save is handled in onClick below.
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.tv_save))

        formView_clue_source.rightTextView.setOnClickListener {
            // maxPickNum = 1 limits the picker to one person. The result comes back through
            // onPickConfirmClick because this fragment is set as the listener.
            BookPickFragment.newInstance(getString(R.string.crm_name_select_the_person_in_charge), maxPickNum = 1)?.apply {
                mOnBookPickConfirmClickListener = this@ChangeThePersonInChargeFragment
                this@ChangeThePersonInChargeFragment.start(this)
            }
        }

        // Keeps selectCbViewPosition in step with the radio group, so save always sends the
        // current choice.
        rg_jurisdiction.setOnCheckedChangeListener { radioGroup, selectedId ->
            selectCbViewPosition = when (selectedId) {
                R.id.rb_jurisdiction_1 -> {
                    1
                }
                R.id.rb_jurisdiction_2 -> {
                    2
                }
                R.id.rb_jurisdiction_3 -> {
                    3
                }
                else -> {
                    0
                }
            }
        }

        mAdapter.onItemChildClickListener = this
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_save -> {
                // The role row is checked before the person, so with neither chosen only the role
                // message is shown.
                if (TextUtils.isEmpty(mLastType)){
                    ToastUtil.show(getString(R.string.crm_name_please_select_the_person_to_be_replaced))
                    return
                }
                if (TextUtils.isEmpty(userId)){
                    ToastUtil.show(getString(R.string.crm_name_please_select_the_person_in_charge))
                    return
                }

                // Only customers (2) also send the old team id and role id. Contacts (3) send the
                // picked person's department name as positionName.
                when (intoType) {
                    1 -> {//线索
                        mCurrencyPresenter.setAppClueTeamUpdateClue(mId, (selectCbViewPosition - 1).toString(), userId, userName)
                    }
                    2 -> {//客户
                        mCurrencyPresenter.setAppPartnerTeamUpdateCustomer(mId, (selectCbViewPosition - 1).toString(), userId, userName, mLastTeamId, mLastType)
                    }
                    12 -> {//合同
                        mCurrencyPresenter.setAppContractTeamUpdatePrincipalBy(mId, (selectCbViewPosition - 1).toString(), userId, userName)
                    }
                    3 -> {//联系人
                        mCurrencyPresenter.setAppContactUpdateContactTeamRole(mId, selectCbViewPosition.toString(), positionName, userId, userName)
                    }
                    11 -> {//商机
                        mCurrencyPresenter.setAppBusinessTeamUpdatePrincipalBy(mId, (selectCbViewPosition - 1).toString(), userId, userName)
                    }
                    4 -> {//合作伙伴
                        mCurrencyPresenter.setAppPartnerTeamUpdatePrincipalBy(mId, selectCbViewPosition.toString(), userId, userName)
                    }
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view == null) return
        when (view.id){
            R.id.ll_root ->{
                // The earlier row is cleared before the new one is set, so at most one row carries
                // the select flag. Tapping the same row clears it and sets it again.
                if (mLastPosition > -1){
                    (mAdapter.data[mLastPosition] as ChangeThePersonInChargeItem).setSelect(false)
                }

                (mAdapter.data[position] as ChangeThePersonInChargeItem).setSelect(true)
                // These fields are what tv_save checks and what the customer call sends.
                mLastPosition = position
                mLastType = (mAdapter.data[position] as ChangeThePersonInChargeItem).id
                mLastTeamId = (mAdapter.data[position] as ChangeThePersonInChargeItem).teamId
                // A full refresh redraws both the old and the new row.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Default arguments let callers pass only what they have. The keys written here are the
         * ones read back in initView.
         */
        fun newInstance(intoType: Int = 0, id:String = "", jsonString:String = ""): ChangeThePersonInChargeFragment {
            val args = Bundle()
            args.putInt("INTO", intoType)
            args.putString("ID", id)
            args.putString("JSON_STRING", jsonString)

            val fragment = ChangeThePersonInChargeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDataSuccessed(url: String, data: Any?) {
        // Only results for these update URLs are acted on, and any other URL is ignored.
        if (url == CRMApiUrl.CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST || //商机负责人记录
                url == CRMApiUrl.CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE ||
                url == CRMApiUrl.CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY ||
                url == CRMApiUrl.CRM_APP_CUSTOMER_CHANGE_PRINCIPAL ||
                url == CRMApiUrl.CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST ||
                url == CRMApiUrl.CRM_APP_CLUES_UPDATE_PRINCIPAL_BY) {

            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))

            // The event class posted depends on intoType, and each event is marked with
            // setJurisdiction(true) before it is sent.
            when (intoType) {//线索
                1 -> {
                    val event = ClueDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
                2 -> {//客户
                    val event = CustomerDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
                12 -> {//合同
                    val event = ContractDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
                3 -> {//联系人
                    val event = ContactsDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
                11 -> {//商机
                    val event = BusinessOpportunityDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
                4 -> { //合作伙伴
                    val event = PartnerDetailsEvent()
                    event.setJurisdiction(true)
                    RxBus.getDefault().post(event)
                }
            }

            // Leaves the screen after any of the listed URLs, even when intoType matched no branch
            // above.
            pop()
        }
    }

    override fun onPickConfirmClick(bookSelectedMap: java.util.HashMap<String, BookCollectItem>) {
        var item: BookCollectItem? = null

        // Every entry is visited, so if the map holds several, the last non-null value in
        // iteration order is used.
        bookSelectedMap.forEach {
            if (it.value != null) {
                item = it.value
            }
        }

        // String templates turn a null field into the text "null", so userId is then non-empty and
        // passes the save check. The chosen name is shown on the form row.
        item?.let {
            userId = "${it.id}"
            userName = "${it.userName}"
            positionName = "${it.departmentName}"
            formView_clue_source.rightTextView.text = userName
        }
    }
}
