/*
 * Bundles the settings for showing a web page: URL, title text, status bar color, a navigation
 * style number and several company and channel fields. Each constructor stores the URL and title
 * and keeps the default white color unless a non-empty color is given. It then calls dealSLStyle
 * to turn the style number into three navigation flags. The object travels as a Parcelable, but
 * only the URL, title, color, style and the three flags are written. Every other field comes back
 * at its declared default after unparceling.
 */
package com.telneria.xxf.webView.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CRMH5Paramets implements Parcelable {
    public String url;
    public String titleText;
    public String statusColor = "#FFFFFF";
    /**
     * Defaults to ShowNavStyle (1). The three-argument constructor passes this default to
     * dealSLStyle, so all three flags end up true.
     */
    public int style = 1;
    public String clientId;
    public boolean isOstNavigation;
    public boolean isNeedCreteTicket = true;
    public boolean isShowClose;
    public boolean isShowBack;


    public String companyId;
    public String companyName;
    public String channel = "xxf";
    public int isNeedParam;//0有   1无
    /**
     * 显示样式
     */
    public static final int HideNavStyle = 0;
    public static final int ShowNavStyle = 1;
    public static final int ShowNavAndHideCloseStyle = 2;
    public static final int ShowNavAndHideBackStyle = 3;//隐藏返回，显示关闭

    // 需要的参数
    public static final int HaveNeedParam = 0;
    public static final int HaveNoNeedParam = 1;

    public CRMH5Paramets(String url, String statusColor, String titleText) {
        this.url = url;
        if (!TextUtils.isEmpty(statusColor)) {
            this.statusColor = statusColor;
        }
        this.titleText = titleText;
        dealSLStyle(style);
    }

    public CRMH5Paramets(String url, String statusColor, String titleText, int style) {
        this.url = url;
        if (!TextUtils.isEmpty(statusColor)) {
            this.statusColor = statusColor;
        }
        this.titleText = titleText;
        this.style = style;
        dealSLStyle(style);
    }

    /**
     * 显示样式处理
     */
    public void dealSLStyle(int style) {
        // Only the three flags change here; the style field is left as it is. A value outside 0 to
        // 3 matches no case and leaves the flags untouched. For example, the four-argument
        // constructor with style 7 keeps all three flags false, which looks the same as
        // HideNavStyle.
        switch (style) {
            case HideNavStyle:
                isOstNavigation = false;
                isShowBack = false;
                isShowClose = false;
                break;
            case ShowNavStyle:
                isOstNavigation = true;
                isShowBack = true;
                isShowClose = true;
                break;
            case ShowNavAndHideCloseStyle:
                isOstNavigation = true;
                isShowBack = true;
                isShowClose = false;
                break;
            case ShowNavAndHideBackStyle:
                isOstNavigation = true;
                isShowBack = false;
                isShowClose = true;
                break;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, one int, then
     * three bytes. Changing one side without the other shifts every later value. Any nonzero byte
     * reads as true. dealSLStyle is not called, so the flags come straight from the parcel.
     */
    protected CRMH5Paramets(Parcel in) {
        url = in.readString();
        titleText = in.readString();
        statusColor = in.readString();
        style = in.readInt();
        isOstNavigation = in.readByte() != 0;
        isShowClose = in.readByte() != 0;
        isShowBack = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CRMH5Paramets> CREATOR = new Creator<CRMH5Paramets>() {
        @Override
        public CRMH5Paramets createFromParcel(Parcel in) {
            return new CRMH5Paramets(in);
        }

        @Override
        public CRMH5Paramets[] newArray(int size) {
            return new CRMH5Paramets[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(titleText);
        parcel.writeString(statusColor);
        parcel.writeInt(style);
        parcel.writeByte((byte) (isOstNavigation ? 1 : 0));
        parcel.writeByte((byte) (isShowClose ? 1 : 0));
        parcel.writeByte((byte) (isShowBack ? 1 : 0));
    }
}
