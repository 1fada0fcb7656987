/*
 * One row of the multi-type home list: itemType, chosen from the constants below, is what
 * getItemType reports through MultiItemEntity, and the row's data sits in the field group that
 * matches that type. The groups cover the backlog, today's schedule, statistics, my trips, clue
 * cards, the clue pool and follow-up records. The section types 101 to 109 can instead carry their
 * data untyped in t. orderNum and the padding flag hold display settings rather than server data.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： item 数据实体类
 * </P>
 */
public class HomeItem implements MultiItemEntity, Serializable {

    /*region itemType*/
    public static final int TodoItemType                = 1;
    public static final int ScheduleItemType            = 2;
    public static final int SDKItemType                 = 3;
    public static final int MYSelfItemType              = 4;
    public static final int CustomCardItemType          = 5;
    public static final int FollowUpCluesItemType       = 6;
    public static final int FollowUpClientItemType      = 7;
    public static final int ToAssignedCluesItemType     = 8;
    public static final int ToAssignedClientItemType    = 9;
    public static final int ToReviewedBusinessItemType  = 10;
    public static final int PoolCluesItemType           = 11;
    public static final int HighSeasItemType            = 12;
    public static final int FollowUpRecordsItemType     = 13;
    /**
     * Numbering jumps from 13 to 20 here; this block, the one above and the 101 to 109 block below
     * never overlap, so itemType alone tells every constant apart.
     */
    public static final int SalesPresentationItemType   = 20;
    public static final int CluesIntoItemType           = 21;
    public static final int CluesSourceItemType         = 22;
    public static final int CustomerRankItemType        = 23;
    public static final int IndustryRankItemType        = 24;
    public static final int SalesFunnelItemType         = 25;
    public static final int DistributionMembersItemType = 26;
    public static final int DistributionTravelItemType  = 27;
    public static final int SalesChartItemType          = 28;
    /*endregion*/

    /* Sections of the statistics list that the home call may still send in its older form. */
    public static final int HOME_CUSTOMER_DYNAMICS_ITEM    = 101;
    public static final int HOME_TODAY_SCHEDULE_ITEM       = 102;
    public static final int HOME_CUSTOMER_DISTRIBUTION_ITEM = 103;
    public static final int HOME_DATA_STATISTICS_TITLE     = 104;
    public static final int HOME_DATA_STATISTICS_ITEM      = 105;
    public static final int HOME_TEAM_MEMBER_ANALYSIS      = 106;
    public static final int HOME_TEAMTRIP_ITEM             = 107;
    public static final int HOME_TEAM_MEMBER_DISTRIBUTION  = 108;
    public static final int HOME_TEAM_COUNT_LEVEL          = 109;

    /** The section's data in that older form. */
    private Object t;

