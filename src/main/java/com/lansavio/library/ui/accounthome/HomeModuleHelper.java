package com.lansavio.library.ui.accounthome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.constant.Constants;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;

import java.util.List;

/**
 * Finds the wallet home's modules, their services (cards) and the buttons of an account type in
 * the server's configuration, and opens the pages they point to.
 */
public class HomeModuleHelper {

    /** The service code of the card that opens a company's account. */
    private static final String COMPANY_OPEN = "COMPANY_OPEN";
    /** The service code of the card that identifies the user. */
    private static final String REAL_NAME = "REAL_NAME";

    public static ModuleConfigBean getModuleConfig(String moduleName, List<ModuleConfigBean> list) {
        if (list == null) {
            return null;
        }
        for (ModuleConfigBean bean : list) {
            if (bean != null && TextUtils.equals(bean.getModuleName(), moduleName)) {
                return bean;
            }
        }
        return null;
    }

    public static ModuleConfigBean.ChildModuleConfigBean getChildModuleConfigBean(ModuleConfigBean module, String serviceCode) {
        if (module == null || module.getServiceConfigList() == null) {
            return null;
        }
        for (ModuleConfigBean.ChildModuleConfigBean child : module.getServiceConfigList()) {
            if (child != null && TextUtils.equals(child.getServiceCode(), serviceCode)) {
                return child;
            }
        }
        return null;
    }

    public static ModuleConfigBean.ChildModuleConfigBean getCompanyOpenBean(ModuleConfigBean module) {
        return getChildModuleConfigBean(module, COMPANY_OPEN);
    }

    public static ModuleConfigBean.ChildModuleConfigBean getRealNameBean(ModuleConfigBean module) {
        return getChildModuleConfigBean(module, REAL_NAME);
    }

    public static ModuleServiceDetail getModuleServiceDetail(String accountType, List<ModuleServiceDetail> list) {
        if (list == null) {
            return null;
        }
        for (ModuleServiceDetail detail : list) {
            if (detail != null && TextUtils.equals(detail.getAccountType(), accountType)) {
                return detail;
            }
        }
        return null;
    }

    public static ModuleServiceDetail.ServiceDetail getServiceDetail(ModuleServiceDetail detail, String serviceCode) {
        if (detail == null || detail.getServiceDetailList() == null) {
            return null;
        }
        for (ModuleServiceDetail.ServiceDetail service : detail.getServiceDetailList()) {
            if (service != null && TextUtils.equals(service.getServiceCode(), serviceCode)) {
                return service;
            }
        }
        return null;
    }

    /** A card's page with the wallet's current ticket. */
    public static void openCard(Context context, ModuleConfigBean.ChildModuleConfigBean card) {
        openCard(context, card, true);
    }

    public static void openCard(Context context, ModuleConfigBean.ChildModuleConfigBean card, boolean showTitle) {
        if (card == null) {
            return;
        }
        TicketBean ticket = BaseApplication.getInstance().getTickerBean();
        toH5(context, card.getJumpUrl() + (ticket == null ? "" : ticket.getTicket()), showTitle, -1);
    }

    /** A card's page for an account type, with a ticket fetched for it. */
    public static void openCard(Context context, ModuleConfigBean.ChildModuleConfigBean card, String ticket, String accountType) {
        if (card == null) {
            return;
        }
        toH5(context, card.getJumpUrl() + ticket + "&accountType=" + accountType, false, 4);
    }

    /** A button's page for one account, with a ticket fetched for it. */
    public static void openButton(Activity activity, ModuleServiceDetail.ServiceDetail service, String ticket, String accountId) {
        if (service == null) {
            return;
        }
        toH5(activity, service.getJumpUrl() + ticket + "&accountId=" + accountId, false, service.getOpenType());
    }

    /**
     * Opens a wallet page; openType 4 marks a page that carries its ticket and drives native calls
     * of its own, any other a plain page.
     */
    public static void toH5(Context context, String url, boolean showTitle, int openType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        H5ModuleBean bean = new H5ModuleBean();
        bean.setH5url(url);
        bean.setShowTitleBar(showTitle);
        bean.setJumpType(openType == 4 ? Constants.WebType.WEB_TYPE_H5_NATIVE : Constants.WebType.WEB_TYPE_H5);
        H5JSWebViewActivity.start(context, bean);
    }
}
