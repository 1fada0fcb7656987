/*
 * Response wrapper over BaseJsonData whose TopData carries three values: a display setting string,
 * a Cover with a user name and an image, and a MineData record. MineData has the same ranking
 * fields as RouteRankingBean's RecordsData except isLike, mine and userId. Every nested object and
 * string is null until set, so each step of a chain such as getData().getMine().getSort() needs a
 * null check.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

public class WeekTopBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private TopData data;

    public TopData getData() {
        return data;
    }

    public void setData(TopData data) {
        this.data = data;
    }

    public static class TopData implements Serializable {
        /**
         * Cover declares its fields between its methods. Declaration order makes no difference
         * here, since each field simply starts null.
         */
        public static class Cover implements java.io.Serializable {
            private String userName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            private String imgShow;

            public String getImgShow() {
                return imgShow;
            }

            public void setImgShow(String imgShow) {
                this.imgShow = imgShow;
            }

        }

        /**
         * The snake_case name is kept in both the field and its accessors, so any mapping by field
         * name matches the key app_route_rank_display exactly as written.
         */
        private String app_route_rank_display;
        private Cover cover;
        /**
         * mine can be null, so getMine() needs a check before reading sort, mileage or likeCount
         * from it.
         */
        private MineData mine;

        public String getApp_route_rank_display() {
            return app_route_rank_display;
        }

        public void setApp_route_rank_display(String app_route_rank_display) {
            this.app_route_rank_display = app_route_rank_display;
        }

        public Cover getCover() {
            return cover;
        }

        public void setCover(Cover cover) {
            this.cover = cover;
        }

        public MineData getMine() {
            return mine;
        }

        public void setMine(MineData mine) {
            this.mine = mine;
        }

        /**
         * MineData is a separate class from RouteRankingBean.RecordsData. Even though their shared
         * fields match, one can't be passed where the other is expected without copying the fields
         * across.
         */
        public static class MineData implements Serializable {
            private String headUrl;
            private String id;
            private int likeCount;
            /**
             * mileage is text here too, so it needs parsing before numeric comparison.
             */
            private String mileage;
            private int sort;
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

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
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
