/*
 * Lets the user pick a start and an end point on a map, either by typing in a search box or by
 * panning the map. Typed text is held back for 500 ms by a Handler and then sent as an AMap
 * input-tips query. When the camera stops far enough from the last searched spot, a nearby POI
 * search runs. Both result paths, and the saved history loaded at start, rebuild two lists in
 * step: mCurrentTipList holds the Tip objects used for selection, and translatedData holds the Poi
 * rows the adapter shows. A row tap fills whichever of the start or end boxes is active. Confirm
 * then returns both points to the caller or opens the route page.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.SearchAddressHistoryUtils;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.carrent.CarRentActivity;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.adapter.AddressAdapter;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.mapper.PoiMapper;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IMapView;
import com.telneria.gwyc.sdk.ui.map.view.MapViewFactory;
import com.telneria.gwyc.sdk.utils.CommonUtils;
import com.telneria.gwyc.sdk.utils.LocationUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchAdressWithMapActivity extends BaseMvpActivity<IBasePresenter>
        implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener,
        View.OnTouchListener, View.OnClickListener, AdapterView.OnItemLongClickListener,
        BasePopupWiondow.OnClickListener, PoiSearch.OnPoiSearchListener, BaseViewHolder.IViewHolderListener, IMapView.CameraCenterLatLngChangedCallback {

    public static final String APPLY_TYPE_DAY = "1";
    public static final String APPLY_TYPE_TIMES = "2";
    /**
     * Extra key for the most recently tapped point, both in the result intent and in the intent
     * sent on to CarRentActivity.
     */
    public static final String DATA_SELECT_POINT = "selectedPoi";
    /**
     * Read in initData as a Parcelable Location, and used as the route start until the first
     * location fix replaces it.
     */
    public final static String PARAM_START_POI = "start_poi";
    /**
     * Int extra. Any nonzero value makes item selection and confirm hand the choice back with that
     * value as the result code; zero or absent opens the route page instead.
     */
    public final static String PARAM_PURPOSE = "purpose";
    /**
     * 选择的起点
     */
    public final static String RESULT_SELECT_START_POI = "selectedStartPoi";
    /**
     * 选择的终点
     */
    public final static String RESULT_SELECT_END_POI = "selectedEndPoi";
    /**
     * What value the debounced search message carries, and how long it waits in milliseconds
     * before sending. Typing "a", "ab" and "abc" less than 500 ms apart sends only one query, for
     * "abc".
     */
    private static final int MSG_TEXT_CHANGED = 1000;
    private static final int MSG_TEXT_CHANGED_DELAYED = 500;
    /**
     * Static, so every instance of this activity shares it; the shown code only ever assigns
     * APPLY_TYPE_DAY.
     */
    private static String CONTINUE_TYPE = APPLY_TYPE_DAY;
    @BindView(5395)
    ImageButton choose_location_move_camera;
    @BindView(7190)
    ImageView search_location_center;
    /**
     * Bottom panel that hosts the search header and the result list; its height is set by the
     * Config built in initData.
     */
    @BindView(5397)
    SlidingHeightView choose_location_sliding_bottom;
    @BindView(7069)
    ViewGroup mapViewContainer;

    @BindView(6467)
    LinearLayout llTopLocation;
    @BindView(6454)
    ConstraintLayout llStart;
    @BindView(6364)
    ConstraintLayout llEnd;
    @BindView(7933)
    TextView tvStart;
    @BindView(7652)
    TextView tvEnd;
    @BindView(7613)
    TextView tvConfirm;
    /**
     * Taken from the header layout inflated in initData, not bound by view id like the fields
     * above.
     */
    private AutoCompleteTextView search_input;
    private ProgressBar search_loading;
    private BasePopupWiondow pop;
    private AddressAdapter resultAdapter;
    private Tip selectTip;
    private String selectId;
    private Inputtips inputTips;
    /**
     * Kept in the same order as translatedData, so a row position in the adapter indexes the
     * matching Tip here; holderOnClickListener depends on this.
     */
    private List<Tip> mCurrentTipList;
    private List<com.telneria.gwyc.sdk.ui.map.model.Poi> translatedData;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Runs on the looper of the thread that builds the activity. Each debounced message turns the
     * trimmed text into an input-tips query limited to the current city. The query leans toward
     * the map's latest location when one is known. A single Inputtips instance is made on first
     * use and reused after that, and results come back through onGetInputtips.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TEXT_CHANGED) {
                String newString = (String) msg.obj;
                setLoadingVisible(true);
                InputtipsQuery inputquery = new InputtipsQuery(newString, city);
                Location location = mapView.getLatestLocation();
                if (location != null) {
                    LatLonPoint lonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    inputquery.setLocation(lonPoint);
                }
                // The listener is attached only once, when the instance is created; later queries
                // just replace the query.
                if (inputTips == null) {
                    inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(SearchAdressWithMapActivity.this);
                } else {
                    inputTips.setQuery(inputquery);
                }
                inputTips.requestInputtipsAsyn();
            }
        }
    };
    /**
     * Needed before an item tap can open a route; every location fix overwrites it.
     */
    private Location startPoi;
    private ILocationClient locationClient;

    private IMapView mapView;

    @Override
    protected void onStart() {
        super.onStart();
        // The client exists only after the map has activated the location source, so it is null
        // until then.
        if (null != locationClient)
            locationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != locationClient)
            locationClient.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_search_poi_withmap;
    }

    @Override
    protected void configToolBar(View toolbar, TextView titleView) {
        hideToolBarLayout(true);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Order matters here. The header and both lists must exist before the adapter wraps
     * translatedData. The adapter holds that same list object, so clearing it and adding to it,
     * then notifying, updates the rows in place.
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intentData) {
        startPoi = intentData.getParcelableExtra(PARAM_START_POI);
        View view = View.inflate(this, R.layout.gwycsdk_search_address_header_layout, null);
        search_input = view.findViewById(R.id.search_input);
        search_loading = view.findViewById(R.id.search_loading);
        search_input.addTextChangedListener(this);
        mCurrentTipList = new ArrayList<>();
        translatedData = new ArrayList<>();
        choose_location_sliding_bottom.addHeader(view);

        resultAdapter = new AddressAdapter(this, this, translatedData);
        resultAdapter.setDatas(translatedData);
        choose_location_sliding_bottom.addSrollItemAdapter(resultAdapter);
        // Auto mode with a 250 dp height.
        SlidingHeightView.Config config = new SlidingHeightView.Config.Builder().setAutoHeight(SmartUtil.dp2px(250)).setMode(SlidingHeightView.MODE_AUTO).build();
        choose_location_sliding_bottom.setConfig(config);

        // Fills both lists from saved history so the panel has rows before any search. Each record
        // becomes a Tip that carries its position from the stored latitude and longitude, plus a
        // Poi row with the same id, name, district and address. A failure leaves both lists empty.
        SearchAddressHistoryUtils.queryAllAddressHistories(1, false, new Callback<List<AdressLocal>>() {
            @Override
            public void onSuccess(List<AdressLocal> data) {
                mCurrentTipList.clear();
                translatedData.clear();
                for (AdressLocal resultBean : data) {
                    Tip tip = new Tip();
                    tip.setID(resultBean.getId());
                    tip.setAddress(resultBean.getAdress());
                    tip.setName(resultBean.getName());
                    tip.setPostion(new LatLonPoint(resultBean.getLat(), resultBean.getLng()));
                    tip.setDistrict(resultBean.getDistrict());
                    mCurrentTipList.add(tip);

                    com.telneria.gwyc.sdk.ui.map.model.Poi<Tip> poi = new com.telneria.gwyc.sdk.ui.map.model.Poi<>();
                    poi.setPoiId(resultBean.getId());
                    poi.setName(resultBean.getName());
                    poi.setDistrictName(resultBean.getDistrict());
                    poi.setAddress(resultBean.getAdress());
                    translatedData.add(poi);
                }
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorCode, String message) {

            }
        });

        // Runs last, after the panel and adapter are ready.
        initMapView(savedInstanceState);
    }

    private void initMapView(Bundle savedInstanceState) {
        // Map type comes from the user's configuration. onCreate must receive the saved state
        // before init, and dark mode and zoom level 17 are applied after that.
        mapView = MapViewFactory.create(this, UserHelper.getInstance().getMapTypeConfig());
        mapView.addToContainer(mapViewContainer);
        mapView.onCreate(savedInstanceState);
        mapView.init();
        mapView.darkMode(ThemeModeUtils.getDarkModeStatus(this));
        mapView.zoomTo(17);

        // The map calls activate when it wants location updates. Each fix stores the new start
        // point and city, then forwards the fix to the map so it can draw the user's position. A
        // failed fix only shows a toast.
        mapView.setLocationSource(new IMapLocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                if (locationClient == null) {
                    locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
                }
                locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        startPoi = location;
                        city = location.getCity();
                        listener.onLocationChanged(location);
                    }

                    @Override
                    public void onLocationFailed(String errorMsg) {
                        ToastUtils.showToast("获取定位失败");
                    }
                });
                locationClient.init(1, 5000, true, true);
                locationClient.start();
            }

            @Override
            public void deactivate() {
                if (null != locationClient)
                    locationClient.stop();
            }
        });

        mapView.setCameraCenterLatLngChangedCallback(this);

        // Every layout change of the panel resets the map padding to zero on all sides.
        choose_location_sliding_bottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                mapView.setMapViewPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Map state is written into outState before the superclass saves it, so onCreate in
        // initMapView can restore it.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Drops any queued debounced query so no input-tips request starts after destruction.
        handler.removeMessages(MSG_TEXT_CHANGED);
        if (null != locationClient) {
            locationClient.onDestroy();
            // Nulling the client makes the null checks in onStart and onStop skip it from now on.
            locationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
        LogUtil.e("onDestroy", "onDestroy");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each non-blank change cancels the queued query and queues a new one with the trimmed text.
     * Blank text queues nothing and leaves any queued query in place. The pin animation plays on
     * every change, blank or not.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            handler.removeMessages(MSG_TEXT_CHANGED);
            Message msg = new Message();
            msg.what = MSG_TEXT_CHANGED;
            msg.obj = newText;
            handler.sendMessageDelayed(msg, MSG_TEXT_CHANGED_DELAYED);
        }
        playSelectPointAnimation();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 播放选择点的动画
     */
    private void playSelectPointAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.jump_40y);
        search_location_center.startAnimation(animation);
    }

    /**
     * Shows or hides the progress indicator in the search header; any exception from the
     * visibility change is ignored.
     */
    private void setLoadingVisible(boolean visible) {
        try {
            if (visible) {
                search_loading.setVisibility(View.VISIBLE);
            } else {
                search_loading.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops and offers the system location settings page if location services are off. Otherwise
     * the tapped Tip becomes the selection, but nothing opens until a start point is known. With a
     * purpose extra, CarRentActivity is brought forward with the choice and the result code is set
     * to the purpose. Without one, the route page opens from startPoi and this screen closes. An
     * empty tip list shows a network-error toast instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!SystemUtils.checkLocationOpenStatus(this)) {

            ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(SearchAdressWithMapActivity.this);
                }

                @Override
                public void onCancel() {

                }
            }).show();
            return;
        }

        // Reached only when location is on; an empty list here means no search or history rows are
        // loaded.
        if (mCurrentTipList != null && mCurrentTipList.size() != 0) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            selectedPoi = new Poi(tip.getName(), new com.amap.api.maps.model.LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());
            if (startPoi == null) {
                ToastUtils.showToast("正在定位当前位置，请稍后重试");
                return;
            }
            CONTINUE_TYPE = APPLY_TYPE_DAY;
            if (getIntent().getIntExtra(PARAM_PURPOSE, 0) != 0) {
                int rentType = getIntent().getIntExtra(PARAM_PURPOSE, 0);
                Intent intent = new Intent(this, CarRentActivity.class);
                intent.putExtra(DATA_SELECT_POINT, selectedPoi);
                setResult(rentType, intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            } else {
                ActivityLauncher.viewRestRouteShowActivity(this, startPoi, selectedPoi, CONTINUE_TYPE, null, null);
                finish();
            }
            CommonUtils.hideKeyboard(this);
        } else {
            ToastUtils.showToast("网络错误");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Dispatches by view id. The recentre button moves the camera to the latest fix and adopts
     * that fix's city. The start and end boxes choose which field the next row tap fills. Confirm
     * finishes with the choices, and back closes the screen.
     */
    @OnClick({5395, 5968, 8112, 8102, 7613})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.choose_location_move_camera) {
            try {
                mapView.moveToLatestLocation();
                if (mapView.getLatestLocation() != null) {
                    city = mapView.getLatestLocation().getCity();
                }
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.v_start) {
            selectPoint(R.id.ll_start);
        } else if (view.getId() == R.id.v_end) {
            selectPoint(R.id.ll_end);
        } else if (view.getId() == R.id.tv_confirm) {
            finishActivity();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Hidden first, whatever the result code.
        setLoadingVisible(false);
        try {
            // Any other code leaves the current lists as they are.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                mCurrentTipList.clear();
                translatedData.clear();
                for (Tip tip : tipList) {
                    // Tips with no point are dropped from both lists together, so the lists stay
                    // aligned and every kept Tip has coordinates for selection.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    mCurrentTipList.add(tip);
                    com.telneria.gwyc.sdk.ui.map.model.Poi<Tip> poi = new com.telneria.gwyc.sdk.ui.map.model.Poi<>();
                    poi.setPoiId(tip.getPoiID());
                    poi.setName(tip.getName());
                    poi.setDistrictName(tip.getDistrict());
                    poi.setAddress(tip.getAddress());
                    translatedData.add(poi);
                }
                resultAdapter.setDatas(translatedData);
                choose_location_sliding_bottom.notifyDataSetChanged();
                if (startPoi == null) {
                    ToastUtils.showToast("正在定位当前位置，请稍后重试");
                    return;
                }
            } else {
                if (startPoi == null) {
                    ToastUtils.showToast("正在定位当前位置，请稍后重试");
                    return;
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Results of the camera-driven nearby search. Each PoiItem becomes both a Tip (snippet as
     * address, title as name, city name as district) and a Poi from PoiMapper at the same index,
     * keeping the two lists aligned. A null result or a null POI list leaves the current rows
     * unchanged.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        setLoadingVisible(false);
        System.out.println("test point");
        if (result != null) {
            if (result.getPois() != null) {
                mCurrentTipList.clear();
                translatedData.clear();
                ArrayList<PoiItem> pois = result.getPois();
                PoiMapper mapper = new PoiMapper();
                for (int i = 0; i < pois.size(); i++) {
                    PoiItem tip = pois.get(i);
                    Tip transaltedtip = new Tip();
                    transaltedtip.setID(tip.getPoiId());
                    transaltedtip.setAddress(tip.getSnippet());
                    transaltedtip.setName(tip.getTitle());
                    transaltedtip.setPostion(tip.getLatLonPoint());
                    transaltedtip.setDistrict(tip.getCityName());
                    mCurrentTipList.add(transaltedtip);
                    com.telneria.gwyc.sdk.ui.map.model.Poi<PoiItem> poi = mapper.convertFromAMapPoiItem(tip);
                    translatedData.add(poi);
                }
                resultAdapter.setDatas(translatedData);
                choose_location_sliding_bottom.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Remembers the pressed Tip and its id for the delete popup, hides the keyboard and shows the
     * popup. It returns true even when nothing was found, which consumes the long press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCurrentTipList != null) {
            Tip searchData = (Tip) parent.getItemAtPosition(position);
            selectTip = searchData;
            if (searchData != null) {
                selectId = searchData.getPoiID();
                hideInput();
                pop.showAsBottom();
            }
        }
        return true;
    }

    /**
     * The popup's delete and cancel buttons both route to onPopClick.
     */
    public void initPop() {
        pop = BasePopupWiondow.getIntance(this, R.layout.pop_research_delete);
        pop.setOnClick(this, R.id.pop_research_delete, R.id.pop_research_cancle);
    }

    @Override
    public void onPopClick(View view) {

        if (view.getId() == R.id.pop_research_delete) {
            // Removes the remembered Tip from the tip list and deletes the matching history record
            // by id, with no callback.
            if (selectId != null) {
                mCurrentTipList.remove(selectTip);
                SearchAddressHistoryUtils.deleteById(selectId, null);
            }
        } else if (view.getId() == R.id.pop_research_cancle) {

        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view, so a window without one yet is left alone.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Centre of the last nearby search; null until the first camera stop.
     */
    private LatLng lastSearchLatLng = null;
    /**
     * City used to limit both input tips and the nearby search; location fixes and the recentre
     * button replace this default.
     */
    private String city = "佛山市";

    @Override
    public void onChangeStart(LatLng latLng) {
        // The centre pin shows as soon as the camera starts moving.
        search_location_center.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChangeEnd(LatLng latLng) {
        //判断位置有无变化
        if (latLng == null)
            return;
        // The first stop always searches. After that, a search needs a move of at least 1000 in
        // the units LocationUtils.distance returns. From last point A, a stop 400 away returns
        // early and keeps A; a stop 1200 away searches and makes the new point the reference.
        if (lastSearchLatLng == null || LocationUtils.distance(lastSearchLatLng, latLng) >= 1000) {
            lastSearchLatLng = latLng;
        } else {
            return;
        }
        query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // 设置每页最多返回多少条poi item
        query.setPageSize(9);
        // 设置查第一页
        query.setPageNum(1);
        // 构造 poisearch 对象
        poiSearch = new PoiSearch(this, query);
        //设置搜索范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000));
        // Results arrive in onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        // 调用 异步搜索 方法
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder parh, int pos) {

    }

    /**
     * Uses the row position to index mCurrentTipList, which works only while that list matches
     * translatedData. The tapped Tip becomes the selection, the keyboard closes, and its name
     * fills whichever box editPosition points at. Unlike onItemClick, there is no location-service
     * or start-point check here.
     */
    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        if (mCurrentTipList != null && mCurrentTipList.size() != 0) {
            Tip tip = mCurrentTipList.get(position);
            selectedPoi = new Poi(tip.getName(), new com.amap.api.maps.model.LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());
            CONTINUE_TYPE = APPLY_TYPE_DAY;

            CommonUtils.hideKeyboard(this);
            editLocationText(tip.getName());
        }
    }

    /**
     * 0 means the start box receives the next selection and 1 means the end box; the start box is
     * the default.
     */
    private int editPosition = 0;
    private Poi selectedPoi;
    private Poi selectedStartPoi;
    private Poi selectedEndPoi;

    /**
     * The chosen box gets the outlined background and the other reverts to plain white, so exactly
     * one box shows as active.
     */
    private void selectPoint(int pos) {
        if (pos == R.id.ll_start) {
            llStart.setBackground(getResources().getDrawable(R.drawable.ab_common_8dp_stroke_3770eb));
            llEnd.setBackgroundColor(getResources().getColor(R.color.white));
            editPosition = 0;
        } else {
            llEnd.setBackground(getResources().getDrawable(R.drawable.ab_common_8dp_stroke_3770eb));
            llStart.setBackgroundColor(getResources().getColor(R.color.white));
            editPosition = 1;
        }
    }

    private void editLocationText(String name0) {
        if (editPosition == 0) {
            tvStart.setText(name0);
            selectedStartPoi = selectedPoi;
        } else {
            tvEnd.setText(name0);
            selectedEndPoi = selectedPoi;
        }
        // Confirm is enabled only when both points are set. With a start chosen and no end it
        // stays disabled; choosing an end then enables it.
        tvConfirm.setEnabled(selectedStartPoi != null && selectedEndPoi != null);
    }

    private void finishActivity() {
        // With a purpose, the chosen points go back to the caller with the purpose as the result
        // code. Without one, the route page opens from the chosen start to the chosen end. Either
        // way this screen closes.
        if (getIntent().getIntExtra(PARAM_PURPOSE, 0) != 0) {
            int rentType = getIntent().getIntExtra(PARAM_PURPOSE, 0);
            Intent intent = new Intent();
            // Besides the start and end, the result also carries the most recently tapped point.
            intent.putExtra(DATA_SELECT_POINT, selectedPoi);
            intent.putExtra(RESULT_SELECT_START_POI, selectedStartPoi);
            intent.putExtra(RESULT_SELECT_END_POI, selectedEndPoi);
            setResult(rentType, intent);
        } else {
            ActivityLauncher.viewRestRouteShowActivityGongNiu(this, selectedStartPoi, selectedEndPoi, null);
        }
        finish();
    }
}
