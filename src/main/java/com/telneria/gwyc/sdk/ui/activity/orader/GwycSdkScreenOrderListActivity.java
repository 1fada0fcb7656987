/*
 * Shows a filtered list of orders in a RecyclerView inside a SmartRefreshLayout that allows
 * pull-up loading but not pull-down refresh. Row buttons in ScreenOrderAdapter either open a
 * confirm dialog (cancel, delete or cancel refund), start a payment through the presenter, or open
 * detail, refund and reimbursement screens. The presenter answers through the IOrderFormView
 * callbacks. mPosition holds the row chosen in the dialog so the delete and cancel callbacks can
 * update that row. refreshStatus decides whether an incoming page replaces the list or is appended
 * to it.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.orader.adapter.ScreenOrderAdapter;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Needs configToolBar to store mTitle before initData runs, because initData writes the screen
 * title through that field.
 */
public class GwycSdkScreenOrderListActivity extends BaseMvpActivity<IOrderFormPresenter> implements IOrderFormView,OnRefreshLoadMoreListener {


    /**
     * Intent extra keys read in initData.
     */
    public static final String  BEGIN_TIME ="beginTime";
    public static final String  END_TIME ="endTime";
    /**
     * A value of "oil" selects the fuel-order title; any other value, including a missing one,
     * selects the rescue title.
     */
    public static final String  TITLE_NAME ="titleName";

