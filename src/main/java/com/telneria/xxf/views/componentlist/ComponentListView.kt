/*
 * Shows an editable form as a vertical RecyclerView of ComponentListItem rows, each found by its
 * string code, and fills in the rows from pickers, dialogs and fragments opened when the user taps
 * them. Taps arrive through the adapter listener methods, which open a picker or start a fragment
 * for a result through the host CRMBaseFragment. Results come back through onFragmentResult,
 * onActivityResult, onPickConfirmClick or the upload callbacks, and are written into the row named
 * by mLastCode or mLastImageCode. Each write through upAdapterDataContent redraws the changed row
 * and runs the required-field check, which reports to the OnComponentListListener. init must be
 * called with the host fragment before any tap, because without a fragment the launch helpers
 * return without opening anything.
 */
package com.telneria.xxf.views.componentlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.KeyboardHelper
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.componentLibrary.utils.FieldVerifyUtils
import com.telneria.xxf.dialog.BottomMultipleChoiceTextListDialog
import com.telneria.xxf.dialog.CheckboxListDialog
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.dialog.listener.OnCheckboxListListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditRegionContentFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractEditRelatedSubjectFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.CommonEditSingleChoiceFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditCooperationProjectsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.enclosure.fragment.EnclosureFragment
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.area.AreaFragment
import com.telneria.xxf.mainTab.area.entry.AreaSelectedData
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.componentlist.adapter.ComponentListAdapter
import com.telneria.xxf.views.componentlist.entry.ComponentLabel
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import com.telneria.xxf.views.componentlist.listener.OnComponentListAdapterListener
import com.telneria.xxf.views.componentlist.listener.OnComponentListListener
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem
import com.luck.picture.lib.entity.LocalMedia

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Custom LinearLayout that serves as the listener for its own adapter and for BookPickFragment
 * confirmations. The adapter is created with this view as its listener, so the adapter reports row
 * clicks, deletes and image changes back into the overrides below.
 */
