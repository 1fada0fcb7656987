/*
 * Builds the order screen for buying fuel at one station passed in the launching intent: the user
 * picks a fuel type, a gun and an amount, and the order is sent through the presenter as a balance
 * order or a wallet order. initData checks the station bean, asks the presenter for the station's
 * guns and the staff's remaining quota, then wires the views. The presenter answers through the
 * Succ/Fail callbacks, which fill mapGuns and surplusQuota. The type and gun adapters are shared
 * between the page and the gun popup, and selectGun, payType and the entered amount together
 * decide whether the pay button is enabled and which order path runs; wallet orders end in
 * onActivityResult, with pay kept across state saving.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataOilGun;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.OilOrderGunAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.OilOrderPictureAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.OilOrderPriceAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.OilOrderTypeAdapter;
import com.telneria.gwyc.sdk.utils.CharaterUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 加油订单
 */
public class GwycSdkOilOrderActivity extends BaseMvpActivity<IOilOrderPresenter>
        implements IOilOrderView, BaseViewHolder.IViewHolderListener, BasePopupWiondow.OnClickListener {

    public static final String TAG = "OilOrderActivity";

    /**
     * Intent extra key for the serializable DataOilInfo.DataBean; initData closes the screen when
     * it is missing or has no prices.
     */
    public static final String PARAM_OILINFO = "oilInfo";

    /** 余额支付 */
    public static final int PAY_TYPE_BALANCE = 0;
    /** 钱包支付 */
    public static final int PAY_TYPE_WALLET = 1;

    /**
     * Passed as the type argument every time this screen opens the pay success screen.
     */
    private static String TYPE_ACTIVITY = "oil";

    /**
     * After initData returns normally this is non-null and has at least one price entry, so
     * getPrice().get(0) is safe in the later callbacks.
     */
    private DataOilInfo.DataBean dataBean;
    /**
     * Guns grouped by their oil quality string, filled in getByStationIdSucc and keyed to match
     * getOil_quality of the price entries; adapters only ever receive clones of these lists.
     */
    private Map<String, List<DataOilGun.DataBean>> mapGuns = new HashMap<>();
    /** 类型选择 */
    private OilOrderTypeAdapter oilTypeAdapter;
    /** 油枪选择 */
    private OilOrderGunAdapter oilOrderGunAdapter;
    /** 加油图片 */
    private OilOrderPictureAdapter oilOrderPictureAdapter;

    /**
     * Created lazily on first show and reused afterwards.
     */
    private BasePopupWiondow popOilGun;
    /**
     * Lives inside the gun popup and uses the same oilTypeAdapter instance as the page's type
     * list, so both lists share one selection state.
     */
    private RecyclerView rvType;
    private RecyclerView rvGun;
    /**
     * Created lazily in showPopPayType, which is only reachable while isSelectPay is true.
     */
    private BasePopupWiondow popPayType;
    /** 选择的油枪 */
    private DataOilGun.DataBean selectGun;
    /** 订单业务id */
    private String businessCode = null;
    /** 支付类型 */
    private int payType = PAY_TYPE_BALANCE;
    /**
     * 是否可以选择支付方式，才Activity刚打开的时候会判断，后面不能改
     */
    private boolean isSelectPay = true;
    /** 额度余额 */
    private double surplusQuota;
    /**
     * Label text shown on the page and in the pay popup; stays "0.00" until the quota query
     * succeeds with an entry.
     */
    private String surplusQuotaStr = "0.00";

    /**
     * FuliPay built for the latest wallet order; restored from saved state in initData and read by
     * the failure callback for its out trade number.
     */
    private FuliPay pay;

    @BindView(R2.id.oil_order_oil_rv)
    RecyclerView oilOrderOilRv;

    @BindView(R2.id.rv_oil_price)
    RecyclerView rvOilPrice;

    @BindView(R2.id.oil_order_station_name)
    TextView oilOrderStationName;

    @BindView(R2.id.oil_order_station_adress)
    TextView oilOrderStationAdress;

    /**
     * Balance row, hidden whenever the wallet pay type is active.
     */
    @BindView(R2.id.oil_order_ll_pay_balance)
    LinearLayout oilOrderLlPayBalance;

    @BindView(R2.id.oil_order_ll_pay_type)
    LinearLayout oilOrderOilllPayType;

    @BindView(R2.id.oil_order_oil_llpay_arrow)
    ImageView oilOrderOilllPayArrow;

    /**
     * Shows the chosen gun's name; empty text is how resetPay and the amount field's touch
     * listener detect that no gun is chosen yet.
     */
    @BindView(R2.id.oil_order_oil_number)
    TextView oilOrderOilNumber;

    @BindView(R2.id.oil_order_oil_money)
    EditText oilOrderOilMoney;

    /**
     * Mirrors the amount field, or "0.00" when it is empty; balancePay and getCreateOrderByAcct
     * read the amount from this label, not from the EditText.
     */
    @BindView(R2.id.oil_order_oil_pay_money)
    TextView oilOrderOilPayMoney;

    @BindView(R2.id.oil_order_oil_pay_text)
    TextView oilOrderOilPayText;

    /**
     * Wallet label shown in place of the balance row when the wallet pay type is active.
     */
    @BindView(R2.id.oilorder_oil_wallet)
    TextView oilOrderOilPayWallet;

    /**
     * Enabled only through resetPay, so it stays disabled until both a gun and an amount are
     * present.
     */
    @BindView(R2.id.oil_order_oil_btn_pay)
    TextView oilOrderOilBtnPay;

    @BindView(R2.id.oil_order_oil_balance)
    TextView oilOrderOiltvPayBalance;
    /**
     * Option rows of the pay popup; both stay null until the popup is first built, and
     * resetPayTypeView does nothing while they are null.
     */
    private TextView tvWallet;
    private TextView tvBalance;

    /**
     * 功能:获取对应的Presenter
     * @return
     */
    @Override
    protected IOilOrderPresenter createPresenter() {
        // The presenter keeps this activity as its view and answers through the Succ/Fail
        // callbacks below.
        return new OilOrderPresenter(this);
    }

    /**
     * 功能:获取布局的资源ID
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_oil_order;
    }

    /**
     * 功能:设置标题栏
     * @param title 标题
     * @param titleName 标题名
     */
    @Override
    protected void configToolBar(View title, TextView titleName) {
        titleName.setText("确定订单");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Restores the prepared payment so a payment result delivered to a recreated activity can
        // still read pay in callbackFail.
        if (savedInstanceState != null) {
            pay = new Gson().fromJson(savedInstanceState.getString("pay"), FuliPay.class);
        }
        if (intent != null) {
            dataBean = (DataOilInfo.DataBean) intent.getSerializableExtra(PARAM_OILINFO);
        }

        // Without a station or with an empty price list there is no type to show and no first
        // price to index, so the screen closes before any request is sent.
        if (dataBean == null || dataBean.getPrice() == null || dataBean.getPrice().size() == 0) {
            
            finish();
            return;
        }

        // A missing channel sends an empty channel id rather than null.
        String channelId = dataBean.getChannel() == null ? "" : dataBean.getChannel().getId();

        // Both requests are answered later through the callbacks; getByStationIdSucc fills the gun
        // adapter only if initView has already created it.
        mPresenter.getByStationId(dataBean.getId(), channelId);
        mPresenter.queryStaffAcctInfoByUserId();
        initView();
    }

    private void initView() {
        oilOrderStationName.setText(dataBean.getStationName());
        oilOrderStationAdress.setText(dataBean.getAddress());

        // Fuel types scroll horizontally, and the adapter gets this activity as listener so taps
        // on a type reach holderOnClickListener.
        oilOrderOilRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oilTypeAdapter = new OilOrderTypeAdapter(dataBean.getPrice(), this);
        oilOrderOilRv.setAdapter(oilTypeAdapter);
        // Starts empty and is refilled by getByStationIdSucc and holderOnClickListener.
        oilOrderGunAdapter = new OilOrderGunAdapter(new ArrayList<>());


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOilPrice.setLayoutManager(layoutManager);

        // The price strip is built from the same price list as the type list.
        OilOrderPriceAdapter oilTypePriceAdapter = new OilOrderPriceAdapter(this,dataBean.getPrice());
        rvOilPrice.setAdapter(oilTypePriceAdapter);

        // Decides the pay options: balance 1 with white strip 1 keeps balance as default and lets
        // the user switch; balance 1 without white strip fixes balance; any other balance value
        // fixes wallet, hides the balance row and the arrow.
        if (dataBean.getCanUseBalance() == 1) {
            
            if (dataBean.getCanUseWhiteStrip() != 1) {
                
                isSelectPay = false;
            }

        } else {
            
            payType = PAY_TYPE_WALLET;
            oilOrderLlPayBalance.setVisibility(View.GONE);
            oilOrderOilPayWallet.setVisibility(View.VISIBLE);
            oilOrderOilllPayArrow.setVisibility(View.GONE);
            isSelectPay = false;

        }

        oilOrderPictureAdapter = new OilOrderPictureAdapter(this, new ArrayList<>());

        oilOrderOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text is taken before any deletion; each s.delete changes the Editable, which
                // calls this watcher again with the shorter text, while this call carries on with
                // the old string.
                String text = s.toString();

                String[] split = text.split("\\.");

                // 最多保留两位小数
                if (split != null && split.length >= 2) {
                    if (split[1] != null && split[1].length() > 2) {
                        s.delete(s.length() -1, s.length());
                    }
                }

                if (!TextUtils.isEmpty(text)) {
                    try {
                        Double aDouble = Double.valueOf(text);
                        // For example "123456" parses to 123456, above the limit, so the last
                        // character is removed to give "12345"; exactly "100000" is kept, and text
                        // that does not parse is only logged.
                        if (aDouble > 100000) {
                            s.delete(s.length() -1, s.length());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // The pay button state is recomputed on every change of the amount.
                resetPay();
                // The label copies the field text in the highlight color, or shows "0.00" in the
                // neutral color when the field is empty.
                if (!TextUtils.isEmpty(s.toString())) {

                    oilOrderOilPayMoney.setTextColor(getResources().getColor(R.color.gwycsdk_color_d37171));
                    oilOrderOilPayText.setTextColor(getResources().getColor(R.color.gwycsdk_color_d37171));

                    oilOrderOilPayMoney.setText(s.toString());
                } else {
                    oilOrderOilPayMoney.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
                    oilOrderOilPayText.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
                    oilOrderOilPayMoney.setText("0.00");
                }
            }
        });

        // 设置oilOrderOilMoney 触发事件
        oilOrderOilMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 获取触摸动作
                int action = event.getAction();

                // A touch-down while no gun is chosen opens the gun popup and returns true,
                // consuming the touch so the EditText does not react to it.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(oilOrderOilNumber.getText())) {
                        
                        showPopOilGun();
                        ToastUtils.showLocalToast("请先选择油枪号");
                        return true;
                    }
                }
                // Returning false lets the EditText handle the touch as usual.
                return false;
            }
        });
    }

    /**
     * 功能: 根据油站主ID获取该油站的信息返回成功后的布局方法
     * 返回: 无
     *
    */
    @Override
    public void getByStationIdSucc(List<DataOilGun.DataBean> list) {
        hideProgressDialog();
        // An empty answer leaves mapGuns and the gun adapter unchanged.
        if (list == null || list.size() == 0) {
            
            return;
        }

        // Groups by quality, for example guns A(q1), B(q1), C(q2) give {q1:[A,B], q2:[C]}; the map
        // is added to, not cleared, on each call.
        for (DataOilGun.DataBean bean : list) {
            List<DataOilGun.DataBean> dataBeans = mapGuns.get(bean.getOilQuality());
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
                dataBeans.add(bean);
                mapGuns.put(bean.getOilQuality(), dataBeans);
            } else {
                dataBeans.add(bean);
            }

        }
        // Shows the guns for the first price entry, the first type in the list.
        if (oilOrderGunAdapter != null) {
            List<DataOilGun.DataBean> dataBeans = mapGuns.get(dataBean.getPrice().get(0).getOil_quality());
            if (dataBeans != null) {
                // ArrayList.clone is a shallow copy, so the adapter gets its own list holding the
                // same gun objects and changes to its list leave mapGuns intact.
                ArrayList<DataOilGun.DataBean> gunBeans = (ArrayList<DataOilGun.DataBean>) ((ArrayList<DataOilGun.DataBean>) dataBeans).clone();
                oilOrderGunAdapter.setData(gunBeans, -1);

            } else {
                // A type with no guns shows an empty grid.
                oilOrderGunAdapter.setData(new ArrayList(), -1);
            }
        }

    }

    /**
     * 功能: 根据油站主ID获取该油站的信息返回失败执行的方法
     * 返回: 无
     *
    */
    @Override
    public void getByStationIdFail(String err) {
        // Only a toast; mapGuns and the gun list stay as they were.
        ToastUtils.showToast(err);
    }


    @Override
    public void queryStaffAcctInfoByUserIdSucc(List<DataStaffAcctInfoByUserId.DataBean> list) {
        // With no account, or a null first entry, the quota is zero, so any positive amount fails
        // the check in balancePay.
        if (list == null || list.size() == 0) {
            surplusQuota = 0;
            surplusQuotaStr = "0.00";
        } else {

            // Only the first account entry is used; this local shadows the station field.
            DataStaffAcctInfoByUserId.DataBean dataBean = list.get(0);
            if (dataBean != null) {
                surplusQuota = dataBean.getSurplusQuota();
                surplusQuotaStr = StringUtils.formatDecimal(surplusQuota);
            } else {
                surplusQuota = 0;
                surplusQuotaStr = "0.00";
            }
        }
        // The pay popup rereads surplusQuotaStr each time it is shown, so a later answer is picked
        // up there too.
        oilOrderOiltvPayBalance.setText(surplusQuotaStr);
    }

    @Override
    public void queryStaffAcctInfoByUserIdFail(String err) {
        // On failure surplusQuota keeps its previous value, zero for a fresh screen.
        TipUtils.showTip(this, "额度余额获取失败，原因：" + err + "\n请重新进入此页面");
    }


    /**
     * 功能: 钱包订单创建成功后，不为空时发起支付
     * 返回: 无
     *
    */
    @Override
    public void createOrderByWalletSucc(DataCreateOrderByAcct.DataBean dataBean) {
        // The FuliPay is kept in a field so it survives state saving and can be read when the
        // result comes back; a null pay starts no payment and only hides the progress dialog.
        pay = FuliPay.getFuliPay(dataBean);
        if (pay != null) {
            CarPayUtils.pay(GwycSdkOilOrderActivity.this, new Gson().toJson(pay));
        }
        hideProgressDialog();
    }

    @Override
    public void createOrderByWalletFail(String err) {
        hideProgressDialog();
        TipUtils.showTip(this, err);
    }

    /**
     * 功能:创建成功后执行的方法
     * 参数: 订单号
     * 返回: 无
     *
    */
    @Override
    public void createOrderByAcctSucc(String orderNo) {
        // A balance order needs no further payment step, so the screen opens the success screen
        // with the order number and closes.
        hideProgressDialog();
        ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilOrderActivity.this,
                orderNo, TYPE_ACTIVITY);
        finish();
    }

    /**
     * 功能: 创建失败执行的方法
     * 参数: String
     * 返回: 无
     *
    */
    @Override
    public void createOrderByAcctFail(String err) {
        // The screen stays open for a retry, and since businessCode is kept, a retry sends the
        // same code.
        hideProgressDialog();
        ToastUtils.showToast(err);
    }

    /**
     * Annotations take R2 ids, while the comparisons below use R.id values at runtime.
     */
    @OnClick({R2.id.oil_order_ll_pay_type, R2.id.oil_order_oil_btn_pay, R2.id.oil_order_oil_number, R2.id.oil_order_oil_money})
    public void onViewClicked(View view) {

        // The pay type row opens its popup only while isSelectPay allows a choice.
        if (R.id.oil_order_ll_pay_type == view.getId()) {
             // 显示支付方式
            if (isSelectPay) showPopPayType();

        } else if (R.id.oil_order_oil_btn_pay == view.getId()) { // 选择支付
            
            // Balance pay asks for confirmation before creating the order; wallet pay creates it
            // at once.
            if (payType == PAY_TYPE_BALANCE) {
                
                balancePay();

            } else {
                
                pay();
            }

        } else if (R.id.oil_order_oil_number == view.getId()) {
            // 选择油枪
            showPopOilGun();

        }
    }

    /**
     * 功能: 显示支付方式选择弹窗
     *
    */
    private void showPopPayType() {

        if (popPayType == null) {

            // The popup is built once. The balance label is rewritten each time it is shown.
            popPayType = BasePopupWiondow.getIntance(this, R.layout.gwycsdk_pop_oil_orde_pay_type);
            // Cancel and both option rows report to onPopClick of this activity.
            popPayType.setOnClick(this, R.id.pop_cancle,
                    R.id.pop_oil_order_balance, R.id.pop_oil_order_wallet);

            tvBalance = popPayType.getView(R.id.pop_oil_order_balance);
            tvWallet = popPayType.getView(R.id.pop_oil_order_wallet);

            // Marks the current choice now that tvBalance and tvWallet exist.
            resetPayTypeView();
        }
        tvBalance.setText("余额支付（剩余：¥" + surplusQuotaStr + "）");
        popPayType.showAsBottom();
    }

    /**
     * 功能: 余额支付
     * 参数: 无
     * 返回: 无
     *
    */
    private void balancePay() {
        // The amount comes from the mirrored label, which holds "0.00" when the field is empty.
        double money = 0;
        try {

            money = Double.valueOf(oilOrderOilPayMoney.getText().toString());

        } catch (Exception e) {
            TipUtils.showTip(this, "输入金额异常，请重新输入！");
            e.printStackTrace();
            return;
        }

        // For example a quota of 50.00 and an amount of 80 stop here with a tip; an amount equal
        // to the quota passes.
        if (surplusQuota < money) {

            TipUtils.showTip(this, "余额不足，请更换其它支付方式！");
            return;
        }

        // The order is built only after confirmation; if getCreateOrderByAcct fails a check it
        // shows its own toast and no request is sent.
        TipUtils.showTip(this, "支付提示", "即将使用余额进行支付", "确认支付", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                dialog.dismiss();
                CreateOrderByAcct getCreateOrderByAcct = getCreateOrderByAcct();
                if (getCreateOrderByAcct != null) {
                    showProgressDialog();
                    mPresenter.createOrderByAcct(getCreateOrderByAcct);
                }
            }
        });
    }

    /**
     * 功能: 使用钱包付款
     * 参数: 无
     * 返回: 无
     *
    */
    private void pay() {
        // No confirmation step; the progress dialog is closed by the createOrderByWallet
        // callbacks.
        CreateOrderByAcct getCreateOrderByAcct = getCreateOrderByAcct();
        if (getCreateOrderByAcct != null) {
            showProgressDialog();
            mPresenter.createOrderByWallet(getCreateOrderByAcct);
        }
    }

    /**
     * 功能: 根据油枪和金额是否填写，重置支付按钮状态
     * 参数: 无
     * 返回: 无
     *
    */
    private void resetPay() {
        // Called from the amount watcher, after the gun popup's done button and after a type
        // change, so every path that changes gun or amount updates the button.
        String payMoney = oilOrderOilMoney.getText().toString();
        String number = oilOrderOilNumber.getText().toString();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(payMoney)) {
            oilOrderOilBtnPay.setEnabled(false);
        } else {
            oilOrderOilBtnPay.setEnabled(true);
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // position indexes dataBean.getPrice(), the same list the type adapter was built with.
        if (oilTypeAdapter != null) {
            // 设置选择点
            oilTypeAdapter.setSelectPoint(position);
            // Same lookup and cloning as in getByStationIdSucc, now for the tapped type.
            List<DataOilGun.DataBean> dataBeans = mapGuns.get(dataBean.getPrice().get(position).getOil_quality());
            if (dataBeans != null) {
                ArrayList<DataOilGun.DataBean> gunBeans = (ArrayList<DataOilGun.DataBean>) ((ArrayList<DataOilGun.DataBean>) dataBeans).clone();
                oilOrderGunAdapter.setData(gunBeans,-1);
            } else {
                oilOrderGunAdapter.setData(new ArrayList(), -1);
            }
            // Picking a type refills the gun list and clears the chosen gun, which belongs to the
            // previous type.
            selectGun = null;
            // Clearing the label also disables the pay button through resetPay and makes the
            // amount field's touch listener open the gun popup again.
            oilOrderOilNumber.setText("");
            resetPay();
            // Reopens the popup so a gun of the new type can be chosen.
            showPopOilGun();
        }
    }

    /**
     * 功能: 显示油枪选择popwindow
     * 参数: 无
     * 返回: 无
     *
    */
    private void showPopOilGun() {
        // The popup reuses the page's adapter instances, so data set on them later shows in the
        // popup as well.
        if (popOilGun == null) {

            popOilGun = BasePopupWiondow.getIntance(this, R.layout.gwycsdk_pop_oil_orde_oil_gun);

            popOilGun.setOnClick(this, R.id.pop_cancle, R.id.pop_done);
            rvGun = popOilGun.getView(R.id.recyclerview_gun);
            rvType = popOilGun.getView(R.id.recyclerview_oil_type);
            rvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // Guns are laid out three per row.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
            rvGun.setLayoutManager(linearLayoutManager);

            rvType.setAdapter(oilTypeAdapter);
            rvGun.setAdapter(oilOrderGunAdapter);
        }

        popOilGun.showAsBottom();
    }

    /**
     * 功能: 根据页面信息创建下单对象
     * 返回: 创建的对象，校验失败时为null
     *
    */
    private CreateOrderByAcct getCreateOrderByAcct() {


        // Checks run in order: company, company id, company name, amount, station, gun; the first
        // failure shows a toast and returns null.
        DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
        if (loginCompany == null) {
            ToastUtils.showToast("登录企业不能为空");
            return null;
        }

        String companyId = loginCompany.getCompanyId();
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showToast("登录企业id不能为空");
            return null;
        }

        String companyName = loginCompany.getCompName();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast("登录企业名称不能为空");
            return null;
        }

        // An amount of "0" or "0.00" is rejected, and so is text that does not parse.
        String payMoney = oilOrderOilPayMoney.getText().toString();
        try {
            Double aDouble = Double.valueOf(payMoney);

            if (aDouble == 0) {
                ToastUtils.showToast("输入金额有误，请重新输入");
                return null;
            }

        } catch (NumberFormatException e) {
            ToastUtils.showToast("输入金额有误，请重新输入");
            return null;
        }

        // The label copies the field text whenever the field is non-empty, so for any amount that
        // passed the check above this holds the same string as payMoney.
        String totalMoney = oilOrderOilMoney.getText().toString();

        try {
            Double aDouble = Double.valueOf(payMoney);

            if (aDouble == 0) {
                ToastUtils.showToast("输入金额有误，请重新输入");
                return null;
            }

        } catch (NumberFormatException e) {
            ToastUtils.showToast("输入金额有误，请重新输入");
            return null;
        }

        if (dataBean == null) {
            ToastUtils.showToast("油站信息有误，请重新进入此页面");
            return null;
        }

        if (selectGun == null) {
            ToastUtils.showToast("请选择油枪");
            return null;
        }

        // Generated only once every earlier check has passed, and reused for later orders of this
        // instance; it is not saved in onSaveInstanceState, so a recreated screen draws a new one.
        if (TextUtils.isEmpty(businessCode)) {
            businessCode = CharaterUtils.getRandomString(32);
        }

        CreateOrderByAcct createOrderByAcct = new CreateOrderByAcct();
        
        // Each request of this screen carries the same kept 32-character business code.
        createOrderByAcct.setBusinessCode(businessCode);
        createOrderByAcct.setCompanyId(companyId);
        createOrderByAcct.setCompanyName(companyName);
        createOrderByAcct.setOilActualAmount(payMoney);
        createOrderByAcct.setOilGunId(selectGun.getId());
        createOrderByAcct.setOilGunName(selectGun.getOilGunName());

        // Price and quality come from the type currently selected in the shared type adapter.
        String format = String.valueOf(oilTypeAdapter.getSelectItem().getOil_price());


        createOrderByAcct.setOilPrice(format);
        createOrderByAcct.setOilQuality(oilTypeAdapter.getSelectItem().getOil_quality());
        createOrderByAcct.setOilStationAddr(dataBean.getAddress());
        createOrderByAcct.setOilStationId(dataBean.getId());
        createOrderByAcct.setOilStationName(dataBean.getStationName());
        createOrderByAcct.setOilStationUrl(dataBean.getStationLogoUrl());

        createOrderByAcct.setOilSupplierId(dataBean.getPartnerId());
        createOrderByAcct.setOilTotalAmount(totalMoney);
        // Without a channel the supplier name stays unset and the source channel is sent as an
        // empty string.
        if (dataBean.getChannel() != null) {
            createOrderByAcct.setOilSupplierName(dataBean.getChannel().getPartner_name());
            createOrderByAcct.setStationSourceChannel(dataBean.getChannel().getChannel_type());
        } else {
            createOrderByAcct.setStationSourceChannel("");
        }



        return createOrderByAcct;
    }

    /**
     * pop页面点击事件
     * @param view
     */
    @Override
    public void onPopClick(View view) {
        // Done copies the adapter's selection; when nothing is selected, selectGun and the label
        // keep their previous values.
        if (R.id.pop_done == view.getId()) {
            // 完成
            if (oilOrderGunAdapter.getSelectItem() != null) {
                selectGun = oilOrderGunAdapter.getSelectItem();
                oilOrderOilNumber.setText(selectGun.getOilGunName());
            }
            resetPay();

        } else if (R.id.pop_cancle == view.getId()) {

            // 取消

        } else if (R.id.pop_oil_order_balance == view.getId()) {

            // 余额支付
            payType = PAY_TYPE_BALANCE;
            // Updates the page rows and the popup's tick icons for the new choice.
            resetPayTypeView();

        } else if (R.id.pop_oil_order_wallet == view.getId()) {

            payType = PAY_TYPE_WALLET;
            resetPayTypeView();
        }
    }

    /**
     * 功能: 重置支付类型布局
     * 参数: 无
     * 返回: 无
     *
    */
    private void resetPayTypeView() {
        // Before the pay popup is first built this does nothing, so the page rows keep the layout
        // set in initView.
        if (tvWallet == null || tvBalance == null) {
            return;
        }
        // The selected option shows the sel icon and the other shows the plain icon.
        if (payType == PAY_TYPE_WALLET) {

            oilOrderLlPayBalance.setVisibility(View.GONE);
            oilOrderOilPayWallet.setVisibility(View.VISIBLE);

            tvWallet.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_oil_order_pay_type_sel, 0);
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_oil_order_pay_type, 0);

        } else {

            oilOrderLlPayBalance.setVisibility(View.VISIBLE);
            oilOrderOilPayWallet.setVisibility(View.GONE);

            tvWallet.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_oil_order_pay_type, 0);
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gwycsdk_oil_order_pay_type_sel, 0);
        }
    }

    /**
     * 功能:处理富利支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FuliResult reads the result and calls back with success or failure.
        FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
            @Override
            public void callbackSucc(String orderNo) {
                // Both outcomes post an update event for the order list before opening the success
                // screen and closing this one.
                EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilOrderActivity.this,
                        orderNo, TYPE_ACTIVITY);
                finish();
            }

            @Override
            public void callbackFail(String transactionFailed, String orderNo) {
                EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
                
                // Reads the pay field, set in createOrderByWalletSucc or restored from saved
                // state, for its out trade number.
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilOrderActivity.this, pay.getOutTradeNo(), 1,
                        orderNo,TYPE_ACTIVITY);
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a wallet payment has been prepared.
        if (pay != null) {
            outState.putString("pay", new Gson().toJson(pay));
        }
    }

    /**
     * Long clicks on list items are ignored.
     */
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }
}
