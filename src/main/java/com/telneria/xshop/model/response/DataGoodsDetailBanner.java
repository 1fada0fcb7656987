package com.telneria.xshop.model.response;

import java.util.List;

/** A goods' pictures, as its details banner shows them. */
public class DataGoodsDetailBanner {
    public List<DataBean> data;

    public static class DataBean {
        public String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
