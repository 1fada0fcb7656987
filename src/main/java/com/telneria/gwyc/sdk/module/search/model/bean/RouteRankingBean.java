/*
 * Response wrapper over BaseJsonData whose data holds a records list with one RecordsData per
 * ranked user. Each entry carries a head image URL, an id, a user id and name, mileage, like
 * count, a like state, a sort value and a mine flag. Values are only stored, so the list order and
 * the sort field are not kept in step by anything here. Reaching the records takes
 * getData().getRecords(), and either step can be null.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;
import java.util.*;

public class RouteRankingBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private RankingData data;

    public RankingData getData() {
        return data;
    }

    public void setData(RankingData data) {
        this.data = data;
    }

    public static class RankingData implements Serializable {
        private List<RecordsData> records;

        public List<RecordsData> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsData> records) {
            this.records = records;
        }

        public static class RecordsData implements Serializable {
            private String headUrl;
            private String id;
            /**
             * isLike is an int, not a boolean, and starts at 0. This class does not limit it to 0
             * and 1.
             */
            private int isLike;
            /**
             * likeCount is not adjusted when isLike changes, so code that toggles a like must
             * update both fields.
             */
            private int likeCount;
            /**
             * mileage is a String, so comparing two mileages needs parsing; text order would put
             * "9" after "10".
             */
            private String mileage;
            /**
             * mine is a boolean while isLike is an int, so the two flags are tested in different
             * ways.
             */
            private boolean mine;
            /**
             * sort is stored, not computed from mileage or position in the list.
             */
            private int sort;
            private String userId;
            private String userName;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public boolean isMine() {
                return mine;
            }

            public void setMine(boolean mine) {
                this.mine = mine;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
