/*
 * Holds a list of CarReason entries under a BaseJsonData wrapper typed on this class; each entry
 * has id, companyId, canModify, name and myorder as strings plus an int itemType.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

public class UseCarReasonBean extends BaseJsonData<UseCarReasonBean> {

    private List<CarReason> data;

    public List<CarReason> getData() {
        return data;
    }

    public void setData(List<CarReason> data) {
        this.data = data;
    }

    public static class CarReason {
        public CarReason(){

        }
        /**
         * itemType is the only int field, so an entry never given a type reads 0.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private String id;
        private String companyId;
        /**
         * canModify is text, not a boolean; no accepted values are defined here.
         */
        private String canModify;
        private String name;
        /**
         * myorder is a String, so ordering entries by it as text puts "10" before "9" unless the
         * caller parses it.
         */
        private String myorder;

        public int getItemType() {
            return itemType;
        }

        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCanModify() {
            return canModify;
        }

        public void setCanModify(String canModify) {
            this.canModify = canModify;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMyorder() {
            return myorder;
        }

        public void setMyorder(String myorder) {
            this.myorder = myorder;
        }
    }
}
