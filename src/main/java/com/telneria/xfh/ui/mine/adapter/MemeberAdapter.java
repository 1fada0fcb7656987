/*
 * Fills one member row per record with name, creation time, ID number, phone and recruitment site.
 * Only the last three get a fixed label. For each of those, a null or empty field shows nothing
 * after its label.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.text.TextUtils;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.MemberResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemeberAdapter extends BaseQuickAdapter<MemberResponse.RecordsBean, BaseViewHolder> {

    public MemeberAdapter(List<MemberResponse.RecordsBean> data) {
        super(R.layout.xfh_item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberResponse.RecordsBean item) {
        // Name and time are passed straight through, with no label and no empty check.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_id, "身份证号： " + (TextUtils.isEmpty(item.getIdNumber()) ? "" : item.getIdNumber()));
        helper.setText(R.id.tv_tel, "手        机： " + (TextUtils.isEmpty(item.getPhoneNumber()) ? "" : item.getPhoneNumber()));
        helper.setText(R.id.tv_point, "招聘地点： " + (TextUtils.isEmpty(item.getRecruitSite()) ? "" : item.getRecruitSite()));

    }


}
