/*
 * Declares the MVP roles for paging through a team's monthly late records: the presenter takes a
 * time, a page index and a type, and the view receives the list of TeamMonthRecords or a message.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.attendance.bean.TeamMonthRecordDetail;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.List;

public interface LateContract {
    interface IPresenter extends IBasePresenter{
        void getKaoqinLateData(String time, int pageIndex, String type);
    }

    interface IModel{
        /**
         * The callback sits between time and the paging arguments, unlike the presenter's
         * signature, where those three come together.
         */
        void getKaoqinLateData(String time, RxCallBack<TeamMonthRecordDetail> callBack, int pageIndex, String type);
    }

    interface IView extends IBaseView{
        void getKaoqinLateDataSucc(List<TeamMonthRecordDetail.TeamMonthRecords> result);
        void getKaoqinLateDataFail(String message);
    }
}
