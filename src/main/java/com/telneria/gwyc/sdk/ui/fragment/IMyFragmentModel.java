/*
 * Declares the network calls behind the "my" screen: image upload, avatar change, car list, car
 * info, trip bill and setting the driven car. Each call returns nothing and delivers its parsed
 * reply to the given RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.fragment;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.IsDriveCarBean;
import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.net.RxCallBack;

import java.io.File;

/**
 * 功能描述:我的界面相关网络请求
 */
public interface IMyFragmentModel {
    /**
     * The reply's data field holds a String, which the caller reads after the upload.
     */
    void getUploadImage(File file, RxCallBack<BaseResponseData<String>> back);//上传图片文件

    //获取修改用户头像的数据
    void getAmendUserHead(String headUrl,RxCallBack<BaseResult> back);

    //获取驾驶车辆
    void getCars( RxCallBack<BaseResult> back);
    //获取车辆信息
    void getCarInfo( RxCallBack<MineCarStatusData> back);
    //获取行程账单
    void getTripBill( RxCallBack<BaseResult> back);
    //设置自己正在开着的车
    void editDriveCar( String carId, String employeeId,RxCallBack<IsDriveCarBean> back);
}
