/*
 * Wraps a category's tag answer. data holds Tag entries, including any "all" entry, and stays null
 * until filled.
 */
package com.telneria.xfete.shop_menu.model.jsondata;

import com.telneria.xfete.network.XFeteBaseResponese;
import com.telneria.xfete.shop_menu.model.javabean.Tag;
import java.util.List;

/** The tags of a category. */
public class DataTag extends XFeteBaseResponese {
    public List<Tag> data;

    public List<Tag> getData() {
        return data;
    }

    public void setData(List<Tag> data) {
        this.data = data;
    }
}
