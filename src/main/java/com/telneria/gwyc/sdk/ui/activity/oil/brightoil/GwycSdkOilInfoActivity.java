/*
 * Shows one fuel station's details and lets the user pay for fuel there, either from an account
 * balance or through a separate payment screen. The launch extras from generateIntent give the
 * station code, channel and an optional location. requestNet either uses that location or waits
 * for a first fix, then asks the presenter for station info. showOilStationInfo then requests the
 * account, the cars and, when the station supports it, the oil guns. Their callbacks fill info,
 * accountInfo, selectedCar, oilGunsData and selectedGun. pay() reads these fields along with the
 * amount mirrored into tvOrderAmount to build one request body. A balance order is created after a
 * confirm dialog. The other path starts a payment whose outcome comes back through
 * onActivityResult.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.comm.lib.pickerview.wheelview.listener.GwycOnItemSelectedListener;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.telneria.gwyc.sdk.entity.WetRentDriverCar;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.module.mvp.contract.OilInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.OilingPayOrderRequestBody;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilDetailPriceAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilGunSelectorAdapter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.OilQualitySelectorAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.oil.info.OilInfoPresenter;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.BottomDialogUtils;
import com.telneria.gwyc.sdk.utils.CharaterUtils;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.dialog.BottomMenuDialog3;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 加油明细
 *
 */
public class GwycSdkOilInfoActivity extends BaseMvpActivity<OilInfoPresenter> implements OilInfoContract.View {

