/*
 * Shows a paged list of stores for one service id, near the device's first location fix or near a
 * province, city and district the user picks. A location fix, a picked area, pull-to-refresh and
 * load-more each set pageIndex and status and then call request, which passes all these fields to
 * the presenter. The presenter's success or failure callback stops the matching spinner and
 * replaces or appends rows. Meanwhile mHandler starts a worker thread that parses the area JSON
 * for the area picker, and tapping a row opens the route screen for that store.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.ConserveStoreBean;
import com.telneria.gwyc.sdk.entity.bean.ProvinceBean;
import com.telneria.gwyc.sdk.entity.bean.TuHuBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.AreaPick;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GetJsonDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LocationConvertUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GwycSdkConserveListActivity extends BaseMvpActivity<IConservePresenter> implements TextWatcher, IConserveView, OnRefreshLoadMoreListener, BaseViewHolder.IViewHolderListener {
    /**
     * Intent extra key; initData reads a TuHuBean from it, and that bean's service id goes into
     * every store request.
     */
    public static final String CONSERVE_DATA = "conserveData";
    @BindView(R2.id.tv_city_name)
    TextView tvCityName;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_right_search)
    ImageView ivRightSearch;
    @BindView(R2.id.rl_select_city)
    RelativeLayout rlSelectCity;
    @BindView(R2.id.et_search_store)
    EditText etSearchStore;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.rl_title_view)
    RelativeLayout rlTitleView;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.recyclerview_search)
    RecyclerView recyclerviewSearch;
    // 1--加载更多（上拉显示loading）、2--刷新列表（下拉显示loading）
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    // 1--加载省市区数据、2--加载成功、3--加载失败
    private static final int MSG_LOAD_DATA = 0x1;
    private static final int MSG_LOAD_SUCCESS = 0x2;
    private static final int MSG_LOAD_FAILED = 0x3;
    /*筛选弹框*/
    private AreaPick areaPick;
    //当前的状态
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    //页索引
    private int pageIndex = 1;
    //每页条数
    private int pageSize = 9;
    //保养的数据
    private ConserveAdapter conserveAdapter;
    //搜索到的数据
    private ConserveAdapter searchAdapter;
    //地图公共的数据类
    private Location location;
    //当前的纬度
    private String latitude;
    //当前的经度
    private String longitude;
    //省
    private String provinceName;
    //市
    private String cityName;
    //县/区
    private String districtName;
    // 是否已加载数据
    private static boolean isLoaded = false;

    /**
     * Filled by initJsonData: options1Items[i] is a province name, options2Items[i] its city
     * names, and options3Items[i][c] the district names of city c. The indices line up across all
     * three lists.
     */
    private List<ProvinceBean> provinceBeans = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Null until mHandler handles MSG_LOAD_DATA; showAreaPickDialog uses it to tell whether
     * parsing has started and finished.
     */
    private Thread thread;
    //页面传递的参数保养耗材的ID
    private String mServiceId;
    private TuHuBean tuHuBean;

    /**
     * Nulled after the first fix, so onStart and onStop do nothing from then on.
     */
    private ILocationClient locationClient;


    @Override
    protected void onStart() {
        super.onStart();
        if (locationClient != null)
            locationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationClient != null)
            locationClient.stop();
    }

    @Override
    protected ConservePresenter createPresenter() {
        return new ConservePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_conserve_list;
    }

    @Override
    protected void configToolBar(View view, TextView textView) {
        hideToolBarLayout(true);
    }

    /**
     * Takes a single location fix. The first fix stores the area names and coordinates, shows the
     * city, requests page 1 and then destroys the client. A failed fix does nothing, so the list
     * stays empty until the user picks an area or pulls to refresh.
     */
    private void initLocationClient() {
        locationClient = LocationClientFactory.create(MapType.AMap);
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                GwycSdkConserveListActivity.this.location = location;
                provinceName = location.getProvince();
                cityName = location.getCity();
                districtName = location.getDistrict();
                latitude = FormatUtils.formatNumber8(location.getLatitude());
                longitude = FormatUtils.formatNumber8(location.getLongitude());
                tvCityName.setText(location.getCity());
                // The adapter gets the coordinates before the request, so they are already set
                // when rows arrive.
                conserveAdapter.setMapLocation(latitude,longitude);
                request();
                locationClient.stop();
                locationClient.onDestroy();
                locationClient =null;
            }

            @Override
            public void onLocationFailed(String errorInfo) {

            }
        });
        locationClient.init(1, 5*1000, true, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.gwycsdk_color_f8f8f8)
                .init();
        // Only the main list takes row clicks; searchAdapter has no listener set.
        if (getIntent() != null){
            tuHuBean = (TuHuBean) intent.getSerializableExtra(CONSERVE_DATA);
            mServiceId = tuHuBean.getServiceId();
        }
        //在开始post一个MSG_LOAD_DATA的消息
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        conserveAdapter = new ConserveAdapter(this, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(conserveAdapter);
        conserveAdapter.setIViewHolderListener(this);

        searchAdapter = new ConserveAdapter(this, new ArrayList<>());
        recyclerviewSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSearch.setAdapter(searchAdapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        // 设置并加载下拉刷新
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Called after the adapters are built, because the fix callback uses conserveAdapter.
        initLocationClient();
        etSearchStore.addTextChangedListener(this);
    }

    /**
     * Every bound click ends up here and is dispatched by view id. Search swaps the city row and
     * main list for the search box and search list; cancel clears the text, swaps them back and
     * hides the keyboard.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_city_name, R2.id.iv_right_search, R2.id.iv_delete, R2.id.tv_cancel})
    public void onClick(View view) {
        if (R.id.iv_back == view.getId()) {
            finish();
            return;
        }
        if (R.id.tv_city_name == view.getId()) {
            showAreaPickDialog(tvCityName);
            return;
        }

        if (R.id.iv_right_search == view.getId()) {
            rlSelectCity.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            recyclerviewSearch.setVisibility(View.VISIBLE);
            return;
        }
        if (R.id.iv_delete == view.getId()) {
            etSearchStore.setText("");
            return;
        }
        if (R.id.tv_cancel == view.getId()) {
            etSearchStore.setText("");
            rlSelectCity.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            recyclerviewSearch.setVisibility(View.GONE);
            hideInput();
        }

    }

    /**
     * 城市选择弹框
     */
    private void showAreaPickDialog(TextView view) {
        // Returns without showing anything while parsing has not started or is still running. This
        // keeps the dialog from reading the option lists while the worker is still filling them.
        if (thread == null || thread.isAlive()) {
            return;
        }
        // Built once and then reused, so it keeps referring to the same three option lists.
        if(null == areaPick){
            areaPick = new AreaPick(GwycSdkConserveListActivity.this, options1Items, options2Items, options3Items,
                    new AreaPick.AreaPickCallBack() {
                        @Override
                        public void result(String province, String city, String area) {
                            provinceName = province;
                            cityName = city;
                            districtName = area;
                            tvCityName.setText(cityName);
                            // A new area starts from page 1 in refresh mode, so upDateUI replaces
                            // the old rows instead of appending.
                            pageIndex = 1;
                            status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
                            request();
                        }
                    });
        }
        areaPick.show(view);
    }
    /**
     * 隐藏软件盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // peekDecorView gives null if the window has no decor yet; in that case there is no token,
        // so the call is skipped.
        View v = this.getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
        }
    }

    /**
     *  请求数据
     */
    private void request() {
        // The reply arrives in getMaintainStoreListSuccess or getMaintainStoreListFailure, and
        // both hide this dialog.
        showProgressDialog();
        if (TextUtils.isEmpty(mServiceId)) {
            // With no service id from the intent, a fixed id joined with "|" and 1 is used. It is
            // stored, so later requests reuse it.
            mServiceId = "FU-MD-DKHBZXC" + "|" + 1;
        }
        mPresenter.maintainStoreList(provinceName,cityName,districtName,latitude,longitude,pageIndex,pageSize,mServiceId);
    }

    /**
     * Puts one page into the store list. If any level of data, data or source is null, it stops
     * the running spinner and returns without changing the rows.
     */
    private void upDateUI(ConserveStoreBean data) {
        if (data.getData() == null
                || data.getData().getData() == null
                || data.getData().getData().getSource() == null) {
            if (status == XREFRESHVIEW_STATUS_LOADMORE) {
                stopLoad();
            } else {
                stopRefresh();
            }
            return;
        }
        List<ConserveStoreBean.ConserveData.StoreData.StoreSource> dates = null;
        if (data.getData() != null){
            dates =  data == null ? null : data.getData().getData().getSource();
        }

        // On load-more the page is passed with false. On refresh, rows are replaced only when the
        // page is non-empty, so an empty refresh leaves the old rows showing.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            conserveAdapter.setConserveData(dates, false);
        } else {
            stopRefresh();
            if (dates != null && dates.size() != 0) {
                conserveAdapter.setConserveData(dates, true);
                conserveAdapter.notifyDataSetChanged();
            }
        }
        // Example with pageSize 9: a page of 4 rows turns load-more off, because this is the last
        // page. A page of 9 keeps it on, and the next pull asks for pageIndex + 1.
        if (dates != null && dates.size() < pageSize) {
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableLoadMore(true);
        }
    }
    @Override
    public void getMaintainStoreListSuccess(ConserveStoreBean data) {
        hideProgressDialog();
        upDateUI(data);
    }

    @Override
    public void getMaintainStoreListFailure(String errorInfo) {
        hideProgressDialog();
        // A failed load-more undoes the increment. If page 3 fails, pageIndex goes back to 2, so
        // the next pull asks for 3 again.
        if(status == XREFRESHVIEW_STATUS_LOADMORE){
            pageIndex--;
            stopLoad();
        }else{
            stopRefresh();
        }
        ToastUtils.showLocalToast(errorInfo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    /**
     * 上拉加载完成
     */
    private void stopLoad(){
        // Skipped while the activity is finishing or after the binding has nulled smartRefresh.
        if (!isFinishing() && smartRefresh !=null){
            smartRefresh.finishLoadMore();
        }

    }
    /**
     * 下拉加载完成
     */
    private void stopRefresh(){
        if (!isFinishing() && smartRefresh !=null){
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // Needs the device fix, because it is the route's start point. A picked area alone does
        // not set location.
        if (location == null || conserveAdapter.getData() == null){
            ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
            return;
        }
        ConserveStoreBean.ConserveData.StoreData.StoreSource.StorePosition position1 = conserveAdapter.getData().get(position).getPosition();
        // The converted position comes back as "lat,lng" and is split at the first comma. For
        // example, "31.2,121.4" gives latitude "31.2" and longitude "121.4". With no comma, the
        // click does nothing.
        String location = LocationConvertUtil.getGd(String.valueOf(position1.getLat()), String.valueOf(position1.getLng()));
        if (location.contains(",")){
            String startLatitude = location.substring(0, location.indexOf(","));
            String startLongitude = location.substring((startLatitude.length() + 1), location.length());
            String startPoi = conserveAdapter.getData().get(position).getAddress();
            // getPoi takes longitude before latitude.
            Poi poi = LatLngUtils.getPoi(startLongitude, startLatitude, startPoi, null);
            ActivityLauncher.viewRestRouteShowActivity(this,this.location,poi,"4",null,null,tuHuBean);
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Typing in the search box changes neither list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on the worker thread. A city with no district list gets a single "" entry, so every
     * city has at least one district. For example, a province whose second city lacks districts
     * adds [[d1, d2], [""]] to options3Items. MSG_LOAD_SUCCESS is posted at the end, even when
     * parseData returned fewer provinces.
     */
    private void initJsonData() {//解析数据
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "chinaArea.json");
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        //整理数据到内存好后，再给view添加数据
        provinceBeans = jsonBean;
        //  选项1
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            options1Items.add(jsonBean.get(i).getN());
            for (int c = 0; c < jsonBean.get(i).getC().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getC().get(c).getN());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getC().get(c).getC() != null){
                    for (int d = 0; d < jsonBean.get(i).getC().get(c).getC().size(); d++) {
                        City_AreaList.add(jsonBean.get(i).getC().get(c).getC().get(d).getN());
                    }
                } else {
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);//添加该省份的地区数据
            }
            /*
             * 添加城市数据
             */
            options2Items.add(CityList);
            /*
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the provinces parsed before the error, which may be none. A
     * non-object element gives a null from optJSONObject and ends the loop through the catch.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        // Covers the case where no fix ever arrived, so the client was never destroyed in the fix
        // callback.
        if (locationClient !=null){
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
        // Clears pending messages, so a parse result that is still queued is not handled after the
        // activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only one parse thread is made per activity instance, even if MSG_LOAD_DATA
                    // arrives again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };
}
