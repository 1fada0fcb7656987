/*
 * Shared int and string constants for intent or map keys, share targets, business line ids and
 * guide types; nothing here holds state or logic.
 */
package com.obrenex.slvideo;

public interface Constants {


    int COLLECT = 6;
    int FEEDBACK = 7;

    /**
     * Every key string is distinct, so values stored under different keys never overwrite each
     * other; KEY_SHARE_PLATFORM maps to key_platform, not key_share_platform, so readers must use
     * the constant rather than a guessed literal.
     */
    String KEY_ID = "key_id";
    String KEY_TYPE = "key_type";
    String KEY_OPENID = "key_open_id";
    String KEY_CHANNEL = "key_channel";
    String KEY_LOGIN = "key_login" ;
    String KEY_TOKEN = "key_token" ;
    String KEY_USERNAME = "key_username" ;
    String KEY_USER_PHONE = "key_user_phone" ;
    String KEY_USER_ID = "key_user_id" ;
    String KEY_GUIDE_INFO = "key_guide_info" ;
    String KEY_SHOP_ID = "key_shop_id" ;
    String KEY_BUSINESS_LINE_ID = "key_business_line_id" ;
    String KEY_IS_COLLECTED = "key_is_collected" ;
    String KEY_SHARE_TITLE = "key_share_title" ;
    String KEY_SHARE_IMAGE = "key_share_image" ;
    String KEY_SHARE_PLATFORM = "key_platform" ;
    String KEY_SHARE_LINK = "key_share_link" ;

    String SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";

    /**
     * Share targets are plain ints 0, 1 and 4, plus SHARE_TO_XINYOU as 5 further down; 2 and 3 are
     * not assigned.
     */
    int SHARE_TO_WECHAT = 0;
    int SHARE_TO_WECHAT_SESSION = 1;
    int SHARE_TO_SINA = 4;
    // 商城
    String BUSINESS_LINE_SHOP = "0";
    /**
     * Business line ids are decimal strings, not ints, so they must be compared with equals(); a
     * numeric 12 must be turned into "12" before it can match BUSINESS_LINE_NEW_CONSUME.
     */
    String BUSINESS_LINE_GIFT = "2";
    String BUSINESS_LINE_COLLECT = "1";
    String BUSINESS_LINE_LOCAL_LIFE = "3";
    String BUSINESS_LINE_NEW_CONSUME = "12";
    String BUSINESS_LINE_OEM_MALL = "20";
    // 工资管家
    String BUSINESS_LINE_SALARY = "4";
    // 福利商城
    String BUSINESS_LINE_WELFARE = "5";
    String BUSINESS_LINE_PHONE_BILL = "6";
    // 小黔车
    String BUSINESS_LINE_XQC = "52";



    /**
     * Ids are not declared in numeric order (53 here, 52 above, 51 below), so check the whole list
     * for a value before reusing it.
     */
    String BUSINESS_LINE_OFFICIAL_CAR = "53";
    // 中台
    String BUSINESS_LINE_MIDDLE_GROUND = "51";

    // 指定类型为商品
    int GUIDE_TYPE_GOODS = 1;
    // 指定类型为店铺
    int GUIDE_TYPE_SHOP = 2;
    // 指定类型为动态
    int GUIDE_TYPE_ACTIVE = 3;
    // 指定类型为链接
    int GUIDE_TYPE_LINK = 4;

    int SHARE_TO_XINYOU = 5;
    String KEY_GUIDE_TYPE = "key_guide_type";

}
