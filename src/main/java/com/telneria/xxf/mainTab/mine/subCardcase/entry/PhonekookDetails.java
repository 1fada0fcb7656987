package com.telneria.xxf.mainTab.mine.subCardcase.entry;

import java.util.ArrayList;
import java.util.HashMap;

/** A business card's fields; appMap is filled by the screen with the same fields keyed by code. */
public class PhonekookDetails extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    public String id;
    public HashMap<String, BizCardFieldValueDTOListBean> appMap = new HashMap<>();
    public ArrayList<BizCardFieldValueDTOListBean> bizCardFieldValueDTOList;

    public static class BizCardFieldValueDTOListBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        public String id;
        public String code;
        public String tempName;
        public String fieldValue;
        public String backupsFieldValue;
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
