/*
 * Fetches a team's late-arrival records for a date and passes them to the view. getKaoqinLateData
 * forwards the date, page size and organisation code to LateModel. Code 200 delivers the data to
 * getKaoqinLateDataSucc, while other codes with a message and transport failures go to
 * getKaoqinLateDataFail.
 */
package com.telneria.attendance.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.telneria.attendance.bean.TeamMonthRecordDetail;
import com.telneria.attendance.model.LateModel;
import com.telneria.attendance.mvp.contract.LateContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

public class LatePresenter extends BasePresenter<LateContract.IView> implements LateContract.IPresenter {
    private LateModel model = new LateModel();
    private String mAssessmentStatus;

    public LatePresenter(String assessmentStatus, LateContract.IView mView) {
        super(mView);
        this.mAssessmentStatus = assessmentStatus;
    }

    @Override
    public void getKaoqinLateData(String selectedDate, int pageSize, String orgCode) {
        // In LateModel's signature the callback comes between the date and the pageSize and
        // orgCode arguments.
        model.getKaoqinLateData(selectedDate, new RxCallBack<TeamMonthRecordDetail>() {
            @Override
            public void onSucessed(TeamMonthRecordDetail teamDayLate) {
                Log.e("hrm_test", "teamDayLate.data =  " + teamDayLate.data);
                if (getView() == null || teamDayLate == null) {
                    return;
                }
                if (teamDayLate.code == 200) {
                    getView().getKaoqinLateDataSucc(teamDayLate.data);
                } else {
                    // A non-200 reply with an empty message calls neither view method.
                    if (!TextUtils.isEmpty(teamDayLate.message)) {
                        getView().getKaoqinLateDataFail(teamDayLate.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                // On transport failure the throwable's own message is what the view receives.
                getView().getKaoqinLateDataFail(throwable.getMessage());
            }
        }, pageSize, orgCode);
    }
}
