package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 日程相关的参数集合
 */
public class ScheduleNewParameter implements Serializable {

    /**
     * platForm defaults to "android", and scheduleDesc and address default to "". imageUrl and
     * participantIdList start null.
     */
    public String platForm = "android"; //平台来源，android,ios  必填
    public String id;// 我的日程id  必填
    public String scheduleTimeType; //日程时间详情    必填
    public String startTime; //日程开始时间  必填
    public String endTime; //日程结束时间    必填

    public String scheduleType;  //日程类型     必填
    public String relationBusiness;  //关联客户   跟进日程必填
    public String relationBusinessId; //客户id     跟进日程必填
    public String relationBusinessInfo; //客户信息  跟进日程必填
    public boolean isFullDay;//  是否全天
    public String scheduleDesc = ""; //日程内容
    public String latitude; //纬度
    public String longitude; //经度
    public String address = ""; //地址
    public List<String> imageUrl;//图片集合
    public String scheduleRelevanceType;  //通过客户关联日程或者是其它关联日程
    public List<String> participantIdList; //参与人id集合




    //拜访轨迹新加的字段
    public String visitTrack;//  拜访实况状态
    public boolean isScheduleSubmited;//日程是否保存状态
    /**
     * The upload, route and track lists start empty rather than null.
     */
    public List<ScheduleUploadImageItem> uploadeLocalMedias = new ArrayList<>(); //上传图片的bean
    public ArrayList<FollowVisitTrackItem.Route> routeList = new ArrayList<>();//导航图集合
    public ArrayList<FollowVisitTrackItem.Bean> trackList = new ArrayList<>();//轨迹list集合

}
