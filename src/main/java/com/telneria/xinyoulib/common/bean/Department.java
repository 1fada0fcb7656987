/*
 * A department, identified by id with a display name. It can cross screens both as a Parcelable
 * and as a Serializable. Equality rests on id alone.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/** A department of a company, as the company picker walks it. */
public class Department implements Parcelable, Serializable {

    private String id;
    private String departName;

    public Department() {
    }

    /**
     * Reads id then name, the same order writeToParcel writes them.
     */
    protected Department(Parcel in) {
        id = in.readString();
        departName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(departName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this CREATOR to rebuild departments from a parcel.
     */
    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDepartName() {
        return departName;
    }

    @Override
    public boolean equals(Object o) {
        // The name is ignored, so departments with the same id are equal even if renamed; two null
        // ids are also equal.
        return o instanceof Department && Objects.equals(id, ((Department) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same field as equals, so sets and maps agree with it.
        return Objects.hashCode(id);
    }
}
