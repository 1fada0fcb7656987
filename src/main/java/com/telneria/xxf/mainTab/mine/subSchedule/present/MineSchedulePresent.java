/*
 * Turns the schedule screens' requests into parameter maps and sends them through the
 * BasePresenter GET, POST and DELETE helpers. Each request is paired with the entry class its
 * response is parsed into. Dates are written as yyyy-MM-dd. The group calls span one month on each
 * side of a date, and the team calls bound a period with 00:00:00 and 23:59:59. Most methods start
 * from getNewMap(). The two map-taking overloads send the caller's map unchanged, and the sign
 * calls pass null. None of the methods returns a value.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.present;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.login.entry.UserInfoData;
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.FollowScheduleGroupEntry;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEntry;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleInfoEntry;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleNewParameter;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.SchedulePunchEntry;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamMemberItemEntry;
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamScheduleItemEntry;
import com.telneria.xxf.utils.CRMTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * desc   :  我的日程
 */
public class MineSchedulePresent extends BasePresenter<IBaseView> {

    /**
     * Created once in the constructor and read only by the two team methods. The other date
     * methods build their own local formatter with the same pattern.
     */
    private SimpleDateFormat mSimpleFormat;

    public MineSchedulePresent() {
        mSimpleFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Asks for schedules from one month before to one month after the given date. The end is
     * derived from the given date again, so a clamped begin date does not shorten it. For
     * example, 2020-03-31 gives a begin of 2020-02-29, because the day is clamped to the month.
     * The end is then 2020-04-30.
     */
    public void getFollowScheduleGroupByDate(Date date) {
        HashMap<String, Object> map = getNewMap();
        // This local formatter shadows the field and uses the identical pattern.
        SimpleDateFormat mSimpleFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar ca = Calendar.getInstance();
        //设置时间为当前时间
        ca.setTime(date);
        //月份减1
        ca.add(Calendar.MONTH, -1);
        String beginDate = mSimpleFormat.format(ca.getTime()); //获得上月时间
        map.put("beginDate", beginDate);
        //从原日期起月份加1
        ca.setTime(date);
        ca.add(Calendar.MONTH, 1);
        //月份加一，也就是下月的时间
        String endDate = mSimpleFormat.format(ca.getTime()); //获得下月时间
        map.put("endDate", endDate);
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATE, map, FollowScheduleGroupEntry.class);
    }

