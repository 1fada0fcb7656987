/*
 * Represents one entry in a list. It holds an address, location, distance, name, channel id and
 * type, a station code, an integer card type and a list of PriceData, each a price and quality
 * pair kept as strings. The public selected field sits outside the accessor scheme and is read and
 * written directly. Distance and prices are text, so they must be parsed before being sorted or
 * compared as numbers.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class CooperationOilBean implements Serializable {
    /**
     * Public and without accessors, unlike every other field; null until assigned.
     */
    public String selected;
    private String address;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int cardType;
    private String channelId;
    private String channelType;
    /**
     * Kept as a String; compared as text, "10" sorts before "9".
     */
    private String distance;
    private String id;
    private String location;
    private String name;
    /**
     * Null until set; each PriceData pairs one oilPrice with one oilQuality, and the list may hold
     * several.
     */
    private List<PriceData> price;
    private String stationCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PriceData> getPrice() {
        return price;
    }

    public void setPrice(List<PriceData> price) {
        this.price = price;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public static class PriceData implements Serializable {
        private String oilPrice;
        private String oilQuality;

        public String getOilPrice() {
            return oilPrice;
        }

        public void setOilPrice(String oilPrice) {
            this.oilPrice = oilPrice;
        }

        public String getOilQuality() {
            return oilQuality;
        }

        public void setOilQuality(String oilQuality) {
            this.oilQuality = oilQuality;
        }
    }
}
