/*
 * Shows a list of order records in three row styles, chosen from each record's bizType, and opens
 * a detail screen when a row is tapped. getItemViewType maps bizType to a view type.
 * getItemLayoutId and obtainViewHolder turn that type into a layout and a holder, and
 * onBindViewHolder fills the holder according to its class. initStatus is shared by all three
 * styles and turns status, refund and expense fields into a colored label. Tapped rows are passed
 * back to holderOnClickListener, which launches a native screen directly or first requests a
 * ticket and then opens a web page.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.HotelOrderBody;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * The adapter also serves as the click listener for every holder it creates, since each
 * constructor receives this.
 */
public class OrderFormVarietyAdapter extends BaseRecyclerAdapter<BaseViewHolder, OrderFormBean.DataBean.RecordsBean> implements BaseViewHolder.IViewHolderListener {

    /**
     * Used both for Glide image loads and as the context for every activity launch.
     */
    private Context mContext;

    private static final int VIEW_TYPE_ZERO = 0;
    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;

    public OrderFormVarietyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        OrderFormBean.DataBean.RecordsBean item = getItem(position);
        // Throws NullPointerException if the record at this position is null. For example, bizType
        // "hotel" gives 2, and "carproduct" or "invite" gives 1.
        if ("oil".equals(Objects.requireNonNull(item).getBizType()) || "oneWay".equals(Objects.requireNonNull(item).getBizType()) || "unrules".equals(Objects.requireNonNull(item).getBizType()) || "annually".equals(Objects.requireNonNull(item).getBizType())) {
            return VIEW_TYPE_ZERO;
        } else if ("carproduct".equals(Objects.requireNonNull(item).getBizType()) || "invite".equals(Objects.requireNonNull(item).getBizType())) {
            return VIEW_TYPE_ONE;
        } else if ("hotel".equals(Objects.requireNonNull(item).getBizType())) {
            return VIEW_TYPE_TWO;
        }
        // Any other bizType, including ones the click handler knows such as "recharge" or
        // "cashBack", is shown with the zero layout.
        return VIEW_TYPE_ZERO;
    }

    /**
     * Treats its argument as a view type: 0, 1 and 2 select the zero, one and two layouts.
     */
    @Override
    public int getItemLayoutId(int position) {
        if (position == VIEW_TYPE_ZERO) {
            return R.layout.gwycsdk_item_order_form_variety_zero;
        } else if (position == VIEW_TYPE_ONE) {
            return R.layout.gwycsdk_item_order_form_variety_one;
        } else if (position == VIEW_TYPE_TWO) {
            return R.layout.gwycsdk_item_order_form_variety_two;
        } else {
            // Any unknown value falls back to the zero layout, which keeps it consistent with the
            // fallback in obtainViewHolder.
            return R.layout.gwycsdk_item_order_form_variety_zero;
        }
    }

    /**
     * Like getItemLayoutId, this compares its argument to the view type constants. The holder
     * built for each value must match the layout chosen there, or the required view lookups fail.
     */
    @Override
    public BaseViewHolder obtainViewHolder(View view, int position) {
        if (position == VIEW_TYPE_ZERO) {
            return new OrderFormZeroHolder(view, this);
        } else if (position == VIEW_TYPE_ONE) {
            return new OrderFormOneHolder(view, this);
        } else if (position == VIEW_TYPE_TWO) {
            return new OrderFormTwoHolder(view, this);
        } else {
            return new OrderFormZeroHolder(view, this);
        }
    }

    /**
     * Chooses the branch by the holder's class rather than by recomputing the view type.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OrderFormBean.DataBean.RecordsBean item = getItem(position);
        if (holder instanceof OrderFormZeroHolder) {
            OrderFormZeroHolder orderFormZeroHolder = (OrderFormZeroHolder) holder;
            orderFormZeroHolder.tvTitle.setText(item.getTitle());
            orderFormZeroHolder.tvGoodsName.setText(item.getContent());
            // Status -1 shows the pre-amount and any other status shows the amount. For example,
            // status -1 with a pre-amount of 12.5 displays "¥12.5".
            if (item.getStatus() == -1) {
                orderFormZeroHolder.tvMoney.setText("¥" + item.getPreAmount());
            } else {
                orderFormZeroHolder.tvMoney.setText("¥" + item.getAmount());
            }
            orderFormZeroHolder.tvOrderNumber.setText("订单编号：" + item.getOrderNo());
            // The first URL in the image list takes priority over the built-in icons.
            if (item.getImageUrlList() != null && item.getImageUrlList().size() != 0) {
                Glide.with(mContext).load(item.getImageUrlList().get(0)).into(orderFormZeroHolder.ivGoodsType);
            } else if ("oneWay".equals(item.getBizType())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_way_rescue_bg).into(orderFormZeroHolder.ivGoodsType);
            } else if ("unrules".equals(item.getBizType())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_break_rules_bg).into(orderFormZeroHolder.ivGoodsType);
            } else if ("annually".equals(item.getBizType())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_annual_bg).into(orderFormZeroHolder.ivGoodsType);
            } else {
                // This covers "oil" and any other bizType that has no icon of its own.
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_add_oil_bg).into(orderFormZeroHolder.ivGoodsType);
            }

            // The status label is set last and depends only on the record, not on the holder type.
            initStatus(orderFormZeroHolder.tvStatus, item);
        } else if (holder instanceof OrderFormOneHolder) {
            OrderFormOneHolder orderFormOneHolder = (OrderFormOneHolder) holder;
            orderFormOneHolder.tvTitle.setText(item.getTitle());
            orderFormOneHolder.tvGoodsName.setText(item.getContent());

            orderFormOneHolder.tvContent.setText(item.getProductAttr());
            if (item.getStatus() == -1) {
                orderFormOneHolder.tvMoney.setText("¥" + item.getPreAmount());
            } else {
                orderFormOneHolder.tvMoney.setText("¥" + item.getAmount());
            }
            orderFormOneHolder.tvAmount.setText(item.getQuantity());
            // With a null or empty list a null load is issued, which clears ivGoodsType.
            if (item.getImageUrlList() != null && item.getImageUrlList().size() != 0) {
                List<String> imageUrlList = item.getImageUrlList();
                Glide.with(mContext).load(imageUrlList.get(0)).into(orderFormOneHolder.ivGoodsType);
            } else {
                Glide.with(mContext).load((String) null).into(orderFormOneHolder.ivGoodsType);
            }
            initStatus(orderFormOneHolder.tvStatus, item);
        } else {
            OrderFormTwoHolder orderFormTwoHolder = (OrderFormTwoHolder) holder;
            orderFormTwoHolder.tvTitle.setText(item.getTitle());
            orderFormTwoHolder.tvGoodsName.setText(item.getContent());

            orderFormTwoHolder.tvContent.setText(item.getProductAttr());
            orderFormTwoHolder.tvAmount.setText(item.getQuantity());
            // The product remark is shown in the time field, which only this layout has.
            orderFormTwoHolder.tvTime.setText(item.getProductRemark());
            if (item.getStatus() == -1) {
                orderFormTwoHolder.tvMoney.setText("¥" + item.getPreAmount());
            } else {
                orderFormTwoHolder.tvMoney.setText("¥" + item.getAmount());
            }
            // Unlike the one branch, no load is issued when there are no image URLs.
            if (item.getImageUrlList() != null && item.getImageUrlList().size() != 0) {
                List<String> imageUrlList = item.getImageUrlList();
                Glide.with(mContext).load(imageUrlList.get(0)).into(orderFormTwoHolder.ivGoodsType);
            }
            initStatus(orderFormTwoHolder.tvStatus, item);
        }
    }

    /**
     * Sets the text, color and background of tvStatus from the record. Each recognised case
     * returns right after styling. A status that matches no case returns without touching the
     * view.
     */
    private void initStatus(TextView tvStatus, OrderFormBean.DataBean.RecordsBean item) {
        // Statuses 0 and 2 both show the pending-payment label in blue.
        if (item.getStatus() == 0 || item.getStatus() == 2) {
            tvStatus.setText("待付款");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3370eb));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
            return;
        }
        // Statuses 4, 9 and 10 all show cancelled in grey.
        if (item.getStatus() == 4 || item.getStatus() == 9
                || item.getStatus() == 10) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
            tvStatus.setBackgroundResource(R.drawable.gwyc_icon_order_status_bg_2);
            return;
        }
        // Status -1 means in progress, which is also the status that makes the row show the
        // pre-amount.
        if (item.getStatus() == -1) {
            tvStatus.setText("办理中");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3370eb));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
            return;
        }
        if (item.getStatus() == 5) {
            tvStatus.setText("退款中");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f83b3b));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_3);
            return;
        }
        if (item.getStatus() == 20) {
            tvStatus.setText("已退款");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
            return;
        }
        // A completed order (status 1) has three outcomes. It shows completed if refund is enabled
        // or if the bizType is "unrules" or "annually"; otherwise it shows an expense label in
        // red.
        if (item.getStatus() == 1) {
            if (item.isEnableRefund()) {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3370eb));
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
                return;
            }

            if ("unrules".equals(Objects.requireNonNull(item).getBizType())
                    || "annually".equals(Objects.requireNonNull(item).getBizType())) {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3370eb));
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
            } else {
                // Empty or "1" expense status shows the to-be-reimbursed label. "2" to "5" show in
                // progress, rejected, revoked and succeeded.
                if (!TextUtils.isEmpty(item.getExpenseStatus()) && !"1".equals(item.getExpenseStatus())) {
                    if ("2".equals(item.getExpenseStatus())) {
                        tvStatus.setText("报销中");
                    } else if ("3".equals(item.getExpenseStatus())) {
                        tvStatus.setText("报销拒绝");
                    } else if ("4".equals(item.getExpenseStatus())) {
                        tvStatus.setText("报销已撤销");
                    } else if ("5".equals(item.getExpenseStatus())) {
                        tvStatus.setText("报销成功");
                    } else {
                        // Any other non-empty value, for example "7", shows reimbursement failed.
                        tvStatus.setText("报销失败");
                    }
                } else {
                    tvStatus.setText("待报销");
                }
                // All expense labels share the red color and background.
                tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f83b3b));
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_3);
            }

            return;
        }
    }


    /**
     * Reads the record at the tapped position. A record with an empty bizType is ignored without
     * running the quick-click check.
     */
    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        OrderFormBean.DataBean.RecordsBean order = getItem(position);
        if (!TextUtils.isEmpty(order.getBizType())) {
            // A tap that arrives too soon after the previous one is dropped, so one double-tap
            // does not open the same screen twice.
            if (ClickUtil.isQuickClick()) {
                return;
            }

            // These three bizTypes share one detail screen, which receives the bizType so it can
            // tell them apart.
            if ("unrules".equals(order.getBizType()) || "annually".equals(order.getBizType())
                    || "oil".equals(order.getBizType())) {
                ActivityLauncher.viewOilOrderInfoActivity(mContext, order.getOrderNo(), order.getBizType());
            } else if ("oneWay".equals(order.getBizType())) {
                ActivityLauncher.viewRescueOrderFormActivity(mContext, order.getOrderNo());
            } else if ("recharge".equals(order.getBizType())) {
                ActivityLauncher.viewBrightOilRechargeOrderInfoActivity(mContext, order.getOrderNo());
            } else if ("cashBack".equals(order.getBizType()) || "orderFetch".equals(order.getBizType())) {
                ActivityLauncher.viewBrightOilOilingOrderInfoActivity(mContext, order.getOrderNo());
            } else if ("hotel".equals(order.getBizType())) {
                HotelOrderBody hotelOrderBody = new HotelOrderBody(order.getOrderNo());
                Gson gson = new Gson();
                String s = gson.toJson(hotelOrderBody);
                // The callbacks run later and use the captured record, so they do not depend on
                // the row still being at the same position.
                TicketUtils.getTickets(mContext, "xsl", s, new TicketUtils.OnCallBackData() {
                    @Override
                    public void SuccessData(boolean isSuccess, String tickets) {
                        // On success the ticket goes into both the URL and the web page settings.
                        // Note that getHotelOrder takes the ticket first, while the other two URL
                        // builders take the order number first.
                        if (isSuccess) {//成功回调
                            String url = HttpConfig.H5Url.getHotelOrder(tickets, order.getOrderNo());
                            PlatformToCustomizeWebview platformToCustomizeWebview = new PlatformToCustomizeWebview();
                            platformToCustomizeWebview.setUrl(url);
                            platformToCustomizeWebview.setTitle(order.getTitle());
                            platformToCustomizeWebview.setStyle(1);
                            platformToCustomizeWebview.setIsOst("0");
                            platformToCustomizeWebview.setTicket(tickets);
                            ActivityLauncher.viewScH5WebActivity(mContext, platformToCustomizeWebview);
                        } else {
                            ToastUtils.showLocalToast("获取ticket异常");
                        }
                    }

                    @Override
                    public void FailureData(String errorCode) {
                        ToastUtils.showLocalToast(errorCode);
                    }
                });
            } else if ("invite".equals(order.getBizType())) {
                // "invite" requests a ticket with an empty JSON body. The order number is used
                // only when the URL is built.
                TicketUtils.getTickets(mContext, "xyq", "{}", new TicketUtils.OnCallBackData() {
                    @Override
                    public void SuccessData(boolean isSuccess, String tickets) {
                        if (isSuccess) {//成功回调
                            String url = HttpConfig.H5Url.getSLOder(order.getOrderNo(), tickets);
                            PlatformToCustomizeWebview platformToCustomizeWebview = new PlatformToCustomizeWebview();
                            platformToCustomizeWebview.setUrl(url);
                            platformToCustomizeWebview.setTitle(order.getTitle());
                            platformToCustomizeWebview.setStyle(1);
                            platformToCustomizeWebview.setIsOst("0");
                            platformToCustomizeWebview.setTicket(tickets);
                            ActivityLauncher.viewScH5WebActivity(mContext, platformToCustomizeWebview);
                        } else {
                            ToastUtils.showLocalToast("获取ticket异常");
                        }
                    }

                    @Override
                    public void FailureData(String errorCode) {
                        ToastUtils.showLocalToast(errorCode);
                    }
                });
            } else if ("carproduct".equals(order.getBizType())) {
                // "carproduct" follows the same ticket-then-web-page flow with its own key. A
                // bizType matching none of these branches does nothing.
                TicketUtils.getTickets(mContext, "xsc", "{}", new TicketUtils.OnCallBackData() {
                    @Override
                    public void SuccessData(boolean isSuccess, String tickets) {
                        if (isSuccess) {//成功回调
                            String url = HttpConfig.H5Url.getGoodsOrder(order.getOrderNo(), tickets);
                            PlatformToCustomizeWebview platformToCustomizeWebview = new PlatformToCustomizeWebview();
                            platformToCustomizeWebview.setUrl(url);
                            platformToCustomizeWebview.setTitle(order.getTitle());
                            platformToCustomizeWebview.setStyle(1);
                            platformToCustomizeWebview.setIsOst("0");
                            platformToCustomizeWebview.setTicket(tickets);
                            ActivityLauncher.viewScH5WebActivity(mContext, platformToCustomizeWebview);
                        } else {
                            ToastUtils.showLocalToast("获取ticket异常");
                        }
                    }

                    @Override
                    public void FailureData(String errorCode) {
                        ToastUtils.showLocalToast(errorCode);
                    }
                });
            }
        }

    }

    /**
     * Long presses are accepted but ignored.
     */
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Holder for the zero layout. ButterKnife fills the annotated fields through
     * OrderFormVarietyAdapter$OrderFormZeroHolder_ViewBinding.
     */
    static class OrderFormZeroHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.iv_goods_type)
        ImageView ivGoodsType;
        @BindView(R2.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R2.id.tv_money)
        TextView tvMoney;


        /**
         * The listener passed in is the adapter itself, which is how row taps reach
         * holderOnClickListener.
         */
        public OrderFormZeroHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            // Binding must follow super so that the annotated fields are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the one layout. Compared with the zero holder, it adds content and amount fields
     * and drops the order number.
     */
    static class OrderFormOneHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.iv_goods_type)
        ImageView ivGoodsType;
        @BindView(R2.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_amount)
        TextView tvAmount;

        public OrderFormOneHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the two layout. It has the one holder's fields plus tvTime, which shows the
     * product remark.
     */
    static class OrderFormTwoHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.iv_goods_type)
        ImageView ivGoodsType;
        @BindView(R2.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_amount)
        TextView tvAmount;
        @BindView(R2.id.tv_time)
        TextView tvTime;

        /**
         * The listener is the adapter, so taps on two-layout rows also reach
         * holderOnClickListener, which opens hotel orders.
         */
        public OrderFormTwoHolder(View itemView, IViewHolderListener mListener) {
            super(itemView, mListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
