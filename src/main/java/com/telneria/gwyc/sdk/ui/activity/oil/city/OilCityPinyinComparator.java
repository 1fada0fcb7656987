/*
 * Orders city beans through one lazily created shared instance; compare returns 0 for every pair,
 * so a stable sort such as Collections.sort keeps the existing order.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.city;

import com.telneria.gwyc.sdk.entity.DataCity;

import java.util.Comparator;

public class OilCityPinyinComparator implements Comparator<DataCity.DataBean.CitiesListBean.CityLiatBean> {

    public static OilCityPinyinComparator instance = null;

    public static OilCityPinyinComparator getInstance() {
        // The instance is created on the first call and reused by every later call.
        if (instance == null) {
            instance = new OilCityPinyinComparator();
        }

        return instance;
    }

    @Override
    public int compare(DataCity.DataBean.CitiesListBean.CityLiatBean oStock,
                       DataCity.DataBean.CitiesListBean.CityLiatBean eeStock) {
        return 0;
    }

}
