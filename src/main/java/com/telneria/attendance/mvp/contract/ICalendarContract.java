/*
 * Declares the MVP roles for loading a month's assessment records into a calendar: the presenter
 * gets a yyyyMM string, the model fetches an AssessmentRecord, and the view receives only its
 * AssessmentRecordData.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

public interface ICalendarContract {
    interface IView extends IBaseView {
        void queryAssessmentRecordInfoList(AssessmentRecord.AssessmentRecordData bean);
    }

    interface IModel{
        void queryAssessmentRecordInfoList(String yyyyMM, RxCallBack<AssessmentRecord> callBack);
    }

    interface IPresenter extends IBasePresenter {
        void queryAssessmentRecordInfoList(String yyyyMM);
    }

}
