/*
 * Carries one selected city as a nested DataCity CityLiatBean, set once by the constructor and
 * only readable afterwards.
 */
package com.telneria.gwyc.sdk.entity.event;

import com.telneria.gwyc.sdk.entity.DataCity;

public class OilCitySelectEvent {

    private DataCity.DataBean.CitiesListBean.CityLiatBean cityLiatBean;

    public OilCitySelectEvent(DataCity.DataBean.CitiesListBean.CityLiatBean cityLiatBean) {
        this.cityLiatBean = cityLiatBean;
    }

    public DataCity.DataBean.CitiesListBean.CityLiatBean getCityLiatBean() {
        return cityLiatBean;
    }
}
