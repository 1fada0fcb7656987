/*
 * Binds each Enterprise to the company row layout, showing only its avatar and name.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.Enterprise;

import java.util.List;

/** The user's companies in the company picker: logo and name, each opening its departments. */
public class SelectMemberEnAdapter extends BaseQuickAdapter<Enterprise, BaseViewHolder> {

    public SelectMemberEnAdapter(List<Enterprise> data) {
        super(R.layout.xy_im_select_member_company_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Enterprise item) {
        // The logo and name go to the chat avatar loader together with both the avatar text view
        // and the head image view.
        AvatarUtil.loadChatAvatar(item.getLogo(), item.getName(), holder.getView(R.id.avatar_text), holder.<ImageView>getView(R.id.civ_head));
        holder.setText(R.id.tv_name, item.getName());
        // This row is for navigating, not selecting, so the checkbox, position and count views are
        // hidden.
        holder.setGone(R.id.cb_select_state, true);
        holder.setGone(R.id.tv_position, true);
        holder.setGone(R.id.tv_count, true);
    }
}
