/*
 * Shows order records as list rows and turns taps on row buttons into OnButtonClickListener
 * callbacks. onBindViewHolder fills title, content and amount, picks field labels from bizType,
 * then picks the state text, its color and which buttons show from the numeric status, and finally
 * applies bizType overrides that win over the status. ItemViewHolder is built with this adapter as
 * its IViewHolderListener and registers itself on five buttons; holderOnClickListener maps the
 * tapped view's id to one callback. Nothing is delivered until setOnButtonClickListener has been
 * called.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;

import java.util.List;

/**
 * 订单管理RecycleView适配器
 */

public class OrderFormAdapter extends BaseRecyclerAdapter<OrderFormAdapter.ItemViewHolder, OrderFormBean.DataBean.RecordsBean> implements BaseViewHolder.IViewHolderListener {
    /**
     * Overwritten on every bind, so it refers only to the holder bound most recently, not to any
     * particular row.
     */
    private ItemViewHolder mItemViewHolder;
    /**
     * Used only to resolve colors and drawables while binding.
     */
    private Context mContext;
    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Scratch value for the refund tap; it is reassigned on every branch before btRefund is
     * called, so nothing carries over between taps.
     */
    private int status = 0;

    /**
     * The list is handed to the base class through setData; this adapter reads items back only
     * through getItem.
     */
    public OrderFormAdapter(Context mContext, List<OrderFormBean.DataBean.RecordsBean> list) {
        this.mContext = mContext;
        setData(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses the same layout whatever the viewType.
        return R.layout.gwycsdk_item_order_form;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        // Passing this adapter as the holder's listener is what lets button taps reach
        // holderOnClickListener.
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        mItemViewHolder = holder;
        OrderFormBean.DataBean.RecordsBean mData = getItem(position);
        holder.tvTypeName.setText(mData.getTitle());
        holder.tvGoodsInfo.setText(mData.getContent());
        // Status -1 shows preAmount, every other status shows amount; for example status -1 with
        // preAmount 50 shows "¥50".
        if (mData.getStatus() == -1) {
            holder.tvMoney.setText("¥" + mData.getPreAmount());
        } else {
            holder.tvMoney.setText("¥" + mData.getAmount());
        }

        //显示内容状态
        if (!TextUtils.isEmpty(mData.getBizType())) {
            switch (mData.getBizType()) {
                case "oil":
                    holder.tvGoodsType.setText("加油信息：");
                    holder.tvGoodsMoneyType.setText("加油金额：");
                    break;
                case "oneWay":
                    holder.tvGoodsType.setText("救援服务：");
                    holder.tvGoodsMoneyType.setText("救援金额：");
                    break;
                case "recharge":
                    holder.tvGoodsType.setText("购卡信息：");
                    holder.tvGoodsMoneyType.setText("支付金额：");
                    break;
                case "cashBack":
                    holder.tvGoodsType.setText("返现信息：");
                    holder.tvGoodsMoneyType.setText("返现金额：");
                    break;
                case "orderFetch":
                    holder.tvGoodsType.setText("消费信息：");
                    holder.tvGoodsMoneyType.setText("消费金额：");
                    break;
                case "hotel":  // 酒店
                    holder.tvGoodsType.setText("酒店：");
                    holder.tvGoodsMoneyType.setText("消费金额：");
                    break;
                case "carproduct":  // 车品
                    holder.tvGoodsType.setText("商品：");
                    holder.tvGoodsMoneyType.setText("消费金额：");
                    break;
                default:
                    break;
            }
        }

        //支付状态
        if (mData.getStatus() == 0 || mData.getStatus() == 2) { //待支付
            holder.tvPayState.setText("待支付");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_d37171));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            if ("oil".equals(mData.getBizType())) {
                holder.btCancel.setVisibility(View.VISIBLE);
            } else {
                holder.btCancel.setVisibility(View.GONE);
            }
            holder.btPay.setVisibility(View.VISIBLE);
            holder.btDelete.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancelRefund.setVisibility(View.GONE);
        } else if (mData.getStatus() == 4 || mData.getStatus() == 9 // 已取消
                || mData.getStatus() == 10) {
            holder.tvPayState.setText("已取消");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_868c9d));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.VISIBLE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
        } else if (mData.getStatus() == -1) { // 进行中
            holder.tvPayState.setText("进行中");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_868c9d));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
            // The same source and bizType test is repeated for status 5 below, so both states
            // offer cancel-refund to the same orders.
            if ("CZB".equals(mData.getSource()) || !"oil".equals(mData.getBizType())) {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            } else {
                holder.btCancelRefund.setVisibility(View.VISIBLE);
            }
            holder.btRefund.setVisibility(View.GONE);
        } else if (mData.getStatus() == 5) { // 退款处理中
            holder.tvPayState.setText("退款处理中");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            if ("CZB".equals(mData.getSource()) || !"oil".equals(mData.getBizType())) {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            } else {
                holder.btCancelRefund.setVisibility(View.VISIBLE);
            }
            holder.btPay.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
        } else if (mData.getStatus() == 20) { // 已退款
            holder.tvPayState.setText("已退款");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
            holder.llBtStatus.setVisibility(View.GONE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
        } else if (mData.getStatus() == 1) { // 已完成
            // For completed orders btRefund starts visible; which label it gets depends on
            // isEnableRefund and then on bizType or expenseStatus.
            holder.tvPayState.setText("已完成");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
            holder.btPay.setVisibility(View.GONE);
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btRefund.setVisibility(View.VISIBLE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
            // With refunds enabled, oil orders get a "退款" button and other non-empty bizTypes hide
            // it; an empty bizType skips both, leaving the button visible with its previous text.
            if (mData.isEnableRefund()) {
                if (!TextUtils.isEmpty(mData.getBizType())) {//申请退款
                    if ("oil".equals(mData.getBizType())) {
                        holder.btRefund.setText("退款");
                        holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                    } else {
                        holder.btRefund.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without refunds the button becomes the reimbursement action: expenseStatus sets
                // both the state text and the button label, for example "3" shows 报销拒绝 with 重新报销,
                // and an unlisted value shows 已报销 with 报销详情. holderOnClickListener maps the same
                // values to the code passed to btRefund.
                holder.btRefund.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mData.getExpenseStatus()) || "1".equals(mData.getExpenseStatus())) {//待报销
                    holder.tvPayState.setText("待报销");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("去报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("2".equals(mData.getExpenseStatus())) {//报销中
                    holder.tvPayState.setText("报销中");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("报销撤销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("3".equals(mData.getExpenseStatus())) {//报销拒绝
                    holder.tvPayState.setText("报销拒绝");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("重新报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("4".equals(mData.getExpenseStatus())) {//报销已撤销
                    holder.tvPayState.setText("报销已撤销");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("重新报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("5".equals(mData.getExpenseStatus())) {//报销成功
                    holder.tvPayState.setText("报销成功");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("报销详情");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("6".equals(mData.getExpenseStatus())) {//报销失败
                    holder.tvPayState.setText("报销失败");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("去报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else {
                    holder.tvPayState.setText("已报销");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("报销详情");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                }
            }
        }

        //充值
        if ("recharge".equals(mData.getBizType())) {
            holder.llBtStatus.setVisibility(View.GONE);
        } else if ("cashBack".equals(mData.getBizType())
                || "orderFetch".equals(mData.getBizType())) {
            holder.tvPayState.setText("已完成");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
            holder.llBtStatus.setVisibility(View.GONE);
        }

        //订单编号
        holder.tvOrderNumber.setText(mData.getOrderNo());

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // A null item at the position ignores the tap, and taps arriving before a listener is set
        // are dropped.
        OrderFormBean.DataBean.RecordsBean mData = getItem(position);
        if (mData != null) {
            if (mOnButtonClickListener != null) {                                      //按钮
                // Cancel and delete pass only the order number; pay, refund and details pass the
                // whole record; cancel-refund adds refundOrderNo.
                if (R.id.bt_cancel == view.getId()) {//取消
                    mOnButtonClickListener.btCancel(mData.getOrderNo(), position);
                } else if (R.id.bt_pay == view.getId()) {//支付
                    mOnButtonClickListener.btPay(mData, position);
                } else if (R.id.bt_delete == view.getId()) {//删除
                    mOnButtonClickListener.btDelete(mData.getOrderNo(), position);
                } else if (R.id.bt_cancel_refund == view.getId()) {//取消退款
                    mOnButtonClickListener.btCancelRefund(mData.getOrderNo(), position, mData.getRefundOrderNo());
                } else if (R.id.bt_refund == view.getId()) {//退款/报销
                    // The code passed to btRefund is 0 when refund is on. Otherwise expenseStatus
                    // "1" gives 1 and "2" gives 2. "3", "4" and "6" give 3, since their labels
                    // offer reimbursing again. "5" gives 4. An empty value gives 1, matching its
                    // "待报销" label, and an unknown value gives 4.
                    if (mData.isEnableRefund()) {
                        status = 0;
                    } else if (TextUtils.isEmpty(mData.getExpenseStatus()) || "1".equals(mData.getExpenseStatus())) {
                        status = 1;
                    } else if ("2".equals(mData.getExpenseStatus())) {
                        status = 2;
                    } else if ("3".equals(mData.getExpenseStatus())) {
                        status = 3;
                    } else if ("4".equals(mData.getExpenseStatus())) {
                        status = 3;
                    } else if ("5".equals(mData.getExpenseStatus())) {
                        status = 4;
                    } else if ("6".equals(mData.getExpenseStatus())) {
                        status = 3;
                    } else {
                        status = 4;
                    }
                    mOnButtonClickListener.btRefund(mData, position, status);
                } else {//查看详情
                    // Any view id other than the five buttons is treated as a request for the
                    // order details.
                    mOnButtonClickListener.btToInfo(mData, position);
                }
            }
        }
    }

    /**
     * Replacing the listener takes effect on the next tap; passing null makes later taps do
     * nothing.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    /**
     * Fields are declared with R2 ids for ButterKnife, whose binding resolves them with R ids and
     * requires all thirteen views to be in the row layout.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R2.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R2.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R2.id.bt_cancel)
        Button btCancel;
        @BindView(R2.id.bt_pay)
        Button btPay;
        @BindView(R2.id.ll_bt_status)
        LinearLayout llBtStatus;
        @BindView(R2.id.bt_delete)
        Button btDelete;
        @BindView(R2.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R2.id.tv_goods_money_type)
        TextView tvGoodsMoneyType;
        @BindView(R2.id.bt_refund)
        Button btRefund;
        @BindView(R2.id.bt_cancel_refund)
        Button btCancelRefund;

        public ItemViewHolder(View itemView, IViewHolderListener iViewHolderListener) {
            super(itemView, iViewHolderListener);
            // Binding must come before the setOnClickListener calls, since the fields are null
            // until then. Only these five buttons get the holder as click listener.
            ButterKnife.bind(this, itemView);
            btCancel.setOnClickListener(this);
            btDelete.setOnClickListener(this);
            btPay.setOnClickListener(this);
            btRefund.setOnClickListener(this);
            btCancelRefund.setOnClickListener(this);
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row along with the order data.
     */
    public interface OnButtonClickListener {
        void btCancel(String orderNo, int position);                //取消
        void btDelete(String orderNo, int position);                //删除
        void btPay(OrderFormBean.DataBean.RecordsBean item, int position);                //支付
        void btToInfo(OrderFormBean.DataBean.RecordsBean item, int position);               //查看详情
        /**
         * expenseStatus here is the 0 to 4 code computed in holderOnClickListener, not the
         * record's raw expenseStatus string.
         */
        void btRefund(OrderFormBean.DataBean.RecordsBean item, int position, int expenseStatus);//退款/报销
        void btCancelRefund(String ordreNumber, int position, String refundOrderNo); //取消退款
    }

    /**
     * Long presses are accepted from the holder but deliberately produce no callback.
     */
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }
}
