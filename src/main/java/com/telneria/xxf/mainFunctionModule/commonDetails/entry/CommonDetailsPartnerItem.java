/*
 * Nests a partner row type two levels deep, reached as CommonDetailsPartnerItem.Bean.DataBean;
 * neither the outer class nor Bean holds any fields. Unlike several sibling entries, the outer
 * class does not extend BaseEntity. DataBean carries plain string fields, a selection flag and an
 * itemType.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsPartnerItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable {

        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            private String id;
            private String name;
            private String followStatus;
            private String type;
            private String grade;
            /**
             * Held as a String, not a boolean, so callers compare its text; it is null until set.
             */
            private String isNotEdit;
            /**
             * Starts false. Because the accessors are named isSelect and setSelect, bean-style
             * tools see the property as select.
             */
            private boolean isSelect;
            private String regionDetail;
            /**
             * Defaults to 0 and is returned unchanged by getItemType.
             */
            private int itemType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getIsNotEdit() {
                return isNotEdit;
            }

            public void setIsNotEdit(String isNotEdit) {
                this.isNotEdit = isNotEdit;
            }

            /**
             * Reports the flag set by setSelect; nothing else in this class changes it.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getRegionDetail() {
                return regionDetail;
            }

            public void setRegionDetail(String regionDetail) {
                this.regionDetail = regionDetail;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
