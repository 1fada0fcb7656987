/*
 * Declares the MVP contract for the attendance-history screen, whose model side
 * MyWorkAttendanceHistoryModel implements. The presenter methods mirror the model's requests but
 * drop the callback, so the presenter supplies it and routes each reply to the matching view
 * method. Most requests have a success and a failure method on the view; some view methods take an
 * unwrapped part of the reply, and some take a different type from the model's result.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AssessmentFrequency;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.JsonResponse;
import com.telneria.commonHrm.network.rx.RxCallBack;

public interface IGetAttendanceMonthRecordContract {


    interface IView extends IBaseView {
        void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> result);

        void getAttendanceMonthRecordFail(String errorMsg);

        /**
         * Takes the inner TeamDayKaoQingData, while the model delivers the whole TeamDayKaoQing.
         */
        void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData data);

        void getTeamDayStatisticRecordFail(String errorMsg);

        void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing teamMonthKaoQing);

        void getTeamMonthStatisticRecordFail(String errorMsg);

        void getWorkRecordDetailSucc(WorkRecordDetail workRecordDetail);

        void getWorkRecordDetailFail(String errorMsg);

        void getWorkRankAndStatusSucc(WorkRankStatus workRankStatus);

        /**
         * Carries no data, although the model's getSignRemind yields a DakaSet.
         */
        void getSignRemindSucc();

        void getDateStatusSucc(AssessmentDateStatus.Response response);
        /**
         * The view expects a parsed HomeBean here and a LikeBean below, while the model hands back
         * a raw JsonResponse for both requests.
         */
        void getDayAndMonthRankListSuccess(HomeBean homeBean);
        void getDayAndMonthRankListFail(String message);
        void likeSuccess(LikeBean likeBean);
        void likeFail(String message);


    }


    interface IModel {
        void getAttendanceMonthRecord(String month, RxCallBack<BaseResponseResult<AttendanceMonthRecord.Response>> callBack);

        void getTeamDayStatisticRecord(String date, RxCallBack<TeamDayKaoQing> callBack);

        void getTeamMonthStatisticRecord(String date, RxCallBack<TeamMonthKaoQing> callBack);

        void getWorkRecordDetail(String date, RxCallBack<WorkRecordDetail> callBack);

        void getWorkRankAndStatus(String startData, String endData, RxCallBack<WorkRankStatus> callBack);

        void getAssessmentFrequency(RxCallBack<AssessmentFrequency> callBack);

        void getSignRemind(RxCallBack<DakaSet> callBack);

        void getAssessmentDateStatus(String date, RxCallBack<BaseResponseResult<AssessmentDateStatus.Response>> callBack);
        void getDayAndMonthRankList(  RxCallBack<JsonResponse> callBack);
        /**
         * The callback comes first here, unlike the other model methods, where it is the last
         * parameter.
         */
        void likeAttendance( RxCallBack<JsonResponse> callBack,final String companyCodeOther, final String employeeCodeOther,final String likeCode,final String likeState);

    }


    interface IPresenter extends IBasePresenter {
        void getAttendanceMonthRecord(String month);

        void getTeamDayStatisticRecord(String date);

        void getTeamMonthStatisticRecord(String date);

        void getWorkRecordDetail(String date);

        void getWorkRankAndStatus(String startData, String endData);

        void getAssessmentFrequency();

        void getSignRemind();

        void getAssessmentDateStatus(String date);

        /**
         * Returns a String directly and has no counterpart in the model.
         */
        String getAssessmentRecordCode();
        void getDayAndMonthRankList();
        void likeAttendance(  final String companyCodeOther, final String employeeCodeOther,final String likeCode,final String likeState);

    }

}
