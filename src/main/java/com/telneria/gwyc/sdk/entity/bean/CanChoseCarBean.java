/*
 * Response type whose data is a list of cars to show. Each car has an id, brand, number, picture
 * URL, use type and use type name, and an int itemType. ChoseCar implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose the layout
 * for each row.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class CanChoseCarBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<ChoseCar> data;

    public java.util.List<ChoseCar> getData() {
        return data;
    }

    public void setData(java.util.List<ChoseCar> data) {
        this.data = data;
    }

    public static class ChoseCar implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
        private String carBrand;
        private String carNumber;
        private String carPicUrl;
        private String id;
        /**
         * A settable field, so whoever builds the list decides each row's view type. It reads 0
         * until set, and every value used needs a matching layout in the adapter.
         */
        private int itemType;
        /**
         * useType and useTypeName are set separately; nothing here derives the name from the type.
         */
        private String useType;
        private String useTypeName;

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarPicUrl() {
            return carPicUrl;
        }

        public void setCarPicUrl(String carPicUrl) {
            this.carPicUrl = carPicUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public void setUseTypeName(String useTypeName) {
            this.useTypeName = useTypeName;
        }
    }
}
