/*
 * Holds the relative endpoint paths the app calls on its HRM backend, grouped by module prefixes
 * such as hrm-foundation, hrm-approval, hrm-attendance and hrm-assessment, plus a few H5 page
 * paths. Callers pass a UrlSuffix value to getRequestUrl, which puts HttpConfig.BASE_URL in front
 * to form the full address. Paths that end in a slash expect the caller to append an identifier,
 * and getApprovalDetailUrl builds a path with a query string for one approval process. Several
 * names map to the same path, so editing one constant leaves its twin unchanged.
 */
package com.telneria.commonHrm.network.config;

public class HttpUrlConfig {

    /**
     * Every field here is public static and not final, so any code can reassign a path at runtime,
     * and all later reads, including those through getRequestUrl, see the new value.
     */
    public static class UrlSuffix {
        /**
         * Paths carry no leading slash, and the segment after api/ groups them by backend module,
         * e.g. hrm-attendance here even though most attendance paths further down use
         * hrm-assessment.
         */
        public static String rankingList = "api/hrm-attendance/attendanceMonthRecord/rankingList";
        public static String userProtocol = "mobileProtocol/userProtocol.html";
        public static String privateProtocol = "mobileProtocol/privateProtocol.html";

        /*员工App认证Token认证 刷新token*/
        public static String getAccessTokenByRefresh = "api/hrm-foundation/token/getAccessTokenByRefresh";

        /*员工App认证Token认证 通过ticket获取认证信息*/
        public static String getAccessTokenByTicket = "api/hrm-foundation/token/getAccessTokenByTicket/";

        /*查询员工中间表信息*/
        public static String queryEmployeeAPP = "api/hrm-foundation/employeeInfo/queryEmployeeAPP/";

        /*查询员工个人信息 code 员工Code*/
        public static String queryEmployeeRecord = "api/hrm-foundation/employeeInfo/app/queryEmployeeRecord/";

        /*查询部门树接口*/
        public static String queryDepartmentTree = "api/hrm-foundation/deptInfo/pc/v1/queryDepartmentTree";

        /*获取员工的全部信息含部门信息*/
        public static String getUserCenterInfo = "api/hrm-foundation/user/pc/v1/getUserCenterInfo";

        /*查询个人在公司下的部门信息*/
        public static String getUserCompanyCenterInfo = "api/hrm-foundation/user/pc/v1/getUserCompanyCenterInfo/";

        /*查询岗位信息*/
        public static String queryPositionTree = "api/hrm-foundation/position/pc/v1/queryPositionTree";

        /*更新个人中心信息*/
        public static String updateUserCenterInfo = "api/hrm-foundation/user/pc/v1/updateUserCenterInfo";

        /*根据员工编码查询员工信息*/
        public static String getEmployeeInfo = "api/hrm-approval/approval/getEmployeeInfoByEmpCode/";

        /*根据ZTStaffId员工信息*/
        public static String getEmployeeInfoByZTStaffId = "api/hrm-approval/approval/getEmployeeInfoByZTStaffId/";

        /*查询审批数据*/
        public static String getApprovalList = "api/hrm-approval/approvalRecord/v1/queryApprovalList";

        /*查询审批模版*/
        public static String getTemplateByCompId = "api/hrm-approval/tpl/getTemplateByCompId";

        /*查询审批单模版信息*/
        public static String getTemplateInfo = "api/hrm-approval/tpl/v1.0/getTemplateInfo";

        /*查询审批模版中的历史节点*/
        public static String getHistoryNodes = "api/hrm-approval/approval/v1.0/queryApprovalDetail";
        /**
         * Unlike getHistoryNodes just above, whose path equals queryApprovalDetail further down,
         * this path appears only once in the class.
         */
        public static String getRollbackPoints = "api/hrm-approval/approval/v1.0/getRollbackPoints";

        /**
         * 获取默认的模板
         */
        public static String getTemplateDefault = "api/hrm-approval/tpl/getTemplateDefault";

        // 我的申请 我的待办
        public static String getWaitApprovalList = "api/hrm-approval/approval/v1.0/app/queryCurrentUserTaskList";
        /**
         * Same path as SendLoadingUrl further down, just as getWaitApprovalList above equals
         * myPendingList; each pair must be edited together if the backend route changes.
         */
        public static String getMyApplyList = "api/hrm-approval/approval/v1.0/app/queryLaunchListByMe";

