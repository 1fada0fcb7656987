/*
 * Callbacks from a reply input bar: the image button, the camera button with a popup type, and
 * sending, which passes the typed text along with the mentioned users and the chosen picture
 * strings.
 */
package com.telneria.xxf.views.listener;

import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem;

import java.util.ArrayList;

public interface OnReplyBottomEditTextViewListener {

    /**
     * 用于图片的点击事件
     * */
    void onReplyBottomMiddleHeelClick();

    /**
     * 用于弹出相机的点击事件
     * */
    void onReplyBottomCameraClick(int popUpType);

    /**
     * 用于底部中间输入框的发送消息
     *
     * @param messageText      评论框的文字输入框
     * @param arrayList        针对该评论的 @成员
     * @param pictureBitmapMap 评论选择所有的图片
     */
    void onReplyBottomSendClick(String messageText,
                                ArrayList<CommentRemindUsersItem> arrayList,
                                ArrayList<String > pictureBitmapMap);
}
