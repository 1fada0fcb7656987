/*
 * Binds each GroupInfo to an xy_item_group row. AvatarUtil gets the group's headinfo and name
 * together with the row's text and image avatar views. IMHeightLightUtils marks the filter word in
 * the group name, and the member count is shown with the suffix "人".
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.util.IMHeightLightUtils;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.GroupInfo;

/** The user's groups: head picture, name (the search word highlighted) and member count. */
public class GroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    /**
     * Starts empty, so rows can bind before any search. convert reads it at each bind, so a new
     * value shows only on rows bound after setFilter.
     */
    private String filter = "";

    public GroupAdapter(Context context) {
        super(R.layout.xy_item_group);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupInfo group) {
        AvatarUtil.loadChatAvatar(group.headinfo, group.name, holder.getView(R.id.avatar_text), holder.<ImageView>getView(R.id.avatar));
        holder.setText(R.id.name, IMHeightLightUtils.getHLSearchText(group.name, filter));
        holder.setText(R.id.member_num, group.memberNum + "人");
    }
}
