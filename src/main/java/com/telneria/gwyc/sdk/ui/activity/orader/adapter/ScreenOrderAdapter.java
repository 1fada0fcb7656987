/*
 * Shows order records as rows of a single layout. Each row gets its title, content, amount and
 * order number, and the record's status, bizType, source, enableRefund flag and expenseStatus
 * decide the status label, its colour and which action buttons appear. Each ItemViewHolder binds
 * its views through ButterKnife and registers itself as click listener on the five action buttons.
 * The adapter passes itself as the holder's IViewHolderListener, and holderOnClickListener turns a
 * click into a call on the OnButtonClickListener chosen by the clicked view id. Until that
 * listener is set through setOnButtonClickListener, clicks do nothing.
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
 * 订单筛选
 */
public class ScreenOrderAdapter extends BaseRecyclerAdapter<ScreenOrderAdapter.ItemViewHolder, OrderFormBean.DataBean.RecordsBean> implements BaseViewHolder.IViewHolderListener {

    /**
     * Used only to read colour and drawable resources while binding rows.
     */
    private Context mContext;

    /**
     * Code passed as payState to btRefund. holderOnClickListener assigns it on every branch just
     * before that call, so no value carries over from one click to the next.
     */
    private int status = 0;

    /**
     * The list is handed to setData, and the context is kept for resource lookups.
     */
    public ScreenOrderAdapter(Context mContext, List<OrderFormBean.DataBean.RecordsBean> recordsBeans) {
        this.mContext = mContext;
        setData(recordsBeans);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the same item layout, so all rows share one holder type.
        return R.layout.gwycsdk_item_order_form;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int position) {
        // Passing this as the IViewHolderListener ties the holder to this adapter, whose
        // holderOnClickListener implements that interface.
        return new ItemViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Fixed text is set first: title, content, and the amount prefixed with the ¥ sign by
        // plain string concatenation.
        OrderFormBean.DataBean.RecordsBean item = getItem(position);
        holder.tvTypeName.setText(item.getTitle());
        holder.tvGoodsInfo.setText(item.getContent());
        holder.tvMoney.setText("¥" + item.getAmount());

        // Only bizType "oil" gets the fuel labels. Any other value gets the rescue labels,
        // including null, because the constant is the receiver of equals.
        if ("oil".equals(item.getBizType())) {
            holder.tvGoodsType.setText("加油信息：");
            holder.tvGoodsMoneyType.setText("加油金额：");
        } else {
            holder.tvGoodsType.setText("救援类型：");
            holder.tvGoodsMoneyType.setText("救援金额：");
        }

        // Status 0 or 2 is shown as awaiting payment with Pay visible. Cancel appears only for oil
        // orders, and Delete, Refund and Cancel-refund are hidden.
        if (item.getStatus() == 0 || item.getStatus() == 2) {
            holder.tvPayState.setText("待支付");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_d37171));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            if ("oil".equals(item.getBizType())) {
                holder.btCancel.setVisibility(View.VISIBLE);
            } else {
                holder.btCancel.setVisibility(View.GONE);
            }

