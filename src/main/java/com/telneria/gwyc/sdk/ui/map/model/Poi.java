/*
 * Carries one point of interest (id, name, address, coordinates, and province, city and district
 * each by name and code) plus a sourceData object of any type, and moves it through Android
 * Parcels. writeToParcel writes the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must change together.
 * Every field is also read and written through plain getters and setters.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of interest of the SDK's own map model; sourceData keeps the engine's original object.
 */
public class Poi<T> implements Parcelable {
    private String poiId;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    /**
     * Carried last in the parcel; when writeToParcel runs it must be null or a Parcelable, because
     * it is cast there.
     */
    private T sourceData;

    public Poi() {
    }

    /**
     * Rebuilds an instance field by field. Each read must match the type and position of the
     * matching write in writeToParcel, or every later field comes back shifted or garbled.
     */
    protected Poi(Parcel in) {
        poiId = in.readString();
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        provinceName = in.readString();
        provinceCode = in.readString();
        cityName = in.readString();
        cityCode = in.readString();
        districtName = in.readString();
        districtCode = in.readString();
        // Read last because it is written last; the class loader passed here is the one used to
        // find the class of the stored Parcelable.
        sourceData = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(districtName);
        dest.writeString(districtCode);
        // A sourceData that is not Parcelable fails this cast with ClassCastException. A null
        // value is written as a null marker and comes back as null.
        dest.writeParcelable((Parcelable) sourceData, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The Android framework looks up this field by name to rebuild Poi objects from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public T getSourceData() {
        return sourceData;
    }

    public void setSourceData(T sourceData) {
        this.sourceData = sourceData;
    }
}
