/*
 * Wraps a list of cars under the data field of a BaseJsonData subclass; each nested CarData entry
 * is serializable and holds a carBrand and a carNumber, both plain strings.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class CarInfoBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<CarData> data;

    public List<CarData> getData() {
        return data;
    }

    public void setData(List<CarData> data) {
        this.data = data;
    }

    public static class CarData implements Serializable {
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
