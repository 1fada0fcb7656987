/*
 * Binds a mixed list of departments and people for picking members from an organisation tree. A
 * row whose XYDPVO has a department shows its name, a count view and a more arrow, with no visible
 * checkbox. Any other row is read as a contact with avatar, position and checkbox. The first
 * contact following a department row gets a 12dp top gap, worked out from the item before it. Only
 * department rows get a checkbox click listener, which forwards to OnSelectDepartListener.
 */
package com.telneria.xinyou.uikit.ui.im.select.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectMemberCompanyAdapter extends BaseQuickAdapter<XYDPVO, BaseViewHolder> {
    private boolean isHideCheckBox;
    private OnSelectDepartListener onSelectDepartListener;

    public SelectMemberCompanyAdapter(List<XYDPVO> data) {
        super(R.layout.xy_im_select_member_company_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XYDPVO item) {
        ImageView head = helper.getView(R.id.civ_head);
        SingleTextHeadPic textHead = helper.getView(R.id.avatar_text);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPosition = helper.getView(R.id.tv_position);
        // The margin is reset to 0 on every bind because a recycled view could still carry the
        // 12dp gap from an earlier row.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.topMargin = 0;
        CheckBox checkBox = helper.getView(R.id.cb_select_state);
        ImageView ivMore = helper.getView(R.id.iv_more);
        if (item.getDepartment() != null) {
            head.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
            textHead.setVisibility(View.GONE);
            tvPosition.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.getDepartment().getDepartName());
            checkBox.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        } else {
            // Index of the previous row. Example: rows deptA, deptB, c1, c2 give c1 a 12dp gap
            // because index 1 is a department, while c2 follows a contact and keeps 0. The first
            // row gets index -1 and is skipped.
            int position = getItemPosition(item) - 1;
            if (position >= 0 && getItem(position).getDepartment() != null) {
                layoutParams.topMargin = SizeUtils.dp2px(12);
            }
            head.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);
            // With no department, the item must hold a contact. Its name, avatar and position are
            // read without null checks.
            helper.setText(R.id.tv_name, item.getContact().getName());
            if (!TextUtils.isEmpty(item.getContact().getAvatar())) {
                textHead.setVisibility(View.GONE);
                // The text head is hidden first and shown again by loadImage if the load fails.
                // Its name is not set on this path, so after a failed load it shows whatever name
                // the view last held.
                loadImage(item.getContact().getAvatar(), textHead, head);
            } else {
                textHead.setVisibility(View.VISIBLE);
                textHead.setName(item.getContact().getName());
            }
            if (!TextUtils.isEmpty(item.getContact().getPositionName())) {
                tvPosition.setText(item.getContact().getPositionName());
                tvPosition.setVisibility(View.VISIBLE);
            } else {
                tvPosition.setVisibility(View.GONE);
            }
            // Department rows hide the box above, so only contact rows follow the hide flag.
            checkBox.setVisibility(isHideCheckBox ? View.GONE : View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        }

        // Disabled rows also change enabled. The checked state comes from item.isSelect() for
        // every row.
        if (!isHideCheckBox) {
            if (item.isNoSelect()) {
                checkBox.setEnabled(false);
                checkBox.setChecked(item.isSelect());
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(item.isSelect());
                // A CheckBox toggles before onClick runs, so isChecked() here is the state after
                // the tap.
                if (item.getDepartment() != null) {
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSelectDepartListener != null) {
                                onSelectDepartListener.onSelect(item, checkBox.isChecked());
                            }
                        }
                    });
                } else {
                    // Contact boxes do not toggle on tap. Their state changes only through
                    // item.isSelect() at the next bind.
                    checkBox.setClickable(false);
                }
            }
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
        // Returning false from both callbacks leaves Glide's own handling of the target in place.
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
     * No refresh; this applies at the next bind.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        isHideCheckBox = hideCheckBox;
    }


    public void setOnSelectDepartListener(OnSelectDepartListener onSelectDepartListener) {
        this.onSelectDepartListener = onSelectDepartListener;
    }

    /**
     * Receives the department item and the box state after the tap.
     */
    public interface OnSelectDepartListener {
        void onSelect(XYDPVO xydpvo, boolean check);
    }
}
