/*
 * Runs a screen that converts a clue into sales records. It reads a clue id, a name, two flags and
 * permission data from its arguments, builds up to three tabs, loads the clue through
 * CluePresenter and passes the name to each tab once the reply arrives. On submit it reads the tab
 * forms in a fixed order and jumps to the first tab that refuses to submit; if none refuse, it
 * sends one conversion request. Tabs are looked up in mFragment by their label, so the labels also
 * act as map keys.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.BusinessDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.ContactOperatorDTOData
import com.telneria.xxf.mainFunctionModule.clue.entry.CustomerDTOData
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.PhoneUtils
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.lansavio.base.utils.RxPermissionsUtil
import com.platform.h5.pulgin.bus.RxBus

import java.util.ArrayList
import java.util.HashMap

/**
 * @desc: 线索转销售
 */
class ClueSaleConversionFragment : CommonDetailsFragment(){

    /**
     * Registered in initPresenter. Its replies come back through onDataSuccessed and are told
     * apart by request URL.
     */
    private var mCluePresenter: CluePresenter = CluePresenter()
    /**
     * These flags decide whether the contact and business tabs are built and whether submit reads
     * them.
     */
    private var isContacts: Boolean = false
    private var isBusiness: Boolean = false
    /**
     * The same clue id is used for the load request in initData and for the conversion request in
     * submit.
     */
    private var mId: String = ""
    private var mName: String = ""
    private var mJurisdictionData: CommonEditJurisdictionData = CommonEditJurisdictionData()
    /**
     * Holds the clue's field values keyed by field code. A code that appears twice keeps the later
     * entry.
     */
    var clueFieldMap: HashMap<String, ComponentLibraryListItem.Bean> = HashMap()
    /**
     * These labels serve both as tab titles and as keys into mFragment. getTabLayoutList and
     * getFragmentList must therefore see identical values for the lookups to match.
     */
    private var mCustomersName: String = CRMDataUtils.getModuleName(2)
    private var mContactName: String = CRMDataUtils.getModuleName(3)
    private var mBusinessOpportunitiesName: String = CRMDataUtils.getModuleName(11)

