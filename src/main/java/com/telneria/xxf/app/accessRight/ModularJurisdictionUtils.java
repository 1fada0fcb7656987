/*
 * Turns a user's permission entries into the flag objects that list toolbars, detail pages,
 * follow-up records, reports and edit screens read to decide what to show. Each public builder
 * first flattens the entries into a list of menu-number strings with checkJurisdictionInCode. It
 * then sets booleans from exact string matches and fills them into a new data object. Two builders
 * take a module number and switch on it to pick the codes, and they also assemble ordered label
 * lists for overflow and bottom menus. A null or empty permission list skips all of this and
 * yields a freshly constructed, unfilled object.
 */
package com.telneria.xxf.app.accessRight;

import android.os.Build;
import android.text.TextUtils;

import com.telneria.xxf.app.AppConfig;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonListToolBarRightViewJurisdictionData;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.ReportJurisdictionData;
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stateless holder of static helpers: it has no fields, so every call depends only on its
 * arguments and may be made in any order from any screen.
 */
public class ModularJurisdictionUtils {

    /**
     * Projects each permission entry to its menu number so later checks can use List.contains with
     * exact, case-sensitive string equality. Callers in this class only reach it after checking
     * that the list is non-null and non-empty.
     */
    public static List<String> checkJurisdictionInCode(ArrayList<?> anyList) {
        // The cast is unchecked, so it never fails here; an element of another type would only
        // raise ClassCastException when the code below reads it as JurisdictionBaseData.
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        // Streams exist only from API 24 (N), so older devices take the manual loop below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On the stream path every entry's menu number is kept as returned, in list order,
            // with no filtering of null entries or empty strings.
            return menuList.stream().map(JurisdictionBaseData::getMenuNo).collect(Collectors.toList());
        } else {
            // The fallback builds a mutable ArrayList, which is the same kind of list
            // Collectors.toList produces.
            List<String> list = new ArrayList<>();
            for (JurisdictionBaseData data : menuList) {
                // This loop drops null entries and entries whose menu number is null or empty
                // (TextUtils.isEmpty covers both), so this path can return fewer items than the
                // input holds.
                if (data != null && !TextUtils.isEmpty(data.getMenuNo())) {
                    list.add(data.getMenuNo());
                }
            }
            // Order is preserved and duplicates are kept; neither matters to callers, which only
            // ask contains.
            return list;
        }
    }

    /**
     * 列表页顶部工具栏根据集合判断权限
     *
     * @param module 模块
     */
    public static CommonListToolBarRightViewJurisdictionData getCommonListToolBarRightViewJurisdictionData(int module, ArrayList<?> anyList) {
        // Same unchecked cast as in checkJurisdictionInCode; the null and size guard below must
        // come before the flattening call, which would throw on a null list.
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        // A null or empty list skips every check and falls to the bare object returned at the end.
        if (menuList != null && menuList.size() > 0) {
            // Every later contains call is a linear scan of this list, so a module case costs a
            // handful of passes over it.
            List<String> menuNoList = checkJurisdictionInCode(menuList);
            // All five flags start false, so a module value with no matching case returns
            // everything false and an empty more list.
            boolean isViewListJurisdiction = false;//是否有查看列表权限
            boolean isSearchJurisdiction = false;//是否有查看查询权限
            boolean isAddJurisdiction = false;//是否有查看新增权限
            boolean isMoreJurisdiction = false;//是否有更多权限
            boolean isDetailsJurisdiction = false;//是否有查看详情权限
            // Labels are appended in the order the checks run below, and that order is the order
            // the caller receives them in.
            ArrayList<String> moreList = new ArrayList<>();
            // Only modules 1 to 7 and 10 to 13 are handled; any other number, such as 8 or 9,
            // leaves every flag false, including search.
            switch (module) {
                // Clue list: four codes can open the more menu, and the add permission doubles as
                // the right to scan a business card.
                case 1://线索
                    isViewListJurisdiction = menuNoList.contains("clues/index");
                    isAddJurisdiction = menuNoList.contains("clues:add");
                    boolean isRepeat = menuNoList.contains("clues:duplicate");
                    boolean transformCluesPool = menuNoList.contains("clues/pool");
                    boolean isCheckRepeat = menuNoList.contains("clues:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("clues/details/index");
                    // More is on if any one of the four codes is present; for example a user with
                    // only "clues:duplicate" gets more = true.
                    if (isAddJurisdiction || isRepeat || transformCluesPool || isCheckRepeat) {
                        isMoreJurisdiction = true;
                    }
                    // Search needs no permission code here; every handled module sets it to true
                    // unconditionally.
                    isSearchJurisdiction = true;
                    // Worked example: codes "clues:add" and "clues/pool" give more = true and
                    // moreList = ["扫描名片", name of module 7], because checks run add, duplicate,
                    // cross-subject check, then pool.
                    if (isMoreJurisdiction) {
                        if (isAddJurisdiction) {
                            moreList.add("扫描名片");
                        }
                        if (isRepeat) {
                            moreList.add("查重工具");
                        }
                        if (isCheckRepeat) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                        if (transformCluesPool) {
                            // The label comes from CRMDataUtils.getModuleName with 7, the number
                            // this class's own switches use for the clue pool, so the entry text
                            // follows that helper.
                            moreList.add(CRMDataUtils.getModuleName(7));
                        }
                    }
                    break;
                // Customer list mirrors the clue case, with customer codes, and the pool entry
                // takes its label from getModuleName with 6.
                case 2://客户
                    isViewListJurisdiction = menuNoList.contains("customer/index");
                    isAddJurisdiction = menuNoList.contains("customer:add");
                    boolean isCustomerRepeat = menuNoList.contains("customer:duplicate");
                    boolean isCcheckCustomerRepeat = menuNoList.contains("customer:dumplication:subjectcheck");
                    boolean customerPool = menuNoList.contains("customer/pool");
                    isDetailsJurisdiction = menuNoList.contains("customer/details/index");
                    // Any of add, duplicate, pool or cross-subject check turns the more menu on.
                    if (isAddJurisdiction || isCustomerRepeat || customerPool || isCcheckCustomerRepeat) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isAddJurisdiction) {
                            moreList.add("扫描名片");
                        }
                        if (isCustomerRepeat) {
                            moreList.add("查重工具");
                        }
                        if (isCcheckCustomerRepeat) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                        if (customerPool) {
                            // The pool label is last, after the duplicate-check entries; a user
                            // holding only "customer/pool" gets moreList = [name of module 6].
                            moreList.add(CRMDataUtils.getModuleName(6));
                        }
                    }
                    break;
                // Contacts have no pool entry, so only three codes can open the more menu.
                case 3://联系人
                    isViewListJurisdiction = menuNoList.contains("contact/index");
                    isAddJurisdiction = menuNoList.contains("contact:add");
                    boolean isCustomerRepeat1 = menuNoList.contains("contact:duplicate");
                    boolean isCcheckCustomerRepeat1 = menuNoList.contains("contact:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("contact/details/index");
                    // For example "contact:add" alone yields more = true and moreList = ["扫描名片"].
                    if (isAddJurisdiction || isCustomerRepeat1 || isCcheckCustomerRepeat1) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isAddJurisdiction) {
                            moreList.add("扫描名片");
                        }
                        if (isCustomerRepeat1) {
                            moreList.add("查重工具");
                        }
                        if (isCcheckCustomerRepeat1) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Partner list: the add flag is read, but unlike clues, customers and contacts it
                // neither opens the more menu nor adds a scan entry.
                case 4://合伙人
                    isViewListJurisdiction = menuNoList.contains("partner");
                    isAddJurisdiction = menuNoList.contains("partner:add");
                    boolean isCustomerRepeat2 = menuNoList.contains("partner:duplicate");
                    boolean isCcheckCustomerRepeat2 = menuNoList.contains("partner:dumplication:subjectcheck");
                    // Only the two duplicate-check codes count toward more here.
                    if (isCustomerRepeat2 || isCcheckCustomerRepeat2) {
                        isMoreJurisdiction = true;
                    }
                    isDetailsJurisdiction = menuNoList.contains("partner/details/index");
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isCustomerRepeat2) {
                            moreList.add("查重工具");
                        }
                        if (isCcheckCustomerRepeat2) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Business-card folder: the list, add and detail rights come from contact and card
                // codes, and there is no more menu at all.
                case 5://名片夹
                    isViewListJurisdiction = menuNoList.contains("contact/bizcard");
                    isAddJurisdiction = menuNoList.contains("bizcard:add");
                    // Detail access here is checked against the contact detail code, the same one
                    // used in the contact case.
                    isDetailsJurisdiction = menuNoList.contains("contact/details/index");
                    isSearchJurisdiction = true;
                    break;
                // Customer pool reuses the customer add, duplicate and detail codes but has its
                // own list code "customer/pool".
                case 6://客户公海
                    isViewListJurisdiction = menuNoList.contains("customer/pool");
                    isAddJurisdiction = menuNoList.contains("customer:add");
                    boolean isCustomerRepeat3 = menuNoList.contains("customer:duplicate");
                    boolean isCcheckCustomerRepeat3 = menuNoList.contains("customer:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("customer/details/index");
                    // The add right is set but does not count toward more, so a user with only
                    // "customer:add" gets add = true and more = false.
                    if (isCustomerRepeat3 || isCcheckCustomerRepeat3) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isCustomerRepeat3) {
                            moreList.add("查重工具");
                        }
                        if (isCcheckCustomerRepeat3) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Clue pool: add is never set, so it stays false, and only duplicate checks can
                // open the more menu.
                case 7://线索池
                    isViewListJurisdiction = menuNoList.contains("clues/pool");
                    boolean isRepeat2 = menuNoList.contains("clues:duplicate");
                    boolean isCheckRepeat2 = menuNoList.contains("clues:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("clues/details/index");
                    if (isRepeat2 || isCheckRepeat2) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isRepeat2) {
                            moreList.add("查重工具");
                        }
                        if (isCheckRepeat2) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Case 10 sets only list, detail and search rights from the clue codes; add and
                // more stay false.
                case 10://线索列表
                    isViewListJurisdiction = menuNoList.contains("clues/index");
                    isDetailsJurisdiction = menuNoList.contains("clues/details/index");
                    isSearchJurisdiction = true;
                    break;
                // Business opportunities use "business:duplication" rather than the ":duplicate"
                // suffix the earlier modules use, so the exact string must match the server code.
                case 11://商机
                    isViewListJurisdiction = menuNoList.contains("business");
                    isAddJurisdiction = menuNoList.contains("business:add");
                    boolean isRepeatBusiness = menuNoList.contains("business:duplication");
                    boolean isCheckBusinessRepeat = menuNoList.contains("business:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("business/details/index");
                    // As with the remaining modules, add is reported separately and does not open
                    // the more menu.
                    if (isRepeatBusiness || isCheckBusinessRepeat) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isRepeatBusiness) {
                            moreList.add("查重工具");
                        }
                        if (isCheckBusinessRepeat) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Contract follows the same pattern as the business case with contract codes.
                case 12://合同
                    isViewListJurisdiction = menuNoList.contains("contract");
                    isAddJurisdiction = menuNoList.contains("contract:add");
                    boolean isRepeatContract = menuNoList.contains("contract:duplication");
                    boolean isCheckContractRepeat = menuNoList.contains("contract:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("contract/details/index");
                    if (isRepeatContract || isCheckContractRepeat) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isRepeatContract) {
                            moreList.add("查重工具");
                        }
                        if (isCheckContractRepeat) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
                // Product follows the same pattern again; for example codes "product" and
                // "product:dumplication:subjectcheck" give list = true, more = true and moreList =
                // ["跨主体跨业务模块查重"].
                case 13://产品
                    isViewListJurisdiction = menuNoList.contains("product");
                    isAddJurisdiction = menuNoList.contains("product:add");
                    boolean isRepeatProduct = menuNoList.contains("product:duplication");
                    boolean isCheckProductRepeat = menuNoList.contains("product:dumplication:subjectcheck");
                    isDetailsJurisdiction = menuNoList.contains("product/details/index");
                    if (isRepeatProduct || isCheckProductRepeat) {
                        isMoreJurisdiction = true;
                    }
                    isSearchJurisdiction = true;
                    if (isMoreJurisdiction) {
                        if (isRepeatProduct) {
                            moreList.add("查重工具");
                        }
                        if (isCheckProductRepeat) {
                            moreList.add("跨主体跨业务模块查重");
                        }
                    }
                    break;
            }
            // The result is filled only after the switch so that every branch, including an
            // unmatched module, goes through the same setters.
            CommonListToolBarRightViewJurisdictionData commonListToolBarRightViewJurisdictionData = new CommonListToolBarRightViewJurisdictionData();
            commonListToolBarRightViewJurisdictionData.setViewListJurisdiction(isViewListJurisdiction);
            commonListToolBarRightViewJurisdictionData.setSearchJurisdiction(isSearchJurisdiction);
            commonListToolBarRightViewJurisdictionData.setAddJurisdiction(isAddJurisdiction);
            commonListToolBarRightViewJurisdictionData.setMoreJurisdiction(isMoreJurisdiction);
            commonListToolBarRightViewJurisdictionData.setDetailsJurisdiction(isDetailsJurisdiction);
            // The list passed on is the one built above, so its label order is the order of the
            // checks in the chosen case.
            commonListToolBarRightViewJurisdictionData.setmMoreList(moreList);
            return commonListToolBarRightViewJurisdictionData;
        }
        // Null or empty input returns an object on which no setter has run, so its flags are
        // whatever that class starts with rather than the explicit values set above.
        return new CommonListToolBarRightViewJurisdictionData();
    }

    /**
     * 详情根据集合判断权限
     *
     * @param module 模块
     */
    public static CommonDetailsViewJurisdictionData getCommonDetailsViewJurisdictionData(int module, ArrayList<?> anyList) {
        // Same cast and guard as the toolbar builder; nothing below runs for a null or empty list.
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        if (menuList != null && menuList.size() > 0) {
            // Menu numbers are flattened once and reused by every contains call in this method.
            List<String> menuNoList = checkJurisdictionInCode(menuList);
            boolean isDetailsJurisdiction = false;//是否有查看详情权限
            boolean isEditJurisdiction = false;//是否有编辑权限
            // The four follow-up rights are read before the switch and do not depend on the
            // module, so any module, even one without a case, gets them.
            boolean isFollowUpRecords = menuNoList.contains("follow");//是否有跟进记录权限
            boolean isNewFollowUpRecordsJurisdiction = menuNoList.contains("follow:add");//是否有新建跟进记录权限
            boolean isDeleteFollowUpRecordsJurisdiction = menuNoList.contains("follow:del");//是否有删除跟进记录权限
            boolean isCollectionOfFollowUpRecordsJurisdiction = menuNoList.contains("follow:favorite");//是否有收藏跟进记录权限
            boolean isChangeThePersonInChargeJurisdiction = false;//是否有更换负责人权限
            boolean isCallPhoneJurisdiction = false;//是否有打电话权限
            boolean isConversionJurisdiction = false;//是否有转化权限
            boolean isTransferToCluePoolJurisdiction = false;//是否有转入线索池权限
            boolean isBecomeInvalidJurisdiction = false;//是否有作废权限
            boolean isMovingIntoTheHighSeasJurisdiction = false;//是否有移入公海权限
            boolean isScheduleJurisdiction = false;//是否有日程权限
            boolean isViewClueConversionRecordJurisdiction = false;//是否有查看线索转化记录权限
            boolean isDistributionJurisdiction = false;//是否有分配权限
            boolean isClaimJurisdiction = false;//是否有认领权限
            boolean isReplacementStatusJurisdiction = false;//是否有更换状态权限
            boolean isRelatedTeams = false;//是否有关联团队权限
            boolean isAddRelatedTeamsJurisdiction = false;//是否有新建关联团队权限
            boolean isEditRelatedTeamsJurisdiction = false;//是否有编辑关联团队权限
            boolean isAssociatedContacts = false;//是否有关联联系人权限
            boolean isAddAssociatedContactsJurisdiction = false;//是否有新建关联联系人的权限
            boolean isEditAssociatedContactsJurisdiction = false;//是否有编辑关联联系人的权限
            boolean isAssociatedBusiness = false;//是否有关联商机权限
            boolean isAddAssociatedBusinessJurisdiction = false;//是否有新建关联商机的权限
            boolean isEditAssociatedBusinessJurisdiction = false;//是否有编辑关联商机的权限
            boolean isAssociatedPartners = false;//是否有关联合伙人权限
            boolean isAddAssociatedPartnersJurisdiction = false;//是否有新建关联合伙人的权限
            boolean isEditAssociatedPartnersJurisdiction = false;//是否有编辑关联合伙人的权限
            boolean isAssociatedCustomers = false;//是否有关联客户权限
            boolean isAddAssociatedCustomersJurisdiction = false;//是否有新建关联客户的权限
            boolean isEditAssociatedCustomersJurisdiction = false;//是否有编辑关联客户的权限
            boolean isBillingEntity = false;//是否有开票主体权限
            boolean isAddBillingEntityJurisdiction = false;//是否有新建开票主体权限
            boolean isEditBillingEntityJurisdiction = false;//是否有编辑开票主体权限
            boolean isOperationJournal = false;//是否有查看操作日志权限
            boolean isApprovalInformation = false;//是否有审批信息
            boolean isMoreJurisdiction = false;//是否有更多权限
            // maxList becomes the more menu and minList the bottom action bar; each case fills
            // them in its own order, and they may contain the same label.
            ArrayList<String> maxList = new ArrayList<String>();
            ArrayList<String> minList = new ArrayList<String>();
            // The follow-up more menu exists when either delete or favorite is allowed; with only
            // "follow:del" it is true.
            boolean isMoreOfFollowUpRecordsJurisdiction = isDeleteFollowUpRecordsJurisdiction || isCollectionOfFollowUpRecordsJurisdiction;//是否有更多跟进记录权限
            // Copying a follow-up to a business opportunity is also module-independent and read
            // once here.
            boolean isBusinessCopyJurisdiction = menuNoList.contains("business:copy");//是否有跟进记录中商机复制权限
            boolean isSalesStageJurisdiction = false;//是否有销售阶段权限
            boolean isAssociatedStatement = false;//是否有关联对账单权限
            boolean isAddAssociatedStatementJurisdiction = false;//是否有关联对账单新建权限
            boolean isEditAssociatedStatementJurisdiction = false;//是否有关联对账单编辑权限
            boolean isAssociatedBusinessInformation = false;//是否有关联商务信息权限
            boolean isAddAssociatedBusinessInformationJurisdiction = false;//是否有关联商务信息新建权限
            boolean isEditAssociatedBusinessInformationJurisdiction = false;//是否有关联商务信息编辑权限
            boolean isAssociatedCommissionDistributionRecord = false;//是否有关联佣金分配记录权限
            boolean isAddAssociatedCommissionDistributionRecordJurisdiction = false;//是否有关联佣金分配记录新建权限
            boolean isEditAssociatedCommissionDistributionRecordJurisdiction = false;//是否有关联佣金分配记录编辑权限
            boolean isAssociatedContract = false;//是否有关联合同权限
            boolean isAddAssociatedContractJurisdiction = false;//是否有关联合同新建权限
            boolean isEditAssociatedContractJurisdiction = false;//是否有关联合同编辑权限
            boolean isAssociatedProduct = false;//是否有关联产品权限
            boolean isAddAssociatedProductJurisdiction = false;//是否有关联产品新建权限
            boolean isEditAssociatedProductJurisdiction = false;//是否有关联产品编辑权限
            // A module with no case keeps every module-specific flag false and both label lists
            // empty, while the follow-up and copy flags above still apply.
            switch (module) {
                // Customer and customer pool share one branch by falling through, so both get
                // identical codes, menus and flags.
                case 2://客户
                case 6://客户公海
                    isDetailsJurisdiction = menuNoList.contains("customer/details/index");
                    isEditJurisdiction = menuNoList.contains("customer:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("customer:shard:changePrincipal");
                    isMovingIntoTheHighSeasJurisdiction = menuNoList.contains("customer:shard:transferPool");
                    isViewClueConversionRecordJurisdiction = menuNoList.contains("customer:cluesConverteList");
                    isRelatedTeams = menuNoList.contains("customer/details/team");
                    isDistributionJurisdiction = menuNoList.contains("customer:fp");
                    isClaimJurisdiction = menuNoList.contains("customer:rl");
                    isBecomeInvalidJurisdiction = menuNoList.contains("customer:invalid");
                    // Add and edit of related teams come from the same code, so for this module
                    // they are always equal.
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("customer:shard:editMember");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("customer:shard:editMember");
                    isAssociatedContacts = menuNoList.contains("contact/index");
                    isAddAssociatedContactsJurisdiction = menuNoList.contains("contact:add");
                    isEditAssociatedContactsJurisdiction = menuNoList.contains("contact:editor");
                    isAssociatedPartners = menuNoList.contains("partner");
                    isAddAssociatedPartnersJurisdiction = menuNoList.contains("partner:add");
                    // Editing associated partners is governed by the customer link code, not by a
                    // partner edit code.
                    isEditAssociatedPartnersJurisdiction = menuNoList.contains("customer:connect:partner");
                    isAssociatedBusiness = menuNoList.contains("business");
                    isAddAssociatedBusinessJurisdiction = menuNoList.contains("customer:connectbusiness");
                    // The transfer right is only used to build the menus and is not passed to the
                    // result object.
                    boolean isTransfer = menuNoList.contains("customer:transfer");
                    isBillingEntity = menuNoList.contains("customer/details/info");
                    isAddBillingEntityJurisdiction = menuNoList.contains("customer:infoEditor");
                    // Billing-entity add and edit share "customer:infoEditor", so they are always
                    // equal here.
                    isEditBillingEntityJurisdiction = menuNoList.contains("customer:infoEditor");
                    isAssociatedStatement = menuNoList.contains("customer/details/bill");
                    // Statements are read only in this branch; every other module leaves the three
                    // statement flags false.
                    isAddAssociatedStatementJurisdiction = menuNoList.contains("customer/details/bill/edit");
                    isEditAssociatedStatementJurisdiction = menuNoList.contains("customer/details/bill/edit");
                    isAssociatedBusinessInformation = menuNoList.contains("customer/details/busInfo");
                    isAddAssociatedBusinessInformationJurisdiction = menuNoList.contains("customer/info:add");
                    isEditAssociatedBusinessInformationJurisdiction = menuNoList.contains("customer/info:add");
                    isAssociatedContract = menuNoList.contains("contract");
                    isAddAssociatedContractJurisdiction = menuNoList.contains("customer:connectcontract");
                    isEditAssociatedContractJurisdiction = menuNoList.contains("customer:connectcontract");
                    // Associated product codes use upper-case suffixes, and contains is
                    // case-sensitive, so the strings must match exactly.
                    isAssociatedProduct = menuNoList.contains("customer/VIEW_ASSOCIATED_PRODUCT");
                    isAddAssociatedProductJurisdiction = menuNoList.contains("customer/ADD_ASSOCIATED_PRODUCT");
                    isEditAssociatedProductJurisdiction = menuNoList.contains("customer/EDIT_ASSOCIATED_PRODUCT");
                    isOperationJournal = menuNoList.contains("customer/details/log");
                    //最多操作
                    if (isTransfer) {
                        // When present, transfer is the first entry of the more menu, followed by
                        // void, then the fixed schedule entry.
                        maxList.add("转移");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        maxList.add("作废");
                    }
                    // Schedule is added with no permission check, so the customer more menu always
                    // has at least one entry.
                    maxList.add("日程");
                    if (isViewClueConversionRecordJurisdiction) {
                        // The label inserts the name returned by getModuleName with 1, the number
                        // this class's switches use for clues.
                        maxList.add(String.format("查看%s转化记录", CRMDataUtils.getModuleName(1)));
                    }
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        // The bottom bar leads with write follow-up when "follow:add" is held,
                        // then the two fixed entries for calling and visiting.
                        minList.add("写跟进");
                    }
                    // Call and visit are added with no permission check.
                    minList.add("打电话");
                    minList.add("上门拜访");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isMovingIntoTheHighSeasJurisdiction) {
                        minList.add("退回公海");
                    }
                    if (isDistributionJurisdiction) {
                        // The distribute label is the shared AppConfig constant rather than a
                        // literal, so its text follows that constant.
                        minList.add(AppConfig.CRM_CONTENT_DISTRIBUTION);
                    }
                    if (isClaimJurisdiction) {
                        minList.add("认领");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    if (isTransfer) {
                        minList.add("转移");
                    }
                    // Worked example: with only "customer:rl" and "customer:transfer" the bottom
                    // bar is [打电话, 上门拜访, 认领, 转移, 日程].
                    minList.add("日程");
                    if (isViewClueConversionRecordJurisdiction) {
                        minList.add(String.format("查看%s转化记录", CRMDataUtils.getModuleName(1)));
                    }
                    // These three flags are forced true for customers regardless of codes, which
                    // matches the unconditional schedule and call entries above.
                    isScheduleJurisdiction = true;
                    isCallPhoneJurisdiction = true;
                    isMoreJurisdiction = true;
                    break;
                // Clue detail: unlike customers, the more flag here depends on codes, and there is
                // no schedule entry.
                case 1://线索
                    isDetailsJurisdiction = menuNoList.contains("clues/details/index");
                    isEditJurisdiction = menuNoList.contains("clues:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("clues:shard:changePrincipal");
                    isConversionJurisdiction = menuNoList.contains("clues:conversion");
                    isTransferToCluePoolJurisdiction = menuNoList.contains("clues:transformCluesPool");
                    isBecomeInvalidJurisdiction = menuNoList.contains("clues:shard:invalid");
                    isRelatedTeams = menuNoList.contains("clues/details/team");
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("clues:shard:editMember");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("clues:shard:editMember");
                    isOperationJournal = menuNoList.contains("clues/details/log");
                    isDistributionJurisdiction = menuNoList.contains("clues:fp");
                    isClaimJurisdiction = menuNoList.contains("clues:rl");
                    // More is on only when the user can move the clue to the pool or void it; with
                    // neither, maxList stays empty.
                    if (isTransferToCluePoolJurisdiction || isBecomeInvalidJurisdiction) {
                        isMoreJurisdiction = true;
                    }
                    isCallPhoneJurisdiction = true;
                    //最多操作
                    if (isMoreJurisdiction) {
                        if (isTransferToCluePoolJurisdiction) {
                            // The transfer label is built from getModuleName with 7, the clue-pool
                            // number in this class, so it reads as moving into that module.
                            maxList.add(String.format("转入%s", CRMDataUtils.getModuleName(7)));
                        }
                        if (isBecomeInvalidJurisdiction) {
                            maxList.add("作废");
                        }
                    }
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    minList.add("上门拜访");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    // Convert comes after change owner and before distribute, claim, void and
                    // transfer to pool in the bottom bar.
                    if (isConversionJurisdiction) {
                        minList.add("转化");
                    }
                    if (isDistributionJurisdiction) {
                        minList.add(AppConfig.CRM_CONTENT_DISTRIBUTION);
                    }
                    if (isClaimJurisdiction) {
                        minList.add("认领");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    if (isTransferToCluePoolJurisdiction) {
                        minList.add(String.format("转入%s", CRMDataUtils.getModuleName(7)));
                    }
                    break;
                // Clue pool detail fills only the bottom bar; maxList stays empty and more stays
                // false.
                case 7://线索池
                    isDetailsJurisdiction = menuNoList.contains("clues/details/index");
                    isEditJurisdiction = menuNoList.contains("clues:editor");
                    isBecomeInvalidJurisdiction = menuNoList.contains("clues:shard:invalid");
                    isDistributionJurisdiction = menuNoList.contains("clues:fp");
                    isClaimJurisdiction = menuNoList.contains("clues:rl");
                    isRelatedTeams = menuNoList.contains("clues/details/team");
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("clues:shard:editMember");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("clues:shard:editMember");
                    isOperationJournal = menuNoList.contains("clues/details/log");
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    minList.add("上门拜访");
                    if (isDistributionJurisdiction) {
                        minList.add(AppConfig.CRM_CONTENT_DISTRIBUTION);
                    }
                    if (isClaimJurisdiction) {
                        minList.add("认领");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    // Calling is allowed for the clue pool without any code, as in every handled
                    // module.
                    isCallPhoneJurisdiction = true;
                    break;
                // Partner detail reads the widest set of associated-record rights of any module,
                // including customers and commission records.
                case 4://合伙人
                    isDetailsJurisdiction = menuNoList.contains("partner/details/index");
                    // Edit and change-status both come from "partner:shard:update", so they are
                    // always equal for partners.
                    isEditJurisdiction = menuNoList.contains("partner:shard:update");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("partner:shard:changeprincipal");
                    isReplacementStatusJurisdiction = menuNoList.contains("partner:shard:update");
                    isBecomeInvalidJurisdiction = menuNoList.contains("partner:shard:delete");
                    isRelatedTeams = menuNoList.contains("partner/details/team");
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("partner:shard:editMember");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("partner:shard:editMember");
                    isAssociatedContacts = menuNoList.contains("contact/index");
                    isAddAssociatedContactsJurisdiction = menuNoList.contains("contact:add");
                    isEditAssociatedContactsJurisdiction = menuNoList.contains("contact:editor");
                    isAssociatedCustomers = menuNoList.contains("customer/index");
                    isAddAssociatedCustomersJurisdiction = menuNoList.contains("customer:add");
                    // Editing associated customers uses the partner link code, while adding one
                    // uses the customer add code.
                    isEditAssociatedCustomersJurisdiction = menuNoList.contains("partner:connect:customer");
                    isAssociatedBusiness = menuNoList.contains("business");
                    isAddAssociatedBusinessJurisdiction = menuNoList.contains("partner:connectbusiness");
                    isEditAssociatedBusinessJurisdiction = menuNoList.contains("partner:connectbusiness");
                    isBillingEntity = menuNoList.contains("partner/details/info");
                    isAddBillingEntityJurisdiction = menuNoList.contains("partner:editorInfo");
                    isEditBillingEntityJurisdiction = menuNoList.contains("partner:editorInfo");
                    isOperationJournal = menuNoList.contains("partner/details/log");
                    // View, add and edit of commission records all share one code, so they switch
                    // on and off together.
                    isAssociatedCommissionDistributionRecord = menuNoList.contains("partner/details/commission");
                    isAddAssociatedCommissionDistributionRecordJurisdiction = menuNoList.contains("partner/details/commission");
                    isEditAssociatedCommissionDistributionRecordJurisdiction = menuNoList.contains("partner/details/commission");
                    isAssociatedBusinessInformation = menuNoList.contains("partner/details/busInfo");
                    isAddAssociatedBusinessInformationJurisdiction = menuNoList.contains("partner/details/busInfo/edit");
                    isEditAssociatedBusinessInformationJurisdiction = menuNoList.contains("partner/details/busInfo/edit");
                    isAssociatedContract = menuNoList.contains("contract");
                    isAddAssociatedContractJurisdiction = menuNoList.contains("partner:connectcontract");
                    isEditAssociatedContractJurisdiction = menuNoList.contains("partner:connectcontract");
                    isAssociatedProduct = menuNoList.contains("partner/VIEW_ASSOCIATED_PRODUCT");
                    isAddAssociatedProductJurisdiction = menuNoList.contains("partner/ADD_ASSOCIATED_PRODUCT");
                    isEditAssociatedProductJurisdiction = menuNoList.contains("partner/EDIT_ASSOCIATED_PRODUCT");
                    //最多操作
                    maxList.add("日程");
                    // Schedule is already first in the partner more menu without any check; void
                    // follows it only with "partner:shard:delete".
                    if (isBecomeInvalidJurisdiction) {
                        maxList.add("作废");
                    }
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isReplacementStatusJurisdiction) {
                        minList.add("更换状态");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    // Schedule is also the last bottom-bar entry, so partners always show it in
                    // both menus.
                    minList.add("日程");
                    isScheduleJurisdiction = true;
                    isCallPhoneJurisdiction = true;
                    // Like customers, partners force more, schedule and call to true regardless of
                    // codes.
                    isMoreJurisdiction = true;
                    break;
                // Contact detail: the only more-menu entry is the clue conversion record.
                case 3://联系人
                    isDetailsJurisdiction = menuNoList.contains("contact/details/index");
                    isEditJurisdiction = menuNoList.contains("contact:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("contact:shard:changePrincipal");
                    isViewClueConversionRecordJurisdiction = menuNoList.contains("contact:listCluesConvesion");
                    isBecomeInvalidJurisdiction = menuNoList.contains("contact:shard:delete");
                    isRelatedTeams = menuNoList.contains("contact/details/team");
                    // Team add and edit share "contact:shard:editorNumber", a different suffix
                    // from the editMember codes other modules use.
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("contact:shard:editorNumber");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("contact:shard:editorNumber");
                    isAssociatedContract = menuNoList.contains("contract");
                    isAddAssociatedContractJurisdiction = menuNoList.contains("contact:connectcontract");
                    isEditAssociatedContractJurisdiction = menuNoList.contains("contact:connectcontract");
                    isAssociatedBusiness = menuNoList.contains("business");
                    isAddAssociatedBusinessJurisdiction = menuNoList.contains("contact:connectbusiness");
                    isEditAssociatedBusinessJurisdiction = menuNoList.contains("contact:connectbusiness");
                    isOperationJournal = menuNoList.contains("contact/details/log");
                    //最多操作
                    if (isViewClueConversionRecordJurisdiction) {
                        // This is the sole possible more-menu entry for contacts, built with the
                        // same format as in the customer branch.
                        maxList.add(String.format("查看%s转化记录", CRMDataUtils.getModuleName(1)));
                    }
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    minList.add("上门拜访");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    if (isViewClueConversionRecordJurisdiction) {
                        minList.add(String.format("查看%s转化记录", CRMDataUtils.getModuleName(1)));
                    }
                    // More tracks that one right directly, so it is true exactly when maxList is
                    // non-empty.
                    isMoreJurisdiction = isViewClueConversionRecordJurisdiction;
                    isCallPhoneJurisdiction = true;
                    break;
                // Business detail fills only the bottom bar; maxList stays empty and more stays
                // false.
                case 11://商机
                    isDetailsJurisdiction = menuNoList.contains("business/details/index");
                    isEditJurisdiction = menuNoList.contains("business:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("business:changePricipal");
                    isBecomeInvalidJurisdiction = menuNoList.contains("business:delete");
                    isSalesStageJurisdiction = menuNoList.contains("contact:listCluesConvesion");
                    isAssociatedContacts = menuNoList.contains("contact/index");
                    // Add and edit of associated contacts, partners and contracts each share one
                    // link code, so each pair is always equal.
                    isAddAssociatedContactsJurisdiction = menuNoList.contains("business:connectContact");
                    isEditAssociatedContactsJurisdiction = menuNoList.contains("business:connectContact");
                    isAssociatedPartners = menuNoList.contains("partner");
                    isAddAssociatedPartnersJurisdiction = menuNoList.contains("business:connectPartner");
                    isEditAssociatedPartnersJurisdiction = menuNoList.contains("business:connectPartner");
                    isAssociatedContract = menuNoList.contains("contract");
                    isAddAssociatedContractJurisdiction = menuNoList.contains("business:connectcontract");
                    isEditAssociatedContractJurisdiction = menuNoList.contains("business:connectcontract");
                    isRelatedTeams = menuNoList.contains("business/details/team");
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("business:editMenmber");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("business:editMenmber");
                    isOperationJournal = menuNoList.contains("business/details/log");
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    // For example with no codes at all the bottom bar is just [打电话].
                    isCallPhoneJurisdiction = true;
                    break;
                // Contract detail has the same bottom-bar layout as business, plus an
                // approval-information flag.
                case 12://合同
                    isDetailsJurisdiction = menuNoList.contains("contract/details/index");
                    isEditJurisdiction = menuNoList.contains("contract:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("contract:changePricipal");
                    isBecomeInvalidJurisdiction = menuNoList.contains("contract:delete");
                    isAssociatedContacts = menuNoList.contains("contact/index");
                    isAddAssociatedContactsJurisdiction = menuNoList.contains("contract:connectContact");
                    isEditAssociatedContactsJurisdiction = menuNoList.contains("contract:connectContact");
                    isAssociatedPartners = menuNoList.contains("partner");
                    isAddAssociatedPartnersJurisdiction = menuNoList.contains("contract:connectPartner");
                    isEditAssociatedPartnersJurisdiction = menuNoList.contains("contract:connectPartner");
                    isRelatedTeams = menuNoList.contains("contract/details/team");
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("contract:editMember");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("contract:editMember");
                    isOperationJournal = menuNoList.contains("contract/details/log");
                    // Only this branch sets approval information; all other modules leave it
                    // false.
                    isApprovalInformation = menuNoList.contains("contract/details/sealApply");
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    isCallPhoneJurisdiction = true;
                    break;
                // Product detail uses the same structure as business, with product-prefixed codes.
                case 13://产品
                    isDetailsJurisdiction = menuNoList.contains("product/details/index");
                    isEditJurisdiction = menuNoList.contains("product:editor");
                    isChangeThePersonInChargeJurisdiction = menuNoList.contains("product:changePricipal");
                    isBecomeInvalidJurisdiction = menuNoList.contains("product:delete");
                    isSalesStageJurisdiction = menuNoList.contains("contact:listCluesConvesion");
                    isAssociatedContacts = menuNoList.contains("contact/index");
                    isAddAssociatedContactsJurisdiction = menuNoList.contains("product:connectContact");
                    isEditAssociatedContactsJurisdiction = menuNoList.contains("product:connectContact");
                    isAssociatedPartners = menuNoList.contains("partner");
                    isAddAssociatedPartnersJurisdiction = menuNoList.contains("product:connectPartner");
                    isEditAssociatedPartnersJurisdiction = menuNoList.contains("product:connectPartner");
                    isRelatedTeams = menuNoList.contains("product/details/team");
                    // Team add and edit share "product:editMenmber", spelled as the code requires.
                    isAddRelatedTeamsJurisdiction = menuNoList.contains("product:editMenmber");
                    isEditRelatedTeamsJurisdiction = menuNoList.contains("product:editMenmber");
                    isOperationJournal = menuNoList.contains("product/details/log");
                    //底部操作
                    if (isNewFollowUpRecordsJurisdiction) {
                        minList.add("写跟进");
                    }
                    minList.add("打电话");
                    if (isChangeThePersonInChargeJurisdiction) {
                        minList.add("更换负责人");
                    }
                    if (isBecomeInvalidJurisdiction) {
                        minList.add("作废");
                    }
                    isCallPhoneJurisdiction = true;
                    break;
            }
            // The result is always filled with every flag, including those the chosen branch left
            // false.
            CommonDetailsViewJurisdictionData commonDetailsViewJurisdictionData = new CommonDetailsViewJurisdictionData();
            commonDetailsViewJurisdictionData.setDetailsJurisdiction(isDetailsJurisdiction);
            commonDetailsViewJurisdictionData.setEditJurisdiction(isEditJurisdiction);
            commonDetailsViewJurisdictionData.setFollowUpRecords(isFollowUpRecords);
            commonDetailsViewJurisdictionData.setNewFollowUpRecordsJurisdiction(isNewFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setDeleteFollowUpRecordsJurisdiction(isDeleteFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setCollectionOfFollowUpRecordsJurisdiction(isCollectionOfFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setChangeThePersonInChargeJurisdiction(isChangeThePersonInChargeJurisdiction);
            commonDetailsViewJurisdictionData.setConversionJurisdiction(isConversionJurisdiction);
            commonDetailsViewJurisdictionData.setTransferToCluePoolJurisdiction(isTransferToCluePoolJurisdiction);
            commonDetailsViewJurisdictionData.setBecomeInvalidJurisdiction(isBecomeInvalidJurisdiction);
            commonDetailsViewJurisdictionData.setMovingIntoTheHighSeasJurisdiction(isMovingIntoTheHighSeasJurisdiction);
            commonDetailsViewJurisdictionData.setScheduleJurisdiction(isScheduleJurisdiction);
            commonDetailsViewJurisdictionData.setViewClueConversionRecordJurisdiction(isViewClueConversionRecordJurisdiction);
            commonDetailsViewJurisdictionData.setDistributionJurisdiction(isDistributionJurisdiction);
            commonDetailsViewJurisdictionData.setClaimJurisdiction(isClaimJurisdiction);
            commonDetailsViewJurisdictionData.setReplacementStatusJurisdiction(isReplacementStatusJurisdiction);
            commonDetailsViewJurisdictionData.setRelatedTeams(isRelatedTeams);
            commonDetailsViewJurisdictionData.setAddRelatedTeamsJurisdiction(isAddRelatedTeamsJurisdiction);
            commonDetailsViewJurisdictionData.setEditRelatedTeamsJurisdiction(isEditRelatedTeamsJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedContacts(isAssociatedContacts);
            commonDetailsViewJurisdictionData.setAddAssociatedContactsJurisdiction(isAddAssociatedContactsJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedContactsJurisdiction(isEditAssociatedContactsJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedBusiness(isAssociatedBusiness);
            commonDetailsViewJurisdictionData.setAddAssociatedBusinessJurisdiction(isAddAssociatedBusinessJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedBusinessJurisdiction(isEditAssociatedBusinessJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedPartners(isAssociatedPartners);
            commonDetailsViewJurisdictionData.setAddAssociatedPartnersJurisdiction(isAddAssociatedPartnersJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedPartnersJurisdiction(isEditAssociatedPartnersJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedCustomers(isAssociatedCustomers);
            commonDetailsViewJurisdictionData.setAddAssociatedCustomersJurisdiction(isAddAssociatedCustomersJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedCustomersJurisdiction(isEditAssociatedCustomersJurisdiction);
            commonDetailsViewJurisdictionData.setBillingEntity(isBillingEntity);
            commonDetailsViewJurisdictionData.setAddBillingEntityJurisdiction(isAddBillingEntityJurisdiction);
            commonDetailsViewJurisdictionData.setEditBillingEntityJurisdiction(isEditBillingEntityJurisdiction);
            commonDetailsViewJurisdictionData.setOperationJournal(isOperationJournal);
            commonDetailsViewJurisdictionData.setApprovalInformation(isApprovalInformation);
            commonDetailsViewJurisdictionData.setMoreJurisdiction(isMoreJurisdiction);
            commonDetailsViewJurisdictionData.setCallPhoneJurisdiction(isCallPhoneJurisdiction);
            // maxList goes to the more list and minList to the bottom list; the two setters must
            // not be swapped.
            commonDetailsViewJurisdictionData.setmMoreList(maxList);
            commonDetailsViewJurisdictionData.setmBottomList(minList);
            // The follow-up and business-copy values set here are the module-independent ones
            // computed before the switch.
            commonDetailsViewJurisdictionData.setMoreOfFollowUpRecordsJurisdiction(isMoreOfFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setBusinessCopyJurisdiction(isBusinessCopyJurisdiction);
            commonDetailsViewJurisdictionData.setSalesStageJurisdiction(isSalesStageJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedStatement(isAssociatedStatement);
            commonDetailsViewJurisdictionData.setAddAssociatedStatementJurisdiction(isAddAssociatedStatementJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedStatementJurisdiction(isEditAssociatedStatementJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedBusinessInformation(isAssociatedBusinessInformation);
            commonDetailsViewJurisdictionData.setAddAssociatedBusinessInformationJurisdiction(isAddAssociatedBusinessInformationJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedBusinessInformationJurisdiction(isEditAssociatedBusinessInformationJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedCommissionDistributionRecord(isAssociatedCommissionDistributionRecord);
            commonDetailsViewJurisdictionData.setAddAssociatedCommissionDistributionRecordJurisdiction(isAddAssociatedCommissionDistributionRecordJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedCommissionDistributionRecordJurisdiction(isEditAssociatedCommissionDistributionRecordJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedContract(isAssociatedContract);
            commonDetailsViewJurisdictionData.setAddAssociatedContractJurisdiction(isAddAssociatedContractJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedContractJurisdiction(isEditAssociatedContractJurisdiction);
            commonDetailsViewJurisdictionData.setAssociatedProduct(isAssociatedProduct);
            commonDetailsViewJurisdictionData.setAddAssociatedProductJurisdiction(isAddAssociatedProductJurisdiction);
            commonDetailsViewJurisdictionData.setEditAssociatedProductJurisdiction(isEditAssociatedProductJurisdiction);
            return commonDetailsViewJurisdictionData;
        }
        // Null or empty input gives an object on which no setter has run.
        return new CommonDetailsViewJurisdictionData();
    }


    /**
     * 跟进记录判断权限
     */
    public static CommonDetailsViewJurisdictionData getFollowUpRecordJurisdictionData(ArrayList<?> anyList) {
        // Fills only the follow-up part of the detail object, for screens that need those rights
        // without a module.
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        if (menuList != null && menuList.size() > 0) {
            List<String> menuNoList = checkJurisdictionInCode(menuList);
            // The codes are the same ones the detail builder reads, so both paths report identical
            // follow-up rights for the same list.
            boolean isFollowUpRecords = menuNoList.contains("follow");
            boolean isNewFollowUpRecordsJurisdiction = menuNoList.contains("follow:add");
            boolean isDeleteFollowUpRecordsJurisdiction = menuNoList.contains("follow:del");
            boolean isCollectionOfFollowUpRecordsJurisdiction = menuNoList.contains("follow:favorite");
            // Example: "follow:favorite" alone gives favorite = true and more-of-follow-up = true.
            boolean isMoreOfFollowUpRecordsJurisdiction = isDeleteFollowUpRecordsJurisdiction || isCollectionOfFollowUpRecordsJurisdiction;
            CommonDetailsViewJurisdictionData commonDetailsViewJurisdictionData = new CommonDetailsViewJurisdictionData();
            commonDetailsViewJurisdictionData.setFollowUpRecords(isFollowUpRecords);
            commonDetailsViewJurisdictionData.setNewFollowUpRecordsJurisdiction(isNewFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setDeleteFollowUpRecordsJurisdiction(isDeleteFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setCollectionOfFollowUpRecordsJurisdiction(isCollectionOfFollowUpRecordsJurisdiction);
            commonDetailsViewJurisdictionData.setMoreOfFollowUpRecordsJurisdiction(isMoreOfFollowUpRecordsJurisdiction);
            return commonDetailsViewJurisdictionData;
        }
        // Null or empty input leaves every follow-up setter uncalled.
        return new CommonDetailsViewJurisdictionData();
    }

    /**
     * 报告根据集合判断权限
     */
    public static ReportJurisdictionData getReportJurisdictionData(ArrayList<?> anyList) {
        // Maps seven fixed codes to report rights; there is no module switch, so only the
        // permission list matters.
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        if (menuList != null && menuList.size() > 0) {
            List<String> menuNoList = checkJurisdictionInCode(menuList);
            // "report" and "report/index" are distinct exact codes, so holding one does not imply
            // the other.
            boolean isReportJurisdiction = menuNoList.contains("report");//是否有报告权限
            boolean isViewInitiatingReportJurisdiction = menuNoList.contains("report/my");//是否有查看发起的报告权限
            boolean isWriteReportJurisdiction = menuNoList.contains("report/index");//是否有写报告权限
            boolean isViewOtherPeoplesReportsJurisdiction = menuNoList.contains("report/others");//是否有查看别人的报告权限
            boolean isViewReportStatisticsJurisdiction = menuNoList.contains("report/stat");//是否有查看报告统计权限
            // The follow-up and business-copy codes are the same strings the detail builder reads.
            boolean isNewFollowUpRecordJurisdiction = menuNoList.contains("follow:add");//是否有新建跟进记录的权限
            boolean isCopyToTheBusinessOpportunity = menuNoList.contains("business:copy");//是否有复制到商机的权限
            ReportJurisdictionData reportJurisdictionData = new ReportJurisdictionData();
            reportJurisdictionData.setReportJurisdiction(isReportJurisdiction);
            reportJurisdictionData.setViewInitiatingReportJurisdiction(isViewInitiatingReportJurisdiction);
            reportJurisdictionData.setWriteReportJurisdiction(isWriteReportJurisdiction);
            reportJurisdictionData.setViewOtherPeoplesReportsJurisdiction(isViewOtherPeoplesReportsJurisdiction);
            reportJurisdictionData.setViewReportStatisticsJurisdiction(isViewReportStatisticsJurisdiction);
            reportJurisdictionData.setNewFollowUpRecordJurisdiction(isNewFollowUpRecordJurisdiction);
            reportJurisdictionData.setBusinessCopyJurisdiction(isCopyToTheBusinessOpportunity);
            return reportJurisdictionData;
        }
        // Null or empty input returns an object with no setter called.
        return new ReportJurisdictionData();
    }

    /**
     * Gathers list, detail, add, duplicate-check and edit rights across all record types at once
     * for edit screens.
     */
    public static CommonEditJurisdictionData getCommonEditJurisdictionData(ArrayList<?> anyList) {
        @SuppressWarnings("unchecked") ArrayList<JurisdictionBaseData> menuList = (ArrayList<JurisdictionBaseData>) anyList;
        // The object is created before the guard, so a null or empty list returns it with no
        // setter called, the same effect as the other builders.
        CommonEditJurisdictionData commonEditJurisdictionData = new CommonEditJurisdictionData();
        if (menuList != null && menuList.size() > 0) {
            List<String> menuNoList = checkJurisdictionInCode(menuList);
            // Each flag is a single exact lookup; none depends on another, so their order does not
            // matter.
            boolean isViewClueListJurisdiction = menuNoList.contains("clues/index");//是否有查看线索列表的权限
            boolean isViewClueDetailsJurisdiction = menuNoList.contains("clues/details/index");//是否有查看线索详情权限
            boolean isViewClueDuplicateCheckJurisdiction = menuNoList.contains("clues:duplicate");//是否有查看线索查重权限
            boolean isViewClueCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("clues:dumplication:subjectcheck");//是否有跨主体跨业务模块查重权限
            boolean isNewlyBuildClueJurisdiction = menuNoList.contains("clues:add");//是否有新建线索的权限
            boolean isViewCustomerListJurisdiction = menuNoList.contains("customer/index");//是否有查看客户列表的权限
            boolean isViewCustomerDetailsJurisdiction = menuNoList.contains("customer/details/index");//是否有查看客户详情权限
            boolean isViewCustomerDuplicateCheckJurisdiction = menuNoList.contains("customer:duplicate");//是否有查看客户查重权限
            boolean isViewCustomerCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("customer:dumplication:subjectcheck");//是否有客户跨主体跨业务模块查重权限
            boolean isNewlyBuildCustomerJurisdiction = menuNoList.contains("customer:add");//是否有新建客户的权限
            boolean isViewContactListJurisdiction = menuNoList.contains("contact/index");//是否有查看联系人列表的权限
            boolean isViewContactDetailsJurisdiction = menuNoList.contains("contact/details/index");//是否有查看联系人详情权限
            boolean isViewContactDuplicateCheckJurisdiction = menuNoList.contains("contact:duplicate");//是否有查看联系人查重权限
            boolean isViewContactCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("contact:dumplication:subjectcheck");//是否有联系人跨主体跨业务模块查重权限
            boolean isNewlyBuildContactJurisdiction = menuNoList.contains("contact:add");//是否有新建联系人的权限
            // The partner list right is the bare code "partner", matching the toolbar builder.
            boolean isViewPartnerListJurisdiction = menuNoList.contains("partner");//是否有查看合伙人列表的权限
            boolean isViewPartnerDetailsJurisdiction = menuNoList.contains("partner/details/index");//是否有查看合伙人详情权限
            boolean isViewPartnerDuplicateCheckJurisdiction = menuNoList.contains("partner:duplicate");//是否有查看合伙人查重权限
            boolean isViewPartnerCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("partner:dumplication:subjectcheck");//是否有合伙人跨主体跨业务模块查重权限
            boolean isNewlyBuildPartnerJurisdiction = menuNoList.contains("partner:add");//是否有新建合伙人的权限
            // Business, contract and product duplicate checks use the ":duplication" suffix,
            // unlike the ":duplicate" codes of clues, customers, contacts and partners.
            boolean isViewAssociatedBusinessListJurisdiction = menuNoList.contains("business");//是否有查看关联商机列表的权限
            boolean isViewAssociatedBusinessDetailsJurisdiction = menuNoList.contains("business/details/index");//是否有查看关联商机详情权限
            boolean isAddAssociatedBusinessJurisdiction = menuNoList.contains("business:add");//是否有新建关联商机的权限
            boolean isViewAssociatedBusinessDuplicateCheckJurisdiction = menuNoList.contains("business:duplication");//是否有查看关联商机查重权限
            boolean isViewAssociatedBusinessCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("business:dumplication:subjectcheck");//是否有关联商机跨主体跨业务模块查重权限
            boolean isEditAssociatedBusinessJurisdiction = menuNoList.contains("business:editor");//是否有编辑关联商机的权限
            boolean isViewContractListJurisdiction = menuNoList.contains("contract");//是否有查看合同列表的权限
            boolean isViewContractDetailsJurisdiction = menuNoList.contains("contract/details/index");//是否有查看合同详情权限
            boolean isAddContractJurisdiction = menuNoList.contains("contract:add");//是否有新建合同权限
            boolean isViewContractDuplicateCheckJurisdiction = menuNoList.contains("contract:duplication");//是否有查看合同查重权限
            boolean isViewContractCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("contract:dumplication:subjectcheck");//是否有合同跨主体跨业务模块查重权限
            boolean isEditContractJurisdiction = menuNoList.contains("contract:editor");//是否有编辑合同的权限
            boolean isViewProductListJurisdiction = menuNoList.contains("product");//是否有查看产品列表的权限
            boolean isViewProductDetailsJurisdiction = menuNoList.contains("product/details/index");//是否有查看产品详情权限
            boolean isAddProductJurisdiction = menuNoList.contains("product:add");//是否有新建产品权限
            boolean isViewProductDuplicateCheckJurisdiction = menuNoList.contains("product:duplication");//是否有查看产品查重权限
            boolean isViewProductCrossSubjectDuplicateCheckingToolsJurisdiction = menuNoList.contains("product:dumplication:subjectcheck");//是否有产品跨主体跨业务模块查重权限
            boolean isEditProductJurisdiction = menuNoList.contains("product:editor");//是否有编辑产品的权限
            // The report, follow-up and card-folder rights use the same codes as the report and
            // toolbar builders.
            boolean isWriteReportJurisdiction = menuNoList.contains("report/index");//是否有写报告的权限
            boolean isReportJurisdiction = menuNoList.contains("report");//是否有报告的权限
            boolean isNewFollowUpRecordJurisdiction = menuNoList.contains("follow:add");//是否有新建跟进记录的权限
            // The card folder right reads "contact/bizcard", the same list code as toolbar module
            // 5.
            boolean isBusinessCardFolderJurisdiction = menuNoList.contains("contact/bizcard");//是否有查看名片夹的权限
            commonEditJurisdictionData.setViewClueListJurisdiction(isViewClueListJurisdiction);
            commonEditJurisdictionData.setViewClueDetailsJurisdiction(isViewClueDetailsJurisdiction);
            commonEditJurisdictionData.setViewClueDuplicateCheckJurisdiction(isViewClueDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewClueCrossSubjectDuplicateCheckingToolsJurisdiction(isViewClueCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setNewlyBuildClueJurisdiction(isNewlyBuildClueJurisdiction);
            commonEditJurisdictionData.setViewCustomerListJurisdiction(isViewCustomerListJurisdiction);
            commonEditJurisdictionData.setViewCustomerDetailsJurisdiction(isViewCustomerDetailsJurisdiction);
            commonEditJurisdictionData.setViewCustomerDuplicateCheckJurisdiction(isViewCustomerDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewCustomerCrossSubjectDuplicateCheckingToolsJurisdiction(isViewCustomerCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setNewlyBuildCustomerJurisdiction(isNewlyBuildCustomerJurisdiction);
            commonEditJurisdictionData.setViewContactListJurisdiction(isViewContactListJurisdiction);
            commonEditJurisdictionData.setViewContactDetailsJurisdiction(isViewContactDetailsJurisdiction);
            commonEditJurisdictionData.setViewContactDuplicateCheckJurisdiction(isViewContactDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewContactCrossSubjectDuplicateCheckingToolsJurisdiction(isViewContactCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setNewlyBuildContactJurisdiction(isNewlyBuildContactJurisdiction);
            commonEditJurisdictionData.setViewPartnerListJurisdiction(isViewPartnerListJurisdiction);
            commonEditJurisdictionData.setViewPartnerDetailsJurisdiction(isViewPartnerDetailsJurisdiction);
            commonEditJurisdictionData.setViewPartnerDuplicateCheckJurisdiction(isViewPartnerDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewPartnerCrossSubjectDuplicateCheckingToolsJurisdiction(isViewPartnerCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setNewlyBuildPartnerJurisdiction(isNewlyBuildPartnerJurisdiction);
            commonEditJurisdictionData.setViewAssociatedBusinessListJurisdiction(isViewAssociatedBusinessListJurisdiction);
            commonEditJurisdictionData.setViewAssociatedBusinessDetailsJurisdiction(isViewAssociatedBusinessDetailsJurisdiction);
            commonEditJurisdictionData.setAddAssociatedBusinessJurisdiction(isAddAssociatedBusinessJurisdiction);
            commonEditJurisdictionData.setViewAssociatedBusinessDuplicateCheckJurisdiction(isViewAssociatedBusinessDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewAssociatedBusinessCrossSubjectDuplicateCheckingToolsJurisdiction(isViewAssociatedBusinessCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setEditAssociatedBusinessJurisdiction(isEditAssociatedBusinessJurisdiction);
            commonEditJurisdictionData.setViewContractListJurisdiction(isViewContractListJurisdiction);
            commonEditJurisdictionData.setViewContractDetailsJurisdiction(isViewContractDetailsJurisdiction);
            commonEditJurisdictionData.setAddContractJurisdiction(isAddContractJurisdiction);
            commonEditJurisdictionData.setViewContractDuplicateCheckJurisdiction(isViewContractDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewContractCrossSubjectDuplicateCheckingToolsJurisdiction(isViewContractCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setEditContractJurisdiction(isEditContractJurisdiction);
            commonEditJurisdictionData.setViewProductListJurisdiction(isViewProductListJurisdiction);
            commonEditJurisdictionData.setViewProductDetailsJurisdiction(isViewProductDetailsJurisdiction);
            commonEditJurisdictionData.setAddProductJurisdiction(isAddProductJurisdiction);
            commonEditJurisdictionData.setViewProductDuplicateCheckJurisdiction(isViewProductDuplicateCheckJurisdiction);
            commonEditJurisdictionData.setViewProductCrossSubjectDuplicateCheckingToolsJurisdiction(isViewProductCrossSubjectDuplicateCheckingToolsJurisdiction);
            commonEditJurisdictionData.setEditProductJurisdiction(isEditProductJurisdiction);
            commonEditJurisdictionData.setWriteReportJurisdiction(isWriteReportJurisdiction);
            commonEditJurisdictionData.setReportJurisdiction(isReportJurisdiction);
            commonEditJurisdictionData.setNewFollowUpRecordJurisdiction(isNewFollowUpRecordJurisdiction);
            commonEditJurisdictionData.setBusinessCardFolderJurisdiction(isBusinessCardFolderJurisdiction);
        }
        // The same instance is returned on both paths, filled only when the list had entries.
        return commonEditJurisdictionData;
    }

}
