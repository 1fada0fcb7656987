/*
 * Connects a car-use application screen to its data layer: each public method passes its arguments
 * to one shared UseCarModel and turns the asynchronous RxCallBack result into a call on the
 * IUseCarView. Each callback first checks getView(), so results that arrive when no view is
 * attached are dropped. A response counts as success only when isSucc() is true; otherwise its
 * message goes to the matching failure method, and a transport error sends the throwable's message
 * to that same failure method. Two methods reshape the payload before it reaches the view, and the
 * mileage query may end in a toast with no view call at all.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IUseCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IUseCarView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.UseCarModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class UseCarPresenter extends BasePresenter<IUseCarView> implements IUseCarPresenter {

    /**
     * Created once in the constructor and never replaced, so every request from this presenter
     * goes through the same model instance.
     */
    private UseCarModel useCarModel;

    public UseCarPresenter(IUseCarView view) {
        super(view);
        useCarModel = new UseCarModel();
    }

    @Override
    public void getRouteDetail(String currentCompanyId) {
        useCarModel.getRouteDetail(currentCompanyId, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo info) {
                // If the view has gone by the time the response arrives, the result is discarded
                // without any callback or toast.
                if (getView() != null) {
                    if (info.isSucc()) {
                        getView().getRouteDetailSuccess(info);
                    } else {
                        getView().getRouteDetailFailure(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getRouteDetailFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCanUseCar(String start, String end, String companyId) {
        useCarModel.CanUseCar(start, end, companyId, new RxCallBack<CanChoseCarBean>() {
            @Override
            public void onSuccess(CanChoseCarBean info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        getView().CanUseCarSuccess(info);
                    } else {
                        getView().CanUseCarFailure(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().CanUseCarFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getUseCarReason(String type) {
        useCarModel.UseCarReason(type, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        getView().getCarUseReasonSuccess(info);
                    } else {
                        getView().getCarUseReasonFailure(info.getMessage());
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
    public void getQueryCompanyIsPhoto(String currentCompany, String startAddress) {
        useCarModel.queryCompanyIsPhoto(currentCompany, startAddress, new RxCallBack<CompanyIsPhotoBean>() {

            @Override
            public void onSuccess(CompanyIsPhotoBean info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        // Only the isRoutePhotograph boolean from the response data reaches the
                        // view, not the bean itself.
                        getView().getQueryCompanyIsPhotoSuccess(info.getData().isRoutePhotograph());
                    } else {
                        getView().getQueryCompanyIsPhotoFailure(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryCompanyIsPhotoFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryLeaseCarPrice(String priceJson) {
        useCarModel.queryLeaseCarPrice(priceJson, new RxCallBack<CarLeasePriceBean>() {
            @Override
            public void onSuccess(CarLeasePriceBean info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        getView().getQueryLeaseCarPriceSuccess(info);
                    } else {
                        getView().getQueryLeaseCarPriceFailure(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryLeaseCarPriceFailure(throwable.getMessage());
                }
            }
        });
    }


    @Override
    public void getBusinessInfo(String accountId, String companyId) {
        useCarModel.getBusinessFlowInfo(accountId, companyId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // The data is serialized to JSON and parsed back as BusinessFlowBean,
                            // which turns whatever object getData() holds into the typed bean with
                            // matching field names.
                            BusinessFlowBean businessFlowBean = gson.fromJson(gson.toJson(info.getData()), BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(businessFlowBean);
                        } catch (Exception e) {
                            getView().getBusinessFlowFailure("数据异常请联系客服");
                            e.printStackTrace();
                        }
                    } else {
                        getView().getBusinessFlowFailure(info.getMessage());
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

    @Override
    public void getQueryPredictMileage(List<String> list) {
        useCarModel.getQueryPredictMileage(list, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult info) {
                if (getView() != null) {
                    if (info.isSucc()) {
                        // Only String data is accepted. A non-String value, for example a Double
                        // 12.5, takes the else branch, and then neither getQueryMileageSuccess nor
                        // getQueryMileageFailure is called.
                        if (info.getData() instanceof String) {
                            getView().getQueryMileageSuccess(String.valueOf(info.getData()));
                        } else {
                            // A toast through ToastUtils.showLocalToast2kf is the only feedback on
                            // this branch.
                            ToastUtils.showLocalToast2kf();
                        }
                    } else {
                        getView().getQueryMileageFailure(info.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryMileageFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Passes all nineteen arguments to the model in the same order. The view learns only whether
     * the submission succeeded.
     */
    @Override
    public void getSubmitUseCarApply(String userId, String companyId, String bizCode, String departDate, String returnDate, String departure, String destination,
                                     String useCarPerson, String carType, String driverId, String predictMileage,
                                     String remark, List<GoingTripAddressBody> tripAddressList, String departureContactPhone, String departureContactName,
                                     String costCenterId, List<PeerPeopleBody> peopleBodyType, BusinessApproveBean businessApproveBean, JsonObject formContent) {

        // Most of these parameters are Strings, so putting two of them in swapped positions still
        // compiles but sends the values under the wrong fields.
        useCarModel.getSubmitUseCarApply(userId, companyId, bizCode, departDate, returnDate, departure, destination,
                useCarPerson, carType, driverId, predictMileage,
                remark, tripAddressList, departureContactPhone, departureContactName,
                costCenterId, peopleBodyType, businessApproveBean, formContent,new RxCallBack<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult info) {
                        if (getView() != null) {
                            if (info.isSucc()) {
                                // Success carries no data to the view; any payload in info is
                                // ignored.
                                getView().getSubmitUseCarSuccess();
                            } else {
                                getView().getSubmitUseCarFailure(info.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        if (getView() != null) {
                            getView().getSubmitUseCarFailure(throwable.getMessage());
                        }
                    }
                });
    }

}
