/*
 * Lets the user choose a place from a map with a sliding bottom panel that holds a search box
 * above a result list. The list starts as saved address history. It is then replaced either by
 * AMap input tips for typed text, sent through a main-thread Handler with a delay, or by a nearby
 * POI search when the map camera settles far enough from the last searched centre. Two parallel
 * lists are kept in step: mCurrentTipList holds Tip objects whose coordinates are read on
 * selection, and translatedData holds the SDK Poi models the adapter displays, so their indexes
 * must match. A selection either hands the place back to the caller, when the launching intent has
 * a non-zero "purpose" extra, or opens the route screen from the current location.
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
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.telneria.gwyc.sdk.utils.LocationUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.photo.CommonUtils;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GwycSdkSearchAddressWithMapActivity extends BaseMvpActivity<IBasePresenter> implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnTouchListener, View.OnClickListener, AdapterView.OnItemLongClickListener, BasePopupWiondow.OnClickListener, PoiSearch.OnPoiSearchListener, BaseViewHolder.IViewHolderListener, IMapView.CameraCenterLatLngChangedCallback {

    /**
     * Static and mutable, so one value is shared by every instance; each selection path sets it to
     * "1" before it is passed to the route screen.
     */
    private static String CONTINUE_TYPE = "1";
    /**
     * Message code for a pending input-tip request; onDestroy removes messages with this code.
     */
    private static final int MSG_TEXT_CHANGED = 1000;
    /**
     * Delay in milliseconds: a keystroke within 500 ms of the previous one cancels the pending
     * message, so only the latest text is queried.
     */
    private static final int MSG_TEXT_CHANGED_DELAYED = 500;

    /**
     * Intent extra keys read in initData; pointType falls back to -1 when its extra is absent.
     */
    public static final String PARAM_START_POI = "start_poi";
    public static final String PARAM_POINTTYPE = "pointType";

    @BindView(R.id.rl_map_view_container)
    ViewGroup mapViewContainer;
    @BindView(R.id.search_location_center)
    ImageView search_location_center;
    @BindView(R.id.choose_location_move_camera)
    ImageButton choose_location_move_camera;
    @BindView(R.id.choose_location_sliding_bottom)
    SlidingHeightView choose_location_sliding_bottom;
    private IMapView mapView;
    /**
     * Created lazily when the map activates its location source, so onStart and onStop skip it
     * until then; onDestroy destroys it and sets it back to null.
     */
    private ILocationClient locationClient;

    /**
     * Starts as the intent extra and is overwritten by each location fix; selection paths that
     * open the route screen refuse to continue while it is null.
     */
    private Location startPoi;
    private int pointType;

    private AutoCompleteTextView search_input;
    private ProgressBar search_loading;

    /**
     * POI id of the long-pressed entry, read by the delete popup.
     */
    private String selectId;

    /**
     * API Inputtips
     */
    private Inputtips inputTips;

    /**
     * Default city for tip and POI queries until a location fix or the locate button replaces it.
     */
    private String city = "佛山市";
    private List<Tip> mCurrentTipList;
    private AddressAdapter resultAdapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private boolean isFirst = true;
    /**
     * Delete-confirmation popup built by initPop and shown by onItemLongClick.
     */
    private BasePopupWiondow pop;

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes location updates only once the map has created the client.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_search_poi_withmap;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void configToolBar(View contentView, TextView tv_title) {
        tv_title.setText(R.string.gwycsdk_rent_car_location_choose);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Order matters here: the header and adapter must exist before the history callback fills
        // the lists, and the map is set up last.
        startPoi = intent.getParcelableExtra(PARAM_START_POI);
        pointType = intent.getIntExtra(PARAM_POINTTYPE, -1);

        View headerView = View.inflate(this, R.layout.gwycsdk_search_address_header_layout, null);
        search_input = headerView.findViewById(R.id.search_input);
        search_loading = headerView.findViewById(R.id.search_loading);
        search_input.addTextChangedListener(this);

        mCurrentTipList = new ArrayList<>();
        // Created before the adapter because the adapter is given this same list and later reads
        // its contents.
        translatedData = new ArrayList<>();
        choose_location_sliding_bottom.addHeader(headerView);
        resultAdapter = new AddressAdapter(this, this, translatedData);
        resultAdapter.setDatas(translatedData);
        choose_location_sliding_bottom.addSrollItemAdapter(resultAdapter);
        // Auto mode with an auto height of 250 dp, converted to pixels.
        SlidingHeightView.Config config = new SlidingHeightView.Config.Builder()
                .setAutoHeight(SmartUtil.dp2px(250))
                .setMode(SlidingHeightView.MODE_AUTO)
                .build();
        choose_location_sliding_bottom.setConfig(config);

        // Loads saved history asynchronously; on success both lists are rebuilt record by record,
        // and on failure they stay empty until a search fills them.
        SearchAddressHistoryUtils.queryAllAddressHistories(1, false, new Callback<List<AdressLocal>>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(List<AdressLocal> mData) {
                mCurrentTipList.clear();
                translatedData.clear();
                for(AdressLocal adressLocal : mData){
                    // The Tip carries the stored coordinates, so choosing a history entry can
                    // route without another lookup.
                    Tip cacheTip = new Tip();
                    cacheTip.setID(adressLocal.getId());
                    cacheTip.setAddress(adressLocal.getAdress());
                    cacheTip.setName(adressLocal.getName());
                    cacheTip.setPostion(new LatLonPoint(adressLocal.getLat(), adressLocal.getLng()));
                    cacheTip.setDistrict(adressLocal.getDistrict());
                    mCurrentTipList.add(cacheTip);
                    com.telneria.gwyc.sdk.ui.map.model.Poi localPoi = new com.telneria.gwyc.sdk.ui.map.model.Poi<>();
                    localPoi.setPoiId(adressLocal.getId());
                    localPoi.setName(adressLocal.getName());
                    localPoi.setDistrictName(adressLocal.getDistrict());
                    localPoi.setAddress(adressLocal.getAdress());
                    translatedData.add(localPoi);
                }
                resultAdapter.notifyDataSetChanged();
            }
        });

        initMapView(savedInstanceState);

    }


    private void initMapView(Bundle savedInstanceState) {
        // onCreate must receive the saved state before init is called; the map then follows the
        // dark-mode setting and starts at zoom level 17.
        mapView = MapViewFactory.create(this, UserHelper.getInstance().getMapTypeConfig());
        mapView.addToContainer(mapViewContainer);
        mapView.onCreate(savedInstanceState);
        mapView.init();
        mapView.darkMode(ThemeModeUtils.getDarkModeStatus(this));
        mapView.zoomTo(17.0f);

        // When the map activates this source, the client is created if needed and started; each
        // fix updates startPoi and city before being forwarded to the map, and a failure only
        // shows a toast.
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
                    public void onLocationFailed(String errorInfo) {
                        ToastUtils.showToast("获取定位失败");
                    }
                });
                locationClient.init(1, 5 * 1000L, true, true);
                locationClient.start();
            }

            @Override
            public void deactivate() {
                // Stops updates but keeps the client, so a later activation reuses it.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        });
        // Camera moves report to onChangeStart and onChangeEnd below.
        mapView.setCameraCenterLatLngChangedCallback(this);

        // Every layout change of the sliding panel resets the map padding to zero on all four
        // sides.
        choose_location_sliding_bottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mapView.setMapViewPadding(0,0,0,0);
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
        // The map is paused before the activity's own pause runs, mirroring onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pending text messages are removed before the map is destroyed, so handleMessage cannot
        // run a query against a destroyed map.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        handler.removeMessages(MSG_TEXT_CHANGED);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For empty or whitespace-only text nothing new is scheduled, and a message already queued
        // for earlier text stays queued.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            // Debounce: typing "a" and then "ab" within 500 ms removes the "a" message, so only
            // "ab" is queried, 500 ms after the last keystroke.
            handler.removeMessages(MSG_TEXT_CHANGED);
            Message message = new Message();
            message.what = MSG_TEXT_CHANGED;
            message.obj = newText;
            handler.sendMessageDelayed(message, MSG_TEXT_CHANGED_DELAYED);
        }
        // The centre marker bounces on every text change, including changes that leave the text
        // empty.
        playSelectPointAnimation();

    }

    private void playSelectPointAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.jump_40y);
        search_location_center.startAnimation(animation);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setLoadingVisible(boolean show) {
        // Any exception while toggling the spinner is ignored.
        try {
            if (show) {
                search_loading.setVisibility(View.VISIBLE);
            } else {
                search_loading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * AMap Poi built from the chosen Tip's name, coordinates and id; it is what gets handed on.
     */
    private Poi selectedPoi;
    private Tip selectTip;
    private List<com.telneria.gwyc.sdk.ui.map.model.Poi> translatedData;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The location service must be on first; if it is off, a dialog offers the system settings
        // page and nothing is selected.
        if (!SystemUtils.checkLocationOpenStatus(this)) {
            ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(GwycSdkSearchAddressWithMapActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
            return;
        }

        if (mCurrentTipList != null && mCurrentTipList.size() != 0) {
            // The list's items must be Tip objects; the Tip's point must be non-null for the next
            // line, which is why onGetInputtips skips tips without one.
            Tip tip = (Tip) adapterView.getItemAtPosition(i);

            selectedPoi = new Poi(tip.getName(), new com.amap.api.maps.model.LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());

            if (startPoi == null) {
                ToastUtils.showToast("正在定位当前位置，请稍后重试");
                return;
            }
            CONTINUE_TYPE = "1";
            // With a non-zero purpose, that value becomes the result code, the Poi goes under
            // "selectedPoi", and CarRentActivity is brought to the front without finishing this
            // screen.
            if (getIntent().getIntExtra("purpose", 0) != 0) {
                int type = getIntent().getIntExtra("purpose", 0);
                Intent intent = new Intent(this, CarRentActivity.class);
                intent.putExtra("selectedPoi", selectedPoi);
                setResult(type, intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

                startActivity(intent);


            } else {
                // With no purpose, the route screen opens from startPoi to the chosen place and
                // this screen finishes.
                ActivityLauncher.viewRestRouteShowActivity(this, startPoi, selectedPoi, CONTINUE_TYPE, null, null);
                finish();
            }
            CommonUtils.hideKeyboard(GwycSdkSearchAddressWithMapActivity.this);
        } else {
            ToastUtils.showToast("网络错误");
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so touch events continue to normal handling.
        return false;
    }


    @Override
    @OnClick({R.id.choose_location_move_camera})
    public void onClick(View view) {
        // Moves the camera to the latest fix and takes the city from it; exceptions are ignored.
        if (R.id.choose_location_move_camera == view.getId()) {
            try {
                mapView.moveToLatestLocation();
                if (mapView.getLatestLocation() != null) {
                    city = mapView.getLatestLocation().getCity();
                }
            } catch (Exception e) {
            }
        }
    }



    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // The spinner is hidden before the result code is checked, so it clears on failure too.
        setLoadingVisible(false);
        try {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                mCurrentTipList.clear();
                translatedData.clear();
                for (Tip tip : tipList) {
                    // Tips without a point are left out of both lists, which keeps the indexes
                    // matched and keeps selection from reading a null point.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    mCurrentTipList.add(tip);
                    com.telneria.gwyc.sdk.ui.map.model.Poi localPoi = new com.telneria.gwyc.sdk.ui.map.model.Poi<>();
                    localPoi.setPoiId(tip.getPoiID());
                    localPoi.setName(tip.getName());
                    localPoi.setDistrictName(tip.getDistrict());
                    localPoi.setAddress(tip.getAddress());
                    translatedData.add(localPoi);
                }
                resultAdapter.setDatas(translatedData);
                choose_location_sliding_bottom.notifyDataSetChanged();
                // Whether or not the request succeeded, a missing location fix is reported,
                // because routing needs startPoi.
                if (startPoi == null) {
                    ToastUtils.showToast("正在定位当前位置，请稍后重试");
                }
            } else {
                if (startPoi == null) {
                    ToastUtils.showToast("正在定位当前位置，请稍后重试");
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // A null result or a null POI list leaves the current entries in place.
        setLoadingVisible(false);
        System.out.println("test point");
        if (poiResult != null) {
            if (poiResult.getPois() != null) {
                mCurrentTipList.clear();
                translatedData.clear();
                ArrayList<PoiItem> pois = poiResult.getPois();
                PoiMapper mapper = new PoiMapper();
                for (int i = 0; i < pois.size(); i++) {
                    PoiItem poiItem = pois.get(i);
                    // A Tip is built from each POI item so the click handlers, which read
                    // mCurrentTipList, behave as they do for typed searches.
                    Tip tip = new Tip();

                    tip.setID(poiItem.getPoiId());
                    tip.setAddress(poiItem.getSnippet());
                    tip.setName(poiItem.getTitle());
                    tip.setPostion(poiItem.getLatLonPoint());
                    // The district field holds the POI's city name.
                    tip.setDistrict(poiItem.getCityName());
                    mCurrentTipList.add(tip);
                    com.telneria.gwyc.sdk.ui.map.model.Poi<PoiItem> localPoi = mapper.convertFromAMapPoiItem(poiItem);
                    translatedData.add(localPoi);
                }
                resultAdapter.setDatas(translatedData);
                choose_location_sliding_bottom.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCurrentTipList != null) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            selectTip = tip;
            if (tip != null) {
                selectId = tip.getPoiID();
                hideInput();
                pop.showAsBottom();
            }
        }

        return true;
    }

    /**
     * 隐藏软件盘
     */
    protected void hideInput() {
        // 获取InputMethodManager实例
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 获取当前Activity焦点
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            //隐藏键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void initPop() {
        // Binds the delete and cancel buttons to onPopClick.
        pop = BasePopupWiondow.getIntance(this, R.layout.gwycsdk_pop_research_delete);
        pop.setOnClick(this, R.id.pop_research_delete, R.id.pop_research_cancle);
    }

    @Override
    public void onPopClick(View view) {

        int id = view.getId();
        // Delete removes the remembered Tip from the tip list and deletes the history record by id
        // with no callback; cancel does nothing here.
        if (R.id.pop_research_delete == id) {
            if (selectId != null) {
                mCurrentTipList.remove(selectTip);
                SearchAddressHistoryUtils.deleteById(selectId, null);
            }

        }

    }

    @Override
    public void onChangeStart(LatLng center) {
        // Shows the centre marker as soon as the camera starts moving.
        search_location_center.setVisibility(View.VISIBLE);
    }

    /**
     * Centre of the last POI search, used to decide whether a new stop is far enough to search
     * again.
     */
    private LatLng lastSearchLatLng = null;

    @Override
    public void onChangeEnd(LatLng center) {
        // A stop at a distance below 1000, as measured by LocationUtils.distance, is skipped and
        // this field is not updated. Example: search at A, stop at 400 from A, skipped, stop at
        // 1200 from A, searched. The very first stop always searches.
        if(center == null){
            return;
        }
        if(lastSearchLatLng != null){
            float distance = LocationUtils.distance(lastSearchLatLng, center);
            if(distance < 1000){
                return ;
            }
        }
        lastSearchLatLng = center;
        // Empty keyword and type, limited to the current city: the first page of 9 POIs within a
        // 5000 radius of the centre.
        query = new PoiSearch.Query("", "", city);
        query.setPageSize(9);
        query.setPageNum(1);
        poiSearch = new PoiSearch(GwycSdkSearchAddressWithMapActivity.this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 5000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // The position indexes mCurrentTipList directly, so it relies on that list matching the
        // adapter's translatedData.
        if (mCurrentTipList != null && mCurrentTipList.size() != 0) {
            Tip tip = mCurrentTipList.get(position);

            selectedPoi = new Poi(tip.getName(), new com.amap.api.maps.model.LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());

            CONTINUE_TYPE = "1";
            CommonUtils.hideKeyboard(GwycSdkSearchAddressWithMapActivity.this);
            // With a non-zero purpose, the Poi is returned as the result under "selectedPoi" and
            // the screen finishes, even without a location fix.
            if (getIntent().getIntExtra("purpose", 0) != 0) {
                int type = getIntent().getIntExtra("purpose", 0);
                Intent intent = new Intent();
                intent.putExtra("selectedPoi", selectedPoi);
                setResult(type, intent);
                finish();
            } else {
                // Routing needs a start point, so nothing happens until the first fix arrives.
                if (startPoi == null) {
                    ToastUtils.showToast("正在定位当前位置，请稍后重试");
                    return;
                }
                ActivityLauncher.viewRestRouteShowActivity(this, startPoi, selectedPoi, CONTINUE_TYPE, null, null);
                finish();
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Bound to the looper of the thread that creates the activity, so requests start on that
     * thread; each message turns on the spinner and sends one tip query for the text and city,
     * biased to the latest fix when there is one.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TEXT_CHANGED) {
                String newText = (String) msg.obj;
                setLoadingVisible(true);
                InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                Location latestLocation = mapView.getLatestLocation();
                if(latestLocation != null){
                    inputquery.setLocation(new LatLonPoint(latestLocation.getLatitude(), latestLocation.getLongitude()));
                }
                // One Inputtips instance is reused and given the new query, and onGetInputtips
                // receives each answer.
                if (inputTips == null) {
                    inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(GwycSdkSearchAddressWithMapActivity.this);
                } else {
                    inputTips.setQuery(inputquery);
                }
                inputTips.requestInputtipsAsyn();
            }
        }
    };
}
