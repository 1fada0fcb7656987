/*
 * Event object carrying one int code that tells receivers what changed: a profile refresh or edit,
 * a phone update step, or a company switch.
 */
package com.telneria.xxf.mainTab.mine.entry;

import java.io.Serializable;

public class UserInfoEvent implements Serializable {
    //刷新个人信息
    public static final int UserInfoRefreshType = 100;
    //修改资料
    public static final int UserInfoEditType = 101;
    public static final int PhoneUpdatePreCLoseType = 102;
    public static final int PhoneUpdateType = 103;
    //切换公司
    public static final int EnterpriseSwitchType = 104;
    //切换到主机企业
    public static final int HostEnterpriseSwitchType = 105;

    /**
     * Holds one of the codes above; the constructor and the setter accept any int without checking
     * it.
     */
    private int mType;

    public UserInfoEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
