/*
 * Builds the monthly rent bill panel: a non-looping banner of lease bills with an indicator, a
 * title, and an eye icon that hides or shows the amounts. setBannerData creates the adapter and
 * starts the banner on its first call, and later calls only swap the data. The eye toggle flips
 * isShowLease and passes it to the adapter once one exists. Tapping a banner page opens the lease
 * web page for that bill's id.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.RecommendBannerBillAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.view.RecommendBanner;
import com.bumptech.glide.Glide;
import com.youth.banner.indicator.RectangleIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

// 用车月度租金账单

public class UseCarMonthLeaseBillHelper {

    private AppCompatActivity mActivity;
    private View contentView;
    /**
     * Starts false, so the closed-eye icon is loaded first and amounts begin hidden.
     */
    private boolean isShowLease;
    private TextView tvTitle;
    private RecommendBanner bannerBill;
    private RectangleIndicator indicator;
    private RecommendBannerBillAdapter recommendBannerBillAdapter;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public UseCarMonthLeaseBillHelper(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_layout_month_lease_bill, null);
        ImageView ivIsOpen = (ImageView) contentView.findViewById(R.id.iv_is_open);
        Glide.with(mActivity).load(isShowLease ? R.drawable.gwycsdk_icon_use_car_open_eye : R.drawable.gwycsdk_icon_use_car_close_eye).into(ivIsOpen);
        // 隐藏、显示租金
        ivIsOpen.setOnClickListener(v -> {
            isShowLease = !isShowLease;
            Glide.with(mActivity).load(isShowLease ? R.drawable.gwycsdk_icon_use_car_open_eye : R.drawable.gwycsdk_icon_use_car_close_eye).into(ivIsOpen);
            // The adapter is null until setBannerData runs, so toggling before data arrives only
            // changes the flag and the icon.
            if (recommendBannerBillAdapter != null) {
                recommendBannerBillAdapter.setShow(isShowLease);
            }
        });

        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        bannerBill = (RecommendBanner) contentView.findViewById(R.id.banner_rental_bill);
        indicator = (RectangleIndicator) contentView.findViewById(R.id.indicator);
    }

    // 设置Banner数据
    public void setBannerData(List<CarMonthLeaseBean.LeaseData> monthLeaseBean) {
        // On the first call the adapter is built, and the indicator and click listener are wired
        // before start(). Later calls reuse that adapter and refresh it, so the listener and
        // indicator are set only once.
        if (recommendBannerBillAdapter == null) {
            recommendBannerBillAdapter = new RecommendBannerBillAdapter(mActivity, monthLeaseBean);
            bannerBill.isAutoLoop(false).setAdapter(recommendBannerBillAdapter).setIndicator(indicator, false)
                    .setOnBannerListener((data, position) -> {
                        // Drops taps that ClickUtil reports as too quick, so a double tap opens a
                        // single page.
                        if (ClickUtil.isQuickClick())
                            return;

                        // Reads the bill from the adapter at click time, so the position maps into
                        // the latest data after a refresh.
                        CarMonthLeaseBean.LeaseData leaseData = recommendBannerBillAdapter.getData(position);
                        ToWeb.getIntece().toUseCarLease(mActivity, leaseData.getId());
                    }).start();
        } else {
            recommendBannerBillAdapter.setDatas(monthLeaseBean);
            recommendBannerBillAdapter.notifyDataSetChanged();
        }
    }

    // 设置Title
    public void setTitle(String title) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setContentViewVisibility(@Visibility int visibility) {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(visibility);
    }

    public View getContentView() {
        return contentView;
    }

}
