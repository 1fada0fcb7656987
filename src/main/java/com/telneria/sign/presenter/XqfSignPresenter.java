/*
 * Relays three requests from the view to an XqfSignModel: the records for a month, the times for a
 * month, and a new sign-in at a given address and position. Each call hands the model an
 * RxCallBack. Its success branch passes the returned bean to the matching view method, and its
 * failure branch passes only the error's message text. The presenter keeps no state beyond the
 * view and the model, so the calls may be made in any order.
 */
package com.telneria.sign.presenter;

import com.telneria.sign.bean.XqfAddBean;

import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.sign.IXqfSign;
import com.telneria.sign.bean.XqfGetMonthRecord;
import com.telneria.sign.bean.XqfGetTimes;
import com.telneria.sign.model.XqfSignModel;

/**
 * Loads a month's sign-ins and their count for the statistics screen (signDate yyyy-MM, empty for
 * the current month).
 */
public class XqfSignPresenter {

    private final IXqfSign.IView view;
    /**
     * Built along with the presenter, so each instance talks to its own XqfSignModel and no other
     * model can be supplied.
     */
    private final IXqfSign.IModel model = new XqfSignModel();

    public XqfSignPresenter(IXqfSign.IView view) {
        this.view = view;
    }

    public void getMonthRecord(String signDate) {
        model.getMonthRecord(null, signDate, new RxCallBack<XqfGetMonthRecord>() {
            @Override
            public void onSucessed(XqfGetMonthRecord bean) {
                view.getMonthRecordSuccess(bean);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Only the message reaches the view; the throwable itself goes no further.
                view.getMonthRecordFailed(throwable.message);
            }
        });
    }

    public void getTimes(String signDate) {
        model.getTimes(signDate, new RxCallBack<XqfGetTimes>() {
            @Override
            public void onSucessed(XqfGetTimes bean) {
                view.getTimesSuccess(bean);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                view.getTimesFailed(throwable.message);
            }
        });
    }

    public void add(String address, String addressDetail, double longitude, double latitude) {
        model.add(address, addressDetail, longitude, latitude, null, new RxCallBack<XqfAddBean>() {
            @Override
            public void onSucessed(XqfAddBean bean) {
                view.addSuccess(bean);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                view.addFailed(throwable.message);
            }
        });
    }
}
