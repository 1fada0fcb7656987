/*
 * Holds a user's frequently used addresses. It has a home slot, a company slot and one extra
 * place, each with display text, a converted coordinate string and an id, plus two lists of
 * further places. All fields are private and are reached through plain getters and setters. These
 * store and return references exactly as given, with no copying, null checks or validation. Every
 * field stays null until it is set. CommonUse and PlaceData have the same four fields but are
 * distinct types, so a list of one cannot be assigned to the other without converting each entry.
 */
package com.telneria.gwyc.sdk.module.home.model.bean;

import java.util.List;

public class OftenAddressBean {

    private String id;
    private String addressHome;
    /**
     * Parallels addressHome: the Local variant carries the converted coordinate string for the
     * same address, and the Id variant carries its id.
     */
    private String addressHomeLocal;
    private String addressHomeId;
    private String addressCompany;
    private String addressCompanyLocal;
    private String addressCompanyId;
    /**
     * Stored and returned as text; nothing in this class interprets its values.
     */
    private String addressStatus;
    private String place;
    private String placeLocal;
    private String placeId;
    /**
     * Entries of changYongList use CommonUse; the list is null until it is set.
     */
    private List<CommonUse> changYongList;
    /**
     * Uses PlaceData instead of CommonUse, so the two lists stay typed apart even though their
     * entries look alike.
     */
    private List<PlaceData> placeList;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; may be
     * null.
     */
    public List<PlaceData> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<PlaceData> placeList) {
        this.placeList = placeList;
    }

    public List<CommonUse> getChangYongList() {
        return changYongList;
    }

    /**
     * Keeps the caller's list reference; later edits to that list are visible here.
     */
    public void setChangYongList(List<CommonUse> changYongList) {
        this.changYongList = changYongList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressHome() {
        return addressHome;
    }

    public void setAddressHome(String addressHome) {
        this.addressHome = addressHome;
    }

    public String getAddressCompany() {
        return addressCompany;
    }

    public void setAddressCompany(String addressCompany) {
        this.addressCompany = addressCompany;
    }

    public String getAddressHomeLocal() {
        return addressHomeLocal;
    }

    public void setAddressHomeLocal(String addressHomeLocal) {
        this.addressHomeLocal = addressHomeLocal;
    }

    public String getAddressCompanyLocal() {
        return addressCompanyLocal;
    }

    public void setAddressCompanyLocal(String addressCompanyLocal) {
        this.addressCompanyLocal = addressCompanyLocal;
    }

    public String getAddressCompanyId() {
        return addressCompanyId;
    }

    public void setAddressCompanyId(String addressCompanyId) {
        this.addressCompanyId = addressCompanyId;
    }

    public String getAddressHomeId() {
        return addressHomeId;
    }

    public void setAddressHomeId(String addressHomeId) {
        this.addressHomeId = addressHomeId;
    }

    public String getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceLocal() {
        return placeLocal;
    }

    public void setPlaceLocal(String placeLocal) {
        this.placeLocal = placeLocal;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * One common place: its display text, its converted coordinate string and a placeId, plus an
     * id of its own that is kept separate from placeId.
     */
    public static class CommonUse {

        private String id;
        private String place;//地点
        private String placeLocal;//转换后的地图坐标
        private String placeId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPlaceLocal() {
            return placeLocal;
        }

        public void setPlaceLocal(String placeLocal) {
            this.placeLocal = placeLocal;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }
    }

    /**
     * Same fields and accessors as CommonUse, but without field comments; values pass through
     * unchanged.
     */
    public static class PlaceData {

        private String id;
        private String place;
        private String placeLocal;
        private String placeId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPlaceLocal() {
            return placeLocal;
        }

        public void setPlaceLocal(String placeLocal) {
            this.placeLocal = placeLocal;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }
    }


}