    @BindView(R2.id.no_data)
    LinearLayout noData;
    private String mBeginTime;
    private String mEndTime;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    /**
     * Starts in replace mode, so the first result set replaces the list and can show the empty
     * view.
     */
    private int refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private ScreenOrderAdapter screenOrderAdapter;
    /**
     * Row index captured when a dialog is confirmed. It is a single value, so a second
     * confirmation before the first reply arrives replaces it.
     */
    private int mPosition;
    private int pageNum = 1;
    private int pageSize = 10;
    private String mType;
    private TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_screen_order_list;
    } 

    @Override
    protected void configToolBar(View toolbar, TextView title) {
        mTitle = title;
        title.setText("筛选订单");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if(getIntent() != null) {
            mBeginTime = getIntent().getStringExtra(BEGIN_TIME);
            mEndTime = getIntent().getStringExtra(END_TIME);
            mType = getIntent().getStringExtra(TITLE_NAME);
            // The constant goes on the left, so a null extra falls through to the rescue title
            // instead of throwing.
            if("oil".equals(mType)) {
                mTitle.setText("民营用油订单");
            }else {
                mTitle.setText("道路救援订单");
            }
        }

        // The adapter starts empty and is filled by updateUI.
        screenOrderAdapter = new ScreenOrderAdapter(this, new ArrayList<OrderFormBean.DataBean.RecordsBean>());
        recyclerview.setHasFixedSize(false);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(screenOrderAdapter);

        xrefreshview.setEnableLoadMore(true);//是否启用上拉加载功能
        xrefreshview.setEnableRefresh(false);//是否启用下拉刷新功能
        xrefreshview.setOnRefreshLoadMoreListener(this);

        // Maps each row button to an action. requestType 1 cancels the order, 0 deletes it and 2
        // cancels a refund.
        screenOrderAdapter.setOnButtonClickListener(new ScreenOrderAdapter.OnButtonClickListener() {
            @Override
            public void btCancel(String orderNo, int position) {
                showOperationDialog(orderNo, position, 1, null);
            }

            @Override
            public void btCancelRefund(String refundNo, int position, String orderNo) {
                // The refund number is passed first and the order number last, so
                // showOperationDialog receives them as orderNo and refundOrderNo.
                showOperationDialog(refundNo, position, 2, orderNo);
            }

            @Override
            public void btDelete(String orderNo, int position) {
                showOperationDialog(orderNo, position, 0, null);
            }

            @Override
            public void btPay(OrderFormBean.DataBean.RecordsBean orderFormInfo, int position) {
                // The progress dialog opened here is closed by paySucc or payFail.
                PayRequest payRequest = PayRequest.getPayRequest(orderFormInfo);
                showProgressDialog();
                mPresenter.pay(payRequest);
            }

            @Override
            public void btToInfo(OrderFormBean.DataBean.RecordsBean orderFormInfo, int position) {
                // Rows with an empty bizType do nothing. "oil" opens the fuel detail screen; every
                // other type opens the rescue detail screen.
                if (!TextUtils.isEmpty(orderFormInfo.getBizType())) {
                    if (orderFormInfo.getBizType().equals("oil")) {
                        ActivityLauncher.viewOilOrderInfoActivity(GwycSdkScreenOrderListActivity.this, orderFormInfo.getOrderNo(), orderFormInfo.getBizType());
                    } else {
                        ActivityLauncher.viewRescueOrderFormActivity(GwycSdkScreenOrderListActivity.this, orderFormInfo.getOrderNo());
                    }
                }
            }

            @Override
            public void btRefund(OrderFormBean.DataBean.RecordsBean orderFormInfo, int position, int refundType) {
                // 0 opens the refund screen with the formatted real amount. 1 and 3 open the
                // reimbursement ticket page with "-1". 2 and 4 open reimbursement info. Any other
                // value does nothing.
                switch (refundType) {
                    case 0:
                        ActivityLauncher.viewRefundActivity(GwycSdkScreenOrderListActivity.this, StringUtils.formatDecimal(orderFormInfo.getRealAmount()), orderFormInfo.getOrderNo());
                        break;
                    case 1:
                        ToWeb.getIntece().toReimbursementTicket(GwycSdkScreenOrderListActivity.this, orderFormInfo.getExpenseApprovalId(), "-1");
                        break;
                    case 2:
                        ToWeb.getIntece().toReimbursementInfo(GwycSdkScreenOrderListActivity.this, orderFormInfo.getExpenseApprovalId());
                        break;
                    case 3:
                        ToWeb.getIntece().toReimbursementTicket(GwycSdkScreenOrderListActivity.this, orderFormInfo.getExpenseApprovalId(), "-1");
                        break;
                    case 4:
                        ToWeb.getIntece().toReimbursementInfo(GwycSdkScreenOrderListActivity.this, orderFormInfo.getExpenseApprovalId());
                        break;
                }

            }
        });
        request();
    }

    /**
     * The message is chosen from requestType. Position and staff ID are taken only when the user
     * confirms, so dismissing the dialog leaves mPosition unchanged.
     */
    private void showOperationDialog(String orderNo, int position, int requestType, String refundOrderNo) {
        TipUtils.showTip(this, "提示", requestType == 1 ? "您确定要取消此订单？" : requestType == 0 ? "您确定要删除此订单？" : "您确定要取消退款？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                showProgressDialog();
                // Set before the presenter call so the success callback reads the row that was
                // confirmed.
                mPosition = position;

                String staffId = UserHelper.getInstance().getStaffId();
                if (requestType == 1) {
                    mPresenter.getCancelOrderForm(orderNo,staffId);//取消订单
                } else if (requestType == 0) {
                    mPresenter.getDeleteOrderForm(orderNo,staffId);
                }else {
                    // For requestType 2 the first argument holds the refund number and
                    // refundOrderNo holds the order number.
                    mPresenter.cancelRefund(orderNo, refundOrderNo);
                }
                dialog.dismiss();
            }
        });
    }


    private void request() {
        UserHelper.getInstance().getLoginComId();
        UserHelper.getInstance().getUserInfo().getId();
    }

    /**
     * A null data object is treated as a null record list. In load-more mode the records are
     * appended. In replace mode an empty or null list hides the RecyclerView and shows no_data;
     * otherwise the records replace the list.
     */
    private void updateUI(OrderFormBean.DataBean data) {
        List<OrderFormBean.DataBean.RecordsBean> list = data == null ? null : data.getRecords();
        if (refreshStatus == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            screenOrderAdapter.addData(list);
        } else {
            stopRefresh();
            if (list == null || list.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                screenOrderAdapter.setData(list);
            }
        }

        // Load more is turned off only for a non-null page of fewer than 10 rows. For example, 7
        // rows turns it off, while 10 rows or a null list turns it back on.
        if (list != null && list.size() < 10) {
            xrefreshview.setEnableLoadMore(false);
        } else {
            xrefreshview.setEnableLoadMore(true);
        }
    }

    @Override
    public void getOrderFormSuccess(OrderFormBean result) {
        // Reads getData without a null check on result, so a result must always be supplied.
        OrderFormBean.DataBean data = result.getData();
        updateUI(data);
    }

    @Override
    public void getOrderFormFailure(String tip) {
        ToastUtils.showLocalToast(tip);
        // Passing null stops the spinner and, in replace mode, shows the empty view.
        updateUI(null);
    }


    @Override
    public void getDeleteFormSuccess(OrderFormDeleteBean result) {
        hideProgressDialog();


        // The size check skips the removal when mPosition is past the end of the current list.
        if(screenOrderAdapter.getData().size() > mPosition ){
            screenOrderAdapter.getData().remove(mPosition);
            screenOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDeleteFormFailure(String tip) {
        hideProgressDialog();
        ToastUtils.showLocalToast(tip);
    }

    @Override
    public void getCancelFormSuccess(OrderFormDeleteBean result) {

        hideProgressDialog();


        // Copies the status returned by the server onto the row at mPosition and redraws only that
        // row.
        screenOrderAdapter.getData().get(mPosition).setStatus(result.getData().getStatus());
        screenOrderAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void getCancelFormFailure(String tip) {

        hideProgressDialog();
        ToastUtils.showLocalToast(tip);
    }

    @Override
    public void paySucc(DataCreateOrderByAcct.DataBean data) {
        hideProgressDialog();
        FuliPay fuliPay = FuliPay.getFuliPay(data);
        // When no payment object can be built from the data, the dialog is already hidden and no
        // payment screen opens.
        if (fuliPay == null) return;
        // The payment object is passed to CarPayUtils as a Gson JSON string.
        CarPayUtils.pay(this, new Gson().toJson(fuliPay));
    }

    @Override
    public void payFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void cancelRefundSucc() {
        hideProgressDialog();
        // Tells event subscribers to reload order lists; this screen's adapter is not changed
        // here.
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        TipUtils.showTip(this, "取消退款成功！");
    }

    @Override
    public void cancelRefundFail(String tip) {
        hideProgressDialog();
        ToastUtils.showToast(tip);
    }

    @Override
    public void getCancelOrderViolationSuccess() {

    }

    @Override
    public void getCancelOrderViolationFail(String tip) {

    }

    @Override
    protected IOrderFormPresenter createPresenter() {
        // The activity itself is the presenter's view, which receives the callbacks above.
        return new OrderFormPresenter(GwycSdkScreenOrderListActivity.this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        // Switches updateUI to append mode for the next result.
        refreshStatus = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Returns to page 1 and replace mode, so the next result replaces the list.
        refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    /**
     * The null checks guard against calls after unbind has cleared the view fields.
     */
    private void stopLoad() {
        if (xrefreshview != null) {
            xrefreshview.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (xrefreshview != null) {
            xrefreshview.finishRefresh();
        }
    }
}