            holder.btPay.setVisibility(View.VISIBLE);
            holder.btDelete.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancelRefund.setVisibility(View.GONE);
        } else if (item.getStatus() == 4 || item.getStatus() == 9 || item.getStatus() == 10) {
            holder.tvPayState.setText("已取消");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_868c9d));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.VISIBLE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
        } else if (item.getStatus() == -1) {
            holder.tvPayState.setText("进行中");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_868c9d));
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
            holder.btCancelRefund.setVisibility(View.VISIBLE);
            if ("CZB".equals(item.getSource())) {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            } else if ("oil".equals(item.getBizType())) {
                holder.btCancelRefund.setVisibility(View.VISIBLE);
            } else {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            }
            holder.btRefund.setVisibility(View.GONE);
        } else if (item.getStatus() == 5) {
            holder.tvPayState.setText("退款处理中");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));

            holder.llBtStatus.setVisibility(View.VISIBLE);

            if ("CZB".equals(item.getSource())) {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            } else if ("oil".equals(item.getBizType())) {
                holder.btCancelRefund.setVisibility(View.VISIBLE);
            } else {
                holder.btCancelRefund.setVisibility(View.GONE);
                holder.llBtStatus.setVisibility(View.GONE);
            }
            holder.btPay.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
        } else if (item.getStatus() == 20) {
            holder.tvPayState.setText("已退款");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));

            holder.llBtStatus.setVisibility(View.GONE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btPay.setVisibility(View.GONE);
            holder.btRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            holder.tvPayState.setText("已完成");
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
            holder.btPay.setVisibility(View.GONE);
            holder.llBtStatus.setVisibility(View.VISIBLE);
            holder.btRefund.setVisibility(View.VISIBLE);
            holder.btCancelRefund.setVisibility(View.GONE);
            holder.btCancel.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.GONE);
            // With enableRefund set, the button reads as refund and the label stays completed.
            // Otherwise the expense status replaces the label.
            if (item.isEnableRefund()) {
                holder.btRefund.setText("退款");
                holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
            } else {
                holder.btRefund.setVisibility(View.VISIBLE);
                // An empty or null expenseStatus counts the same as "1". For example, "4" shows
                // the withdrawn label with the go-to-reimburse text. Any value outside empty and
                // "1" to "6" falls to the last branch, labelled already reimbursed with a details
                // button. These cases must stay in step with the payState mapping in
                // holderOnClickListener.
                if (TextUtils.isEmpty(item.getExpenseStatus()) || "1".equals(item.getExpenseStatus())) {
                    holder.tvPayState.setText("待报销");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("去报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("2".equals(item.getExpenseStatus())) {
                    holder.tvPayState.setText("报销中");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("报销撤销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("3".equals(item.getExpenseStatus())) {
                    holder.tvPayState.setText("报销拒绝");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("去报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("4".equals(item.getExpenseStatus())) {
                    holder.tvPayState.setText("报销已撤销");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("去报销");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("5".equals(item.getExpenseStatus())) {
                    holder.tvPayState.setText("报销成功");
                    holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    holder.btRefund.setText("报销详情");
                    holder.btRefund.setBackground(mContext.getResources().getDrawable(R.drawable.gwycsdk_bg_common_btn_orange));
                } else if ("6".equals(item.getExpenseStatus())) {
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
        // Set after the status branches, so it is filled for every row whatever the status.
        holder.tvOrderNumber.setText(item.getOrderNo());

    }


    @Override
    public void holderOnClickListener(View v, BaseViewHolder viewHolder, int position) {
        // A null record ends the click without calling the listener.
        OrderFormBean.DataBean.RecordsBean recordsBean = getItem(position);
        if (recordsBean == null) {
            return;
        }
        // Without a listener the click is dropped.
        if (mOnButtonClickListener != null) {
            // Buttons are told apart by view id. Cancel and Delete receive only the order number,
            // Cancel-refund also gets the refund order number, and Pay and Refund get the whole
            // record.
            if (R.id.bt_cancel == v.getId()) {
                mOnButtonClickListener.btCancel(recordsBean.getOrderNo(), position);
            } else if (R.id.bt_pay == v.getId()) {
                mOnButtonClickListener.btPay(recordsBean, position);
            } else if (R.id.bt_delete == v.getId()) {
                mOnButtonClickListener.btDelete(recordsBean.getOrderNo(), position);
            } else if (R.id.bt_cancel_refund == v.getId()) {
                mOnButtonClickListener.btCancelRefund(recordsBean.getOrderNo(), position, recordsBean.getRefundOrderNo());
            } else if (R.id.bt_refund == v.getId()) {
                // payState follows the same split as the button text in onBindViewHolder: 0 when
                // refund is enabled, 1 for empty or "1", 2 for "2", 3 for "3", "4" and "6", and 4
                // for "5" or any other value. For example, expenseStatus "6" shows the
                // go-to-reimburse text and sends 3, while an empty value shows the same text but
                // sends 1.
                if (recordsBean.isEnableRefund()) {
                    //进入退款界面
                    status = 0;
                } else {
                    if (TextUtils.isEmpty(recordsBean.getExpenseStatus()) || "1".equals(recordsBean.getExpenseStatus())) {
                        //去报销
                        status = 1;
                    } else if ("2".equals(recordsBean.getExpenseStatus())) {
                        //报销中
                        status = 2;
                    } else if ("3".equals(recordsBean.getExpenseStatus())) {
                        //报销拒绝
                        status = 3;
                    } else if ("4".equals(recordsBean.getExpenseStatus())) {
                        //报销已撤回
                        status = 3;
                    } else if ("5".equals(recordsBean.getExpenseStatus())) {
                        //报销成功
                        status = 4;
                    } else if ("6".equals(recordsBean.getExpenseStatus())) {
                        //报销失败
                        status = 3;
                    } else {
                        //已报销
                        status = 4;
                    }
                }
                mOnButtonClickListener.btRefund(recordsBean, position, status);
            } else {
                // A click whose view id matches none of the five buttons opens the record through
                // btToInfo.
                mOnButtonClickListener.btToInfo(recordsBean, position);
            }
        }
    }

    /**
     * Long clicks are ignored.
     */
    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder viewHolder, int position) {

    }

    /**
     * Row views for the item layout, filled by ButterKnife through the generated
     * ScreenOrderAdapter$ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R2.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R2.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R2.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R2.id.tv_goods_money_type)
        TextView tvGoodsMoneyType;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R2.id.bt_cancel)
        Button btCancel;
        @BindView(R2.id.bt_delete)
        Button btDelete;
        @BindView(R2.id.bt_pay)
        Button btPay;
        @BindView(R2.id.ll_bt_status)
        LinearLayout llBtStatus;
        @BindView(R2.id.bt_cancel_refund)
        Button btCancelRefund;
        @BindView(R2.id.bt_refund)
        Button btRefund;

        public ItemViewHolder(View itemView, IViewHolderListener iViewHolderListener) {
            super(itemView, iViewHolderListener);
            // Binding must come before the listener calls, because the button fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            // The holder itself receives clicks on the five action buttons. The text views and the
            // button row get no listener here.
            btCancel.setOnClickListener(this);
            btDelete.setOnClickListener(this);
            btPay.setOnClickListener(this);
            btCancelRefund.setOnClickListener(this);
            btRefund.setOnClickListener(this);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns button clicks into no-ops.
     */
    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    /**
     * Read on every click in holderOnClickListener, and null until setOnButtonClickListener is
     * called.
     */
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Callbacks for the row actions, each given the adapter position of the clicked row.
     */
    public interface OnButtonClickListener {
        /**
         * 取消按钮点击
         */
        void btCancel(String orderNo, int position);

        /**
         * 支付按钮点击
         */
        void btPay(OrderFormBean.DataBean.RecordsBean recordsBean, int position);

        /**
         * 删除按钮点击
         */
        void btDelete(String orderNo, int position);

        /**
         * Called for any click that is not on one of the five action buttons.
         */
        void btToInfo(OrderFormBean.DataBean.RecordsBean recordsBean, int position);

        /**
         * Receives the record's order number as orderId, plus its refund order number.
         */
        void btCancelRefund(String orderId, int position, String refundOrderNo);

        /**
         * 退款按钮点击
         */
        void btRefund(OrderFormBean.DataBean.RecordsBean recordsBean, int position, int payState);
    }
}
