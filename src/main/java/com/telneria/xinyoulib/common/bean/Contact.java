/*
 * Carries one contact between screens as a Parcelable. The constructor and writeToParcel move the
 * eleven string fields in one fixed order. Equality and hashing rest on contactId alone. The
 * picker's ticked state is kept out of both the parcel and serialization.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A person one can chat with: their user id and name, picture, phone and place in a company. */
public class Contact implements Parcelable {

    /**
     * Distinct from contactId; equals and hashCode ignore this field.
     */
    private String id;
    private String updateTime;
    private String contactId;
    private String name;
    private String avatar;
    private String phoneNumber;
    private String compId;
    private String compName;
    private String departmentId;
    private String departmentName;
    private String positionName;
    /**
     * Transient, so Java serialization and Gson skip it; writeToParcel skips it too, so a copy
     * read back from a parcel always starts unticked.
     */
    private transient boolean checked;

    public Contact() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; a field added in one place must be added at
     * the same position in the other, or every later field shifts.
     */
    protected Contact(Parcel in) {
        id = in.readString();
        updateTime = in.readString();
        contactId = in.readString();
        name = in.readString();
        avatar = in.readString();
        phoneNumber = in.readString();
        compId = in.readString();
        compName = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
        positionName = in.readString();
    }

    /**
     * Writes the eleven strings only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(updateTime);
        dest.writeString(contactId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(phoneNumber);
        dest.writeString(compId);
        dest.writeString(compName);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeString(positionName);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild contacts, and arrays of them, from a
     * parcel.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /** When the user last talked with the contact (yyyy-MM-dd HH:mm:ss), for recent contacts. */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /** Whether a picker shows the contact ticked. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /** One contact is one user id. */
    @Override
    public boolean equals(Object o) {
        // Contacts with different id, name or ticked state but the same contactId are equal, and
        // two null contactIds are equal too; list lookups such as contains and remove therefore
        // match by contactId.
        return o instanceof Contact && java.util.Objects.equals(contactId, ((Contact) o).contactId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, so HashSet and HashMap agree with equals; a null
        // contactId hashes to 0.
        return java.util.Objects.hashCode(contactId);
    }
}
