/*
 * Binds a list of order records to card views and carries out the actions behind each card's two
 * buttons. For each row, the banquet status and the approval status are merged into one bit mask.
 * That mask decides which buttons, amounts and countdown appear, while the banquet status alone
 * picks the status text. A button click goes through OrderBtnOnClickListener: it first asks the
 * server whether the shop is still active, then, by the button's label, sends a reminder, opens a
 * map dialog, or submits a report, fetches a ticket and opens the returned page with the ticket
 * appended. The four request methods share one pattern: JSON POST, Gson conversion, no base URL,
 * and the current user's token as the Authorization header.
 */
package com.telneria.xfete.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.GlideUtils;
import com.telneria.xfete.R;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.response.XFeteOrderListRsp;
import com.telneria.xfete.response.XFeteShopStatusResponseItem;
import com.telneria.xfete.ticket.XFeteTicketItem;
import com.telneria.xfete.ticket.XFeteTicketRequestItem;
import com.telneria.xfete.widget.LocationDirectionDialog;
import com.telneria.xfete.widget.XFeteTimeCountTextView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***********************************************************
 * 功能描述：新飞特-订单列表adapter
 ***********************************************************/
public class XFeteOrderAdapter extends RecyclerView.Adapter<XFeteOrderAdapter.VH> {
    /**
     * Button labels keyed 0 to 2. Binding sets button text from this array, but the click listener
     * compares that text against the same literal strings. Changing a label here therefore also
     * means changing the comparisons in OrderBtnOnClickListener.onClick.
     */
    public static SparseArray<String> btn_name = new SparseArray<>();

    static {
        btn_name.put(0, "提醒接单");
        btn_name.put(1, "路线导航");
        btn_name.put(2, "申请报备");
    }

    /**
     * Each flag is a distinct power of two, so flags can be OR-ed into one int and tested with
     * hasStatus. The banquet flags run from 1 to 64, and the approval flags run from 1 << 7 to 1
     * << 12.
     */
    public final static int none = 0;
    public final static int banquet_0 = 1;
    public final static int banquet_1 = 2;
    public final static int banquet_2 = 4;
    public final static int banquet_3_4 = 8;
    public final static int banquet_5 = 16;
    /**
     * banquet__1 stands for banquet status -1 exactly, and banquet__1_ for any status below -1,
     * matching decodeBanquentStatus.
     */
    public final static int banquet__1 = 32;
    public final static int banquet__1_ = 64;

    /**
     * The approval flags start at 1 << 7, one above the largest banquet flag (64 = 1 << 6), so the
     * two groups never share a bit in the combined mask.
     */
    public final static int approval_0 = 1 << 7;
    public final static int approval_1 = 1 << 8;
    public final static int approval_2 = 1 << 9;
    public final static int approval_3 = 1 << 10;
    public final static int approval_4 = 1 << 11;
    public final static int approval_5 = 1 << 12;


    public final static int comment_1 = 1 << 13;

    /**
     * Maps approval status 0 to 5 to its flag. onBindViewHolder looks it up with a default of
     * none, so an approval status outside 0 to 5 adds no bit.
     */
    public static SparseIntArray status_approval = new SparseIntArray();

    static {
        status_approval.put(0, approval_0);
        status_approval.put(1, approval_1);
        status_approval.put(2, approval_2);
        status_approval.put(3, approval_3);
        status_approval.put(4, approval_4);
        status_approval.put(5, approval_5);
    }

    public Context mContext;
    /**
     * The adapter's own list. The constructor copies the caller's entries into a new ArrayList, so
     * later adds or removes on the caller's list are not seen here. Only changeDataList adds rows
     * after construction.
     */
    public final List<XFeteOrderListRsp.DataBean.RecordsBean> dataList;
    /**
     * Set to true by any card or button click that passes the fast-click guard. Nothing in this
     * class sets it back to false, so outside code that reads it has to clear it through
     * setItemBtnClicked.
     */
    public boolean isItemBtnClicked = false;
    public LifecycleOwner owner;

    public boolean isItemBtnClicked() {
        return isItemBtnClicked;
    }

    public void setItemBtnClicked(boolean itemBtnClicked) {
        isItemBtnClicked = itemBtnClicked;
    }

