/*
 * Models a reply whose data is one station record, on top of the inherited code, message and succ:
 * location, partner channel, price list, photos and usage flags. Every value is stored and
 * returned unchanged, and numbers that arrive as text stay text. The nested Channel and PriceBean
 * types only group fields and carry no logic of their own.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataOilInfo extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Its field names use underscores and match snake_case keys exactly. With a mapper that
         * binds by field name, such as the Gson used in DataNaviBegin, renaming a field stops it
         * from being filled.
         */
        public static class Channel implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String partner_name;

            public String getPartner_name() {
                return partner_name;
            }

            public void setPartner_name(String partner_name) {
                this.partner_name = partner_name;
            }

            private String channel_type;

            public String getChannel_type() {
                return channel_type;
            }

            public void setChannel_type(String channel_type) {
                this.channel_type = channel_type;
            }

        }

        private String address;
        /**
         * canUseBalance and canUseWhiteStrip are ints rather than booleans; an absent value reads
         * 0, and the class gives no number a meaning.
         */
        private int canUseBalance;
        private int canUseWhiteStrip;
        private Channel channel;
        /**
         * An int with no unit fixed here; an unset value reads 0.
         */
        private int distance;
        private String id;
        /**
         * Latitude and longitude are strings here, unlike the doubles in TrackPoint and
         * AdressLocal, so they must be parsed before any distance or map math.
         */
        private String latitude;
        private String longitude;
        private String partnerId;
        /**
         * A list of PriceBean objects, whereas DataCreateOrderByAcct keeps price as a list of
         * strings; moving prices between them needs per-entry conversion.
         */
        private List<PriceBean> price;
        private String stationLogoUrl;
        private String stationName;
        /**
         * May be null or empty; the class does not distinguish the two.
         */
        private List<String> stationPhotoUrl;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCanUseBalance() {
            return canUseBalance;
        }

        public void setCanUseBalance(int canUseBalance) {
            this.canUseBalance = canUseBalance;
        }

        public int getCanUseWhiteStrip() {
            return canUseWhiteStrip;
        }

        public void setCanUseWhiteStrip(int canUseWhiteStrip) {
            this.canUseWhiteStrip = canUseWhiteStrip;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public String getStationLogoUrl() {
            return stationLogoUrl;
        }

        public void setStationLogoUrl(String stationLogoUrl) {
            this.stationLogoUrl = stationLogoUrl;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public List<String> getStationPhotoUrl() {
            return stationPhotoUrl;
        }

        public void setStationPhotoUrl(List<String> stationPhotoUrl) {
            this.stationPhotoUrl = stationPhotoUrl;
        }

        /**
         * Has four public fields but accessors for only oil_price and oil_quality, so
         * priceOfficial and priceStation are read and written directly.
         */
        public static class PriceBean implements Serializable {
            /**
             * Prices stay text, so comparing priceOfficial with priceStation needs parsing; as
             * strings, "9.5" sorts after "10.2".
             */
            public String priceOfficial;
            public String priceStation;
            public String oil_price;
            public String oil_quality;

            public String getOil_price() {
                return oil_price;
            }

            public void setOil_price(String oil_price) {
                this.oil_price = oil_price;
            }

            public String getOil_quality() {
                return oil_quality;
            }

            public void setOil_quality(String oil_quality) {
                this.oil_quality = oil_quality;
            }
        }
    }
}
