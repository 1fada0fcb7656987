/*
 * Binds contact and conversation rows for a member picker with optional letter sections. A
 * conversation is preferred over a contact for name and avatar. An avatar URL goes to loadImage,
 * whose failure callback brings back the text head. Rows without an avatar fall back to a group
 * icon or to the text head. Header rows and the last row hide their bottom divider. setSearchWord
 * refreshes the list, while setHideCheckBox and setNeedLetter apply at the next bind.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.util.IMHeightLightUtils;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<XYContactGroupItemVo, BaseViewHolder> {

    /**
     * Unlike the checkbox flag, this one can change after construction through setNeedLetter.
     */
    private boolean isNeedLetter;
    private boolean isHideCheckBox;
    private String word;

    public boolean isHideCheckBox() {
        return isHideCheckBox;
    }

    public SelectMemberAdapter(List<XYContactGroupItemVo> data, boolean isNeedLetter) {
        super(R.layout.xy_im_select_member_item, data);
        this.isNeedLetter = isNeedLetter;
    }

    @Override
    protected void convert(BaseViewHolder helper, XYContactGroupItemVo item) {
        TextView tvPosition = (TextView) helper.getView(R.id.tv_position);
        ImageView head = (ImageView) helper.getView(R.id.civ_head);
        XYConversation conversation = item.getConversation();
        Contact contact = item.getContact();
        String headName;
        String headInfo;
        if (conversation != null) {
            headName = conversation.getConversationName();
            headInfo = conversation.getConversationAvatar();
            tvPosition.setVisibility(View.GONE);
        } else {
            // This branch runs whenever conversation is null, so the item must carry a contact;
            // otherwise getName throws NullPointerException.
            headName = contact.getName();
            headInfo = contact.getAvatar();
            String position = contact.getPositionName();
            if (!TextUtils.isEmpty(position)) {
                tvPosition.setText(contact.getPositionName());
                tvPosition.setVisibility(View.VISIBLE);
            } else {
                tvPosition.setVisibility(View.GONE);
            }
        }
        SingleTextHeadPic textHead = (SingleTextHeadPic) helper.getView(R.id.avatar_text);
        textHead.setName(headName);
        // With an avatar, the text head is hidden up front and shown again only if Glide reports a
        // load failure.
        if (!TextUtils.isEmpty(headInfo)) {
            textHead.setVisibility(View.GONE);
            loadImage(headInfo, textHead, head);
        } else {
            if (conversation != null) {
                // A conversation without an avatar shows the default group icon instead of the
                // text head. A contact without an avatar shows its text head.
                head.setImageResource(R.drawable.xy_group_default_icon);
                textHead.setVisibility(View.GONE);
            } else {
                textHead.setVisibility(View.VISIBLE);
            }
        }
        boolean isHeader = item.isHeader();
        TextView tvHeader = helper.getView(R.id.header);
        if (isHeader && isNeedLetter) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(item.getSection());
            try {
                // The divider is looked up through the adapter rather than the holder. A null
                // result or an exception leaves the divider as it was.
                View view = getViewByPosition(helper.getAdapterPosition(), R.id.bottom_line);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvHeader.setVisibility(View.GONE);
        }
        TextView tvName = helper.getView(R.id.tv_name);
        // The highlight uses the same name as the avatar, which is the conversation name when
        // there is one.
        if (word != null && !word.isEmpty()) {
            tvName.setText(IMHeightLightUtils.getHLSearchText(headName, word));
        } else {
            tvName.setText(headName);
        }
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        // Disabled rows get a disabled box. The checked state is set for every row.
        if (!isHideCheckBox) {
            if (item.isNoSelect()) {
                checkBox.setEnabled(false);
                checkBox.setChecked(item.isChecked());
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isChecked());
                // Made non-clickable so the box never toggles on its own tap.
                checkBox.setClickable(false);
            }
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
        // The last row hides its bottom line. Other non-header rows show it.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.bottom_line, false);
        } else if (!(isHeader && isNeedLetter)) {
            helper.setVisible(R.id.bottom_line, true);
        }
    }

    /**
     * 加载头像
     *
     * @param avatarUrl 地址
     * @param txHead    头像背景
     * @param head      头像
     */
    private void loadImage(String avatarUrl, View txHead, ImageView head) {
        // Both callbacks return false, so Glide still handles the target itself after the listener
        // runs. Success needs no extra work because the text head is already hidden.
        GlideUtils.with().displayImage(avatarUrl, head, null, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                txHead.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                return false;
            }
        });

    }

    /**
     * Takes effect at the next bind; no refresh is triggered.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

    /**
     * Rebinds all rows so the new term is highlighted at once.
     */
    public void setSearchWord(String word) {
        this.word = word;
        notifyDataSetChanged();
    }


    public boolean isNeedLetter() {
        return isNeedLetter;
    }

    /**
     * This does not trigger a refresh either.
     */
    public void setNeedLetter(boolean needLetter) {
        isNeedLetter = needLetter;
    }
}
