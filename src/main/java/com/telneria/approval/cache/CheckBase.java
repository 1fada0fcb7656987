/*
 * Process-wide static ArrayMaps keyed by String that cache approver-selection data, whether each
 * selection is finished, signature approvals and branch details, for other classes to read and
 * write; nothing here clears them.
 */
package com.telneria.approval.cache;

import android.util.ArrayMap;

import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.bean.TemplateInfo;

import java.util.List;
import java.util.Map;

public class CheckBase {

    /**
     * 获取选择审批人相关的缓存数据
     */
    public static Map<String, List<ChooseCheckDataBean>> chooseCsData = new ArrayMap<>();

    /**
     * 是否完成选择审批人
     */
    public static Map<String, Boolean> isChoose = new ArrayMap<>();

    /**
     * 缓存签名接口的数据
     */
    public static Map<String, List<TemplateInfo.Response.ApprovalsBean>> signMap = new ArrayMap<>();

    /**
     * 缓存分公司信息
     */
    public static Map<String, String> branchItem = new ArrayMap<>();


}
