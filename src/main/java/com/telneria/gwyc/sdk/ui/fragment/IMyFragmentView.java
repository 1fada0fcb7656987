/*
 * Callbacks a presenter uses to push the "my" screen's results to the view. Most requests have a
 * success method taking parsed data and a failure method taking a message String, so the view
 * never sees raw network errors. Some callbacks, such as messages, order forms, hardware and
 * usable cars, have no matching call in IMyFragmentModel, so their data comes from elsewhere.
 */
package com.telneria.gwyc.sdk.ui.fragment;

import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

import org.json.JSONObject;

public interface IMyFragmentView extends IBaseView {
    void getUploadImageSuccess(String data);
    void getUploadImageFailure(String result);

    /**
     * 获取头像返回信息
     */
    void getAmendHeadPhotoSuccess();
    void getAmendHeadPhotoFailure(String result);

    //获取车辆列表信息
    void getCarsFail(String result);
    /**
     * The car list arrives as a raw JSONObject, so the view parses the fields it needs itself.
     */
    void getCarsSuc(JSONObject jsList);
    //获取车辆信息
    void showVehicleInfoFailed(String result);
    void showVehicleInfo(MineCarStatusData jsonObject);
    //获取行程账单的信息
    void getTripBillSuc(JSONObject error);
    void getTripBillFail(String error);

    /**
     * Gets only a Boolean outcome of the edit-driven-car request rather than the whole reply bean.
     */
    void showEditDriveCarResult(Boolean result);

    /**
     * A general error sink, separate from the per-request failure callbacks.
     */
    void showError(String msgContent);

    /**获取消息*/
    void getMessageSuccess(Integer integer);
    void getMessageFailure(String msg);

    /**获取派车单*/
    void getOrderFormFailure(String msg);
    void getOrderFormSuccess(OrderFormBean bean,String msg);

    void getCarInfoByPlateNumberListFail(String errorMsg);
    void getCarInfoByPlateNumberListSucc(List<DataOilCard.DataBean> beans);

    /**
     * Hardware query results use their own success and failure pair, like the other requests.
     */
    void queryHardwareSuc(HardwareBean hardwareBean);
    void queryHardwareFail(String msg);

    void getCanUseCarSucc(List<CanUseCarBean.UseCarData> canUseCars);
    void getCanUseCarFail(String msg);
}
