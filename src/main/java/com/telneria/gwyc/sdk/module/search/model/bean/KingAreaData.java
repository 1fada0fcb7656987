/*
 * Carries a list of entry records. KingAreaData extends BaseJsonData, implements Serializable, and
 * its data list holds Info items with link, jump and check-flag strings plus local image and edit
 * fields.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KingAreaData extends BaseJsonData implements Serializable {
    public ArrayList<Info> data;

    public static class Info implements Serializable {
        public String id;
        public String userId;
        public String status;
        public String code;
        public String title;
        public String picUrl;
        public String jumpType;
        public String extendData;
        public String sortNo;
        public String linkType;
        public String linkUrl;
        public String serviceCode;
        public String serviceCodeDesc;
        public String linkTypeName;
        public String companyBindCheckFlag;
        public String userAuthCheckFlag;
        public String showNav;
        public String fixed;
        public String showIndex;
        public List<String>       businessCodeDescList;

        /**
         * The image resource ids, itemType and isEdit have no counterpart among the string fields
         * and are set locally; both ids start at 0.
         */
        public int                imageResId = 0;
        public int                editImageResId = 0;
        public int                itemType;
        public boolean            isEdit = false;

        /**
         * The only constructor builds an entry from an image resource and a title and marks it
         * editable. Every other field stays null or zero.
         */
        public Info(int imageResId, String title) {
            this.imageResId = imageResId;
            this.title = title;
            this.isEdit = true;
        }
    }
}
