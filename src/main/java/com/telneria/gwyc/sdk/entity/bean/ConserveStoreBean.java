/*
 * Models a paged list of stores as three nested layers. The outer envelope has a timestamp, a
 * numeric status and a message. Inside it, a result carries its own string code and msg, and a
 * StoreData page pairs a StorePager with the StoreSource rows for that page. Each StoreSource
 * carries name, address, rating, install count, image, id, a suspension window and a
 * StorePosition. The classes only hold values and nothing computes, validates or links one layer
 * to another, so a reader walks getData().getData() to reach the page and must null-check at each
 * step.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.util.List;

public class ConserveStoreBean {

    private long timestamp;
    /**
     * A primitive, so an absent value reads as 0 and cannot be told apart from a real 0 status.
     */
    private int status;
    private String message;
    /**
     * Null until set; the inner code and msg form a second status layer, separate from status and
     * message above.
     */
    private ConserveData data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ConserveData getData() {
        return data;
    }

    public void setData(ConserveData data) {
        this.data = data;
    }

    public static class ConserveData {
        private String code;
        private String msg;
        private StoreData data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public StoreData getData() {
            return data;
        }

        public void setData(StoreData data) {
            this.data = data;
        }

        public static class StoreData {

            /**
             * Field names here and below start with a capital, while the getters imply lowercase
             * bean properties (getPager gives pager), so renaming a field or an accessor changes
             * which names any binding code sees.
             */
            private StorePager Pager;
            /**
             * May be null when no rows were set, which callers see differently from an empty list.
             */
            private List<StoreSource> Source;

            public StorePager getPager() {
                return Pager;
            }

            public void setPager(StorePager pager) {
                Pager = pager;
            }

            public List<StoreSource> getSource() {
                return Source;
            }

            public void setSource(List<StoreSource> list) {
                Source = list;
            }

            public static class StorePager {

                /**
                 * The four counts are stored as given and never derived from each other: with
                 * Total 45 and PageSize 10, TotalPage stays whatever was set rather than becoming
                 * 5.
                 */
                private int PageSize;
                private int TotalPage;
                private int CurrentPage;
                private int Total;

                public int getPageSize() {
                    return PageSize;
                }

                public void setPageSize(int i) {
                    PageSize = i;
                }

                public int getTotalPage() {
                    return TotalPage;
                }

                public void setTotalPage(int i) {
                    TotalPage = i;
                }

                public int getCurrentPage() {
                    return CurrentPage;
                }

                public void setCurrentPage(int i) {
                    CurrentPage = i;
                }

                public int getTotal() {
                    return Total;
                }

                public void setTotal(int i) {
                    Total = i;
                }
            }

            public static class StoreSource {

                private String ShopName;
                /**
                 * Start and end of the suspension are plain strings, so comparing them with the
                 * current time needs parsing by the caller.
                 */
                private String SuspendEndDateTime;
                private String Address;
                private String SuspendStartDateTime;
                /**
                 * Null until set, so reading Lng or Lat needs a null check first.
                 */
                private StorePosition Position;
                /**
                 * A primitive like InstallQuantity and ShopId, so an unset value reads as 0.0 or
                 * 0.
                 */
                private double CommentRate;
                private int InstallQuantity;
                private String Image;
                private int ShopId;

                public String getShopName() {
                    return ShopName;
                }

                public void setShopName(String ShopName) {
                    this.ShopName = ShopName;
                }

                public String getSuspendEndDateTime() {
                    return SuspendEndDateTime;
                }

                public void setSuspendEndDateTime(String suspendEndDateTime) {
                    SuspendEndDateTime = suspendEndDateTime;
                }

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String address) {
                    Address = address;
                }

                public String getSuspendStartDateTime() {
                    return SuspendStartDateTime;
                }

                public void setSuspendStartDateTime(String suspendStartDateTime) {
                    SuspendStartDateTime = suspendStartDateTime;
                }

                public StorePosition getPosition() {
                    return Position;
                }

                public void setPosition(StorePosition position) {
                    Position = position;
                }

                public double getCommentRate() {
                    return CommentRate;
                }

                public void setCommentRate(double commentRate) {
                    CommentRate = commentRate;
                }

                public int getInstallQuantity() {
                    return InstallQuantity;
                }

                public void setInstallQuantity(int installQuantity) {
                    InstallQuantity = installQuantity;
                }

                public String getImage() {
                    return Image;
                }

                public void setImage(String image) {
                    Image = image;
                }

                public int getShopId() {
                    return ShopId;
                }

                public void setShopId(int i) {
                    ShopId = i;
                }

                public static class StorePosition {

                    /**
                     * Doubles defaulting to 0.0, so an unset position reads as latitude 0,
                     * longitude 0, a real point that callers cannot tell apart from missing data.
                     */
                    private double Lng;
                    private double Lat;

                    public double getLng() {
                        return Lng;
                    }

                    public void setLng(double lng) {
                        Lng = lng;
                    }

                    public double getLat() {
                        return Lat;
                    }

                    public void setLat(double lat) {
                        Lat = lat;
                    }
                }
            }
        }
    }
}
