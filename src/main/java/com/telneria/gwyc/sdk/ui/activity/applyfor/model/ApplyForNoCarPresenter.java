/*
 * Connects the car-use application view to its model classes and turns each asynchronous reply
 * into one success or failure call on the view. Each method starts a request, and its callback
 * does nothing when getView() returns null. Otherwise a reply with isSucc() true goes to the
 * success method, while any other reply, a caught conversion or view error, or a network failure
 * goes to the matching failure method with a message. Requests go through ApplyForNoCarModel,
 * ApplyForCarModel or RentCarApplyModel depending on the method. getCarsV2 first works out a
 * month's date range and cancels any earlier car query still pending.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.fragment.MyFragmentModel;
import com.google.gson.Gson;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.util.Calendar;

import org.json.JSONObject;

public class ApplyForNoCarPresenter extends BasePresenter<IApplyForNoCarView> implements IApplyForNoCarPresenter {

    /**
     * Serves the reason, flow, application, lookup and car-list calls; it also owns the
     * subscription that getCarsV2 cancels.
     */
    private ApplyForNoCarModel applyForNoCarModel = new ApplyForNoCarModel();

    public ApplyForNoCarPresenter(IApplyForNoCarView view) {
        super(view);
    }

    @Override
    public void getUseCarReasonNoCar(String companyId) {
        applyForNoCarModel.UseCarReason(companyId, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean useCarReasonPass) {
                // Replies can arrive after the view is gone, so each callback checks getView()
                // before touching it.
                if (getView() != null) {
                    if (useCarReasonPass.isSucc()) {
                        getView().getCarUseReasonSuccess(useCarReasonPass);
                    } else {
                        // A reply that arrived but carries isSucc() false is reported with the
                        // server's own message rather than a generic one.
                        getView().getCarUseReasonFailure(useCarReasonPass.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarUseReasonFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getBusinessInfoNoCar(String companyId, String userId) {
        // companyId and userId are passed through unchanged; the model adds the fixed form key and
        // the logged-in employee id.
        applyForNoCarModel.getBusinessFlowInfo(companyId, userId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult businessFlow) {
                if (getView() != null) {
                    if (businessFlow.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // getData() is turned into a BusinessFlowBean by serializing it to
                            // JSON with Gson and parsing it back. If that fails, the view gets the
                            // reply's message instead of the presenter crashing.
                            String response = gson.toJson(businessFlow.getData());
                            BusinessFlowBean flowBean = gson.fromJson(response, BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(flowBean);
                        } catch (Exception e) {
                            getView().getBusinessFlowFailure(businessFlow.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        getView().getBusinessFlowFailure(businessFlow.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getBusinessFlowFailure(throwable.getMessage());
                }
            }
        });
    }

    private MyFragmentModel myFragmentModel = new MyFragmentModel();

    @Override
    public void getUseRecordBusinessFlowInfo(String comId, String categoryId) {
        // rentCarModel is declared further down, but field initializers run during construction,
        // so it is already set here. Replies reach the same getBusinessFlow callbacks as
        // getBusinessInfoNoCar, so the view cannot tell which request answered.
        rentCarModel.getUseRecordBusinessFlowInfo(comId, categoryId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult businessFlow) {
                if (getView() != null) {
                    if (businessFlow.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            String response = gson.toJson(businessFlow.getData());
                            BusinessFlowBean flowBean = gson.fromJson(response, BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(flowBean);
                        } catch (Exception e) {
                            getView().getBusinessFlowFailure(businessFlow.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        getView().getBusinessFlowFailure(businessFlow.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getBusinessFlowFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Used for the alternate reason lookup, the rental submission and the rental detail query.
     */
    private ApplyForCarModel applyForCarModel = new ApplyForCarModel();

    @Override
    public void getCarApplyFor(CarApplyRequest request) {
        applyForNoCarModel.carApply(request, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData carApplyReqDataEntity) {
                if (getView() != null) {
                    if (carApplyReqDataEntity.isSucc()) {
                        // Success carries no data; the view only learns that the application was
                        // accepted.
                        getView().getCarApplySuccess();
                    } else {
                        getView().getCarApplyFailure(carApplyReqDataEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarApplyFailure(throwable.getMessage());
                }

            }
        });
    }


    @Override
    public void getUseCarApplyInfo(String id) {
        applyForNoCarModel.getApplyForUseInfo(id, new RxCallBack<ApplyForUseCarBean>() {
            @Override
            public void onSuccess(ApplyForUseCarBean applyForUseCarBean) {
                if (getView() != null) {
                    if (applyForUseCarBean.isSucc()) {
                        // The parsed bean is handed to the view unchanged.
                        getView().getApplyForInfoSuccess(applyForUseCarBean);
                    } else {
                        getView().getApplyForInfoFailure(applyForUseCarBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getApplyForInfoFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCars() {
        // Lists cars with no date filter; unlike getCarsV2 it cancels nothing and shows no toast.
        applyForNoCarModel.getCars(new RxCallBack<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                Log.e("test", "point");
                if (getView() != null) {
                    if (carBean.isSucc()) {
                        try {
                            // An exception thrown by the view while handling the list is caught
                            // and reported as a failure with the reply's message.
                            getView().getCarsSuc(carBean);
                        } catch (Exception e) {
                            getView().getCarsFail(carBean.getMessage());
                        }
                    } else {
                        getView().getCarsFail(carBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                Log.e("test", "point");
                if (getView() != null) {
                    getView().getCarsFail(throwable.getMessage());
                }

            }
        });
    }

    @Override
    public void getCarsV2(String minusMonthInterval, String euqualMonthInterval) {
        String startDate;
        String endDate;
        Calendar calendarTest;
        // An empty year or month falls back to the whole current month, with both ends formatted
        // as yyyy-MM-dd.
        if (TextUtils.isEmpty(minusMonthInterval) || TextUtils.isEmpty(euqualMonthInterval)) {
            //未指定年月时，查询当前月的所有日期
            Calendar calendarStart = CalendarUtils.getCurrentDate();
            CalendarUtils.setCalendarToFirstDateOfMonth(calendarStart);
            startDate = CalendarUtils.format(calendarStart, "yyyy-MM-dd");

            // This moves the same calendar to the month's last day, so the first-day string must
            // be taken before this step.
            CalendarUtils.setCalendarToLastDateOfMonth(calendarStart);
            endDate = CalendarUtils.format(calendarStart, "yyyy-MM-dd");
        } else {
            // Day 12 only anchors a valid date inside the given month; the calendar is then moved
            // to the month's first and last days. For a 30-day month the range runs from day 1 to
            // day 30, with each day number appended to the year and month strings as they were
            // passed in.
            calendarTest = CalendarUtils.convert(minusMonthInterval + "-" + euqualMonthInterval + "-12", "yyyy-MM-dd");
            CalendarUtils.setCalendarToFirstDateOfMonth(calendarTest);
            startDate = minusMonthInterval + "-" + euqualMonthInterval + "-" + calendarTest.get(Calendar.DAY_OF_MONTH);
            CalendarUtils.setCalendarToLastDateOfMonth(calendarTest);
            endDate = minusMonthInterval + "-" + euqualMonthInterval + "-" + calendarTest.get(Calendar.DAY_OF_MONTH);
        }
        // Cancels a car query still pending from an earlier month, so its late reply cannot
        // overwrite the list for this one.
        applyForNoCarModel.clearDisposes();
        applyForNoCarModel.getCarsV2(startDate, endDate, new RxCallBack<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                Log.e("test", "point");
                if (getView() != null) {
                    if (carBean.isSucc()) {
                        try {
                            getView().getCarsSuc(carBean);
                        } catch (Exception e) {
                            getView().getCarsFail(carBean.getMessage());
                            // Besides the view callback, this path also shows a toast.
                            ToastUtils.showShort("查询员工可出行的租赁车辆失败");
                        }
                    } else {
                        getView().getCarsFail(carBean.getMessage());
                        ToastUtils.showShort("查询员工可出行的租赁车辆失败");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarsFail(throwable.getMessage());
                }
                // The toast sits outside the getView() check, so it is shown even when the view is
                // gone.
                ToastUtils.showShort("查询员工可出行的租赁车辆失败");
            }
        });
    }

    @Override
    public void getUseCarReason(String companyId) {
        // Same handling as getUseCarReasonNoCar, but the request goes through ApplyForCarModel and
        // reaches the same view callbacks.
        applyForCarModel.UseCarReason(companyId, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean useCarReasonPass) {
                if (getView() != null) {
                    if (useCarReasonPass.isSucc()) {
                        getView().getCarUseReasonSuccess(useCarReasonPass);
                    } else {
                        getView().getCarUseReasonFailure(useCarReasonPass.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarUseReasonFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * In this class it serves only the use-record business flow query.
     */
    private RentCarApplyModel rentCarModel = new RentCarApplyModel();

    @Override
    public void applyRentCar(RentCarApplyRequest carApplyRequest) {
        // The rental submission goes through ApplyForCarModel, whose reply is a plain BaseResult.
        applyForCarModel.applyRentCar(carApplyRequest, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult rentApplyData) {
                if (getView() != null) {
                    if (rentApplyData.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // The whole reply, not just its data, is serialized and reparsed into
                            // an org.json JSONObject for the view. A JSON error lands in the
                            // failure branch with the reply's message.
                            String response = gson.toJson(rentApplyData);
                            org.json.JSONObject json = new JSONObject(response);
                            getView().applyRentCarsSuc(json);
                        } catch (Exception e) {
                            getView().applyRentCarsFail(rentApplyData.getMessage());
                        }
                    } else {
                        getView().applyRentCarsFail(rentApplyData.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().applyRentCarsFail(throwable.getMessage());
                }

            }
        });
    }


    @Override
    public void queryRentCar(String orderId) {
        // Fetches one rental order by id. As in getCars, an exception the view throws while
        // handling the order is reported as a failure.
        applyForCarModel.rentCarDetil(orderId, new RxCallBack<CarRentOrderBean>() {
            @Override
            public void onSuccess(CarRentOrderBean carRentOderData) {
                if (getView() != null) {
                    if (carRentOderData.isSucc()) {
                        try {
                            getView().queryRentCarsSuc(carRentOderData);
                        } catch (Exception e) {
                            getView().queryRentCarsFail(carRentOderData.getMessage());
                        }
                    } else {
                        getView().queryRentCarsFail(carRentOderData.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().queryRentCarsFail(throwable.getMessage());
                }

            }
        });
    }

}
