/*
 * Binds group rows for the member picker straight from GroupInfo fields: the avatar, the name with
 * optional search highlight, a member count line, and a checkbox that only mirrors isSelected.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.util.IMHeightLightUtils;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    private boolean isHideCheckBox;
    private String word;

    public SelectMemberGroupAdapter(List<GroupInfo> data) {
        super(R.layout.xy_im_select_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfo item) {
        AvatarUtil.loadChatAvatar(item.headinfo, item.name, (SingleTextHeadPic) helper.findView(R.id.avatar_text), (ImageView) helper.findView(R.id.civ_head));
        GlideUtils.with().displayImage(item.headinfo, (ImageView) helper.getView(R.id.civ_head));
        TextView tvName = helper.getView(R.id.tv_name);
        if (word != null && !word.isEmpty()) {
            tvName.setText(IMHeightLightUtils.getHLSearchText(item.name, word));
        } else {
            tvName.setText(item.name);
        }
        TextView tvPosition = (TextView) helper.getView(R.id.tv_position);
        // Shows the count plus the unit character, so 8 members reads 8人. A count of 0 or less
        // hides the line.
        tvPosition.setText(item.memberNum + "人");
        tvPosition.setVisibility(item.memberNum > 0 ? View.VISIBLE : View.GONE);
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        // There is no noSelect handling here. The box mirrors isSelected and is made
        // non-clickable, so a tap does not toggle it.
        if (!isHideCheckBox) {
            checkBox.setChecked(item.isSelected);
            checkBox.setClickable(false);
        }
        checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies at the next bind; no refresh.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }

    /**
     * Rebinds every row so the highlight follows the new word.
     */
    public void setSearchWord(String word) {
        this.word = word;
        notifyDataSetChanged();
    }
}
