/*
 * Declares the MVP roles for switching the current company: the presenter passes a company code to
 * the model, which reports a DataQueryUserEmployeeList.
 */
package com.telneria.attendance.mvp.contract;

import com.telneria.archives.bean.DataQueryUserEmployeeList;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

public interface ISetCurrentCompanyContract {

    interface IView extends IBaseView{
        /**
         * Success carries no data, so the view gets none of the returned employee list.
         */
        void setCurrentCompanySucc();
        void setCurrentCompanyFali(String errorMsg);
    }

    interface IModel{
        void setCurrentCompany(String companyCode, RxCallBack<DataQueryUserEmployeeList> callBack);
    }

    interface IPresenter extends IBasePresenter {
        void setCurrentCompany(String companyCode);
    }
}
