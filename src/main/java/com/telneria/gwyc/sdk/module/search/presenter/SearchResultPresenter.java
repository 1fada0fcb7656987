/*
 * Fetches partner oil stations and food listings through one RecommendModel and passes each result
 * to the search-result view. Every callback first returns at once if the view is gone. It then
 * forwards either the data or an error message. Errors are tagged "oil_station" or "food" so the
 * view can tell which request failed.
 */
package com.telneria.gwyc.sdk.module.search.presenter;

import com.telneria.gwyc.sdk.module.search.contract.ISearchResultPresenter;
import com.telneria.gwyc.sdk.module.search.contract.SearchResultContract;
import com.telneria.gwyc.sdk.module.search.model.RecommendModel;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements ISearchResultPresenter {
    /**
     * Created once in the constructor and reused for every request, so both methods share one
     * model instance.
     */
    private RecommendModel recommendModel;

    public SearchResultPresenter(SearchResultContract.View mBaseView) {
        super(mBaseView);
        recommendModel = new RecommendModel();
    }

    @Override
    public void getOilStations(double lat, double lng, int page, String name) {
        recommendModel.getCooperationOilStations(lat, lng,"0", page, name, new RxCallBack<CooperationStationItem>() {
            @Override
            public void onSuccess(CooperationStationItem stationList) {
                // The null check comes first because the response can arrive after the view has
                // been detached, and getView() would then be null in the calls below.
                if (getView()==null)return;
                // A response that arrives but has isSucc() false is reported through showError
                // with the server's message, the same way as a network failure.
                if (stationList.isSucc()) {
                    getView().showOilStationsData(stationList.getData());
                } else {
                    getView().showError(stationList.getMessage(),"oil_station");
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()==null)return;
                getView().showError(throwable.getMessage(),"oil_station");
            }
        });
    }

    @Override
    public void getFoodList(String name, String cityCode, int page) {
        recommendModel.getFoodListData(1, name, cityCode, page, 3, new RxCallBack<FoodBean>() {
            @Override
            public void onSuccess(FoodBean foodBean) {
                if (getView()==null)return;
                // Success here is a status of 200 in the body rather than an isSucc flag; any
                // other status goes to showError with the body's message.
                if (foodBean.getStatus() == 200) {
                    getView().showFoodData(foodBean.getData().getRecords());
                } else {
                    getView().showError(foodBean.getMessage(),"food");
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()==null)return;
                getView().showError(throwable.getMessage(),"food");
            }
        });
    }
}
