/*
 * Describes one home-page tab bar and, through the nested card type, the cards listed under it.
 * Every field is a String, so sort order, visibility and area level arrive as text and must be
 * parsed by callers.
 */
package com.telneria.gwyc.sdk.module.home.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTabInfo implements Serializable {

    /**
     * barKey : purchase
     * barUrl : xxxxx
     * barType : 0
     * id : 61
     * sort : 1
     * whetherShow : 1
     */

    public String barKey;
    public String id;
    public String sort;
    public String whetherShow;
    /**
     * Cards shown under this tab; stays null when the data carries none.
     */
    public ArrayList<CardInfo> galaxyCardVos;
    public String barType;
    public String fixed;
    public String showIndex;//编辑列表列表下标
    public String areaLevel;//地区等级:0未配置，1省，2市

    public String informationBarName;//信息栏目名称
    public String barUrl;//信息栏目跳转url

    /**
     * Must be Serializable too, because serializing a HomeTabInfo also serializes every card in
     * its list.
     */
    public static class CardInfo implements Serializable{

        /**
         * cardKey : xrgl
         * cardName : 协荣工列表
         * dataEmptyAddr :
         * dataEmptyJump : 0
         * id : 162
         * informationBarId : 88
         * sort : 1
         * whetherShow : 1
         */

        public String cardKey;
        public String cardName;
        public String dataEmptyAddr;
        public String dataEmptyJump;
        public String id;
        public String informationBarId;
        public String sort;
        public String whetherShow;
    }

}