class ComponentListView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    LinearLayout(mContext, attrs, defStyleAttr), OnComponentListAdapterListener,
    BookPickFragment.OnBookPickConfirmClickListener {
    /**
     * Context kept under its own name and used to build every dialog and the layout manager.
     */
    var mContext: Context = mContext
    /**
     * Nullable because it is assigned from findViewById in the init block.
     */
    private var rvViewComponentList: RecyclerView? = null
    /**
     * Request codes passed to startForResult. onFragmentResult compares the incoming code against
     * each of them to pick the branch that reads the result Bundle, so no two of them may share a
     * value.
     */
    private var mAreaRequestCode = 100002

    //  添加商圈信息
    private var mRegionInformationRequestCode = 100003
    /**
     * Used for camera and gallery through PictureSelectorUtils. Its result is handled in
     * onActivityResult, not onFragmentResult.
     */
    private var mPictureRequestCode = 188
    /**
     * Attachment picker. The result stores the raw content and uses the attachment count as the
     * display text.
     */
    private var mEnclosureRequestCode = 100014
    /**
     * Shared by the customer-name and partner-name region-content screens. Both results go through
     * setRegionContent.
     */
    private var mRegionContentCode = 100015

    //  从联系人对象选择客户
    private var mGetCustomerFromContactObjectRequestCode = 100022

    //  从联系人对象选择合作伙伴
    private var mGetPartnerOfContactObjectRequestCode = 100023
    /**
     * Each of the next codes belongs to exactly one picker branch in witchStartCodeToFragment and
     * to one branch in onFragmentResult.
     */
    private var mPartnerNameRequestCode = 100008
    private var mCustomerInternationalWatersRequestCode = 100009
    private var mCodeContactsNameRequestCode = 100010
    private var mCodeCustomerNameRequestCode = 100011
    private var mCodeCluesNameRequestCode = 100012
    private var mCodeContractSelectionCustomerCode = 100016
    private var mCodeContractSelectionOpportunitiesCode = 100017
    private var mCodeContractSelectionContactsCode = 100018
    private var mCodeContractSelectionPartnerCode = 100019
    private var mCodeCustomerEditCooperationProjectsCode = 100020
    /**
     * Shared by customer_related_company_code, contract_sign_company_code and related_company_ids.
     * The result goes to whichever of them mLastCode names.
     */
    private var mCodeContractSelectionRelatedSubjectCode = 100021//关联主体
    /**
     * Last result of ComponentListUtil.inspectRequiredList. It is only refreshed when a listener
     * is set.
     */
    private var isInspectRequiredList = false
    /**
     * Created while the fields initialise, with this view as listener, and attached to the
     * RecyclerView in the init block.
     */
    private var mAdapter = ComponentListAdapter(this)

    /**
     * Code of the row that last opened a picker or fragment. Results that return later are written
     * into the row with this code, so it must still name that row when the result arrives.
     */
    private var mLastCode: String = ""
    /**
     * Code of the row whose upload button was tapped. saveImageList appends finished upload paths
     * to this row.
     */
    private var mLastImageCode: String = ""//最后一次传递的图片Code
    /**
     * Host used for start and startForResult. While it is null, the launch helpers return early
     * and taps open nothing.
     */
    private var mCRMBaseFragment: CRMBaseFragment? = null
    /**
     * View passed to KeyboardHelper. When it is null, hideKeyboard does nothing.
     */
    private var mRootContentView: View? = null

    //  上传照片
    private var mUploadePhotoDialog: UploadePhotoDialog? = null
    /**
     * Pending uploads recorded by onActivityResult. onUploadSuccess matches them by upLoadeId.
     */
    private val mUploadeLocalMedias: MutableList<ScheduleUploadImageItem> = ArrayList()
    /**
     * Number of uploads still expected. Every success or error callback subtracts one, and
     * isAddPicture stays true while the count is above zero. Example: 3 images selected gives 3,
     * and after three callbacks it is 0, so the upload button works again.
     */
    private var upDataPictureNumber = 0 //上传的图片数量
    private var isAddPicture = false //是否正在上传图片

    //  Select 选择器
    private var mRadioSelectorDialog: EasyOptionsPickerDialog<String>? = null

    //  partnerType 伙伴类型:0:企业,1:个人,2:资质待补全，默认为资质待补全
    private var isPartnerType: Int = 2

    //    源业务机会 ID
    private var mMainBusinessId = ""
    /**
     * Receives every required-field check result. When it is null, onInspectRequiredList skips the
     * check entirely.
     */
    private var mOnComponentListListener: OnComponentListListener? = null

    //    客户 ID
    private var customerId: String = ""

    init {
        View.inflate(mContext, R.layout.crm_view_component_list, this)
        findViewById<RecyclerView>(R.id.rv_view_component_list)?.let {
            rvViewComponentList = it
        }
        rvViewComponentList?.let {
            it.layoutManager = LinearLayoutManager(mContext)
        }
        rvViewComponentList?.let { it.adapter = mAdapter }
    }

    /**
     * Stores the host fragment, root view and listener before loading the data. The order matters
     * because upListData ends with a required-field check that only reaches the listener once it
     * is stored.
     */
    fun init(
        mCRMBaseFragment: CRMBaseFragment? = null, mRootContentView: View? = null,
        list: ArrayList<ComponentListItem>? = null, listener: OnComponentListListener? = null
    ) {
        this.mCRMBaseFragment = mCRMBaseFragment
        this.mRootContentView = mRootContentView
        this.mOnComponentListListener = listener
        upListData(list)
    }

    /**
     * Inserts the header at child index 0, above the inflated list content. A null header is
     * ignored.
     */
    fun addHeaderView(headerView: ViewGroup? = null) {
        if (headerView == null)
            return
        addView(headerView, 0)
    }

    /**
     * Before the list reaches the adapter, this aligns the required flags and partner field
     * permissions with the content the rows were loaded with. If the cooperate row holds 已合作, the
     * credit code row and the related company row become required; any other non-blank value makes
     * them optional. Rows with isOriginalRequired true are left alone, because isForce is false. A
     * blank or missing cooperate row changes nothing.
     */
    fun upListData(list: List<ComponentListItem>? = null) {
        getAdapterDataCodeToContent(list, "customer_cooperate_fsafw545d4826").let {
            if (!it.isNullOrBlank()) {
                upListItemIsRequired(
                    list, "customer_credit_code_f5d48fsaf26",
                    (it == "已合作"),
                    false
                )

                upListItemIsRequired(
                    list, "customer_related_company_code",
                    (it == "已合作"),
                    false
                )
            }
        }

        // A preloaded partner type sets isPartnerType and the read/write state of the credit code
        // and card number rows before the first draw.
        getAdapterDataCodeToContent(list, "partner_type").let {
            if (!it.isNullOrBlank())
                upListItemPartnerType(list, it)
        }

        // The rows are displayed first and checked after, so the listener gets a result for the
        // new data.
        mAdapter.setNewData(list)
        onInspectRequiredList()
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it show up in the form.
     */
    fun getListData(): List<ComponentListItem> = mAdapter.data

    /**
     * Hides the keyboard first, then builds the submit data from the current rows and the current
     * partner type.
     */
    fun submitListData(): SubmitListDataItem {
        hideKeyboard()
        return ComponentListUtil().submitListData(mAdapter.data, isPartnerType)
    }

    /**
     * Clears the row's content and, through the default arguments, resets its bean id, name, type
     * and tag to empty and its team ids to null. It then clears or relaxes the rows that depend on
     * it.
     */
    override fun onIvDeleteClick(view: View?, position: Int, item: ComponentListItem) {
        upAdapterDataContent(item.code, "")

        //  当 code 为 客户合作 时，判断是否已删除，如果删除时，统一处理信用代码、关联公司是否必填
        when (item.code) {

            "customer_cooperate_fsafw545d4826" -> {
                // Once the cooperate value is gone, the credit code and related company rows
                // become optional, unless they were originally required. upAdapterDataItem redraws
                // each row and reruns the check.
                upListItemIsRequired(
                    mAdapter.data, "customer_credit_code_f5d48fsaf26", false,
                    false
                )
                upAdapterDataItem("customer_credit_code_f5d48fsaf26")

                upListItemIsRequired(
                    mAdapter.data, "customer_related_company_code", false,
                    false
                )
                upAdapterDataItem("customer_related_company_code")

            }
            "contract_customer_name" -> {

                // The related opportunity and contact pickers are scoped to the chosen customer's
                // beanId, so removing the customer empties both.
                upAdapterDataContent("contract_related_business_code", "", "", null, contentStr = "")
                upAdapterDataContent("contract_related_contact_code", "", "", null, contentStr = "")
            }
            "customer_principal_by_2e4f92e56f4cd1afdfs" -> {
                // The department row is filled together with the principal in onPickConfirmClick,
                // so it is cleared with it.
                upAdapterDataContent("customer_principal_by_department_2e4ffyhrtsdfffs", "")
            }
            "contract_principal_code" -> {
                upAdapterDataContent("contract_principal_dept_code", "")
            }

            "partner_type" -> {
                // An empty type falls into the else branch: isPartnerType becomes 2 and both the
                // credit code and card number rows get readWriteAuth "3". A full refresh follows
                // because rows other than the tapped one changed.
                upListItemPartnerType(list = mAdapter.data, str = "")
                mAdapter.notifyDataSetChanged()
                onInspectRequiredList()
            }
            "business_principal_code" -> {
                // onPickConfirmClick fills department and phone along with this principal, so both
                // are emptied here.
                upAdapterDataContent("business_principal_dept_code", "")
                upAdapterDataContent("business_principal_phone", "")
            }
            else -> {
            }
        }
    }

    override fun onIvTipsClick(view: View?, position: Int, item: ComponentListItem) {
        ToastUtil.show("提示语点击")
    }

    /**
     * Opens the business-circle search and records the row's code, so the result returned under
     * mRegionInformationRequestCode is written into this row.
     */
    override fun onIvBusinessCirclesClick(view: View?, position: Int, item: ComponentListItem) {
        hideKeyboard()
        mCRMBaseFragment.let {
            if (mCRMBaseFragment == null)
                return

            startRegionInformationFragment()
            mLastCode = item.code
        }
    }

    /**
     * Chooses what to open from the row's itemType. Branches that start a fragment set mLastCode
     * right after the start call, which still comes before the result can return.
     */
    override fun onLlContentClick(view: View?, position: Int, item: ComponentListItem) {
        hideKeyboard()
        when (item.itemType) {
            // Types 6, 7 and 8 open the date/time picker. The type picks the date pattern, see
            // showDateTimePicker.
            6, 7, 8 -> {

                showDateTimePicker(item.itemType, position, item.content, item.code)
            }
            // Types 21 and 2 both open the single-choice picker over labList. They differ only in
            // the isChangeView flag passed along.
            21 -> {
                showRadioSelectorDialog(position, item.content, item.labList, true, item.code)
            }
            2 -> {
                showRadioSelectorDialog(position, item.content, item.labList, false, item.code)
            }
            // Region picker, given the shown text for the initial province/city/district and
            // originalJsonContent for the area list.
            14 -> { //  区域
                item.content.let {
                    startRegionFragment(item.content, item.originalJsonContent)
                    mLastCode = item.code
                }
            }
            // For type 20 the row's code alone chooses which screen opens, see
            // witchStartCodeToFragment.
            20 -> {
                witchStartCodeToFragment(
                    item.title, item.code, item.content,
                    item.originalContent, item.beanId, item.beanName, item.beanTeamId
                )
                mLastCode = item.code
            }
            // Checkbox dialog. The confirmed label string is stored as the content.
            3 -> { //  多项选择
                showMultiSelectorDialog(position, item.content, item.labList, item.code)
            }
            // Bottom multi-select dialog. Nothing is written back from this branch, and mLastCode
            // is left unchanged.
            24 -> {
                showBottomMultipleChoiceTextListDialog(
                    item.title, item.code, item.content
                )
            }
            // The attachment screen gets edit rights only when readWriteAuth is "1", and maxLength
            // as its file limit.
            11 -> { //  附件
                mCRMBaseFragment?.startForResult(
                    EnclosureFragment.newInstance(
                        item.content, item.readWriteAuth == "1", number = item.maxLength
                    ), mEnclosureRequestCode
                )
                mLastCode = item.code
            }
            // Only the customer-name and partner-name codes open a screen here. Any other type-22
            // code does nothing, and only mLastCode changes.
            22 -> {
                startRegionContentFragment(item.code, item.content)
                mLastCode = item.code
            }
            else -> {
            }
        }
    }

    /**
     *
     *  更新单个组件
     *  @param code 唯一标识
     *  @param content 内容
     *  @param contentStr 文本展示的内容
     */
    fun upAdapterDataContent(
        code: String?, content: String?,
        beanId: String? = "", beanName: String? = "",
        beanTeamId: ArrayList<String>? = null,
        beanType: String? = "",
        contentStr: String? = "", tag: String? = ""
    ) {
        // Writes into the first row whose code matches, then stops. Any argument left out resets
        // that field: beanId, beanName, beanType and tag become empty and beanTeamId null. So a
        // call with only code and content also erases a stored id. If no row matches, nothing is
        // redrawn or checked.
        mAdapter.data.let { list ->
            if (list.isNullOrEmpty())
                return

            list.forEachIndexed { index, listItem ->
                if (listItem.code == code) {
                    listItem.content = content
                    listItem.contentStr = contentStr
                    listItem.beanId = beanId
                    listItem.beanName = beanName
                    listItem.beanTeamId = beanTeamId
                    listItem.beanType = beanType
                    listItem.tag = tag
                    // Only the changed row is redrawn, then the required-field check runs on the
                    // new value.
                    mAdapter.notifyItemChanged(index)
                    onInspectRequiredList()
                    return
                }
            }
        }

    }

    /**
     *
     *  更新图片
     *  @param code 唯一标识
     *  @param content 内容
     */
    private fun upAdapterDataImageContent(code: String?, content: String?, contentStr: String?) {
        // Changes only content and contentStr and keeps the row's bean fields, unlike
        // upAdapterDataContent.
        mAdapter.data.let { list ->
            if (list.isNullOrEmpty())
                return

            list.forEachIndexed { index, listItem ->
                if (listItem.code == code) {
                    listItem.content = content
                    listItem.contentStr = contentStr
                    mAdapter.notifyItemChanged(index)
                    onInspectRequiredList()
                    return
                }
            }
        }
    }

    /**
     * 按 code 批量更新组件内容
     */
    private fun upAdapterDataImageContent(items: ArrayList<ComponentListItem>?) {
        // Batch version used by setRegionContent. Each incoming item updates every row with the
        // same code, not just the first. One full refresh and one required-field check follow all
        // the writes. Codes that no row carries are skipped.
        if (items.isNullOrEmpty()) {
            return
        }

        if (items.size <= 0) {
            return
        }

        mAdapter.data.let { list ->
            if (list.isNullOrEmpty())
                return

            items.forEach { item ->
                list.forEachIndexed { _, listItem ->
                    if (listItem.code == item.code) {
                        listItem.content = item.content
                        listItem.contentStr = item.contentStr
                    }
                }
            }

            mAdapter.notifyDataSetChanged()
            onInspectRequiredList()
        }
    }

    /**
     *  刷新 code 所对应的 item
     */
    private fun upAdapterDataItem(code: String) {
        // Redraws a row without changing its data. It is used after isRequired flags have been
        // flipped, so the row shows its new state and the check is rerun.
        mAdapter.data.let {
            if (it.isNullOrEmpty())
                return

            it.forEachIndexed { index, listItem ->
                if (listItem.code == code) {
                    mAdapter.notifyItemChanged(index)
                    onInspectRequiredList()
                    return
                }
            }
        }
    }

    /**
     *  通过 code 获取单个组件的内容
     */
    fun getAdapterDataCodeToContent(list: List<ComponentListItem>? = null, code: String): String? {
        // Searches the list given, so it works before the data reaches the adapter, as upListData
        // needs. It returns "" for an empty list, a blank code or no match, and otherwise the
        // first match's content, which may be null.
        if (list.isNullOrEmpty())
            return ""

        if (code.isBlank())
            return ""

        list.forEach {
            if (it.code == code)
                return it.content
        }

        return ""
    }

    /**
     *  通过 code 获取单个组件的内容
     */
    fun getAdapterDataCodeToContent(code: String): String? {
        // Same lookup over the adapter's current rows.
        mAdapter.data.let {
            if (it.isNullOrEmpty())
                return ""

            if (code.isBlank())
                return ""

            it.forEach {
                if (it.code == code)
                    return it.content
            }
        }
        return ""
    }

    /**
     *  通过 code 获取单个组件
     */
    fun getAdapterDataCodeToBean(code: String): ComponentListItem? {
        // Returns the row itself, so callers can read its beanId, beanName and beanTeamId. It
        // returns null for a blank code, no rows or no match.
        mAdapter.data.let {
            if (it.isNullOrEmpty())
                return null

            if (code.isBlank())
                return null

            it.forEach {
                if (it.code == code)
                    return it
            }
        }
        return null
    }

    /**
     * 检测必填组件是否已填写
     */
    override fun onInspectRequiredList() {
        // Also called by the adapter through the listener interface. Without a listener, the check
        // would have no one to report to, so it is skipped.
        if (mOnComponentListListener == null) {
            return
        }

        isInspectRequiredList = ComponentListUtil().inspectRequiredList(mAdapter.data)
        mOnComponentListListener?.onInspectRequiredClick(isInspectRequiredList)
    }

    /**
     * Refuses to open while earlier uploads are still pending. It records the row's code so that
     * finished uploads are appended to it, and it passes size on as the gallery's selection limit.
     */
    override fun onDefaultUploadClick(size: Int, position: Int, item: ComponentListItem) {
        hideKeyboard()
        mCRMBaseFragment.let {
            if (mCRMBaseFragment == null)
                return
            if (isAddPicture) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_uploading_please_wait))
                return
            }

            mLastImageCode = item.code
            showUploadePhotoDialog(size)
        }
    }

    /**
     * Preview only. Nothing in the row changes.
     */
    override fun onImageViewClick(
        size: Int,
        position: Int,
        item: ComponentListItem,
        imageList: List<CommonUploadPictureManyViewItem>?
    ) {
        hideKeyboard()
        showImages(imageList, size)
    }

    /**
     * Called when the adapter's image list for a row changes. The row's content and display text
     * are rebuilt from the merged image names. A negative position is ignored.
     */
    override fun onListenerNumber(
        size: Int,
        position: Int,
        item: ComponentListItem,
        imageList: List<CommonUploadPictureManyViewItem>?
    ) {
        if (position < 0)
            return
        val manyViewName = CRMDataUtils.mergePictureManyViewName(imageList)
        upAdapterDataImageContent(item.code, manyViewName, manyViewName)
        onInspectRequiredList()
    }

    /**
     * 添加商圈信息
     */
    private fun startRegionInformationFragment() {
        // Search list opened with type 4. Its result comes back as a serialized bean under "BEAN",
        // and only the bean's name is kept.
        mCRMBaseFragment?.startForResult(
            CommonSearchListFragment.newInstance(4, true),
            mRegionInformationRequestCode
        )
    }

    /**
     * 跳转至选择省市区
     */
    private fun startRegionFragment(content: String, originalContent: String) {
        if (mCRMBaseFragment == null)
            return

        // getAreaStrings splits the shown text into the three values indexed 0 to 2, which
        // preselect the area picker. analysisAreaList turns the stored original content into the
        // list the picker starts from.
        val str = AreaSelectedData.getAreaStrings(content)
        val strings = FieldVerifyUtils.analysisAreaList(originalContent)
        mCRMBaseFragment?.startForResult(
            AreaFragment.newInstance(str[0], str[1], str[2], strings),
            mAreaRequestCode
        )
    }

    /**
     * 跳转至选择商圈
     */
    private fun startRegionContentFragment(code: String?, content: String?) {
        if (mCRMBaseFragment == null)
            return

        hideKeyboard()
        // Both screens return under mRegionContentCode. setRegionContent then fills the customer
        // fields and the partner fields from the same bean, whichever form is showing.
        when (code) {
            "customer_name_300baac1289a470ca" -> {
                mCRMBaseFragment?.startForResult(
                    CommonEditRegionContentFragment.newInstance(
                        2,
                        content
                    ), mRegionContentCode
                )
            }
            "partner_name" -> {
                mCRMBaseFragment?.startForResult(
                    CommonEditRegionContentFragment.newInstance(
                        4,
                        content
                    ), mRegionContentCode
                )
            }
            else -> {
            }
        }
    }

    /**
     * 根据 code 跳转到对应的 Fragment
     */
    private fun witchStartCodeToFragment(
        title: String? = "",
        code: String? = "",
        content: String? = "",
        originalContent: String? = "",
        beanId: String? = "",
        beanName: String? = "",
        beanTeamId: ArrayList<String>? = null
    ) {
        if (mCRMBaseFragment == null)
            return

        hideKeyboard()

        // Each branch opens a picker for one code. Codes not listed fall through and open nothing.
        when (code) {
            "customer_principal_by_2e4f92e56f4cd1afdfs",
            "business_principal_code",
            "contract_principal_code" -> {
                // 负责人
                val string = UIUtils.getString(R.string.crm_name_select_the_person_in_charge)
                // Opened with start, not startForResult. The choice comes back through
                // onPickConfirmClick because this view is set as the listener, and mLastCode tells
                // which principal row to fill. The limit of 1 means at most one person is
                // returned.
                val fragment = BookPickFragment.newInstance(string, maxPickNum = 1)
                fragment.mOnBookPickConfirmClickListener = this
                mCRMBaseFragment?.start(fragment)
            }
            "contract_customer_name" /*合同 客户名称*/ -> {
                // Wraps the row's current bean id, name and team ids with type 3 and passes them
                // to the customer picker along with the contract options.
                val item = CRMDataUtils.getFollowRelatedBusinessItemBean(3, beanId, beanName, beanTeamId)

                mCRMBaseFragment?.startForResult(
                    CustomerFragment.newInstance(
                        bean = CustomerInstanceBean(
                            isContract = true,
                            isSingleChoice = true,
                            mFollowRelatedBusinessItem = item,
                            isMasterData = true,
                            selectType = 2
                        )
                    ), mCodeContractSelectionCustomerCode
                )
            }
            "customer_cooperation_projects_24c5e45c4a" -> {
                // The result Bundle's CONTENT becomes both the stored and the shown value.
                mCRMBaseFragment?.startForResult(
                    CustomerEditCooperationProjectsFragment.newInstance(
                        mMainBusinessId, content,
                        originalContent
                    ),
                    mCodeCustomerEditCooperationProjectsCode
                )
            }
            "contract_related_business_code" ->
                // 关联商机
                {
                    // Picking an opportunity needs a chosen customer. If the contract customer row
                    // has no beanId, its nullToastString is shown and nothing opens. If that row
                    // is missing altogether, nothing opens either.
                    val item = CRMDataUtils.getFollowRelatedBusinessItemBean(3, beanId, beanName, beanTeamId)

                    getAdapterDataCodeToBean("contract_customer_name")?.let {
                        if (TextUtils.isEmpty(it.beanId)) {
                            ToastUtil.show(it.nullToastString)
                            return
                        }

                        // The opportunity list is filtered by the customer: its beanId is used as
                        // orderId and as the account id, with the customer's name and team ids,
                        // and mIsGetData is true.
                        mCRMBaseFragment?.startForResult(
                            BusinessOpportunityFragment.newInstance(
                                bean = BusinessOpportunityInstanceBean(
                                    isContract = true,
                                    followRelatedBusinessItem = item,
                                    position = 0,
                                    isParitySelection = true,
                                    selectType = 2,
                                    isMasterData = true,
                                    requestAssociatedBean = RequestAssociatedBean(
                                        module = "contract",
                                        orderId = it.beanId,
                                        mIsGetData = true,
                                        mAccountBeanTeamId = it.beanTeamId,
                                        mAccountBeanId = it.beanId,
                                        mAccountName = it.beanName
                                    )
                                )
                            ), mCodeContractSelectionOpportunitiesCode
                        )

                    }

                }
            "contract_related_partner_code" ->
                //  关联合作伙伴
                {
                    // The partner picker wraps the current selection with type 4 rather than 3.
                    val item = CRMDataUtils.getFollowRelatedBusinessItemBean(4, beanId, beanName, beanTeamId)
                    mCRMBaseFragment?.startForResult(
                        PartnerFragment.newInstance(
                            bean = PartnerInstanceBean(
                                position = 0,
                                isContract = true,
                                followRelatedBusinessItem = item,
                                isMasterData = true,
                                selectType = 4
                            )
                        ), mCodeContractSelectionPartnerCode
                    )
                }
            "contract_related_contact_code" ->
                // 关联联系人
                {
                    val item = CRMDataUtils.getFollowRelatedBusinessItemBean(3, beanId, beanName, beanTeamId)

                    // Same customer precondition as the opportunity picker. Here orderId is empty
                    // and mIsGetData is false, so only the account fields tie the contact list to
                    // the customer.
                    getAdapterDataCodeToBean("contract_customer_name")?.let {

                        if (TextUtils.isEmpty(it.beanId)) {
                            ToastUtil.show(it.nullToastString)
                            return
                        }
                        mCRMBaseFragment?.startForResult(
                            ContactsFragment.newInstance(
                                instanceBean = ContactsInstanceBean(
                                    followRelatedBusinessItem = item,
                                    position = 0,
                                    isContract = true,
                                    selectType = 4,
                                    isMasterData = true,
                                    requestAssociatedBean = RequestAssociatedBean(
                                        module = "contract",
                                        orderId = "",
                                        mIsGetData = false,
                                        mAccountBeanTeamId = it.beanTeamId,
                                        mAccountBeanId = it.beanId,
                                        mAccountName = it.beanName
                                    )
                                )
                            ), mCodeContractSelectionContactsCode
                        )
                    }
                }
            "customer_related_company_code"/*关联公司*/,
            "contract_sign_company_code"/*签约主体*/ -> {
                // Both codes open the same subject screen with the same request code. The code is
                // passed along, and on return translateSubjectToContentStr gets mLastCode to build
                // the display text.
                mCRMBaseFragment?.startForResult(
                    ContractEditRelatedSubjectFragment.newInstance(
                        content,
                        code,
                        title = title
                    ), mCodeContractSelectionRelatedSubjectCode
                )
            }
            "related_company_ids"/*关联主体*/ ->
                {
                    // The subject list is tied to customerId, so without a customer the user gets
                    // a toast instead.
                    if (TextUtils.isEmpty(customerId)) {
                        ToastUtil.show("请先选择客户名称")
                        return
                    }
                    mCRMBaseFragment?.startForResult(
                        ContractEditRelatedSubjectFragment.newInstance(
                            content,
                            code,
                            customerId,
                            title
                        ), mCodeContractSelectionRelatedSubjectCode
                    )
                }
            "customer_belong_pool" -> {
                // Single-choice list of type 3. Its result is applied only when a non-blank ID
                // comes back.
                mCRMBaseFragment?.startForResult(
                    CommonEditSingleChoiceFragment.newInstance(
                        3,
                        title = UIUtils.getString(R.string.crm_name_choose_the_high_seas)
                    ), mCustomerInternationalWatersRequestCode
                )
            }

            "customer_name_300baac1289a470ca"/*客户名称*/ -> {
                // Plain customer list. The result also sets customerId, which unlocks
                // related_company_ids.
                mCRMBaseFragment?.startForResult(
                    CustomerFragment.newInstance(
                        bean = CustomerInstanceBean(
                            selectType = 3
                        )
                    ), mCodeCustomerNameRequestCode
                )
            }

            "partner_name"/*合作伙伴/公司名称*/ -> {
                mCRMBaseFragment?.startForResult(
                    PartnerFragment.newInstance(
                        bean = PartnerInstanceBean(
                            selectType = 3
                        )
                    ), mPartnerNameRequestCode
                )
            }

            "contact_5ed066c00b4673743630a9a6"/*联系人*/ -> {
                mCRMBaseFragment?.startForResult(
                    ContactsFragment.newInstance(
                        instanceBean = ContactsInstanceBean(
                            selectType = 3
                        )
                    ), mCodeContactsNameRequestCode
                )
            }

            "leadsService54d63467-a04a-429c-8cc9-591615a60d48"/*线索*/ -> {
                // Clue list opened with cluesStatus "4".
                mCRMBaseFragment?.startForResult(
                    ClueFragment.newInstance(
                        bean = ClueInstanceBean(
                            cluesStatus = "4",
                            selectType = 3
                        )
                    ), mCodeCluesNameRequestCode
                )
            }

            "contact_5ed067370b4673743630a9a7"/*联系人对象*/ -> {
                // Offers two options, the module names for 4 and 2, and compares the chosen text
                // against the same names to decide which list opens. Partners return under one
                // code and are stored with beanType "2", customers under another with beanType
                // "1".
                val fl = arrayListOf(
                    CRMDataUtils.getModuleName(4),
                    CRMDataUtils.getModuleName(2)
                )
                EasyOptionsPickerDialog.newInstance(mContext)?.apply {
                    setOptionsSelectListener { options1, option2, options3, v ->
                        val value = fl[options1]

                        if (value == CRMDataUtils.getModuleName(4)) {
                            mCRMBaseFragment?.startForResult(
                                PartnerFragment.newInstance(
                                    bean = PartnerInstanceBean(
                                        isMasterData = true,
                                        selectType = 3
                                    )
                                ), mGetPartnerOfContactObjectRequestCode
                            )
                        } else if (value == CRMDataUtils.getModuleName(2)) {
                            mCRMBaseFragment?.startForResult(
                                CustomerFragment.newInstance(
                                    bean = CustomerInstanceBean(
                                        isMasterData = true,
                                        selectType = 3
                                    )
                                ), mGetCustomerFromContactObjectRequestCode
                            )
                        }

                    }
                    setPicker(fl, null, null)
                }?.showDialog()
            }


        }
    }

    /**
     *  预览图片
     */
    private fun showImages(imageList: List<CommonUploadPictureManyViewItem>?, size: Int) {
        // Each stored path gets UploadService.stsServerBaseUrl as a prefix. With a null or empty
        // list, no preview opens.
        val strings = ArrayList<String>()
        imageList?.let {
            for (i in imageList) {
                strings.add(UploadService.stsServerBaseUrl + i.getmImagePath())
            }
        }

        if (strings.isNullOrEmpty()) {
            return
        }

        PictureSelectorUtils.openExternalUrlPreview(mCRMBaseFragment, size, strings)
    }

    /**
     *  选择相册
     */
    private fun showUploadePhotoDialog(maxSelectNum: Int) {
        // The camera option ignores maxSelectNum. The album option opens only when maxSelectNum is
        // above 0, so a size of 0 makes an album tap do nothing. Both return under
        // mPictureRequestCode to onActivityResult.
        mUploadePhotoDialog =
            UploadePhotoDialog.newInstance(mContext).onTakeClickListener {// 拍摄
                PictureSelectorUtils.openCamera(
                    mCRMBaseFragment, mPictureRequestCode
                )
            }.onAlbumClickListener {// 相册
                if (maxSelectNum > 0)
                    PictureSelectorUtils.openGallery(
                        mCRMBaseFragment, maxSelectNum, 1, mPictureRequestCode
                    )
            }
        mUploadePhotoDialog?.showDialog()
    }

    /**
     *  Select 选择器
     */
    private fun showRadioSelectorDialog(
        position: Int, content: String?,
        list: ArrayList<ComponentLabel>?,
        isChangeView: Boolean = false,
        lastCode: String? = ""
    ) {
        // Does nothing for an empty label list or a negative position.
        if (list.isNullOrEmpty())
            return

        if (position < 0) {
            return
        }
        val strings = ArrayList<String>()
        list.forEach {
            strings.add(it.name)
        }
        // getListIndex finds the current content among the label names to preselect it.
        val currentItem = CRMDataUtils.getListIndex(strings, content)
        mRadioSelectorDialog = (EasyOptionsPickerDialog.newInstance(mContext) as EasyOptionsPickerDialog<String>?)?.apply {
            // The chosen label name becomes content and display text, with the bean fields
            // cleared. Partner type and cooperate choices then change other rows. Example:
            // choosing 企业 for partner_type sets isPartnerType 0, makes the credit code row "1" and
            // the card number row "3". The full refresh redraws those other rows.
            setOptionsSelectListener { options1, option2, options3, v ->
                val string = strings[options1]
                upAdapterDataContent(lastCode, string, "", "", null, contentStr = string)
                when (lastCode) {

                    "partner_type" -> {
                        upListItemPartnerType(list = mAdapter.data, str = string)
                    }
                    "customer_cooperate_fsafw545d4826" -> {
                        upListItemIsRequired(
                            mAdapter.data,
                            "customer_credit_code_f5d48fsaf26",
                            (string == "已合作"),
                            false
                        )
                        upListItemIsRequired(
                            mAdapter.data,
                            "customer_related_company_code",
                            (string == "已合作"),
                            false
                        )
                    }
                }
                mAdapter.notifyDataSetChanged()
                onInspectRequiredList()
            }
        }
        // The options must be set before setCurrentItems can select the current index.
        mRadioSelectorDialog?.setPicker(strings, null, null)
        mRadioSelectorDialog?.setCurrentItems(currentItem, 0, 0)
        mRadioSelectorDialog?.showDialog()
    }

    /**
     *  多选选择器
     */
    private fun showMultiSelectorDialog(
        position: Int,
        content: String?,
        list: ArrayList<ComponentLabel>,
        lastCode: String? = ""
    ) {
        // Does nothing for an empty label list or a negative position. The string the dialog
        // confirms is stored as both content and display text.
        if (list.isNullOrEmpty())
            return

        if (position < 0) {
            return
        }

        CheckboxListDialog.newInstance(mContext)
            ?.init(mContext)
            ?.setOnCheckboxListListener(object : OnCheckboxListListener {
                override fun onOptionAffirm(label: String?) {
                    upAdapterDataContent(lastCode, label, "", "", null, contentStr = label)
                }
            })
            ?.setDataList(list, content)
            ?.showDialog()
    }

    /**
     *  底部多选
     */
    private fun showBottomMultipleChoiceTextListDialog(
        title: String?,
        code: String?,
        content: String?
    ) {
        // Uses the view's own context. Nothing chosen in this dialog is written back by this
        // class.
        BottomMultipleChoiceTextListDialog(context)
            .init(context)
            .upData(title, code, content)
            .showDialog()
    }

    /**
     *  日 期 选 择
     */
    private fun showDateTimePicker(
        type: Int,
        position: Int,
        content: String?,
        lastCode: String? = ""
    ) {
        // The type picks the pattern and the wheels shown: 6 shows the date only as yyyy-MM-dd, 7
        // the time only as HH:mm, and any other type both, as yyyy-MM-dd HH:mm. Example: for type
        // 7, picking five past two in the afternoon stores "14:05".
        val format: String
        val showDay: Boolean
        val showTime: Boolean
        when (type) {
            6 -> {
                format = "yyyy-MM-dd"
                showDay = true
                showTime = false
            }
            7 -> {
                showDay = false
                showTime = true
                format = "HH:mm"
            }
            else -> {
                showDay = true
                showTime = true
                format = "yyyy-MM-dd HH:mm"
            }
        }
        // The same formatter writes the picked value and parses the existing content to preselect
        // it. Existing content must follow the same pattern, since SimpleDateFormat.parse throws
        // ParseException for text it cannot read.
        val formatter = SimpleDateFormat(format)
        val dialog = EasyTimePickerView.newDateTimeInstance(
            mContext,
            showDay,
            showTime,
            false
        ).setOptionsSelectListener(object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                upAdapterDataContent(
                    lastCode,
                    formatter.format(date),
                    "",
                    "",
                    null,
                    contentStr = formatter.format(date)
                )
            }
        })
        if (!content.isNullOrEmpty()) {
            dialog.upDateSelectedDate(formatter.parse(content))
        }
        dialog.showDialog()
    }

    /**
     * 修改使用者的选择，重新设置必填内容
     * @param isForce true表示强制修改，无论原始是否为必填
     */
    fun upListItemIsRequired(
        list: List<ComponentListItem>? = null,
        code: String,
        isRequired: Boolean,
        isForce: Boolean? = false
    ) {
        // Changes only rows with the given code whose isOriginalRequired is false, unless isForce
        // is true. Example: a credit code row that was required from the start stays required even
        // when cooperate is cleared. The flags are only set here; callers redraw the rows
        // themselves.
        list?.run {
            forEach {
                if (it.code == code && (isForce == true || it.isOriginalRequired == false)) {
                    it.isRequired = isRequired
                }
            }
        }

    }

    /**
     * partner_type,// 伙伴类型" //0:企业,1:个人,2:资质待补全，默认为资质待补全
     */
    fun upListItemPartnerType(list: List<ComponentListItem>? = null, str: String?) {
        // Sets isPartnerType and readWriteAuth "1" or "3" on the credit code and card number rows.
        // 企业 gives 0 and leaves only the credit code as "1", 个人 gives 1 and leaves only the card
        // number as "1". Null or any other text gives 2 with both rows "3". The rows are not
        // redrawn here.
        when (str) {
            "企业" -> {
                isPartnerType = 0
                list?.forEach {
                    if (it.code == "partner_credit_code") {
                        it.readWriteAuth = "1"
                    } else if (it.code == "partner_card_no") {
                        it.readWriteAuth = "3"
                    }
                }
            }
            "个人" -> {
                isPartnerType = 1
                list?.forEach {
                    if (it.code == "partner_credit_code") {
                        it.readWriteAuth = "3"
                    } else if (it.code == "partner_card_no") {
                        it.readWriteAuth = "1"
                    }
                }
            }
            else -> {
                isPartnerType = 2
                list?.forEach {
                    if (it.code == "partner_credit_code") {
                        it.readWriteAuth = "3"
                    } else if (it.code == "partner_card_no") {
                        it.readWriteAuth = "3"
                    }
                }
            }
        }
    }

    /**
     *  将图片路径追加到组件内容中
     */
    private fun saveImageList(localMedia: LocalMedia, path: String?) {
        // Appends to the comma-separated paths already stored in the upload row. Example: stored
        // "a.jpg" and path "b.jpg" give "a.jpg,b.jpg", and an empty row simply takes "b.jpg".
        val adapterDataCodeToContent = getAdapterDataCodeToContent(mLastImageCode)

        val resultPath: String? = when {
            !adapterDataCodeToContent.isNullOrBlank() -> {
                "$adapterDataCodeToContent,$path"
            }
            else -> {
                path
            }
        }
        upAdapterDataContent(mLastImageCode, resultPath, contentStr = resultPath)
    }

    //  上传成功
    fun onUploadSuccess(
        upLoadeId: String?,
        mFullUrlPath: String?,
        mAppUrlPath: String?
    ) {
        // Every pending entry with this upLoadeId is handled: a non-empty app path is appended to
        // the row, and an empty one brings a failure toast. The counter drops by one per call,
        // whether or not an entry matched.
        for (item in mUploadeLocalMedias) {
            if (item.upLoadeId == upLoadeId) {
                if (!mAppUrlPath.isNullOrEmpty()) {
                    val localMedia = item.localMedia
                    saveImageList(localMedia, mAppUrlPath)
                } else {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_failed_to_upload_please_upload_again))
                }
            }
        }
        upDataPictureNumber -= 1
        isAddPicture = upDataPictureNumber > 0
    }

    //  上传失败
    fun onUploadError(upLoadeId: String?, e: CommonException?) {
        // Only the pending count changes, so an upload error leaves the row as it was.
        upDataPictureNumber -= 1
        isAddPicture = upDataPictureNumber > 0
    }

    /**
     * The host must forward its fragment results here. Results that are not RESULT_OK or that
     * carry no Bundle are dropped, and the rest are routed by request code into the row named by
     * mLastCode.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        if (data == null) {
            return
        }

        if (requestCode == mAreaRequestCode) {
            // The area result's formatArea text is stored as both content and display text.
            val areaSelectedData = data.getParcelable<AreaSelectedData>("AreaResultKey")
            areaSelectedData!!.apply {
                upAdapterDataContent(mLastCode, formatArea(), contentStr = formatArea())
            }
        } else if (requestCode == mRegionInformationRequestCode) {
//            添加商圈信息回调
            data.getSerializable("BEAN").let {
                it as CustomerBusinessInformationDetailsItem.Bean

                val name = it.name
                upAdapterDataContent(mLastCode, name, contentStr = name)
            }
        } else if (mGetCustomerFromContactObjectRequestCode == requestCode) {
            //  从 联系人对象选择客户
            val id = data.getString("ID_S")
            val name = data.getString("NAME_S")
            val beanTeamIds = data.getStringArrayList("TEAM_ID_S")

            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    beanTeamId = beanTeamIds,
                    beanType = "1",
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")
        } else if (mGetPartnerOfContactObjectRequestCode == requestCode) {
            //  从 联系人对象选择合作伙伴
            val id = data.getString("ID_S")
            // Partner chosen for the contact-object row, stored with beanType "2" and no team ids.
            // A blank id clears the row.
            val name = data.getString("NAME_S")
            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    beanType = "2",
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")
        } else if (mPartnerNameRequestCode == requestCode) {
            //  合作伙伴/公司名称
            val name = data.getString("NAME", "- -")
            // A missing NAME falls back to "- -". The ID becomes the beanId even when it is empty.
            val id = data.getString("ID", "")
            upAdapterDataContent(mLastCode, name, id, contentStr = name)
        } else if (mCustomerInternationalWatersRequestCode == requestCode) {
            //  客户所属公海
            val id = data.getString("ID", "")
            // The pool row changes only when a non-blank ID came back; otherwise it keeps its
            // value.
            if (!id.isNullOrBlank()) {
                val name = data.getString("NAME", "- -")
                upAdapterDataContent(mLastCode, name, id, contentStr = name)
            }
        } else if (mCodeContactsNameRequestCode == requestCode) {
            //  联系人列表
            val id = data.getString("ID")
            val name = data.getString("NAME")
            // Unlike the ID_S branches, a blank id here leaves the row unchanged instead of
            // clearing it.
            if (!id.isNullOrBlank())
                upAdapterDataContent(mLastCode, name, id, contentStr = name)
        } else if (mCodeCustomerNameRequestCode == requestCode) {
            //  客户名称
            val id = data.getString("ID")
            val name = data.getString("NAME")
            // customerId is taken whenever an ID key exists, even an empty one, while the row
            // itself is updated only for a non-blank id.
            id?.let {
                customerId = id
            }
            if (!id.isNullOrBlank())
                upAdapterDataContent(mLastCode, name, id, contentStr = name)
        } else if (mCodeCluesNameRequestCode == requestCode) {
            //  线索
            val id = data.getString("ID")
            val name = data.getString("NAME")
            if (!id.isNullOrBlank())
                upAdapterDataContent(mLastCode, name, id, contentStr = name)
        } else if (requestCode == mEnclosureRequestCode) {
            //  附件
            val content = data.getString("CRM_STRING")
            // The raw attachment string is stored as content, and the count from
            // getAccessoriesNumber is shown.
            val accessoriesNumber = ComponentListUtil().getAccessoriesNumber(content)
            upAdapterDataContent(
                mLastCode,
                content,
                contentStr = accessoriesNumber
            )
        } else if (requestCode == mRegionContentCode) {
            //  添加商圈
            val bean = data.getSerializable("BEAN")
            // A Bundle without a bean of this type gives null, and setRegionContent then changes
            // nothing.
            setRegionContent(
                bean as? CustomerBusinessInformationDetailsItem.Bean
            )
        } else if (requestCode == mCodeContractSelectionCustomerCode) {
            //  客户名称
            val id = data.getString("ID_S")
            val name = data.getString("NAME_S")
            val beanTeamIds = data.getStringArrayList("TEAM_ID_S")

            // After the customer row is written or cleared, both rows scoped to the customer are
            // emptied, even when the same customer was picked again.
            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    beanTeamId = beanTeamIds,
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")

            //  关联商机清除
            upAdapterDataContent("contract_related_business_code", "", "", null, contentStr = "")
            //  关联联系人清除
            upAdapterDataContent("contract_related_contact_code", "", "", null, contentStr = "")
        } else if (requestCode == mCodeContractSelectionOpportunitiesCode) {
            //  关联商机
            val id = data.getString("ID_S")
            val name = data.getString("NAME_S")
            // Selected opportunity. A blank id clears the row.
            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")
        } else if (requestCode == mCodeContractSelectionContactsCode) {
            //  关联联系人
            val id = data.getString("ID_S")
            val name = data.getString("NAME_S")

            // Selected contact. A blank id clears the row.
            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")
        } else if (requestCode == mCodeContractSelectionPartnerCode) {
            //  关联合作伙伴
            val id = data.getString("ID_S")
            val name = data.getString("NAME_S")
            // Selected partner. A blank id clears the row.
            if (!id.isNullOrBlank())
                upAdapterDataContent(
                    code = mLastCode,
                    content = name,
                    beanId = id,
                    beanName = name,
                    contentStr = name
                )
            else
                upAdapterDataContent(mLastCode, "")
        } else if (mCodeCustomerEditCooperationProjectsCode == requestCode) {
            //  客户-合作项目
            val projectStr = data.getString("CONTENT")
            val projectJsonStr = data.getString("JSON_CONTENT")
            // CONTENT becomes both the stored and the shown value of the cooperation-projects row.
            upAdapterDataContent(
                code = mLastCode,
                content = projectStr,
                contentStr = projectStr
            )
        } else if (mCodeContractSelectionRelatedSubjectCode == requestCode) {
            //  关联主体
            val projectStr = data.getString("CONTENT")
            val beanId = data.getString("ID_S")
            val beanName = data.getString("NAME_S")

            // The subject result is always written, even without an id. The display text is
            // derived from the raw content and the row's code.
            upAdapterDataContent(
                code = mLastCode,
                content = projectStr,
                beanId = beanId,
                beanName = beanName,
                beanType = "",
                contentStr = CRMDataUtils.translateSubjectToContentStr(
                    mLastCode,
                    projectStr
                ),
                tag = ""
            )
        }
    }

    /**
     *  设置 商圈 内容
     */
    private fun setRegionContent(item: CustomerBusinessInformationDetailsItem.Bean?) {
        // Turns a business-circle bean into update items for the rows it can fill and applies them
        // in one batch. Each non-blank name, address or credit code fills both the customer row
        // and the partner row for that field. Codes the current form does not have are skipped by
        // the batch update.
        if (item != null) {
            val list = ArrayList<ComponentListItem>()

            //  是否已合作
            if (!item.id.isNullOrBlank()) {
                // A bean with an id marks the cooperate row 已合作 and makes the credit code and
                // related company rows required, unless they were originally required. These flags
                // are set before the batch update, whose full refresh draws them.
                list.add(
                    ComponentListItem(
                        "customer_cooperate_fsafw545d4826",
                        "已合作",
                        "已合作"
                    )
                )
                upListItemIsRequired(
                    mAdapter.data,
                    "customer_credit_code_f5d48fsaf26", true,
                    false
                )

                upListItemIsRequired(
                    mAdapter.data,
                    "customer_related_company_code", true,
                    false
                )
            }
            if (!item.name.isNullOrBlank()) {
                //  客户名
                list.add(
                    ComponentListItem(
                        "customer_name_300baac1289a470ca",
                        item.name,
                        item.name
                    )
                )
                //  合作伙伴/公司名称
                list.add(ComponentListItem("partner_name", item.name, item.name))
            }

            if (!item.address.isNullOrBlank()) {
                //  客户地址
                list.add(
                    ComponentListItem(
                        "customer_address_247061b2ac5e45c4a",
                        item.address,
                        item.address
                    )
                )
                //  合作伙伴详细地址
                list.add(ComponentListItem("partner_address", item.address, item.address))
            }
            if (!item.creditCode.isNullOrBlank()) {
                //  信用代码
                list.add(
                    ComponentListItem(
                        "customer_credit_code_f5d48fsaf26",
                        item.creditCode,
                        item.creditCode
                    )
                )
                //合作（伙伴）信用代码
                list.add(ComponentListItem("partner_credit_code", item.creditCode, item.creditCode))
            }


            // These three rows are filled whenever the credit code is present, even when their own
            // values are blank or null, so existing text in them is overwritten.
            if (!item.creditCode.isNullOrBlank()) {
                //  企业简称
                list.add(
                    ComponentListItem(
                        "customer_enterprise_abbreviation_24c5e45c4a", item.companyShortName,
                        item.companyShortName
                    )
                )
            }

            if (!item.creditCode.isNullOrBlank()) {
                //  法人证件号
                list.add(
                    ComponentListItem(
                        "customer_legal_person_id_number_24c5e45c4a",
                        item.legalPersoncertNo, item.legalPersoncertNo
                    )
                )
            }

            if (!item.creditCode.isNullOrBlank()) {
                //  法人姓名
                list.add(
                    ComponentListItem(
                        "customer_corporate_name_24c5e45c4a",
                        item.operName, item.operName
                    )
                )
            }
            // One full refresh and one required-field check cover all the fields set above.
            upAdapterDataImageContent(list)
        }
    }

    /**
     * 图片选择结果
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        list: ArrayList<ScheduleUploadImageItem>? = null
    ) {
        // The host must forward its activity results here. Only the picture request code is
        // handled, and the pending uploads come from the caller's list, not from the Intent, which
        // is only checked for null.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (data == null) {
            return
        }

        when (requestCode) {
            mPictureRequestCode -> {
                // Pending uploads from any earlier selection are dropped first. An empty or null
                // list therefore leaves nothing pending but keeps the old counter.
                mUploadeLocalMedias.clear()

                if (list.isNullOrEmpty())
                    return

                // The counter starts at the number of items. Example: 2 items give 2, and upload
                // is blocked until two success or error callbacks arrive.
                upDataPictureNumber = list.size
                isAddPicture = upDataPictureNumber > 0
                for (item in list) {
                    mUploadeLocalMedias.add(item)
                }

            }
        }

    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // Keeps the last entry the map yields. The picker was opened with a limit of one, so that
        // is the single chosen person; an empty map changes nothing.
        var item: BookCollectItem? = null
        for ((_, value) in bookSelectedMap) {
            item = value
        }

        item?.apply {
            // mLastCode decides which principal group is filled. Each value goes through
            // transformationNullOrEmpty before it is stored.
            mLastCode.let {
                when (it) {
                    "business_principal_code" -> {
//                        负责人
                        val trueName = CRMDataUtils.transformationNullOrEmpty(userName)
                        // The business principal fills three rows: name with the person's id as
                        // beanId, then department, then phone.
                        upAdapterDataContent(
                            code = "business_principal_code",
                            content = trueName, beanId = id, contentStr = trueName
                        )

                        val departmentNameStr =
                            CRMDataUtils.transformationNullOrEmpty(departmentName)
                        upAdapterDataContent(
                            code = "business_principal_dept_code",
                            content = departmentNameStr, contentStr = departmentNameStr
                        )

//                        电话
                        val telephoneStr = CRMDataUtils.transformationNullOrEmpty(telephone)
                        upAdapterDataContent(
                            code = "business_principal_phone",
                            content = telephoneStr, contentStr = telephoneStr
                        )
                    }
                    "contract_principal_code" -> {
                        // The contract principal fills name with id, then department. No phone row
                        // is filled here.
                        val trueNameStr = CRMDataUtils.transformationNullOrEmpty(userName)
                        upAdapterDataContent(
                            code = "contract_principal_code",
                            content = trueNameStr,
                            beanId = id, contentStr = trueNameStr
                        )

                        val departmentNameStr =
                            CRMDataUtils.transformationNullOrEmpty(departmentName)
                        upAdapterDataContent(
                            code = "contract_principal_dept_code",
                            content = departmentNameStr, contentStr = departmentNameStr
                        )
                    }
                    "customer_principal_by_2e4f92e56f4cd1afdfs" -> {
                        // The customer principal fills name with id, then its department row.
                        val trueNameStr = CRMDataUtils.transformationNullOrEmpty(userName)
                        upAdapterDataContent(
                            code = "customer_principal_by_2e4f92e56f4cd1afdfs",
                            content = trueNameStr,
                            beanId = id, contentStr = trueNameStr
                        )

                        val departmentNameStr =
                            CRMDataUtils.transformationNullOrEmpty(departmentName)
                        upAdapterDataContent(
                            code = "customer_principal_by_department_2e4ffyhrtsdfffs",
                            content = departmentNameStr, contentStr = departmentNameStr
                        )
                    }
                }
            }


        }
    }

    /**
     *  关闭软键盘
     */
    fun hideKeyboard() {
        // Called before every picker or dialog opens, so the soft keyboard does not cover it.
        mRootContentView?.apply {
            KeyboardHelper.hideKeyboard(this)

        }

    }

    /**
     *  源业务机会 ID
     */
    fun setMainBusinessId(mainBusinessId: String) {
        // The value is read when the cooperation-projects screen opens, so it must be set before
        // that tap.
        this.mMainBusinessId = mainBusinessId
    }

    /**
     *  设置 客户 ID
     */
    fun setCustomerId(customerId: String?) {
        // A null argument is ignored, which keeps the earlier customerId.
        customerId?.let {
            this.customerId = customerId
        }
    }
}
