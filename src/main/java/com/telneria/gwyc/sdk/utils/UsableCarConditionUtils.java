package com.telneria.gwyc.sdk.utils;

import com.telneria.gwyc.sdk.entity.bean.CarCompanyBean;

import java.util.List;

/** Reads a company choice of the car filter as "all cars". */
public class UsableCarConditionUtils {

    /** The choice holds the "all" entry. */
    public static boolean changeCarListAll(List<CarCompanyBean> data) {
        if (data != null) {
            for (CarCompanyBean bean : data) {
                if ("all".equals(bean.getComId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Nothing was chosen, which also means every company. */
    public static boolean changeCarListAllNext(List<CarCompanyBean> data) {
        return data == null || data.isEmpty();
    }
}
