/*
 * Shows a SearchPoiFragment full screen and returns the chosen place to the caller as a
 * GoingTripAddressBody. The caller passes a city and an optional list of addresses it already has.
 * Picking a POI that matches one of those shows a tip and keeps the screen open; any other pick
 * sets RESULT_OK with the new address and finishes. Both fragment callbacks, showing a route and
 * tapping an item, go through the same selection logic. Leaving any other way reports
 * RESULT_CANCELED, which is set up front in initData.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchResultSwipeItemAdapter.PoiAddress;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;

import java.util.List;

public class SearchPoiActivity extends BaseActivity {
    public static final String PARAM_DATA = "data";//上一个页面的搜索列表数据，用于过滤，筛除掉已经存在列表中的数据
    public static final String RESULT_CITY = "resultCity";//传入城市的key
    public static final String RESULT_DATA = "result_data";//页面返回的结果bean

    /**
     * City from the launching intent; it may be null and is passed unchanged to the fragment.
     */
    private String city;
    private List<GoingTripAddressBody> entities;
    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_fragment_container;
    }

    @Override
    protected void configToolBar(View mToolBar, TextView mToolBarTitle) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.gwycsdk_color_f8f8f8).init();

        if (getIntent() != null) {
            city = getIntent().getStringExtra(RESULT_CITY);
        }
        // Unchecked cast of the serializable extra. It is null when the caller sent no list, and
        // contains() treats that as empty.
        entities = (List<GoingTripAddressBody>) intent.getSerializableExtra(PARAM_DATA);

        // Default result, so a back press or any other exit reports cancellation.
        // setResultAndReturn overwrites it on a valid pick.
        setResult(Activity.RESULT_CANCELED);


        SearchPoiFragment searchPoiFragment;
        searchPoiFragment = SearchPoiFragment.newInstance(city, "");
        searchPoiFragment.setOnClickListener(new SearchPoiFragment.OnClickListener() {

            @Override
            public boolean onClickShowRouteToPoi(PoiAddress poiAddress) {
                // The returned flag tells the fragment whether the pick was accepted; it is false
                // for a duplicate.
                return onSelectItem(poiAddress);
            }

            @Override
            public boolean onClickPoiItem(PoiAddress poiAddress) {
                return onSelectItem(poiAddress);
            }

        });

        FragmentManager fm = getSupportFragmentManager();
        // The fragment fills R.id.rl_container of the shared container layout. commit() schedules
        // the transaction rather than running it immediately.
        fm.beginTransaction().replace(R.id.rl_container, searchPoiFragment).commit();

    }

    /**
     * The duplicate check runs first, so a repeated address never reaches setResultAndReturn and
     * the activity stays open.
     */
    private boolean onSelectItem(PoiAddress poiAddress) {
        if (contains(entities, poiAddress)){
            TipUtils.showTip(SearchPoiActivity.this,"地址列表已经存在该地址");
            return false;
        }
        // Null or empty parts become "" so the concatenation never contains "null". For example,
        // district "D1", a null address and name "Park" give "D1Park".
        String district = TextUtils.isEmpty(poiAddress.getDistrictName()) ? "" : poiAddress.getDistrictName();
        String address = TextUtils.isEmpty(poiAddress.getAddress()) ? "" : poiAddress.getAddress();
        String name = TextUtils.isEmpty(poiAddress.getName()) ? "" : poiAddress.getName();
        String addressStr = district + address + name;

        // The location string uses the same LatLngUtils.getLngLatStr2 formatting that contains()
        // compares against.
        setResultAndReturn(new GoingTripAddressBody(null, name, LatLngUtils.getLngLatStr2(poiAddress.getLatitude(), poiAddress.getLongitude()), addressStr));
        return true;
    }

    private void setResultAndReturn(GoingTripAddressBody result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_DATA, result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false for a null or empty list and for a null POI. A match needs both conditions
     * checked below.
     */
    private boolean contains(List<GoingTripAddressBody> list,PoiAddress poiAddress){
        if(list == null || list.size() == 0) return false;
        if(poiAddress == null) return false;

        // An entry matches only if its address is non-empty and equals the POI name, and its local
        // string exactly equals the POI's coordinates formatted by getLngLatStr2.
        for (GoingTripAddressBody entity : list){
            //地址不能重复
            if(!TextUtils.isEmpty(entity.getAddress()) && entity.getAddress().equals(poiAddress.getName()) && entity.getLocal().equals(LatLngUtils.getLngLatStr2(poiAddress.getLatitude(),poiAddress.getLongitude()))){
                return true;
            }
        }
        return false;
    }
}
