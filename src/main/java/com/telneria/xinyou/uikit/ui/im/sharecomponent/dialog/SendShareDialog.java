/*
 * Confirms and sends one share to chosen groups and one-to-one conversations. setSelectDatas takes
 * the share and its targets, and refreshShareSelectedDatas builds the name list for the title.
 * showDialog asks for confirmation, then send builds the message body and hands it, with both
 * target lists, to the forwarding manager. The outcome shows as a toast and is posted on the RxBus
 * as a SendShareResult, true or false.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult;
import com.telneria.xinyou.uikit.ui.im.util.RxBus;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * The share's confirmation: who it goes to and what; sending posts a {@link SendShareResult} on
 * the RxBus.
 */
public class SendShareDialog {

    private final Activity activity;
    private ImShareInfo shareInfo;
    private List<GroupInfo> groups = new ArrayList<>();
    private List<SingleInfo> singles = new ArrayList<>();
    /**
     * Stays empty until refreshShareSelectedDatas runs, so call it first or the title names no
     * one.
     */
    private String names = "";

    private SendShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static SendShareDialog newInstance(Activity activity) {
        return new SendShareDialog(activity);
    }

    public void setSelectDatas(ImShareInfo shareInfo, List<? extends GroupInfo> groups, List<SingleInfo> singles) {
        this.shareInfo = shareInfo;
        // Groups are copied into a plain list, because the argument may be a list of a GroupInfo
        // subtype; singles are kept by reference.
        this.groups = new ArrayList<>(groups);
        this.singles = singles;
    }

    /** Names the chosen conversations, groups first. */
    public SendShareDialog refreshShareSelectedDatas() {
        List<String> all = new ArrayList<>();
        for (GroupInfo group : groups) {
            all.add(group.name);
        }
        for (SingleInfo single : singles) {
            all.add(single.getToName());
        }
        // Example: group X followed by singles Y and Z gives "X、Y、Z".
        names = android.text.TextUtils.join("、", all);
        return this;
    }

    public void showDialog() {
        // A null share shows an empty message; the positive button triggers the send.
        new AlertDialog.Builder(activity).setTitle("发送给：" + names)
                .setMessage(shareInfo == null ? "" : shareInfo.getMsgContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> send()).show();
    }

    /** A text share goes as its text; any other as a link card (title, description, lines, picture). */
    private void send() {
        String body;
        if (shareInfo.getMsgType() == XYChatMessage.TYPE_TEXT) {
            body = shareInfo.getMsgContent();
        } else {
            Map<String, Object> card = new HashMap<>();
            card.put("title", shareInfo.getTitle());
            // The description falls back to msgContent when no business-line description is set.
            card.put("desc", shareInfo.getShareBusinessLineDesc() != null ? shareInfo.getShareBusinessLineDesc() : shareInfo.getMsgContent());
            card.put("contents", shareInfo.getContent());
            card.put("outerUrl", shareInfo.getBusinessExt());
            card.put("imageUrl", shareInfo.getShareBusinessLinePic());
            card.put("sourceNum", shareInfo.getShareBusinessSourceNum());
            // The card map goes out as a JSON string, in the same body parameter a text share
            // uses.
            body = GsonUtils.toJson(card);
        }
        // The type and subtype travel beside the body, so whether it is text or a card goes with
        // it.
        XYIMTranspondManager.getInstance().sendShare(shareInfo.getMsgType(), shareInfo.getSubType(), body, groups, singles, new OnResponseCallback<Object>() {
            @Override
            public void success(Object data) {
                ToastUtils.showShort("已发送");
                RxBus.getDefault().post(new SendShareResult(true));
            }

            @Override
            public void error(int code, String msg) {
                ToastUtils.showShort(msg);
                // A failure shows the error message and posts false, so listeners hear of both
                // outcomes.
                RxBus.getDefault().post(new SendShareResult(false));
            }
        });
    }
}
