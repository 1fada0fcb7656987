/*
 * Routes taps on CRM home modules, and message links, to the screen each one belongs to, keyed by
 * the string menu codes declared below. When the host fragment is a Fragmentation SupportFragment,
 * the new screen is pushed onto that fragment's stack with start. Otherwise the fragment is handed
 * to CRMOutMainActivity.startSubMainActivity together with the host's activity. gotoHomeFuncDetail
 * maps message business-type codes to detail screens and reports whether it opened anything.
 * setFunctionLabelName stores the display names the server sends for modules through RemberHelp;
 * nothing here keeps state between calls.
 */
package com.telneria.xxf.mainTab.utils

import android.app.Activity

import androidx.fragment.app.Fragment

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.aOutSDK.CRMOutMainActivity
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SelectFollowUpObjectFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.fragment.InternationalWatersFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportDetailsFragment
import com.telneria.xxf.mainTab.mine.UserInfoFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.AddressBookFragment
import com.telneria.xxf.mainTab.mine.subCardcase.CardCaseFragment
import com.telneria.xxf.mainTab.mine.subCollect.MineCollectFragment
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.mainTab.notice.MsgControlFragment
import com.telneria.xxf.mainTab.superHome.HomeFunctionCustomFragment
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.utils.CRMClickDoubleCheck

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * 我的鼓捣每个模块的id，用于动态加载模块的排序，及模块的
 */
