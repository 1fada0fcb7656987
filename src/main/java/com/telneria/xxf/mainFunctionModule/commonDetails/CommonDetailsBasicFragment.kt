/*
 * Shows a CRM record's basic detail fields as a list and decides what a tap or long press on a
 * field does. upData stores the host fragment, fills each item's contentStr from its code and
 * content, and hands the list to the adapter that initAdapter returns. Row clicks come back
 * through OnCommonDetailsBasicListener, where onCommonDetailsBasicClick branches on type, and for
 * linked records on idType. Depending on the branch, it shows images, shows a choice dialog, shows
 * a toast, or pushes a details page onto mCRMBaseFragment. Every page push goes through that host
 * with a safe call, so upData must run first or taps that should navigate do nothing.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsBasicAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBasicItem
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnCommonDetailsBasicListener
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.enclosure.fragment.EnclosureFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.fragment.WithdrawalRuleFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.mine.subAddressBook.AddressBookInfoAFragment
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import me.yokeyword.fragmentation.ISupportFragment

class CommonDetailsBasicFragment : CommonDetailsListFragment(), OnCommonDetailsBasicListener {

    /**
     * The adapter is built with this fragment, which implements OnCommonDetailsBasicListener, so
     * the click callbacks below are reached from its rows.
     */
    private val mDetailsBasicAdapter: CommonDetailsBasicAdapter = CommonDetailsBasicAdapter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list starts empty; rows appear only once upData supplies items.
        mDetailsBasicAdapter.setNewData(null)
    }

    fun upData(
        mCRMBaseFragment: CRMBaseFragment?,
        mBean: ArrayList<CommonDetailsBasicItem>?
    ) {
        // The host is kept for later navigation in onCommonDetailsBasicClick; while it is null,
        // those start calls are skipped.
        this.mCRMBaseFragment = mCRMBaseFragment
        // contentStr is filled before setNewData so rows are bound with the translated text; a
        // null list skips translation and is passed to the adapter as null.
        mBean?.forEach {
            it.contentStr = CRMDataUtils.translateSubjectToContentStr(it.code,it.content)
        }
        mDetailsBasicAdapter.setNewData(mBean)
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<CommonDetailsBasicItem, MultiBaseViewHolder> {
        return mDetailsBasicAdapter
    }

    companion object {
        fun newInstance(): CommonDetailsBasicFragment {
            val args = Bundle()
            val fragment = CommonDetailsBasicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {

    }

    /**
     * Refresh and load-more do nothing because the list arrives only through upData.
     */
    override fun refreshData(data: Any?) {

    }

    override fun loadMoreData(data: Any?) {

    }

    /**
     * No empty view and no paging, so a short or empty list is shown as it is.
     */
    override fun isEmptyView(): Boolean {
        return false
    }

    override fun getEnableLoadMore(): Boolean {
        return false
    }

    override fun onClick(v: View?, id: Int) {

    }

    override fun onCommonDetailsBasicClick(
        type: Int?,
        name: String?,
        content: String?,
        code: String?,
        id: String?,
        idType: Int?,
        personInChargeId: String?
    ) {
        // For type 10, 17, 18 or 19, non-blank content goes to showImages; for type 11 it opens
        // EnclosureFragment; blank content for these types only shows a toast.
        when (type) {
            10,
            17,
            18,
            19,
                -> if (content.isNullOrBlank()) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_content_to_view))
            } else {
                showImages(content)
            }
            11           -> if (content.isNullOrBlank()) {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_no_content_to_view))
            } else {
                mCRMBaseFragment?.start(EnclosureFragment.newInstance(content) as ISupportFragment?)
            }

            // For types 3 and 20, blank content is silently ignored rather than toasted, unlike
            // types 10 and 11.
            3, 20 -> if (!content.isNullOrBlank()) {
                showBottomMultipleChoiceTextListDialog(name, code, content)
            }
            // id is passed to WithdrawalRuleFragment without a blank check, so a null id still
            // opens the page.
            23                  -> mCRMBaseFragment?.start(
                WithdrawalRuleFragment.newInstance(
                    id,
                ) as ISupportFragment?
            )
            else               ->
                if (!personInChargeId.isNullOrBlank()) {
                    // A non-blank personInChargeId wins over id, so the address-book page opens
                    // and idType is never read.
                    mCRMBaseFragment?.start(AddressBookInfoAFragment.newInstance(personInChargeId) as ISupportFragment?)
                } else {
                    if (id.isNullOrBlank()) {
                        ToastUtil.show(UIUtils.getString(R.string.crm_name_no_content_to_view))
                    } else {
                        // idType selects which details page the linked record opens in
                        when (idType) {
                            // For example, idType 2 with a non-blank id opens
                            // CustomerDetailsFragment for that id, while idType 5 matches no
                            // branch and nothing happens, with no toast.
                            1, 7, 10 -> {
                                //线索
                                mCRMBaseFragment?.start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id)) as ISupportFragment?)
                            }
                            2                                                              -> {
                                //客户
                                mCRMBaseFragment?.start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id)) as ISupportFragment?)
                            }
                            3                                                              -> {
                                //联系人
                                mCRMBaseFragment?.start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = id)) as ISupportFragment?)
                            }
                            4                                                               -> {
                                //合作伙伴
                                mCRMBaseFragment?.start(PartnerDetailsFragment.newInstance(PartnerDetailsInstanceBean(id = id)) as ISupportFragment?)
                            }
                            11                                                         -> {
                                //商机
                                mCRMBaseFragment?.start(BusinessOpportunityDetailsFragment.newInstance(
                                    BusinessOpportunityDetailsInstanceBean(
                                        id = id
                                    )
                                ) as ISupportFragment?)
                            }
                            12                                                             -> {
                                //合同/订单
                                mCRMBaseFragment?.start(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = id)) as ISupportFragment?)
                            }
                            // idType 13 takes no action, the same outcome as any idType not
                            // listed.
                            13                                                              -> {
                            }
                        }
                    }
                }
        }
    }

    override fun onCommonDetailsBasicLongClick(name: String?, content: String?) {
        // Blank content does not open the copy action, and a null name is replaced with an empty
        // string before showCopeContent.
        if (!content.isNullOrBlank()) {
            showCopeContent(name?:"", content)
        }
    }

}
