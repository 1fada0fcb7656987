/*
 * Shows one banner page per car lease record, with the car number and its total, mileage and fixed
 * costs. Which cost rows appear depends on the record's mileage status, and the rent-type code
 * picks the label. A shared isShow flag masks every amount as "****" and hides the unit labels.
 * setShow changes the flag and rebinds every page, so all pages switch between masked and visible
 * together.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * FileName: RecommendBannerBillAdapter
 * Description：推荐页订单事项
 **/
public class RecommendBannerBillAdapter extends BannerAdapter<CarMonthLeaseBean.LeaseData, RecommendBannerBillAdapter.BannerViewHolder> {
    /**
     * Used only to get the LayoutInflater when a page is created.
     */
    private Context context;
    /**
     * Starts false, so amounts are masked until setShow(true) is called.
     */
    private boolean isShow = false;

    public RecommendBannerBillAdapter(Context context, List<CarMonthLeaseBean.LeaseData> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * _ViewBinding class, so every id listed here must exist in
     * gwycsdk_item_banner_recommend_bill.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.number)
        TextView number;
        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.tv_lease_cost)
        TextView tvLeaseCost;
        @BindView(R2.id.cir_rent)
        ImageView cirRent;
        @BindView(R2.id.tv_rent)
        TextView tvRent;
        @BindView(R2.id.cir_surcharge)
        ImageView cirSurcharge;
        @BindView(R2.id.cast)
        TextView cast;
        @BindView(R2.id.tv_cast)
        TextView tvCast;
        @BindView(R2.id.tv_rent_center)
        TextView tvRentCenter;
        @BindView(R2.id.ll_center)
        LinearLayout llCenter;
        @BindView(R2.id.ll_double)
        LinearLayout llDouble;
        @BindView(R2.id.ll_is_show)
        LinearLayout llIsShow;
        @BindView(R2.id.tv_unit_lease)
        TextView tvUnitLease;
        @BindView(R2.id.tv_unit_center)
        TextView tvUnitCenter;
        @BindView(R2.id.tv_unit_rent)
        TextView tvUnitRent;
        @BindView(R2.id.tv_unit_cast)
        TextView tvUnitCast;
        @BindView(R2.id.rent)
        TextView rent;
        @BindView(R2.id.tv_cost_title)
        TextView tvCostTitle;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates with attachToRoot false because the banner's RecyclerView attaches the page itself.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.gwycsdk_item_banner_recommend_bill, parent, false);
        return new BannerViewHolder(inflate);
    }

    /**
     * Only the car number is set here; all cost fields and layout switching are handled by
     * isShowNumber.
     */
    @Override
    public void onBindView(BannerViewHolder holder, CarMonthLeaseBean.LeaseData data, int position, int size) {
        holder.tvNumber.setText(data.getCarNumber());
        isShowNumber(holder, data);
    }

    /**
     * Calls notifyDataSetChanged so that pages already bound are redrawn with the new mask state,
     * not only pages bound later.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }


    /**
     * For each amount an empty value becomes "0" when shown and a non-empty one is passed through
     * StringUtils.fmtMicrometer; with isShow false both cases become "****", e.g. an empty total
     * shows "0" or "****".
     */
    private void isShowNumber(BannerViewHolder holder, CarMonthLeaseBean.LeaseData data) {
        if (TextUtils.isEmpty(data.getTotalExpense())) {
            holder.tvLeaseCost.setText(isShow ? "0" : "****");
        } else {
            holder.tvLeaseCost.setText(isShow ? StringUtils.fmtMicrometer(data.getTotalExpense()) : "****");
        }
        // Unit labels follow the mask, so a masked "****" is never followed by a unit.
        holder.tvUnitLease.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(data.getMileageExpense())) {
            holder.tvCast.setText(isShow ? "0" : "****");
        } else {
            holder.tvCast.setText(isShow ? StringUtils.fmtMicrometer(data.getMileageExpense()) : "****");
        }
        holder.tvUnitCast.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(data.getRentPrice())) {
            StringUtils.fmtMicrometer(data.getRentPrice());
        }

        // Any value other than "1", including null, takes the else branch and uses the single
        // centered layout.
        if ("1".equals(data.getMileageStatus())) {//1 包含里程标记
            // Only one of llCenter and llDouble is visible at a time; the two branches write the
            // fixed cost and label into different views.
            holder.llCenter.setVisibility(View.GONE);
            holder.llDouble.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getFixedExpense())) {
                holder.tvRent.setText(isShow ? "0" : "****");
            } else {
                holder.tvRent.setText(isShow ? StringUtils.fmtMicrometer(data.getFixedExpense()) : "****");
            }
            if ("0".equals(data.getRentType())) {//租赁类型   0按月，1按里程，2按天，3按次
                holder.rent.setText("按月租费用");
            } else if ("1".equals(data.getRentType())) {//租赁类型0按月，1按里程，2按天，3按次
                holder.rent.setText("按公里租费用");
            } else if ("2".equals(data.getRentType())) {//租赁类型0按月，1按里程，2按天，3按次
                holder.rent.setText("按日租费用");
            } else {
                holder.rent.setText("按次租费用");
            }
            if (!TextUtils.isEmpty(data.getMileagePrice())) {
                data.getMileagePrice();
            }
            holder.tvUnitRent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {//0  不包含
            // In this layout the fixed cost goes to tvRentCenter and its label to tvCostTitle, not
            // to tvRent and rent.
            holder.llCenter.setVisibility(View.VISIBLE);
            holder.llDouble.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getFixedExpense())) {
                holder.tvRentCenter.setText(isShow ? "0" : "****");

            } else {
                holder.tvRentCenter.setText(isShow ? StringUtils.fmtMicrometer(data.getFixedExpense()) : "****");
            }
            if ("0".equals(data.getRentType())) {//租赁类型   0按月，1按里程，2按天，3按次
                holder.tvCostTitle.setText("按月租费用");
            } else if ("1".equals(data.getRentType())) {//租赁类型0按月，1按里程，2按天，3按次
                holder.tvCostTitle.setText("按公里租费用");
            } else if ("2".equals(data.getRentType())) {//租赁类型0按月，1按里程，2按天，3按次
                holder.tvCostTitle.setText("按日租费用");
            } else {
                holder.tvCostTitle.setText("按次租费用");
            }
            holder.tvUnitCenter.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


}
