/*
 * Builds the ViewPager pages for the oil tabs. Page 0 shows the fuel card balance and quota, and
 * page 1 shows the credit amount when the user has opened it, or a prompt otherwise. One isShow
 * flag, toggled by either eye control, masks or unmasks amounts on both pages. Each toggle calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, every page is rebuilt
 * with the new state. The data setters only store references, so built pages keep their old values
 * until the next rebuild.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.bean.WhiteBarBean;
import com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil.OilTabBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChildOilCardAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Null until setOilCardData is called; page 0 then shows zeros or the mask.
     */
    private DataOilCard.DataBean mCardData;
    private List<OilTabBean> mList;
    /**
     * Only the first element is read, on page 1.
     */
    private List<WhiteBarBean> mWalletBean;

    /**
     * Shared by both pages, so toggling it on one page also unmasks the other after the rebuild.
     */
    private boolean isShow = false;       //是否显示余额

    /**
     * Turned into a string only when the page-0 state button is tapped, so a later setCarNumList
     * takes effect without a rebuild.
     */
    private StringBuilder plateNumberList;        //车牌号集合，字符串

    public ChildOilCardAdapter(Context context, List<OilTabBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.
                gwycsdk_item_pager_child_oil_car, null);
        TextView tvState = viewRoot.findViewById(R.id.tv_state);
        LinearLayout llMoneyAll = viewRoot.findViewById(R.id.ll_money_all);
        TextView tvContent = viewRoot.findViewById(R.id.tv_content);
        LinearLayout llIsShow = viewRoot.findViewById(R.id.ll_is_show);
        ImageView ivIsShow = viewRoot.findViewById(R.id.iv_is_show);
        TextView tvBalanceUnit = viewRoot.findViewById(R.id.tv_balance_unit);
        TextView tvBalance = viewRoot.findViewById(R.id.tv_balance);
        TextView tvBackUnit = viewRoot.findViewById(R.id.tv_back_unit);
        TextView tvBackBalance = viewRoot.findViewById(R.id.tv_back_balance);
        LinearLayout llWhiteBar = viewRoot.findViewById(R.id.ll_white_bar);
        ImageView ivWhiteIsShow = viewRoot.findViewById(R.id.iv_white_is_show);
        TextView tvWhiteBalanceUnit = viewRoot.findViewById(R.id.tv_white_balance_unit);
        TextView tvWhiteBalance = viewRoot.findViewById(R.id.tv_white_balance);

        // Page 0 opens the oil H5 page with the plate list text, or null if none is set. Other
        // pages open the welfare H5 page.
        tvState.setOnClickListener(v -> {
            if (position == 0) {
                ActivityLauncher.viewH5WebActivity(mContext, HttpConfig.RequestUrl.OilH5(
                        plateNumberList == null ? null : plateNumberList.toString(), null));
            } else {
                ToWeb.getIntece().toFuliH5(mContext, ToWeb.FULI_WEB_BAITIAO);
            }
        });

        // Both eye controls flip the same flag, and the full rebuild redraws masked or unmasked
        // values.
        llIsShow.setOnClickListener(v -> {
            isShow = !isShow;
            notifyDataSetChanged();
        });

        ivWhiteIsShow.setOnClickListener(v -> {
            isShow = !isShow;
            notifyDataSetChanged();
        });


        if (position == 0) {  //加油卡
            llMoneyAll.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            llWhiteBar.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);


            Glide.with(mContext)
                    .load(isShow ? R.drawable.gwycsdk_icon_blue_open : R.drawable.gwycsdk_icon_blue_close)
                    .into(ivIsShow);

            // A non-numeric quota string throws during parsing, and both fields then show "0.00".
            if (mCardData != null) {
                try {
                    tvBalance.setText(isShow ? StringUtils.formatDecimal(mCardData.getCardBalance()) : "***");
                    tvBackBalance.setText(isShow ? StringUtils.formatDecimal(Double.parseDouble(mCardData.getOilQuota())) : "***");
                } catch (Exception e) {
                    tvBalance.setText("0.00");
                    tvBackBalance.setText("0.00");
                }
            } else {

                // With no card data yet, the page shows zero amounts or the mask.
                tvBalance.setText(isShow ? "0.00" : "***");
                tvBackBalance.setText(isShow ? "0.00" : "***");
            }
            // Currency units are hidden while amounts are masked.
            tvBalanceUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvBackUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else if (position == 1) {  //白条
            llMoneyAll.setVisibility(View.GONE);
            // The credit amount is shown only when the list has a first entry and that entry
            // reports the user as opened.
            if (null != mWalletBean && mWalletBean.size() > 0 && mWalletBean.get(0).isUserOpened()) {
                WhiteBarBean data = mWalletBean.get(0);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                tvState.setVisibility(View.INVISIBLE);
                Glide.with(mContext)
                        .load(isShow ? R.drawable.gwycsdk_icon_blue_open : R.drawable.gwycsdk_icon_blue_close)
                        .into(ivWhiteIsShow);

                llWhiteBar.setVisibility(View.VISIBLE);
                tvWhiteBalance.setText(isShow ? data.getTotalAmt() : "***");
                tvWhiteBalanceUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
            } else {
                // Not opened or no data: the state button and the prompt text are shown in place
                // of the amount.
                tvState.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                llWhiteBar.setVisibility(View.GONE);
            }
        }

        // The returned view is the page key that isViewFromObject compares and destroyItem
        // removes.
        container.addView(viewRoot);
        return viewRoot;
    }

    /**
     * Stores the reference only; the page shows it after the next notifyDataSetChanged.
     */
    public void setOilCardData(DataOilCard.DataBean cardDate) {
        mCardData = cardDate;
    }

    public void setWalletData(List<WhiteBarBean> walletBeans) {
        mWalletBean = walletBeans;
    }

    /**
     * 设置车牌信息
     */
    public void setCarNumList(StringBuilder list) {
        plateNumberList = list;
    }

    @Override
    public int getCount() {
        // mList must be non-null, because the page count and titles come from it.
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).title;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 返回POSITION_NONE，notifyDataSetChanged时才会重建页面
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
