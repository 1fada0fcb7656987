/*
 * Wraps a city's district answer. data holds District entries and stays null until filled or when
 * the answer omits it.
 */
package com.telneria.xfete.shop_menu.model.jsondata;

import com.telneria.xfete.network.XFeteBaseResponese;
import com.telneria.xfete.shop_menu.model.javabean.District;
import java.util.List;

/** The districts of a city. */
public class DataCityDistrict extends XFeteBaseResponese {
    public List<District> data;

    public List<District> getData() {
        return data;
    }

    public void setData(List<District> data) {
        this.data = data;
    }
}
