/*
 * Lets the user pick a place on an AMap map and returns the chosen POI's title, composed address
 * and coordinates as the fragment result. A location fix from the base class, or the coordinates
 * passed to newInstance, goes through doLocationSucessed. That builds a header item for the
 * located place and runs a nearby POI search. Dragging the map reverse-geocodes the new centre and
 * searches again. Typing runs a keyword search. Every search goes through doSearchQuery, which
 * shares pageNum with dealPoiDatas and loadMoreFail to drive paging in the bottom-sheet list.
 * mCurPoiItem holds the current selection, set by location, geocoding, a list click or the first
 * keyword result, and it is what the confirm button returns.
 */
package com.telneria.xxf.mainTab.location;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.framework.views.EasyLinearLayout;
import com.draredex.baselibrary.log.LogUtils;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils;
import com.telneria.xxf.mainTab.location.adapter.MapPoiAddressAdapter;
import com.telneria.xxf.mainTab.location.utils.DataConversionUtils;
import com.telneria.xxf.mainTab.location.utils.LocationConversionUtils;
import com.telneria.xxf.utils.CRMDisplayHelper;
import com.telneria.xxf.views.ClearableEditText;
import com.telneria.xxf.views.EasyToolBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description 地图
 */
public class CommonMapFragment extends BaseLocationFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private EasyToolBar mEasyToolBar;


    private ClearableEditText etSearch;
    //底部带拖动动画布局
    private BottomSheetBehavior mBottomSheetBehavior;

    private CoordinatorLayout mClyParent;
    private EasyLinearLayout mBottomSheetContainer;
    //设置缩放级别
    private float mZoomScale = 14;
    //是否手动地图移动
    private boolean mIsHandMoveMap = false;
    //是否已经设置过底部列表布局高度
    private boolean mIsSetBottomSheetHeight = false;

    //地址的四个参数
    private String mAddress = "";
    //所在位置(当前城市)
    private AMapLocation mCurrentLocation;
    /**
     * Filled from mCurPoiItem only in onDetermineClick, just before being put into the result
     * bundle.
     */
    private double mLatitude = 0D;
    private double mLongitude = 0D;

    //入口类型：1 默认进入，2 有重置按钮，3没有列表
    private int intoType = 1;
    //是否手动定位
    private boolean isManualPositioning = false;
    //进入后地图信息：经纬度，区域
    private String mIntoCity = "";
    /**
     * Kept as strings from the arguments and parsed with Double.parseDouble in doLocationSucessed;
     * a parse failure falls back to startLocation.
     */
    private String mIntoLongitude = "";
    private String mIntoLatitude = "";


    /**
     * Assigned in initEventListener after the camera listener is registered; the camera callback
     * reads the field when it runs, not when it is registered.
     */
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;

    //地图控制器
    private AMap mAMapControl;
    private MapView mMapView;


    private PoiSearch mPoiSearch;

    //选中的PoiItem
    private PoiItem mCurPoiItem;
    //定位当前位置PoiItem
    private PoiItem mFirstPoiItem;

    private RecyclerView mContentRecyclerview;
    private RelativeLayout mRlMapTab;
    private MapPoiAddressAdapter mAddressAdapter;

    /**
     * One-based page of the current query: reset to PAGE_FIRST by first-page queries, advanced by
     * load-more, and rolled back by loadMoreFail.
     */
    private int pageNum ;
    /**
     * Bottom margin of the map area when the sheet is not expanded: 75dp normally, 0 for entry
     * type 3, where the sheet is hidden.
     */
    private int DefaultInterval = UIUtils.dp2px(75);

    private static final int PAGE_FIRST = 1;
    /**
     * A page with fewer results than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private int maxSearchLength = 100;
    /**
     * Subscription to the search box's text changes, disposed in onDestroy.
     */
    private Disposable mSearchDisposable;

    /**
     * PAGE_FIRST is 1, so this opens with entry type 1.
     */
    public static CommonMapFragment newInstance() {
        return newInstance(PAGE_FIRST);
    }

    public static CommonMapFragment newInstance(int intoType) {
        return newInstance(intoType,"","","");
    }

    /**
     * The keys written here are read back in initView; the city is stored under "ADDRESS".
     */
    public static CommonMapFragment newInstance(int intoType,String longitude,String latitude, String city) {
        CommonMapFragment bn = new CommonMapFragment();
        Bundle args = new Bundle();
        args.putInt("INTO",intoType);
        args.putString("LONGITUDE",longitude);
        args.putString("LATITUDE",latitude);
        args.putString("ADDRESS",city);
        bn.setArguments(args);
        return bn;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.crm_activity_location_map;
    }

    @Override
    protected void initAppBefore() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        intoType = getArguments().getInt("INTO",PAGE_FIRST);
        mIntoCity = getArguments().getString("ADDRESS","");
        mIntoLongitude = getArguments().getString("LONGITUDE","");
        mIntoLatitude = getArguments().getString("LATITUDE","");
        // Manual positioning needs type 3 and both coordinates; for example
        // newInstance(3,"120.1","30.2","x") gives true, while newInstance(3) gives false and the
        // map follows the current location.
        isManualPositioning = (intoType == 3 && !TextUtils.isEmpty(mIntoLongitude) && !TextUtils.isEmpty(mIntoLatitude)) ;

        mEasyToolBar = findViewById(R.id.crm_toolbar);
        mEasyToolBar.getRightTextView().setVisibility(intoType == 2 ?View.VISIBLE:View.GONE);
        // Stays disabled until a location fix or a non-empty first page of results arrives.
        mEasyToolBar.getRightTextView().setEnabled(false);
        findViewById(R.id.bottom_sheet).setVisibility(intoType == 3 ?View.GONE:View.VISIBLE);
        mEasyToolBar.getTitleView().setText(intoType == 3?"地图":"选择地图");
        DefaultInterval = intoType == 3?0:UIUtils.dp2px(75);
        mClyParent = findViewById(R.id.cly_parent);
        mRlMapTab = findViewById(R.id.rl_map_tab);
        mMapView = findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);
        //获取地图对象
        mAMapControl = mMapView.getMap();
        //地图控制器
        UiSettings uiSettings = mAMapControl.getUiSettings();
        //去除缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //去掉当前缩放比例
        uiSettings.setScaleControlsEnabled(false);
        //logo底部边距
        uiSettings.setLogoBottomMargin(-50);
        //定位当前位置标记
        mAMapControl.setMyLocationEnabled(false);

        mBottomSheetContainer = findViewById(R.id.bottom_sheet);
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetContainer);

        mContentRecyclerview = findViewById(R.id.content_recyclerview);
        mContentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAddressAdapter = new MapPoiAddressAdapter();
        mAddressAdapter.setOnLoadMoreListener(this, mContentRecyclerview);
        mContentRecyclerview.setAdapter(mAddressAdapter);

        etSearch = findViewById(R.id.et_search);
        CRMViewEditUtils.setEditTextCommontFilters(etSearch, maxSearchLength, true);
    }

    @Override
    protected void initAnimationEndData() {
        // Runs its body once. The sheet height becomes the screen height minus 380dp; for example,
        // a 2000px screen at 3x density gives 2000 - 1140 = 860px. The map margin is then reset to
        // DefaultInterval.
        if (!mIsSetBottomSheetHeight) {
            //获取父类布局的layoutParam
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    mBottomSheetContainer.getLayoutParams();
            //底部列表高度为屏幕高度减去380dp
            params.height = CRMDisplayHelper.getScreenHeight(getActivity()) - UIUtils.dp2px(380);
            mBottomSheetContainer.setLayoutParams(params);
            mIsSetBottomSheetHeight = true;
            defaultScaleMapView();
        }
    }

    @Override
    protected void registerRxBus() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onDataSuccessed(String s, Object o) {

    }

    @Override
    protected void initEventListener() {
        // super runs first so the location helper and GPS observer exist before anything here can
        // call startLocation; the listed ids are routed to onClick.
        super.initEventListener();
        setClickListeners(new int[]{R.id.crm_btn_back, R.id.iv_title_sort_filter_location, R.id.tv_determine});
        //监听地图变化
        mAMapControl.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reverse geocoding runs only after a fix exists and only for moves that are not
                // flagged as programmatic. When mIsHandMoveMap is false, the camera move from
                // animateAMapCamera just flips it back to true, so code-driven moves never rebuild
                // the list. The zoom kept here is reused by later camera animations.
                if (mCurrentLocation != null && cameraPosition != null && mIsHandMoveMap) {
                    mZoomScale = cameraPosition.zoom;
                    LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                    // Looks up the address within 3000 m of the new map centre, using AMap
                    // coordinates.
                    geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 3000, GeocodeSearch.AMAP));
                    geocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
                }
                if (!mIsHandMoveMap) {
                    mIsHandMoveMap = true;
                }
            }
        });
        //地址变化会触发
        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 逆地理编码完成后搜索附近地址数据
                String keyword = etSearch.getText().toString();
                // While a keyword is typed, map moves leave the keyword results in place.
                if (!TextUtils.isEmpty(keyword)) {
                    //输入内容中
                    return;
                }
                // 1000 is the only code treated as success; the geocoded place becomes both the
                // header item and the selection.
                if (rCode == 1000 && result != null) {
                    mFirstPoiItem = DataConversionUtils.changeToPoiItem(result);
                    mCurPoiItem = mFirstPoiItem;
                    // Searches around the geocoded point, using the city the geocoder returned.
                    doSearchQuery(true, result.getRegeocodeAddress().getCity(), result.getRegeocodeQuery()
                            .getPoint());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        };
        //Adapter的子项点击事件
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception, such as from a bad position or a POI without coordinates, is
                // printed and the click is otherwise ignored.
                try {
                    mAddressAdapter.setSelectPosition(position);
                    mCurPoiItem = mAddressAdapter.getData().get(position);
                    // Marks the coming camera move as programmatic, so it does not reverse-geocode
                    // and replace the list the user just picked from.
                    mIsHandMoveMap = false;
                    double latitude = mAddressAdapter.getData().get(position)
                            .getLatLonPoint().getLatitude();
                    double longitude = mAddressAdapter.getData().get(position)
                            .getLatLonPoint().getLongitude();
                    animateAMapCamera(latitude, longitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // preSlideOffset gives the slide direction between calls. isCollExpanded makes a
            // downward drag reset the map margin once, until the sheet next expands.
            private float preSlideOffset;
            boolean isCollExpanded = false;
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    //展开
                    scaleMapView();
                    isCollExpanded = false;
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    //折叠
                    isCollExpanded = true;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 向下滑动收缩 -1   向上滑动展开 1
                float changeOffset = slideOffset - preSlideOffset;
                preSlideOffset = slideOffset;
                if (changeOffset < 0f && !isCollExpanded) {
                    //向下拉动坐标动画
                    isCollExpanded = true;
                    defaultScaleMapView();
                } else {
                    //向上拉比较流畅的动画
                    int height = mRlMapTab.getBottom() - bottomSheet.getTop();
                    LogUtils.e("rl_map_tab.bottom："+mRlMapTab.getBottom() + "     ---     bottomSheet.getTop() : "+bottomSheet.getTop() );
                    mRlMapTab.offsetTopAndBottom(-(height));
                }
            }
        });



        // Pairs with the editor-action listener, which treats the search action or Enter as a
        // search request.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下搜索按键
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    searchKeyword(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        //搜索输入内容变化监听
        mSearchDisposable = RxViewUtils
                .textChanges(etSearch)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> searchKeyword(charSequence.toString().trim()));
    }

    /**
     * Called from the search key and from text changes, where the first emission is skipped and
     * changes are debounced by 300 ms. An empty keyword clears the list, disables the right
     * toolbar button, leaves manual mode and returns to the current location, requesting one if
     * none is cached.
     */
    private void searchKeyword(String keyword) {
        if(!TextUtils.isEmpty(keyword)){
            // Without a header item, dealPoiDatas selects the first result and moves the camera to
            // it.
            mFirstPoiItem = null;
            doSearchQuery(true, keyword, "",null);
        }else{
            mEasyToolBar.getRightTextView().setEnabled(false);
            mAddressAdapter.getData().clear();
            mAddressAdapter.notifyDataSetChanged();
            isManualPositioning = false;
            if(mCurrentLocation == null){
                startLocation();
            }else{
                doLocationSucessed();
            }
        }
    }

    private void onDetermineClick() {
        // With nothing selected, the fragment shows a toast and closes without setting a result.
        if(mCurPoiItem == null){
            ToastUtil.show(getString(R.string.crm_name_seek_failed_please_reposition));
            pop();
            return;
        }
        //城市名可能为空，直接组合镇名，具体位置
        mAddress = mCurPoiItem.getProvinceName() + mCurPoiItem.getCityName() +mCurPoiItem.getAdName() +mCurPoiItem.getSnippet();

        mLatitude = mCurPoiItem.getLatLonPoint().getLatitude();
        mLongitude = mCurPoiItem.getLatLonPoint().getLongitude();
        Bundle bundle = new Bundle();
        bundle.putString("_ADDRESS_TITLE", mCurPoiItem.getTitle());
        bundle.putString("ADDRESS", mAddress);
        bundle.putDouble("LATITUDE", mLatitude);
        bundle.putDouble("LONGITUDE", mLongitude);
        // The caller reads the four keys "_ADDRESS_TITLE", "ADDRESS", "LATITUDE" and "LONGITUDE"
        // from this result.
        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }

    @Override
    protected void onClick(View v, int viewId) {
        if (viewId == R.id.iv_title_sort_filter_location) {
            //定位当前位置
            isManualPositioning = false;
            if(mCurrentLocation == null) {
                startLocation();
            }else{
                doLocationSucessed();
            }
        } else if (viewId == R.id.tv_determine) {
            onDetermineClick();
        }
    }

    /**
     * 移动地图
     */
    private void animateAMapCamera(double latitude, double longitude) {
        if (mAMapControl != null) {
            LatLng currentPos = new LatLng(latitude, longitude);
            // Keeps the zoom from the last manual camera change, 14 until then.
            mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPos, mZoomScale));
        }
    }

    /**
     * 展开列表时候，缩小地图布局
     */
    private void scaleMapView() {
        CoordinatorLayout.LayoutParams mLpContainer = (CoordinatorLayout.LayoutParams) mRlMapTab.getLayoutParams();
        // Gives the map exactly the space above the sheet; for example, a parent 1800px high with
        // the sheet top at 900 gives a 900px bottom margin.
        mLpContainer.bottomMargin = mClyParent.getMeasuredHeight() - mBottomSheetContainer.getTop();
        mRlMapTab.setLayoutParams(mLpContainer);
    }

    /**
     * 恢复默认地图高度（向下拉列表时候自动触发动画）
     */
    private void defaultScaleMapView() {
        CoordinatorLayout.LayoutParams mLpContainer = (CoordinatorLayout.LayoutParams) mRlMapTab.getLayoutParams();
        mLpContainer.bottomMargin = DefaultInterval;
        mRlMapTab.setLayoutParams(mLpContainer);
    }

    @Override
    public void onLocationObtainSuccessed(AMapLocation aMapLocation) {
        // super clears the retry flag, so later GPS setting changes no longer re-request a fix.
        super.onLocationObtainSuccessed(aMapLocation);
        mEasyToolBar.getRightTextView().setEnabled(true);
        // Cached so relocating or clearing the search can reuse this fix without a new request.
        mCurrentLocation = aMapLocation;
        doLocationSucessed();
    }

    @Override
    public void onLocationObtainError(AMapLocation aMapLocation) {
        super.onLocationObtainError(aMapLocation);
    }

    private void doLocationSucessed(){
        mIsHandMoveMap = false;
        // The located place becomes both the list header and the selection.
        mCurPoiItem = mFirstPoiItem = LocationConversionUtils.changeToPoiItem(mCurrentLocation);
        if(!isManualPositioning){
            // Searches nearby with the fix's city as the query city and moves the camera to the
            // fix.
            doSearchQuery(true,mCurrentLocation.getCity(), new LatLonPoint(mCurrentLocation.getLatitude(),mCurrentLocation.getLongitude()));
            animateAMapCamera(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        }else{
            // Manual mode is used once; the next call goes back to the current location.
            isManualPositioning = false;
            try {
                doSearchQuery(false,mIntoCity + "", new LatLonPoint(Double.parseDouble(mIntoLatitude), Double.parseDouble(mIntoLongitude)));
                animateAMapCamera(Double.parseDouble(mIntoLatitude), Double.parseDouble(mIntoLongitude));
            }catch (Exception e){
                // Unparsable passed-in coordinates fall back to a real location request.
                startLocation();
            }
        }
    }


    /**
     * Nearby search with no keyword.
     */
    protected void doSearchQuery(boolean isFirst,String cityCode,LatLonPoint latLonPoint) {
        doSearchQuery(isFirst,"",cityCode,latLonPoint);
    }

    /**
     * 附近搜索
     */
    protected void doSearchQuery(boolean isFirst,String keyword,String cityCode,LatLonPoint latLonPoint) {
        // A first query sets page 1; otherwise the page is pre-incremented, for example 2 becomes
        // 3 before the query is built.
        pageNum = isFirst?PAGE_FIRST: ++pageNum;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        // Results are not restricted to the given city.
        query.setCityLimit(false);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);
        // Each call builds a new PoiSearch and replaces mPoiSearch; the listener below handles
        // this query's result.
        mPoiSearch = new PoiSearch(getActivity(), query);
        if(latLonPoint != null){
            // Limits results to 10000 m around the point, sorted by distance; with no point the
            // query is bounded only by keyword and city.
            mPoiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000, true));
        }
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                //搜索POI的结果
                if (i == 1000) {
                    if ((poiResult != null)) {
                        dealPoiDatas(poiResult);
                    } else {
                        loadMoreFail();
                    }
                } else {
                    loadMoreFail();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        mPoiSearch.searchPOIAsyn();
    }

    // 处理返回数据
    private void dealPoiDatas(PoiResult poiResult) {
        // On a first page the list is cleared and the header item, if any, is inserted at index 0;
        // setHasFirstPoiItem tells the adapter whether that slot is a header.
        if (pageNum == PAGE_FIRST) {
            mAddressAdapter.getData().clear();
            if (mFirstPoiItem != null) {
                mAddressAdapter.setHasFirstPoiItem(true);
                mAddressAdapter.addData(PAGE_FIRST - 1, mFirstPoiItem);
            } else {
                mAddressAdapter.setHasFirstPoiItem(false);
            }
            // The right toolbar button is enabled only when this first page has results.
            mEasyToolBar.getRightTextView().setEnabled(!(poiResult.getPois() == null || poiResult.getPois().isEmpty()));
            //重新设置地图移动经纬度
            if (poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                PoiItem poiItem = poiResult.getPois().get(0);
                // With no header, as in a keyword search, the first result becomes the selection
                // and the camera target.
                if(mFirstPoiItem == null){
                    animateAMapCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    mCurPoiItem = poiItem;
                }
            }
        }
        // An empty page only refreshes the list, so a first page that was just cleared is redrawn.
        if (poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            mAddressAdapter.notifyDataSetChanged();
        } else {
            mAddressAdapter.addData(poiResult.getPois());
        }
        // A short or null first page ends paging with loadMoreEnd(true); a short later page ends
        // with loadMoreEnd(); a full page allows more. For example, 10 results on page 1 keep
        // paging open, and 4 on page 3 end it. A later page with a null list also keeps paging
        // open.
        if(pageNum == PAGE_FIRST && (poiResult.getPois() == null || poiResult.getPois().size() < PAGE_SIZE)) {
            mAddressAdapter.loadMoreEnd(true);
        }else if ((poiResult.getPois() != null && poiResult.getPois().size() < PAGE_SIZE)) {
            mAddressAdapter.loadMoreEnd();
        } else {
            mAddressAdapter.loadMoreComplete();
        }
    }

    private void loadMoreFail() {
        mAddressAdapter.setEnableLoadMore(true);
        // Undoes the page advance from doSearchQuery, never going below 1; a failed first page
        // goes 1 to 0 and back to 1.
        --pageNum;
        if (pageNum < PAGE_FIRST) {
            ++pageNum;
        }
        mAddressAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // A keyword search pages with the same keyword, no city and no bound. Otherwise paging
        // continues around the selected item. With no selection, the query has no city and
        // no bound.
        String keyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            doSearchQuery(false, keyword, "", null);
            return;
        }
        String cityName = mCurPoiItem != null?mCurPoiItem.getCityName() : "";
        doSearchQuery(false,cityName, mCurPoiItem != null?mCurPoiItem.getLatLonPoint() : null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新绘制加载地图
        mMapView.onResume();
        // Requests a new fix on every resume, using the helper created in initEventListener.
        startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The text subscription is disposed before super, which recycles the location helper and
        // unregisters the GPS observer.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        super.onDestroy();
        //销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
