/*
 * Pairs the confirm request with the two answers the view receives for it.
 */
package com.telneria.archives.autoleaveoffice.inter;

import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;

/**
 * The agree screen: the signed confirmation of one resignation record.
 */
public interface ILeaveOfficeAgree {
    interface IPresenter extends IBasePresenter {
        /**
         * Names the record and its scheme; the employee code comes from the application cache.
         */
        void confirm(String quitEmployeeRecordCode, String quitSchemeCode);
    }

    interface IView extends IBaseView {
        void confirmSuccess(LeaveOfficeHandleDetailResponseBean bean);

        /**
         * The message is null when the server returned no body.
         */
        void confirmError(String errorMsg);
    }
}