    /**
     * Uses the same one-month-either-side window as getFollowScheduleGroupByDate, adds the given
     * id, and sends the request to the SUB variant of the endpoint.
     */
    public void getFollowScheduleGroupByDateSub(String id, Date date) {
        HashMap<String, Object> map = getNewMap();
        map.put("id", id);
        SimpleDateFormat mSimpleFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);//设置时间为当前时间
        ca.add(Calendar.MONTH, -1);//月份减1
        String beginDate = mSimpleFormat.format(ca.getTime()); //获得上月时间
        map.put("beginDate", beginDate);
        // Resetting to the original date makes the end one month after that date, not after the
        // shifted begin. For 2020-01-31 the begin is 2019-12-31 and the end is 2020-02-29.
        ca.setTime(date);
        ca.add(Calendar.MONTH, 1);//从原日期起月份加1
        String endDate = mSimpleFormat.format(ca.getTime()); //获得下月时间
        map.put("endDate", endDate);
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATESUB, map, FollowScheduleGroupEntry.class);
    }

    public void getFollowScheduleList(Date date) {
        HashMap<String, Object> map = getNewMap();
        // The current user's id. When no user data is stored, an empty id is sent instead of the
        // call failing.
        UserInfoData myInfo = APPHelp.getInstance().getUserData();
        String id = "";
        if (myInfo != null) {
            id = myInfo.getId();
        }
        map.put("id", id);
        SimpleDateFormat mSimpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateDate = mSimpleFormat.format(date);
        map.put("date", dateDate);
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST, map, MineScheduleEntry.class);
    }

    /**
     * Same endpoint and response class as getFollowScheduleList, but for an id the caller supplies
     * instead of the current user.
     */
    public void getSubFollowScheduleList(String id, Date date) {
        HashMap<String, Object> map = getNewMap();
        map.put("id", id);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleFormat.format(date);
        map.put("date", format);
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST, map, MineScheduleEntry.class);
    }

    public void getSubIdAndName() {
        HashMap<String, Object> map = getNewMap();

        getRequest(CRMApiUrl.CRM_SCHEDULE_GETSUBIDANDNAME, map, TeamMemberItemEntry.class);
    }


    public void getScheduleInfo(String id) {
        HashMap<String, Object> map = getNewMap();
        map.put("id", id);
        // The id goes both into the map and onto the URL path.
        getRequest(CRMApiUrl.CRM_SCHEDULE_INFO, "", CRMApiUrl.CRM_SCHEDULE_INFO + "/" + id, map, MineScheduleInfoEntry.class);
    }

    public void delFollowSchedule(String id) {
        HashMap<String, Object> map = getNewMap();
        map.put("id", id);
        // As in getScheduleInfo, the id is placed in the map and appended to the path.
        deleteStirngRequest(CRMApiUrl.CRM_SCHEDULE_DELFOLLOWSCHEDULE, "", CRMApiUrl.CRM_SCHEDULE_DELFOLLOWSCHEDULE + "/" + id, map, BaseEntity.class);
    }

    /**
     * Sends the caller's map as it is, without getNewMap(), so the caller owns the whole body.
     */
    public void addFollowSchedule(HashMap<String, Object> map) {
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_SAVE, map, BaseEntity.class);
    }

    public void addFollowSchedule(List<ScheduleNewParameter> mapKey) {
        HashMap<String, Object> map = getNewMap();
        // The list goes in under the key MapKey and is sent with postListStirngRequest instead of
        // postStirngRequest.
        map.put("MapKey", mapKey);

        postListStirngRequest(CRMApiUrl.CRM_SCHEDULE_SAVESCHEDULE, map, BaseEntity.class);
    }

    public void updateFollowScheduleById(HashMap<String, Object> map) {
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_UPDATEFOLLOWSCHEDULEBYID, map, BaseEntity.class);
    }

    /**
     * Copies the bean field by field into the map. visitTrack, isScheduleSubmited,
     * scheduleRelevanceType, uploadeLocalMedias and trackList are not sent, but routeList is.
     */
    public void updateFollowScheduleById(ScheduleNewParameter bean) {
        HashMap<String, Object> map = getNewMap();
        map.put("platForm", bean.platForm);//平台标识（android   ios）    必填
        map.put("id", bean.id);//日程id 必填
        map.put("scheduleTimeType", bean.scheduleTimeType);//日程时间类型  必填
        map.put("isFullDay", bean.isFullDay);//是否全天  必填
        map.put("startTime", bean.startTime);//开始时间
        map.put("endTime", bean.endTime);//结束时间
        map.put("scheduleType", bean.scheduleType);//日程类型 必填
        map.put("relationBusiness", bean.relationBusiness);//关联人  跟进日程必填
        map.put("relationBusinessId", bean.relationBusinessId);//关联人id，跟进日程必填
        map.put("relationBusinessInfo", bean.relationBusinessInfo);//关联人信息  跟进日程必填
        map.put("scheduleDesc", bean.scheduleDesc);//日程内容
        map.put("latitude", bean.latitude);//纬度	非必填
        map.put("longitude", bean.longitude);//经度 非必填
        map.put("address", bean.address);//地址
        map.put("imageUrl", bean.imageUrl);//图片的数组
        map.put("participantIdList", bean.participantIdList);//参与人id集合
        map.put("routeList", bean.routeList);//导航地址
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_UPDATEFOLLOWSCHEDULEBYID, map, BaseEntity.class);
    }

    public void getScheduleSignList(String id) {
        // No parameter map is built. The id travels only in the path, and the endpoint constant
        // also fills the first argument.
        getRequest(CRMApiUrl.CRM_SCHEDULE_SCHEDULESIGNLIST, CRMApiUrl.CRM_SCHEDULE_SCHEDULESIGNLIST + "/" + id, null, SchedulePunchEntry.class);
    }

    public void delScheduleSign(String id) {
        // Like getScheduleSignList, the id goes only in the path and the map is null.
        deleteStirngRequest(CRMApiUrl.CRM_SCHEDULE_DELSCHEDULESIGN, CRMApiUrl.CRM_SCHEDULE_DELSCHEDULESIGN + "/" + id, null, BaseEntity.class);
    }

    /**
     * 查询团队日程人次
     *
     * @param homeTimeSelectEvent
     * @param ids
     */
    public void getFollowScheduleTeamCount(HomeTimeSelectEvent homeTimeSelectEvent, List<String> ids) {
        HashMap<String, Object> map = getNewMap();
        // A custom range uses getStartTime() as given, and otherwise startDate is formatted.
        // Either way the day is stretched back to its start: a startDate on 2020-05-05 becomes
        // "2020-05-05 00:00:00".
        map.put("startTime", (homeTimeSelectEvent.isCustom() ? homeTimeSelectEvent.getStartTime() : mSimpleFormat.format(homeTimeSelectEvent.startDate)) + " 00:00:00");//开始时间
        // For a preset range, endDate first passes through CRMTimeUtils.subDateTime with 24.0
        // before it is formatted. The result ends at 23:59:59, so the whole last day is included.
        map.put("endTime", (homeTimeSelectEvent.isCustom() ? homeTimeSelectEvent.getEndTime()
                : mSimpleFormat.format(CRMTimeUtils.subDateTime(homeTimeSelectEvent.endDate, 24.0))) + " 23:59:59");//结束时间
        map.put("userIdList", ids);
        // Parsed as TeamMemberItemEntry, the same class that getSubIdAndName uses.
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_COUNT, map, TeamMemberItemEntry.class);

    }

    /**
     * 查看团队列表日程
     *  @param homeTimeSelectEvent
     * @param ids
     * @param selectedIds
     */
    public void getFollowScheduleTeamList(HomeTimeSelectEvent homeTimeSelectEvent, List<String> ids,List<String> selectedIds) {
        HashMap<String, Object> map = getNewMap();
        map.put("startTime", (homeTimeSelectEvent.isCustom() ? homeTimeSelectEvent.getStartTime() : mSimpleFormat.format(homeTimeSelectEvent.startDate)) + " 00:00:00");//开始时间
        map.put("endTime", (homeTimeSelectEvent.isCustom() ? homeTimeSelectEvent.getEndTime()
                : mSimpleFormat.format(CRMTimeUtils.subDateTime(homeTimeSelectEvent.endDate, 24.0))) + " 23:59:59");//结束时间
        // An empty selection falls back to all ids. selectedIds must not be null, because
        // isEmpty() is called on it.
        map.put("userIdList", selectedIds.isEmpty()?ids:selectedIds);
        map.put("pageNum", 1);//当前页码
        // Page 1 with Integer.MAX_VALUE rows asks for the whole team list in one page.
        map.put("pageSize", Integer.MAX_VALUE);//每页显示记录数
        postStirngRequest(CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_LIST, map, TeamScheduleItemEntry.class);

    }


}
