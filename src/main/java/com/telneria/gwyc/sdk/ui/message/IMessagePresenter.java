/*
 * Presenter contract for the message list screen: paged loading, marking read, and batch delete.
 * Page number and page size are passed as strings.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.util.List;

public interface IMessagePresenter extends IBasePresenter {

    /**
     * 获取消息列表
     */
    void getMessageList(String pageNum, String comId, String pageSize);

    /**
     * 消息已读
     */
    void getSingRead(String sysMessageId);


    /**
     * 批量删除消息
     */
    void getDeleteMessage(List<Integer> messageIds, List<Integer> poses);

}
