package com.telneria.xshop.model.response;

import java.util.List;

/** A page of the mall's goods search: each hit's goods (source) and the id that asks for the next page. */
public class DataMallGoodsList {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String scrollId;
        public List<ListBean> list;

        public String getScrollId() {
            return scrollId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public DataBottomGoods source;

            public DataBottomGoods getSource() {
                return source;
            }
        }
    }
}