    /**
     * A null or empty list leaves dataList empty, and the adapter shows no rows until
     * changeDataList is called.
     */
    public XFeteOrderAdapter(Context mContext, LifecycleOwner owner, List<XFeteOrderListRsp.DataBean.RecordsBean> list) {
        this.mContext = mContext;
        this.owner = owner;
        this.dataList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            this.dataList.addAll(list);
        }
    }

    /**
     * Appends the given rows after the existing ones and redraws the whole list. A null or empty
     * argument returns without notifying, and nothing here removes or replaces rows.
     */
    public synchronized void changeDataList(List<XFeteOrderListRsp.DataBean.RecordsBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 显示加载progressDialog
     */
    private void showProgressDialog() {
        // The loading dialog is only shown for an Activity context, while hideProgressDialog
        // dismisses it regardless of context.
        if (mContext instanceof Activity) {
            LoadingDialogUtils.getInstance().showDialog(mContext);
        }
    }


    /**
     * 关闭progressDialog
     */
    private void hideProgressDialog() {
        LoadingDialogUtils.getInstance().dismissDialog();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.xfete_index_order_list_item, viewGroup, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // Returns without binding when the position is past the end of the list or there is no
        // context, so the recycled view keeps whatever it showed before.
        if (dataList == null || dataList.size() < i + 1 || mContext == null) {
            return;
        }
        XFeteOrderListRsp.DataBean.RecordsBean item = dataList.get(i);

        // Usable width is the screen width minus 13dp on each side. Example: a 1080px screen at
        // 3px per dp gives 1080 - 78 = 1002, and a card in a multi-order list then gets (int)(1002
        // * 0.773) = 774.
        int window_width = PixUtils.screenWidth() - 2 * PixUtils.dp2px(13);

        int item_with = (int) (window_width * 0.773);
        ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
        // A list with exactly one order gives that card the full usable width; otherwise every
        // card uses the narrower width.
        if (dataList.size() == 1) {
            layoutParams.width = window_width;
        } else {
            layoutParams.width = item_with;
        }

        vh.itemView.setLayoutParams(layoutParams);


        int approvalStatus = item.getApprovalStatus();

        int banquetStatus = item.getBanquetStatus();
        int orderType = item.getOrderType();

        // Combines one banquet flag with at most one approval flag. Example: banquet status 5 and
        // approval status 2 give 16 | 512 = 528.
        int mask = none;
        mask |= decodeBanquentStatus(banquetStatus);
        mask |= status_approval.get(approvalStatus, none);

        GlideUtils.loadImage(vh.list_item_img, item.getStoreLogo(), R.mipmap.xfete_shoplist_default, R.mipmap.xfete_shoplist_default);
        vh.list_item_tilte.setText(item.getStoreName());

        // Views are recycled, so every optional button, divider, countdown and info row is hidden
        // first. The branches below then turn on only what the current record needs.
        vh.btnArray[0].setVisibility(View.GONE);
        vh.btnArray[1].setVisibility(View.GONE);
        vh.btn_diver.setVisibility(View.GONE);

        // An empty address clears the text and hides the address icon.
        if (TextUtils.isEmpty(item.getShopDetailAddress())) {
            vh.addressTv.setText("");
            vh.addressIV.setVisibility(View.GONE);
        } else {
            vh.addressTv.setText(item.getShopDetailAddress());
            vh.addressIV.setVisibility(View.VISIBLE);
        }

        vh.countTimeTv.setVisibility(View.GONE);

        vh.peopleNumTv.setVisibility(View.GONE);
        vh.peopleNumHead.setVisibility(View.GONE);
        vh.mealTimeTv.setVisibility(View.GONE);
        vh.mealTimeHead.setVisibility(View.GONE);
        vh.payTimeTv.setVisibility(View.GONE);
        vh.payTimeHead.setVisibility(View.GONE);
        vh.costNumTv.setVisibility(View.GONE);
        vh.costNumHead.setVisibility(View.GONE);


        // Order type 2 shows only the payment time; any other type shows the people count and meal
        // time. A null field becomes empty text rather than the word null.
        if (orderType == 2) {
            vh.payTimeTv.setVisibility(View.VISIBLE);
            vh.payTimeHead.setVisibility(View.VISIBLE);
            vh.payTimeTv.setText(item.getPayAt() == null ? "" : item.getPayAt());

        } else {
            vh.peopleNumTv.setVisibility(View.VISIBLE);
            vh.peopleNumHead.setVisibility(View.VISIBLE);
            vh.mealTimeTv.setVisibility(View.VISIBLE);
            vh.mealTimeHead.setVisibility(View.VISIBLE);

            // The meal number is shown with a people unit appended, and a null number gives empty
            // text.
            vh.peopleNumTv.setText(item.getMealNumber() == null ? "" : (item.getMealNumber() + "人"));
            vh.mealTimeTv.setText(item.getBanquetAt() == null ? "" : item.getBanquetAt());
        }


        // The status text is cleared first, so banquet status 1, and any value above 5 that falls
        // to default, leaves it empty.
        vh.tv_order_status.setText("");
        switch (banquetStatus) {
            case 0:
                vh.tv_order_status.setText("订单处理中");
                break;
            case 1:
                break;
            case 2:
                vh.tv_order_status.setText("待接单");
                break;
            // Statuses 3 and 4 show the meal time again even for order type 2, where the branch
            // above hid it. They also start the countdown from the banquet time.
            case 3:
            case 4:
                vh.tv_order_status.setText("待支付");
                vh.mealTimeTv.setVisibility(View.VISIBLE);
                vh.mealTimeHead.setVisibility(View.VISIBLE);
                vh.mealTimeTv.setText(item.getBanquetAt() == null ? "" : item.getBanquetAt());

                vh.countTimeTv.setVisibility(View.VISIBLE);
                vh.countTimeTv.setBanquetAtTime(item.getBanquetAt());
                break;
            case 5:
                vh.tv_order_status.setText("已完成");
                break;
            case -1:
                vh.tv_order_status.setText("拒绝接单");
                break;
            default:
                if (banquetStatus < -1) {
                    vh.tv_order_status.setText("已取消");
                }
                break;

        }

        // decodeBanquentStatus returns a single banquet bit, so at most one of the banquet-only
        // checks below matches. The approval check after them can then replace button 0's label,
        // and status 0 hides everything at the end.
        if (hasStatus(mask, banquet_2)) {
            vh.btnArray[0].setText(btn_name.get(0));
            vh.btnArray[0].setVisibility(View.VISIBLE);
        }


        // Status 5 shows the amount with a currency sign, or empty text when the amount is null.
        if (hasStatus(mask, banquet_5)) {
            vh.costNumTv.setVisibility(View.VISIBLE);
            vh.costNumHead.setVisibility(View.VISIBLE);

            vh.costNumTv.setText(item.getOrderAmount() != null ? "￥" + item.getOrderAmount() : "");
        }

        // Statuses 3 and 4 use both buttons, navigation on the first and report on the second,
        // with the divider between them.
        if (hasStatus(mask, banquet_3_4)) {
            vh.btnArray[0].setText(btn_name.get(1));
            vh.btnArray[0].setVisibility(View.VISIBLE);

            vh.btnArray[1].setText(btn_name.get(2));
            vh.btnArray[1].setVisibility(View.VISIBLE);

            vh.btn_diver.setVisibility(View.VISIBLE);
        }


        // Each test needs both bits, approval 2 to 5 together with banquet status 5. Example: mask
        // 528 contains 512 | 16, so button 0 shows the report label. With approval 0, the mask is
        // 144 and 144 & 528 = 16, so no button is shown.
        if (hasStatus(mask, approval_2 | banquet_5)
                || hasStatus(mask, approval_3 | banquet_5)
                || hasStatus(mask, approval_4 | banquet_5)
                || hasStatus(mask, approval_5 | banquet_5)) {
            vh.btnArray[0].setText(btn_name.get(2));
            vh.btnArray[0].setVisibility(View.VISIBLE);
        }


        // Status 0 runs last and hides both buttons and the divider whatever was set above. It
        // shows the amount only when one is present.
        if (hasStatus(mask, banquet_0)) {
            vh.btnArray[0].setVisibility(View.GONE);
            vh.btnArray[1].setVisibility(View.GONE);
            vh.btn_diver.setVisibility(View.GONE);


            if (item.getOrderAmount() != null) {
                vh.costNumTv.setVisibility(View.VISIBLE);
                vh.costNumHead.setVisibility(View.VISIBLE);

                vh.costNumTv.setText("￥" + item.getOrderAmount());
            }
        }

        // Colors each visible button by its label, then attaches a listener that captures the
        // label and position at bind time. Hidden buttons also get a listener carrying whatever
        // text they last had, but GONE views receive no clicks.
        for (int j = 0; j < vh.btnArray.length; j++) {
            // 按按钮文案设置颜色
            if (vh.btnArray[j].getVisibility() == View.VISIBLE) {
                if (TextUtils.equals(vh.btnArray[j].getText(), btn_name.get(0))) {
                    vh.btnArray[j].setTextColor(ContextCompat.getColor(mContext, R.color.color_4e5ede));
                } else if (TextUtils.equals(vh.btnArray[j].getText(), btn_name.get(1))) {
                    vh.btnArray[j].setTextColor(Color.parseColor("#858BBE"));
                } else if (TextUtils.equals(vh.btnArray[j].getText(), btn_name.get(2))) {
                    vh.btnArray[j].setTextColor(ContextCompat.getColor(mContext, R.color.color_4e5ede));
                }
            }

            vh.btnArray[j].setOnClickListener(new OrderBtnOnClickListener(vh.btnArray[j].getText().toString(), i));
        }

        // Each listed status text gets the same color. Empty text matches no branch and keeps the
        // color the recycled view already had.
        if (vh.tv_order_status.getText().toString().equals("待接单")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        } else if (vh.tv_order_status.getText().toString().equals("拒绝接单")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        } else if (vh.tv_order_status.getText().toString().equals("待支付")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        } else if (vh.tv_order_status.getText().toString().equals("已完成")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        } else if (vh.tv_order_status.getText().toString().equals("已取消")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        } else if (vh.tv_order_status.getText().toString().equals("订单处理中")) {
            vh.tv_order_status.setTextColor(Color.parseColor("#E11005"));
        }


        // A card click passes the fast-click guard and marks the flag. It then opens the local
        // detail page routed by the record's banquet id, and only does so when the context is an
        // Activity.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                setItemBtnClicked(true);
                if (mContext instanceof Activity) {
                    new BrowserActivity.Builder()
                            .setUrl("")
                            .setLoadType(1)//加载本地的html
                            .setTitleStatus(0)//关闭标题栏
                            .setTitle("")
                            .setStatusColor(0)//关闭状态栏
                            .setPackageNameAndRouteParams(H5RouteConfig.getXFeteOrderDetails(item.getBanquetId()))
                            .setFitsSystemWindows(true)
                            .launch(mContext);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Puts the label at indexStatus on the second button when that button is GONE. The loop runs
     * only once, with k equal to 1, so the first button is never filled here.
     */
    private void createBtn(TextView[] array, int indexStatus) {

        for (int k = 1; k > 0; k -= 1) {
            if (array[k].getVisibility() == View.GONE) {
                TextView textView = array[k];
                textView.setText(btn_name.get(indexStatus));
                textView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Turns a banquet status into exactly one flag: 3 and 4 share banquet_3_4, -1 has its own
     * flag, and every value below -1 shares another. A status above 5 returns none, so no
     * banquet-based buttons or amount appear for it.
     */
    private int decodeBanquentStatus(int status) {
        int banquentStatus = none;

        if (status == 0) {
            banquentStatus |= banquet_0;
        } else if (status == 1) {
            banquentStatus |= banquet_1;
        } else if (status == 2) {
            banquentStatus |= banquet_2;
        } else if (status == 3 || status == 4) {
            banquentStatus |= banquet_3_4;
        } else if (status == 5) {
            banquentStatus |= banquet_5;
        } else if (status == -1) {
            banquentStatus |= banquet__1;
        } else if (status < -1) {
            banquentStatus |= banquet__1_;
        }

        return banquentStatus;
    }

    /**
     * True only when every bit of target is set in mask, which lets one call require a banquet and
     * an approval flag together. A target of none would always match.
     */
    private boolean hasStatus(int mask, int target) {
        return (mask & target) == target;
    }

    /**
     * Holds the row's views. Button 0 is btn_x and button 1 is btn_xx, in that order in btnArray.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public ImageView list_item_img;
        public TextView list_item_tilte;
        public TextView btn_x;
        public TextView btn_xx;//申请报备
        public View btn_diver;

        public TextView tv_order_status;//订单状态
        public TextView[] btnArray;

        /**
         * 地址相关
         */
        public TextView addressTv;
        public ImageView addressIV;

        public XFeteTimeCountTextView countTimeTv;

        public TextView peopleNumTv;//宴会文案
        public TextView peopleNumHead;

        public TextView mealTimeTv;//上菜文案
        public TextView mealTimeHead;

        public TextView payTimeTv;//支付时间
        public TextView payTimeHead;

        public TextView costNumTv;//消费文案
        public TextView costNumHead;

        public VH(View v) {
            super(v);

            initWidget(v);
        }

        /**
         * A null view leaves every field null, and binding would then fail at the first field it
         * touches.
         */
        private void initWidget(View itemView) {
            if (itemView == null) {
                return;
            }

            list_item_img = itemView.findViewById(R.id.xfete_index_order_list_item_img);
            list_item_tilte = itemView.findViewById(R.id.xfete_index_order_list_item_tilte);
            btn_x = itemView.findViewById(R.id.xfete_index_order_list_item_btn1);
            btn_xx = itemView.findViewById(R.id.xfete_index_order_list_item_btn2);
            btn_diver = itemView.findViewById(R.id.xfete_index_order_list_item_btn_diver);
            tv_order_status = itemView.findViewById(R.id.xfete_index_order_list_item_status);
            // The order of this array is the index used throughout binding: index 0 is the first
            // button, index 1 the second.
            btnArray = new TextView[]{btn_x, btn_xx};

            addressTv = itemView.findViewById(R.id.xfete_index_order_list_item_address);
            addressIV = itemView.findViewById(R.id.xfete_index_order_list_item_address_icon);

            countTimeTv = itemView.findViewById(R.id.xfete_index_order_list_item_count_time);

            peopleNumTv = itemView.findViewById(R.id.xfete_index_order_list_item_people_num);
            peopleNumHead = itemView.findViewById(R.id.xfete_index_order_list_item_people_num_);

            mealTimeTv = itemView.findViewById(R.id.xfete_index_order_list_item_meal_time);
            mealTimeHead = itemView.findViewById(R.id.xfete_index_order_list_item_meal_time_);

            payTimeTv = itemView.findViewById(R.id.xfete_index_order_list_item_pay_time);
            payTimeHead = itemView.findViewById(R.id.xfete_index_order_list_item_pay_time_);

            costNumTv = itemView.findViewById(R.id.xfete_index_order_list_item_cost_num);
            costNumHead = itemView.findViewById(R.id.xfete_index_order_list_item_cost_num_);
        }
    }


    /***
     * 订单取飞特服务中心票据
     */

    public void getTicket(String aUserId, String clientIdSign, String companyId, String channel, ResponseCallbackOnUiThread<XFeteTicketItem> callback) {
        // Despite its name, rsp is the request body: user id and sign at the top level, company
        // and channel inside the nested data object.
        XFeteTicketRequestItem rsp = new XFeteTicketRequestItem();

        rsp.setaUserId(aUserId);
        rsp.setClientIdSign(clientIdSign);

        XFeteTicketRequestItem.Data data = new XFeteTicketRequestItem.Data();

        data.setCompanyId(companyId);
        data.setChannel(channel);

        rsp.setData(data);

        // The URL comes from the router as a full address, since useBaseUrl is false. The body is
        // serialized with Gson, the response is parsed with Gson into the callback's type, and the
        // current user's token is sent as Authorization.
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.xfeteCreateTicket())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String value, Type valueType) {
                        return new Gson().fromJson(value, valueType);
                    }
                })
                .addJsonStr(new Gson().toJson(rsp))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }

    /**
     * 校验商户状态
     */
    public void checkShopStatus(String shopId, ResponseCallbackOnUiThread<XFeteShopStatusResponseItem> callback) {
        // The shop id is passed only through the router-built URL, and no body is added.
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.checkShopStatus(shopId))
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String value, Type valueType) {
                        return new Gson().fromJson(value, valueType);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }

    /**
     * 提醒商家接单
     */
    public void notifyXfeteMerchantOrder(String banquetId, ResponseCallbackOnUiThread<XFeteShopStatusResponseItem> callback) {
        // The banquet id is passed only through the router-built URL, and no body is added.
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.notifyXfeteMerchantOrder(banquetId))
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String value, Type valueType) {
                        return new Gson().fromJson(value, valueType);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }

    /**
     * 申请报备
     */
    public void submitReport(List<String> orderSnLists, ResponseCallbackOnUiThread<XFeteShopStatusResponseItem> callback) {
        // The body holds one key, orderSnLists, holding the list as given.
        Map<String, Object> params = new HashMap<>();
        params.put("orderSnLists", orderSnLists);
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.submitReport())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String value, Type valueType) {
                        return new Gson().fromJson(value, valueType);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addBodyMap(params)
                .execute(callback);
    }

    /**
     * One instance per button per bind. It holds the button's label and the row position from the
     * moment onBindViewHolder ran.
     */
    public class OrderBtnOnClickListener implements View.OnClickListener {

        public int position;
        public String text;


        public OrderBtnOnClickListener(String text, int position) {
            this.text = text;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Ignores rapid repeat clicks. It also returns when the captured position no longer
            // lies within dataList.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (dataList == null || dataList.size() < position + 1 || mContext == null) {
                return;
            }

            setItemBtnClicked(true);

            // The loading dialog shown here is hidden by the status-check failure, by the
            // stopped-shop message, by missing coordinates, or by the hide call at the end of the
            // success path.
            showProgressDialog();

            /**
             * 判断商户是否已停止合作
             */
            checkShopStatus(dataList.get(position).getShopId(), new ResponseCallbackOnUiThread<XFeteShopStatusResponseItem>(owner) {
                @Override
                public void onFailure(HttpResponse<XFeteShopStatusResponseItem> response) {
                    hideProgressDialog();
                    ToastUtils.showShort("系统走神了～");
                }

                @Override
                public void onSuccess(Object tag, HttpResponse<XFeteShopStatusResponseItem> response) {
                    // A missing body or an empty status is routed to onFailure with null, which
                    // hides the dialog and shows the generic message.
                    if (response == null || response.body == null) {
                        onFailure(null);
                    } else {
                        String status = response.body.getData();

                        if (TextUtils.isEmpty(status)) {
                            onFailure(null);
                            return;
                        }

                        // 商家状态为 1 表示已停止合作
                        if ("1".equals(status)) {
                            hideProgressDialog();
                            ToastUtils.showShort("该商家已停止合作，给您带来不便深感抱歉~");
                        } else {

                            // Branches on the captured label, which must equal the btn_name
                            // entries for any branch to run. Any other text does nothing but hide
                            // the dialog.
                            if (text.equals("提醒接单")) {
                                notifyXfeteMerchantOrder(dataList.get(position).getBanquetId(), new ResponseCallbackOnUiThread<XFeteShopStatusResponseItem>(owner) {
                                    @Override
                                    public void onFailure(HttpResponse<XFeteShopStatusResponseItem> response) {

                                        // Shows the server's message when the response carries
                                        // one, and the generic message otherwise, including when
                                        // called with null.
                                        if (response != null) {
                                            ToastUtils.showShort(response.message != null ? response.message : "系统走神了~");
                                        } else {
                                            ToastUtils.showShort("系统走神了~");
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object tag, HttpResponse<XFeteShopStatusResponseItem> response) {
                                        // Any non-null response counts as success, without
                                        // checking the body.
                                        if (response == null) {
                                            onFailure(null);

                                        } else {
                                            ToastUtils.showShort("已提醒商家接单");
                                        }

                                    }
                                });
                            } else if (text.equals("路线导航")) {
                                // Both coordinates must be non-empty strings. Otherwise the dialog
                                // is hidden and the method returns before the final hide call.
                                if (dataList.get(position) == null
                                        || TextUtils.isEmpty(dataList.get(position).getShopLatitude())
                                        || TextUtils.isEmpty(dataList.get(position).getShopLongitude())) {
                                    ToastUtils.showShort("获取经纬度失败～");
                                    hideProgressDialog();
                                    return;
                                }

                                String latitude = dataList.get(position).getShopLatitude();
                                String longitude = dataList.get(position).getShopLongitude();
                                String name = dataList.get(position).getStoreName();

                                if (mContext instanceof Activity) {
                                    // Double.parseDouble throws on text that is not a number. That
                                    // exception, and any exception from building or showing the
                                    // dialog, is caught and reported with a toast.
                                    try {
                                        new LocationDirectionDialog(mContext)
                                                .setLocation(name == null ? "地图" : name,
                                                        Double.parseDouble(latitude),
                                                        Double.parseDouble(longitude))
                                                .showSelf((Activity) mContext);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showShort("跳转地图失败～");
                                    }
                                }

                            } else if (text.equals("申请报备")) {
                                // The record's banquet id is sent as the single entry of
                                // orderSnLists.
                                List<String> orderSnLists = new ArrayList<>();
                                orderSnLists.add(dataList.get(position).getBanquetId());


                                submitReport(orderSnLists, new ResponseCallbackOnUiThread<XFeteShopStatusResponseItem>(owner) {
                                    @Override
                                    public void onFailure(HttpResponse<XFeteShopStatusResponseItem> response) {
                                        // Same message handling as the reminder: the server's
                                        // message when present, the generic text otherwise.
                                        if (response != null) {
                                            ToastUtils.showShort(response.message != null ? response.message : "系统走神了~");
                                        } else {
                                            ToastUtils.showShort("系统走神了~");
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object tag, HttpResponse<XFeteShopStatusResponseItem> response) {
                                        if (response == null || response.body == null) {
                                            onFailure(null);

                                        } else {

                                            // The response data is used as a URL prefix, and the
                                            // ticket is appended to it directly with no separator
                                            // added.
                                            String url = response.body.getData();

                                            if (TextUtils.isEmpty(url)) {
                                                onFailure(null);
                                                return;
                                            }

                                            // Fetches a ticket for the current user and company,
                                            // passing a fixed sign and channel. The report page is
                                            // only opened once a non-empty ticket arrives.
                                            getTicket(XSCInitUtil.getInstance().getUserInfo().getUserId(), "ZT", XSCInitUtil.getInstance().getUserInfo().getUserCompanyId(), "xyq", new ResponseCallbackOnUiThread<XFeteTicketItem>(owner) {
                                                @Override
                                                public void onFailure(HttpResponse<XFeteTicketItem> response) {
                                                    ToastUtils.showShort("系统走神了～");
                                                }

                                                @Override
                                                public void onSuccess(Object tag, HttpResponse<XFeteTicketItem> response) {
                                                    if (response == null
                                                            || response.body == null) {
                                                        onFailure(null);
                                                    } else {
                                                        XFeteTicketItem.Data data = response.body.getData();

                                                        // A missing data object or an empty ticket is routed
                                                        // to onFailure with null, which only shows a toast.
                                                        if (data == null) {
                                                            onFailure(null);
                                                            return;
                                                        }

                                                        String ticket = data.getTicket();

                                                        if (TextUtils.isEmpty(ticket)) {
                                                            onFailure(null);
                                                            return;
                                                        }

                                                        if (mContext instanceof Activity) {
                                                            // Opens the combined URL as a remote page, unlike
                                                            // the card click, which loads a local page.
                                                            new BrowserActivity.Builder()
                                                                    .setUrl(url + ticket)
                                                                    .setLoadType(0)//加载远程的网页
                                                                    .setTitleStatus(0)//关闭标题栏
                                                                    .setStatusColor(0)//关闭状态栏
                                                                    .setPackageName("com.telneria.h5.xxf.fete")
                                                                    .setFitsSystemWindows(true)
                                                                    .launch(mContext);

                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            // Reached once the chosen branch has started its work. The reminder
                            // and report requests run asynchronously and their callbacks do not
                            // touch the dialog, so it is hidden here right after the request is
                            // sent.
                            hideProgressDialog();
                        }
                    }
                }
            });
        }
    }

}
