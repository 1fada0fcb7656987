package com.telneria.xinyou.uikit.ui.im.interfaces;

import android.view.View;

import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

/** What the chat screen does on taps and long presses in its message list. */
public interface MessageListItemClickListener {

    void onItemClick(XYIMMessage message, View view);

    void onBubbleClick(XYIMMessage message, View view);

    void onBubbleLongClick(XYIMMessage message, View view);

    void onUserAvatarClick(String userId);

    void onUserAvatarLongClick(XYIMMessage message);

    void onFileUploadCancel(XYIMMessage message, View view, int position);
}