        /*发起审批*/
        public static String startApproval = "api/hrm-approval/approval/v1.0/startApproval";

        /*选择抄送人*/
        public static String getCopyPeopleList = "api/hrm-approval/approval/v1.0/queryCcUsers";

        // ==========================审批流程中的操作接口--Start==============================
        /*撤回*/
        public static String cancel = "api/hrm-approval/approval/v1.0/cancel";

        /*同意*/
        public static String complete = "api/hrm-approval/approval/v1.0/complete";

        /*驳回*/
        public static String rollback = "api/hrm-approval/approval/v1.0/rollback";

        /*转审 */
        public static String transfer = "api/hrm-approval/approval/v1.0/transfer";

        /*审批流程中的推送和短信接口*/
        public static String smsCuiBan = "api/hrm-approval/approval/v1.0/urgeTask";
        /*审批流程中的添加审批节点*/
        public static String insertNode = "api/hrm-approval/approval/v1.0/insertNode";
        // ==========================审批流程中的操作接口--End==============================
        // ========================== 验证码登录 ==============================
        public static String verifyCodeBySequence = "api/hrm-foundation/iamSupport/verifyCodeBySequence";
        /**
         * This verify-code group and the password calls below sit under iamSupport on
         * hrm-foundation, and none ends in a slash, unlike the ticket and employee lookups above
         * that take a trailing identifier.
         */
        public static String sendSmsVerification = "api/hrm-foundation/iamSupport/sendSmsVerification";
        public static String submitChangePhonePassword = "api/hrm-foundation/iamSupport/passwordChange";
        public static String renewPassword = "api/hrm-foundation/iamSupport/renewPassword";
        // ========================== 员工基本信息绑定 ==============================
        public static String authorizeAndGetTokenByVerifyCode = "api/hrm-foundation/authorization/authorizeAndGetTokenByVerifyCode";

        /**
         * Sits beside authorizeAndGetTokenByVerifyCode under the authorization controller, not
         * under the token controller used for the refresh and ticket exchanges.
         */
        public static String implicitAuthorize = "api/hrm-foundation/authorization/implicitAuthorize";

        /*移动端修改个人信息 (员工基本信息+员工中间表信息)*/
        public static String getUpdEmployeeByCode = "api/hrm-foundation/employeeInfo/updEmployeeByCode";

        /*查询员工信息历史记录*/
        public static String queryEmployeeHistorical = "api/hrm-foundation/employeePhotoVerify/queryEmployeeHistorical";

        // ========================== 设置当前公司 ==============================
        public static String setCurrentCompany = "api/hrm-foundation/companyInfo/setCurrentCompany";

        public static String getRegionListByInitial = "api/hrm-foundation/region/getRegionListByInitial";
        /**
         * Same path as queryStartApprovalGroupList on the next line, so the two names are
         * interchangeable at the call site.
         */
        public static String checkHomeList = "api/hrm-approval/form/v1.0/app/group/queryStartApprovalGroupList";
        public static String queryStartApprovalGroupList = "api/hrm-approval/form/v1.0/app/group/queryStartApprovalGroupList";
        /**
         * Lives under iamSupport like the verify-code and password paths above, not under
         * employeeInfo like the other personal-data updates.
         */
        public static String mobileNumberChange = "api/hrm-foundation/iamSupport/mobileNumberChange";
        /**
         * h5发起审批H5页面编码URL接口
         */
        public static String queryH5UrlByBusinessTypeCode = "api/hrm-approval/form/v1.0/queryH5UrlByBusinessTypeCode";
        /**
         * h5审批通知审批详情页
         */
        public static String getApprovalDetailUrl(String processId) {
            // Returns a path with a leading slash, unlike the constants, and inserts processId
            // unencoded: for processId 42 it gives
            // /h5/approval/#/approval/detail?processId=42&isApp=1, and a null id yields
            // processId=null. Everything after the # is a URL fragment, so the query belongs to
            // the page's client-side route and is not sent to the server.
            return "/h5/approval/#/approval/detail?processId=" + processId + "&isApp=1";
        }

