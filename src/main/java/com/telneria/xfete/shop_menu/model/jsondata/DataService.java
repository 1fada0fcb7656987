/*
 * Wraps the base service answer as plain name strings; data stays null until filled.
 */
package com.telneria.xfete.shop_menu.model.jsondata;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** The shops' base services (names). */
public class DataService extends XFeteBaseResponese {
    public List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
