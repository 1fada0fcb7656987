/*
 * Wraps the category list answer. data holds Category entries on top of the base response fields
 * and stays null until filled.
 */
package com.telneria.xfete.shop_menu.model.jsondata;

import com.telneria.xfete.network.XFeteBaseResponese;
import com.telneria.xfete.shop_menu.model.javabean.Category;
import java.util.List;

/** The shop categories. */
public class DataCategory extends XFeteBaseResponese {
    public List<Category> data;

    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }
}
