/*
 * A Poi that also carries an id and an address tag. It can be built empty, by copying an existing
 * Poi through PoiMapper, or read back from a Parcel. writeToParcel writes the parent's fields
 * first, then id, then addressTag, and the Parcel constructor reads them in that same order. Any
 * field added to one side must be added at the same position on the other, or later reads shift
 * onto the wrong values.
 */
package com.telneria.gwyc.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.mapper.PoiMapper;

/**
 * 常用地址
 */
public class CommonlyUsePoi<T extends Parcelable> extends Poi<T> {

    private String id;

    private String addressTag;

    public CommonlyUsePoi() {
        super();
    }

    /**
     * Stores the tag and then copies poi's data into this object via PoiMapper; id is not set here
     * and stays null until setId is called.
     */
    public CommonlyUsePoi(String addressTag, Poi<T> poi) {
        this.addressTag = addressTag;
        PoiMapper poiMapper = new PoiMapper();
        poiMapper.copy(this, poi);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    /**
     * The parent must be read first because writeToParcel writes the parent's data before id and
     * addressTag.
     */
    protected CommonlyUsePoi(Parcel in) {
        super(in);
        id = in.readString();
        addressTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(addressTag);
    }

    /**
     * Used by Android's Parcelable mechanism: createFromParcel goes through the protected Parcel
     * constructor, and newArray allocates an array of the requested size.
     */
    public static final Parcelable.Creator<CommonlyUsePoi> CREATOR = new Parcelable.Creator<CommonlyUsePoi>() {
        @Override
        public CommonlyUsePoi createFromParcel(Parcel in) {
            return new CommonlyUsePoi(in);
        }

        @Override
        public CommonlyUsePoi[] newArray(int size) {
            return new CommonlyUsePoi[size];
        }
    };
}
