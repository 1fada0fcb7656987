/*
 * Writes the path, name and suffix as three strings that the parcel constructor reads back in the
 * same order. The file field is not written, so it is null on every copy read back from a parcel.
 */
package com.platform.h5.pulgin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** A file the user picked to upload: its path, name and suffix (the file itself is not parcelled). */
public class FileUploadItem implements Parcelable {

    public String filePath;
    public String fileName;
    public String suffix;
    public File file;

    /**
     * The reads must follow the order of writeToParcel; a mismatch would put each string into the
     * wrong field.
     */
    protected FileUploadItem(Parcel in) {
        filePath = in.readString();
        fileName = in.readString();
        suffix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(suffix);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<FileUploadItem> CREATOR = new Creator<FileUploadItem>() {
        @Override
        public FileUploadItem createFromParcel(Parcel in) {
            return new FileUploadItem(in);
        }

        @Override
        public FileUploadItem[] newArray(int size) {
            return new FileUploadItem[size];
        }
    };
}
