/*
 * Shows a paged list of orders for one status filter, loading pages through the presenter and
 * rendering them in a RecyclerView inside a pull-to-refresh layout. initData registers with
 * EventBus, wires the adapter and the refresh listener, then makes the first request. Refresh,
 * load-more, the update event and onActivityResultCallBack each set pageNum and refreshStatus
 * before calling request. The presenter answers through getOrderFormSuccess or
 * getOrderFormFailure, which both go to updateUI, where refreshStatus decides whether the page is
 * appended or replaces the list. The delete and cancel callbacks act on the row at mPosition, and
 * paySucc keeps the pay object whose trade number getOrderNumber returns.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.orader.adapter.OrderFormVarietyAdapter;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFormFragment extends BaseMvpFragment<IOrderFormPresenter> implements IOrderFormView, OnRefreshLoadMoreListener {

    @BindView(R2.id.no_data)
    LinearLayout noData;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    private OrderFormVarietyAdapter orderFormVarietyAdapter;
    private FuliPay pay;
    private PayRequest request;
    /**
     * pageNum counts from 1: refresh and reload paths reset it to 1, and onLoadMore increments it
     * before requesting. pageSize 10 is sent to the server, and updateUI's last-page check repeats
     * the same 10 as a literal.
     */
    private int pageNum = 1, pageSize = 10;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    /**
     * Tells updateUI how to apply a result: LOADMORE appends and finishes load-more, any other
     * value replaces the list and finishes refresh. It starts as refresh so that the first load
     * from initData replaces the list.
     */
    private int refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * Row index used by getDeleteFormSuccess and getCancelFormSuccess; it must name the row the
     * delete or cancel was sent for by the time that callback arrives.
     */
    private int mPosition;
    /**
     * Business type passed to the pay result screen from both branches of the payment callback.
     */
    public String biztype = "oneWay";
    /**
     * Filters sent with every list request; request overwrites each one with a non-empty saved
     * screen value, and onActivityResultCallBack sets them directly.
     */
    private String mBizTypeList;
    private String mSearchTimeType;
    private String mSearchTimeParam;

    private Model model;

    public OrderFormFragment(Model model) {
        this.model = model;
    }

    @Override
    protected IOrderFormPresenter createPresenter() {
        return new OrderFormPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_order_form;
    }

    @Override
    public void getCancelOrderViolationSuccess() {

    }

    @Override
    public void getCancelOrderViolationFail(String msg) {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        orderFormVarietyAdapter = new OrderFormVarietyAdapter(getContext());
        recyclerview.setHasFixedSize(false);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(orderFormVarietyAdapter);
        xrefreshview.setEnableLoadMore(true);//是否启用加载更多功能
        xrefreshview.setEnableRefresh(true);
        xrefreshview.setOnRefreshLoadMoreListener(this);
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads tenant and user id from UserHelper, merges the saved screen filters, then asks the
     * presenter for page pageNum; the result comes back through getOrderFormSuccess or
     * getOrderFormFailure.
     */
    private void request() {
        String tenant = UserHelper.getInstance().getLoginComId();
        String id = UserHelper.getInstance().getUserInfo().getId();
        Map<String, String> map = AccessTokenSP.getInstance().getOrderScreen();
        if (!TextUtils.isEmpty(map.get("ORDER_TYPE"))) {
            mBizTypeList = map.get("ORDER_TYPE");
        }
        if (!TextUtils.isEmpty(map.get("ORDER_TIME_TYPE"))) {
            mSearchTimeType = map.get("ORDER_TIME_TYPE");
        }
        if (!TextUtils.isEmpty(map.get("ORDER_TIME_PARAM"))) {
            mSearchTimeParam = map.get("ORDER_TIME_PARAM");
        }
        // Status 0 sends no status filter, and status 3 sends orderStatus "2". A negative status
        // sends no request at all, so no callback arrives and the refresh indicator is never
        // finished.
        if (model.status == 0) {
            mPresenter.getOrderFormList(tenant, null, null, null, null, null, id, String.valueOf(pageNum), String.valueOf(pageSize), mBizTypeList, mSearchTimeType, mSearchTimeParam);
        } else if (model.status > 0) {
            final String orderStatus = String.valueOf(model.status - 1);
            mPresenter.getOrderFormList(tenant, orderStatus, null, null, null, null, id, String.valueOf(pageNum), String.valueOf(pageSize), mBizTypeList, mSearchTimeType, mSearchTimeParam);
        }
    }

    /**
     * A null data, as passed on failure, is handled the same as an empty page.
     */
    private void updateUI(OrderFormBean.DataBean data) {
        List<OrderFormBean.DataBean.RecordsBean> records = null;
        if (data != null) {
            records = data.getRecords();
        }
        // On load-more an empty page leaves the current rows visible; only a refresh switches to
        // the no-data view.
        if (refreshStatus == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            orderFormVarietyAdapter.addData(records);
        } else {
            stopRefresh();
            if (records == null || records.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                orderFormVarietyAdapter.setData(records);
            }
        }
        // A short page marks the end of the list: 7 rows turn load-more off, 10 rows keep it on.
        // Null records, as after a failure, leave it on.
        if (records != null && records.size() < 10) {
            xrefreshview.setEnableLoadMore(false);
        } else {
            xrefreshview.setEnableLoadMore(true);
        }
    }

    @Override
    public void getOrderFormSuccess(OrderFormBean result) {
        // The response can arrive after the host activity is gone or finishing; the UI work is
        // skipped then. This guard is also what lets stopLoad and stopRefresh call getActivity
        // without a null check.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        updateUI(result.getData());
    }

    @Override
    public void getOrderFormFailure(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showLocalToast(msg);
        // Going through updateUI stops the spinning indicator even on failure. A failed refresh
        // shows the empty view.
        updateUI(null);
    }

    @Override
    public void getDeleteFormSuccess(OrderFormDeleteBean bean) {
        hideProgressDialog();
        // The size check keeps a stale mPosition from throwing if the list shrank, for example
        // after a refresh.
        if (orderFormVarietyAdapter.getData().size() > mPosition) {
            orderFormVarietyAdapter.getData().remove(mPosition);
            orderFormVarietyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDeleteFormFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getCancelFormSuccess(OrderFormDeleteBean bean) {
        hideProgressDialog();
        // This path needs mPosition to be within the adapter's data, and it needs the response to
        // carry data.
        orderFormVarietyAdapter.getData().get(mPosition).setStatus(bean.getData().getStatus());
        orderFormVarietyAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void getCancelFormFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void paySucc(DataCreateOrderByAcct.DataBean bean) {
        hideProgressDialog();
        // The payment screen is started only when FuliPay builds a non-null object. That object
        // stays in pay so that getOrderNumber can report its trade number.
        pay = FuliPay.getFuliPay(bean);
        if (null != pay) {
            CarPayUtils.pay(getActivity(), new Gson().toJson(pay));
        }
    }

    @Override
    public void payFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void cancelRefundSucc() {
        hideProgressDialog();
        // This fragment subscribes to this event itself, so posting it also reloads this list from
        // page 1 through update.
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        TipUtils.showTip(getActivity(), "取消退款成功！");
    }

    @Override
    public void cancelRefundFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; updateUI then appends the result because
        // refreshStatus is LOADMORE.
        pageNum++;
        refreshStatus = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    /**
     * updateUI is its only caller, and that runs only after the success or failure callback has
     * checked that getActivity() is non-null.
     */
    private void stopLoad() {
        if (!getActivity().isFinishing() && null != xrefreshview) {
            xrefreshview.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (!getActivity().isFinishing() && null != xrefreshview) {
            xrefreshview.finishRefresh();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any other request code replaces the three filters and reloads from page 1. A non-empty saved
     * screen value read in request still overrides the value passed here.
     */
    public void onActivityResultCallBack(final Activity context, String bizType, String searchTimeType, String searchTimeParam, int requestCode, int resultCode, Intent data) {
        // pay request codes are handed to the payment result handler, everything else refreshes the list
        if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013) {
            FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
                @Override
                public void callbackSucc(String out_trade_no) {
                    // Success and failure both open the same result screen; the failure overload
                    // also passes 1 and the error message.
                    ActivityLauncher.viewOilPaySuccActivity(context, out_trade_no, biztype);
                }

                @Override
                public void callbackFail(String out_trade_no, String message) {
                    ActivityLauncher.viewOilPaySuccActivity(context, out_trade_no, 1, message, biztype);
                }
            });
        } else {
            mBizTypeList = bizType;
            mSearchTimeType = searchTimeType;
            mSearchTimeParam = searchTimeParam;
            pageNum = 1;
            refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
            request();
        }
    }

    /**
     * Reloads from page one, replacing the list.
     */
    @Subscribe
    public void update(NoticeEvent.OderFormUpdateList list) {
        pageNum = 1;
        refreshStatus = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null until a paySucc has produced a pay object; afterwards it gives the most recent
     * one's trade number.
     */
    public String getOrderNumber() {
        if (null != pay) {
            return pay.getOutTradeNo();
        }
        return null;
    }


    /**
     * Status 0 means no status filter; any n greater than 0 is sent to the server as status n - 1.
     */
    static class Model {
        public Model(int status) {
            this.status = status;
        }

        public int status;
    }

}
