/*
 * Performs every "my" screen request through the shared RetrofitClient. Each method reads the
 * current access token from AccessTokenSP and puts it in an Authorization header. It then builds a
 * parameter map, issues a GET or POST, and subscribes RxUtils' default subscriber, which hands the
 * parsed result to the caller's RxCallBack. Nothing is cached between calls, so every call reads
 * the token again and sees the latest login.
 */
package com.telneria.gwyc.sdk.ui.fragment;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.IsDriveCarBean;
import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 功能描述:我的界面有关的网路访问
 */
public class MyFragmentModel implements IMyFragmentModel {

    /**
     * A plain Class cannot carry the String type argument of BaseResponseData, so the anonymous
     * TypeToken subclass captures the full generic type for parsing.
     */
    @Override
    public void getUploadImage(File file, RxCallBack<BaseResponseData<String>> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> authHeaders = new HashMap();
        authHeaders.put("Authorization", token);
        // The body is built from the file's path with "file" as the second argument, so the file
        // must exist on disk when this runs.
        RequestBody requestBody = RxUtils.buildRequestBody(file.getPath(),"file");
        // Only this upload sets subscribeOn(Schedulers.io()), so its request work starts on an IO
        // thread; the other methods subscribe on the calling thread.
        RetrofitClient.getInstance()
                .postAsync(
                        new TypeToken<BaseResponseData<String>>() {}.getType(),
                        HttpConfig.RequestUrl.getImageUpload(),
                        requestBody,
                        authHeaders)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    //获取修改用户头像的数据
    @Override
    public void getAmendUserHead(String headUrl, RxCallBack<BaseResult> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> authHeaders = new HashMap();
        authHeaders.put("Authorization", token);

        // The new avatar URL is sent as the single "headUrl" entry of the POST body map.
        HashMap<String,String> param=new HashMap<>();
        param.put("headUrl",headUrl);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getAmendHeadPhoto(), param, authHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }
    //获取车辆列表信息
    @Override
    public void getCars( RxCallBack<BaseResult> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> head = new HashMap();
        head.put("Authorization", token);
        head.put("Content-Type", "application/json");

        // The employee and company ids come from the UserHelper singleton, not from arguments, so
        // a user must be logged in before this call.
        HashMap<String,String> params=new HashMap<>();
        params.put("employeeId",UserHelper.getInstance().getStaffId());
        params.put("companyId", UserHelper.getInstance().getLoginComId());

        RetrofitClient.getInstance().getAsync(
                BaseResult.class,
                HttpConfig.RequestUrl.getCars(),
                params,
                head).subscribe(RxUtils.getDefaultSubscriber(back));
    }
    /**
     * Sends the same URL, headers and parameters as getCars but parses the reply as
     * MineCarStatusData, so both read the same server reply as different types.
     */
    @Override
    public void getCarInfo( RxCallBack<MineCarStatusData> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> head = new HashMap();
        head.put("Authorization", token);
        head.put("Content-Type", "application/json");

        HashMap<String,String> params=new HashMap<>();
        params.put("employeeId",UserHelper.getInstance().getStaffId());
        params.put("companyId", UserHelper.getInstance().getLoginComId());

        RetrofitClient.getInstance().getAsync(
                MineCarStatusData.class,
                HttpConfig.RequestUrl.getCars(),
                params,
                head).subscribe(RxUtils.getDefaultSubscriber(back));

    }
    //获取行程账单的信息
    @Override
    public void getTripBill( RxCallBack<BaseResult> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        HashMap<String, String> head = new HashMap();
        head.put("Authorization", token);
        // The parameter map stays empty, so the request carries only the Authorization header.
        HashMap<String,String> params=new HashMap<>();
        HttpConfig.RequestUrl.getTripBill();

        RetrofitClient.getInstance().getAsync(
                BaseResult.class,
                HttpConfig.RequestUrl.getTripBill(),
                params,
                head).subscribe(RxUtils.getDefaultSubscriber(back));
    }
    //修改我正在开的车
    @Override
    public void editDriveCar(String carId, String employeeId, RxCallBack<IsDriveCarBean> back) {
        // Unlike getCars, the employee id comes from the caller rather than UserHelper.
        String token = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> head = new HashMap();
        head.put("Authorization", token);
        // An Object-valued map is used here because postAsyncMap takes Map<String, Object>, unlike
        // the String maps in the other POST calls.
        HashMap<String,Object> params=new HashMap<>();
        params.put("employeeId",employeeId);
        params.put("carId",carId);
        RetrofitClient.getInstance().postAsyncMap(IsDriveCarBean.class, HttpConfig.RequestUrl.setDriveCar(),params,head)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }


}
