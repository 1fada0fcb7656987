/*
 * Runs place searches through the AMap services SDK and reports the results to an
 * ISearchPoiWithMapView. queryInputTips asks for keyword suggestions near an optional point, and
 * search runs a paged POI search by keyword or by category. Each starts an asynchronous request
 * and answers through a listener. On the success code, every result that has coordinates becomes a
 * Poi and the list goes to onSearchPoiSuccess; any other code goes to onSearchPoiFailure. If
 * getView returns null when the answer arrives, nothing is delivered.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.ISearchPoiWithMapView;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.model.ISearchPOIPresenter;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.mapper.PoiMapper;

import java.util.ArrayList;
import java.util.List;

public class AMapSearchPOIPresenter extends BasePresenter<ISearchPoiWithMapView> implements ISearchPOIPresenter {


  /**
   * Pipe-separated category names that search sends when no keyword is given, so an empty search
   * still returns places of these kinds.
   */
  private static final String CATEGORY = "餐饮服务|购物服务|生活服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|公司企业|地名地址信息|公共设施";
  /**
   * The result code that both callbacks treat as success; any other value leads to
   * onSearchPoiFailure.
   */
  private static final int CODE_SUCCESS = 1000;
  private Context context;
  private String city;
  /**
   * Set to DEFAULT_PAGE_SIZE (15) in the constructor and sent with every search query.
   */
  private int pageSize;
  private PoiMapper poiMapper;

  public AMapSearchPOIPresenter(Context context, ISearchPoiWithMapView view) {
    super(view);
    this.context = context;
    pageSize = DEFAULT_PAGE_SIZE;
    poiMapper = new PoiMapper();
  }

  @Override
  public void setCity(String city) {
    this.city = city;
  }

  @Override
  public void queryInputTips(LatLng latLng, String keyWord) {

    // The second argument, the city, is left null; with the city limit turned off below, tips are
    // not confined to one city.
    InputtipsQuery inputquery = new InputtipsQuery(keyWord, null);
    inputquery.setCityLimit(false);
    // A null point sends the query without a location.
    if (latLng != null) {
      inputquery.setLocation(new LatLonPoint(latLng.latitude, latLng.longitude));
    }

    Inputtips inputTips = new Inputtips(context, inputquery);
    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
      @Override
      public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (getView() != null) {
          if (tipList != null && rCode ==CODE_SUCCESS ) {
            List<Poi> pois = new ArrayList<>();

            for (Tip tip : tipList) {
              // Tips without a point are dropped; if every tip lacks one, the view gets an empty
              // success list, not a failure.
              if (tip != null && tip.getPoint() != null) {
                Poi poi =new Poi();
                poi.setName(tip.getName());
                poi.setAddress(tip.getAddress());
                poi.setDistrictName(tip.getDistrict());
                poi.setDistrictCode(tip.getAdcode());
                poi.setLatitude(tip.getPoint().getLatitude());
                poi.setLongitude(tip.getPoint().getLongitude());
                poi.setPoiId(tip.getPoiID());
                pois.add(poi);
              }
            }

            // Passed through a raw List cast, so the element type is not checked at compile time.
            getView().onSearchPoiSuccess((List) pois);

          } else {
            getView().onSearchPoiFailure("搜索失败");
          }
        }
      }
    });
    inputTips.requestInputtipsAsyn();
  }

  @Override
  public void search(LatLng latLng, int radus, String keyWord, boolean isSortByDistance, int page) {

    // A null keyword becomes an empty string, so the query is always built with a non-null
    // keyword.
    if (TextUtils.isEmpty(keyWord)){
      keyWord="";
    }
    // With no keyword the search uses CATEGORY; with a keyword it sends no category filter.
    String category = TextUtils.isEmpty(keyWord) ? CATEGORY : "";
    PoiSearch.Query query = new PoiSearch.Query(keyWord, category);
    query.setPageSize(pageSize);
    // page is sent as given; START_PAGE (1) is the first page in the interface.
    query.setPageNum(page);
    query.setDistanceSort(isSortByDistance);
    query.setCityLimit(false);

    PoiSearch poiSearch = new PoiSearch(context, query);
    // With a point, results are limited to a circle of radius radus around it; without one, no
    // bound is set.
    if (latLng != null) {
      PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude),
          radus);
      poiSearch.setBound(searchBound);
    }
    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
      @Override
      public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (getView() != null) {
          if (rCode == CODE_SUCCESS) {
            List<PoiItem> poiItems = new ArrayList<>();
            // A success with no pois list gives the view an empty list; items without a
            // LatLonPoint are removed before mapping.
            if (poiResult.getPois() != null) {
              for (int i = 0; i < poiResult.getPois().size(); i++) {
                PoiItem poiItem = poiResult.getPois().get(i);
                if (poiItem != null && poiItem.getLatLonPoint() != null) {
                  poiItems.add(poiItem);
                }
              }
            }
            getView().onSearchPoiSuccess((List) poiMapper.convertFromAMapPoiItems(poiItems));
          } else {
            getView().onSearchPoiFailure("搜索失败");
          }
        }
      }

      @Override
      public void onPoiItemSearched(PoiItem poiItem, int rCode) {

      }
    });
    // Starts the request; the results arrive later in onPoiSearched.
    poiSearch.searchPOIAsyn();
  }
}
