/*
 * Lists carbon-copy recipients with their names and round avatars, looking up each photo URL by
 * ccUserId in the map passed to the constructor. A Glide callback chooses between the picture and
 * a one-letter text avatar once loading ends, and both views' visibility is set on each outcome.
 */
package com.telneria.approval.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.CCUsers;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class CCUserAdapter extends BaseQuickAdapter<CCUsers.CCUsersData, BaseViewHolder> {

    private Map<String,String> mPhotoMap;

    public CCUserAdapter(List<CCUsers.CCUsersData> data,Map<String,String> photoMap) {
        super(R.layout.item_cc_user, data);
        mPhotoMap = photoMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, CCUsers.CCUsersData item) {

        ImageView ivCChead = helper.getView(R.id.iv_cc_head);
        TextView tvHead = helper.getView(R.id.tv_head);
        // StringUtils.getNotNull keeps a null name from reaching the text view.
        helper.setText(R.id.tv_cc_name, StringUtils.getNotNull(item.ccUserName));
        // A user id missing from the map gives a null URL, which is passed to GlideUtil like any
        // other.
        GlideUtil.loadCircleImage(getContext(), mPhotoMap.get(item.ccUserId), ivCChead, R.mipmap.icon_user_head_normal,
                R.mipmap.icon_user_head_normal, new GlideUtil.GlideLoadCallBack() {

                    @Override
                    public void loadFail() {
                        // On failure, the first character of the name is shown as a text avatar.
                        // With an empty name, the image view is shown with its error placeholder.
                        if(!TextUtils.isEmpty(item.ccUserName)) {
                            // Only the first character is shown; e.g. a name "Alex" gives the text
                            // avatar "A".
                            tvHead.setText(item.ccUserName.substring(0, 1));
                            tvHead.setVisibility(View.VISIBLE);
                            ivCChead.setVisibility(View.GONE);
                        } else {
                            tvHead.setVisibility(View.GONE);
                            ivCChead.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void loadSucc() {
                        // Both views are reset on success because a recycled row may still show
                        // the text avatar from an earlier failed load.
                        tvHead.setVisibility(View.GONE);
                        ivCChead.setVisibility(View.VISIBLE);
                    }
                });

    }
}
