package com.telneria.xshop.model.response;

import java.util.List;

/** A specification group (colour, size ...) with its options, each naming the skus sold in it. */
public class DataCommonDetailSpecification {
    public static class Data {
        public String saleName;
        /** The group's place, 0 for the first. */
        public int orderNumber;
        public List<Item> saleAttrList;

        public String getSaleName() {
            return saleName;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public List<Item> getSaleAttrList() {
            return saleAttrList;
        }

        public static class Item {
            public String saleValue;
            public List<String> skuIds;
            /** Whether the option can go with the options chosen in the other groups. */
            public boolean optional = true;
            public boolean selected;

            public String getSaleValue() {
                return saleValue;
            }

            public List<String> getSkuIds() {
                return skuIds;
            }

            public boolean isOptional() {
                return optional;
            }

            public void setOptional(boolean optional) {
                this.optional = optional;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
