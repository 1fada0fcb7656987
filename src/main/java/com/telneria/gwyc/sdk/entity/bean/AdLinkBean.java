/*
 * Response type whose data groups banner entries into three named lists: index_top1, index_bottom1
 * and index_bottom2. Each entry, AData, holds only an id and a banner URL.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class AdLinkBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Advertise data;

    public Advertise getData() {
        return data;
    }

    public void setData(Advertise data) {
        this.data = data;
    }

    public static class AData implements Serializable {
        private String bannerUrl;
        private String id;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class Advertise implements Serializable {
        /**
         * Each of the three lists is null until set, so a missing group must be checked before it
         * is iterated.
         */
        private List<AdLinkBean.AData> index_bottom2;

        public List<AdLinkBean.AData> getIndex_bottom2() {
            return index_bottom2;
        }

        public void setIndex_bottom2(List<AdLinkBean.AData> index_bottom2) {
            this.index_bottom2 = index_bottom2;
        }

        private List<AdLinkBean.AData> index_bottom1;
        /**
         * index_top1 is declared as ArrayList rather than List, so its setter takes only an
         * ArrayList while the other two take any List.
         */
        private ArrayList<AdLinkBean.AData> index_top1;

        public List<AdLinkBean.AData> getIndex_bottom1() {
            return index_bottom1;
        }

        public void setIndex_bottom1(List<AdLinkBean.AData> index_bottom1) {
            this.index_bottom1 = index_bottom1;
        }

        public ArrayList<AdLinkBean.AData> getIndex_top1() {
            return index_top1;
        }

        public void setIndex_top1(ArrayList<AdLinkBean.AData> index_top1) {
            this.index_top1 = index_top1;
        }
    }
}
