/*
 * Shows a bottom-anchored grid of share and action entries for one piece of content.
 * setShareContent stores the content Bundle and rebuilds the entries from the integer platform
 * list exposed by the registered "share" event handler. It then wires a four-column RecyclerView
 * and the cancel button. Tapping an entry maps its title back to a platform code: share entries
 * write that code into the Bundle, dispatch the "share" event and post an interaction; the collect
 * entry posts a toggle and updates its selected state on success; the report entry calls onReport.
 * The Bundle and the shareItems list are shared between the dialog and its inner adapter.
 */
package com.obrenex.slvideo.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.IEventHandler;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.ShareItem;
import com.obrenex.slvideo.utils.InteractiveUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareDialog extends BaseDialog {

    /**
     * Filled by loadShareItems and passed by reference to each new ShareAdapter.
     */
    public List<ShareItem> shareItems = new ArrayList<>();
    /**
     * The caller's Bundle; handleClick reads key_id and key_is_collected from it and writes
     * key_platform into it before dispatching.
     */
    public Bundle contentBundle;
    public RecyclerView recyclerView;

    /**
     * Items, grid and cancel handling are only set up here, so this must run before the dialog is
     * used.
     */
    public void setShareContent(Bundle content) {
        this.contentBundle = content;
        loadShareItems();
    }

    /**
     * Called from the share post's success callback with the response's data string.
     */
    public void onClickShare(String platform) {

    }
    /**
     * Called when the report entry is tapped, just before the dialog closes.
     */
    public void onReport() {

    }

    /**
     * Called after a successful collect toggle with the new collected state and the response's
     * data string.
     */
    public void onCollectResult(boolean isCollect, String msg) {

    }

    public ShareDialog(@NonNull Context context) {
        super(context, R.layout.dialog_share, false);

        setGravity(Gravity.BOTTOM).setAnimResId(R.style.share_animation);
    }

    private void loadShareItems() {
        shareItems.clear();
        // Without a registered share handler no entries are added, leaving an empty grid with only
        // the cancel button.
        IEventHandler handler = EventManager.getInstance().getEventHandler("share");
        if (handler != null) {
            ArrayList<Integer> platforms = handler.inArgs().getIntegerArrayList("key_platform");
            if (platforms != null) {
                // Entries follow the order of the handler's list; codes 0, 1, 4, 5, 6 and 7 each
                // add one entry and any other code is skipped, so a list of [1, 3, 6] yields two
                // entries.
                for (Integer p : platforms) {
                    if (p == 0) {
                        shareItems.add(new ShareItem(R.drawable.ic_wechat, "微信"));
                    } else if (p == 1) {
                        shareItems.add(new ShareItem(R.drawable.ic_wechat_session, "朋友圈"));
                    } else if (p == 4) {
                        shareItems.add(new ShareItem(R.drawable.ic_sina, "微博"));
                    } else if (p == 5) {
                        shareItems.add(new ShareItem(R.drawable.ic_xinyou, "薪友"));
                    } else if (p == 7) {
                        shareItems.add(new ShareItem(R.drawable.ic_feedback, "举报"));
                    } else if (p == 6) {
                        // contentBundle must be non-null here, since the Bundle from
                        // setShareContent is read whenever code 6 is present.
                        boolean isCollect = contentBundle.getBoolean("key_is_collected");
                        shareItems.add(new ShareItem(R.drawable.selector_collect, "收藏", isCollect));
                    }
                }
            }
        }
        recyclerView = findViewById(R.id.rv_share);

        // Four columns, so six entries lay out as a row of four and a row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new ShareAdapter());

        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public class ShareAdapter extends BaseBindingAdapter<ShareItem> {

        public ShareAdapter() {
            super(ShareDialog.this.getContext(), shareItems, R.layout.item_share);
        }

        @Override
        public void onBindData(ViewHolder holder, int position, ShareItem item) {
            holder.getBinding().setVariable(BR.shareItem, item);
            TextView tvItem = holder.getView(R.id.tv_item);
            // Places the item's drawable in the top slot above the label, replacing any compound
            // drawables the layout set.
            tvItem.setCompoundDrawablesWithIntrinsicBounds(0, item.drawable, 0, 0);
            // Each bind installs a fresh listener that captures the item for this position.
            holder.itemView.setOnClickListener(v -> handleClick(item));
        }

        private void handleClick(ShareItem shareItem) {
            // -1 marks titles that have no share platform code, which is how the collect and
            // report entries reach the else branch.
            int type = -1;
            switch (shareItem.title) {
                case "微信":
                    type = 0;
                    break;
                case "朋友圈":
                    type = 1;
                    break;
                case "微博":
                    type = 4;
                    break;
                case "薪友":
                    type = 5;
                    break;
            }

            if (type != -1) {
                // 分享
                contentBundle.putInt("key_platform", type);
                EventManager.getInstance().dispatchEvent(mContext, "share", contentBundle);
                InteractiveUtils.post(null, contentBundle.getString("key_id"), 1, 1, new InteractiveUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject resp) {
                        onClickShare(resp.optString("data"));
                    }
                });

                // Dismisses right away without waiting for the post, so onClickShare may run after
                // the dialog has closed.
                dismiss();
            } else {
                if (shareItem.title.equals("收藏")) {
                    // 收藏
                    String objectId = contentBundle.getString("key_id");
                    // The toggle direction comes from the Bundle, not from the item's selected
                    // state: a stored true sends 0 and ends with collected false, a stored false
                    // sends 1 and ends with collected true.
                    boolean isCollect = contentBundle.getBoolean("key_is_collected");

                    InteractiveUtils.post(null, objectId, isCollect ? 0 : 1, 2, new InteractiveUtils.Callback() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            boolean collected = !isCollect;
                            shareItem.setSelected(collected);
                            onCollectResult(collected, resp.optString("data"));
                            // The toast appears only when the item became collected; un-collecting
                            // closes the dialog with no message.
                            if (collected) {
                                ToastUtils.showShort("收藏成功");
                            }
                            // In this branch the dialog stays open until the post succeeds.
                            dismiss();
                        }
                    });


                } else if (shareItem.title.equals("举报")) {
                    onReport();
                    dismiss();
                }
            }
        }
    }
}
