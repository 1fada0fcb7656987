/*
 * Holds a list of member rows plus a separate int total; nothing here keeps total equal to
 * records.size(), and records is null until set.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** A page of the business's members. */
public class MemberResponse implements Serializable {
    /**
     * Inside this class RecordsBean means the nested MemberResponse.RecordsBean, not the package's
     * top-level RecordsBean, because the nested name shadows it.
     */
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** A member. */
    public static class RecordsBean implements Serializable {
        /**
         * The nested class has getters only and no setters or constructor, so these fields are
         * null unless filled by reflection or deserialization.
         */
        private String name;
        private String createTime;
        private String idNumber;
        private String phoneNumber;
        private String recruitSite;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRecruitSite() {
            return recruitSite;
        }
    }
}
