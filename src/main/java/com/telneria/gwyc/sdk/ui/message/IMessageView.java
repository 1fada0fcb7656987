/*
 * Callbacks a message list screen implements for the outcome of loading, marking read and deleting
 * messages; each failure method receives the error text to show.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.bean.MessageBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IMessageView extends IBaseView {

    void getMessageSuccess(MessageBean messageBean);

    void getMessageFailure(String failMsg);

    void getMessageReadSuccess();

    void getMessageReadFailure(String failMsg);

    void getMessageDeleteSuccess(List<Integer> integerPosition);

    void getMessageDeleteFailure(String failMsg);
}