    companion object {
        // The permission object is stored only when it is non-null. initView falls back to a
        // default CommonEditJurisdictionData when the key is absent.
        fun newInstance(
            mId: String = "",
            name: String? = "",
            isContacts: Boolean = false,
            isBusiness: Boolean = false,
            mJurisdictionData: CommonEditJurisdictionData? = null
        ): ClueSaleConversionFragment {
            val fragment = ClueSaleConversionFragment()
            val args = Bundle()
            args.putString("ID", mId)
            args.putString("NAME", name)
            args.putBoolean("IS_CONTACTS", isContacts)
            args.putBoolean("IS_BUSINESS", isBusiness)
            if (null != mJurisdictionData) {
                args.putSerializable("JURISDICTION", mJurisdictionData)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_clue_sale_conversion
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    /**
     * The arguments are read before super.initView, so the flags and permission data are already
     * set when the base class runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mJurisdictionData = arguments?.getSerializable("JURISDICTION") as? CommonEditJurisdictionData
            ?: CommonEditJurisdictionData()
        mId = arguments?.getString("ID") ?: ""
        isContacts = arguments?.getBoolean("IS_CONTACTS") ?: false
        isBusiness = arguments?.getBoolean("IS_BUSINESS") ?: false
        // The default covers a missing key and the elvis covers a stored null, because newInstance
        // accepts a nullable name. In both cases mName stays "".
        mName = arguments?.getString("NAME", mName) ?: mName

        super.initView(savedInstanceState)
        // The labels are read again after base initialisation, so they reflect the module names at
        // this point.
        mCustomersName = CRMDataUtils.getModuleName(2)
        mContactName = CRMDataUtils.getModuleName(3)
        mBusinessOpportunitiesName = CRMDataUtils.getModuleName(11)
        inflateVsCommonTopView()
        inflateVsCommonTabView()
        mVsCommonTopView?.setBackgroundColor(UIUtils.getColor(R.color.translucent))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The reply is handled in onDataSuccessed under CRM_APP_CLUES_SELECT_BY_ID, which then
        // fills clueFieldMap and the tabs.
        mCluePresenter.getAppCluesSelectById(mId,"0")
    }

    /**
     * 获取客户字段
     */
    private fun getAppListCustomerField(data: Any?) {
        (data as? AppCluesListPageItem.Bean)?.cluesFieldValueDOList?.forEach {
            // Entries without a code are skipped. If data is not an AppCluesListPageItem.Bean,
            // nothing is stored, but setData still runs.
            if (it.code != null) {
                clueFieldMap.put(it.code!!, it)
            }
        }
        setData()
    }

    /**
     * Each tab is reached only if its label was built and its fragment has the expected type, so
     * absent tabs are skipped silently.
     */
    private fun setData(){
        mFragment.get(mCustomersName)?.let {
            if (it is ClueSaleConversionCustomerFragment) it.getData(mName)
        }
        mFragment.get(mContactName)?.let {
            if (it is ClueSaleConversionContactsFragment) it.getData(mName)
        }
        mFragment.get(mBusinessOpportunitiesName)?.let {
            if (it is ClueSaleConversionBusinessFragment) it.getData(mName)
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.crm_name_sale_conversion_placeholder, CRMDataUtils.getModuleName(1))
    }

    /**
     * The order of the adds sets the tab positions. Example: isContacts is true but neither
     * contact permission is set, so the contact label is left out and the business tab, if
     * present, moves to position 1.
     */
    override fun getTabLayoutList(): ArrayList<String> {
        return ArrayList<String>().apply {
            if (mJurisdictionData.isViewCustomerListJurisdiction || mJurisdictionData.isNewlyBuildCustomerJurisdiction) add(mCustomersName)
            if (isContacts && (mJurisdictionData.isViewContactListJurisdiction || mJurisdictionData.isNewlyBuildContactJurisdiction)) add(mContactName)
            if (isBusiness && mJurisdictionData.isAddAssociatedBusinessJurisdiction) add(mBusinessOpportunitiesName)
        }
    }

    /**
     * Builds one child per label. The business tab receives mName at construction, while the
     * customer and contact tabs receive only their permission flags.
     */
    override fun getFragmentList(): HashMap<String, Fragment> {
        val mFragment = HashMap<String, Fragment>()
        mTabLayoutList.forEach {
            mFragment[it] = when(it){
                mCustomersName -> ClueSaleConversionCustomerFragment.newInstance(mJurisdictionData.isViewCustomerListJurisdiction, mJurisdictionData.isNewlyBuildCustomerJurisdiction)
                mContactName -> ClueSaleConversionContactsFragment.newInstance(mJurisdictionData.isViewContactListJurisdiction, mJurisdictionData.isNewlyBuildContactJurisdiction)
                mBusinessOpportunitiesName -> ClueSaleConversionBusinessFragment.newInstance(mName)
                else -> Fragment()
            }
        }
        return mFragment
    }

    override fun showRightTextView(): Boolean {
        return true
    }

    override fun showRightImageView(): Boolean {
        return false
    }

    /**
     * 提交
     */
    private fun submit() {
        // The value -1 and the empty strings remain when a tab is absent or unread. They are sent
        // in the request as they are.
        var customerType = -1
        var contactType = -1
        var existCustomerUuid: String? = ""
        var customerPoolId: String? = ""
        var customerPrincipalById: String? = ""
        var existContactUuid: String? = ""
        var mCustomerDTOData = CustomerDTOData()
        var mContactOperatorDTOData = ContactOperatorDTOData()
        var mBusinessDTOData = BusinessDTOData()
        var isSaveToAddressBook = false
        var name = ""
        var phone = ""
        (findChildFragment(ClueSaleConversionCustomerFragment::class.java))?.let {
            val beanData = it.submit()
            // If a tab reports isSubmit false, the pager switches to that tab and the whole
            // submission stops. Results already collected from earlier tabs are dropped.
            if (!beanData.isSubmit) {
                setVpCommonCurrentItem(getTabLayoutListPosition(mCustomersName))
                return
            }
            customerType = beanData.selectPosition
            // With selectPosition 1, a CustomerDTOData is built from the form list plus the pool
            // and principal ids. Any other position only extracts existCustomerUuid from the form.
            if (customerType == 1){
                customerPoolId = ComponentListUtil().getEditItemListCodeToId(
                    beanData.list, "customer_belong_pool")
                customerPrincipalById = ComponentListUtil().getEditItemListCodeToId(
                    beanData.list, "customer_principal_by_2e4f92e56f4cd1afdfs")
                mCustomerDTOData = CustomerDTOData(0, beanData.list)
            }else{
                existCustomerUuid = ComponentListUtil().getEditItemListCodeToId(
                    beanData.list, "customer_name_300baac1289a470ca")
            }
        }

        // The contact tab is read only when isContacts is true, even if its fragment happens to
        // exist.
        if (isContacts) {
            (findChildFragment(ClueSaleConversionContactsFragment::class.java))?.let {
                val beanData = it.submit()
                if (!beanData.isSubmit) {
                    setVpCommonCurrentItem(getTabLayoutListPosition(mContactName))
                    return
                }
                contactType = beanData.selectPosition
                // Position 1 fills the full contact DTO and captures the name and phone for a
                // local save. Position 0 picks only existContactUuid. Any other value leaves the
                // defaults in place.
                if (contactType == 1){
                    isSaveToAddressBook = it.getIsSaveToLocalAddressBook()
                    mContactOperatorDTOData = ContactOperatorDTOData(beanData.type, beanData.id, beanData.list)
                    name = ComponentListUtil().getEditItemListCodeToBean(
                        beanData.list, "contact_5ed066c00b4673743630a9a6")?.fieldValue ?: ""
                    phone = ComponentListUtil().getEditItemListCodeToBean(
                        beanData.list, "contact_5ef1c250c2dcd2412d3f917a")?.fieldValue ?: ""
                }else if (contactType == 0){
                    existContactUuid = ComponentListUtil().getEditItemListCodeToId(
                        beanData.list, "contact_5ed066c00b4673743630a9a6")
                }
            }
        }

        if (isBusiness) {
            (findChildFragment(ClueSaleConversionBusinessFragment::class.java))?.let {
                val beanData = it.submit()
                if (!beanData.isSubmit) {
                    setVpCommonCurrentItem(getTabLayoutListPosition(mBusinessOpportunitiesName))
                    return
                }
                mBusinessDTOData = BusinessDTOData(beanData.list)
            }
        }

        // When saving to the address book, the request and the local contact insert happen only
        // after both contact permissions are granted. If the permissions are refused, onFailed
        // does nothing, so no conversion request is sent.
        if (isSaveToAddressBook){
            RxPermissionsUtil.check(activity, arrayOf(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS), object : RxPermissionsUtil.OnPermissionRequestListener {
                override fun onSucceed() {
                    mCluePresenter.getAppBndCluesConversionRecordCluesConversion(mId, customerType, contactType,
                        existContactUuid, existCustomerUuid, mCustomerDTOData,  mContactOperatorDTOData,
                        mBusinessDTOData, isSaveToAddressBook, customerPoolId, customerPrincipalById)
                    // The local contact is added right after the request is dispatched, not after
                    // the server confirms it.
                    PhoneUtils.addContact(context, name, phone)
                }

                override fun onFailed() {
                }
            })
        }else{
            mCluePresenter.getAppBndCluesConversionRecordCluesConversion(mId, customerType, contactType,
                existContactUuid, existCustomerUuid, mCustomerDTOData,  mContactOperatorDTOData,
                mBusinessDTOData, isSaveToAddressBook, customerPoolId, customerPrincipalById)
        }
    }

    /**
     * When the contact or business tab is shown, it receives the customer name currently entered
     * on the customer tab. If the customer tab is missing, it receives "".
     */
    override fun onViewPageChangeListener(position: Int) {
        val name: String = mTabLayoutList[position]
        when(name){
            mCustomersName -> {
            }
            mContactName -> {
                var customerName = ""
                mFragment.get(mCustomersName)?.let {
                    if (it is ClueSaleConversionCustomerFragment) customerName = it.getCustomerName() ?: ""
                }
                mFragment.get(mContactName)?.let {
                    if (it is ClueSaleConversionContactsFragment) it.upCustomerName(customerName)
                }
            }
            mBusinessOpportunitiesName -> {
                var customerName = ""
                mFragment.get(mCustomersName)?.let {
                    if (it is ClueSaleConversionCustomerFragment) customerName = it.getCustomerName() ?: ""
                }
                mFragment.get(mBusinessOpportunitiesName)?.let {
                    if (it is ClueSaleConversionBusinessFragment) it.upCustomerName(customerName)
                }
            }
        }
    }

    /**
     * Only the submit view is handled here; any other click is ignored.
     */
    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.tv_submit -> submit()
            else -> {
            }
        }
    }

    /**
     * On a successful conversion, the screen shows a toast, posts a ClueDetailsEvent with isPop
     * set and then a ClueEvent, and finally pops itself.
     */
    override fun onDataSuccessed(Url: String, data: Any?) {
        when (Url) {
            CRMApiUrl.CRM_APP_BND_CLUES_CONVERSION_RECORD_CLUES_CONVERSION -> {
                ToastUtil.show(getString(R.string.crm_name_successful_conversion))
                //更新线索详情页面
                val event = ClueDetailsEvent()
                event.isPop = true
                RxBus.getDefault().post(event)
                //刷新线索列表
                RxBus.getDefault().post(ClueEvent(true))
                pop()
            }
            CRMApiUrl.CRM_APP_CLUES_SELECT_BY_ID -> getAppListCustomerField(data)
        }
    }

    /**
     * Activity results are passed on to each child tab, because the children are the ones that
     * started the requests. Nothing is forwarded while mFragment is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mFragment.size <= 0 ){
            return
        }
        mFragment.get(mCustomersName)?.let {
            if(it is ClueSaleConversionCustomerFragment){
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        mFragment.get(mContactName)?.let {
            if(it is ClueSaleConversionContactsFragment){
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        mFragment.get(mBusinessOpportunitiesName)?.let {
            if(it is ClueSaleConversionBusinessFragment){
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Fragment results are forwarded to the tabs in the same way as activity results.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (mFragment.size <= 0 ){
            return
        }
        mFragment.get(mCustomersName)?.let {
            if(it is ClueSaleConversionCustomerFragment){
                it.onFragmentResult(requestCode, resultCode, data)
            }
        }
        mFragment.get(mContactName)?.let {
            if(it is ClueSaleConversionContactsFragment){
                it.onFragmentResult(requestCode, resultCode, data)
            }
        }
        mFragment.get(mBusinessOpportunitiesName)?.let {
            if(it is ClueSaleConversionBusinessFragment){
                it.onFragmentResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Hides the keyboard on pause so it does not stay open once the screen is no longer in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }
}
