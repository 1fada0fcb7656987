/*
 * Adds or edits a partner on a generic, server-driven edit form. The field list is requested once
 * the entry animation ends, and its result comes back through onDataSuccessed, which builds the
 * form rows off the main thread. Saving is then sent through the same presenter, and its result is
 * routed back through onDataSuccessed. A successful save shows a toast, broadcasts RxBus refresh
 * events for the screens that show partner data, and then either opens the partner's details or
 * closes this page.
 */
package com.telneria.xxf.mainFunctionModule.partner.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.event.CommonSearchListEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.presenter.PartnerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

/**
 * @描述 合作伙伴添加/编辑页
 */
class PartnerEditFragment : CommonEditFragment() {
    /**
     * Registered in initPresenter, so its responses reach onDataSuccessed, where they are told
     * apart by request URL.
     */
    private val mPartnerPresenter = PartnerPresenter()
    /**
     * Stays empty for a new partner and is filled from mBean in setData when the field list
     * arrives, so an edit save sends this id and a new save sends null.
     */
    private var mId = ""

    //默认为1，为2时保存后进入详情
    private var intoType = 1

    //新建时指定客户ID
    private var mCustomerId = ""

    //所属团队id
    private var mTeamIds: String = ""

    //详情编辑的bean
    var mBean: AppPartnerGetPartnerDetailItem.Bean? = null

