/*
 * Model contract for message data: ads and ad links, the unread list, an apply check, an H5 link,
 * paged and full message lists, single-message read, and batch delete. Every call answers
 * asynchronously through an RxCallBack. Most hand back a BaseResult, while getAd and
 * getUnreadMessageList use typed beans.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.AdLinkBean;
import com.telneria.gwyc.sdk.entity.bean.MessageInfoBean;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.util.List;

public interface IMessageModel {
    void getAd(String type, RxCallBack<AdLinkBean> callBack);

    void getAdLink(String id, RxCallBack<BaseResult> callBack);

    /**
     * 获取未读消息列表
     */
    void getUnreadMessageList(String token, RxCallBack<MessageInfoBean> callBack);

    void getIsCarApply(RxCallBack<BaseResult> callBack);

    void getH5Link(String token, RxCallBack<BaseResult> callBack);

    /**
     * 获取消息中心列表
     */
    void getMessageList(String userId, String comId, String num, RxCallBack<BaseResult> callBack);


    /**
     * 获取全部消息中心列表
     */
    void getAllMessageList(String userId, String comId, String num, RxCallBack<BaseResult> callBack);

    /**
     * 单条 点击已读
     */
    void getSignRead(String id, RxCallBack<BaseResult> callBack);

    /**
     * 批量删除
     */
    void getDeleteMessage(List<Integer> messageIds, RxCallBack<BaseResult> callBack);


}
