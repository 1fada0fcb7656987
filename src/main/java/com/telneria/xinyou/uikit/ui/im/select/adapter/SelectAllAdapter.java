/*
 * Binds rows of a member picker list, where each XYContactGroupItemVo may hold a contact, a
 * conversation, both, or neither. convert fills the contact views first and then lets a
 * conversation overwrite the name, avatar and position line, so a conversation wins when both are
 * present. With letters enabled, rows flagged as header or foot show a section title or an
 * expandable footer. Tapping the footer splices the list given to setSingles into the data. Among
 * the setters only setSearchWord refreshes the list, so setHideCheckBox and setSingles take effect
 * at the next bind.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.util.IMHeightLightUtils;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.OpenConversationInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectAllAdapter extends BaseQuickAdapter<XYContactGroupItemVo, BaseViewHolder> {

    /**
     * Fixed at construction. It gates both the section header and the footer, so with false
     * neither is ever shown.
     */
    private boolean isNeedLetter;
    private boolean isHideCheckBox;
    /**
     * Items spliced in by the footer tap. While this is null the tap does nothing.
     */
    private List<XYContactGroupItemVo> mSingles;
    private OnMoreDataClickListener mOnMoreDataClickListener;
    private String word;

    public interface OnMoreDataClickListener {
        void onMoreListener();
    }

    public SelectAllAdapter(List<XYContactGroupItemVo> data, boolean isNeedLetter) {
        super(R.layout.xy_im_select_member_item, data);
        this.isNeedLetter = isNeedLetter;
    }

    @Override
    protected void convert(BaseViewHolder helper, XYContactGroupItemVo item) {
        Contact contact = item.getContact();
        XYConversation conversation = item.getConversation();
        SingleTextHeadPic textHead = helper.getView(R.id.avatar_text);
        ImageView head = helper.getView(R.id.civ_head);
        TextView tvHeader = helper.getView(R.id.header);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvFoot = helper.getView(R.id.tv_foot);
        LinearLayout llFoot = helper.getView(R.id.ll_foot);
        // Department text is written only for a contact with no conversation. With a conversation,
        // the block below hides or rewrites the position line.
        if (contact != null) {
            String name = contact.getName();
            textHead.setName(name);
            String avatar = contact.getAvatar();
            // With an avatar the text head is hidden and both views are passed to AvatarUtil.
            // Without one the text head stays visible.
            if (!TextUtils.isEmpty(avatar)) {
                textHead.setVisibility(View.GONE);
                AvatarUtil.loadChatAvatar(contact.getAvatar(), name, textHead, head);
            } else {
                textHead.setVisibility(View.VISIBLE);
            }
            tvPosition.setVisibility(View.VISIBLE);
            if (conversation == null) {
                // An empty department falls back to the fixed placeholder text.
                tvPosition.setText(!TextUtils.isEmpty(contact.getDepartmentName()) ? contact.getDepartmentName() : "暂无部门");
            }

        }

        if (conversation != null) {
            String name = conversation.getConversationName();
            textHead.setName(name);
            String avatar = conversation.getConversationAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                textHead.setVisibility(View.GONE);
                AvatarUtil.loadChatAvatar(avatar, name, textHead, head);
            } else {
                textHead.setVisibility(View.VISIBLE);
            }
            // Only scene 2 rewrites the position line, as the member count plus "人". For example,
            // 12 members shows "12人". The line is hidden when groupMember is null.
            tvPosition.setVisibility(View.GONE);
            if (conversation.getScene() == XYConversation.SCENE_GROUP) {
                OpenConversationInfo groupMember = conversation.getGroupMember();
                if (groupMember != null) {
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText(groupMember.getMemberNum() + "人");
                }
            }
        } else if (contact == null) {
            textHead.setVisibility(View.VISIBLE);
        }
        // Header and foot are independent flags, so one row can show both a section title and a
        // footer.
        if (isNeedLetter && item.isHeader()) {
            tvHeader.setText(item.getSection());
            tvHeader.setVisibility(View.VISIBLE);
        } else {
            tvHeader.setVisibility(View.GONE);
        }
        if (isNeedLetter && item.isFoot()) {
            llFoot.setVisibility(View.VISIBLE);
            tvFoot.setText(item.getSection());
        } else {
            llFoot.setVisibility(View.GONE);
        }
        // Expanding the footer inserts the remaining single items after the first four
        llFoot.setOnClickListener(view -> {
            // At least five rows are needed before index 4 is used. Example: data a,b,c,d,e with
            // singles s1,s2 becomes a,b,c,d,s1,s2,e. The listener is replaced on every bind.
            if (getData().size() >= 5 && mSingles != null) {
                getData().addAll(4, mSingles);
                // Clearing every foot flag keeps the footer from coming back when all rows rebind.
                for (XYContactGroupItemVo xyContactGroupItemVo : getData()) {
                    xyContactGroupItemVo.setFoot(false);
                }
                llFoot.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });
        // Highlighting uses item.getName(), not the contact or conversation name given to the text
        // head.
        if (word != null && !word.isEmpty()) {
            helper.setText(R.id.tv_name, IMHeightLightUtils.getHLSearchText(item.getName(), word));
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        // Checked state is set for every row, disabled ones too. A hidden box is left as it was.
        if (!isHideCheckBox) {
            if (item.isNoSelect()) {
                checkBox.setEnabled(false);
                checkBox.setChecked(item.isChecked());
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isChecked());
                // The box is made non-clickable, so a tap does not toggle it. Its state changes
                // only through item.isChecked() at the next bind.
                checkBox.setClickable(false);
            }
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
    }

    /**
     * This does not refresh; callers must rebind to apply it.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

    public void setSingles(List<XYContactGroupItemVo> singles) {
        mSingles = singles;
    }

    public void setMoreDataListener(OnMoreDataClickListener mOnMoreDataClickListener) {
        this.mOnMoreDataClickListener = mOnMoreDataClickListener;
    }

    /**
     * Stores the term and rebinds every row so the highlighting updates at once.
     */
    public void setSearchWord(String word) {
        this.word = word;
        notifyDataSetChanged();
    }
}