        // ============================================== 考勤记录 ===========================
        /*查询考勤频率*/
        public static String getAssessmentFrequency = "api/hrm-assessment/assessmentRecord/v1.0/getAssessmentFrequency";
        /*查询某个月的考勤天数统计*/
        public static String getAssessmentRecordInfoList = "api/hrm-assessment/assessmentRecord/v1.0/queryDayRecordList";
        /*查询排班详情*/
        public static String getAssessmentRecordDetail = "api/hrm-assessment/assessmentWorkRecord/v1.0/queryAssessmentWorkRecordDetail";
        /*查询日历上考勤日方法*/
        public static String getAssessmentDateStatus = "api/hrm-assessment/assessmentRecordDay/v1.0/getAssessmentDateStatus";
        /*查询员工排名和状态*/
        public static String getWorkRankAndStatus = "api/hrm-assessment/assessmentRecord/v1.0/getWorkRankAndStatus";
        /*个人月考勤统计*/
        public static String getAttendanceMonthRecord = "api/hrm-assessment/assessmentStatistic/v1.0/queryEmployeeMonthStatistic";


        // 考勤
        /*月考勤按人查询(不含公式列)*/
        public static String queryAttendanceRecordDayList = "api/hrm-attendance/attendanceRecordDay/queryAttendanceRecordDayList";
        /*月考勤按人查询(含公式列)*/
        public static String queryMonthRecordDayInfoList = "api/hrm-attendance/attendanceRecordDay/queryMonthRecordDayInfoList";
        /*查询用户的员工列表*/
        public static String queryUserEmployeeList = "api/hrm-foundation/employeeInfo/queryUserEmployeeList";
        /*根据员工ID查询员工*/
        public static String queryUserEmployeeListToApp = "api/hrm-foundation/employeeInfo/queryUserEmployeeListToAPP";
        /**
         * Attendance paths from here mix two modules, hrm-attendance and hrm-assessment, so the
         * prefix has to be checked per field rather than per section.
         */
        public static String getServerTime = "api/hrm-attendance/attendanceRecord/getServerTime";
        public static String queryAttendanceDayRankList = "api/hrm-attendance/attendanceRecord/app/v1/queryAttendanceDayRankList";
        public static String updateConfirmStatus = "api/hrm-attendance/confirmRecord/updateConfirmStatus";
        /**
         * Ends without a slash, unlike getLinkQueryRecordDetail and linkQueryGroupRecord just
         * below, which expect an identifier appended.
         */
        public static String getAttendanceDateStatus = "api/hrm-attendance/attendanceRecordDay/v1/getAttendanceDateStatus";
        /*单个用户的考勤月统计详情*/
        public static String getLinkQueryRecordDetail = "api/hrm-attendance/attendanceMonthRecord/app/v1/getLinkQueryRecordDetail/";
        /*小组日统计*/
        public static String getTeamDayKaoQingRecord = "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamDayStatistic";
        /*组月统计数据*/
        public static String getTeamMonthKaoQingRecord = "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthStatistic";
        /*组考勤月统计*/
        public static String linkQueryGroupRecord = "api/hrm-attendance/attendanceMonthRecord/app/v1/linkQueryGroupRecord/";


        /*查询我发起的列表*/
        public static String SendLoadingUrl = "api/hrm-approval/approval/v1.0/app/queryLaunchListByMe";
        /*查询审批单模版信息*/
        public static String querDetailUrl = "api/hrm-approval/tpl/v1.0/getTemplateInfo";

        // 审批
        /*发起请假*/
        public static String launchLeaveUrl = "api/hrm-approval/approval/v1.0/startApproval";
        /*应用签到*/
        public static String appSign = "api/hrm-assessment/assessmentSign/v1.0/sign";
        /*获取可用的请假类型*/
        public static String getEnableHoliday = "api/hrm-assessment/assessmentHolidayType/v1.0/getEnableHoliday/";
        /*查询考勤点赞*/
        public static String likeAttendance = "api/hrm-assessment/assessmentLike/v1.0/queryAssessmentLike";

        /** 根据任务id，流程节点id，流程节点实例id查询审批详情 */
        public static String queryApprovalDetail = "api/hrm-approval/approval/v1.0/queryApprovalDetail";
        /** 是否存在未读公告-消息 */
        public static String countUnreadByNoticeAndMessageNumber = "api/hrm-foundation/msg/v0.6/countUnreadByNoticeAndMessageNumber";