    /**
     * Extra keys shared by generateIntent and init; the oil quality extra is written and read with
     * a literal key instead of a constant.
     */
    private final static String STATION_ID = "stationId";
    private final static String CURRENT_LOCATION = "oilCurLoc";
    private final static String OIL_STATION_CODE = "oilStationCode";
    private final static String CHANNEL_TYPE = "oilChannelType";
    private final static String CHANNEL_ID = "oilChannelId";
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_station_name)
    TextView tvStationName;
    @BindView(R2.id.tv_oil_card_label)
    TextView tvOilCardLabel;
    @BindView(R2.id.tv_blank_note_label)
    TextView tvBlankNoteLabel;
    @BindView(R2.id.tv_remaining_label)
    TextView tvRemainingLabel;
    @BindView(R2.id.tv_station_distance)
    TextView tvStationDistance;
    @BindView(R2.id.tv_station_address)
    TextView tvStationAddress;

    @BindView(R2.id.rv_oil_prices)
    RecyclerView mRvOilPrices;


    @BindView(R2.id.v_oil_info_container)
    View oilInfoContainer;
    @BindView(R2.id.tv_oil_gun)
    TextView tvOilGun;
    @BindView(R2.id.tv_oil_quality_2)
    TextView tvOilQuality2;
    @BindView(R2.id.tv_plate_no_label)
    TextView tvPlateNoLabel;
    @BindView(R2.id.tv_plate_no)
    TextView tvPlateNo;

    @BindView(R2.id.input_order_amount_container)
    View inputOrderAmountContainer;
    @BindView(R2.id.et_oil_amount)
    EditText etOilAmount;

    @BindView(R2.id.pay_type_container)
    View payTypeContainer;
    @BindView(R2.id.remaining_pay_type_container)
    View remainingPayTypeContainer;
    @BindView(R2.id.blank_note_pay_type_container)
    View blankNotePayTypeContainer;
    @BindView(R2.id.tv_remaining_amount)
    TextView tvRemainingAmount;
    @BindView(R2.id.v_remaining_pay_type_selector)
    View vRemainingPayTypeSelector;
    @BindView(R2.id.v_blank_note_pay_type_selector)
    View vBlankNotePayTypeSelector;
    @BindView(R2.id.order_amount_container)
    View orderAmountContainer;
    @BindView(R2.id.tv_order_amount)
    TextView tvOrderAmount;

    /**
     * These five values come from the launch intent in init; currentLocation is replaced by a
     * located fix when the intent carried none.
     */
    private String stationId;
    private LatLng currentLocation;
    private String oilStationCode;
    private String channelType;
    private String channelId;

    /**
     * Stays null until showAccountInfo gets a non-null bean; while null, both
     * selectRemainingPayType and the balance branch of pay refuse balance payment.
     */
    private DataStaffAcctInfoByUserId.DataBean accountInfo;
    private String priceTemplate;
    /**
     * Station data from showOilStationInfo; pay() refuses to build an order while it is null and
     * copies station id, name, address, logo and partner from it.
     */
    private DataOilInfo.DataBean info;
    private List<WetRentDriverCar> cars;
    /**
     * Sorted keys of oilGunsData, rebuilt in showOilGunInfo; selectedQualityIndex indexes into
     * this list.
     */
    private List<String> qualityList;
    /**
     * Guns grouped by their oil quality string; each group is sorted by ascending oil sort number
     * in transformOilGunData.
     */
    private Map<String, List<OilGunQualityBean>> oilGunsData;

    /**
     * selectedQualityIndex survives between openings of the gun dialog, while selectedGunIndex is
     * reset to 0 each time it opens.
     */
    private int selectedQualityIndex;
    private int selectedGunIndex;
    /**
     * Set to 0 when the car list arrives and afterwards set to the wheel position chosen in the
     * plate selector.
     */
    private int selectedCarIndex;

    /**
     * Null when no cars are loaded; pay() demands a car only if the car list is non-empty.
     */
    private WetRentDriverCar selectedCar;   // 当前选中的车辆信息

    /**
     * Passed to the success screen as its type marker on every success and failure path.
     */
    private static String TYPE_ACTIVITY = "oil";

    /**
     * Builds the launch intent; currentLocation travels as a Serializable extra, and init casts it
     * back to LatLng, so a null location here makes requestNet locate the device instead.
     */
    public static Intent generateIntent(Context context,
                                        String stationId,
                                        LatLng currentLocation,
                                        String oilStationCode,
                                        String channelType,
                                        String channelId,
                                        String oil_quality) {
        Intent intent = new Intent(context, GwycSdkOilInfoActivity.class);
        intent.putExtra(STATION_ID, stationId);
        intent.putExtra(CURRENT_LOCATION, currentLocation);
        intent.putExtra(OIL_STATION_CODE, oilStationCode);
        intent.putExtra(CHANNEL_TYPE, channelType);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra("oil_quality", oil_quality);
        return intent;
    }


    /**
     * Non-null only while waiting for a fix; it is stopped and cleared on a fix, on a failure and
     * in onDestroy.
     */
    private ILocationClient locationClient;
    /**
     * Preselection filter: showOilStationInfo picks the first price entry whose oil quality
     * contains this string.
     */
    private String oilQualityStr="";

    @Override
    protected OilInfoPresenter createPresenter() {
        return new OilInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_station_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Analytics start marker, paired with the end marker written in onDestroy.
        BuriedPointUtils.saveBuriedPoint("oil_detail_start");
        stationId = getIntent().getStringExtra(STATION_ID);
        currentLocation = (LatLng) getIntent().getSerializableExtra(CURRENT_LOCATION);
        oilStationCode = getIntent().getStringExtra(OIL_STATION_CODE);
        channelType = getIntent().getStringExtra(CHANNEL_TYPE);
        channelId = getIntent().getStringExtra(CHANNEL_ID);
        oilQualityStr = getIntent().getStringExtra("oil_quality");

        priceTemplate = getString(R.string.gwycsdk_station_info_label_price_template);

        tvTitle.setText("详情");
        findViewById(R.id.titlebar_iv_back).setOnClickListener(v -> finish());

        // The price adapter starts without data and gets the station's price list only in
        // showOilGunInfo.
        mRvOilPrices.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new OilDetailPriceAdapter(null);
        mRvOilPrices.setAdapter(priceAdapter);

        // 订单金额
        etOilAmount.addTextChangedListener(new TextWatcher() {
            /**change前字符*/
            String oldText;
            /**change后字符*/
            String newText;
            /**字符起始下标*/
            int start;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text about to be replaced and where it starts, so afterTextChanged can
                // put it back if the edit breaks a rule.
                oldText = s.subSequence(start, start + count).toString();
                this.start = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves the text that was just typed or pasted, which is the span afterTextChanged
                // replaces when it rejects an edit.
                newText = s.subSequence(start, start + count).toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A leading dot gets a zero prefix, so ".5" becomes "0.5"; start is moved one
                    // place so it still points at the typed span.
                    if (s.length() > 0 && s.charAt(0) == '.') {
                        s.insert(0, "0");
                        start++;
                    }
                    String str = s.toString();
                    int index = str.indexOf(".");
                    // Rejects a third decimal: typing 5 after "12.34" gives "12.345", where the
                    // dot sits at 2 and 2 < 6 - 3, so the typed 5 is swapped back for the old
                    // text.
                    if (-1 != index && index < str.length() - 3) {
                        s.replace(start, start + newText.length(), oldText);
                        return;
                    }

                    // An empty or unparsable field throws here and the catch clears
                    // tvOrderAmount, so pay() cannot use an earlier amount.
                    double amount = Double.parseDouble(s.toString());
                    // Caps the amount below 100000: typing 0 after "10000" gives 100000, which is
                    // rejected and restored to "10000".
                    if (amount >= 100000) {
                        s.replace(start, start + newText.length(), oldText);
                        return;
                    }

                    // Accepted input is mirrored with two decimals into tvOrderAmount, which is
                    // the value pay() actually submits.
                    tvOrderAmount.setText(StringUtils.formatDecimal(amount, 2));
                } catch (Exception e) {
                    tvOrderAmount.setText("");
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void requestNet() {
        if (null != currentLocation) {
            // The station request takes the location as a longitude/latitude string produced by
            // LatLngUtils.
            String curLoc = LatLngUtils.getLngLatStr(currentLocation);
            mPresenter.getOilStationInfo(curLoc, oilStationCode, channelType, channelId);
        } else {
            locationToRequest();
        }
    }


    private void locationToRequest() {
        // The client implementation is chosen from the user's configured map type.
        locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The first non-null fix stops the client and sends the station request.
                if (null != location) {
                    if (null != locationClient) {
                        locationClient.stop();
                        locationClient = null;
                    }
                    currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    String curLoc = LatLngUtils.getLngLatStr(currentLocation);
                    mPresenter.getOilStationInfo(curLoc, oilStationCode, channelType, channelId);
                }
            }

            @Override
            public void onLocationFailed(String error) {
                // A failed attempt stops the client and starts a fresh one, so locating keeps
                // retrying until a fix arrives or onDestroy stops it.
                if (null != locationClient) {
                    locationClient.stop();
                    locationClient = null;
                }
                locationToRequest();
            }
        });
        locationClient.init(1, 5000L, false, true);
        locationClient.start();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground hides the waiting dialog, so it is not still showing when the
        // user returns from another screen.
        hideLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The selector dialog and any pending location client are released before the activity
        // goes away.
        if (null != bottomMenuDialog && bottomMenuDialog.isShowing()) {
            bottomMenuDialog.dismiss();
        }
        if (null != locationClient) {
            locationClient.stop();
            locationClient = null;
        }
        bottomMenuDialog = null;
        BuriedPointUtils.saveBuriedPoint("oil_detail_end");
        super.onDestroy();
    }

    @Override
    public void showError(String msg, boolean dataEmpty, String serviceErrorCode) {
        // Any presenter error clears the waiting dialog opened by pay() and shows the message as a
        // toast.
        WaitingDialog.dismiss();
        ToastUtils.showToast(msg);
    }

    @Override
    public void showOilStationInfo(DataOilInfo.DataBean info) {
        if (null != info) {
            this.info = info;
            // Uses the first station photo, or an empty URL when the station has no photos.
            String url="";
            List<String> url1 = info.getStationPhotoUrl();
            if (null != url1 && info.getStationPhotoUrl().size() > 0) {
                url = info.getStationPhotoUrl().get(0);
            }

            Glide.with(this).load(url).into(ivImage);
            tvStationName.setText(info.getStationName());
            // The balance label is hidden for the XZT channel, which also skips the account
            // request and gets a zero balance through showAccountInfo(null).
            if (!"XZT".equalsIgnoreCase(channelType)) {
                tvRemainingLabel.setVisibility(View.VISIBLE);
            }

            tvBlankNoteLabel.setVisibility(View.VISIBLE);
            tvStationAddress.setText(info.getAddress());
            tvOilCardLabel.setVisibility(View.GONE);
            // Distance is divided by 1000 and shown with a km suffix, so 2350 becomes
            // formatDecimal(2.35) + "km"; a zero or negative distance leaves the field untouched.
            if (0 < info.getDistance()) {
                tvStationDistance.setText(StringUtils.formatDecimal(info.getDistance() / 1000.0) + "km");
            }

            if (!TextUtils.isEmpty(channelType)) {  // 查询账户余额
                if ("XZT".equalsIgnoreCase(channelType)) {
                    showAccountInfo(null);
                } else {
                    mPresenter.getAccountInfo();
                }
            }

            //油品控制
            if(info.getPrice()!=null && info.getPrice().size()>0){
                // Defaults to the first price entry and moves to the first one whose oil quality
                // contains the filter from the intent.
                selectedPriceIndex = 0;
                for (int i = 0; i < info.getPrice().size(); i++) {
                    String oil_quality=info.getPrice().get(i).getOil_quality();
                    if(oil_quality!=null && oil_quality.contains(oilQualityStr)){
                        selectedPriceIndex = i;
                        break;
                    }

                }
                renderSelectedPrice(info.getPrice().get(selectedPriceIndex));
            }

            // Cars are always requested; oil guns are requested only when the station has prices
            // and allows at least one payment type, otherwise the order sections are hidden.
            mPresenter.getCars();
            if (isSupportOiling(info)) {
                mPresenter.getOilGunInfo(stationId, channelId);
            } else {
                oilInfoContainer.setVisibility(View.GONE);
                inputOrderAmountContainer.setVisibility(View.GONE);
                payTypeContainer.setVisibility(View.GONE);
                orderAmountContainer.setVisibility(View.GONE);
                TipUtils.showTip(this, "暂未查询到油品信息");
            }
        }
    }

    /**
     * Returns true only when the price list is non-empty and either the balance flag or the
     * white-strip flag equals 1.
     */
    private boolean isSupportOiling(DataOilInfo.DataBean info) {

        if (null == info.getPrice() || info.getPrice().size() == 0) {
            return false;
        }

        if (1 == info.getCanUseBalance() || 1 == info.getCanUseWhiteStrip()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void showOilGunInfo(List<OilGunQualityBean> data) {
        // With gun data, the order sections become visible and the guns are regrouped by quality;
        // with none, the sections are hidden and a tip is shown.
        if (null != data && data.size() > 0) {
            if (null != info) {
                priceAdapter.setList(info.getPrice());
            }
            oilInfoContainer.setVisibility(View.VISIBLE);
            inputOrderAmountContainer.setVisibility(View.VISIBLE);
            payTypeContainer.setVisibility(View.VISIBLE);
            orderAmountContainer.setVisibility(View.VISIBLE);
            blankNotePayTypeContainer.setVisibility(View.VISIBLE);

            oilGunsData = transformOilGunData(data);
            qualityList = new ArrayList<>();
            qualityList.addAll(oilGunsData.keySet());
            // Qualities are ordered by natural string order, which is the order of tabs in the gun
            // dialog.
            Collections.sort(qualityList);

            tvOilGun.setText(R.string.gwycsdk_station_info_label_select_oil_gun);
            // Clears the gun label and resets selectedGun, so the user must pick a gun from the
            // fresh data before pay() accepts an order.
            tvOilQuality2.setText("");

            selectedGun = null;

        } else {
            oilInfoContainer.setVisibility(View.GONE);
            inputOrderAmountContainer.setVisibility(View.GONE);
            payTypeContainer.setVisibility(View.GONE);
            orderAmountContainer.setVisibility(View.GONE);
            TipUtils.showTip(this, "暂未查询到油品信息");
        }
    }

    @Override
    public void showAccountInfo(DataStaffAcctInfoByUserId.DataBean dataBean) {
        // A null bean shows a balance of 0 but leaves accountInfo null, which still blocks balance
        // payment.
        this.accountInfo = dataBean;
        double amount = null == dataBean ? 0 : dataBean.getSurplusQuota();
        String template = getString(R.string.gwycsdk_station_info_remaining_pay_type_remaining_amount_template);
        String remainingAmount = String.format(template, amount);
        tvRemainingAmount.setText(remainingAmount);
    }

    @Override
    public void showCarsList(List<WetRentDriverCar> carList) {
        this.cars = carList;
        // Clears the previous choice; a non-empty list preselects its first car, and an empty list
        // hides the plate row and lifts the car requirement in pay().
        this.selectedCar = null;

        if (null != carList && carList.size() > 0) {
            this.selectedCarIndex = 0;
            this.selectedCar = cars.get(selectedCarIndex);
            renderSelectedCar(selectedCar);
        } else {
            tvPlateNoLabel.setVisibility(View.GONE);
            tvPlateNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRemainingPayOilingOrderSuccess(String orderId) {
        // Called after the presenter creates a balance order; it opens the success screen with the
        // order id and closes this screen.
        hideLoading();
        ActivityLauncher.viewOilPaySuccActivity(this, orderId,TYPE_ACTIVITY);

        finish();


    }

    private BottomMenuDialog3 bottomMenuDialog;
    private OilDetailPriceAdapter priceAdapter;
    private int selectedPriceIndex;
    private OilGunQualityBean selectedGun;

    /**
     * Set when payment parameters arrive; the failure callback in onActivityResult reads its trade
     * number.
     */
    private FuliPay pay;
    /**
     * Generated once per activity instance and then reused, so every order submitted from this
     * screen carries the same business code.
     */
    private String businessCode=null;

    @Override
    public void showFuliPayOilingOrderSuccess(FuliPayParamsBean bean) {
        // Payment parameters are converted to a FuliPay object and passed to CarPayUtils.pay as
        // JSON; a null conversion launches nothing.
        pay = FuliPay.getFuliPay(bean);
        // 唤起支付
        if (null != pay) {
            CarPayUtils.pay(this, new Gson().toJson(pay));
        }
    }

    private void renderSelectedPrice(DataOilInfo.DataBean.PriceBean bean) {
    }

    private void renderSelectedGun(OilGunQualityBean bean) {
        // The gun's oil sort number is shown as its label, with its oil quality beside it.
        tvOilGun.setText(String.valueOf(bean.getOilSort()));
        tvOilQuality2.setText(bean.getOilQuality());
    }

    private void renderSelectedCar(WetRentDriverCar car) {
        // Shows the plate number and makes the plate label and value visible, undoing the hiding
        // done for an empty car list.
        tvPlateNo.setText(car.getCarNumber());
        tvPlateNoLabel.setVisibility(View.VISIBLE);
        tvPlateNo.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_route)
    public void showRoute() {
        if (null != info) {
            // Station coordinates arrive as strings and are parsed into the map library's LatLng
            // to build a destination POI for the route screen.
            double lat = Double.parseDouble(info.getLatitude());
            double lng = Double.parseDouble(info.getLongitude());

            Poi poi = new Poi(info.getStationName(), new com.amap.api.maps.model.LatLng(lat, lng), null);
            ActivityLauncher.viewRestRouteShowActivity(this, null, poi,"1",null,null);
        }
    }

    @OnClick(R2.id.v_oil_gun_container)
    public void showSelectOilGunDialog() {
        // Both adapters are created fresh on every opening; the gun adapter is filled from
        // oilGunsData using the quality at selectedQualityIndex.
        final OilQualitySelectorAdapter oilQualitySelectorAdapter = new OilQualitySelectorAdapter(qualityList);
        final OilGunSelectorAdapter oilGunSelectorAdapter = new OilGunSelectorAdapter(new ArrayList<>());

        if (-1 == selectedQualityIndex) {
            selectedQualityIndex = 0;
        }
        oilQualitySelectorAdapter.setSelectedIndex(selectedQualityIndex);

        // For qualities ["92#", "95#"] with selectedQualityIndex 1, the gun list shows the guns
        // grouped under "95#".
        List<OilGunQualityBean> gunsData = oilGunsData.get(oilQualitySelectorAdapter.getItem(selectedQualityIndex));
        oilGunSelectorAdapter.setList(gunsData);

        // Each opening preselects the first gun of the shown quality rather than the gun chosen
        // earlier.
        selectedGunIndex = 0;

        oilQualitySelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching quality resets the gun choice to 0 and reloads the gun grid with that
                // quality's guns.
                selectedQualityIndex = position;
                selectedGunIndex = 0;

                oilQualitySelectorAdapter.setSelectedIndex(selectedQualityIndex);
                oilQualitySelectorAdapter.notifyDataSetChanged();

                List<OilGunQualityBean> gunsData = oilGunsData.get(oilQualitySelectorAdapter.getItem(selectedQualityIndex));
                oilGunSelectorAdapter.setSelectedIndex(selectedGunIndex);
                oilGunSelectorAdapter.setList(gunsData);
            }
        });

        oilGunSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                oilGunSelectorAdapter.setSelectedIndex(position);
                oilGunSelectorAdapter.notifyDataSetChanged();

                // Only records the highlighted position; selectedGun changes when the dialog is
                // confirmed.
                selectedGunIndex = position;
            }
        });


        // The dialog is kept in bottomMenuDialog so onDestroy can dismiss it; onDismiss clears the
        // reference.
        bottomMenuDialog = new BottomMenuDialog3.Builder(this)
                .setContentLayout(R.layout.gwycsdk_dialog_content_select_oil_gun, new BottomMenuDialog3.OnInitContentViewListener() {
                    @Override
                    public void onInitContentView(View view) {
                        RecyclerView qualityList = view.findViewById(R.id.rv_oil_quality_list);
                        qualityList.setLayoutManager(new LinearLayoutManager(GwycSdkOilInfoActivity.this, RecyclerView.HORIZONTAL, false));
                        qualityList.setAdapter(oilQualitySelectorAdapter);

                        RecyclerView gunList = view.findViewById(R.id.rv_oil_gun_list);
                        // Guns are laid out three per row.
                        gunList.setLayoutManager(new GridLayoutManager(GwycSdkOilInfoActivity.this, 3, RecyclerView.VERTICAL, false));
                        gunList.setAdapter(oilGunSelectorAdapter);
                    }
                })
                .setDialogListener(new BottomMenuDialog3.OnDialogListener() {
                    @Override
                    public boolean onOk(DialogInterface dialog) {
                        if (-1 != selectedCarIndex) {
                            // Confirming copies the highlighted gun into selectedGun, which pay()
                            // requires, and shows it in the gun row.
                            selectedGun = oilGunSelectorAdapter.getItem(selectedGunIndex);
                            renderSelectedGun(selectedGun);
                        }
                        return true;
                    }

                    @Override
                    public void onDismiss() {
                        bottomMenuDialog = null;
                    }

                    @Override
                    public boolean onCancel(DialogInterface dialog) {
                        return true;
                    }
                })
                .setTitle(getString(R.string.gwycsdk_station_info_label_select_oil_gun_title))
                .show();
    }

    @OnClick(R2.id.tv_plate_no)
    public void showSelectCarDialog() {
        // The wheel lists plate numbers in sorted order, which can differ from the order of cars.
        if (null != cars && cars.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (WetRentDriverCar car : cars) {
                list.add(car.getCarNumber());
            }
            Collections.sort(list);

            bottomMenuDialog = BottomDialogUtils.showWheelSelector(GwycSdkOilInfoActivity.this,
                    getString(R.string.gwycsdk_station_info_label_select_oil_plate_no_title),
                    list,
                    selectedCarIndex,
                    new GwycOnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            // Stores the wheel position, which is an index into the sorted plate
                            // list rather than into cars.
                            selectedCarIndex = index;
                        }
                    },
                    new BottomMenuDialog3.OnDialogListener() {
                        @Override
                        public boolean onOk(DialogInterface dialog) {
                            // the wheel shows the sorted plate numbers, so look the car up by its number
                            String carNumber = list.get(selectedCarIndex);
                            for (WetRentDriverCar car : cars) {
                                if (TextUtils.equals(carNumber, car.getCarNumber())) {
                                    selectedCar = car;
                                    break;
                                }
                            }
                            // The matched car becomes selectedCar and is shown; plate numbers are
                            // assumed unique, since the first match wins.
                            renderSelectedCar(selectedCar);
                            return true;
                        }

                        @Override
                        public void onDismiss() {
                            bottomMenuDialog = null;
                        }

                        @Override
                        public boolean onCancel(DialogInterface dialog) {
                            return true;
                        }
                    });
        }
    }

    /**
     * Groups guns by quality and sorts each group: guns A(92#, sort 3), B(92#, sort 1) and C(95#,
     * sort 2) give {92#: [B, A], 95#: [C]}.
     */
    private Map<String, List<OilGunQualityBean>> transformOilGunData(List<OilGunQualityBean> data) {
        Map<String, List<OilGunQualityBean>> dataMap = new HashMap<>();

        if (null != data) {
            for (OilGunQualityBean bean : data) {
                List<OilGunQualityBean> list = dataMap.get(bean.getOilQuality());
                if (null == list) {
                    list = new ArrayList<>();
                    dataMap.put(bean.getOilQuality(), list);
                }

                list.add(bean);
            }

            for (String key : dataMap.keySet()) {
                List<OilGunQualityBean> list = dataMap.get(key);
                if (null != list) {
                    sortGunsData(list);
                }
            }
        }

        return dataMap;
    }

    private static void sortGunsData(List<OilGunQualityBean> list) {
        // Orders guns by ascending oil sort number by subtracting one sort value from the other.
        Collections.sort(list, new Comparator<OilGunQualityBean>() {
            @Override
            public int compare(OilGunQualityBean o1, OilGunQualityBean o2) {
                return o1.getOilSort() - o2.getOilSort();
            }
        });
    }

    @OnClick(R2.id.remaining_pay_type_container)
    public void selectRemainingPayType() {
        // Without account info the balance option cannot be selected and a toast is shown instead.
        if (null == accountInfo) {
            ToastUtils.showLocalToast("余额不足，请更换其它支付方式！");
            return;
        }

        if (!"XZT".equalsIgnoreCase(channelType)) {
            // Balance and the other payment type are mutually exclusive through their activated
            // state, which pay() checks to choose the payment path.
            vRemainingPayTypeSelector.setActivated(true);
            vBlankNotePayTypeSelector.setActivated(false);

            BuriedPointUtils.saveBuriedPoint("oil_balance_payClick");
        } else {
            ToastUtils.showToast("该油站暂不支持余额支付");
        }
    }


    @OnClick(R2.id.blank_note_pay_type_container)
    public void selectBlankNotePayType() {
        // This payment type can always be selected; it turns off the balance selector.
        vRemainingPayTypeSelector.setActivated(false);
        vBlankNotePayTypeSelector.setActivated(true);

        BuriedPointUtils.saveBuriedPoint("oil_wallet_payClick");
    }

    @OnClick(R2.id.tv_pay)
    public void pay() {

        // Repeated taps within the ClickUtil window are ignored, so one tap sends one order.
        if (ClickUtil.isQuickClick(R.id.tv_pay)) {
            return;
        }
        // The amount comes from the formatted mirror in tvOrderAmount, not from the edit field;
        // the total is the same value.
        String amount = tvOrderAmount.getText().toString();
        String totalAmount = amount;
          // Order fields are validated first, so a missing gun, car or amount is reported before
          // the payment type is checked.
          OilingPayOrderRequestBody body = getOilingPayOrderRequestBody(amount, totalAmount);
          if (null == body) {
              return;
          }
        if (vRemainingPayTypeSelector.isActivated()) {
            double a = 0;
            try {
                // The balance path parses the amount again to compare it with the remaining quota;
                // for example, 300.00 against a quota of 250 is refused.
                a = Double.valueOf(amount);
            } catch (Exception e) {
                TipUtils.showTip(this, "输入金额异常，请重新输入！");
                e.printStackTrace();

                return;
            }
            if (null == accountInfo) {
                TipUtils.showTip(this, "余额不足，请更换其它支付方式！");
                return;
            }

            double surplusQuota = accountInfo.getSurplusQuota();
            if (surplusQuota < a) {
                TipUtils.showTip(this, "余额不足，请更换其它支付方式！");
                return;
            }

            // The balance order is created only after the user confirms in the dialog; until then
            // nothing is sent.
            TipUtils.showTip(this,
                    "支付提示",
                    "即将使用余额进行支付",
                    "确认支付",
                    true,
                    new ConfirmDialog.PositiveListener() {
                        @Override
                        public void onClick(View view, ConfirmDialog dialog) {
                            dialog.dismiss();
                            showLoading();
                            mPresenter.createRemainingPayOilingOrder(body);
                        }
                    });


                // This analytics event is logged when the confirm dialog opens, whether or not the
                // user confirms.
                BuriedPointUtils.saveBuriedPoint("oil_goPay_click");
        } else if (vBlankNotePayTypeSelector.isActivated()) {

            // 福礼
            showLoading();
            // The presenter answers through showFuliPayOilingOrderSuccess, which launches the
            // payment screen.
            mPresenter.createFuliPayOilingOrder(body);
        } else {
            ToastUtils.showToast("请选择支付方式");
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast and a null result,
     * which pay() treats as "do nothing".
     */
    private OilingPayOrderRequestBody getOilingPayOrderRequestBody(String amount, String totalAmount) {
        DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
        if (null == loginCompany) {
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

        try {
            // An empty or non-numeric amount throws NumberFormatException and is rejected here, as
            // is an amount equal to zero such as "0.00".
            if (Double.valueOf(amount) == 0) {
                ToastUtils.showToast("输入金额有误，请重新输入");
                return null;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("输入金额有误，请重新输入");
            return null;
        }

        try {
            if (Double.valueOf(totalAmount) == 0) {
                ToastUtils.showToast("输入金额有误，请重新输入");
                return null;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("输入金额有误，请重新输入");
            return null;
        }

        if (null == info) {
            ToastUtils.showToast("油站信息有误，请重新进入此页面");
            return null;
        }

        if (null == selectedGun) {
            ToastUtils.showToast("请选择油枪");
            return null;
        }

        // A car is required only when the user has cars; users without cars submit without a
        // license plate.
        if (null != cars && cars.size() > 0 && null == selectedCar) {
            ToastUtils.showToast("请选择车辆");
            return null;
        }


        // The business code is created on the first valid submit and kept for later attempts from
        // this instance.
        if (TextUtils.isEmpty(businessCode)) {
            businessCode = CharaterUtils.getRandomString(32);
        }
        OilingPayOrderRequestBody body = new OilingPayOrderRequestBody();
        body.setBusinessCode(businessCode);
        body.setCompanyId(companyId);
        body.setCompanyName(companyName);
        body.setOilActualAmount(amount);
        body.setOilGunId(selectedGun.getId());
        body.setOilGunName(selectedGun.getOilGunName());
        // The price is taken from the chosen gun, not from the station's price list.
        body.setOilPrice(String.valueOf(selectedGun.getOilPrice()));
        body.setOilQuality(selectedGun.getOilQuality());
        body.setOilStationAddr(info.getAddress());
        body.setOilStationId(info.getId());
        body.setOilStationName(info.getStationName());
        body.setOilStationUrl(info.getStationLogoUrl());
        body.setOilSupplierId(info.getPartnerId());
        body.setOilTotalAmount(totalAmount);

        if (null != selectedCar) {
            body.setLicensePlate(selectedCar.getCarNumber());
        }

        // Without channel data, the supplier name stays unset and the source channel is sent as an
        // empty string.
        if (null != info.getChannel()) {
            body.setOilSupplierName(info.getChannel().getPartner_name());
            body.setStationSourceChannel(info.getChannel().getChannel_type());
        } else {
            body.setStationSourceChannel("");
        }


        return body;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Success and failure both refresh order lists and open the result screen, then close this
        // one. The failure path reads the trade number from pay, which
        // showFuliPayOilingOrderSuccess set, or passes null when this instance was recreated.
        FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
            @Override
            public void callbackSucc(String orderCode) {

                EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilInfoActivity.this, orderCode,TYPE_ACTIVITY);

                finish();
            }

            @Override
            public void callbackFail(String orderCode, String msgCode) {
                EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilInfoActivity.this, pay != null ? pay.getOutTradeNo() : null,1,msgCode,TYPE_ACTIVITY);

                finish();

            }
        });
    }

    private void showLoading() {
        WaitingDialog.show(this, "");
    }

    private void hideLoading() {
        WaitingDialog.dismiss();
    }
}
