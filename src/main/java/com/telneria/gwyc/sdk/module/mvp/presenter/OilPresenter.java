/*
 * Drives the fuel-station features: membership state, station list and detail, filter options,
 * fuel cards, usable cars, the company's fuel-service status, and account registration with its
 * eligibility check. Each method gathers ids from GwycUserUtils, UserHelper or its arguments and
 * makes one OilModel request. The member, registration and eligibility calls use the FragmentD
 * scheduler transformer; the rest use applySchedulers. Both are bound to the lifecycle provider.
 * Each result goes to its own view method and each failure to showError with a tag. The
 * registration and eligibility failures also dismiss WaitingDialog first. The presenter holds no
 * fields, so it does not order the eligibility check before registration.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilContract;
import com.telneria.gwyc.sdk.module.mvp.model.OilModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilPresenter extends BasePresenter<OilContract.Model, OilContract.View> {

    @Override
    protected OilContract.Model createModel() {
        return new OilModel();
    }

    /**
     * 请求加油及支付登录态
     */
    public void getMemberInfo() {
        String company = GwycUserUtils.getCompanyId();
        // The value passed as the second argument comes from getUserId, even though the local is
        // named employeeId.
        String employeeId = GwycUserUtils.getUserId();
        getModel().getCloudOilData(company, employeeId)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean data) {
                        getView().showCloudOilData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getMemberInfo");
                    }
                });
    }

    /**
     * 获取加油列表
     *
     * @param location    地址
     * @param stationSort 排序
     * @param distance    距离
     * @param oilQuality  油品
     * @param pageNo      页码
     * @param pageSize    每页条数
     */
    public void getOilListInfo(String location, String stationSort, String distance, String oilQuality, Integer pageNo, String pageSize) {
        // pageNo is stored as an Integer while pageSize stays a String. The two therefore enter
        // getJsonBody with different types.
        Map<String, Object> params = new HashMap<>();
        params.put("location", location);
        params.put("stationSort", stationSort);
        params.put("distance", distance);
        params.put("oilQuality", oilQuality);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // channelFlag is always "all"; callers cannot narrow the channel through this method.
        params.put("channelFlag", "all");
        getModel().getOilListData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<CooperationOilBean>>() {
                    @Override
                    public void onSuccess(List<CooperationOilBean> data) {
                        getView().showOilListData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        // The tag is "getOilListData", so a view that tells failures apart must
                        // match that string rather than this method's name.
                        getView().showError(msg, flag, "getOilListData");
                    }
                });
    }

    /**
     * 获取加油卡
     *
     * @param cardType 加油卡类型
     */
    public void getOilCardInfo(String cardType) {
        String companyid = GwycUserUtils.getCompanyId();
        // The caller's card type is the first argument and the stored company id is the second.
        getModel().getOilCardData(cardType, companyid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DataOilCard.DataBean>>() {
                    @Override
                    public void onSuccess(List<DataOilCard.DataBean> data) {
                        getView().showOilCardData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getOilCardInfo");
                    }
                });
    }

    /**
     * 查询可用车辆列表
     */
    public void getCanUseCarInfo() {
        // Usable cars are looked up by the employee id alone, with no company id sent.
        String employeeId = GwycUserUtils.getEmployeeId();
        getModel().getCanUseCarData(employeeId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<CanUseCarBean.UseCarData>>() {
                    @Override
                    public void onSuccess(List<CanUseCarBean.UseCarData> data) {
                        getView().showUseCarData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getCanUseCarInfo");
                    }
                });
    }

    /**
     * 查询企业加油服务开通信息
     */
    public void getQueryOpenOilInfo() {
        String companyid = GwycUserUtils.getCompanyId();
        getModel().getQueryOpenOilServiceData(companyid)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DataOperComInfo.DataBean>() {
                    @Override
                    public void onSuccess(DataOperComInfo.DataBean data) {
                        getView().showQueryOilServiceData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        // The failure tag is "getQueryOpenOilServiceData", the model-side name.
                        getView().showError(msg, flag, "getQueryOpenOilServiceData");
                    }
                });
    }

    /**
     * 获取加油站详情
     *
     * @param lat       当前位置
     * @param stationId 加油站id
     */
    public void getOilDetailInfo(String lat, String stationId) {
        Map<String, Object> params = new HashMap<>();
        // The location is sent under the key "curLoc" and the station id under "code". These are
        // the same keys OilingAndPayPresenter uses for its station request.
        params.put("curLoc", lat);
        params.put("code", stationId);
        getModel().getOilDetailData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DataOilInfo.DataBean>() {
                    @Override
                    public void onSuccess(DataOilInfo.DataBean data) {
                        getView().showOilDetailData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getOilDetailInfo");
                    }
                });
    }

    /**
     * 获取油站筛选条件
     *
     * @param type 筛选类型
     */
    public void getOilScreenInfo(final String type) {
        // type is final because the anonymous observer captures it. It is passed back to
        // showOilScreenData so the view can tell which filter list arrived. For example,
        // requesting "distance" and "sort" at once gives two callbacks, each carrying its own
        // type.
        getModel().getOilScreenData(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<OilScreenBean>>() {
                    @Override
                    public void onSuccess(List<OilScreenBean> data) {
                        getView().showOilScreenData(data, type);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {

                        // Every filter type fails with the same tag "getOilDistanceInfo", so the
                        // tag alone does not show which type failed.
                        getView().showError(msg, flag, "getOilDistanceInfo");
                    }
                });
    }

    /**
     * 注册加油账号
     */
    public void registerAccount() {
        String companyId = GwycUserUtils.getCompanyId();
        // getUserInfo may return null. Mobile and nickName then fall back to "", so all five keys
        // are always present; email is always "".
        DataUserInfoBean.UserInfoBean wrapper = UserHelper.getInstance().getUserInfo();

        // The initial capacity of 5 matches the five keys put below.
        Map<String, Object> params = new HashMap<>(5);
        params.put("companyId", companyId);
        params.put("companyName", GwycUserUtils.getCompanyName());
        params.put("mobile", (wrapper == null ? "" : wrapper.getPhoneNumber()));
        params.put("email", "");
        params.put("nickName", wrapper != null ? wrapper.getUserName() : "");

        getModel().registerAccountData(getJsonBody(params))
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<RegisterAccountBean>() {
                    @Override
                    public void onSuccess(RegisterAccountBean data) {
                        getView().showRegisterAccountData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        // Only the failure path dismisses WaitingDialog here; the success path
                        // leaves the dialog as it is. The tag "register" is shared with
                        // OilingAndPayPresenter.
                        WaitingDialog.dismiss();
                        getView().showError(msg, flag, "register");
                    }
                });
    }

    /**
     * 查询用户是否可以注册加油
     */
    public void getQueryWhetherCanRegisterInfo() {
        String companyId = GwycUserUtils.getCompanyId();
        String userId = GwycUserUtils.getUserId();
        // Sends the company id and the user id. The result is the same CloudOilBean type that
        // getMemberInfo returns.
        getModel().getQueryWhetherCanRegisterData(companyId, userId)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean data) {
                        getView().showQueryWhetherCanRegisterData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        // Dismisses WaitingDialog before reporting a failure under the tag
                        // "member".
                        WaitingDialog.dismiss();
                        getView().showError(msg, flag, "member");
                    }
                });
    }
}
