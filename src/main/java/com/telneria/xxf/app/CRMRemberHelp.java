package com.telneria.xxf.app;

import com.draredex.baselibrary.preferences.PrefRemember;

/**
 * @Description: app 本地缓存
 */

public class CRMRemberHelp{

    /*-------------常用字段Key开始--------------*/
    public static final String CRM_SuperHome_Tab_Position_Key = "crm_app_config_data_";
    /**
     * 保存 首页 选项卡 点击位置
     * @param position
     */
    public static void saveSuperHomeTabPosition(int position) {
        // The key is the prefix plus the current user id, so each user keeps a separate tab
        // position. Both methods must build the same key.
        PrefRemember.putInt(CRM_SuperHome_Tab_Position_Key+ APPHelp.getInstance().getUserId(), position);
    }

    /**
     * 获取 保存 首页 选项卡 点击位置
     */
    public static int getSuperHomeTabPosition() {
        // Returns 0 when nothing is stored for this user's key.
        return PrefRemember.getInt(CRM_SuperHome_Tab_Position_Key+ APPHelp.getInstance().getUserId(),0);
    }
}
