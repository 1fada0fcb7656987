package com.telneria.gwyc.sdk.ui.activity.searchAddress.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;

public interface ISearchPOIPresenter extends IBasePresenter {


  /**
   * Pages count from 1; with DEFAULT_PAGE_SIZE 15, page 2 asks for results 16 to 30.
   */
  int START_PAGE = 1;
  int DEFAULT_PAGE_SIZE = 15;

  /**
   * 设置当前城市信息
   * @param city
   */
  void setCity(String city);

  /**
   * 查询输入提示
   *
   * @param key
   */
  void queryInputTips(LatLng latLng, String key);

  /**
   * 查询周边信息
   * @param latLng
   * @param radus
   * @param keyWord
   * @param isSortByDistance
   * @param page
   */
  void search(LatLng latLng, int radus, String keyWord, boolean isSortByDistance, int page);

}
