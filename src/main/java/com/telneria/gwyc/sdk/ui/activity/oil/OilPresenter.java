/*
 * Connects the oil screen to OilModel and PublicModel. Each IOilPresenter method starts one
 * request and turns its RxCallBack outcome into the view's Succ or Fail method. When isSucc() is
 * true, the getData() payload goes to Succ; otherwise the server's getMessage() goes to Fail, and
 * transport failures pass the exception's message. Every callback first checks getView() and does
 * nothing if the view is gone. Both models are created once in the constructor and reused for
 * every request.
 */
package com.telneria.gwyc.sdk.ui.activity.oil;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilTypeList;
import com.telneria.gwyc.sdk.entity.DataSearchOil;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;

public class OilPresenter extends BasePresenter<IOilView> implements IOilPresenter {
    private OilModel oilModel;
    private PublicModel publicModel;

    public OilPresenter(IOilView view) {
        super(view);
        oilModel = new OilModel();
        publicModel = new PublicModel();
    }

    @Override
    public void getPopularCities() {
        oilModel.getPopularCities(new RxCallBack<DataCity>() {
            @Override
            public void onSuccess(DataCity data) {
                // If the model returned early because of an empty token, neither onSuccess nor
                // onFailed runs, and the view gets no call at all.
                if (getView() == null) return;
                if (data.isSucc()) {
                    getView().getPopularCitiesSucc(data.getData());
                } else {
                    getView().getPopularCitiesFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                // The exception message is passed through with no fallback text, so the Fail
                // method may receive null.
                getView().getPopularCitiesFail(e.getMessage());
            }
        });
    }

    @Override
    public void searchAroundOilStation(String oilType, String tripType, String airportKey) {
        // The page argument is always "1", so every call fetches the first page again.
        oilModel.searchAroundOilStation(oilType, tripType, airportKey, "1", new RxCallBack<DataSearchOil>() {
            @Override
            public void onSuccess(DataSearchOil data) {
                if (getView() == null) return;
                if (data.isSucc()) {
                    getView().searchAroundOilStationSucc(data.getData());
                } else {
                    getView().searchAroundOilStationFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().searchAroundOilStationFail(e.getMessage());
            }
        });
    }

    @Override
    public void getCarInfoByPlateNumberList(String plateNumbers) {
        // plateNumbers is forwarded unchanged as one string; without a company id in UserHelper
        // the model returns before any request, and the view gets no result.
        oilModel.getCarInfoByPlateNumberList(plateNumbers, new RxCallBack<DataOilCard>() {
            @Override
            public void onSuccess(DataOilCard data) {
                if (getView() == null) return;
                if (data.isSucc()) {
                    getView().getCarInfoByPlateNumberListSucc(data.getData());
                } else {
                    getView().getCarInfoByPlateNumberListFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().getCarInfoByPlateNumberListFail(e.getMessage());
            }
        });
    }

    @Override
    public void getCanUseCar() {
        // Unlike the other methods, this one checks its input locally. An empty staff id from
        // UserHelper is reported through getCanUseCarFail with a fixed message saying the staff id
        // cannot be empty, and no request is sent.
        String userId = UserHelper.getInstance().getStaffId();
        if (TextUtils.isEmpty(userId)) {
            if (getView() != null) {
                getView().getCanUseCarFail("员工id不能为空");
            }
            return;
        }
        // Goes through PublicModel rather than OilModel, passing the staff id as the user id.
        publicModel.getCanUseCar(userId, new RxCallBack<CanUseCarBean>() {
            @Override
            public void onSuccess(CanUseCarBean data) {
                if (getView() == null) return;
                if (data.isSucc()) {
                    getView().getCanUseCarSucc(data.getData());
                } else {
                    getView().getCanUseCarFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().getCanUseCarFail(e.getMessage());
            }
        });
    }

    @Override
    public void oilTypeList() {
        // The model posts no parameters for this call; the returned list in getData() is handed to
        // the view as is.
        oilModel.oilTypeList(new RxCallBack<DataOilTypeList>() {
            @Override
            public void onSuccess(DataOilTypeList data) {
                if (getView() == null) return;
                if (data.isSucc()) {
                    getView().getOilTypeListSucc(data.getData());
                } else {
                    getView().getOilTypeListFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() == null) return;
                getView().getOilTypeListFail(e.getMessage());
            }
        });
    }
}
