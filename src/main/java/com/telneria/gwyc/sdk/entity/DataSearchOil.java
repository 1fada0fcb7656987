/*
 * Gson-mapped holder for a result with a count and a list of entries, each with a price list and
 * payment-option flags. Most entry fields are stored as Object, so any JSON type parses without
 * error, and their getters turn anything but the expected Java type into a default, "" or 0.
 * Setters store typed values, which those getters then return unchanged.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class DataSearchOil extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so a JSON number arrives as its text (25 becomes "25"); convert it before
         * doing arithmetic.
         */
        private String count;
        private List<PoisBean> pois;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }


        public static class PoisBean {

            /**
             * Object so that any JSON value parses; read it only through getDistance, which
             * filters the type.
             */
            private Object distance;

            private Object duration;
            private Object address;

            private Object id;

            private List<PriceBean> price;


            private Object name;

            private Object pname;
            private Object cityname;

            private Object location;

            /**
             * The JSON key is exactly this field name.
             */
            private Object telneria_recommend;

            private Object type;

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            /**
             * Typed String with no fallback, so getTypecode returns null when the key is absent,
             * unlike the ""-returning getters.
             */
            private String typecode;

            /**
             * These three flags default to 0 when their keys are absent.
             */
            private int canUseBalance;
            private int canUseCard;
            //白条是否支持
            private int canUseWhiteStrip;

            public void setPrice(List<PriceBean> price) {
                this.price = price;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public void setCanUseBalance(int canUseBalance) {
                this.canUseBalance = canUseBalance;
            }

            public int getCanUseBalance() {
                return canUseBalance;
            }

            public void setCanUseCard(int canUseCard) {
                this.canUseCard = canUseCard;
            }

            public void setCanUseWhiteStrip(int canUseWhiteStrip) {
                this.canUseWhiteStrip = canUseWhiteStrip;
            }

            public int getCanUseCard() {
                return canUseCard;
            }

            public int getCanUseWhiteStrip() {
                return canUseWhiteStrip;
            }


            /**
             * Returns the value only when it is a String; null, a number, an array or an object
             * all give "", so {"distance": 350} yields "". An empty result cannot tell a missing
             * value from a non-text one.
             */
            public String getDistance() {
                if (distance instanceof String) {
                    return (String) distance;
                }

                return "";
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getType() {
                if (type instanceof String) {
                    return (String) type;
                }

                return "";

            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getDuration() {
                if (duration instanceof String) {
                    return (String) duration;
                }
                return "";
            }

            /**
             * Same filter as getDistance: anything that is not a String, including null, gives "".
             */
            public String getId() {
                if (id instanceof String) {
                    return (String) id;
                }
                return "";
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                if (address instanceof String) {
                    return (String) address;
                }
                return "";
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPname() {
                if (pname instanceof String) {
                    return (String) pname;
                }
                return "";
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getCityname() {
                if (cityname instanceof String) {
                    return (String) cityname;
                }
                return "";
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getName() {
                if (name instanceof String) {
                    return (String) name;
                }
                return "";
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLocation() {
                if (location instanceof String) {
                    return (String) location;
                }
                return "";
            }

            public void setLocation(String location) {
                this.location = location;
            }

            /**
             * Returns the value only when it is an Integer, the boxed type setTelneria_recommend
             * stores; after setTelneria_recommend(1) it returns 1, while a String "1" or null
             * gives 0.
             */
            public int getTelneria_recommend() {
                if (telneria_recommend instanceof Integer) {
                    return (int) telneria_recommend;
                }
                return 0;
            }

            public void setTelneria_recommend(int telneria_recommend) {
                this.telneria_recommend = telneria_recommend;
            }


        }

        /**
         * One price entry; oilPrice is 0.0 when its key is absent, so a zero price and a missing
         * one read the same.
         */
        public static class PriceBean {

            private double oilPrice;
            private String oilQuality;


            public void setOilPrice(double oilPrice) {
                this.oilPrice = oilPrice;
            }

            public double getOilPrice() {
                return oilPrice;
            }

            public void setOilQuality(String oilQuality) {
                this.oilQuality = oilQuality;
            }

            public String getOilQuality() {
                return oilQuality;
            }


        }
    }
}