class CRMFunctionUtils {
    /**
     * The constants are the keys matched in every when below; a new module needs a branch in both
     * onBaseFuncItemClick overloads, and in setFunctionLabelName if it has a custom name, or a tap
     * on it ends in the "in development" toast. Product appears only in setFunctionLabelName, so
     * tapping it shows that toast.
     */
    companion object{
        /**
         * 头像地址
         */
        const val UserInfoMenuNo = "userInfoMenuNo"
        /**
         * 客户
         */
        const val CustomerMenuNo = "customer/index"
        /**
         * 线索
         */
        const val LeadMenuNo = "clues/index"
        /**
         * 联系人
         */
        const val ContactMenuNo = "contact/index"
        /**
         * 商机
         */
        const val Business = "business"
        /**
         * 合同
         */
        const val Contract = "contract"
        /**
         * 报表
         */
        const val Report = "report"
        /**
         * 商洽
         */
        const val Sxfollow = "sxfollow"
        /**
         * 更多定制
         */
        const val MoreCustomMenuNo = "morecustom"
        /**
         * 消息
         */
        const val MsgControlMenuNo = "msgControlMenuNo"
        /**
         * 商品
         */
        const val Product = "product"
        /**
         * 日程
         */
        const val Schedule = "schedule"
        /**
         * 客户开拓池
         */
        const val CustomerPool = "customer/pool"
        /**
         * 线索宝
         */
        const val LeadPool = "clues/pool"
        /**
         * 伙伴
         */
        const val PartnerMenuNo = "partner"
        /**
         * 收藏
         */
        const val Collect = "collect"
        /**
         * 名片包
         */
        const val Bizcard = "contact/bizcard"
        /**
         * 公司通讯录
         */
        const val AddressBook = "addressBook"

        /**
         * 普通的直接起fragment
         */
        fun onCustomFuncItemClick(baseFragment: Fragment, targetFragment: CRMBaseFragment?) {
            // Any exception is caught and dropped, including the one activity!! throws when the
            // fragment has no activity, so a failed launch does nothing and shows nothing.
            try {
                if (baseFragment is SupportFragment){
                    baseFragment.start(targetFragment)
                } else {
                    // This branch is for a host that is not a SupportFragment, which has no stack
                    // of its own; the target is hosted by CRMOutMainActivity instead.
                    CRMOutMainActivity.startSubMainActivity(baseFragment.activity!!,targetFragment)
                }
            }catch (e:Exception){
            }
        }

        /**
         * 统一入口
         *
         * @param menuNo 模块编号，对应的fragment除了主要的，多数都是列表。
         */
        fun onCustomFuncItemClick(baseFragment: Fragment, menuNo: String) {
            // Picks the navigation style by host type, the same way as the overload above; the
            // same catch-all swallows exceptions from !! or from either dispatcher.
            try {
                if (baseFragment is SupportFragment){
                    onBaseFuncItemClick(baseFragment,menuNo)
                }else{
                    onBaseFuncItemClick(baseFragment.activity!!,menuNo)
                }
            } catch (e: Exception) {
            }

        }

        /**
         * The SupportFragment half of the dispatch, used only when the host can push fragments
         * itself.
         */
        private fun onBaseFuncItemClick(baseFragment: SupportFragment, funcMenuNo: String) {
            // When onDoubleCheck returns true, the tap is dropped before any screen starts; the
            // Activity overload below makes no such check.
            if (CRMClickDoubleCheck.onDoubleCheck()) return
            // Each branch builds a fresh fragment through newInstance, so repeated taps never
            // reuse an instance; Product and any unknown code reach the toast.
            when (funcMenuNo) {
                MsgControlMenuNo -> baseFragment.start(MsgControlFragment.newInstance())
                CustomerMenuNo -> baseFragment.start(CustomerFragment.newInstance())
                LeadMenuNo -> baseFragment.start(ClueFragment.newInstance())
                ContactMenuNo -> baseFragment.start(ContactsFragment.newInstance())
                Business -> baseFragment.start(BusinessOpportunityFragment.newInstance())
                Contract -> baseFragment.start(ContractFragment.newInstance())
                // Report opens an H5 page through the CRMH5Help singleton and ignores the host
                // fragment, so it behaves the same on both paths.
                Report -> CRMH5Help.getInstance().jumpReportH5()
                Schedule -> baseFragment.start(MineScheduleFragment.newInstance())
                MoreCustomMenuNo -> baseFragment.start(HomeFunctionCustomFragment.newInstance())
                Sxfollow -> baseFragment.start(SelectFollowUpObjectFragment.newInstance())
                UserInfoMenuNo ->           //个人头像
                    baseFragment.start(UserInfoFragment.newInstance())
                Collect -> baseFragment.start(MineCollectFragment.newInstance())
                PartnerMenuNo -> baseFragment.start(PartnerFragment.newInstance())
                CustomerPool -> baseFragment.start(InternationalWatersFragment.newInstance())
                LeadPool -> baseFragment.start(CluePoolFragment.newInstance())
                Bizcard -> baseFragment.start(CardCaseFragment.newInstance())
                AddressBook -> baseFragment.start(AddressBookFragment.newInstance())
                else -> ToastUtil.show("功能正在开发中，敬请期待")
            }
        }

        /**
         * 基础模块加载
         *
         * @param menuNo 模块编号，对应的fragment除了主要的，多数都是列表。
         */
        fun onBaseFuncItemClick(activity: Activity, menuNo: String) {
            // Public Activity-based twin of the private dispatcher; each code maps to the same
            // fragment here, only hosted by CRMOutMainActivity, so both tables have to change
            // together.
            when (menuNo) {
                MsgControlMenuNo -> CRMOutMainActivity.startSubMainActivity(activity, MsgControlFragment.newInstance())
                CustomerMenuNo -> CRMOutMainActivity.startSubMainActivity(activity, CustomerFragment.newInstance())
                LeadMenuNo -> CRMOutMainActivity.startSubMainActivity(activity, ClueFragment.newInstance())
                ContactMenuNo -> CRMOutMainActivity.startSubMainActivity(activity, ContactsFragment.newInstance())
                Business -> CRMOutMainActivity.startSubMainActivity(activity, BusinessOpportunityFragment.newInstance())
                Contract -> CRMOutMainActivity.startSubMainActivity(activity, ContractFragment.newInstance())
                Report -> CRMH5Help.getInstance().jumpReportH5()
                Schedule -> CRMOutMainActivity.startSubMainActivity(activity, MineScheduleFragment.newInstance())
                MoreCustomMenuNo ->                     //功能定制
                    CRMOutMainActivity.startSubMainActivity(activity, HomeFunctionCustomFragment.newInstance())
                Sxfollow ->                     // 商洽
                    CRMOutMainActivity.startSubMainActivity(activity, SelectFollowUpObjectFragment.newInstance())
                UserInfoMenuNo ->                     //个人头像
                    CRMOutMainActivity.startSubMainActivity(activity, UserInfoFragment.newInstance())
                Collect -> CRMOutMainActivity.startSubMainActivity(activity, MineCollectFragment.newInstance())
                PartnerMenuNo -> CRMOutMainActivity.startSubMainActivity(activity, PartnerFragment.newInstance())
                CustomerPool -> CRMOutMainActivity.startSubMainActivity(activity, InternationalWatersFragment.newInstance())
                LeadPool -> CRMOutMainActivity.startSubMainActivity(activity, CluePoolFragment.newInstance())
                Bizcard -> CRMOutMainActivity.startSubMainActivity(activity, CardCaseFragment.newInstance())
                AddressBook -> CRMOutMainActivity.startSubMainActivity(activity, AddressBookFragment.newInstance())
                else -> ToastUtil.show("功能正在开发中，敬请期待")
            }
        }


        /**
         * 消息详情跳转
         */
        fun gotoHomeFuncDetail(mainFragment: SupportFragment, bussinessType: String?, directId: String?, isConsumer: Boolean = false, msgCode: String = "0"): Boolean {
            // The result is true only when a when branch runs to the end, meaning a screen was
            // started; a null or unknown type, crm2006, crm2011 with isConsumer set, or any
            // exception gives false.
            try {
                // A null type cannot match a branch, so it is handled up front: the toast shows
                // unless isConsumer is true, and false is returned.
                if(bussinessType == null){
                    if (!isConsumer) ToastUtil.show("功能正在开发中，敬请期待")
                    return false
                }
                // Most types that need a record id open NullJurisdictionFragment when directId is
                // null or empty, and still return true. For example, ("crm2005", "") opens
                // NullJurisdictionFragment rather than a contact detail.
                when (bussinessType) {
                    "crm2000" -> {//线索
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            // isNullOrEmpty carries a Kotlin contract, so directId is smart-cast
                            // to non-null String in this else branch and can be assigned to the
                            // bean's id.
                            mainFragment.start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean().apply { this.id = directId }))
                        }
                    }
                    "crm2001","crm2004" -> {//客户
                        // crm2001 and crm2004 share this branch, so both open the same customer
                        // detail screen.
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            mainFragment.start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean().apply { this.id = directId }))
                        }
                    }
                    "crm2002" -> {//伙伴
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            mainFragment.start(PartnerDetailsFragment.newInstance(PartnerDetailsInstanceBean().apply { this.id = directId }))
                        }
                    }
                    "crm2003" -> {//报表
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            // The id is passed as the second argument; the other two arguments are
                            // fixed.
                            mainFragment.start(ReportDetailsFragment.newInstance(0,directId,""))
                        }
                    }
                    "crm2005" -> {//联系人
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            mainFragment.start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean().apply { this.id = directId }))
                        }
                    }
                    "crm2006" -> {//合同 不进入
                        // This type returns false with no toast, whatever isConsumer is.
                        return false
                    }
                    "crm2010" -> {//日程
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(NullJurisdictionFragment.newInstance())
                        }else{
                            // Uses the named parameter scheduleID, so the id binds to that
                            // argument whatever its position.
                            mainFragment.start(ScheduleDetailsFragment.newInstance(scheduleID = directId))
                        }
                    }
                    "crm2011" -> {//消息跳转
                        // Unlike the other types, this one depends on isConsumer. With false,
                        // MsgControlFragment opens with msgCode, which is "0" when the caller
                        // omits it. With true, false is returned with no toast.
                        if (!isConsumer) {
                            mainFragment.start(MsgControlFragment.newInstance(msgCode))
                        } else {
                            return false
                        }
                    }
                    "crm2012" -> {//打卡记录
                        // directId is ignored here; the punch-in record list always opens.
                        mainFragment.start(PunchInRecordFragment.newInstance())
                    }
                    "crm2013" -> {//商机
                        // With no id this type falls back to the opportunity list, not
                        // NullJurisdictionFragment, so the call still returns true.
                        if(directId.isNullOrEmpty()){
                            mainFragment.start(BusinessOpportunityFragment.newInstance())
                        }else{
                            mainFragment.start(BusinessOpportunityDetailsFragment.newInstance(
                                BusinessOpportunityDetailsInstanceBean().apply { this.id = directId }))
                        }
                    }
                    else -> {
                        // Unknown types behave like a null type: a toast unless isConsumer is
                        // true, then false.
                        if (!isConsumer) ToastUtil.show("功能正在开发中，敬请期待")
                        return false
                    }
                }
                // Only reached after a branch started a fragment; the early returns above skip it.
                return true
            } catch (throwable: Exception) {
                // A failure inside a newInstance call or a start call is printed and turned into
                // false, so callers only see whether navigation happened.
                throwable.printStackTrace()
                return false
            }
        }


        /**
         * 存储模块别名
         */
        fun setFunctionLabelName(listShotCuts:List<FunctionItem>?){
            // A null list does nothing. The inner it shadows the list, so within the when it is
            // one FunctionItem.
            listShotCuts?.let {
                it.forEach {
                    // The when has no else, so items whose menuNo is not one of the ten matched
                    // codes are skipped without a save. If two items share a code, both saves run
                    // in list order, and the later one runs last.
                    when(it.menuNo){
                        CustomerMenuNo -> RemberHelp.saveModuleNameCustomer(it.name)
                        LeadMenuNo -> RemberHelp.saveModuleNameClue(it.name)
                        ContactMenuNo -> RemberHelp.saveModuleNameContacts(it.name)
                        Business -> RemberHelp.saveModuleNameBusinessOpportunity(it.name)
                        Contract -> RemberHelp.saveModuleNameContract(it.name)
                        PartnerMenuNo -> RemberHelp.saveModuleNamePartner(it.name)
                        Product -> RemberHelp.saveModuleNameProduct(it.name)
                        CustomerPool -> RemberHelp.saveModuleNameInternationalWaters(it.name)
                        LeadPool -> RemberHelp.saveModuleNameCluePool(it.name)
                        Bizcard -> RemberHelp.saveModuleNameNameCard(it.name)
                    }
                }
            }
        }
    }
}
