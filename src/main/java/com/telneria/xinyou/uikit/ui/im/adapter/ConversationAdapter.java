/*
 * Binds the user's conversations to rows and opens one on tap. A row tap goes to open: a deleted
 * group conversation gets a confirm dialog instead, and any other conversation is announced
 * through sendOpenConversationSignal before ChatActivity is started by class name. The adapter
 * registers itself with BusUtils when built, so its owner must call unregisterBus; it also keeps
 * the last kick-out dialog so the owner can recycle it.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

/**
 * Rows of the chat tab's conversation list: name, last message and unread count, pinned rows
 * tinted. A tap opens the conversation; a group the user was removed from (deleted) asks first
 * to take it off the list.
 */
public class ConversationAdapter extends BaseQuickAdapter<XYConversation, BaseViewHolder> {

    /**
     * The chat screen is reached by this name, not by a class reference.
     */
    static final String CHAT_ACTIVITY = "com.telneria.xinyou.uikit.ui.ChatActivity";

    private final Activity activity;
    private KickOutConfirmDialog kickOutConfirmDialog;

    public ConversationAdapter(Activity activity) {
        super(R.layout.xy_item_conversation);
        this.activity = activity;
        BusUtils.register(this);
        setOnItemClickListener((adapter, view, position) -> open(getData().get(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XYConversation item) {
        holder.setText(R.id.conversation_name, item.getConversationName());
        holder.setText(R.id.conversation_content, item.getContent());
        holder.setText(R.id.conversation_unread, String.valueOf(item.getUnreadCount()));
        // A count of 0 or less hides the badge.
        holder.setGone(R.id.conversation_unread, item.getUnreadCount() <= 0);
        // Only top == 1 counts as pinned; any other value gets the white background.
        holder.getView(R.id.conversation_root).setBackgroundResource(
                item.getTop() == 1 ? R.color.xy_gray_EFEFEF : android.R.color.white);
    }

    private void open(XYConversation conversation) {
        if (conversation.getScene() == XYConversation.SCENE_GROUP && conversation.getDeleted() == 1) {
            // A later tap on another such row replaces this reference; the dialog shows itself
            // from its constructor.
            kickOutConfirmDialog = new KickOutConfirmDialog(conversation);
            return;
        }
        // The intent carries no extras, so the signal sent here is the only place the conversation
        // is passed on.
        XYIMConversationManager.getInstance().sendOpenConversationSignal(conversation);
        Intent intent = new Intent().setComponent(new ComponentName(activity, CHAT_ACTIVITY));
        // If no activity answers the name, nothing is started, though the signal has already been
        // sent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public KickOutConfirmDialog getKickOutConfirmDialog() {
        return kickOutConfirmDialog;
    }

    public void unregisterBus() {
        BusUtils.unregister(this);
    }

    /** "You were removed from this group": confirming takes the conversation off the list. */
    public class KickOutConfirmDialog {
        private QMUIDialog dialog;

        KickOutConfirmDialog(XYConversation conversation) {
            dialog = new QMUIDialog.MessageDialogBuilder(activity)
                    .setMessage(activity.getString(R.string.xy_kick_out_tips))
                    .addAction(activity.getString(R.string.xy_sign_confirm), (d, index) -> {
                        XYConversationRepository.getInstance().delete(conversation);
                        remove(conversation);
                        d.dismiss();
                    })
                    .create();
            dialog.show();
        }

        public void recycleDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is cleared even if the dialog was already closed, so a second call
            // does nothing.
            dialog = null;
        }
    }
}
