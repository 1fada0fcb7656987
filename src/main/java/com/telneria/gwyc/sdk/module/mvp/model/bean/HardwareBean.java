/*
 * Carries one vehicle trip between Android components as a Parcelable. It holds the plate and car
 * id, start and end addresses, coordinates and times, the distance, and a track of LatLng points
 * with time strings. It also holds view state: the selection flag, a seek bar min/max with its
 * init flag, and the addresses and distance after a move. The parcel constructor must read fields
 * in exactly the sequence writeToParcel writes them, because a Parcel carries no field names.
 * CREATOR wires that constructor into Android's unparceling.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

public class HardwareBean implements Parcelable {
    public String carPlate;
    public String carId;
    public String startAddress;
    public String endAddress;
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
    public String startTime;
    public String endTime;
    public float distance;

    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    public boolean isSelect=false;
    public String moveStartAddress;
    public String moveEndAddress;
    public float afterMoveDistance;

    public ArrayList<LatLng> source;
    public ArrayList<String> sourceTimes;

    /**
     * Zero by default; min, max and isInitSeekBar travel through the parcel, so a rebuilt bean
     * keeps this state.
     */
    public int min=0;
    public int max=0;
    public boolean isInitSeekBar=false;

    public HardwareBean(){}

    /**
     * Reads in write order: after isSelect come the track lists, then min, max and isInitSeekBar,
     * and only then the three move fields, which differs from declaration order.
     */
    protected HardwareBean(Parcel in) {
        carPlate = in.readString();
        carId = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startLat = in.readDouble();
        startLng = in.readDouble();
        endLat = in.readDouble();
        endLng = in.readDouble();
        startTime = in.readString();
        endTime = in.readString();
        distance = in.readFloat();
        isSelect=in.readByte()!=0;

        source = in.createTypedArrayList(LatLng.CREATOR);
        sourceTimes=in.createStringArrayList();
        min=in.readInt();
        max=in.readInt();
        isInitSeekBar=in.readByte()!=0;
        moveStartAddress=in.readString();
        moveEndAddress=in.readString();
        afterMoveDistance=in.readFloat();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carPlate);
        dest.writeString(carId);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeDouble(startLat);
        dest.writeDouble(startLng);
        dest.writeDouble(endLat);
        dest.writeDouble(endLng);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeFloat(distance);
        dest.writeByte((byte)(isSelect ? 1 :0));
        dest.writeTypedList(source);
        dest.writeStringList(sourceTimes);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeByte((byte)(isInitSeekBar ? 1:0));
        dest.writeString(moveStartAddress);
        dest.writeString(moveEndAddress);
        dest.writeFloat(afterMoveDistance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HardwareBean> CREATOR = new Creator<HardwareBean>() {
        @Override
        public HardwareBean createFromParcel(Parcel in) {
            return new HardwareBean(in);
        }

        @Override
        public HardwareBean[] newArray(int size) {
            return new HardwareBean[size];
        }
    };
}