        /** 消息详情 */
        public static String noticeDetail = "api/mobile/message/";

        /** 查询未确认的考勤数量 */
        public static String attendanceNumber = "api/hrm-assessment/recordConfirm/v1.0/queryNotConfirmedCount";
        /** 拼接帮助文档的url */
        public static String helpDocUrl = "api/mobile/help/";

        /*查询待审批列表*/
        public static String myPendingList = "api/hrm-approval/approval/v1.0/app/queryCurrentUserTaskList";

        /*查询审批完成列表*/
        public static String myAlreadyList = "api/hrm-approval/approval/v1.0/app/queryApprovedList";

        /*查询抄送我的*/
        public static String copyMeUnReadList = "api/hrm-approval/approval/v1.0/app/queryCcListByMe";
        /*更新抄送状态*/
        public static String updateCcState = "api/hrm-approval/approval/v1.0/updateCcState";

        /*查询通知公告*/
        public static String queryNoticeNotReadPageBackBNDResult = "api/hrm-foundation/msg/v0.6/queryNoticeNotReadPageBackBNDResult";

        /*查询劳动合同*/
        public static String queryLaborContract = "api/hrm-foundation/employeeInfo/queryLaborContractByEmployeeCode";
        /*下线其他设备*/
        public static String offLineOtherDevices = "api/hrm-foundation/msg/v0.6/offLineOtherDevices";
        /*获取打卡日历的签到提醒*/
        public static String getSignRemind = "api/hrm-assessment/signRemind/v1.0/getSignRemind/";
        /*保存签到提醒*/
        public static String saveSignRemind = "api/hrm-assessment/signRemind/v1.0/saveSignRemind";
        /*查询日/月排行列表*/
        public static String queryAttendanceDayAndMonthRankList = "api/hrm-assessment/assessmentRecord/v1.0/queryDayAndMonthList";

        /*考勤/组日统计*/
        public static String getTeamDayRecordDetail = "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail";
        /*考勤-组月统计个人详情*/
        public static String getTeamMonthRecordDetail = "api/hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthRecordDetail";

        /**
         * Attachment download and the binary upload below both sit under hrm-foundation, each
         * behind its own version segment, v0.6 and v1.
         */
        public static String downloadAttachment = "api/hrm-foundation/attachment/v0.6/downloadAttachment";

        public static String binFileUpload = "api/hrm-foundation/file/v1/binFileUpload";
        /*获取第三方用户ID*/
        public static String getThirdUserId = "api/hrm-foundation/user/v1/getThirdUserId";
        /*H5审批页面*/
        private static String getH5ApprovalMineUrl = "h5/approval/#/";
        /**
         * These H5 paths are private and relative; the part after # names a route inside the one
         * H5 approval page, so the server sees only h5/approval/ for all three.
         */
        private static String getH5ApprovalCopytoMe = "h5/approval/#/copy";
        private static String getH5ApprovalMyLaunch = "h5/approval/#/mystart";
        /*撤回*/
        public static String RevokeApproval = "api/hrm-approval/approval/v1.0/cancel";
        /**
         * RevokeApproval just above repeats the cancel path and queryCcUsers below repeats
         * getCopyPeopleList, so a route change there must be made in two places.
         */
        public static String CheckManUrl = "api/hrm-foundation/employeeInfo/queryEmployeeDetailAndOpenId";
        public static String redirectImToken = "api/hrm-foundation/middleplatform/redirectImToken";
        /**
         * redirectToken and redirectImToken share the middleplatform controller and differ only in
         * their last segment.
         */
        public static String redirectToken = "api/hrm-foundation/middleplatform/redirectToken";
        public static String queryCcUsers = "api/hrm-approval/approval/v1.0/queryCcUsers";
        /**
         * Uses the v2 user path, while getThirdUserId above uses v1 of the same controller.
         */
        public static String channelAccessible = "api/hrm-foundation/user/v2/channelAccessible";
    }

    /**
     * The result is BASE_URL followed directly by the suffix with no separator added, so any slash
     * between them must come from BASE_URL, as the constants carry none at their start; for
     * trailing-slash suffixes such as queryEmployeeRecord the caller appends the code to the
     * returned string.
     */
    public static String getRequestUrl(String url) {
        return HttpConfig.BASE_URL + url;
    }
}
