/*
 * Wraps a single boolean company setting in a PhotoBean held under data.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class CompanyIsPhotoBean extends BaseJsonData<CompanyIsPhotoBean> {

    private PhotoBean data;

    public PhotoBean getData() {
        return data;
    }

    public void setData(PhotoBean data) {
        this.data = data;
    }

    public static class PhotoBean {
        /**
         * Defaults to false; the accessors drop the is prefix, so the bean property is
         * routePhotograph while the field keeps the name isRoutePhotograph.
         */
        private boolean isRoutePhotograph;

        public boolean isRoutePhotograph() {
            return isRoutePhotograph;
        }

        public void setRoutePhotograph(boolean routePhotograph) {
            isRoutePhotograph = routePhotograph;
        }
    }
}
