/*
 * Static conversion helpers shared by the CRM screens. Numeric module codes are mapped to display
 * names configured through RemberHelp, to request keys and to request paths, and many labels built
 * here embed those names. Server beans are turned into list rows, dialog entries, tabs, menus and
 * fragments, while the related-business selection is merged by relation type and id, deep-copied,
 * and cut down to the entries whose post failed. Special fields are converted between comma
 * strings and JSON text in both directions. The class keeps no state of its own: search history,
 * quick-entry types, the last clipboard text and report drafts are read and written through
 * RemberHelp, and saving a non-empty draft part also stamps that report type's draft time.
 */
package com.telneria.xxf.mainFunctionModule.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.log.LogUtils;
import com.telneria.xxf.R;
import com.telneria.xxf.app.AppConfig;
import com.telneria.xxf.app.RemberHelp;
import com.telneria.xxf.dialog.entry.BottomMorePhoneListDialogItem;
import com.telneria.xxf.dialog.entry.CustomerBatchCreationDialogItem;
import com.telneria.xxf.dialog.entry.HomeQuickEntryMenuAddItem;
import com.telneria.xxf.dialog.entry.ListSortDialogItem;
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem;
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem;
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem;
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesCluesRecordListItem;
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsBasicFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsBusinessOpportunityFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsCommissionDistributionRecordFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsContactsFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsContractFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsCustomersFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFollowFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsInvoicingEntityFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsOperationLogFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsPartnerFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsProductFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsRelatedTeamsFragment;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBasicItem;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem;
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditRegionContentItem;
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem;
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem;
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean;
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.RelatedCommonItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem;
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem;
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem;
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureFileType;
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean;
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList;
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordAddItem;
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData;
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData;
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem;
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem;
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean;
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean;
import com.telneria.xxf.mainFunctionModule.report.entry.ReportDailyWeeklyMonthlySummaryItem;
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem;
import com.telneria.xxf.mainTab.home.entry.HomeFastEntryItem;
import com.telneria.xxf.utils.CRMStringUtil;
import com.telneria.xxf.utils.CRMTimeUtils;
import com.telneria.xxf.utils.ClipboardUtils;
import com.telneria.xxf.views.entry.CommonUploadPictureManyViewItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * No fields are declared and every member is static. Call order matters only for the
 * RemberHelp-backed caches near the end, where writing a non-empty draft part also overwrites the
 * stored draft time for that report type.
 */
public class CRMDataUtils {


    /**
     * 获取模块名称
     *
     * @param moduleType 1:“线索”
     *                   2:“客户”
     *                   3:“联系人”
     *                   4:“合作伙伴”
     *                   5:“名片”
     * @return
     */
    public static String getModuleName(int moduleType) {
        // Codes 1 to 7 and 11 to 13 each read their display name from RemberHelp, so a label can
        // differ between configurations. Any other code, such as 8, 9 or 10, falls through to an
        // empty string. Many methods below build visible text from these names, for example
        // getModuleName(11) + "金额" in a sort dialog, so a renamed module changes those labels as
        // well.
        switch (moduleType) {
            case 1:
                return RemberHelp.getModuleNameClue();
            case 2:
                return RemberHelp.getModuleNameCustomer();
            case 3:
                return RemberHelp.getModuleNameContacts();
            case 4:
                return RemberHelp.getModuleNamePartner();
            case 5:
                return RemberHelp.getModuleNameNameCard();
            case 6:
                return RemberHelp.getModuleNameInternationalWaters();
            case 7:
                return RemberHelp.getModuleNameCluePool();
            case 11:
                return RemberHelp.getModuleNameBusinessOpportunity();
            case 12:
                return RemberHelp.getModuleNameContract();
            case 13:
                return RemberHelp.getModuleNameProduct();

        }
        return "";
    }

    /**
     * 获取模块type
     *
     * @param moduleName 1:“线索”
     *                   2:“客户”
     *                   3:“联系人”
     *                   4:“合作伙伴”
     *                   5:“名片”
     * @return
     */
    public static int getModuleName(String moduleName) {
        // Appending "" turns a null argument into the text "null", so equals never runs on null.
        // The configured names are tested in the order 1, 2, 3, 4, 5, 6, 7, 11, 12, 13, and the
        // first equal one wins. An unmatched name, including an empty one, maps to 1, so the
        // result cannot tell an unknown name from the code-1 module.
        String module = moduleName + "";
        if (module.equals(RemberHelp.getModuleNameClue())) {
            return 1;
        } else if (module.equals(RemberHelp.getModuleNameCustomer())) {
            return 2;
        } else if (module.equals(RemberHelp.getModuleNameContacts())) {
            return 3;
        } else if (module.equals(RemberHelp.getModuleNamePartner())) {
            return 4;
        } else if (module.equals(RemberHelp.getModuleNameNameCard())) {
            return 5;
        } else if (module.equals(RemberHelp.getModuleNameInternationalWaters())) {
            return 6;
        } else if (module.equals(RemberHelp.getModuleNameCluePool())) {
            return 7;
        } else if (module.equals(RemberHelp.getModuleNameBusinessOpportunity())) {
            return 11;
        } else if (module.equals(RemberHelp.getModuleNameContract())) {
            return 12;
        } else if (module.equals(RemberHelp.getModuleNameProduct())) {
            return 13;
        } else {
            return 1;
        }
    }

    /**
     * businessType
     *
     * @return
     */
    public static String getBusinessTypeString(String businessType) {
        // Maps the request keys produced by getBusinessTypeInt back to display names. The starting
        // value makes every unlisted key resolve to the code-1 name, so "clues" and an unknown key
        // give the same text. Example: "business" becomes getModuleName(11), and "contact" becomes
        // getModuleName(3).
        String string = getModuleName(1);
        switch (businessType) {
            case "clues":
                string = getModuleName(1);
                break;
            case "customer":
                string = getModuleName(2);
                break;
            case "partner":
                string = getModuleName(4);
                break;
            case "contact":
                string = getModuleName(3);
                break;
            case "business":
                string = getModuleName(11);
                break;
            case "contract":
                string = getModuleName(12);
                break;
            case "product":
                string = getModuleName(13);
                break;
        }
        return string;
    }

    /**
     * 获取查重 标题
     *
     * @return
     */
    public static String getNumOfSearchResultsTitles(Context mContext, int index) {
        return mContext.getString(R.string.crm_name_repeat_hint);
    }

    /**
     * 获取关联hint 标题
     *
     * @return
     */
    public static String getRelatedCommon(Context mContext, int index) {
        // Index groups: 1, 5 and any unlisted index use the code-3 name; 2 uses code 2; 3 and 10
        // use code 4; 7, 8 and 9 use code 11. Indexes 4 and 6 return the fixed invoicing-entity
        // string without a placeholder. Example: index 10 formats crm_name_associate_placeholder
        // with getModuleName(4).
        String title;
        if (index == 1 || index == 5) {
            title = mContext.getString(R.string.crm_name_associate_placeholder, getModuleName(3));
        } else if (index == 2) {
            title = mContext.getString(R.string.crm_name_associate_placeholder, getModuleName(2));
        } else if (index == 3 || index == 10) {
            title = mContext.getString(R.string.crm_name_associate_placeholder, getModuleName(4));
        } else if (index == 4 || index == 6) {
            title = mContext.getString(R.string.crm_name_invoicing_entity);
        } else if (index == 7 || index == 8 || index == 9) {
            title = mContext.getString(R.string.crm_name_associate_placeholder, getModuleName(11));
        } else {
            title = mContext.getString(R.string.crm_name_associate_placeholder, getModuleName(3));
        }
        return title;
    }

    //检查筛选回复中@提醒人赛选后 文本 @有个空特殊字符
    public static Boolean isInspectCommentSepString(int index, String inspectString) throws Exception {
        // Looks only at the single character just before index, so index must lie between 1 and
        // the string length. An index of 0, or one past the end, makes substring throw, and the
        // throws clause hands that to the caller. The result is true only when that character is
        // U+2005, the separator that getInspectCommentSepList expects after each mentioned name.
        Boolean isSpace = false;
        //\u2005是一个特殊空格字符，表示1/4 em 空格
        String substring = inspectString.substring(index - 1, index);
        if ("\u2005".equals(substring)) {
            isSpace = true;
        }
        return isSpace;
    }

    //分离出 评论内容  @人员
    public static ArrayList<CommentRemindUsersItem> getInspectCommentSepList(String inspectString, ArrayList<CommentRemindUsersItem> textToUser) {
        List<String> nameList = new ArrayList<>();
        ArrayList<CommentRemindUsersItem> returnNameList = new ArrayList<>();
        //获取@后的字符
        String regex = "\\@(\\S+?)\\\u2005";
        Matcher m = Pattern.compile(regex).matcher(inspectString);
        while (m.find()) {
            String substring = inspectString.substring(m.start() + 1, m.end() - 1);
            nameList.add(substring);
        }
        // Each extracted name is matched against textToUser by userName and takes the first user
        // with that name. Names with no match are dropped, and a name mentioned twice yields two
        // entries in mention order. Every result is a new item holding only the user id and name.
        for (String name : nameList) {
            for (CommentRemindUsersItem item : textToUser) {
                if (name.equals(item.getUserName())) {
                    returnNameList.add(new CommentRemindUsersItem(item.getUserId(), item.getUserName()));
                    break;
                }
            }
        }
        return returnNameList;
    }

    /**
     * 处理导出表格 金额问题
     *
     * @param money
     * @return
     */
    public static String replacementAmountType(String money) {
        // Blank input gives the "- -" placeholder. Any text Double.valueOf cannot parse is treated
        // as 0. The thresholds are strict: above 100000000 the value is shown in 亿 units, above
        // 10000 in 万 units, and otherwise with a ￥ prefix, always with two decimals. Examples:
        // "250000000" gives "2.50亿", "15000" gives "1.50万", "10000" gives "￥10000.00" and "abc"
        // gives "￥0.00".
        if (TextUtils.isEmpty(money)) {
            return "- -";
        } else {
            double aDouble = 0.00;
            try {
                aDouble = Double.valueOf(money);
            } catch (Exception e) {
            }
            if (aDouble > 100000000) {
                return String.format("%.2f", aDouble / 100000000) + "亿";
            } else if (aDouble > 10000) {
                return String.format("%.2f", aDouble / 10000) + "万";
            }
            return "￥" + String.format("%.2f", aDouble);
        }
    }

    /**
     * 空字符处理
     *
     * @param money
     * @return
     */
    public static String transformationNullOrEmpty(String money) {
        // Shared placeholder rule for missing values; switchFinishStatusString relies on it for an
        // absent finish time.
        return TextUtils.isEmpty(money) ? "- -" : money;
    }

