/*
 * Lists contracts. Each normal row shows a contract number, a tag for the contract kind, a company
 * name, a signing-status icon and a validity range. Whether the contract has a consignee decides
 * the tag text, its color and border, and which company name is shown. The sign type picks the
 * icon.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.MineContractData;
import com.telneria.xfh.utils.StringHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineContractListAdapter extends BaseMultiItemQuickAdapter<MineContractData, BaseViewHolder> {
    /**
     * These item type values choose the layout; convert fills only TYPE_NORMAL rows.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NULL = 12;

    public MineContractListAdapter(List<MineContractData> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.xfh_item_mine_contract);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineContractData item) {
        switch (item.getItemType()) {
            case TYPE_NORMAL:
                helper.setText(R.id.tv_code, "合同编号:     " + StringHelper.getText(item.getContractNo()));//合同编号
                // The defaults match the no-consignee branch, and both branches below set every
                // one of these values.
                String companyName = "";
                int resid = R.drawable.xfh_bg_border_blue_radius4;
                int colorId = R.color.xfh_006EFE;
                String contractName = "";
                // With no consignee, the row shows the owner name and a blue 承托孵化 tag. With a
                // consignee, it shows the main company name and an orange 纯孵化 tag.
                if (TextUtils.isEmpty(item.getConsignee())) {
                    companyName = StringHelper.getText(item.getOwner());
                    resid = R.drawable.xfh_bg_border_blue_radius4;
                    colorId = R.color.xfh_006EFE;
                    contractName = "承托孵化";
                } else {
                    companyName = StringHelper.getText(item.getMainCompanyName());
                    resid = R.drawable.xfh_bg_border_fe913d_radius4;
                    colorId = R.color.xfh_FE913D;
                    contractName = "纯孵化";
                }
                helper.setText(R.id.tv_type, contractName);//合同类型
                helper.setTextColorRes(R.id.tv_type, colorId);
                helper.getView(R.id.tv_type).setBackgroundResource(resid);

                helper.setText(R.id.tv_name, StringHelper.getText(companyName));//企业名称

                //判断状态，按签署状态选择图标
                int imgId = R.mipmap.xfh_contact_finish;
                switch (item.getSignType()) {
                    case 0:
                        imgId = R.mipmap.xfh_contact_ing;
                        break;
                    case 1:
                        imgId = R.mipmap.xfh_contact_dwf;
                        break;
                    case 2:
                        imgId = R.mipmap.xfh_contact_ddf;
                        break;
                    case 3:
                        imgId = R.mipmap.xfh_contact_fade;
                        break;
                    case 4:
                        imgId = R.mipmap.xfh_contact_finish;
                        break;
                }
                // Glide is given a drawable resource id rather than a URL.
                Glide.with(helper.itemView.getContext())
                        .load(imgId)
                        .into((ImageView) helper.getView(R.id.iv_contract));
                // Shown as "start~end". Each date goes through StringHelper.getText separately, so
                // either side can be filled on its own.
                helper.setText(R.id.tv_date, "有效日期:     " + StringHelper.getText(item.getStartTimeStr()) + "~" + StringHelper.getText(item.getEndTimeStr()));

                break;
        }


    }


}
