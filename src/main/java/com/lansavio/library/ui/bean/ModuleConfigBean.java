/*
 * Holds one home module and its list of child service entries; none of the fields has a setter.
 * writeToParcel writes the whole object as a single Gson JSON string, and CREATOR parses that
 * string back. Gson sets private fields directly, so the nested ChildModuleConfigBean list crosses
 * a parcel without being Parcelable itself.
 */
package com.lansavio.library.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/** A module of the wallet home (by name) and its services. */
public class ModuleConfigBean implements Parcelable {

    private int homeModuleConfigId;
    private String moduleName;
    private List<ChildModuleConfigBean> serviceConfigList;

    public int getHomeModuleConfigId() {
        return homeModuleConfigId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<ChildModuleConfigBean> getServiceConfigList() {
        return serviceConfigList;
    }

    /** Parcelled as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<ModuleConfigBean> CREATOR = new Creator<ModuleConfigBean>() {
        @Override
        public ModuleConfigBean createFromParcel(Parcel in) {
            // Reads exactly one string to match the single writeString in writeToParcel; any other
            // read order would misread the parcel.
            return new Gson().fromJson(in.readString(), ModuleConfigBean.class);
        }

        @Override
        public ModuleConfigBean[] newArray(int size) {
            return new ModuleConfigBean[size];
        }
    };

    /**
     * Not Parcelable on its own; it travels only inside the parent's JSON string.
     */
    public static class ChildModuleConfigBean {

        private int homeModuleConfigId;
        private String serviceCode;
        private String serviceName;
        private int enableFlag;
        private String jumpUrl;

        public int getHomeModuleConfigId() {
            return homeModuleConfigId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getEnableFlag() {
            return enableFlag;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