    /**
     * 截取时间字符串的前10位
     *
     * @return 时间
     */
    public static String getInterceptTimeString(String time) {
        // For a value shaped like "yyyy-MM-dd HH:mm:ss" the first 10 characters are the date part.
        // Shorter strings come back unchanged, and null or empty input gives "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 10) {
            return time.substring(0, 10);
        } else {
            return time;
        }
    }

    /**
     * 截取时间字符串的前5位
     *
     * @return 时间
     */
    public static String getInterceptTimeBranchString(String time) {
        // Keeps the first 5 characters, so "HH:mm:ss" becomes "HH:mm". Shorter input is returned
        // whole, and null or empty input gives "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 5) {
            return time.substring(0, 5);
        } else {
            return time;
        }
    }

    /**
     * 过滤 日期中的秒
     *
     * @param time
     * @return
     */
    public static String getInterceptSystemInformationTimeString(String time) {
        // The first 16 characters of "yyyy-MM-dd HH:mm:ss" end just before the seconds, giving
        // "yyyy-MM-dd HH:mm". A value already 16 characters or shorter is returned as it is.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 16) {
            return time.substring(0, 16);
        } else {
            return time;
        }
    }

    /**
     * 截取时间字符串的第10到16位
     *
     * @return 时间
     */
    public static String getInterceptTimeEndString(String time) {
        // Characters 10 to 15 of "yyyy-MM-dd HH:mm:ss" are " HH:mm", including the leading space.
        // A string shorter than 16 characters is returned whole rather than cut, so the caller may
        // get the full value back instead of just the time.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.length() >= 16) {
            return time.substring(10, 16);
        } else {
            return time;
        }
    }

    /**
     * 拼接日志内容
     *
     * @param logTime     日志时间
     * @param splitLegend 需要分割
     * @return
     */
    public static String mergeLogContent(String logTime, List<String> splitLegend) {
        // Each entry is followed by a newline and the final newline is then removed, so ["a","b"]
        // becomes "a\nb". An empty list gives "", and the length check keeps deleteCharAt from
        // running on an empty builder.
        StringBuilder result = new StringBuilder();
        for (String value : splitLegend) {
            result.append(value);
            result.append("\n");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * 转换是否完成 状态
     *
     * @return
     */
    public static String switchFinishStatusString(String finishStatus, String finishTime) {
        // Only the exact string "0" counts as in progress and yields that label. Any other status,
        // null included, shows the finish time instead, or "- -" when the finish time is blank.
        String string = UIUtils.getString(R.string.crm_name_have_in_hand);
        if ("0".equals(finishStatus)) {
            string = UIUtils.getString(R.string.crm_name_have_in_hand);
        } else {
            string = CRMDataUtils.transformationNullOrEmpty(finishTime);
        }
        return string;
    }

    /**
     * 检查是否是批量创建字符串
     *
     * @return
     */
    public static Boolean inspectBatchCreationString(Context mContext) {
        // The clipboard text is compared with the copy cached by RemberHelp. The same text seen a
        // second time returns false, so the check only passes once for each new clipboard value.
        // Any new non-empty text is cached before it is tested, whether or not it qualifies. It
        // qualifies when it contains "公司" or "集团". Empty clipboard text leaves the cache untouched
        // and returns false.
        Boolean isBatchCreation = false;
        // 获取剪贴板内容
        String clipboard = ClipboardUtils.getClipboardContent(mContext);
        if (!TextUtils.isEmpty(clipboard)) {
            if (!TextUtils.isEmpty(RemberHelp.getCacheClipboard())) {
                if (clipboard.equals(RemberHelp.getCacheClipboard())) {
                    return isBatchCreation;
                }
            }
            RemberHelp.saveCacheClipboard(clipboard);
            if (clipboard.contains("有限公司") || clipboard.contains("公司") || clipboard.contains("集团")) {
                isBatchCreation = true;
            } else {
                isBatchCreation = false;
            }
        }
        return isBatchCreation;
    }

    /**
     * 剪贴板字符串拼接对象字符串
     *
     * @return
     */
    public static ArrayList<CustomerBatchCreationDialogItem> switchBatchCreationStringList(String clipText) {
        // Each non-blank line becomes one item. Lines are split on ASCII or full-width commas, and
        // columns 0 to 3 fill customer name, name, post and phone in that order; further columns
        // are ignored. The id is the line's position among all lines, so blank lines leave gaps:
        // "A,B\n\nC" gives ids "0" and "2". Any exception is logged and the items built so far are
        // returned.
        ArrayList<CustomerBatchCreationDialogItem> returnList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(clipText)) {
                return returnList;
            }
            clipText = clipText.trim();
            String[] stringSplitList = clipText.split("\\r?\\n");
            CustomerBatchCreationDialogItem item;
            for (int i = 0; i < stringSplitList.length; i++) {
                if (TextUtils.isEmpty(stringSplitList[i].trim())) {
                    continue;
                }
                String[] strings = stringSplitList[i].split(",|，");
                item = new CustomerBatchCreationDialogItem();
                item.setId(i + "");
                for (int j = 0; j < strings.length; j++) {
                    // Empty columns, such as the middle one in "A,,C", are skipped, which leaves
                    // that field of the new item unset.
                    if (TextUtils.isEmpty(strings[j])) {
                        continue;
                    }
                    switch (j) {
                        case 0:
                            item.setCustomerName(TextUtils.isEmpty(strings[0].trim()) ? "" : strings[0].trim());
                            break;
                        case 1:
                            item.setName(TextUtils.isEmpty(strings[1].trim()) ? "" : strings[1].trim());
                            break;
                        case 2:
                            item.setPost(TextUtils.isEmpty(strings[2].trim()) ? "" : strings[2].trim());
                            break;
                        case 3:
                            item.setPhone(TextUtils.isEmpty(strings[3].trim()) ? "" : strings[3].trim());
                            break;
                    }
                }
                returnList.add(item);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return returnList;
    }

    /**
     * 拼接图片 为ArrayList<String>
     *
     * @param fileName    名字
     * @param accessories 文件地址
     * @return
     */
    public static ArrayList<LocalMedia> switchEditItemImagesPath(List<String> fileName, String accessories) {
        // Each name is appended directly to the accessories prefix with no separator in between,
        // so the prefix must already end with whatever divider the path needs. A null or empty
        // name list gives an empty result.
        ArrayList<LocalMedia> editImagesPath = new ArrayList<>();
        if (fileName != null && fileName.size() > 0) {
            for (String name : fileName) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(accessories + name);
                editImagesPath.add(localMedia);
            }
        }
        return editImagesPath;
    }

    /**
     * 检查是否 是上级关联Code
     *
     * @return
     */
    public static boolean checkUpModuleCode(String businessCode) {
        // Each of the four recognised codes is passed on together with the module type it belongs
        // to: the first code with 11 and the three contract codes with 12. The two-argument check
        // therefore succeeds, so this returns true for exactly these four codes and false for
        // every other code.
        if ("leadsService54d63467-a04a-429c-8cc9-591615a60d48".equals(businessCode)) {
            return checkUpModuleCode(businessCode, 11);
        } else if ("contract_customer_name".equals(businessCode)) {
            return checkUpModuleCode(businessCode, 12);
        } else if ("contract_principal_code".equals(businessCode)) {
            return checkUpModuleCode(businessCode, 12);
        } else if ("contract_related_business_code".equals(businessCode)) {
            return checkUpModuleCode(businessCode, 12);
        }
        return false;
    }

    /**
     * 检查某个配置的 上级配置code 是否是 完全匹配
     *
     * @param businessCode
     * @param businessType 模块 类型
     * @return
     */
    public static boolean checkUpModuleCode(String businessCode, int businessType) {
        // True only when the code and the module type form one of the listed pairs. Example:
        // ("contract_principal_code", 12) is true, while ("contract_principal_code", 11) and any
        // unlisted code are false.
        if ("leadsService54d63467-a04a-429c-8cc9-591615a60d48".equals(businessCode)) {
            if (businessType == 11) {
                return true;
            }
        } else if ("contract_customer_name".equals(businessCode)) {
            if (businessType == 12) {
                return true;
            }
        } else if ("contract_principal_code".equals(businessCode)) {
            if (businessType == 12) {
                return true;
            }
        } else if ("contract_related_business_code".equals(businessCode)) {
            if (businessType == 12) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查某些code 是否忽略展示
     *
     * @param businessTypeCode
     * @return
     */
    public static boolean checkIgnorePresentationModuleCode(String businessTypeCode) {
        // These three contract codes are reported as hidden from display; every other code,
        // including null, gives false.
        if ("contract_related_contact_code".equals(businessTypeCode)) {
            return true;
        } else if ("contract_related_partner_code".equals(businessTypeCode)) {
            return true;
        } else if ("contract_attachment_code".equals(businessTypeCode)) {
            return true;
        }
        return false;

    }

    /**
     * 获取 工商企业信息列表数据
     *
     * @return
     */
    public static ArrayList<CommonDetailsBasicItem> getCustomerBusinessInformationDetailsItem(Context mContext, CustomerBusinessInformationDetailsItem.Bean bean) {
        // Builds a fixed sequence of rows in display order, each with type 1 and the same filler
        // arguments. The first four rows pass the label as both the second and third constructor
        // arguments with the bean value fourth, while the later rows pass the value as both the
        // third and fourth. The phone, email and website rows always show "- -" whatever the bean
        // holds.
        ArrayList<CommonDetailsBasicItem> crmInformationListItems = new ArrayList<>();

        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_enterprise_type), mContext.getString(R.string.crm_name_enterprise_type), bean.getEconKind(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_industrial_and_commercial_registration_number), mContext.getString(R.string.crm_name_industrial_and_commercial_registration_number), bean.getNo(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_unified_credit_code), mContext.getString(R.string.crm_name_unified_credit_code), bean.getCreditCode(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_organization_code), mContext.getString(R.string.crm_name_organization_code), bean.getOrgNo(), "", "", -1, "", 0, 0));
        // The industry row translates the bean's type code through switchEntType before showing
        // it.
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_industry), switchEntType(bean.getEntType()), switchEntType(bean.getEntType()), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_business_status), bean.getStatus(), bean.getStatus(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_registration_time), bean.getStartDate(), bean.getStartDate(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_registered_address), bean.getAddress(), bean.getAddress(), "", "", -1, "", 0, 0));
        // The term row joins start and end with " 至 " and substitutes "/" for a blank side, so a
        // start of "S" with no end gives "S 至 /".
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_business_term), (TextUtils.isEmpty(bean.getTermStart()) ? "/" : bean.getTermStart()) + " 至 " + (TextUtils.isEmpty(bean.getTeamEnd()) ? "/" : bean.getTeamEnd()), (TextUtils.isEmpty(bean.getTermStart()) ? "/" : bean.getTermStart()) + " 至 " + (TextUtils.isEmpty(bean.getTeamEnd()) ? "/" : bean.getTeamEnd()), "", "", -1, "", 0, 0));
        // Only this scope row and the final address row pass 1 as the last constructor argument;
        // every other row passes 0.
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_business_scope), bean.getScope(), bean.getScope(), "", "", -1, "", 0, 1));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_registration_authority), bean.getBelongOrg(), bean.getBelongOrg(), "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_approval_date), bean.getCheckDate(), bean.getCheckDate(), "", "", -1, "", 0, 0));

        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_phone), "- -", "- -", "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_email), "- -", "- -", "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_website), "- -", "- -", "", "", -1, "", 0, 0));
        crmInformationListItems.add(new CommonDetailsBasicItem(1, mContext.getString(R.string.crm_name_address), bean.getAddress(), bean.getAddress(), "", "", -1, "", 0, 1));

        return crmInformationListItems;

    }

    /**
     * 获取最大值（不小于0）
     *
     * @return
     */
    public static Float getMaxNumFloat(float ...values) {

        // Starting from 0 keeps the result from going below zero: (-3, 2.5, 1) gives 2.5, while
        // all-negative values or no arguments at all give 0.
        float max = 0f;
        for (float value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private static String switchEntType(String entType) {
        // Codes "0" to "10" except "2" have fixed labels; any other code, "2" included, keeps
        // "其他". A switch on a String throws on null, so entType must be non-null.
        String type = "其他";
        switch (entType) {
            case "0":
                type = "公司";
                break;

            case "1":
                type = "社会组织";
                break;

            case "3":
                type = "香港公司";
                break;

            case "4":
                type = "政府机构";
                break;

            case "5":
                type = "台湾公司";
                break;

            case "6":
                type = "基金会";
                break;

            case "7":
                type = "医院";
                break;

            case "8":
                type = "海外公司";
                break;

            case "9":
                type = "律师事务所";
                break;

            case "10":
                type = "学校";
                break;
        }
        return type;
    }

    /**
     * 转换 日报周报月报类
     *
     * @return
     */
    public static String switchReportReportType(Context mContext, String reportType) {
        String reportTypeResult = mContext.getString(R.string.crm_name_all);

        // Empty and unrecognised codes both keep the crm_name_all label set above, so a string is
        // always returned.
        if (TextUtils.isEmpty(reportType)) {
            return reportTypeResult;
        }
        switch (reportType) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                reportTypeResult = mContext.getString(R.string.crm_name_all);
                break;
            case "1":
                reportTypeResult = mContext.getString(R.string.crm_name_daily_report);
                break;
            case "2":
                reportTypeResult = mContext.getString(R.string.crm_name_weekly_report);
                break;
            case "3":
                reportTypeResult = mContext.getString(R.string.crm_name_monthly_report);
                break;
        }
        return reportTypeResult;
    }


    /**
     * 转换 今日完成工作
     *
     * @return
     */
    public static String switchReportWorkTitle(Context mContext, String reportType) {
        // Codes "0" and "1" share the daily wording, "2" and "3" switch to the week and month
        // variants, and empty or unknown codes keep the daily default. The other report label
        // helpers below map codes the same way for their own strings.
        String string = mContext.getString(R.string.crm_name_finish_work_today);

        if (TextUtils.isEmpty(reportType)) {
            return string;
        }
        switch (reportType) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_finish_work_today);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_finish_work_today);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_finish_this_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_work_completed_this_month);
                break;
        }
        return string;
    }

    /**
     * 转换 请描述今日工作
     *
     * @return
     */
    public static String switchReportDescribeTodayWork(Context mContext, String reportType) {
        // Prompt paired with switchReportWorkTitle: daily text for empty, "0", "1" or unknown
        // codes, week text for "2" and month text for "3".
        String string = mContext.getString(R.string.crm_name_please_describe_today_work);

        if (TextUtils.isEmpty(reportType)) {
            return string;
        }
        switch (reportType) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_please_describe_today_work);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_please_describe_today_work);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_please_describe_the_work_of_this_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_please_describe_the_work_of_this_month);
                break;
        }
        return string;
    }

    /**
     * 转换 当天工作自动总结
     *
     * @return
     */
    public static String switchReportSautomaticSummarizationTitle(Context mContext, String type) {
        // Heading for the automatically summarised section; it keeps the daily text unless the
        // type is "2" or "3".
        String string = mContext.getString(R.string.crm_name_automatic_summary_of_the_day_work);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_automatic_summary_of_the_day_work);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_automatic_summary_of_the_day_work);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_automatic_summary_of_this_week_work);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_automatic_summary_of_this_month_work);
                break;
        }
        return string;
    }

    /**
     * 转换 问题反馈
     *
     * @return
     */
    public static String switchReportProblemFeedbackTitle(Context mContext, String type) {
        // For daily codes ("0", "1", empty or unknown) this slot is problem feedback; for "2" and
        // "3" the same slot is titled as the work summary of the week or month.
        String string = mContext.getString(R.string.crm_name_problem_feedback);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_problem_feedback);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_problem_feedback);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_work_summary_of_this_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_work_summary_of_this_month);
                break;
        }
        return string;
    }

    /**
     * 转换 请描述反馈     请描述本周的工作总结
     *
     * @return
     */
    public static String switchReportDescribeTheFeedback(Context mContext, String type) {
        // Placeholder paired with switchReportProblemFeedbackTitle: the feedback prompt for daily
        // codes and the summary prompts for "2" and "3".
        String string = mContext.getString(R.string.crm_name_please_describe_the_feedback);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_please_describe_the_feedback);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_please_describe_the_feedback);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_please_describe_the_work_summary_of_this_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_please_describe_the_work_summary_of_this_month);
                break;
        }
        return string;
    }

    /**
     * 转换 明天重点工作计划
     *
     * @return
     */
    public static String switchReportTomorrowPlanTitle(Context mContext, String type) {
        // Plan heading for the following period: tomorrow for daily codes, next week for "2" and
        // next month for "3".
        String string = mContext.getString(R.string.crm_name_tomorrow_plan);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_tomorrow_plan);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_tomorrow_plan);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_plan_for_next_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_plan_for_next_month);
                break;
        }
        return string;
    }


    /**
     * 转换 今日行为
     *
     * @return
     */
    public static String switchTodayBehaviorPlanTitle(Context mContext, String type) {
        // Behaviour heading scoped to the report period: today for daily codes, this week for "2"
        // and this month for "3".
        String string = mContext.getString(R.string.crm_name_today_behavior);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_today_behavior);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_today_behavior);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_week_behavior);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_month_behavior);
                break;
        }
        return string;
    }

    /**
     * 转换 全部  今日新增
     *
     * @return
     */
    public static String switchTodayNewAddTitle(Context mContext, String type) {
        // New-records heading scoped the same way: daily text for empty, "0", "1" or unknown
        // codes, week text for "2" and month text for "3".
        String string = mContext.getString(R.string.crm_name_new_today);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {

            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_new_today);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_new_today);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_new_week);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_new_month);
                break;
        }
        return string;
    }

    /**
     * 转换 请描述明天工作计划   请描述下周计划
     *
     * @return
     */
    public static String switchReportDescribeTomorrowPlan(Context mContext, String type) {
        // Prompt paired with switchReportTomorrowPlanTitle, using the same code mapping.
        String string = mContext.getString(R.string.crm_name_please_describe_tomorrow_plan);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_please_describe_tomorrow_plan);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_please_describe_tomorrow_plan);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_please_describe_next_week_plan);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_please_describe_next_month_plan);
                break;
        }
        return string;
    }

    /**
     * 转化 日报周报月报 类 紧急度
     *
     * @return
     */
    public static String switchReportReportTitle(Context mContext, String type) {
        // Urgency label for the report form; daily wording is the default for empty, "0", "1" and
        // unknown codes.
        String string = mContext.getString(R.string.crm_name_urgency_of_daily_report);

        if (TextUtils.isEmpty(type)) {
            return string;
        }
        switch (type) {
            //0 全部、1 日报、2 周报、3 月报
            case "0":
                string = mContext.getString(R.string.crm_name_urgency_of_daily_report);
                break;
            case "1":
                string = mContext.getString(R.string.crm_name_urgency_of_daily_report);
                break;
            case "2":
                string = mContext.getString(R.string.crm_name_emergency_degree_of_weekly_report);
                break;
            case "3":
                string = mContext.getString(R.string.crm_name_emergency_degree_of_monthly_report);
                break;
        }
        return string;
    }

    /**
     * 获取统计类型 dialog
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getReportStatisticsSortDialogList() {
        // Entry ids 0 to 3 line up with the report type codes that switchReportReportType reads,
        // and "全部" starts selected.
        ArrayList<ListSortDialogItem> statisticsTypeList = new ArrayList<>();
        statisticsTypeList.add(new ListSortDialogItem(0, "全部", true));
        statisticsTypeList.add(new ListSortDialogItem(1, "日报", false));
        statisticsTypeList.add(new ListSortDialogItem(2, "周报", false));
        statisticsTypeList.add(new ListSortDialogItem(3, "月报", false));
        return statisticsTypeList;
    }

    /**
     * 获取排序dialog
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getSortDialogList() {
        ArrayList<ListSortDialogItem> sortList = new ArrayList<>();
        // Each field appears twice, first with last argument 1 and then with 2. Ids start at 2 and
        // only the second 创建时间 entry starts selected. The business, clue-pool and
        // getInternationalWatersSortDialogList variants below extend this layout with extra fields
        // and shifted ids.
        sortList.add(new ListSortDialogItem(2, "创建时间", false, 1));
        sortList.add(new ListSortDialogItem(3, "创建时间", true, 2));
        sortList.add(new ListSortDialogItem(4, "最后修改时间", false, 1));
        sortList.add(new ListSortDialogItem(5, "最后修改时间", false, 2));
        return sortList;
    }

    /**
     * 获取 客户 状态列表
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getSourceDialogList() {
        ArrayList<ListSortDialogItem> sourceList = new ArrayList<>();
        // Two filters, ids 1 and 2, both with 0 as the last argument; "全部客户" starts selected.
        sourceList.add(new ListSortDialogItem(1, "全部客户", true, 0));
        sourceList.add(new ListSortDialogItem(2, "即将回收", false, 0));
        return sourceList;
    }

    /**
     * 获取业务机会排序dialog
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getBusinessOpportunitySortDialogList() {
        ArrayList<ListSortDialogItem> sortList = new ArrayList<>();
        // Same layout as getSortDialogList, but ids run from 3 to 8 and an extra amount pair is
        // added whose label uses getModuleName(11), so it follows the configured module name.
        sortList.add(new ListSortDialogItem(3, "创建时间", false, 1));
        sortList.add(new ListSortDialogItem(4, "创建时间", true, 2));
        sortList.add(new ListSortDialogItem(5, "最后修改时间", false, 1));
        sortList.add(new ListSortDialogItem(6, "最后修改时间", false, 2));
        sortList.add(new ListSortDialogItem(7, getModuleName(11) + "金额", false, 1));
        sortList.add(new ListSortDialogItem(8, getModuleName(11) + "金额", false, 2));
        return sortList;
    }

    /**
     * 获取线索池排序dialog
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getCluePoolSortDialogList() {
        ArrayList<ListSortDialogItem> sortList = new ArrayList<>();
        // Ids 2 to 7; the last pair's label embeds getModuleName(7).
        sortList.add(new ListSortDialogItem(2, "创建时间", false, 1));
        sortList.add(new ListSortDialogItem(3, "创建时间", true, 2));
        sortList.add(new ListSortDialogItem(4, "最后修改时间", false, 1));
        sortList.add(new ListSortDialogItem(5, "最后修改时间", false, 2));
        sortList.add(new ListSortDialogItem(6, "移入" + getModuleName(7) + "时间", false, 1));
        sortList.add(new ListSortDialogItem(7, "移入" + getModuleName(7) + "时间", false, 2));
        return sortList;
    }
    /**
     * 获取公海排序dialog
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getInternationalWatersSortDialogList() {
        ArrayList<ListSortDialogItem> sortList = new ArrayList<>();
        // Same ids as getCluePoolSortDialogList, but the last pair uses the fixed text "移入公海时间"
        // rather than a configured module name.
        sortList.add(new ListSortDialogItem(2, "创建时间", false, 1));
        sortList.add(new ListSortDialogItem(3, "创建时间", true, 2));
        sortList.add(new ListSortDialogItem(4, "最后修改时间", false, 1));
        sortList.add(new ListSortDialogItem(5, "最后修改时间", false, 2));
        sortList.add(new ListSortDialogItem(6, "移入公海时间", false, 1));
        sortList.add(new ListSortDialogItem(7, "移入公海时间", false, 2));
        return sortList;
    }

    /**
     * 获取 联系人 排序列表
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getContactsSortDialogList() {
        ArrayList<ListSortDialogItem> sourceList = new ArrayList<>();
        // The A-Z entry uses the constructor without a last argument; ids run from 2 to 6.
        sourceList.add(new ListSortDialogItem(2, "创建时间", false, 1));
        sourceList.add(new ListSortDialogItem(3, "创建时间", true, 2));
        sourceList.add(new ListSortDialogItem(4, "最后修改时间", false, 1));
        sourceList.add(new ListSortDialogItem(5, "最后修改时间", false, 2));
        sourceList.add(new ListSortDialogItem(6, "按A-Z排序", false));
        return sourceList;
    }

    /**
     * 获取 今日行为 类型弹窗
     *
     * @return
     */
    public static ArrayList<ListSortDialogItem> getTodayBehaviorDialogList() {
        ArrayList<ListSortDialogItem> todayBehaviorList = new ArrayList<>();
        // Ids 1 to 5 with "全部" selected; getTodayBehaviorDialogListString turns the chosen label
        // into its request code.
        todayBehaviorList.add(new ListSortDialogItem(1, "全部", true));
        todayBehaviorList.add(new ListSortDialogItem(2, "拜访", false));
        todayBehaviorList.add(new ListSortDialogItem(3, "电联", false));
        todayBehaviorList.add(new ListSortDialogItem(4, "宴请", false));
        todayBehaviorList.add(new ListSortDialogItem(5, "送礼", false));
        return todayBehaviorList;
    }

    /**
     * 获取 今日行为 类型弹窗String
     *
     * @return
     */
    public static String getTodayBehaviorDialogListString(String sortName) {
        String type = "";
        // Maps each label from getTodayBehaviorDialogList to its request code; "全部" and any
        // unknown label give "".
        switch (sortName) {
            case "全部":
                type = "";
                break;
            case "电联":
                type = "phone";
                break;
            case "拜访":
                type = "visit";
                break;
            case "宴请":
                type = "fete";
                break;
            case "送礼":
                type = "gift";
                break;
        }
        return type;
    }

    /**
     * 获取 日周月 传入类型bean
     *
     * @param includeSubFlags 智能所选类型tag
     * @return
     */
    public static ReportAppReportReportReportWorkAutoBean getReportAppReportReportReportWorkAutoBean(ArrayList<ReportAppReportReportReportWorkAutoBean> beans, int includeSubFlags) {
        // Returns the first bean whose include-subordinates flag equals the argument. When none
        // matches, a new empty bean is returned rather than null.
        for (ReportAppReportReportReportWorkAutoBean bean : beans) {
            if (includeSubFlags == bean.getIncludeSubFlag()) {
                return bean;
            }
        }
        return new ReportAppReportReportReportWorkAutoBean();
    }

    /**
     * 获取日周月汇总list
     *
     * @param recordsBeans
     * @param key          0:拜访/电联/宴请/送礼  其他：线索/客户/合作伙伴数
     * @param showMore     是否添加更多按钮
     * @param includeSub   是否搜索自己下属
     * @return
     */
    public static ArrayList<ReportDailyWeeklyMonthlySummaryItem> getReportDailyWeeklyMonthlySummaryList(ArrayList<ReportAppReportReportReportWorkAutoBean> recordsBeans, int key, boolean showMore, boolean includeSub) {
        ArrayList<ReportDailyWeeklyMonthlySummaryItem> returnList = new ArrayList<>();
        // A null or empty input yields an empty list, even when showMore is set. Counts start at
        // 0, so when no bean matches the include flag every shown count is "0".
        if (recordsBeans != null && recordsBeans.size() > 0) {
            int visitCount = 0;
            int telCount = 0;
            int dineCount = 0;
            int giftCount = 0;
            int clueCount = 0;
            int customerCount = 0;
            int partnerCount = 0;
            for (ReportAppReportReportReportWorkAutoBean bean : recordsBeans) {
                // A bean contributes only when its flag agrees with includeSub: flag 0 when
                // includeSub is false, flag 1 when it is true. Later matches overwrite earlier
                // ones, so with several matching beans the last one wins. Example: includeSub true
                // with beans flagged 0 and 1 reads every count from the flag-1 bean.
                if ((bean.getIncludeSubFlag() == 0 && !includeSub) || (bean.getIncludeSubFlag() == 1 && includeSub)) {
                    visitCount = bean.getVisitCount();
                    telCount = bean.getTelCount();
                    dineCount = bean.getDineCount();
                    giftCount = bean.getGiftCount();

                    clueCount = bean.getClueCount();
                    customerCount = bean.getCutomerCount();
                    partnerCount = bean.getPartnerCount();
                }
            }
            // key 0 lists the four behaviour counts 拜访, 电联, 宴请 and 送礼; any other key lists the
            // counts for modules 1, 2 and 4 under their configured names with "数" appended.
            if (key == 0) {
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(visitCount + "", "拜访"));
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(telCount + "", "电联"));
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(dineCount + "", "宴请"));
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(giftCount + "", "送礼"));
            } else {
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(clueCount + "", getModuleName(1) + "数"));
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(customerCount + "", getModuleName(2) + "数"));
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem(partnerCount + "", getModuleName(4) + "数"));
            }
            // The "更多 >" entry uses the two-argument constructor with true and is always appended
            // after the counts.
            if (showMore) {
                returnList.add(new ReportDailyWeeklyMonthlySummaryItem("更多 >", true));
            }
        }

        return returnList;
    }

    /**
     * 日周月 明细集合
     *
     * @param recordsBeans 数据集合
     * @param includeSub   是否搜索自己的下属
     * @param type         1：拜访/电联/宴请/送礼 2:线索 3：客户 4：合作伙伴
     * @return
     */
    public static ArrayList<String> getReportDailyFollowIds(ArrayList<ReportAppReportReportReportWorkAutoBean> recordsBeans, boolean includeSub, int type) {
        // Flag-0 beans always contribute, and flag-1 beans only when includeSub is true, so with
        // includeSub the list holds both sets of ids. type 1 concatenates the visit, call, dinner
        // and gift detail ids in that order; types 2, 3 and 4 take the clue, customer and partner
        // details. Ids are appended as found without removing duplicates, null detail lists are
        // skipped, and any other type gives an empty list.
        ArrayList<String> followIds = new ArrayList<>();
        if (recordsBeans != null && recordsBeans.size() > 0) {
            for (ReportAppReportReportReportWorkAutoBean bean : recordsBeans) {
                if (bean.getIncludeSubFlag() == 0) {
                    if (type == 1) {
                        if (bean.getVisitCountDetail() != null) {
                            for (String s : bean.getVisitCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getTelCountDetail() != null) {
                            for (String s : bean.getTelCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getDineCountDetail() != null) {
                            for (String s : bean.getDineCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getGiftCountDetail() != null) {
                            for (String s : bean.getGiftCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 2) {
                        if (bean.getClueCountDetail() != null) {
                            for (String s : bean.getClueCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 3) {
                        if (bean.getCutomerCountDetail() != null) {
                            for (String s : bean.getCutomerCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 4) {
                        if (bean.getPartnerCountDetail() != null) {
                            for (String s : bean.getPartnerCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    }
                }
                // Same collection for beans flagged 1; a bean flagged 1 is never picked up by the
                // block above, and one flagged 0 never by this one.
                if (includeSub && bean.getIncludeSubFlag() == 1) {
                    if (type == 1) {
                        if (bean.getVisitCountDetail() != null) {
                            for (String s : bean.getVisitCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getTelCountDetail() != null) {
                            for (String s : bean.getTelCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getDineCountDetail() != null) {
                            for (String s : bean.getDineCountDetail()) {
                                followIds.add(s);
                            }
                        }
                        if (bean.getGiftCountDetail() != null) {
                            for (String s : bean.getGiftCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 2) {
                        if (bean.getClueCountDetail() != null) {
                            for (String s : bean.getClueCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 3) {
                        if (bean.getCutomerCountDetail() != null) {
                            for (String s : bean.getCutomerCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    } else if (type == 4) {
                        if (bean.getPartnerCountDetail() != null) {
                            for (String s : bean.getPartnerCountDetail()) {
                                followIds.add(s);
                            }
                        }
                    }
                }
            }
        }
        return followIds;
    }

    /**
     * 获取审批人list
     *
     * @param list     服务器返回的数据list
     * @param likeSign 0:返回 没有点过like  1：返回 只显示点过like
     * @return
     */
    public static ArrayList<ReportApproverDTOListBean> getReportApproverDTOList(ArrayList<ReportApproverDTOListBean> list, int likeSign) {
        // likeSign 0 keeps approvers with isMyLikes false and copies them with a likes flag of 0.
        // Any other likeSign keeps approvers whose likes flag is 1 and copies them with a read
        // flag of 0. Each kept entry is a new bean, and a null or empty input gives an empty list.
        ArrayList<ReportApproverDTOListBean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ReportApproverDTOListBean bean : list) {
                if (likeSign == 0) {
                    if (!bean.isMyLikes()) {
                        returnList.add(new ReportApproverDTOListBean(bean.getApproverId(), bean.getApproverName(), bean.getApproverAvatar(), 0, bean.getReadFlag(), bean.getReportId(), bean.getReportType(), bean.getTenantId()));
                    }
                } else {
                    if (bean.getLikesFlag() == 1) {
                        returnList.add(new ReportApproverDTOListBean(bean.getApproverId(), bean.getApproverName(), bean.getApproverAvatar(), bean.getLikesFlag(), 0, bean.getReportId(), bean.getReportType(), bean.getTenantId()));
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * 搜索列表 交给外部处理data
     */
    public static ArrayList<TwoLevelsListScreenItem> getTwoLevelsListScreenDialogData(ArrayList<?> anyBeanArrayList) {
        // The unchecked cast means the caller must pass AppPartnerListScreenParamItem.Bean
        // elements; any other element type fails with ClassCastException once the loop reads it.
        @SuppressWarnings("unchecked") ArrayList<AppPartnerListScreenParamItem.Bean> beanArrayList = (ArrayList<AppPartnerListScreenParamItem.Bean>) anyBeanArrayList;
        ArrayList<TwoLevelsListScreenItem> twoLevelsListScreenDialogList = new ArrayList<>();
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (AppPartnerListScreenParamItem.Bean bean : beanArrayList) {
                ArrayList<TwoLevelsListScreenItem> childrenList = new ArrayList<>();
                int itemType = 0;
                // styleType decides the children: 0 and 1 create one child per option carrying
                // that same type, 2, 3 and 4 create a single blank child to be filled in later,
                // and any other style leaves itemType 0 with no children. Every child carries its
                // parent's code, so screenTwoLevelsListScreenDialogData can build request
                // conditions from the children alone.
                if (bean.getStyleType() == 0) {
                    for (AppPartnerListScreenParamItem.Bean.OptionsBean option : bean.getOptions()) {
                        childrenList.add(new TwoLevelsListScreenItem(bean.getCode(), option.getName(), option.getValue(), 0));
                    }
                } else if (bean.getStyleType() == 1) {
                    itemType = 1;
                    for (AppPartnerListScreenParamItem.Bean.OptionsBean option : bean.getOptions()) {
                        childrenList.add(new TwoLevelsListScreenItem(bean.getCode(), option.getName(), option.getValue(), 1));
                    }
                } else if (bean.getStyleType() == 2) {
                    itemType = 2;
                    childrenList.add(new TwoLevelsListScreenItem(bean.getCode(), "", "", 2));
                } else if (bean.getStyleType() == 3) {
                    itemType = 3;
                    childrenList.add(new TwoLevelsListScreenItem(bean.getCode(), "", "", 3));
                }else if (bean.getStyleType() == 4) {
                    itemType = 4;
                    childrenList.add(new TwoLevelsListScreenItem(bean.getCode(), "", "", 4));
                }
                // Parents start unselected, with the children built above and the item type chosen
                // by the style.
                twoLevelsListScreenDialogList.add(new TwoLevelsListScreenItem(bean.getCode(), bean.getName(), false,
                        childrenList, itemType));
            }
        }

        return twoLevelsListScreenDialogList;
    }

    /**
     * 返回 请求所需的筛选条件集合
     */
    public static ArrayList<ScreensListItem> screenTwoLevelsListScreenDialogData(ArrayList<TwoLevelsListScreenItem> beanArrayList) {
        // Walks every child of every group and turns the filled-in ones into request conditions.
        // The parent's itemType decides what counts as filled in: selection for 0 and 1, both
        // range ends for 2, and an id or value for 3 and 4. A group with another itemType
        // contributes nothing.
        ArrayList<ScreensListItem> twoLevelsListScreenDialogList = new ArrayList<>();
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (TwoLevelsListScreenItem item : beanArrayList) {
                for (TwoLevelsListScreenItem two : item.getList()) {
                    // Option parents (types 0 and 1) contribute each selected child.
                    if (item.getItemType() == 0 || item.getItemType() == 1) {
                        if (two.isSelector()) {
                            twoLevelsListScreenDialogList.add(new ScreensListItem(two.getItemType(), two.getCode(), two.getValue(),
                                    two.getId(), two.getEndTime(), two.getStartTime()));
                        }
                    } else if (item.getItemType() == 2) {
                        // A range is sent only when both ends are set. Its value is the Gson array
                        // of the two ends, for example ["a","b"], while the start and end are also
                        // passed separately.
                        if (!TextUtils.isEmpty(two.getStartTime()) && !TextUtils.isEmpty(two.getEndTime())) {
                            String[] strings = new String[]{
                                    two.getStartTime(), two.getEndTime()};

                            twoLevelsListScreenDialogList.add(new ScreensListItem(two.getItemType(), two.getCode(), new Gson().toJson(strings),
                                    two.getId(), two.getEndTime(), two.getStartTime()));
                        }

                    } else if (item.getItemType() == 3 || item.getItemType() == 4) {
                        // For the single-child types 3 and 4 either an id or a value is enough;
                        // the blank child made by getTwoLevelsListScreenDialogData is skipped
                        // until one of them is set.
                        if (!TextUtils.isEmpty(two.getId()) || !TextUtils.isEmpty(two.getValue())) {
                            twoLevelsListScreenDialogList.add(new ScreensListItem(two.getItemType(), two.getCode(), two.getValue(),
                                    two.getId(), two.getEndTime(), two.getStartTime()));
                        }

                    }
                }
            }
        }

        return twoLevelsListScreenDialogList;
    }

    /**
     * 替换 筛选弹窗 负责人名字
     *
     * @param mTwoLevelsList
     * @param ids
     * @param personInCharge
     * @return
     */
    public static ArrayList<TwoLevelsListScreenItem> setPersonInChargeTwoLevelsListScreenList(ArrayList<TwoLevelsListScreenItem> mTwoLevelsList, String ids, String personInCharge, String code) {
        // Edits the given list in place and also returns it. A blank ids or code value leaves
        // everything unchanged. Every group whose code matches gets the id and title of its first
        // child overwritten, so such a group must have at least one child, as the single blank
        // child of styles 2 to 4 provides.
        if (mTwoLevelsList != null && mTwoLevelsList.size() > 0) {
            if (TextUtils.isEmpty(ids)) {
                return mTwoLevelsList;
            }
            if (TextUtils.isEmpty(code)) {
                return mTwoLevelsList;
            }
            for (TwoLevelsListScreenItem item : mTwoLevelsList) {
                if (code.equals(item.getCode())) {
                    TwoLevelsListScreenItem twoItem = item.getList().get(0);
                    twoItem.setId(ids);
                    twoItem.setTitle(personInCharge);
                }
            }
        }
        return mTwoLevelsList;
    }

    /**
     * 负责模块 Item 深拷贝
     *
     * @return
     */
    public static ArrayList<TwoLevelsListScreenItem> copyTwoLevelsListScreenList(ArrayList<TwoLevelsListScreenItem> mTwoLevelsList) {
        // Copies two levels: every parent and each of its children are rebuilt field by field, so
        // toggling selection or editing times on the copy does not touch the original items. A
        // parent without children gets an empty list rather than null, and children of children
        // are not carried over.
        ArrayList<TwoLevelsListScreenItem> returnList = new ArrayList<>();
        if (mTwoLevelsList != null && mTwoLevelsList.size() > 0) {
            for (TwoLevelsListScreenItem item : mTwoLevelsList) {
                TwoLevelsListScreenItem copyItem = new TwoLevelsListScreenItem();
                String id = item.getId();
                String title = item.getTitle();
                String value = item.getValue();
                String code = item.getCode();
                boolean selector = item.isSelector();
                String startTime = item.getStartTime();
                String endTime = item.getEndTime();
                String showStartTime = item.getShowStartTime();
                String showEndTime = item.getShowEndTime();
                int dateFormatType = item.getDateFormatType();
                int dateFormatShowType = item.getDateFormatShowType();
                int itemType1 = item.getItemType();
                ArrayList<TwoLevelsListScreenItem> list = new ArrayList<>();
                if (item.getList() != null && item.getList().size() > 0) {
                    for (TwoLevelsListScreenItem item2 : item.getList()) {
                        TwoLevelsListScreenItem copyItem2 = new TwoLevelsListScreenItem();
                        String id2 = item2.getId();
                        String title2 = item2.getTitle();
                        String value2 = item2.getValue();
                        String code2 = item2.getCode();
                        boolean selector2 = item2.isSelector();
                        String startTime2 = item2.getStartTime();
                        String endTime2 = item2.getEndTime();
                        String showStartTime2 = item2.getShowStartTime();
                        String showEndTime2 = item2.getShowEndTime();
                        int dateFormatType2 = item2.getDateFormatType();
                        int dateFormatShowType2 = item2.getDateFormatShowType();
                        int itemType = item2.getItemType();
                        copyItem2.setId(id2);
                        copyItem2.setTitle(title2);
                        copyItem2.setValue(value2);
                        copyItem2.setCode(code2);
                        copyItem2.setSelector(selector2);
                        copyItem2.setStartTime(startTime2);
                        copyItem2.setEndTime(endTime2);
                        copyItem2.setShowStartTime(showStartTime2);
                        copyItem2.setShowEndTime(showEndTime2);
                        copyItem2.setDateFormatType(dateFormatType2);
                        copyItem2.setDateFormatShowType(dateFormatShowType2);
                        copyItem2.setItemType(itemType);
                        list.add(copyItem2);
                    }
                }
                copyItem.setId(id);
                copyItem.setTitle(title);
                copyItem.setValue(value);
                copyItem.setCode(code);
                copyItem.setSelector(selector);
                copyItem.setList(list);
                copyItem.setStartTime(startTime);
                copyItem.setEndTime(endTime);
                copyItem.setShowStartTime(showStartTime);
                copyItem.setShowEndTime(showEndTime);
                copyItem.setDateFormatType(dateFormatType);
                copyItem.setDateFormatShowType(dateFormatShowType);
                copyItem.setItemType(itemType1);

                returnList.add(copyItem);
            }
        }
        return returnList;
    }

    /**
     * 线索模块 提取负责人 头像名字
     * <p>
     * 负责人 role 都是 "负责人"
     *
     * @param beanArrayList
     * @return
     */
    public static RelevantTeamsItem searchRelevantTeamsResponsibilityData(ArrayList<?> anyBeanArrayList, int moduleType) {
        // Returns the first member whose resolved role name is "负责人". When none matches, or the
        // list is null or empty, a new empty RelevantTeamsItem is returned instead of null. Role
        // names come from searchRelevantTeamsListItemData, so a member with teamRole "1" and no
        // role-name fields also counts.
        @SuppressWarnings("unchecked") ArrayList<RelevantTeamsListDataItem.Bean> beanArrayList = (ArrayList<RelevantTeamsListDataItem.Bean>) anyBeanArrayList;
        RelevantTeamsItem item = null;
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (RelevantTeamsListDataItem.Bean bean : beanArrayList) {
                item = searchRelevantTeamsListItemData(bean);
                if ("负责人".equals(item.getRole())) {
                    return item;
                }
            }
            return new RelevantTeamsItem();
        } else {
            return new RelevantTeamsItem();
        }

    }

    /**
     * 转换 关联联系人UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListContactData(ArrayList<?> anyBeanArrayList) {
        // Delegates with editing off and nothing preselected.
        @SuppressWarnings("unchecked") ArrayList<AppApiContactGetListByPageItem.Bean> beanArrayList = (ArrayList<AppApiContactGetListByPageItem.Bean>) anyBeanArrayList;
        return searchRelevantCommonListContactData(beanArrayList, false, null);
    }

    /**
     * 转换 关联联系人UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListContactData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        // Builds one row of view type 1 per contact, keyed by contact id. isDelete is copied into
        // each row's edit flag, and a row starts selected when its id appears in auxiliaryIdsList.
        // The source bean itself is attached to the row, and a null or empty input gives an empty
        // list.
        @SuppressWarnings("unchecked") ArrayList<AppApiContactGetListByPageItem.Bean> beanArrayList = (ArrayList<AppApiContactGetListByPageItem.Bean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();

        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (AppApiContactGetListByPageItem.Bean bean : beanArrayList) {
                RelatedCommonItem item = new RelatedCommonItem();
                item.setId(bean.getContactId());
                item.setViewType(1);
                item.setEdit(isDelete);
                item.setSelect(false);
                if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                    for (String id : auxiliaryIdsList) {
                        if (id.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                }
                item.setAppApiContactGetListByPageItem(bean);
                relevantCommonListDataItem.add(item);
            }
        }

        return relevantCommonListDataItem;
    }

    /**
     * 转换 关联客户UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListCustomerData(ArrayList<?> anyBeanArrayList) {
        // Delegates with editing off and nothing preselected.
        @SuppressWarnings("unchecked") ArrayList<CustomerListDataItem.Bean> beanArrayList = (ArrayList<CustomerListDataItem.Bean>) anyBeanArrayList;
        return searchRelevantCommonListCustomerData(beanArrayList, false, null);
    }

    /**
     * 转换 关联客户UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListCustomerData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        // Same row shape as the contact version, with view type 2. The id is converted with + "",
        // so a null id becomes the text "null".
        @SuppressWarnings("unchecked") ArrayList<CustomerListDataItem.Bean> beanArrayList = (ArrayList<CustomerListDataItem.Bean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();

        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (CustomerListDataItem.Bean bean : beanArrayList) {
                RelatedCommonItem item = new RelatedCommonItem();
                item.setId(bean.getId() + "");
                item.setViewType(2);
                item.setEdit(isDelete);
                item.setSelect(false);
                if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                    for (String id : auxiliaryIdsList) {
                        if (id.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                }
                item.setCustomerListDataItem(bean);
                relevantCommonListDataItem.add(item);
            }
        }

        return relevantCommonListDataItem;
    }

    /**
     * 转换 关联合作伙伴UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListPartnerData(ArrayList<?> anyBeanArrayList) {
        // Delegates with editing off and nothing preselected.
        @SuppressWarnings("unchecked") ArrayList<CommonDetailsPartnerItem.Bean.DataBean> beanArrayList = (ArrayList<CommonDetailsPartnerItem.Bean.DataBean>) anyBeanArrayList;
        return searchRelevantCommonListPartnerData(beanArrayList, false, null);
    }

    /**
     * 转换 关联合作伙伴UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListPartnerData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        // Partner rows use view type 3; selection follows the same id lookup in auxiliaryIdsList.
        @SuppressWarnings("unchecked") ArrayList<CommonDetailsPartnerItem.Bean.DataBean> beanArrayList = (ArrayList<CommonDetailsPartnerItem.Bean.DataBean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();

        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (CommonDetailsPartnerItem.Bean.DataBean bean : beanArrayList) {
                RelatedCommonItem item = new RelatedCommonItem();
                item.setId(bean.getId() + "");
                item.setViewType(3);
                item.setEdit(isDelete);
                item.setSelect(false);
                if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                    for (String id : auxiliaryIdsList) {
                        if (id.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                }
                item.setAppContactGetObjListItem(bean);
                relevantCommonListDataItem.add(item);
            }
        }
        return relevantCommonListDataItem;
    }

    /**
     * 业务机会 转换 关联合作伙伴UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListPartnerBusinessOpportunityData(ArrayList<?> anyBeanArrayList) {
        // Delegates to searchRelevantCommonListPartnerData with editing off and nothing
        // preselected.
        @SuppressWarnings("unchecked") ArrayList<CommonDetailsPartnerItem.Bean.DataBean> beanArrayList = (ArrayList<CommonDetailsPartnerItem.Bean.DataBean>) anyBeanArrayList;
        return searchRelevantCommonListPartnerData(beanArrayList, false, null);
    }

    /**
     * 业务机会 转换 关联合作伙伴UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListPartnerBusinessOpportunityData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        // Partner rows built with view type 6, the same view type that
        // searchRelevantCommonListBusinessData gives business rows.
        @SuppressWarnings("unchecked") ArrayList<CommonDetailsPartnerItem.Bean.DataBean> beanArrayList = (ArrayList<CommonDetailsPartnerItem.Bean.DataBean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();

        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (CommonDetailsPartnerItem.Bean.DataBean bean : beanArrayList) {
                RelatedCommonItem item = new RelatedCommonItem();
                item.setId(bean.getId() + "");
                item.setViewType(6);
                item.setEdit(isDelete);
                item.setSelect(false);
                if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                    for (String id : auxiliaryIdsList) {
                        if (id.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                }
                item.setAppContactGetObjListItem(bean);
                relevantCommonListDataItem.add(item);
            }
        }
        return relevantCommonListDataItem;
    }

    /**
     * 转换 关联业务机会UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListBusinessData(ArrayList<?> anyBeanArrayList) {
        // Delegates with editing off and nothing preselected.
        @SuppressWarnings("unchecked") ArrayList<AppBusinessListSearchItem.Bean.RecordsBean> beanArrayList = (ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>) anyBeanArrayList;
        return searchRelevantCommonListBusinessData(beanArrayList, false, null);
    }

    /**
     * 转换 关联业务机会UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListBusinessData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        // Business rows use view type 6 and keep the whole record bean attached.
        @SuppressWarnings("unchecked") ArrayList<AppBusinessListSearchItem.Bean.RecordsBean> beanArrayList = (ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (AppBusinessListSearchItem.Bean.RecordsBean bean : beanArrayList) {
                RelatedCommonItem item = new RelatedCommonItem();
                item.setId(bean.getId());
                item.setViewType(6);
                item.setEdit(isDelete);
                item.setSelect(false);
                if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                    for (String id : auxiliaryIdsList) {
                        if (id.equals(item.getId())) {
                            item.setSelect(true);
                        }
                    }
                }
                item.setAppBusinessListSearchItem(bean);
                relevantCommonListDataItem.add(item);
            }
        }
        return relevantCommonListDataItem;
    }

    /**
     * 转换 关联开票主体UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListInvoicingEntityData(ArrayList<?> anyBeanArrayList) {
        // Delegates with editing off and nothing preselected.
        @SuppressWarnings("unchecked") ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean> beanArrayList = (ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>) anyBeanArrayList;
        return searchRelevantCommonListInvoicingEntityData(beanArrayList, false, null);
    }

    /**
     * 转换 关联开票主体UI
     *
     * @return
     */
    public static ArrayList<RelatedCommonItem> searchRelevantCommonListInvoicingEntityData(ArrayList<?> anyBeanArrayList, boolean isDelete, HashSet<String> auxiliaryIdsList) {
        @SuppressWarnings("unchecked") ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean> beanArrayList = (ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>) anyBeanArrayList;
        ArrayList<RelatedCommonItem> relevantCommonListDataItem = new ArrayList<>();

        // Returns early on a null or empty input; every row built below uses view type 4.
        if (beanArrayList == null || beanArrayList.size() <= 0) {
            return relevantCommonListDataItem;
        }
        for (RelevantCommonListInvoicingEntityDataItem.Bean bean : beanArrayList) {
            RelatedCommonItem item = new RelatedCommonItem();
            item.setId(bean.getId());
            item.setViewType(4);
            item.setEdit(isDelete);
            item.setSelect(false);
            if (auxiliaryIdsList != null && auxiliaryIdsList.size() > 0) {
                for (String id : auxiliaryIdsList) {
                    if (id.equals(item.getId())) {
                        item.setSelect(true);
                    }
                }
            }
            item.setInvoicingEntityItem(bean);
            relevantCommonListDataItem.add(item);
        }
        return relevantCommonListDataItem;
    }

    /**
     * 负责人 置为顶部
     *
     * @param beanArrayList
     * @return
     */
    public static ArrayList<RelevantTeamsItem> searchRelevantTeamsHeaderTeamRoleListData(ArrayList<?> anyBeanArrayList, int moduleType) {
        // Each member whose role name is "负责人" is inserted at position 0 and everyone else is
        // appended, so with several such members the last one ends up first: [member A, lead B,
        // lead C] gives [C, B, A].
        @SuppressWarnings("unchecked") ArrayList<RelevantTeamsListDataItem.Bean> beanArrayList = (ArrayList<RelevantTeamsListDataItem.Bean>) anyBeanArrayList;
        ArrayList<RelevantTeamsItem> relevantTeamsList = new ArrayList<>();
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (RelevantTeamsListDataItem.Bean bean : beanArrayList) {
                RelevantTeamsItem item = searchRelevantTeamsListItemData(bean);
                if ("负责人".equals(item.getRole())) {
                    // 负责人 置顶
                    relevantTeamsList.add(0, item);
                } else {
                    relevantTeamsList.add(item);
                }
            }
        }
        return relevantTeamsList;
    }

    /**
     * 获取普通成员
     *
     * @param beanArrayList
     * @return
     */
    public static ArrayList<RelevantTeamsItem> searchRelevantTeamsListData(ArrayList<?> anyBeanArrayList, int moduleType) {
        // Complement of the list above: keeps everyone whose resolved role name is not "负责人", in
        // input order.
        @SuppressWarnings("unchecked") ArrayList<RelevantTeamsListDataItem.Bean> beanArrayList = (ArrayList<RelevantTeamsListDataItem.Bean>) anyBeanArrayList;
        ArrayList<RelevantTeamsItem> relevantTeamsList = new ArrayList<>();
        if (beanArrayList != null && beanArrayList.size() > 0) {
            for (RelevantTeamsListDataItem.Bean bean : beanArrayList) {
                RelevantTeamsItem item = searchRelevantTeamsListItemData(bean);
                if (!"负责人".equals(item.getRole())) {
                    relevantTeamsList.add(item);
                }
            }
        }
        return relevantTeamsList;
    }

    /**
     * 负责人 UI 赋值
     *
     * @param bean
     * @return
     */
    private static RelevantTeamsItem searchRelevantTeamsListItemData(RelevantTeamsListDataItem.Bean bean) {
        // Different responses fill different field names, so each value is taken from the first
        // non-empty field in a fixed fallback chain, ending in "" rather than null.
        RelevantTeamsItem item = new RelevantTeamsItem();

        // Record id: id, then customerId, then cluesId.
        String brijId = TextUtils.isEmpty(bean.getId()) ? (TextUtils.isEmpty(bean.getCustomerId()) ? (TextUtils.isEmpty(bean.getCluesId()) ? "" : bean.getCluesId()) : bean.getCustomerId()) : bean.getId();
        // User id: userId, falling back to id, so a bean that carries only id gets the same value
        // as record id and user id.
        String userId = TextUtils.isEmpty(bean.getUserId()) ? (TextUtils.isEmpty(bean.getId()) ? "" : bean.getId()) : bean.getUserId();
        String role = TextUtils.isEmpty(bean.getTeamRole()) ? "" : bean.getTeamRole();
        // Avatar: userIcon, then userAvatar, then avatar, then image.
        String head = TextUtils.isEmpty(bean.getUserIcon()) ? (TextUtils.isEmpty(bean.getUserAvatar()) ? (TextUtils.isEmpty(bean.getAvatar()) ? (TextUtils.isEmpty(bean.getImage()) ? "" : bean.getImage()) : bean.getAvatar()) : bean.getUserAvatar()) : bean.getUserIcon();
        String name = TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName();
        // Department text: deptName, then departmentName, then positionName.
        String departmentStr = TextUtils.isEmpty(bean.getDeptName()) ? (TextUtils.isEmpty(bean.getDepartmentName()) ? (TextUtils.isEmpty(bean.getPositionName()) ? "" : bean.getPositionName()) : bean.getDepartmentName()) : bean.getDeptName();
        // roleId falls back to the raw teamRole value when no roleId is present.
        String roleId = TextUtils.isEmpty(bean.getRoleId()) ? (TextUtils.isEmpty(bean.getTeamRole()) ? "" : bean.getTeamRole()) : bean.getRoleId();
        // Role name: teamRoleName, then roleName, else derived from teamRole, where "1" gives
        // "负责人" and anything else, empty included, gives "普通成员". This derived name is the one the
        // principal-detection methods above compare against.
        String roleNameStr = TextUtils.isEmpty(bean.getTeamRoleName()) ? (TextUtils.isEmpty(bean.getRoleName()) ? ("1".equals(bean.getTeamRole()) ? "负责人" : "普通成员") : bean.getRoleName()) : bean.getTeamRoleName();
        String permissionInt = TextUtils.isEmpty(bean.getPermission()) ? "" : bean.getPermission();

        // Telephone value: cellPhoneNum, telephone, userTelephone, then tel; the mobile value
        // below uses phoneNum, phone, userPhone, then mobile.
        String telephone = TextUtils.isEmpty(bean.getCellPhoneNum()) ? (TextUtils.isEmpty(bean.getTelephone()) ? (TextUtils.isEmpty(bean.getUserTelephone()) ? (TextUtils.isEmpty(bean.getTel()) ? "" : bean.getTel()) : bean.getUserTelephone()) : bean.getTelephone()) : bean.getCellPhoneNum();
        String mobilePhone = TextUtils.isEmpty(bean.getPhoneNum()) ? (TextUtils.isEmpty(bean.getPhone()) ? (TextUtils.isEmpty(bean.getUserPhone()) ? (TextUtils.isEmpty(bean.getMobile()) ? "" : bean.getMobile()) : bean.getUserPhone()) : bean.getPhone()) : bean.getPhoneNum();
        item.setId(brijId);
        item.setUserId(userId);
        item.setTeamRole(role);
        item.setRoleId(roleId);
        item.setHead(head);
        item.setName(name);
        item.setDepartment(departmentStr);
        item.setRole(roleNameStr);
        item.setPermission(permissionInt);
        item.setTelephone(telephone);
        item.setMobilePhone(mobilePhone);
        return item;
    }

    /**
     * 合同 查重返回数据
     *
     * @return
     */
    public static ArrayList<DuplicateCheckResultItem> searchContractDuplicateCheckResultData(int viewType, ArrayList<ContractListDataBean.Bean.RecordBean> beans, ArrayList<ComponentLibraryListItem.Bean> contentListDataList) {
        // One result per contract. The title is flagged when the contract name contains the
        // content entered for the contract_name_code search entry, and each such content is added
        // to the title's search list.
        ArrayList<DuplicateCheckResultItem> returnList = new ArrayList<>();
        String titleName = "";
        if (beans != null && beans.size() > 0) {
            for (ContractListDataBean.Bean.RecordBean bean : beans) {
                DuplicateCheckResultItem item = new DuplicateCheckResultItem();
                titleName = TextUtils.isEmpty(bean.getContractName()) ? "" : bean.getContractName();
                item.setTitle(titleName);
                item.setId(TextUtils.isEmpty(bean.getId()) ? "" : bean.getId());
                item.setType(viewType);
                boolean titleSearch = false;
                ArrayList<String> titleSearchList = new ArrayList<>();
                for (ComponentLibraryListItem.Bean item2 : contentListDataList) {
                    String contentString = item2.getContent();
                    if ("contract_name_code".equals(item2.getCode())) {
                        if (!TextUtils.isEmpty(contentString) && !TextUtils.isEmpty(titleName)) {
                            if (titleName.contains(contentString)) {
                                titleSearchList.add(contentString);
                                titleSearch = true;
                            }
                        }
                    }
                }
                item.setSearch(titleSearch);
                item.setSearchList(titleSearchList);

                String content = "";
                boolean contentSearch;
                ArrayList<DuplicateCheckResultItem.ContentList> contentSearchContentList = new ArrayList<>();
                // Each contract field becomes a content row. A row is flagged when its value
                // contains the content of a search entry with the same code. Example: a field with
                // code X and value "abc123" and a search entry for X with content "abc" give a
                // flagged row whose search list is ["abc"].
                for (ComponentLibraryListItem.Bean item2 : bean.getContractFieldValueList()) {
                    DuplicateCheckResultItem.ContentList item3 = new DuplicateCheckResultItem.ContentList();
                    content = TextUtils.isEmpty(item2.getFieldValue()) ? "" : item2.getFieldValue();
                    item3.setTitle(TextUtils.isEmpty(item2.getFieldName()) ? "" : item2.getFieldName());
                    item3.setContent(content);
                    contentSearch = false;
                    ArrayList<String> contentSearchList = new ArrayList<>();

                    for (ComponentLibraryListItem.Bean codeItem : contentListDataList) {
                        String codeListItemContent = codeItem.getContent();
                        if (item2.getCode().equals(codeItem.getCode())) {
                            if (!TextUtils.isEmpty(codeListItemContent) && !TextUtils.isEmpty(content)) {
                                if (content.contains(codeListItemContent)) {
                                    contentSearchList.add(codeListItemContent);
                                    contentSearch = true;
                                }
                            }
                        }
                    }
                    item3.setSearch(contentSearch);
                    item3.setSearchList(contentSearchList);

                    contentSearchContentList.add(item3);
                }
                item.setContentList(contentSearchContentList);
                returnList.add(item);
            }
        }
        return returnList;
    }

    /**
     * 提取 查重搜索条件
     *
     * @param list
     * @return
     */
    public static List<String> checkDuplicateCheckResultSearchString(ArrayList<ComponentLibraryListItem.Bean> list) {
        // Both branches return the same list: the non-null entries with non-empty content, in
        // order. The stream path needs API 24 (Build.VERSION_CODES.N), and older devices use the
        // plain loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().filter(item -> item != null && !TextUtils.isEmpty(item.getContent())).map(ComponentLibraryListItem.Bean::getContent).collect(Collectors.toList());
        } else {
            List<String> returnList = new ArrayList<>();
            for (ComponentLibraryListItem.Bean item : list) {
                if (item == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    returnList.add(item.getContent());
                }
            }
            return returnList;
        }
    }

    /**
     * 线索列表搜索 通用Bean
     *
     * @param list
     * @param viewType
     * @param followRelatedBusinessItemBean
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchClueListData(ArrayList<?> anyList, int viewType, FollowRelatedBusinessItem.Bean followRelatedBusinessItemBean) {
        // Converts clue rows into common search rows. A row is marked selected, and takes the
        // isNotEdit value of the stored entry, when its id appears in the relation list of
        // followRelatedBusinessItemBean; otherwise isNotEdit stays "0" and the row is unselected.
        @SuppressWarnings("unchecked") ArrayList<AppCluesListPageItem.Bean> list = (ArrayList<AppCluesListPageItem.Bean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (AppCluesListPageItem.Bean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                // The clue id prefers cluesId and falls back to id.
                String cluesId = TextUtils.isEmpty(bean.getCluesId()) ? (TextUtils.isEmpty(bean.getId()) ? "" : bean.getId()) : bean.getCluesId();
                String cluesName = TextUtils.isEmpty(bean.getCluesName()) ? "" : bean.getCluesName();
                String companyName = TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName();
                String phone = TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone();
                String cluesStatus = TextUtils.isEmpty(bean.getCluesStatus()) ? "" : bean.getCluesStatus();
                // Follow status accepts both the getFollowStatus and getFollwStatus fields,
                // preferring the first.
                String followStatus = TextUtils.isEmpty(bean.getFollowStatus()) ? (TextUtils.isEmpty(bean.getFollwStatus()) ? "" : bean.getFollwStatus()) : bean.getFollowStatus();
                boolean selected = false;
                String isNotEdit = "0";
                if (followRelatedBusinessItemBean != null && followRelatedBusinessItemBean.getRelationBusinessList() != null && followRelatedBusinessItemBean.getRelationBusinessList().size() > 0) {
                    for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItemBean.getRelationBusinessList()) {
                        if (cluesId.equals(businessBean.getRelationBusinessId())) {
                            isNotEdit = businessBean.getIsNotEdit();
                            selected = true;
                            break;
                        }
                    }
                }

                bean1.setId(cluesId);
                bean1.setTitle(cluesName);
                bean1.setCompanyName(companyName);
                bean1.setPhone(phone);
                bean1.setCluesStatus(cluesStatus);
                bean1.setFollowStatus(followStatus);
                bean1.setIsNotEdit(isNotEdit);
                bean1.setSelect(selected);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 客户列表搜索 通用Bean
     *
     * @param list 列表数据
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchCustomerListData(ArrayList<?> anyList, int viewType, FollowRelatedBusinessItem.Bean followRelatedBusinessItemBean) {
        // Same conversion for customers. The id falls back from id to customerId, the phone
        // through phone, customerTel and phoneNum, the address through address, custoemrAddr and
        // detailAddress, and the type through level and customerLevel.
        @SuppressWarnings("unchecked") ArrayList<CustomerListDataItem.Bean> list = (ArrayList<CustomerListDataItem.Bean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (CustomerListDataItem.Bean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                String id = TextUtils.isEmpty(bean.getId()) ? (TextUtils.isEmpty(bean.getCustomerId()) ? "" : bean.getCustomerId()) : bean.getId();
                String title = TextUtils.isEmpty(bean.getCustomerName()) ? "" : bean.getCustomerName();
                String phone = TextUtils.isEmpty(bean.getPhone()) ? (TextUtils.isEmpty(bean.getCustomerTel()) ? (TextUtils.isEmpty(bean.getPhoneNum()) ? "" : bean.getPhoneNum()) : bean.getCustomerTel()) : bean.getPhone();
                String address = TextUtils.isEmpty(bean.getAddress()) ? (TextUtils.isEmpty(bean.getCustoemrAddr()) ? (TextUtils.isEmpty(bean.getDetailAddress()) ? "" : bean.getDetailAddress()) : bean.getCustoemrAddr()) : bean.getAddress();
                String type = TextUtils.isEmpty(bean.getLevel()) ? (TextUtils.isEmpty(bean.getCustomerLevel()) ? "" : bean.getCustomerLevel()) : bean.getLevel();
                String updateTime = TextUtils.isEmpty(bean.getUpdatedTime()) ? "" : bean.getUpdatedTime();
                String remindTime = TextUtils.isEmpty(bean.getRemindTime()) ? "" : bean.getRemindTime();
                String contactName = TextUtils.isEmpty(bean.getContactName()) ? "" : bean.getContactName();
                String red = TextUtils.isEmpty(bean.getRed()) ? "" : bean.getRed();
                // Principal names and team members are copied only when present; otherwise those
                // fields of the row are left unset.
                if (bean.getPrincipalNames() != null && bean.getPrincipalNames().size() >= 1) {
                    bean1.setPrincipalNames(bean.getPrincipalNames());
                }
                if (bean.getUserVOList() != null && bean.getUserVOList().size() >= 1) {
                    bean1.setUserVOList(bean.getUserVOList());
                }

                boolean selected = false;
                String isNotEdit = "0";
                if (followRelatedBusinessItemBean != null && followRelatedBusinessItemBean.getRelationBusinessList() != null && followRelatedBusinessItemBean.getRelationBusinessList().size() > 0) {
                    for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItemBean.getRelationBusinessList()) {
                        // When the customer is already chosen, each team member whose teamId
                        // appears in the stored customerTeamList is marked selected. The labelled
                        // continue moves to the next member as soon as one id matches, and the
                        // outer break stops at the first matching stored entry.
                        if (id.equals(businessBean.getRelationBusinessId())) {
                            isNotEdit = businessBean.getIsNotEdit();
                            selected = true;
                            //选中的时候  选中 可以处理的负责人
                            if (bean1.getUserVOList() != null && bean1.getUserVOList().size() > 0) {
                                loop:
                                for (ChangeThePersonInChargeItem listItem : bean1.getUserVOList()) {
                                    if (businessBean.getCustomerTeamList() != null && businessBean.getCustomerTeamList().size() > 0) {
                                        for (String teamId : businessBean.getCustomerTeamList()) {
                                            if (teamId.equals(listItem.getTeamId())) {
                                                listItem.setSelect(true);
                                                continue loop;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

                bean1.setId(id);
                bean1.setTitle(title);
                bean1.setPhone(phone);
                bean1.setAddress(address);
                bean1.setType(type);
                bean1.setUpdateTime(updateTime);
                bean1.setRemindTime(remindTime);
                bean1.setContactName(contactName);
                bean1.setRed(red);
                bean1.setIsNotEdit(isNotEdit);
                bean1.setSelect(selected);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 合作伙伴列表搜索 通用Bean
     *
     * @param list                     列表数据
     * @param viewType                 类型
     * @param followRelatedBusinessItem 已选搜索
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchPartnerListData(ArrayList<?> anyList, int viewType, FollowRelatedBusinessItem.Bean followRelatedBusinessItem) {
        // Partner id, name, follow status, type and grade each fall back to "". Selection follows
        // the same relation-list lookup as the clue and customer versions.
        @SuppressWarnings("unchecked") ArrayList<CommonDetailsPartnerItem.Bean.DataBean> list = (ArrayList<CommonDetailsPartnerItem.Bean.DataBean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (CommonDetailsPartnerItem.Bean.DataBean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                String id = TextUtils.isEmpty(bean.getId()) ? "" : bean.getId();
                String title = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
                String followStatus = TextUtils.isEmpty(bean.getFollowStatus()) ? "" : bean.getFollowStatus();
                String partnerType = TextUtils.isEmpty(bean.getType()) ? "" : bean.getType();
                String grade = TextUtils.isEmpty(bean.getGrade()) ? "" : bean.getGrade();

                boolean selected = false;
                String isNotEdit = "0";
                if (followRelatedBusinessItem != null && followRelatedBusinessItem.getRelationBusinessList() != null && followRelatedBusinessItem.getRelationBusinessList().size() > 0) {
                    for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItem.getRelationBusinessList()) {
                        if (id.equals(businessBean.getRelationBusinessId())) {
                            isNotEdit = businessBean.getIsNotEdit();
                            selected = true;
                            break;
                        }
                    }
                }

                bean1.setId(id);
                bean1.setTitle(title);
                bean1.setFollowStatus(followStatus);
                bean1.setType(partnerType);
                bean1.setGrade(grade);
                bean1.setIsNotEdit(isNotEdit);
                bean1.setSelect(selected);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 线索转化记录列表搜索 通用Bean
     *
     * @param list
     * @param viewType
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchCluesCluesRecordListData(ArrayList<?> anyList, int viewType) {
        // No selection state is set here. The title prefers cluesName and falls back to
        // conversionName, and the conversion time fills the time field.
        @SuppressWarnings("unchecked") ArrayList<AppCluesCluesRecordListItem.Bean> list = (ArrayList<AppCluesCluesRecordListItem.Bean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (AppCluesCluesRecordListItem.Bean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                String id = TextUtils.isEmpty(bean.getCluesId()) ? (TextUtils.isEmpty(bean.getId()) ? "" : bean.getId()) : bean.getCluesId();
                String title = TextUtils.isEmpty(bean.getCluesName()) ? (TextUtils.isEmpty(bean.getConversionName()) ? "" : bean.getConversionName()) : bean.getCluesName();
                String date = TextUtils.isEmpty(bean.getConversionTime()) ? "" : bean.getConversionTime();
                String companyName = TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName();
                String phone = TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone();
                String cluesStatus = TextUtils.isEmpty(bean.getCluesStatus()) ? "" : bean.getCluesStatus();
                String followStatus = TextUtils.isEmpty(bean.getFollowStatus()) ? (TextUtils.isEmpty(bean.getFollwStatus()) ? "" : bean.getFollwStatus()) : bean.getFollowStatus();

                bean1.setId(id);
                bean1.setTitle(title);
                bean1.setTime(date);
                bean1.setCompanyName(companyName);
                bean1.setPhone(phone);
                bean1.setCluesStatus(cluesStatus);
                bean1.setFollowStatus(followStatus);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 线索移入线索池提示列表
     *
     * @param list
     * @param viewType
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchCluePoolListData(ArrayList<?> anyList, int viewType) {
        // Same fields as searchClueListData without selection, plus cluesReason carried as the row
        // content.
        @SuppressWarnings("unchecked") ArrayList<AppCluesListPageItem.Bean> list = (ArrayList<AppCluesListPageItem.Bean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (AppCluesListPageItem.Bean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                String content = TextUtils.isEmpty(bean.getCluesReason()) ? "" : bean.getCluesReason();
                String id = TextUtils.isEmpty(bean.getCluesId()) ? (TextUtils.isEmpty(bean.getId()) ? "" : bean.getId()) : bean.getCluesId();
                String title = TextUtils.isEmpty(bean.getCluesName()) ? "" : bean.getCluesName();
                String companyName = TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName();
                String phone = TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone();
                String cluesStatus = TextUtils.isEmpty(bean.getCluesStatus()) ? "" : bean.getCluesStatus();
                String followStatus = TextUtils.isEmpty(bean.getFollowStatus()) ? (TextUtils.isEmpty(bean.getFollwStatus()) ? "" : bean.getFollwStatus()) : bean.getFollowStatus();

                bean1.setContent(content);
                bean1.setId(id);
                bean1.setTitle(title);
                bean1.setCompanyName(companyName);
                bean1.setPhone(phone);
                bean1.setCluesStatus(cluesStatus);
                bean1.setFollowStatus(followStatus);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 企业 信息列表搜索 通用Bean
     *
     * @param list     列表数据
     * @param viewType viewType
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchInformationListData(ArrayList<?> anyList, int viewType) {
        // Each plain string becomes a row whose title and id are both that string.
        @SuppressWarnings("unchecked") ArrayList<String> list = (ArrayList<String>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (String bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                bean1.setViewType(viewType);
                bean1.setTitle(bean);
                bean1.setId(bean);
                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 联系人列表搜索 通用Bean
     *
     * @param list                     列表数据
     * @param followRelatedBusinessItem 已选列表
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchContactsListData(ArrayList<?> anyList, int viewType, FollowRelatedBusinessItem.Bean followRelatedBusinessItem) {
        // Contact fields are copied as they come, without the "" fallbacks used by the other
        // converters; selection uses the same relation-list lookup by contact id.
        @SuppressWarnings("unchecked") ArrayList<AppApiContactGetListByPageItem.Bean> list = (ArrayList<AppApiContactGetListByPageItem.Bean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (AppApiContactGetListByPageItem.Bean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                String id = bean.getId();
                String name = bean.getName();
                String objStr = bean.getObjStr();
                String position = bean.getPosition();
                String phoneNumber = bean.getPhoneNumber();
                String callPhoneNumber = bean.getCallPhoneNumber();

                boolean selected = false;
                String isNotEdit = "0";
                if (followRelatedBusinessItem != null && followRelatedBusinessItem.getRelationBusinessList() != null && followRelatedBusinessItem.getRelationBusinessList().size() > 0) {
                    for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItem.getRelationBusinessList()) {
                        if (id.equals(businessBean.getRelationBusinessId())) {
                            isNotEdit = businessBean.getIsNotEdit();
                            selected = true;
                            break;
                        }
                    }
                }

                bean1.setViewType(viewType);
                bean1.setId(id);
                bean1.setTitle(name);
                bean1.setObjStr(objStr);
                bean1.setPosition(position);
                bean1.setPhoneNumber(phoneNumber);
                bean1.setCallPhoneNumber(callPhoneNumber);
                bean1.setIsNotEdit(isNotEdit);
                bean1.setSelect(selected);

                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 业务机会列表搜索 通用Bean
     *
     * @param list     列表数据
     * @param viewType viewType
     * @return
     */
    public static ArrayList<CommonSearchListItem.Bean> searchBusinessListData(ArrayList<?> anyList, int viewType, FollowRelatedBusinessItem.Bean followRelatedBusinessItemBean) {
        // The record bean is attached whole; only the id, the view type, the selection and
        // isNotEdit are set separately.
        @SuppressWarnings("unchecked") ArrayList<AppBusinessListSearchItem.Bean.RecordsBean> list = (ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>) anyList;
        ArrayList<CommonSearchListItem.Bean> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            CommonSearchListItem.Bean bean1 = null;
            for (AppBusinessListSearchItem.Bean.RecordsBean bean : list) {
                bean1 = new CommonSearchListItem.Bean();
                String id = bean.getId();

                boolean selected = false;
                String isNotEdit = "0";
                if (followRelatedBusinessItemBean != null && followRelatedBusinessItemBean.getRelationBusinessList() != null && followRelatedBusinessItemBean.getRelationBusinessList().size() > 0) {
                    for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItemBean.getRelationBusinessList()) {
                        if (id.equals(businessBean.getRelationBusinessId())) {
                            isNotEdit = businessBean.getIsNotEdit();
                            selected = true;
                            break;
                        }
                    }
                }

                bean1.setAppBusinessListSearchItem(bean);
                bean1.setViewType(viewType);
                bean1.setId(id);
                bean1.setIsNotEdit(isNotEdit);
                bean1.setSelect(selected);

                returnList.add(bean1);
            }
        }

        return returnList;
    }

    /**
     * 创建已选搜索对象
     *
     * @param followRelatedBusinessItemType 关联类型
     * @param isNotEdit
     * @param relationBusinessId            id
     * @param relationBusinessName          名字
     * @return
     */
    public static FollowRelatedBusinessItem.Bean.BusinessBean setFlRelatedBusinessItemBean(String followRelatedBusinessItemType, String isNotEdit, String relationBusinessId, String relationBusinessName, ArrayList<String> customerTeamList) {
        // Builds a single entry without adding it anywhere; the setFlRelatedBusinessItem overloads
        // below build the same entry and then merge it into a selection.
        FollowRelatedBusinessItem.Bean.BusinessBean businessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
        businessBean.setRelationBusinessType(followRelatedBusinessItemType);
        businessBean.setIsNotEdit(isNotEdit);
        businessBean.setRelationBusinessId(relationBusinessId);
        businessBean.setRelationBusinessName(relationBusinessName);
        businessBean.setCustomerTeamList(customerTeamList);
        return businessBean;
    }

    /**
     * 创建已选搜索对象 并加入已选集合
     *
     * @param mFollowRelatedBusinessItem_Bean 已添加的对象
     * @param followRelatedBusinessItemType   关联类型
     * @param isNotEdit
     * @param relationBusinessId              id
     * @param relationBusinessName            名字
     * @return
     */
    public static FollowRelatedBusinessItem setFlRelatedBusinessItem(FollowRelatedBusinessItem mFollowRelatedBusinessItem_Bean, String followRelatedBusinessItemType, String isNotEdit, String relationBusinessId, String relationBusinessName, ArrayList<String> customerTeamList) {
        // A null container is replaced by a new one with an empty list. An empty type returns the
        // container without adding anything. Otherwise the entry is merged into the container's
        // list through addFlRelatedBusinessItem, which groups entries by type and skips repeated
        // ids.
        if (mFollowRelatedBusinessItem_Bean == null) {
            mFollowRelatedBusinessItem_Bean = new FollowRelatedBusinessItem();
            mFollowRelatedBusinessItem_Bean.setList(new ArrayList<>());
        }
        if (TextUtils.isEmpty(followRelatedBusinessItemType)) {
            return mFollowRelatedBusinessItem_Bean;
        }
        FollowRelatedBusinessItem.Bean.BusinessBean businessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
        businessBean.setRelationBusinessType(followRelatedBusinessItemType);
        businessBean.setIsNotEdit(isNotEdit);
        businessBean.setRelationBusinessId(relationBusinessId);
        businessBean.setRelationBusinessName(relationBusinessName);
        businessBean.setCustomerTeamList(customerTeamList);
        addFlRelatedBusinessItem(mFollowRelatedBusinessItem_Bean.getList(), businessBean);
        return mFollowRelatedBusinessItem_Bean;
    }

    /**
     * 创建已选搜索对象 并加入已选集合
     *
     * @param followRelatedBusinessItemType 关联类型
     * @param isNotEdit
     * @param relationBusinessId            id
     * @param relationBusinessName          名字
     * @return
     */
    public static ArrayList<FollowRelatedBusinessItem.Bean> setFlRelatedBusinessItem(ArrayList<FollowRelatedBusinessItem.Bean> mFollowRelatedBusinessItem_Bean, String followRelatedBusinessItemType, String isNotEdit, String relationBusinessId, String relationBusinessName, ArrayList<String> customerTeamList) {
        // List form of the method above. A null list is replaced by a new one, so callers must
        // keep the returned list rather than their original null reference.
        if (mFollowRelatedBusinessItem_Bean == null) {
            mFollowRelatedBusinessItem_Bean = new ArrayList<>();
        }
        if (TextUtils.isEmpty(followRelatedBusinessItemType)) {
            return mFollowRelatedBusinessItem_Bean;
        }
        FollowRelatedBusinessItem.Bean.BusinessBean businessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
        businessBean.setRelationBusinessType(followRelatedBusinessItemType);
        businessBean.setIsNotEdit(isNotEdit);
        businessBean.setRelationBusinessId(relationBusinessId);
        businessBean.setRelationBusinessName(relationBusinessName);
        businessBean.setCustomerTeamList(customerTeamList);
        addFlRelatedBusinessItem(mFollowRelatedBusinessItem_Bean, businessBean);
        return mFollowRelatedBusinessItem_Bean;
    }

    /**
     * 已选 转化
     *
     * @param mFollowRelatedBusinessItem_Bean             外部需要设置的类
     * @param mFollowRelatedBusinessItem_Bean_BusinessBean 单条已选 businessBean
     * @return
     */
    public static ArrayList<FollowRelatedBusinessItem.Bean> addFlRelatedBusinessItem(ArrayList<FollowRelatedBusinessItem.Bean> mFollowRelatedBusinessItem_Bean, FollowRelatedBusinessItem.Bean.BusinessBean mFollowRelatedBusinessItem_Bean_BusinessBean) {
        // Groups entries by relation type: the first group with the new entry's type receives it,
        // otherwise a new group holding just this entry is appended. Example: with one group of
        // type "2", adding a type-"2" entry extends that group, while a type-"3" entry appends a
        // second group.
        if (mFollowRelatedBusinessItem_Bean == null) {
            mFollowRelatedBusinessItem_Bean = new ArrayList<>();
        }
        if (mFollowRelatedBusinessItem_Bean_BusinessBean == null) {
            return mFollowRelatedBusinessItem_Bean;
        }
        boolean isOK = true;

        String relationBusinessType = mFollowRelatedBusinessItem_Bean_BusinessBean.getRelationBusinessType();
        if (mFollowRelatedBusinessItem_Bean != null && mFollowRelatedBusinessItem_Bean.size() > 0) {
            for (FollowRelatedBusinessItem.Bean item : mFollowRelatedBusinessItem_Bean) {
                if (item == null) {
                    continue;
                }
                // The setFlRelatedBusinessItem overloads only reach this point with a non-empty
                // type, since they return early on an empty one.
                if (relationBusinessType.equals(item.getRelationBusinessType())) {
                    //count >= 1 已经有相同的代号
                    isOK = false;
                    addFlRelatedBusinessItemBusinessBean(item.getRelationBusinessList(), mFollowRelatedBusinessItem_Bean_BusinessBean);
                    break;
                }
            }
        }

        //如果没有重复的类型则 添加新的状态
        if (isOK) {
            FollowRelatedBusinessItem.Bean bean = new FollowRelatedBusinessItem.Bean();
            ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> businessBeans = new ArrayList<>();
            addFlRelatedBusinessItemBusinessBean(businessBeans, mFollowRelatedBusinessItem_Bean_BusinessBean);
            bean.setRelationBusinessList(businessBeans);
            bean.setRelationBusinessType(relationBusinessType);
            mFollowRelatedBusinessItem_Bean.add(bean);
        }
        return mFollowRelatedBusinessItem_Bean;
    }

    /**
     * 已选 转化
     *
     * @param businessBeanList            外部需要设置的类
     * @param mFollowRelatedBusinessItem_Bean_BusinessBean 单条已选 businessBean
     * @return
     */
    public static ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> addFlRelatedBusinessItemBusinessBean(ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> businessBeanList, FollowRelatedBusinessItem.Bean.BusinessBean mFollowRelatedBusinessItem_Bean_BusinessBean) {
        // Adds the entry unless one with the same relationBusinessId is already there. The
        // existing entry is kept as it is, so adding the same id again with a different name or
        // isNotEdit changes nothing. Entries with an empty type are ignored, and the list is
        // returned either way.
        if (businessBeanList == null) {
            businessBeanList = new ArrayList<>();
        }
        if (mFollowRelatedBusinessItem_Bean_BusinessBean == null) {
            return businessBeanList;
        }
        boolean isOK = true;

        String relationBusinessType = mFollowRelatedBusinessItem_Bean_BusinessBean.getRelationBusinessType();
        String relationBusinessId = mFollowRelatedBusinessItem_Bean_BusinessBean.getRelationBusinessId();
        if (TextUtils.isEmpty(relationBusinessType)) {
            return businessBeanList;
        }

        if (businessBeanList.size() > 0) {
            for (FollowRelatedBusinessItem.Bean.BusinessBean item : businessBeanList) {
                if (item == null) {
                    continue;
                }
                // Duplicates are found by id alone, which is why each id appears at most once
                // within a group.
                if (relationBusinessId.equals(item.getRelationBusinessId())) {
                    //count >= 1 已经有相同的代号
                    isOK = false;
                    break;
                }
            }
        }
        //如果没有重复的类型则 添加新的状态
        if (isOK) {
            businessBeanList.add(mFollowRelatedBusinessItem_Bean_BusinessBean);
        }

        return businessBeanList;
    }

    /**
     * 获取筛选-相关负责人 权限列表
     *
     * @return
     */
    public static List<String> getRelevantTeamsJurisdictionList() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList("读写", "只读");
    }

    /**
     * dialog 根据类型和权限控制判断菜单
     *
     * @return
     */
    public static ArrayList<String> getFollowUpRecordMoreList(Context mContext, boolean collectionJurisdiction, boolean deleteJurisdiction, boolean thisCollection) {

        // The menu order is fixed: the collection toggle first, showing the cancel text when the
        // record is already collected, then delete. With neither permission the list is empty.
        ArrayList<String> more = new ArrayList<>();

        if (collectionJurisdiction) {
            //能收藏
            if (thisCollection) {
                // 收藏中
                more.add(mContext.getString(R.string.crm_name_cancel_collection));
            } else {
                // 收藏
                more.add(mContext.getString(R.string.crm_name_collection));
            }
        }

        if (deleteJurisdiction) {
            //能删除
            more.add(mContext.getString(R.string.crm_name_delete));
        }

        return more;
    }

    /**
     * 获取日报更多菜单
     *
     * @return
     */
    public static ArrayList<String> getReportMyAndOthersMoreList() {
        // Fixed two-entry menu, in this order.
        ArrayList<String> more = new ArrayList<>();
        more.add("分享");
        more.add("创建群聊");
        return more;
    }

    /**
     * 根据type返回 toolbar 名称
     *
     * @param mContext
     * @param type
     * @return
     */
    public static String getScreenSelectToolbarTitle(Context mContext, int type) {
        // Types 1 and 4 share the address-book title; any other type outside 1 to 4 gives "".
        String string = "";
        switch (type) {
            case 1:
            case 4:
                string = mContext.getString(R.string.crm_name_address_book);
                break;
            case 2:
                string = mContext.getString(R.string.crm_name_select_the_person_in_charge);
                break;
            case 3:
                string = mContext.getString(R.string.crm_name_contactss);
                break;
        }
        return string;
    }

    /**
     * 根据type返回 搜索框提示
     *
     * @param mContext
     * @param type
     * @return
     */
    public static String getScreenSelectSearchHint(Context mContext, int type) {
        // Every type from 1 to 4 uses the same hint; any other type gives "".
        String string = "";
        switch (type) {
            case 1:
            case 4:
                string = mContext.getString(R.string.crm_name_search_name_or_team);
                break;
            case 2:
                string = mContext.getString(R.string.crm_name_search_name_or_team);
                break;
            case 3:
                string = mContext.getString(R.string.crm_name_search_name_or_team);
                break;
        }
        return string;
    }

    /**
     * 获取界面图片名字 拼接集合
     *
     * @return
     */
    public static String mergePictureManyViewName(List<CommonUploadPictureManyViewItem> list) {
        // Joins the non-empty image paths with commas and then removes the trailing comma: [a,
        // (empty), b] gives "a,b", and a list whose paths are all empty gives "". mergeFileName,
        // mergeTypeName and mergeCommaStringList below join plain strings the same way;
        // mergeSlantBarStringList and mergeCustomerPersonStringList use "/".
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (CommonUploadPictureManyViewItem item : list) {
                if (!TextUtils.isEmpty(item.getmImagePath())) {
                    nameToString.append(item.getmImagePath());
                    nameToString.append(",");
                }
            }
            // Checked before deleteCharAt, which would throw on an empty builder.
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取界面附件名字 拼接集合
     *
     * @return
     */
    public static String mergeFileName(ArrayList<String> list) {
        // Same comma join as mergePictureManyViewName; cacheRelatedImage uses it to store an image
        // list as one string.
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (String filesPoint : list) {
                if (!TextUtils.isEmpty(filesPoint)) {
                    nameToString.append(filesPoint);
                    nameToString.append(",");
                }
            }
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取类型名称 拼接集合
     *
     * @return
     */
    public static String mergeTypeName(ArrayList<String> list) {
        // Same comma join, applied to type names.
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (String filesPoint : list) {
                if (!TextUtils.isEmpty(filesPoint)) {
                    nameToString.append(filesPoint);
                    nameToString.append(",");
                }
            }
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取   , 分隔string集合
     *
     * @return
     */
    public static String mergeCommaStringList(ArrayList<String> list) {
        // Comma join used by transformationArraysIds to turn a parsed JSON array into the "1,2,3"
        // form.
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (String filesPoint : list) {
                if (!TextUtils.isEmpty(filesPoint)) {
                    nameToString.append(filesPoint);
                    nameToString.append(",");
                }
            }
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取   /分隔string集合
     *
     * @return
     */
    public static String mergeSlantBarStringList(ArrayList<String> list) {
        // Slash variant of the join: ["a", "b"] gives "a/b".
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (String filesPoint : list) {
                if (!TextUtils.isEmpty(filesPoint)) {
                    nameToString.append(filesPoint);
                    nameToString.append("/");
                }
            }
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取 拼接集合
     *
     * @return
     */
    public static String mergeCustomerPersonStringList(ArrayList<ChangeThePersonInChargeItem> list) {
        // Joins the non-empty user names with "/"; a null or empty list gives "".
        if (list != null && list.size() > 0) {
            StringBuilder nameToString = new StringBuilder();
            for (ChangeThePersonInChargeItem item : list) {
                if (!TextUtils.isEmpty(item.getUserName())) {
                    nameToString.append(item.getUserName());
                    nameToString.append("/");
                }
            }
            if (TextUtils.isEmpty(nameToString)) {
                return "";
            }
            nameToString.deleteCharAt(nameToString.length() - 1);
            return nameToString.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取 可读的负责人信息
     *
     * @return
     */
    public static ArrayList<ChangeThePersonInChargeItem> switchChangeThePersonInChargeItem(ArrayList<ChangeThePersonInChargeItem> list) {
        // Keeps only the people whose permissionShow is 1, in order; the same objects are
        // returned, not copies.
        ArrayList<ChangeThePersonInChargeItem> returnList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ChangeThePersonInChargeItem item : list) {

                if (item.getPermissionShow() == 1) {
                    returnList.add(item);
                }
            }
        }
        return returnList;
    }

    /**
     * 分割文件名字
     *
     * @param fileShow
     * @return
     */
    public static ArrayList<String> splitFileName(String fileShow) {
        // An ASCII comma anywhere makes the split use ASCII commas only; full-width commas are
        // tried only when no ASCII comma exists. So "a,b，c" gives ["a", "b，c"], "a，b" gives ["a",
        // "b"], and text without any comma comes back as a one-item list. Empty pieces are
        // dropped, and pieces are not trimmed.
        ArrayList<String> fileTag = new ArrayList<>();
        if (TextUtils.isEmpty(fileShow)) {
            return fileTag;
        }
        int index = fileShow.lastIndexOf(",");
        if (index != -1) {
            String[] split = fileShow.split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    fileTag.add(s);
                }
            }
            return fileTag;
        } else {
            int index2 = fileShow.lastIndexOf("，");
            if (index2 != -1) {
                String[] split2 = fileShow.split("，");
                for (String s : split2) {
                    if (!TextUtils.isEmpty(s)) {
                        fileTag.add(s);
                    }
                }
                return fileTag;
            } else {
                fileTag.add(fileShow);
                return fileTag;
            }
        }
    }

    //分割String 信息
    public static ArrayList<String> splitStringName(String stringName) {
        // Same splitting rule as splitFileName, used throughout for id and name strings; "1,,2"
        // gives ["1", "2"].
        ArrayList<String> strings = new ArrayList<>();
        if (TextUtils.isEmpty(stringName)) {
            return strings;
        }
        int index = stringName.lastIndexOf(",");
        if (index != -1) {
            String[] split = stringName.split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    strings.add(s);
                }
            }
            return strings;
        } else {
            int index2 = stringName.lastIndexOf("，");
            if (index2 != -1) {
                String[] split2 = stringName.split("，");
                for (String s : split2) {
                    if (!TextUtils.isEmpty(s)) {
                        strings.add(s);
                    }
                }
                return strings;
            } else {
                strings.add(stringName);
                return strings;
            }
        }
    }

    /**
     * Unlike the merge helpers it keeps empty entries and adds no separator after the last one:
     * ["a", "", "b"] gives "a,,b", and an empty list gives "".
     */
    public static String concatStringName(ArrayList<String> stringList) {
        String result = "";
        for (int i = 0; i < stringList.size(); i++) {
            String name = stringList.get(i);
            if (i == stringList.size() - 1) {
                result = result + name;
            } else {
                result = result + name + ",";
            }
        }
        return result;

    }

    /**
     * 获取 list 中的id
     *
     * @param ids
     * @return
     */
    public static ArrayList<String> parsingArraysIds(String ids) {
        // Parses a JSON string array such as ["1","2"]; text Gson cannot parse is swallowed,
        // leaving the empty list created above.
        ArrayList<String> followIds = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return followIds;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            followIds = gson.fromJson(ids, type);
        } catch (Exception e) {
        }
        return followIds;
    }

    /**
     * json数组字符串 转换成 逗号分隔的ids字符串
     */
    public static String transformationArraysIds(String ids) {
        // Example: the text ["1","2"] becomes "1,2" through parsingArraysIds and
        // mergeCommaStringList.
        if (TextUtils.isEmpty(ids)) return "";
        return mergeCommaStringList(parsingArraysIds(ids));
    }

    public static String transformationJsonArraysIds(String ids) {
        // Reverse direction: "1,2" or "1，2" becomes the JSON text ["1","2"].
        if (TextUtils.isEmpty(ids)) return "";
        return new Gson().toJson(splitStringName(ids));
    }

    public static RequestAssociatedBean switchRequestAssociatedBean(String businessType, ArrayList<RequestAssociatedBeanList> list) {
        // Returns the bean of the first entry whose type equals businessType; null when the list
        // is empty, the type is empty or nothing matches.
        if (list != null && list.size() > 0) {
            if (TextUtils.isEmpty(businessType)) {
                return null;
            }
            for (RequestAssociatedBeanList item : list) {
                if (businessType.equals(item.getType())) {
                    return item.getBean();
                }
            }
        }
        return null;
    }

    /**
     * 获取已选列表id
     *
     * @param list
     * @return
     */
    public static ArrayList<String> checkFollowRelatedBusinessItemId(ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> list) {
        // On API 24 and later the ids are collected with a stream and cast to ArrayList; if that
        // throws, execution falls through to the loop, which also serves older devices and skips
        // null entries and empty ids.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return (ArrayList<String>) list.stream().map(FollowRelatedBusinessItem.Bean.BusinessBean::getRelationBusinessId)
                        .collect(Collectors.toList());
            } catch (Exception e) {
            }
        }
        ArrayList<String> returnList = new ArrayList<>();
        for (FollowRelatedBusinessItem.Bean.BusinessBean item : list) {
            if (item == null) {
                continue;
            }
            if (!TextUtils.isEmpty(item.getRelationBusinessId())) {
                returnList.add(item.getRelationBusinessId());
            }
        }
        return returnList;
    }

    /**
     * 从 逗号分隔的 id name 字符串转化为已选对象
     *
     * @param relationBusinessType 关联类型
     * @param ids
     * @param names
     * @return
     */
    public static FollowRelatedBusinessItem.Bean getFollowRelatedBusinessItemBean(int relationBusinessType, String ids, String names, ArrayList<String> customerTeamList) {
        // Turns parallel comma strings into one group of the given type. ids "1,2" with names "x"
        // give two entries, the second with an empty name because namesList.get(1) throws and is
        // caught. customerTeamList is read by the same index, each element being its own comma
        // string of team ids.
        FollowRelatedBusinessItem.Bean followRelatedBusinessItemBean = new FollowRelatedBusinessItem.Bean();
        ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> busineList = new ArrayList<>();
        followRelatedBusinessItemBean.setRelationBusinessType(relationBusinessType + "");
        // An empty ids string still returns a group of the given type with an empty entry list,
        // never null.
        if (TextUtils.isEmpty(ids)) {
            followRelatedBusinessItemBean.setRelationBusinessList(busineList);
            return followRelatedBusinessItemBean;
        }
        ArrayList<String> idsList = splitStringName(ids);
        ArrayList<String> namesList = splitStringName(names);
        if (idsList == null || idsList.size() <= 0) {
            followRelatedBusinessItemBean.setRelationBusinessList(new ArrayList<>());
            return followRelatedBusinessItemBean;
        }

        for (int i = 0; i < idsList.size(); i++) {
            FollowRelatedBusinessItem.Bean.BusinessBean businessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
            businessBean.setRelationBusinessType(relationBusinessType + "");
            businessBean.setRelationBusinessId(idsList.get(i));
            try {
                businessBean.setRelationBusinessName(namesList.get(i));
            } catch (Exception e) {
                businessBean.setRelationBusinessName("");
            }
            try {
                // A missing or empty team string leaves that entry's team list unset; an index
                // past the end of customerTeamList throws and is swallowed, and the entry is still
                // added.
                if (customerTeamList != null && customerTeamList.size() > 0) {
                    String ids11 = customerTeamList.get(i);
                    if (!TextUtils.isEmpty(ids11)) {
                        ArrayList<String> idsList1 = splitStringName(ids11);
                        if (idsList1 != null && idsList1.size() > 0) {
                            businessBean.setCustomerTeamList(idsList1);
                        }
                    }

                }
            } catch (Exception e) {

            }
            busineList.add(businessBean);
        }

        followRelatedBusinessItemBean.setRelationBusinessList(busineList);
        return followRelatedBusinessItemBean;
    }

    /**
     * 获取 CommonDetailsBottomTabLayoutItem 底部menu列表
     * 如果是10的话 menu 只有打电话
     *
     * @param moduleType
     * @param mCommonDetailsViewJurisdictionData1
     * @return
     */
    public static ArrayList<CommonDetailsBottomTabLayoutItem> getCommonDetailsBottomTableList(Context mContext, int moduleType, CommonDetailsViewJurisdictionData mCommonDetailsViewJurisdictionData1) {
        // Up to five actions are shown directly. With six or more, the first four are shown,
        // followed by "更多", and the actions from index 4 on are stored as the jurisdiction data's
        // more list. Example: seven actions give tabs 0 to 3 plus "更多", and a more list holding
        // actions 4, 5 and 6.
        ArrayList<CommonDetailsBottomTabLayoutItem> tabList = new ArrayList<>();
        ArrayList<String> mBottomList = mCommonDetailsViewJurisdictionData1.getmBottomList();
        //moduleType 为10时 只显示 打电话
        if (10 == moduleType) {
            mBottomList.clear();
            mBottomList.add("打电话");
        }
        if (mBottomList != null && mBottomList.size() > 0) {
            // Exactly five actions still fit without an overflow entry.
            if (mBottomList.size() > 5) {
                for (int i = 0; i < 4; i++) {
                    tabList.add(new CommonDetailsBottomTabLayoutItem(
                            mBottomList.get(i),
                            getCommonDetailsBottomTableImage(mBottomList.get(i))));
                }
                tabList.add(new CommonDetailsBottomTabLayoutItem(
                        "更多",
                        getCommonDetailsBottomTableImage("更多")));

                ArrayList<String> moreList = new ArrayList<>();
                for (int i = 5 - 1; i < mBottomList.size(); i++) {
                    moreList.add(mBottomList.get(i));
                }
                mCommonDetailsViewJurisdictionData1.setmMoreList(moreList);

            } else {
                for (String item : mBottomList) {
                    tabList.add(new CommonDetailsBottomTabLayoutItem(
                            item,
                            getCommonDetailsBottomTableImage(item)));
                }
            }
        }
        return tabList;
    }

    private static int getCommonDetailsBottomTableImage(String item) {
        // Matches action labels to icons; empty or unknown labels get the same icon as "写跟进". Two
        // labels are built at run time from the configured names for codes 7 and 1, so they only
        // match when the actions were created with the same format and names.
        int i = R.mipmap.crm_icon_1804;
        if (TextUtils.isEmpty(item)) {
            return i;
        }
        if (item.equals("写跟进")) {
            i = R.mipmap.crm_icon_1804;
        } else if (item.equals("打电话")) {
            i = R.mipmap.crm_icon_1808;
        } else if (item.equals("上门拜访")) {
            i = R.mipmap.crm_icon_1853;
        } else if (item.equals("更换负责人")) {
            i = R.mipmap.crm_icon_1806;
        } else if (item.equals("转化")) {
            i = R.mipmap.crm_icon_1815;
        } else if (item.equals("退回公海")) {
            i = R.mipmap.crm_icon_1817;
        } else if (item.equals("更换状态")) {
            i = R.mipmap.crm_icon_1811;
        } else if (item.equals(AppConfig.CRM_CONTENT_DISTRIBUTION)) {
            i = R.mipmap.crm_icon_1814;
        } else if (item.equals("认领")) {
            i = R.mipmap.crm_icon_1813;
        } else if (item.equals("作废")) {
            i = R.mipmap.crm_icon_1812;
        } else if (item.equals("转移")) {
            i = R.mipmap.crm_icon_1809;
        } else if (item.equals("日程")) {
            i = R.mipmap.crm_icon_1819;
        } else if (item.equals(String.format("转入%s", getModuleName(7)))) {
            i = R.mipmap.crm_icon_1805;
        }else if (item.equals(String.format("查看%s转化记录", getModuleName(1)))) {
            i = R.mipmap.crm_icon_1818;
        } else if (item.equals("更多")) {
            i = R.mipmap.crm_icon_1807;
        }
        return i;
    }


    public static ArrayList<HomeFastEntryItem> getFastEntryData(CommonEditJurisdictionData mCommonEditJurisdictionData1) {
        // Follow-up permission adds entries 0 to 2 and report permission entries 3 to 5, each with
        // its id repeated as the second argument; with only report permission the list starts at
        // id 3.
        ArrayList<HomeFastEntryItem> list = new ArrayList<>();
        if (mCommonEditJurisdictionData1.isNewFollowUpRecordJurisdiction()) {
            list.add(new HomeFastEntryItem(0, 0, UIUtils.getString(R.string.crm_name_punch_the_clock), R.mipmap.add_icon_dk));
            list.add(new HomeFastEntryItem(1, 1, UIUtils.getString(R.string.crm_name_punch_in_record), R.mipmap.add_icon_dkjl));
            list.add(new HomeFastEntryItem(2, 2, UIUtils.getString(R.string.crm_name_sketch_follow_up), R.mipmap.add_icon_xgj));
        }
        if (mCommonEditJurisdictionData1.isWriteReportJurisdiction()) {
            list.add(new HomeFastEntryItem(3, 3, UIUtils.getString(R.string.crm_name_write_a_daily_newspaper), R.mipmap.add_icon_rb));
            list.add(new HomeFastEntryItem(4, 4, UIUtils.getString(R.string.crm_name_write_a_weekly_newspaper), R.mipmap.add_icon_zb));
            list.add(new HomeFastEntryItem(5, 5, UIUtils.getString(R.string.crm_name_write_a_monthly_report), R.mipmap.add_icon_yb));
        }
        return list;
    }

    /**
     * 获取字符串在集合中的下标，找不到返回0
     *
     * @param list
     * @param string
     * @return
     */
    public static int getListIndex(List<String> list, String string) {
        // Returns 0 both for a match at position 0 and for no match, a null or empty list or an
        // empty string, so callers that must tell these apart need to check the list themselves.
        int index = 0;

        if (list == null || list.size() <= 0 || TextUtils.isEmpty(string)) {
            return index;
        }
        for (int i = 0; i < list.size(); i++) {
            if (string.equals(list.get(i))) {
                return i;
            }
        }
        return index;
    }

    /**
     * 获取fragment
     *
     * @return
     */
    public static HashMap<String, Fragment> getCommonDetailsTabFragmentList(ArrayList<String> list,
                                                                            String crm_name_basic_info,
                                                                            String crm_name_follow_up_record,
                                                                            String crm_name_related_teams,
                                                                            String crm_name_associated_contacts,
                                                                            String crm_name_associated_partners_clues,
                                                                            String crm_name_related_business_opportunity_information_the_clues,
                                                                            String crm_name_related_commission_distribution_records,
                                                                            String crm_name_related_contracts,
                                                                            String crm_name_product,
                                                                            String crm_name_related_business_opportunity,
                                                                            String crm_name_associated_partners,
                                                                            String crm_name_related_customers,
                                                                            String crm_name_related_invoicing_entities,
                                                                            String crm_name_related_business_opportunity_information_the_customer,
                                                                            String crm_name_operation_log) {
        // Creates one fragment per tab title, keyed by that title, so the titles passed here must
        // be the same strings that getCommonDetailsTabLayoutList put in the list. Empty titles map
        // to a plain Fragment under "", unknown titles also get a plain Fragment, and the three
        // titles marked below as not creating a page get no map entry. The chain is tested in
        // order, so if two title parameters hold the same text the earlier branch wins, and a
        // title repeated in the list replaces the earlier fragment.
        HashMap<String, Fragment> fragmentHashMap = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (String item : list) {
                if (item.isEmpty()) {
                    fragmentHashMap.put("", new Fragment());
                } else if (item.equals(crm_name_basic_info)) {
                    //基本信息
                    CommonDetailsBasicFragment fragment = CommonDetailsBasicFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);
                } else if (item.equals(crm_name_follow_up_record)) {
                    //跟进记录
                    CommonDetailsFollowFragment fragment = CommonDetailsFollowFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);
                } else if (item.equals(crm_name_related_teams)) {
                    //相关团队
                    CommonDetailsRelatedTeamsFragment fragment = CommonDetailsRelatedTeamsFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_related_customers)) {
                    //关联客户
                    CommonDetailsCustomersFragment fragment = CommonDetailsCustomersFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_associated_contacts)) {
                    //关联联系人
                    CommonDetailsContactsFragment fragment = CommonDetailsContactsFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_associated_partners)) {
                    //关联合作伙伴
                    CommonDetailsPartnerFragment fragment = CommonDetailsPartnerFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_related_business_opportunity)) {
                    //关联业务
                    CommonDetailsBusinessOpportunityFragment fragment = CommonDetailsBusinessOpportunityFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_related_contracts)) {
                    //关联合同
                    CommonDetailsContractFragment fragment = CommonDetailsContractFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_product)) {
                    //关联产品
                    CommonDetailsProductFragment fragment = CommonDetailsProductFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_associated_partners_clues) || item.equals(crm_name_related_business_opportunity_information_the_clues)) {
                    //关联业务信息 线索：不创建页面
                } else if (item.equals(crm_name_related_commission_distribution_records)) {
                    // 关联提成分配记录
                    CommonDetailsCommissionDistributionRecordFragment fragment = CommonDetailsCommissionDistributionRecordFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);
                } else if (item.equals(crm_name_related_invoicing_entities)) {
                    // 关联开票主体
                    CommonDetailsInvoicingEntityFragment fragment = CommonDetailsInvoicingEntityFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);

                } else if (item.equals(crm_name_related_business_opportunity_information_the_customer)) {
                    //关联业务信息 客户：不创建页面
                } else if (item.equals(crm_name_operation_log)) {
                    //操作日志
                    CommonDetailsOperationLogFragment fragment = CommonDetailsOperationLogFragment.Companion.newInstance();
                    fragmentHashMap.put(item, fragment);
                } else {
                    fragmentHashMap.put(item, new Fragment());
                }
            }
        }
        return fragmentHashMap;
    }

    /**
     * 获取 tablayout
     *
     * @return
     */
    public static ArrayList<String> getCommonDetailsTabLayoutList(CommonDetailsViewJurisdictionData item,
                                                                  String crm_name_basic_info,
                                                                  String crm_name_follow_up_record,
                                                                  String crm_name_related_teams,
                                                                  String crm_name_associated_contacts,
                                                                  String crm_name_associated_partners_clues,
                                                                  String crm_name_related_business_opportunity_information_the_clues,
                                                                  String crm_name_related_commission_distribution_records,
                                                                  String crm_name_related_contracts,
                                                                  String crm_name_product,
                                                                  String crm_name_related_business_opportunity,
                                                                  String crm_name_associated_partners,
                                                                  String crm_name_related_customers,
                                                                  String crm_name_related_invoicing_entities,
                                                                  String crm_name_related_business_opportunity_information_the_customer,
                                                                  String crm_name_operation_log_) {
        // Basic info is always the first tab. Each later tab is appended only when its permission
        // getter returns true, in the fixed order follow-up, teams, customers, contacts, partners,
        // business, contracts, product, commission records, invoicing entities and operation log.
        ArrayList<String> tabLayoutList = new ArrayList<>();
        //基本信息
        tabLayoutList.add(crm_name_basic_info);

        //跟进记录
        if (item.getFollowUpRecords()) {
            tabLayoutList.add(crm_name_follow_up_record);
        }
        //关联团队
        if (item.getRelatedTeams()) {
            tabLayoutList.add(crm_name_related_teams);
        }
        //关联客户
        if (item.getAssociatedCustomers()) {
            tabLayoutList.add(crm_name_related_customers);
        }
        //关联联系人
        if (item.getAssociatedContacts()) {
            tabLayoutList.add(crm_name_associated_contacts);
        }
        //关联合作伙伴
        if (item.getAssociatedPartners()) {
            tabLayoutList.add(crm_name_associated_partners);
        }
        //关联业务
        if (item.getAssociatedBusiness()) {
            tabLayoutList.add(crm_name_related_business_opportunity);
        }
        //关联合同
        if (item.getAssociatedContract()) {
            tabLayoutList.add(crm_name_related_contracts);
        }
        //关联产品
        if (item.getAssociatedProduct()) {
            tabLayoutList.add(crm_name_product);
        }
        //关联线索、关联信息文档：不添加tab
        item.getAssociatedBusinessInformation();
        item.getAssociatedStatement();
        //关联提成分配记录
        if (item.getAssociatedCommissionDistributionRecord()) {
            tabLayoutList.add(crm_name_related_commission_distribution_records);
        }
        //关联开票主体
        if (item.getBillingEntity()) {
            tabLayoutList.add(crm_name_related_invoicing_entities);
        }
        //审批信息：不添加tab
        item.getApprovalInformation();
        //操作日志
        if (item.getOperationJournal()) {
            tabLayoutList.add(crm_name_operation_log_);
        }
        return tabLayoutList;
    }

    /**
     * 联系人 建立 A - Z 索引
     *
     * @param contactsList
     * @return
     */
    public static ArrayList<AppApiContactGetListByPageItem.Bean> screenSelectList(ArrayList<AppApiContactGetListByPageItem.Bean> contactsList) {

        // Same result as screenContactsList, which does all the work.
        return screenContactsList(contactsList);
    }

    /**
     * 关联请求 执行深拷贝
     *
     * @param followRelatedBusinessItemBean
     * @return
     */
    public static FollowRelatedBusinessItem cloneFollowRelatedBusinessItem(FollowRelatedBusinessItem followRelatedBusinessItemBean) {
        // Rebuilds every group and entry, filling a blank isNotEdit with "0" and other blank
        // strings with "", and copies each team id list into a new ArrayList, so edits on the
        // clone do not reach the original lists. A null group in the source becomes a new group
        // with nothing set, so positions stay aligned with the source.
        FollowRelatedBusinessItem cloneFollowRelatedBusinessItem = new FollowRelatedBusinessItem();

        ArrayList<FollowRelatedBusinessItem.Bean> cloneList = new ArrayList<>();

        if (followRelatedBusinessItemBean != null && followRelatedBusinessItemBean.getList() != null && followRelatedBusinessItemBean.getList().size() > 0) {
            for (FollowRelatedBusinessItem.Bean beanItem : followRelatedBusinessItemBean.getList()) {
                FollowRelatedBusinessItem.Bean cloneBean = new FollowRelatedBusinessItem.Bean();
                if (beanItem != null) {
                    ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> bas = new ArrayList<>();
                    if (beanItem.getRelationBusinessList() != null && beanItem.getRelationBusinessList().size() > 0) {

                        for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : beanItem.getRelationBusinessList()) {
                            FollowRelatedBusinessItem.Bean.BusinessBean afterBusinessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
                            afterBusinessBean.setIsNotEdit(TextUtils.isEmpty(businessBean.getIsNotEdit()) ? "0" : businessBean.getIsNotEdit());
                            afterBusinessBean.setRelationBusinessName(TextUtils.isEmpty(businessBean.getRelationBusinessName()) ? "" : businessBean.getRelationBusinessName());
                            afterBusinessBean.setRecordId(TextUtils.isEmpty(businessBean.getRecordId()) ? "" : businessBean.getRecordId());
                            afterBusinessBean.setRelationBusinessId(TextUtils.isEmpty(businessBean.getRelationBusinessId()) ? "" : businessBean.getRelationBusinessId());
                            afterBusinessBean.setRelationBusinessType(TextUtils.isEmpty(businessBean.getRelationBusinessType()) ? "" : businessBean.getRelationBusinessType());

                            ArrayList<String> customerTeamList = new ArrayList<>();
                            if (businessBean.getCustomerTeamList() != null && businessBean.getCustomerTeamList().size() > 0) {
                                customerTeamList.addAll(businessBean.getCustomerTeamList());
                            }
                            afterBusinessBean.setCustomerTeamList(customerTeamList);

                            bas.add(afterBusinessBean);
                        }
                    }
                    cloneBean.setRelationBusinessList(bas);
                    cloneBean.setRelationBusinessType(beanItem.getRelationBusinessType());
                }
                cloneList.add(cloneBean);
            }
        }
        cloneFollowRelatedBusinessItem.setList(cloneList);
        return cloneFollowRelatedBusinessItem;
    }

    /**
     * 关联请求 执行深拷贝
     *
     * @param followRelatedBusinessItemBean
     * @return
     */
    public static FollowRelatedBusinessItem.Bean cloneFollowRelatedBusinessItemBean(FollowRelatedBusinessItem.Bean followRelatedBusinessItemBean) {
        // Single-group form of the clone above; a null source gives a group with an empty entry
        // list and no type.
        FollowRelatedBusinessItem.Bean cloneBean = new FollowRelatedBusinessItem.Bean();
        ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> bas = new ArrayList<>();
        if (followRelatedBusinessItemBean != null) {
            if (followRelatedBusinessItemBean.getRelationBusinessList() != null && followRelatedBusinessItemBean.getRelationBusinessList().size() > 0) {
                for (FollowRelatedBusinessItem.Bean.BusinessBean businessBean : followRelatedBusinessItemBean.getRelationBusinessList()) {
                    FollowRelatedBusinessItem.Bean.BusinessBean afterBusinessBean = new FollowRelatedBusinessItem.Bean.BusinessBean();
                    afterBusinessBean.setIsNotEdit(TextUtils.isEmpty(businessBean.getIsNotEdit()) ? "0" : businessBean.getIsNotEdit());
                    afterBusinessBean.setRelationBusinessName(TextUtils.isEmpty(businessBean.getRelationBusinessName()) ? "" : businessBean.getRelationBusinessName());
                    afterBusinessBean.setRecordId(TextUtils.isEmpty(businessBean.getRecordId()) ? "" : businessBean.getRecordId());
                    afterBusinessBean.setRelationBusinessId(TextUtils.isEmpty(businessBean.getRelationBusinessId()) ? "" : businessBean.getRelationBusinessId());
                    afterBusinessBean.setRelationBusinessType(TextUtils.isEmpty(businessBean.getRelationBusinessType()) ? "" : businessBean.getRelationBusinessType());

                    ArrayList<String> customerTeamList = new ArrayList<>();
                    if (businessBean.getCustomerTeamList() != null && businessBean.getCustomerTeamList().size() > 0) {
                        customerTeamList.addAll(businessBean.getCustomerTeamList());
                    }
                    afterBusinessBean.setCustomerTeamList(customerTeamList);

                    bas.add(afterBusinessBean);
                }
            }
            cloneBean.setRelationBusinessType(followRelatedBusinessItemBean.getRelationBusinessType());
        }

        cloneBean.setRelationBusinessList(bas);
        return cloneBean;
    }

    /**
     * 联系人 建立 A - Z 索引
     *
     * @param contactsList
     * @return
     */
    public static ArrayList<AppApiContactGetListByPageItem.Bean> screenContactsList(ArrayList<AppApiContactGetListByPageItem.Bean> contactsList) {
        // Expects contacts already ordered by first letter: the header flag is set on the first
        // contact of each run sharing a letter. Contacts with an empty first name share the "#"
        // title. Example: first names "An", "Bo", "Bi" and empty, assuming getFirstLetter yields
        // "A" and "B", give titles A, B, B, # with headers on the first, second and fourth
        // contact. The input beans themselves are modified and placed in the new list.
        ArrayList<AppApiContactGetListByPageItem.Bean> beanArrayList = new ArrayList<>();
        if (contactsList != null && contactsList.size() > 0) {
            String title = "";
            boolean addHeaderView;
            for (AppApiContactGetListByPageItem.Bean bean : contactsList) {
                addHeaderView = false;

                if (!TextUtils.isEmpty(bean.getFirstName())) {
                    // A new header starts whenever the letter differs from the previous contact's,
                    // so an unsorted list shows the same letter heading more than once.
                    if (TextUtils.isEmpty(title) || !title.equals(CRMStringUtil.getFirstLetter(bean.getFirstName().substring(0, 1)))) {
                        addHeaderView = true;
                        title = CRMStringUtil.getFirstLetter(bean.getFirstName().substring(0, 1));
                    }
                } else {
                    // Contacts without a first name all fall under "#", and only the first of a
                    // consecutive run gets the header.
                    if (TextUtils.isEmpty(title) || !"#".equals(title)) {
                        addHeaderView = true;
                        title = "#";
                    }
                }

                bean.setTitle(title);
                bean.setAddHeaderView(addHeaderView);
                bean.setItemType(2);

                beanArrayList.add(bean);
            }
        }
        return beanArrayList;
    }

    /**
     * bean
     *
     * @param inputList
     * @return
     */
    public static List deepCopy(List inputList) {
        // Round-trips the list through Java serialization, so the list and every element must be
        // Serializable. Otherwise, or when a class cannot be found while reading, the stack trace
        // is printed and null is returned.
        List cloneList = null;
        try {
            //将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(inputList);

            //将流序列化成对象
            ByteArrayInputStream bis = new ByteArrayInputStream(bao.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            cloneList = (List) ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cloneList;
    }

    /**
     * 联系人 => 排序
     *
     * @param contactsList
     */
    private static void collectionsContacts(ArrayList<AppApiContactGetListByPageItem.Bean> contactsList) {
        // Names equal to "@" sort first and names equal to "#" sort last; everything else compares
        // first names as text. Null names compare as the text "null" because of the + ""
        // concatenation.
        Collections.sort(contactsList, (o1, o2) -> {
            if ("@".equals(o1.getFirstName() + "") || "#".equals(o2.getFirstName() + "")) {
                return -1;
            } else if ("#".equals(o1.getFirstName() + "") || "@".equals(o2.getFirstName() + "")) {
                return 1;
            } else {
                return (o1.getFirstName() + "").compareTo(o2.getFirstName() + "");
            }
        });
    }

    /**
     * new动作 来获取缓存的快速菜单
     *
     * @param pageType 用户id
     * @return
     */
    public static ArrayList<Integer> getHomeQuickEntryMenuAddStringList(String pageType) {
        // The stored value is a JSON list of per-user entries. pageType is compared with each
        // entry's userId, and the last matching entry with a non-empty type list wins. Any failure
        // while parsing or comparing clears the result and returns an empty list.
        ArrayList<Integer> returnList = new ArrayList<>();
        String homeQuickEntryMenuAddStringString = RemberHelp.getHomeQuickEntryMenuAddString();
        try {
            if (!TextUtils.isEmpty(homeQuickEntryMenuAddStringString)) {
                ArrayList<HomeQuickEntryMenuAddItem> arrayList = new Gson().fromJson(homeQuickEntryMenuAddStringString, new TypeToken<ArrayList<HomeQuickEntryMenuAddItem>>() {
                }.getType());
                for (HomeQuickEntryMenuAddItem item : arrayList) {
                    if (pageType.equals(item.getUserId())) {
                        if (item.getBusinessTypeList() != null && item.getBusinessTypeList().size() > 0) {
                            returnList = item.getBusinessTypeList();
                        }
                    }
                }
            }
        } catch (Exception e) {
            returnList.clear();
        }
        return returnList;
    }

    /**
     * 记录 new操作后操作的类型
     *
     * @param userId      用户
     * @param appBusiness 操作
     */
    public static void addHomeQuickEntryMenuAddStringList(String userId, int appBusiness) {
        // Reads the stored per-user JSON list, appends appBusiness to the user's type list when it
        // is absent and writes the whole list back; a type already present returns without
        // writing. When the user has no entry, or an empty type list, a new entry holding only
        // appBusiness is appended, which getHomeQuickEntryMenuAddStringList then prefers since it
        // takes the last match. Any failure is silently ignored.
        try {
            String homeQuickEntryMenuAddStringString = RemberHelp.getHomeQuickEntryMenuAddString();
            ArrayList<HomeQuickEntryMenuAddItem> arrayList = new Gson().fromJson(homeQuickEntryMenuAddStringString, new TypeToken<ArrayList<HomeQuickEntryMenuAddItem>>() {
            }.getType());
            boolean isUser = false;
            if (arrayList != null && arrayList.size() > 0) {
                for (HomeQuickEntryMenuAddItem item : arrayList) {
                    if (userId.equals(item.getUserId())) {
                        isUser = true;
                        ArrayList<Integer> businessTypeList = item.getBusinessTypeList();
                        // A user whose stored type list is empty is treated as new below, so a
                        // fresh entry is appended rather than the empty one being filled.
                        if (businessTypeList != null && !businessTypeList.isEmpty()) {
                            //不为空
                            if (businessTypeList.contains(appBusiness)) {
                                //包含的类型
                                return;
                            } else {
                                //不包含的类型
                                item.getBusinessTypeList().add(appBusiness);
                                // Writing back the whole list keeps every other user's entries.
                                RemberHelp.saveHomeQuickEntryMenuAddString(new Gson().toJson(arrayList));
                            }
                        } else {
                            //是空
                            isUser = false;
                        }
                        break;
                    }
                }
            } else {
                //是空
                arrayList = new ArrayList<>();
                isUser = false;
            }

            if (!isUser) {
                //不是用户创建一条
                ArrayList<Integer> list = new ArrayList<>();
                list.add(appBusiness);
                arrayList.add(new HomeQuickEntryMenuAddItem(userId, list));
                RemberHelp.saveHomeQuickEntryMenuAddString(new Gson().toJson(arrayList));
            }

        } catch (Exception e) {
        }

    }

    /**
     * 获取历史搜索列表
     *
     * @param moudleType // 1 线索 2 客户 3 合作伙伴 4 信息 5 线索 名片  6 线索池  7 联系人  8 国际水  9 客户 企业信息
     * @return
     */
    public static ArrayList<String> getTypeHistoryList(int moudleType) {
        // History is one string per slot with entries separated by "###". Codes 1 and 5 share the
        // clue slot and 2 and 9 the customer slot, so searches in either screen of a pair show up
        // in both. Unknown codes read nothing and return an empty list, as does any exception,
        // which is logged.
        ArrayList<String> returnList = new ArrayList<>();
        try {
            String searchList = "";
            switch (moudleType) {

                case 1:
                case 5:
                    searchList = RemberHelp.getClueHistoryList();
                    break;
                case 2:
                case 9:
                    searchList = RemberHelp.getCustomerHistoryList();
                    break;
                case 3:
                    searchList = RemberHelp.getPartnerHistoryList();
                    break;
                case 4:
                    searchList = RemberHelp.getInformationHistoryList();
                    break;
                case 6:
                    searchList = RemberHelp.getCluePoolHistoryList();
                    break;
                case 7:
                    searchList = RemberHelp.getContactsHistoryList();
                    break;
                case 8:
                    searchList = RemberHelp.getInternationalWatersHistoryList();
                    break;
            }
            if (!TextUtils.isEmpty(searchList)) {
                // The trailing "###" left by saveTypeHistoryList produces no extra entry, since
                // split drops trailing empty strings and empty entries are skipped anyway.
                String[] stringSplitList = searchList.split("###");
                for (String item : stringSplitList) {
                    if (!TextUtils.isEmpty(item)) {
                        returnList.add(item);
                    }
                }
            }
            return returnList;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return returnList;
    }

    /**
     * 保存历史搜索内容存放缓存
     *
     * @param moudleType // 1 线索 2 客户 3 合作伙伴 4 信息 5 线索 名片  6 线索池  7 联系人  8 国际水  9 客户 企业信息
     * @param content
     */
    public static ArrayList<String> saveTypeHistoryList(int moudleType, String content) {
        // Puts the new entry first, removes duplicates keeping the first occurrence and keeps at
        // most eight entries. Example: stored a to h plus "c" gives c, a, b, d, e, f, g, h.
        // Returns null for empty content or on failure, otherwise the entries that were saved.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            ArrayList<String> returnList = getTypeHistoryList(moudleType);
            returnList.add(0, content);
            //添加content
            StringBuilder newSearchList = new StringBuilder();
            ArrayList<String> returnReturnList = new ArrayList<>();
            // size starts at 1 and must stay at 8 or below, so at most eight entries are written.
            int size = 1;
            for (String item : returnList) {
                if (!returnReturnList.contains(item) && size <= 8) {
                    newSearchList.append(item);
                    newSearchList.append("###");
                    returnReturnList.add(item);
                    size++;
                }
            }
            saveHistoryString(moudleType, newSearchList.toString());
            return returnReturnList;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    /**
     * 清除历史搜索记录
     */
    public static void cleanHistoryString(int moudleType) {
        // Writing "" clears the module's shared slot, so clearing code 5 also clears the history
        // of code 1.
        saveHistoryString(moudleType, "");
    }

    /**
     * 保存历史搜索记录
     *
     * @param moudleType
     * @param content
     */
    public static void saveHistoryString(int moudleType, String content) {
        // Same slot mapping as getTypeHistoryList; unknown codes write nothing.
        switch (moudleType) {
            // 1 线索 2 客户 3 合作伙伴 4 信息 5 线索 名片  6 线索池  7 联系人  8 国际水  9 客户 企业信息
            case 1:
            case 5:
                RemberHelp.saveClueHistoryList(content);
                break;
            case 2:
            case 9:
                RemberHelp.saveCustomerHistoryList(content);
                break;
            case 3:
                RemberHelp.savePartnerHistoryList(content);
                break;
            case 4:
                RemberHelp.saveInformationHistoryList(content);
                break;
            case 6:
                RemberHelp.saveCluePoolHistoryList(content);
                break;
            case 7:
                RemberHelp.saveContactsHistoryList(content);
                break;
            case 8:
                RemberHelp.saveInternationalWatersHistoryList(content);
                break;
        }
    }

    /***
     * 清除全部相关数据
     */
    public static void cleanRelatedAllContent() {
        // Clears all five draft parts for daily (1), weekly (2) and monthly (3) reports. Writing
        // "" never stamps a time, and the time slots are cleared last.
        cacheTodayWork(1, "");
        cacheTodayWork(2, "");
        cacheTodayWork(3, "");
        cacheTheFeedback(1, "");
        cacheTheFeedback(2, "");
        cacheTheFeedback(3, "");
        cacheTomorrowPlan(1, "");
        cacheTomorrowPlan(2, "");
        cacheTomorrowPlan(3, "");
        cacheRelatedImage(1, "");
        cacheRelatedImage(2, "");
        cacheRelatedImage(3, "");
        cacheRelatedTime(1, "");
        cacheRelatedTime(2, "");
        cacheRelatedTime(3, "");
    }

    /***
     * 清除上一次数据根据type
     */
    public static void cleanRelatedContent(int type) {
        // Same clearing for one report type; types outside 1 to 3 touch nothing.
        cacheTodayWork(type, "");
        cacheTheFeedback(type, "");
        cacheTomorrowPlan(type, "");
        cacheRelatedImage(type, "");
        cacheRelatedTime(type, "");
    }

    /**
     * 记录  日报 周报 月报 类 TodayWork
     */
    public static void cacheTodayWork(int type, String content) {
        // Saves the draft text for report type 1, 2 or 3; other types store nothing. Non-empty
        // text also stamps that type's draft time through cacheRelatedTime, while empty text
        // leaves the stored time as it was. The feedback, plan and image caches below follow the
        // same pattern.
        if (type == 1) {
            //日报
            RemberHelp.saveRelatedTodayWorkDaily(content);
        } else if (type == 2) {
            //周报
            RemberHelp.saveRelatedTodayWorkWeekly(content);
        } else if (type == 3) {
            //月报
            RemberHelp.saveRelatedTodayWorkMonthly(content);
        }
        if (!TextUtils.isEmpty(content)) {
            //数据不为空
            cacheRelatedTime(type, "1");
        }
    }

    /**
     * 获取  日报 周报 月报 类 TodayWork
     */
    public static String getCacheTodayWork(int type) {
        // Unknown types give "" rather than reading any slot.
        return type == 1 ? RemberHelp.getRelatedTodayWorkDaily() :
                type == 2 ? RemberHelp.getRelatedTodayWorkWeekly() :
                        type == 3 ? RemberHelp.getRelatedTodayWorkMonthly() :
                                "";
    }

    /**
     * 记录  日报 周报 月报 类 The feedback
     */
    public static void cacheTheFeedback(int type, String content) {
        // Feedback draft per report type; non-empty text also refreshes the draft time.
        if (type == 1) {
            //日报
            RemberHelp.saveRelatedTheFeedbackDaily(content);
        } else if (type == 2) {
            //周报
            RemberHelp.saveRelatedTheFeedbackWeekly(content);
        } else if (type == 3) {
            //月报
            RemberHelp.saveRelatedTheFeedbackMonthly(content);
        }
        if (!TextUtils.isEmpty(content)) {
            //数据不为空
            cacheRelatedTime(type, "1");
        }
    }

    /**
     * 获取  日报 周报 月报 类 The feedback
     */
    public static String getCacheTheFeedback(int type) {
        return type == 1 ? RemberHelp.getRelatedTheFeedbackDaily() :
                type == 2 ? RemberHelp.getRelatedTheFeedbackWeekly() :
                        type == 3 ? RemberHelp.getRelatedTheFeedbackMonthly() :
                                "";
    }

    /**
     * 记录  日报 周报 月报 类 TomorrowPlan
     */
    public static void cacheTomorrowPlan(int type, String content) {
        // Plan draft per report type, with the same time stamping.
        if (type == 1) {
            //日报
            RemberHelp.saveRelatedTomorrowPlanDaily(content);
        } else if (type == 2) {
            //周报
            RemberHelp.saveRelatedTomorrowPlanWeekly(content);
        } else if (type == 3) {
            //月报
            RemberHelp.saveRelatedTomorrowPlanMonthly(content);
        }
        if (!TextUtils.isEmpty(content)) {
            //数据不为空
            cacheRelatedTime(type, "1");
        }
    }

    /**
     * 获取  日报 周报 月报 类 TomorrowPlan
     */
    public static String getCacheTomorrowPlan(int type) {
        return type == 1 ? RemberHelp.getRelatedTomorrowPlanDaily() :
                type == 2 ? RemberHelp.getRelatedTomorrowPlanWeekly() :
                        type == 3 ? RemberHelp.getRelatedTomorrowPlanMonthly() :
                                "";
    }

    /**
     * 记录  日报 周报 月报 类 RelatedImage
     */
    public static void cacheRelatedImage(int type, ArrayList<String> content) {
        // Stores the image list as one comma-joined string through mergeFileName; a null or empty
        // list stores "" and stamps no time.
        cacheRelatedImage(type, mergeFileName(content));
    }

    /**
     * 记录  日报 周报 月报 类 RelatedImage
     */
    public static void cacheRelatedImage(int type, String content) {
        // Image slot per report type; the stored comma string can be split back with
        // splitStringName.
        if (type == 1) {
            //日报
            RemberHelp.saveRelatedImageDaily(content);
        } else if (type == 2) {
            //周报
            RemberHelp.saveRelatedImageWeekly(content);
        } else if (type == 3) {
            //月报
            RemberHelp.saveRelatedImageMonthly(content);
        }
        if (!TextUtils.isEmpty(content)) {
            //数据不为空
            cacheRelatedTime(type, "1");
        }
    }

    /**
     * 获取  日报 周报 月报 类 RelatedImage
     */
    public static String getCacheRelatedImage(int type) {
        return type == 1 ? RemberHelp.getRelatedImageDaily() :
                type == 2 ? RemberHelp.getRelatedImageWeekly() :
                        type == 3 ? RemberHelp.getRelatedImageMonthly() :
                                "";
    }

    /**
     * 记录  日报 周报 月报 类 RelatedTime
     */
    public static void cacheRelatedTime(int type, String content) {
        // The content only signals whether to stamp: any non-empty value is replaced by
        // CRMTimeUtils.getCurrentDate(), and an empty one clears the slot. So cacheRelatedTime(2,
        // "1") records the current date for the weekly draft.
        if (!TextUtils.isEmpty(content)) {
            //数据不为空
            content = CRMTimeUtils.getCurrentDate();
        } else {
            content = "";
        }

        if (type == 1) {
            //日报
            RemberHelp.saveRelatedDailyTime(content);
        } else if (type == 2) {
            //周报
            RemberHelp.saveRelatedWeeklyTime(content);
        } else if (type == 3) {
            //月报
            RemberHelp.saveRelatedMonthlyTime(content);
        }
    }

    /**
     * 获取  日报 周报 月报 类 RelatedTime
     */
    public static String getCacheRelatedTime(int type) {
        return type == 1 ? RemberHelp.getRelatedDailyTime() :
                type == 2 ? RemberHelp.getRelatedWeeklyTime() :
                        type == 3 ? RemberHelp.getRelatedMonthlyTime() :
                                "";
    }

    /**
     * 检测 上传附件的 格式是否支持传输
     *
     * @return
     */
    public static Boolean inspectEnclosureFileType(ArrayList<String> fileType, String mFileType) {
        // Case-insensitive match of the extension against the allowed list, so ["PDF"] accepts
        // "pdf". An empty list or an empty extension counts as not allowed.
        Boolean canUp = false;

        if (fileType == null || fileType.size() <= 0) {
            return canUp;
        }
        if (TextUtils.isEmpty(mFileType)) {
            return canUp;
        }
        for (String item : fileType) {
            if (item.equalsIgnoreCase(mFileType)) {
                return true;
            }
        }
        return canUp;
    }

    /**
     * 检测 上传附件的 格式是否在指定类型的格式集合中
     *
     * @return
     */
    public static Boolean inspectEnclosureFileType(int fileTypeStyleType, String fileType) {
        // Same check against one of the preset groups from getEnclosureFileType; an unknown group
        // code gives an empty list and therefore false. Example: group 2 with "PNG" is true.
        Boolean canUp = false;

        List<String> fileTypes = getEnclosureFileType(fileTypeStyleType);
        if (fileTypes.size() <= 0) {
            return canUp;
        }
        if (TextUtils.isEmpty(fileType)) {
            return canUp;
        }
        for (String item : fileTypes) {
            if (item.equalsIgnoreCase(fileType)) {
                return true;
            }
        }
        return canUp;
    }

    /**
     * 转化 字节到 KB/M单位
     *
     * @return
     */
    public static String formatFileSize(double fileSize) {
        // Uses binary steps of 1024, 1048576 and 1073741824 bytes. Below 1024 the byte count is
        // cut to an int, and the "#.00" pattern always prints two decimals: 1536 gives "1.50KB",
        // 1048576 gives "1.00MB" and 500.7 gives "500B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize == 0) {
            fileSizeString = "0B";
            return fileSizeString;
        }
        try {
            if (fileSize < 1024) {
                fileSizeString = (int) fileSize + "B";
            } else if (fileSize < 1048576) {
                fileSizeString = df.format(fileSize / 1024) + "KB";
            } else if (fileSize < 1073741824) {
                fileSizeString = df.format(fileSize / 1048576) + "MB";
            } else {
                fileSizeString = df.format(fileSize / 1073741824) + "GB";
            }
        } catch (Exception e) {
            fileSizeString = "0B";
        }
        return fileSizeString;
    }

    /**
     * 根据文件后缀 获取附件类型，找不到返回1
     *
     * @return
     */
    public static int inspectEnclosureFileType(String fileType) {
        // Parses the extension table from CRMJsonUtils on every call and returns the start value
        // of the first entry whose type equals the extension, ignoring case; empty or unknown
        // extensions give 1.
        if (TextUtils.isEmpty(fileType)) {
            return 1;
        }

        CRMJsonUtils mCRMJsonUtils = new CRMJsonUtils();
        Gson gson = new Gson();
        String fileTypeJson = mCRMJsonUtils.getEnclosureFileTypeList();
        ArrayList<EnclosureFileType> mList = gson.fromJson(fileTypeJson, new TypeToken<ArrayList<EnclosureFileType>>() {
        }.getType());

        for (EnclosureFileType item : mList) {
            if (fileType.equalsIgnoreCase(item.getType())) {
                return item.getStart();
            }
        }
        return 1;
    }

    /**
     * 获取文件类型
     * <p>
     * 1 文档/图片/演示 <p>
     * 2 图片 <p>
     * 3 视频 <p>
     * 4 txt <p>
     *
     * @return
     */
    public static List<String> getEnclosureFileType(int fileTypeStyleType) {
        // Group codes 1 to 13 each map to a fixed extension list; any other code returns the empty
        // list created above. The Arrays.asList results are fixed-size, and the mixed-case entries
        // of group 12 still match because both checkers compare ignoring case.
        List<String> fileTypes = new ArrayList<>();
        if (fileTypeStyleType == 1) {
            fileTypes = Arrays.asList("doc", "docx", "xls", "xlsx", "pdf", "jpg", "jpeg", "gif", "png", "ppt", "pptx");
        } else if (fileTypeStyleType == 2) {
            fileTypes = Arrays.asList("apng", "jpg", "jpeg", "gif", "png", "webp", "bpg", "bmp");
        } else if (fileTypeStyleType == 3) {
            fileTypes = Arrays.asList("mp4", "flv", "f4v", "webm", "m4v", "mov", "3gp", "3g2", "rm", "rmvb", "wmv", "avi", "asf", "mpg", "mpeg", "mpe", "ts", "div", "dv", "divx", "vob", "dat", "mkv", "swf", "lavf", "cpk", "dirac", "ram", "qt", "fli", "flc", "mod");
        } else if (fileTypeStyleType == 4) {
            fileTypes = Arrays.asList("txt");
        } else if (fileTypeStyleType == 5) {
            fileTypes = Arrays.asList("doc", "docx");
        } else if (fileTypeStyleType == 6) {
            fileTypes = Arrays.asList("ppt", "pptx");
        } else if (fileTypeStyleType == 7) {
            fileTypes = Arrays.asList("xls", "xlsx");
        } else if (fileTypeStyleType == 8) {
            fileTypes = Arrays.asList("pdf");
        } else if (fileTypeStyleType == 9) {
            fileTypes = Arrays.asList("chm");
        } else if (fileTypeStyleType == 10) {
            fileTypes = Arrays.asList("zip");
        } else if (fileTypeStyleType == 11) {
            fileTypes = Arrays.asList("htm", "html");
        } else if (fileTypeStyleType == 12) {
            fileTypes = Arrays.asList("cd", "WAVE", "AIFF", "MPEG", "MP3", "MPEG-4", "MIDI", "WMA", "RealAudio", "VQF", "OggVorbis", "AMR", "cd", "cd", "cd");
        } else if (fileTypeStyleType == 13) {
            fileTypes = Arrays.asList("apk");
        }
        return fileTypes;
    }

    /**
     * 转换 中英文逗号割裂集合
     *
     * @param content
     */
    public static ArrayList<String> transformationOldAndNewStringCommaList(String content) {
        // Accepts both forms a field may hold. Text bracketed like a JSON array is parsed with
        // Gson; anything else, or an array Gson cannot read as strings, is split on commas by
        // splitStringName. Example: ["a","b"] and "a,b" both give [a, b].
        ArrayList<String> returnList = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return returnList;
        }
        try {
            //判断数组
            if (checkStringWhetherJsonArrayList(content)) {
                //是数组
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    returnList = gson.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    //内部类型不匹配
                    returnList = CRMDataUtils.splitStringName(content);
                }
            } else {
                returnList = CRMDataUtils.splitStringName(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnList;
    }

    /**
     * 转换特殊数据类型的  集合
     *
     * @param key           key
     * @param webCommonData 根据key 执行页面操作事件所需要的数据 例业务机会的 关联主体 转回成 arrayList
     * @return
     */
    public static ArrayList<String> transCommaMap(String key, String webCommonData) {

        // Three field codes hold structured values that need their own parsers; every other key
        // goes through the generic list conversion.
        switch (key) {
            case "contract_sign_company_code":
                //合同中 签约主体
                return translateContractSubjectToList(webCommonData);
            case "customer_related_company_code":
                //客户关联类型
                return translateCustomerSubjectToList(webCommonData);
            case "related_company_ids":
                //业务机会关联类型
                return translateBusinessSubjectToList(webCommonData);
        }

        return transformationOldAndNewStringCommaList(webCommonData);
    }

    /**
     * 转换特殊数据类型 WebData.content 展示性质的 的jsonstring
     *
     * @param key           key
     * @param webCommonData
     * @return
     */
    public static String translateSubjectToContentStr(String key, String webCommonData) {
        // For display, the three special codes turn stored JSON into readable names, and any other
        // key, or a null key, returns the data unchanged. For related_company_ids this is the
        // companyName of the single object, which is null when the data is empty or cannot be
        // parsed.
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "contract_sign_company_code":
                    //合同中 签约主体
                    return translateContractSubjectToStr(webCommonData);
                case "related_company_ids":
                    //业务机会关联类型
                    return translateBusinessSubjectToStr(webCommonData)[1];
                case "customer_related_company_code":
                    //客户关联类型
                    return translateCustomerSubjectToStr(webCommonData);
            }
        }
        return webCommonData;
    }

    /**
     * Joins each element's companyName with commas; the comma placed before every name is dropped
     * once with replaceFirst. [{"companyName":"A"},{"companyName":"B"}] gives "A,B", and data Gson
     * cannot parse is returned as it came in.
     */
    private static String translateCustomerSubjectToStr(String webCommonData) {
        if (TextUtils.isEmpty(webCommonData)) {
            return webCommonData;
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType();
            ArrayList<HashMap<String, Object>> list = gson.fromJson(webCommonData, type);
            for (HashMap<String, Object> map : list) {
                stringBuilder.append(",");
                stringBuilder.append(map.get("companyName"));
            }
            return stringBuilder.toString().replaceFirst(",", "");
        } catch (Exception e) {

        }

        return webCommonData;
    }

    /**
     * Same joining for contract subjects, reading the "name" key: [{"id":"1","name":"abc"}] gives
     * "abc".
     */
    private static String translateContractSubjectToStr(String webCommonData) {
        if (TextUtils.isEmpty(webCommonData)) {
            return webCommonData;
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType();
            ArrayList<HashMap<String, String>> list = gson.fromJson(webCommonData, type);
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(",");
                stringBuilder.append(list.get(i).get("name"));
            }
            return stringBuilder.toString().replaceFirst(",", "");
        } catch (Exception e) {

        }

        return webCommonData;
    }

    /**
     * Business subjects are a single JSON object rather than an array:
     * {"companyId":"1","companyName":"abc"} gives ["1", "abc"]. Empty or unparseable input leaves
     * both slots null, and a non-string value makes its cast throw, which is caught and leaves
     * only the slots already filled.
     */
    public static String[] translateBusinessSubjectToStr(String webCommonData) {
        String[] strings = new String[2];
        if (TextUtils.isEmpty(webCommonData)) {
            return strings;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            HashMap<String, Object> map = gson.fromJson(webCommonData, type);
            strings[0] = (String) map.get("companyId");
            strings[1] = (String) map.get("companyName");
        } catch (Exception e) {

        }

        return strings;
    }

    /**
     * 转换 特殊类型的 ids字符串（1,2,3,4,5）
     *
     * @param key                key
     * @param commitPerformValue 执行操作需要的数据
     * @param id                 原控件id
     * @return
     */
    public static String translateSubjectContent(String key, String commitPerformValue, String id) {
        // Reverse of translateSubjectToContentStr: builds the stored form from the edited names
        // and the control's ids, while other keys just trim the value.
        switch (key) {
            case "contract_sign_company_code":
                //合同中 签约主体
                return translateContractSubjectContent(commitPerformValue, id);
            case "customer_related_company_code":
                //客户关联类型
                return translateCustomerSubjectContent(commitPerformValue, id);
            case "related_company_ids":
                //业务机会关联类型
                return translateBusinessSubjectContent(commitPerformValue, id);
        }
        return commitPerformValue.trim();
    }

    //业务机会关联类型 特殊code 拼接为json对象
    private static String translateBusinessSubjectContent(String content, String companyId) {
        // Writes one object by string concatenation: content "abc" with id "1" gives
        // {"companyId":"1","companyName":"abc"}, which translateBusinessSubjectToStr reads back.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("{");
            stringBuilder.append("\"companyId\":\"");
            stringBuilder.append(companyId);
            stringBuilder.append("\",\"");
            stringBuilder.append("companyName\":\"");
            stringBuilder.append(content);
            stringBuilder.append("\"}");
            return stringBuilder.toString();
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    //abc,bcd 签约主体 转 [{"id":"1","name":"abc"},{"id":"2","name":"bcd"}]
    private static String translateContractSubjectContent(String content, String id) {
        // Names and ids are paired by position after both are split on ASCII commas, so id i goes
        // with name i, and the number of objects follows the number of names.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String[] contentStrings = content.trim().split(",");
            String[] idStrings = id.trim().split(",");
            stringBuilder.append("[");
            for (int i = 0; i < contentStrings.length; i++) {
                stringBuilder.append("{");
                stringBuilder.append("\"id\":\"");
                stringBuilder.append(idStrings[i]);
                stringBuilder.append("\",\"");
                stringBuilder.append("name\":\"");
                stringBuilder.append(contentStrings[i]);
                stringBuilder.append("\"}");
                if (i != contentStrings.length - 1) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append("]");
            return stringBuilder.toString();
        } catch (Exception e) {

        }
        return stringBuilder.toString();
    }

    //客户关联类型 特殊code 拼接为jsonArray
    private static String translateCustomerSubjectContent(String content, String companyId) {
        // Same pairing as the contract builder with companyId and companyName keys: "A,B" with
        // "1,2" gives [{"companyId":"1","companyName":"A"},{"companyId":"2","companyName":"B"}],
        // the form translateCustomerSubjectToStr and translateCustomerSubjectToList read.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String[] contentStrings = content.trim().split(",");
            String[] idStrings = companyId.trim().split(",");
            stringBuilder.append("[");
            for (int i = 0; i < contentStrings.length; i++) {
                stringBuilder.append("{");
                stringBuilder.append("\"companyId\":\"");
                stringBuilder.append(idStrings[i]);
                stringBuilder.append("\",\"");
                stringBuilder.append("companyName\":\"");
                stringBuilder.append(contentStrings[i]);
                stringBuilder.append("\"}");
                if (i != contentStrings.length - 1) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append("]");
            return stringBuilder.toString();
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    //客户关联类型 特殊code 解析为名称集合
    private static ArrayList<String> translateCustomerSubjectToList(String webCommonData) {
        // Array-shaped text is parsed and each element's companyName collected; plain text, or an
        // array Gson cannot read as objects, falls back to comma splitting. Both
        // [{"companyName":"A"}] and "A,B" are therefore accepted.
        ArrayList<String> strings = new ArrayList<>();
        if (TextUtils.isEmpty(webCommonData)) {
            return strings;
        }
        try {
            //判断数组
            if (checkStringWhetherJsonArrayList(webCommonData)) {
                //是数组
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType();
                    ArrayList<HashMap<String, Object>> list = gson.fromJson(webCommonData, type);
                    for (int i = 0; i < list.size(); i++) {
                        strings.add((String) list.get(i).get("companyName"));
                    }
                } catch (Exception e) {
                    //内部类型不匹配
                    strings = CRMDataUtils.splitStringName(webCommonData);
                }
            } else {
                //不是数组
                strings = CRMDataUtils.splitStringName(webCommonData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    //合同关联类型 特殊code 解析为名称集合
    private static ArrayList<String> translateContractSubjectToList(String webCommonData) {
        // Same strategy as the customer parser, reading the "name" key of each element.
        ArrayList<String> strings = new ArrayList<>();
        if (TextUtils.isEmpty(webCommonData)) {
            return strings;
        }
        try {
            //判断数组
            if (checkStringWhetherJsonArrayList(webCommonData)) {
                //是数组
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    ArrayList<HashMap<String, String>> list = gson.fromJson(webCommonData, type);
                    for (int i = 0; i < list.size(); i++) {
                        strings.add(list.get(i).get("name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //内部类型不匹配
                    strings = CRMDataUtils.splitStringName(webCommonData);
                }
            } else {
                //不是数组
                strings = CRMDataUtils.splitStringName(webCommonData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    //业务机会关联类型 特殊code 解析为名称集合
    private static ArrayList<String> translateBusinessSubjectToList(String webCommonData) {

        // Tries the single-object form first and keeps only a non-empty companyName; when parsing
        // fails, the text is treated as a comma list instead.
        ArrayList<String> strings = new ArrayList<>();
        if (TextUtils.isEmpty(webCommonData)) {
            return strings;
        }
        try {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> map = gson.fromJson(webCommonData, type);
                String companyName = map.get("companyName");
                if (!TextUtils.isEmpty(companyName)) {
                    strings.add(companyName);
                }
            } catch (Exception e) {
                try {
                    //内部类型不匹配
                    strings = CRMDataUtils.splitStringName(webCommonData);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * 判断json参数是对象类别还是集合类型
     *
     * @param jsonListString
     * @return
     */
    public static Boolean checkStringWhetherJsonArrayList(String jsonListString) {
        // Checks only the first and last characters, so "[x]" counts as an array shape even though
        // it is not valid JSON, and leading or trailing spaces make the result false. Callers
        // parse the content with Gson and fall back to comma splitting when that fails.
        if (TextUtils.isEmpty(jsonListString)) {
            return false;
        }
        if (jsonListString.length() < 2) {
            return false;
        }
        String substring = jsonListString.substring(0, 1);
        String substring2 = jsonListString.substring(jsonListString.length() - 1);

        if ("[".equals(substring) && "]".equals(substring2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查 是否 上传图片类型
     *
     * @return
     */
    public static boolean checkUpImageStyleType(int styleType) {
        // Style types 10, 11, 17, 18 and 19 are treated as image-upload fields; every other value
        // is not.
        if (styleType == 10 || styleType == 11 || styleType == 17 || styleType == 18 || styleType == 19) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查 是否 多选类型
     *
     * @return
     */
    public static boolean checkUpMoreStyleType(int styleType) {
        // Only style type 16 counts as multi-select.
        return styleType == 16;
    }

    /**
     * 获取moduleType  请求需要唯一标识 类型 包括类型 type
     *
     * @param moduleType
     * @return
     */
    public static String getBusinessTypeInt(int moduleType) {
        // Request keys per module code; 1 and every unlisted code, including 5 and 7, map to
        // "clues". getBusinessTypeString maps these keys back to display names.
        switch (moduleType) {

            case 2:
                //客户
                return "customer";
            case 3:
                //联系人
                return "contact";
            case 4:
                //合作伙伴
                return "partner";
            case 11:
                //商机
                return "business";
            case 12:
                //合同
                return "contract";
            case 13:
                //产品
                return "product";
        }
        return "clues";
    }

    /**
     * 返回 模块对应的请求Type
     *
     * @param moduleType 模块代号
     * @return
     */
    public static String getModuleRequestType(int moduleType) {
        // Path fragments per module code; 10 shares "clues/index" with 1, and codes outside 1 to
        // 13 give "".
        switch (moduleType) {
            case 1:
                //线索
                return "clues/index";
            case 2:
                //客户
                return "customer/index";
            case 3:
                //联系人
                return "contact/index";
            case 4:
                //合作伙伴
                return "partner";
            case 5:
                //名片
                return "contact/bizcard";
            case 6:
                return "customer/pool";
            case 7:
                return "clues/pool";
            case 8:
                return "sxfollow";
            case 9:
                //日周月
                return "report";
            case 10:
                //线索简介
                return "clues/index";
            case 11:
                //商机
                return "business";
            case 12:
                //合同
                return "contract";
            case 13:
                //产品
                return "product";
        }
        return "";
    }

    /**
     * 获取平台信息（当前返回空）
     *
     * @return
     */
    public static String getPlatformString() {
        return "";
    }

    /**
     * 转换 MoudleType 到跟进记录 类型
     *
     * @param moudleType
     * @return
     */
    public static int getSendFollowUpRecordIntoType(int moudleType) {
        // Most codes map to themselves; 6 maps to 2, while 1, 7, 10 and every unlisted code map to
        // 1.
        switch (moudleType) {

            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 2;
            case 8:
                return 8;
            case 9:
                return 9;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
        }
        return 1;
    }

    /**
     * After a follow-up record was posted for only some of its related businesses: keeps the
     * related businesses whose post failed (failed lists them by business id), so they can be sent
     * again; a type left without businesses is dropped.
     */
    public static ArrayList<FollowRelatedBusinessItem.Bean> eliminateFollowRelatedBusiness(
            ArrayList<FollowRelatedBusinessItem.Bean> related, ArrayList<AppFollowRecordAddItem.Bean> failed) {
        // The ids of failed posts are gathered into a set first, so each related entry is checked
        // with one hash lookup. Groups keep their relation type and the original entry order.
        ArrayList<FollowRelatedBusinessItem.Bean> out = new ArrayList<>();
        // A null input on either side yields an empty list.
        if (related == null || failed == null) {
            return out;
        }
        java.util.Set<String> failedIds = new java.util.HashSet<>();
        for (AppFollowRecordAddItem.Bean bean : failed) {
            failedIds.add(bean.getBusinessId());
        }
        for (FollowRelatedBusinessItem.Bean bean : related) {
            ArrayList<FollowRelatedBusinessItem.Bean.BusinessBean> kept = new ArrayList<>();
            if (bean.getRelationBusinessList() != null) {
                for (FollowRelatedBusinessItem.Bean.BusinessBean business : bean.getRelationBusinessList()) {
                    if (failedIds.contains(business.getRelationBusinessId())) {
                        kept.add(business);
                    }
                }
            }
            // Groups whose entries all succeeded are left out; a type with ids 1 and 2 where only
            // 2 failed comes back holding just 2.
            if (!kept.isEmpty()) {
                out.add(new FollowRelatedBusinessItem.Bean(bean.getRelationBusinessType(), kept));
            }
        }
        return out;
    }

    /**
     * The numbers a details page offers to call or message: the principal's mobile and landline,
     * the customer's (under the customer name), then each contact's; empty numbers are left out.
     */
    public static ArrayList<BottomMorePhoneListDialogItem> integrationPhoneList(String principalPhone, String principalTelephone,
            String customerPhone, String customerTelephone, String customerName, List<AppContactPhoneListItem.Bean> contacts) {
        // The order is fixed: principal, then customer, then each contact in list order, with the
        // "1" entry before the "0" one each time, following the mobile-then-landline pairing of
        // the arguments. Principal entries carry a null name.
        ArrayList<BottomMorePhoneListDialogItem> list = new ArrayList<>();
        addPhone(list, principalPhone, null, "1");
        addPhone(list, principalTelephone, null, "0");
        addPhone(list, customerPhone, customerName, "1");
        addPhone(list, customerTelephone, customerName, "0");
        if (contacts != null) {
            for (AppContactPhoneListItem.Bean contact : contacts) {
                addPhone(list, contact.getCellPhoneNumber(), contact.getContactName(), "1");
                addPhone(list, contact.getContactPhone(), contact.getContactName(), "0");
            }
        }
        return list;
    }

    private static void addPhone(ArrayList<BottomMorePhoneListDialogItem> list, String number, String name, String start) {
        // Skips null or empty numbers, so a contact with only a landline contributes a single
        // entry.
        if (!TextUtils.isEmpty(number)) {
            list.add(new BottomMorePhoneListDialogItem(number, name, start));
        }
    }

    /** The contract customers whose company name or name holds the keyword (all for a blank keyword). */
    public static ArrayList<CommonEditRegionContentItem.Bean> contractCustomersFilterListByKeyword(
            List<CommonEditRegionContentItem.Bean> list, String keyWord) {
        // Matching uses String.contains, so it is case-sensitive and needs the keyword as one
        // contiguous piece; a bean whose company name and name are both null only passes when the
        // keyword is blank.
        ArrayList<CommonEditRegionContentItem.Bean> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        for (CommonEditRegionContentItem.Bean bean : list) {
            if (TextUtils.isEmpty(keyWord)
                    || (bean.getCompanyName() != null && bean.getCompanyName().contains(keyWord))
                    || (bean.getName() != null && bean.getName().contains(keyWord))) {
                out.add(bean);
            }
        }
        return out;
    }
}
