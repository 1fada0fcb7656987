/*
 * Describes, under data, a list of company entries, each pairing a staff id and a company identity
 * with the cars held for it. A CompanyData has its own carList of CarNum items (id, brand,
 * number). It also has a single carNumber, a carTotal count kept as a string and an integer
 * isDefaultDriving flag. The three nested levels are plain serializable holders. Nothing ties
 * carTotal to the size of carList, or carNumber to any entry in it.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class CompanyCarNumBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private List<CompanyData> data;

    public List<CompanyData> getData() {
        return data;
    }

    public void setData(List<CompanyData> data) {
        this.data = data;
    }

    public static class CompanyData implements Serializable {
        private String staffId;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        /**
         * Null until set; its entries are independent of the carNumber field below, which is not
         * derived from them.
         */
        private List<CompanyCarNumBean.CompanyData.CarNum> carList;
        private String carNumber;
        /**
         * A String, not an int, so a count such as 3 is held as "3" and must be parsed before
         * arithmetic. It is never checked against carList.size().
         */
        private String carTotal;
        private String compName;
        private String companyId;
        private String id;
        /**
         * Primitive int, so it reads 0 until set.
         */
        private int isDefaultDriving;

        public List<CompanyCarNumBean.CompanyData.CarNum> getCarList() {
            return carList;
        }

        public void setCarList(List<CompanyCarNumBean.CompanyData.CarNum> carList) {
            this.carList = carList;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarTotal() {
            return carTotal;
        }

        public void setCarTotal(String carTotal) {
            this.carTotal = carTotal;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDefaultDriving() {
            return isDefaultDriving;
        }

        public void setIsDefaultDriving(int isDefaultDriving) {
            this.isDefaultDriving = isDefaultDriving;
        }

        /**
         * One car held by the enclosing entry; its id is separate from the CompanyData id.
         */
        public static class CarNum implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String carBrand;
            private String carNumber;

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
        }
    }
}
