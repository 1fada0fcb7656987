/*
 * Collects the HRM backend endpoint addresses used by the attendance module, as public static
 * String fields and static methods that return Strings. Most join HttpConfig.BASE_URL to an
 * "api/..." path. A few use AttendanceSDk.getBaseUrl() with a path that lacks the "api/" prefix,
 * and some hold only a relative path that a caller must join to a base. Fields are computed once,
 * when the class is initialized, while methods concatenate on every call. Nothing here sends
 * requests; callers such as GetServerTimeModel pass these strings to the network layer.
 */
package com.telneria.attendance.net;

import com.telneria.attendance.AttendanceSDk;
import com.telneria.commonHrm.network.config.HttpConfig;

/**
 * Java keeps fields and methods in separate namespaces, so getUserCenterInfo,
 * getTeamDayRecordDetail and getAccessTokenByRefresh each exist as both a field and a method. The
 * first two pairs give the same text. For getAccessTokenByRefresh, the field is the bare path
 * "hrm-foundation/token/getAccessTokenByRefresh" with no base and no "api/" prefix, while the
 * method returns the full URL. None of the fields is final, so any code can reassign them at
 * runtime.
 */
public class AttendanceHttpConfig {
    /**
     * 查询劳动合同
     */
    public  static String queryLaborContract = HttpConfig.BASE_URL+"api/hrm-foundation/employeeInfo/queryLaborContractByEmployeeCode";

    /**
     * 修改员工头像
     */
    public  static String getUpdEmployeeByCode = HttpConfig.BASE_URL+"api/hrm-foundation/employeeInfo/updEmployeeByCode/";

    /**
     * 人脸识别验证
     */
    public  static String  employeeVerifyPhoto =  HttpConfig.BASE_URL+"api/hrm-foundation/employeeInfo/employeeVerifyPhoto/";
    /**
     * 请假审批流程id
     */
    public static String queryAppointFormId= "api/hrm-approval/form/v1.0/queryAppointFormId";
    /**
     * 审批H5
     */
    public static String queryH5UrlByBusinessTypeCode= "api/hrm-approval/form/v1.0/queryH5UrlByBusinessTypeCode";
    /**
     *  获取token无感知刷新
     */
    public static String getAccessTokenByRefresh ="hrm-foundation/token/getAccessTokenByRefresh";
    /**
     * 审批模板详细信息
     */
    public static String getTemplateInfo=HttpConfig.BASE_URL+"api/hrm-approval/tpl/v1.0/getTemplateInfo";
    /**
     * startApproval
     */
    public static String startApproval =HttpConfig.BASE_URL + "api/hrm-approval/approval/v1.0/startApproval";

    /**
     * 根据首字母获取地区列表
     */
    public static String getRegionListByInitial = AttendanceSDk.getBaseUrl() + "hrm-foundation/region/getRegionListByInitial";

    /**
     * 考勤团队单天记录详情
     */
    public static String getTeamDayRecordDetail= HttpConfig.BASE_URL + "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail";

    /**
     * 切换公司
     */
    public static String setCurrentCompany = HttpConfig.BASE_URL + "api/hrm-foundation/companyInfo/setCurrentCompany";
    /**
     *查询员工信息
     */
    public static String queryEmployeeAPP =HttpConfig.BASE_URL + "api/hrm-foundation/employeeInfo/queryEmployeeAPP/";
    /**
     *查询员工记录
     */
    public static String queryEmployeeRecord =HttpConfig.BASE_URL + "api/hrm-foundation/employeeInfo/app/queryEmployeeRecord/";
    /**
     *查询员工历史照片验证记录
     */
    public static String queryEmployeeHistorical =HttpConfig.BASE_URL + "api/hrm-foundation/employeePhotoVerify/queryEmployeeHistorical";

    /**
     *查询员工信息
     */
    public static String queryUserEmployeeListToApp  =HttpConfig.BASE_URL + "api/hrm-foundation/employeeInfo/queryUserEmployeeListToAPP";
    /**
     *查询员工信息
     */
    public static String queryUserEmployeeList  ="api/hrm-foundation/employeeInfo/queryUserEmployeeListToAPP";
    /**
     * 获取服务器时间
     */
    public static String getServerTime= HttpConfig.BASE_URL + "api/hrm-assessment/assessmentRecord/v1.0/getServerTime";
    /**
     * 获取用户信息
     */
    public static String getUserCenterInfo=  HttpConfig.BASE_URL + "api/hrm-foundation/user/pc/v1/getUserCenterInfo";
    /**
     * 获取access_token
     */
    public static String getAccessTokenByRefresh() {
        // Rebuilt on each call, so it reflects the value HttpConfig.BASE_URL has now, whereas a
        // field initializer read it only once at class initialization.
        return HttpConfig.BASE_URL + "api/hrm-foundation/token/getAccessTokenByRefresh";
    }

