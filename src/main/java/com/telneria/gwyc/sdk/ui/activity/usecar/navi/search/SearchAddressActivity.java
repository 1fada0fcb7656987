/*
 * Hosts a POI search fragment and handles its clicks: tapping an item opens route planning from
 * the start location in the intent, and the other button opens the POI details. On start it may
 * ask the CheckRunningRoute singleton whether routes are pending. When that check reports results,
 * or a route finishes, the presenter fetches the routes not yet started, and a non-empty list
 * opens the pass-route page. The activity registers itself as the singleton's callback and removes
 * itself on destroy, both under the same PARAM_NEED_CHECK condition. Company-count results either
 * fetch routes again or, for a single company, set that company as the login company and refresh
 * the user info.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.user.userinfo.UserInfoModel;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.pup.CheckRunningRoute;
import com.telneria.gwyc.sdk.utils.CommonUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAddressActivity extends BaseMvpActivity<ICheckRunningRoutePresenter> implements ICheckRunningRouteView, CheckRunningRoute.OnResultCallBack {
    /**
     * Intent key for the Location used as the route's start point.
     */
    public static final String PARAM_START_POI = "start_poi";
    /**
     * When the extra is absent it counts as true, so the running-route check is on unless the
     * caller passes false.
     */
    public static final String PARAM_NEED_CHECK = "need_check";
    private boolean isFirstResume = true;
    private Location startPoi;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_fragment_container;
    }

    @Override
    protected void configToolBar(View toolBarView, TextView left) {
        hideToolBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent data) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.gwycsdk_color_ffffff)
                .init();
        startPoi = data.getParcelableExtra(PARAM_START_POI);
        // Read with the literal key "address" rather than a constant. Its value is handed to the
        // search fragment when it is created.
        String endAddressKey = data.getStringExtra("address");
        initRunningRoute();
        SearchPoiFragment fragment = SearchPoiFragment.newInstance(null, endAddressKey);
        fragment.setOnClickListener(new SearchPoiFragment.OnClickListener() {
            @Override
            public boolean onClickShowRouteToPoi(SearchResultSwipeItemAdapter.PoiAddress poi) {
                toPoiDetail(poi);
                return false;
            }

            @Override
            public boolean onClickPoiItem(SearchResultSwipeItemAdapter.PoiAddress poi) {
                toRoutePage(poi);
                return true;
            }
        });
        // replace rather than add, so running initData again still leaves only one fragment in
        // rl_container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_container, fragment)
                .commit();
    }

    private void initRunningRoute() {
        // onDestroy uses the same default of true, so registering and removing the callback stay
        // paired.
        if (getIntent().getBooleanExtra(PARAM_NEED_CHECK, true)) {
            CheckRunningRoute checkRunningRoute = CheckRunningRoute.getInstance();
            checkRunningRoute.setOnResultCallBack(SearchAddressActivity.this);
            // The singleton answers through onResult, onFinishRoute or onFinishRouteClose on this
            // activity.
            checkRunningRoute.check(this, true);
        }
    }

    @Override
    protected ICheckRunningRoutePresenter createPresenter() {
        return new CheckRunningRoutePresenter(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (getIntent().getBooleanExtra(PARAM_NEED_CHECK, true)) {
            // Clearing the callback stops the singleton from holding this destroyed activity and
            // calling into it later.
            CheckRunningRoute.getInstance().setOnResultCallBack(null);
        }
        super.onDestroy();
    }

    /**
     * poi详情
     */
    public void toPoiDetail(SearchResultSwipeItemAdapter.PoiAddress poi) {
        ActivityLauncher.viewSearchResultActivity(this, poi.getPoiId(), poi.isCommonlyUse());
    }

    /**
     * poi路线规划
     */
    public boolean toRoutePage(SearchResultSwipeItemAdapter.PoiAddress poi) {
        // When location services are off, no route page opens. The dialog offers to open the
        // settings page, and the method returns false.
        if (!SystemUtils.checkLocationOpenStatus(this)) {
            ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(SearchAddressActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
            return false;
        }
        // Builds a map POI from the list entry's name, coordinates and id, to serve as the route's
        // end point.
        com.amap.api.maps.model.Poi endPoi = new com.amap.api.maps.model.Poi(poi.getName(), new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getPoiId());
        ActivityLauncher.viewRestRouteShowActivity(SearchAddressActivity.this, startPoi, endPoi, "1", null, null);
        CommonUtils.hideKeyboard(SearchAddressActivity.this);
        return true;
    }

    /**
     * isNull being false means the check found something. The list of routes not yet started is
     * then fetched behind a progress dialog, which getUnStartRouteSucc or getUnStartRouteFail
     * hides.
     */
    @Override
    public void onResult(boolean isNull) {
        if (!isNull) {
            showProgressDialog();
            mPresenter.getRunningRoute();
        }
    }

    private void setLoadingVisible(boolean visible) {

    }

    @Override
    public void onFinishRouteClose() {
        // Stops when there is no user info or when getHasCertificated() is 0. After that, only a
        // user with more than one company fetches routes again: two companies trigger the fetch,
        // while one company or a null list does not.
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getHasCertificated() == 0) {
            //激活未成功
            return;
        }

        if (userInfo.getCompanys() != null && userInfo.getCompanys().size() > 1) {
            showProgressDialog();
            mPresenter.getRunningRoute();
        }
    }

    @Override
    public void onFinishRoute() {
        showProgressDialog();
        mPresenter.getRunningRoute();
    }

    @Override
    public void getRunningRouteFail(String msg) {

    }

    @Override
    public void getUseCarServeSuccess(UseCarDredgeBean data) {

    }

    @Override
    public void getUseCarServeFailure(String msg) {

    }

    @Override
    public void getCanUseCarSuccess(CanUseCarBean data) {

    }

    @Override
    public void getCanUseCarFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getCompanyCarNumSuccess(CompanyCarNumBean data) {
        // A null bean, a null list and an empty list all fall back to fetching the routes not yet
        // started.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            showProgressDialog();
            mPresenter.getRunningRoute();
            return;
        }
        // With exactly one company, that company becomes the login company and the user info is
        // refreshed. With two or more companies, nothing happens here.
        if (data.getData().size() == 1) {
            CompanyCarNumBean.CompanyData companyData = data.getData().get(0);
            UserInfoModel userInfoModel = new UserInfoModel();
            // Calls UserInfoModel directly instead of the presenter's showSetLoginCompanyData, so
            // getSetLoginCompanySuccess is not called for this switch.
            userInfoModel.setLoginCompany(companyData.getCompanyId(), new RxCallBack<BaseResult>() {
                @Override
                public void onSuccess(BaseResult model) {
                    UserHelper userHelper = UserHelper.getInstance();
                    userHelper.updateUserInfo(false);
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                    ToastUtils.showLocalToast(throwable.getMessage());
                }
            });
        }
    }

    @Override
    public void getCompanyCarNumFailure(String message) {
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getSetLoginCompanySuccess() {

    }

    @Override
    public void getSetLoginCompanyFailure(String message) {

    }

    @Override
    public void getUnStartRouteFail(String message) {
        // Hides the dialog that is shown before every getRunningRoute call in this class.
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, message);
    }

    @Override
    public void getUnStartRouteSucc(List<DataUnStartRoute.DataBean> dataBeans) {
        hideProgressDialog();
        // A null or empty list only closes the dialog, and the user stays on the search page.
        // Otherwise the list is passed to the pass-route page.
        if (dataBeans == null || dataBeans.size() == 0) {
            return;
        }
        ActivityLauncher.viewPassRouteActivity(this, dataBeans);
    }
}
