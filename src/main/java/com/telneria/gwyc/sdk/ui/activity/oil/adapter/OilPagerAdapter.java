/*
 * Builds one ViewPager page per oil card and sends taps on a page to an H5 web screen.
 * instantiateItem picks one of two layouts by card type. Type 1 gets a detailed card with a status
 * badge, balance, card number, type name, balance time and a recharge button. Any other type gets
 * a compact card with balance and quota. The card bean is stored as the tag of each clickable
 * view, and onClick reads it back to build the web address from the card number and plateNumbers.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;

import java.util.List;

public class OilPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context mContext;

    private List<DataOilCard.DataBean> dataBeanList;

    private LayoutInflater inflater;

    /**
     * Read only in onClick, not while building pages, so a later setPlateNumbers also affects
     * pages already shown. It stays null until setPlateNumbers is called.
     */
    private String plateNumbers;


    public OilPagerAdapter(Context context, List<DataOilCard.DataBean> dataBeanList) {
        mContext = context;
        this.dataBeanList = dataBeanList;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<DataOilCard.DataBean> value) {
        // Only the list reference is replaced; the pager is not told. The caller has to call
        // notifyDataSetChanged for the count and the pages to follow.
        dataBeanList = value;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DataOilCard.DataBean mBean = dataBeanList.get(position);
        View mView = null;
        if (mBean != null) {
            // Card type 1 picks the detailed layout; every other value, including 0, picks the
            // compact one.
            if (1 == mBean.getCardType()) {
                mView = inflater.inflate(R.layout.gwycsdk_view_pager_item_oil_card, null);
                View oilCardView = mView.findViewById(R.id.view_pager_item_cardview);
                TextView mCardBalanceTV = mView.findViewById(R.id.view_pager_item_money);
                TextView mRechargeBT = mView.findViewById(R.id.view_pager_item_btn_recharge);
                TextView mCardNumberTV = mView.findViewById(R.id.view_pager_item_car_number);
                TextView mCardTypeTV = mView.findViewById(R.id.view_pager_item_car_type);
                TextView mTimeTV = mView.findViewById(R.id.view_pager_item_time);
                //卡状态
                LinearLayout llCardStatus = mView.findViewById(R.id.ll_card_status);
                TextView tvCardStatus = mView.findViewById(R.id.tv_car_status);

                // Status codes 1 to 6 each set a background, a label and a colour. For example,
                // code 2 gives the fff5f5 background, the text 挂失中 and colour e56d6d. An empty or
                // null status leaves the layout's own badge unchanged.
                if (!TextUtils.isEmpty(mBean.getCardStatus())) {
                    if ("1".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_edf0fa_left);
                        tvCardStatus.setText("正常");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_616674));
                    } else if ("2".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_fff5f5_left);
                        tvCardStatus.setText("挂失中");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_e56d6d));
                    } else if ("3".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_edf0fa_left);
                        tvCardStatus.setText("退卡中");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_456798));
                    } else if ("4".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_fff5f5_left);
                        tvCardStatus.setText("挂失被拒绝");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_e56d6d));
                    } else if ("5".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_fff5f5_left);
                        tvCardStatus.setText("退卡被拒绝");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_e56d6d));
                    } else if ("6".equals(mBean.getCardStatus())) {
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_edf0fa_left);
                        tvCardStatus.setText("已挂失");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_456798));
                    } else {
                        // Any status outside 1 to 6 lands here. It shows the same text as code 6,
                        // but with the 616674 colour used by code 1.
                        llCardStatus.setBackgroundResource(R.drawable.gwycsdk_ab_common_7dp_solid_edf0fa_left);
                        tvCardStatus.setText("已挂失");
                        tvCardStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_616674));
                    }
                }

                mCardBalanceTV.setText(StringUtils.formatDecimal(mBean.getCardBalance()));
                mCardNumberTV.setText(mBean.getOilCardNo());
                mCardTypeTV.setText(mBean.getCardTypeName());
                // The balance time is handed to FormatDataUtil together with the pattern
                // yyyy-MM-dd HH:mm:ss, and the result is wrapped in the label text.
                mTimeTV.setText("剩余额度(截至"+FormatDataUtil.dateFormatFORMAT_DATE_MD(mBean.getCardBalanceTime(),"yyyy-MM-dd HH:mm:ss")+")");

                // The button and the card both carry the bean as tag; onClick tells them apart by
                // view id.
                mRechargeBT.setTag(mBean);
                oilCardView.setTag(mBean);
                oilCardView.setOnClickListener(this);
                mRechargeBT.setOnClickListener(this);
            } else {
                mView = inflater.inflate(R.layout.gwycsdk_view_pager_item_oil_card_1, null);
                TextView tvCartBalance = mView.findViewById(R.id.item_oil_card_1_balance);
                TextView tvQuota = mView.findViewById(R.id.item_oil_card_1_quota);
                View llItemView = mView.findViewById(R.id.view_pager_item_cardview);

                tvCartBalance.setText(StringUtils.formatDecimal(mBean.getCardBalance()));

                // Double.valueOf throws on a null or non-numeric quota. Both cases are caught, and
                // the quota then shows 0.00.
                try {
                    tvQuota.setText(StringUtils.formatDecimal(Double.valueOf(mBean.getOilQuota()).doubleValue()));
                } catch (Exception E) {
                    tvQuota.setText("0.00");
                }
                // The compact card has no recharge button, so only the card view is tagged, and a
                // tap opens the card page.
                llItemView.setTag(mBean);
                llItemView.setOnClickListener(this);
            }
        }

        // The view itself is returned as the page key. That is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // A view without a card-bean tag is ignored.
        if (tag instanceof DataOilCard.DataBean) {
            DataOilCard.DataBean mCardBean = (DataOilCard.DataBean) tag;
            // The recharge button opens the recharge page. The card view, which has the id
            // view_pager_item_cardview in both layouts, opens the card page. Both calls pass
            // plateNumbers and the card number.
            if (view.getId() == R.id.view_pager_item_btn_recharge) {
                ActivityLauncher.viewH5WebActivity(view.getContext(),HttpConfig.RequestUrl.OilRechargeH5(plateNumbers, mCardBean.getOilCardNo()));
            } else if (view.getId() == R.id.view_pager_item_cardview) {
                ActivityLauncher.viewH5WebActivity(view.getContext(),HttpConfig.RequestUrl.OilH5(plateNumbers, mCardBean.getOilCardNo()));
            }
        }
    }

    public void setPlateNumbers(String plateNumbers) {
        this.plateNumbers = plateNumbers;
    }
}