    /**
     * Returned as Object, so callers must cast it to whatever the section stored; a wrong cast
     * fails with ClassCastException at the caller.
     */
    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }

    /**
     * Defaults to 0, which matches none of the constants, until setItemType is called.
     */
    private int itemType;
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public int getItemType() {
        return itemType;
    }

    /*region 代办 item*/
    private HomeItemsData.BACKLOGBean todoDataItem; //代办 item 数据
    /**
     * Holds the backlog bean itself, not a copy; edits through the returned reference show in this
     * item.
     */
    public HomeItemsData.BACKLOGBean getTodoDataItem() {
        return todoDataItem;
    }
    public void setTodoDataItem(HomeItemsData.BACKLOGBean todoDataItem) {
        this.todoDataItem = todoDataItem;
    }
    /*endregion*/

    /*region 日程item*/
    private String scheduleUpdateTime; //日程条目更新时间
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    public String getScheduleUpdateTime() {
        return scheduleUpdateTime;
    }
    public void setScheduleUpdateTime(String scheduleUpdateTime) {
        this.scheduleUpdateTime = scheduleUpdateTime;
    }

    private List<HomeItemsData.TODAYCALENDARBeanList> scheduleItems; //日程item
    /**
     * Null until set, so code reading the schedule rows must handle a null list as well as an
     * empty one.
     */
    public List<HomeItemsData.TODAYCALENDARBeanList> getScheduleItems() {
        return scheduleItems;
    }
    public void setScheduleItems(List<HomeItemsData.TODAYCALENDARBeanList> scheduleItems) {
        this.scheduleItems = scheduleItems;
    }
    /*endregion*/

    /*region 业务数据报表*/
    private HomeItemsData.STATISTICALANALYSESBean statisticalAnalyses;
    /**
     * One bean holds the whole statistics section, including the team count levels that
     * HomeTeamChartClickEvent passes on.
     */
    public HomeItemsData.STATISTICALANALYSESBean getStatisticalAnalyses() {
        return statisticalAnalyses;
    }
    public void setStatisticalAnalyses(HomeItemsData.STATISTICALANALYSESBean statisticalAnalyses) {
        this.statisticalAnalyses = statisticalAnalyses;
    }
    /*endregion*/

    /*region 本地排序使用*/
    private int orderNum;
    /**
     * Defaults to 0, so when the list is sorted by this value, items that were never given one tie
     * at the front.
     */
    public int getOrderNum() {
        return orderNum;
    }
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
    /*endregion*/

    // 自定义客户卡片布局时是否需要左右两侧都加边距
    private boolean isCustomCardDoublePadding = false;
    /**
     * False unless set, so custom cards get the one-sided padding by default.
     */
    public boolean isCustomCardDoublePadding() {
        return isCustomCardDoublePadding;
    }
    public void setCustomCardDoublePadding(boolean customCardDoublePadding) {
        isCustomCardDoublePadding = customCardDoublePadding;
    }

    /*region 我的行程*/
    public List<MineScheduleItem> mineScheduleListData;
    /**
     * The field is public as well, so code can read or replace it without the accessors, which add
     * no checks.
     */
    public List<MineScheduleItem> getMineScheduleListData() {
        return mineScheduleListData;
    }
    public void setMineScheduleListData(List<MineScheduleItem> mineScheduleListData) {
        this.mineScheduleListData = mineScheduleListData;
    }
    /*endregion*/

    /*region 卡片线索*/
    public HomeCardCluePageEntry.CardClueData cardClueListData;
    /**
     * Stores the inner CardClueData type, not the HomeCardCluePageEntry that wraps it.
     */
    public HomeCardCluePageEntry.CardClueData getCardClueListData() {
        return cardClueListData;
    }
    public void setCardClueListData(HomeCardCluePageEntry.CardClueData cardClueListData) {
        this.cardClueListData = cardClueListData;
    }
    /*endregion*/

    /*region 线索池*/
    public HomeCluesPoolBulletEntry.HomeCluesPoolBulletData cluesPoolBulletData;
    /**
     * Likewise stores the inner data of HomeCluesPoolBulletEntry, and is public like the field
     * below.
     */
    public HomeCluesPoolBulletEntry.HomeCluesPoolBulletData getCluesPoolBulletData() {
        return cluesPoolBulletData;
    }
    public void setCluesPoolBulletData(HomeCluesPoolBulletEntry.HomeCluesPoolBulletData cluesPoolBulletData) {
        this.cluesPoolBulletData = cluesPoolBulletData;
    }
    /*endregion*/

    /*region 跟进记录*/
    public HomeFollowRecordEntry.HomeFollowRecordData followRecordItemData;
    /**
     * Stores the inner HomeFollowRecordData of HomeFollowRecordEntry; null until set.
     */
    public HomeFollowRecordEntry.HomeFollowRecordData getFollowRecordItemData() {
        return followRecordItemData;
    }
    public void setFollowRecordItemData(HomeFollowRecordEntry.HomeFollowRecordData followRecordItemData) {
        this.followRecordItemData = followRecordItemData;
    }
    /*endregion*/
}
