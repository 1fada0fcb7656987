/*
 * Holds the home page's marketing answer: one Data object with three lists that share a single
 * entry type, Common2Rsp. Tabs, banners and advertisements are therefore read and bound the same
 * way. Each entry adds an id, a picture and a selection flag to what BaseJumpBean carries.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** The banquet home's marketing: second-level navigation tabs, banners and the three advertisements. */
public class XFeteIndex2Rsp extends XFeteBaseResponese {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Any of the three lists can be null when absent, because nothing here replaces a missing list
     * with an empty one.
     */
    public static class Data {
        public List<Common2Rsp> navigation;
        public List<Common2Rsp> banner;
        public List<Common2Rsp> advertise;

        public List<Common2Rsp> getNavigation() {
            return navigation;
        }

        public void setNavigation(List<Common2Rsp> navigation) {
            this.navigation = navigation;
        }

        public List<Common2Rsp> getBanner() {
            return banner;
        }

        public void setBanner(List<Common2Rsp> banner) {
            this.banner = banner;
        }

        public List<Common2Rsp> getAdvertise() {
            return advertise;
        }

        public void setAdvertise(List<Common2Rsp> advertise) {
            this.advertise = advertise;
        }
    }

    /** A tab, banner or advertisement: its id (a tab: the category it shows), picture and where it leads; selected marks the shown tab. */
    public static class Common2Rsp extends BaseJumpBean {
        public String id;
        public String picUrl;
        /**
         * This is a primitive, so it is false until set. The setter does not clear the other tabs,
         * so keeping only one tab marked is left to the caller.
         */
        public boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
