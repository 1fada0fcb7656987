/*
 * Collects share targets as two parallel lists, a label and an action at the same index, in the
 * order the setters are called. A setter whose show flag is false adds nothing. The chat target is
 * also skipped when showImShare was false at the time of the call. show() lists the labels in an
 * AlertDialog, and tapping a row runs the action with the same index. Actions find the Activity
 * from the context only when tapped.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AlertDialog;

import com.telneria.common.utils.UMShareUtil;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares an article: to WeChat, to WeChat Moments (both through the app's Umeng share) and, when
 * shown, into chat as a card. Only the targets that were set are listed.
 */
public class XszShareDialog {

    private final Context context;
    /**
     * Always appended together with actions, so a row's position in the list selects its action.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();
    /**
     * Read by the chat action when it runs, so setNewId may come after setOnClickImShare.
     */
    private String newsId;
    /**
     * Checked when setOnClickImShare is called, so showImShare(true) must come before it.
     */
    private boolean showImShare;

    public XszShareDialog(Context context) {
        this.context = context;
    }

    /** The article shared. */
    public XszShareDialog setNewId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    /** The sheet lists share targets only. */
    public XszShareDialog setShowOnlyShareItem() {
        // Changes no state: the sheet already holds only the targets that were added.
        return this;
    }

    public XszShareDialog showImShare(boolean show) {
        this.showImShare = show;
        return this;
    }

    public XszShareDialog setOnClickWeChatShare(String url, String title, String digest, String thumbnail, boolean show) {
        return addWeChat("微信", SHARE_MEDIA.WEIXIN, url, title, digest, thumbnail, show);
    }

    public XszShareDialog setOnClickWeChatCircleShare(String url, String title, String digest, String thumbnail, boolean show) {
        return addWeChat("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE, url, title, digest, thumbnail, show);
    }

    private XszShareDialog addWeChat(String name, SHARE_MEDIA media, String url, String title, String digest,
                                     String thumbnail, boolean show) {
        if (show) {
            names.add(name);
            // A null thumbnail is passed as an empty string. The other arguments are passed to
            // UMShareUtil unchanged.
            actions.add(() -> UMShareUtil.Companion.getInstance().share(title, digest,
                    thumbnail == null ? "" : thumbnail, url, activity(), media, false, "", ""));
        }
        return this;
    }

    /** A chat card of the message type (3 a link card) with its title, link and picture. */
    public XszShareDialog setOnClickImShare(int msgType, String title, String url, String thumbnail,
                                            String businessExt, boolean show) {
        if (show && showImShare) {
            names.add("信友");
            actions.add(() -> {
                ImShareInfo info = new ImShareInfo();
                info.setMsgType(msgType);
                info.setTitle(title);
                info.setMsgContent(url);
                info.setShareBusinessLinePic(thumbnail);
                // Without businessExt, the extension is built at tap time as a JSON object holding
                // only newsId.
                info.setBusinessExt(businessExt != null ? businessExt : "{\"newsId\":\"" + newsId + "\"}");
                IMShareRoute.share2Im(activity(), info);
            });
        }
        return this;
    }

    public void show() {
        // With no targets added, the sheet shows only its title and the cancel button. The cancel
        // button passes no listener and only closes the sheet.
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(names.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. If the chain ends at a
     * non-Activity context, the cast throws ClassCastException, so the dialog needs an Activity
     * context or one wrapping it.
     */
    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
