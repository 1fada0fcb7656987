package com.telneria.xfh.ui.shop.data;

import java.io.Serializable;
import java.util.List;

/** The server's OrderListResponse record as the pages read it. */
public class OrderListResponse implements Serializable {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