    /**
     * 隐式授权
     */
    public static String implicitAuthorize() {
        return HttpConfig.BASE_URL + "api/hrm-foundation/authorization/implicitAuthorize";
    }

    /**
     * 获取用户信息
     */
    public static String getUserCenterInfo() {
        // Returns the same text as the getUserCenterInfo field, but reads HttpConfig.BASE_URL at
        // call time instead of at class initialization.
        return HttpConfig.BASE_URL + "api/hrm-foundation/user/pc/v1/getUserCenterInfo";
    }

    /**
     * 文件上传
     */
    public static String binFileUpload() {
        return HttpConfig.BASE_URL + "api/hrm-foundation/file/v1/binFileUpload";
    }



    /**
     * 获取团队某天考勤记录
     */
    public static String getTeamDayKaoQingRecord() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamDayStatistic";
    }

    /**
     * 获取团队某月考勤记录
     */
    public static String getTeamMonthKaoQingRecord() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthStatistic";
    }

    /**
     * 获取某个员工整月考勤详情
     */
    public static String getTeamMonthRecordDetail() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthRecordDetail";
    }

    /**
     * 考勤团队单天记录详情
     */
    public static String getTeamDayRecordDetail() {
        // Same text as the getTeamDayRecordDetail field; this method form reads
        // HttpConfig.BASE_URL on each call.
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail";
    }

    /**
     * 获取每日考勤记录列表
     */
    public static String getAssessmentRecordInfoList() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentRecord/v1.0/queryDayRecordList";
    }

    /**
     * 获取工作时间详情
     */
    public static String getAssessmentRecordDetail() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentWorkRecord/v1.0/queryAssessmentWorkRecordDetail";
    }


    /**
     * 获取班次及状态
     */
    public static String getWorkRankAndStatus() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentRecord/v1.0/getWorkRankAndStatus";
    }

    /**
     * 获取打卡频率
     */
    public static String getAssessmentFrequency() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentRecord/v1.0/getAssessmentFrequency";
    }


    /**
     * 保存提醒
     */
    public static String saveSignRemind() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/signRemind/v1.0/saveSignRemind";
    }

    /**
     * 获取提醒设置详情
     */
    public static String getSignRemind() {
        // The trailing slash means a value concatenated onto this URL becomes its final path
        // segment. getToken and the getUpdEmployeeByCode, employeeVerifyPhoto, queryEmployeeAPP
        // and queryEmployeeRecord fields end the same way.
        return HttpConfig.BASE_URL + "api/hrm-assessment/signRemind/v1.0/getSignRemind/";
    }

    /**
     * app打卡
     */
    public static String appSign() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentSign/v1.0/sign";
    }
    /**
     * 取消请假
     */
    public static String cancelLeave() {
        return HttpConfig.BASE_URL + "api/hrm-assessment/assessmentApprovalCallback/v1.0/cancelLeave";
    }

    /**
     * 查询可发起审批的分组列表
     */
    public static String checkHomeList() {
        return HttpConfig.BASE_URL + "api/hrm-approval/form/v1.0/app/group/queryStartApprovalGroupList";
    }
    /**
     * 通过ticket获取token
     */
    public static String getToken(){
        return HttpConfig.BASE_URL+"api/hrm-foundation/token/getAccessTokenByTicket/";
    }

    /**
     * 员工详情查询接口
     */
    public static  String CheckManUrl(){
        // Built from AttendanceSDk.getBaseUrl() rather than HttpConfig.BASE_URL, and its path has
        // no "api/" prefix, like the getRegionListByInitial field.
        return AttendanceSDk.getBaseUrl() + "hrm-foundation/employeeInfo/queryEmployeeDetailAndOpenId";
    }



    /**
     * 日期状态获取
     */
    public static String getAssessmentDateStatus(){
        // Returns only a relative path with no base URL, so it names an endpoint only after a
        // caller joins it to a base. getAttendanceMonthRecord and the queryAppointFormId,
        // queryH5UrlByBusinessTypeCode and queryUserEmployeeList fields work the same way.
        return "api/hrm-assessment/assessmentRecordDay/v1.0/getAssessmentDateStatus";
    }

    /**
     * 我的考勤记录
     */
    public static String getAttendanceMonthRecord(){
        return "api/hrm-assessment/assessmentStatistic/v1.0/queryEmployeeMonthStatistic";
    }
}
