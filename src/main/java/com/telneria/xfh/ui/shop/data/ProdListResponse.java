package com.telneria.xfh.ui.shop.data;

import java.io.Serializable;
import java.util.List;

/** The server's ProdListResponse record as the pages read it. */
public class ProdListResponse implements Serializable {
    private List<ProdBean> data;

    public List<ProdBean> getData() {
        return data;
    }

    public void setData(List<ProdBean> data) {
        this.data = data;
    }
}
