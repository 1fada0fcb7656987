/*
 * Presenter that turns each notice action into a request through BasePresenter's getRequest and
 * postStirngRequest helpers. The actions are the type list, mark all read, the paged list, mark
 * one read and the unread count. Each method starts from getNewMap(), adds only its own fields and
 * names the entry class that the response is parsed into. The methods share no state, so they can
 * be called in any order.
 */
package com.telneria.xxf.mainTab.notice.present;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.mainTab.notice.entry.MsgContentEntry;
import com.telneria.xxf.mainTab.notice.entry.MsgReadEntry;
import com.telneria.xxf.mainTab.notice.entry.MsgTypeListEntry;
import com.telneria.xxf.mainTab.notice.entry.MsgUnReadCountEntry;

import java.util.HashMap;

/**
 *    desc  : 消息逻辑控制
 */
public class MsgControlPresent extends BasePresenter<IBaseView> {


    /**
     * Sent as pageSize on every getNotifyList call; callers start paging from FirstPageNum.
     */
    public static final int LoadePageSize = 20;
    public static final int FirstPageNum = 1;

    //获取消息类型列表
    public void getTypeList() {
        HashMap<String, Object> paramsBaseOne = getNewMap();
        getRequest(CRMApiUrl.CRM_NOTIFY_TYPELIST, paramsBaseOne, MsgTypeListEntry.class);
    }

    //一键全部已读
    public void setReadAll() {
        HashMap<String, Object> paramsBaseOne = getNewMap();
        postStirngRequest(CRMApiUrl.CRM_NOTIFY_SETREADALL, paramsBaseOne, BaseEntity.class);
    }

    //分页获取消息
    public void getNotifyList(String tag, String typeCode, int pageNum) {
        HashMap<String, Object> paramsBaseOne = getNewMap();
        paramsBaseOne.put("typeCode", typeCode);
        paramsBaseOne.put("pageNum", pageNum);
        paramsBaseOne.put("pageSize", LoadePageSize);
        // Unlike the other calls, this one passes a caller-supplied tag as the first argument.
        postStirngRequest(tag, CRMApiUrl.CRM_NOTIFY_LIST, paramsBaseOne, MsgContentEntry.class);
    }

    // 设置单条已读
    public void setRead(String notifyId) {
        HashMap<String, Object> paramsBaseOne = getNewMap();
        paramsBaseOne.put("notifyId", notifyId);
        postStirngRequest(CRMApiUrl.CRM_NOTIFY_SETREAD, paramsBaseOne, MsgReadEntry.class);
    }


    // 未读消息数
    public void getUnReadCount() {
        HashMap<String, Object> paramsBaseOne = getNewMap();
        // Passes the URL constant a second time as the tag and false as the final flag of this
        // getRequest overload.
        getRequest(CRMApiUrl.CRM_NOTIFY_COUNT, CRMApiUrl.CRM_NOTIFY_COUNT, paramsBaseOne, MsgUnReadCountEntry.class, false);
    }


}
