/*
 * Holds banner entries: BannerData extends BaseJsonData with a data field whose BannerInfo carries
 * the index_recommend list of Info items, each a flat set of string fields plus an int showNav.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.io.Serializable;
import java.util.List;

public class BannerData extends BaseJsonData {
    public BannerInfo        data;
    public static class BannerInfo {
        public List<Info> index_recommend;
    }

    public static class Info implements Serializable {
        public String id;
        public String positionCode;
        public String positionCodeName;
        public String linkType;
        public String jumpType;
        public String linkUrl;
        public String extendData;
        public String bannerUrl;
        public int showNav;
        public String bannerText;
        public String sortNo;
        public String status;
    }
}