    companion object {
        /**
         * Builds the arguments bundle that initView reads back under the same keys; the key
         * strings must match on both sides.
         */
        fun newInstance(isEdit: Boolean = false,
            mBean: AppPartnerGetPartnerDetailItem.Bean? = null,
            intoType: Int = 1,
            mCustomerId: String? = "",
            teamIds: String = ""): PartnerEditFragment {
            val fragment = PartnerEditFragment()
            val bundle = Bundle()
            bundle.putBoolean("EDIT", isEdit)
            // The bean is stored only when given, so initView's getSerializable yields null and
            // mBean stays null for a new partner.
            mBean?.let { bundle.putSerializable("BEAN", it) }
            bundle.putInt("INTO", intoType)
            // A null or empty customer id is left out of the bundle, and initView then falls back
            // to an empty string.
            if (!TextUtils.isEmpty(mCustomerId)) bundle.putString("CUSTOMER_ID", mCustomerId)
            bundle.putString("TEAM_ID_S", teamIds)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mPartnerPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // getInt returns 0 for a missing key, so the elvis fallback applies only when arguments
        // itself is null; newInstance always stores a value here.
        intoType = arguments?.getInt("INTO") ?: 1
        isEdit = arguments?.getBoolean("EDIT", false) ?: false
        // The safe cast leaves mBean null if the stored object has another type, which makes an
        // edit save send an empty id.
        mBean = arguments?.getSerializable("BEAN") as? AppPartnerGetPartnerDetailItem.Bean
        mCustomerId = arguments?.getString("CUSTOMER_ID") ?: ""
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        //合作伙伴业务名片
        mBusinessCardResponseResult = arguments?.getParcelable("OCR_PARAM")

        // The save text is hidden until setData has a non-empty field list, so nothing can be
        // submitted before the form exists.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
    }


    override fun initAnimationEndData() {
        // The reply is handled in onDataSuccessed under CRM_APP_PARTNER_LIST_PARTNER_FIELD.
        mPartnerPresenter.getAppPartnerListPartnerField()
    }

    override fun getComponentListView(): ComponentListView {
        return requireView().findViewById(R.id.clv_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both titles fill the same placeholder with the name of module 4; only the string
        // resource differs between edit and new.
        if (isEdit) {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
                    .setTitle(getString(R.string.crm_name_placeholder_edit,
                            CRMDataUtils.getModuleName(4)))
        } else {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
                    .setTitle(getString(R.string.crm_name_placeholder_new, CRMDataUtils.getModuleName(4)))
        }
    }

    /**
     * Gets the raw field-list response, validates it, and fills the form.
     */
    private fun setData(data: Any?) {
        val list = data as? ArrayList<ComponentLibraryListItem.Bean>
        // A null reply, a reply of another type, or an empty list replaces this page with the
        // abnormal page, and the toolbar text stays hidden.
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        mBean?.let { mId = it.id.toString() }
        // The rows are built on the Default dispatcher, and only the view update is switched back
        // to Main, because views must be touched on the main thread.
        launch(Dispatchers.Default) {
            // These entries override how the named fields are shown or edited; partner_telephone
            // is built with positional arguments in the constructor's order.
            val disabledFieldList: ArrayList<EditCodeToReadWriteAuthAndTypeItem> = arrayListOf(
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_name", type = 22),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_card_no", readWriteAuth = "3"),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_credit_code", readWriteAuth = "3"),
                    EditCodeToReadWriteAuthAndTypeItem(null, "partner_telephone", 1, null, null, null, null,
                            null, null, null, null, null, null, 30, 0))

            //生成编辑项列表
            val listData = ComponentListUtil().getEditItemListView(list, mBean?.fieldList, mBusinessCardResponseResult, disabledFieldList)

            // requireView throws if the view is gone by the time the background work finishes.
            withContext(Dispatchers.Main) {
                requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(listData)
            }
        }
        // This runs right after the coroutine starts, so the save text can appear before the rows
        // are shown.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_save)
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        // The save text is disabled while a required-field check is pending, and enabled again
        // when the flag is false.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.isEnabled = !isInspectRequiredList
    }

    override fun onClick(v: View, id: Int) {
        hideKeyboard()
        when (id) {
            R.id.tv_save -> {
                // submitListData collects the form values; isSubmit is false when the form refuses
                // to submit, and nothing is sent in that case.
                val saveJsonString = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
                if (saveJsonString.isSubmit) {
                    if (isEdit) {
                        // An edit passes no customer list, so only the partner's fields and team
                        // ids are saved.
                        mPartnerPresenter.getAppPartnerSave(mId, saveJsonString.list, null, mTeamIds)
                    } else {
                        // For a new partner created from a customer, for example id "c1", the
                        // request carries ["c1"]; with no customer id it carries null.
                        mPartnerPresenter.getAppPartnerSave(null, saveJsonString.list,
                                if (!TextUtils.isEmpty(mCustomerId)) arrayListOf(mCustomerId) else null, mTeamIds)
                    }
                }
            }
        }
    }

    override fun onDataSuccessed(url: String?, data: Any?) {
        // Both presenter requests report here, and the URL decides which branch runs.
        if (url == CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD) {
            setData(data)
        } else if (url == CRMApiUrl.CRM_APP_PARTNER_SAVE) {
            // An edit refreshes details, partner lists and search lists, while a new partner
            // refreshes related lists, the partner tab of customer details and the home
            // quick-entry menu.
            if (isEdit) {
                ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                //详情刷新
                RxBus.getDefault().post(PartnerDetailsEvent(true))
                //合作伙伴列表刷新
                RxBus.getDefault().post(PartnerEvent(true))
                //搜索列表刷新
                RxBus.getDefault().post(CommonSearchListEvent(true))
            } else {
                ToastUtil.show(getString(R.string.crm_name_added_successfully))
                //相关列表刷新
                RxBus.getDefault().post(RelatedCommonEvent(true))

                //客户详情刷新
                RxBus.getDefault().post(CustomerDetailsEvent().apply {
                    isRelevantRefresh = true
                    typeList = arrayListOf<String>().apply { add(CommonDetailsFragment.mTabTitlePartnerStr) }
                })
                //首页快捷数据
                CRMDataUtils.addHomeQuickEntryMenuAddStringList(APPHelp.getInstance().userData.id, 4)
            }
            // Posted after both edits and creations; for a new partner mId is still empty here.
            RxBus.getDefault().post(PartnerEvent(mId, true))
            // An intoType of 2 opens the details of the saved partner, and any other value simply
            // closes this page.
            when (intoType) {
                2 -> {
                    if (data == null) return
                    // The reply data is taken as the new partner's id; if it is null or not a
                    // non-empty string, the page stays open with no navigation.
                    val newId = data as? String
                    if (newId.isNullOrEmpty()) return

                    val bean = PartnerDetailsInstanceBean(id = newId)
                    startWithPop(PartnerDetailsFragment.newInstance(bean))
                }
                else -> pop()
            }
        }
    }
}
