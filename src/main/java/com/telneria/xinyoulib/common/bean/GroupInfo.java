/*
 * A group as a Parcelable with public fields. All five fields, including the selection flag, go
 * through the parcel in a fixed order. Equality rests on teamId alone.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A chat group as the pickers list it: its id, name, head picture and member count. */
public class GroupInfo implements Parcelable {

    /**
     * The group's key: equals uses it, and sendShare sends it as the target's toId.
     */
    public String teamId;
    public String name;
    public String headinfo;
    public int memberNum;
    /**
     * Unlike Contact's ticked state, this flag survives parceling.
     */
    public boolean isSelected;

    public GroupInfo() {
    }

    protected GroupInfo(Parcel in) {
        teamId = in.readString();
        name = in.readString();
        headinfo = in.readString();
        memberNum = in.readInt();
        // The flag travels as a byte, and any nonzero value reads back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(name);
        dest.writeString(headinfo);
        dest.writeInt(memberNum);
        // Writes 1 for selected and 0 otherwise, mirroring the read above.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    /** One group is one team id. */
    @Override
    public boolean equals(Object o) {
        // The name, member count and selection are ignored, so the same team picked twice counts
        // as one group.
        return o instanceof GroupInfo && Objects.equals(teamId, ((GroupInfo) o).teamId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(teamId);
    }
}
