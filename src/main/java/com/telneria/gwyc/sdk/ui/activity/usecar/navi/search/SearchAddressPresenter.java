/*
 * Connects ISearchAddressView to SearchAddressModel for loading and saving the user's home and
 * company addresses. Each method starts one model request, and its callback re-checks getView()
 * before touching the view, guarding against a null view when the response returns. A
 * server-reported failure (isSucc false) and a transport failure (onFailed) both go to the same
 * view failure method, with the numeric code turned into a string. The home and company updates
 * call the same model method; each fills only its own side and passes null and zero for the other.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.response.CommonlyUseAddress;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.ui.usercar.navi.UnStartRouteModel;

public class SearchAddressPresenter extends BasePresenter<ISearchAddressView> implements ISearchAddressPresenter {

    private NaviModel naviModel = new NaviModel();
    private SearchAddressModel searchAddressModel = new SearchAddressModel();
    private UnStartRouteModel unStartRouteModel = new UnStartRouteModel();

    public SearchAddressPresenter(ISearchAddressView view) {
        super(view);
    }

    @Override
    public void getCommonlyUseAddress() {
        searchAddressModel.getCommonlyUseAddress(new RxCallBack<BaseResponseData<CommonlyUseAddress>>() {

            @Override
            public void onSuccess(BaseResponseData<CommonlyUseAddress> result) {
                // The response arrives asynchronously, so the view is fetched and null-checked
                // again here rather than captured when the request starts.
                if (getView() != null) {
                    // isSucc separates errors the server reports in the response body from network
                    // or parsing errors, which arrive in onFailed instead.
                    if (result.isSucc()) {
                        getView().getCommonlyUseAddressSuccess(result.getData());
                    } else {
                        getView().getCommonlyUseAddressFailure(String.valueOf(result.getCode()),result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable t) {
                if(getView() != null){
                    getView().getCommonlyUseAddressFailure(String.valueOf(t.getCode()),t.getMessage());
                }
            }
        });
    }

    @Override
    public void updateCommonlyUseAddressForHome(String id,Poi<?> homePoi) {
         // The home POI fills the home arguments. Passing null id and name for the company side
         // means the model leaves addressCompanyLocal null, despite the 0,0 coordinates.
         searchAddressModel.updateCommonlyUseAddress(id,homePoi.getPoiId(),homePoi.getName(),homePoi.getLatitude(),homePoi.getLongitude(),null,null,0,0, new RxCallBack<BaseResponseData<CommonlyUseAddress>>() {

             @Override
             public void onSuccess(BaseResponseData<CommonlyUseAddress> result) {
                 if (getView() != null) {
                     if (result.isSucc()) {
                         // The success callback needs the saved record's id, so it is reported
                         // only when data is present.
                         if(result.getData() != null) {
                             // Hands the view the record id from the response together with the
                             // POI the user chose.
                             getView().updateCommonlyUseHomeAddressSuccess(result.getData().getId(),homePoi);
                         }
                     }else{
                         getView().updateCommonlyUseHomeAddressFailure(String.valueOf(result.getCode()),result.getMessage());
                     }
                 }
             }

             @Override
             public void onFailed(ResultExceptionUtils.ResponseThrowable t) {
                 if(getView() != null){
                     getView().updateCommonlyUseHomeAddressFailure(String.valueOf(t.getCode()),t.getMessage());
                 }
             }
         });
    }

    @Override
    public void updateCommonlyUseAddressForCompany(String id,Poi<?> companyPoi) {
        // Mirror of the home update: the home side gets null and zero, and only the company POI's
        // fields are sent with a location.
        searchAddressModel.updateCommonlyUseAddress(id,null,null,0,0,companyPoi.getPoiId(),companyPoi.getName(),companyPoi.getLatitude(),companyPoi.getLongitude(), new RxCallBack<BaseResponseData<CommonlyUseAddress>>() {

            @Override
            public void onSuccess(BaseResponseData<CommonlyUseAddress> result) {
                if (getView() != null) {
                    if (result.isSucc()) {
                        // As in the home path, success is reported only when the response carries
                        // data to read the id from.
                        if(result.getData() != null) {
                            getView().updateCommonlyUseCompanyAddressSuccess(result.getData().getId(),companyPoi);
                        }
                    }else {
                        getView().updateCommonlyUseCompanyAddressFailure(String.valueOf(result.getCode()),result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable t) {
                if(getView() != null){
                    getView().updateCommonlyUseCompanyAddressFailure(String.valueOf(t.getCode()),t.getMessage());
                }
            }
        });
    }

}
