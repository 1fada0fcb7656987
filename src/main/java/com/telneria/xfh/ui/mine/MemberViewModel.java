/*
 * Sends a business's member, template, cancellation, ID-picture and face-check requests and hands
 * each answer to the page through a SingleLiveEvent. Most methods build their parameters with map
 * and pass the request to call. On success, call posts the whole BaseEntity whatever its code, so
 * observers must check the code themselves. requestForSimpleOcr and faceCheck instead check for
 * code "1" and unwrap the data, showing the data as a toast otherwise. saveResponse,
 * uploadResponse and vertify are inherited from the superclass.
 */
package com.telneria.xfh.ui.mine;

import android.app.Application;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.network.okhttp.OkHttpHelper;
import com.telneria.xfh.ui.home.businessRegister.BsRgViewModel;
import com.telneria.xfh.ui.home.data.OcrData;
import com.telneria.xfh.ui.home.data.UploadInfoData;
import com.telneria.xfh.ui.home.data.VertifyResult;
import com.telneria.xfh.ui.mine.data.MemberListRequestBody;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The members of a business (the people registered under it) and the ID checks of a person:
 * each answer is handed to its own SingleLiveEvent; a failed request shows its message.
 */
public class MemberViewModel extends BsRgViewModel {
    /**
     * Each event takes the answers of one method: checkResponse from checkQX, mListResponse from
     * getMemberList, idResponse from getSelectIdList, mbResponse from getMbList, reUploadResponse
     * from reUpload and cancleServiceResponse from cancleService.
     */
    public SingleLiveEvent<BaseEntity> checkResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> mListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> idResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> mbResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> reUploadResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> cancleServiceResponse = new SingleLiveEvent<>();
    /**
     * Receives only the unwrapped OcrData of a requestForSimpleOcr answer with code "1"; any other
     * answer shows a toast and posts nothing.
     */
    public SingleLiveEvent<OcrData> ocrSimpleResult = new SingleLiveEvent<>();

    public MemberViewModel(Application application) {
        super(application);
    }

    /**
     * Shows the dialog, runs the request on the io scheduler and switches back to the main thread,
     * so setValue and the toast run there. Both outcomes dismiss the dialog. On error nothing is
     * posted, so the observer never hears of a failed call; the person only sees the toast of
     * e.message.
     */
    private void call(Single<BaseEntity> request, SingleLiveEvent<BaseEntity> result) {
        showDialog();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        result.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Builds a request map from alternating keys and values, for example map("a", "1", "b", null)
     * gives {a=1, b=""}: a null value is sent as the empty string. With an odd count the last key
     * is dropped, since the loop needs i + 1 in range. A repeated key keeps its last value.
     */
    private static Map<String, String> map(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        return m;
    }

    /** Whether the person may add members (the answer's data is a QuanXian). */
    public void checkQX(String registerId) {
        call(XfhRetrofitApi.getXfhApiService().checkQX(map("registerId", registerId)), checkResponse);
    }

    public void getMemberList(MemberListRequestBody body) {
        // The paging and filters come from the bean's fields as JSON;
        // MemberListRequestBody.clearData resets them to the first page.
        call(XfhRetrofitApi.getXfhApiService().memberList(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(body))), mListResponse);
    }

    /** The people that may be picked as members (a SelectIdResponse). */
    public void getSelectIdList(String registerId) {
        call(XfhRetrofitApi.getXfhApiService().searchByID(map("registerId", registerId)), idResponse);
    }

    /** The contract templates of the business type for the company (a list of MoBanData). */
    public void getMbList(String businessType, String companyId) {
        call(XfhRetrofitApi.getXfhApiService().getMbList(map("businessType", businessType, "cooperationCompanyId", companyId)), mbResponse);
    }

    public void saveMember(String idNumber, String userId, String ocrId, String name, String phone, String recruitSite, String templateId) {
        // The template's id goes under the key configId and the phone under phoneNumber. Any null
        // argument becomes an empty string through map, and the answer lands in the inherited
        // saveResponse.
        Map<String, String> body = map("idNumber", idNumber, "userId", userId, "ocrId", ocrId, "name", name,
                "phoneNumber", phone, "recruitSite", recruitSite, "configId", templateId);
        call(XfhRetrofitApi.getXfhApiService().memberSave(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(body))), saveResponse);
    }

    /** New ID pictures for a notice that asked for them again. */
    public void reUpload(String registerId, String frontUrl, String backUrl, String noticeId) {
        // Unlike checkQX and the other calls that pass the map as it is, this map is turned into a
        // JSON body.
        Map<String, String> body = map("registerId", registerId, "imageFrontUrl", frontUrl, "imageBackUrl", backUrl, "noticeId", noticeId);
        call(XfhRetrofitApi.getXfhApiService().cancleReUpload(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(body))), reUploadResponse);
    }

    /** The person's ID details, changed. */
    public void uploadInfo(UploadInfoData body) {
        // The whole UploadInfoData is serialized, so map's null-to-empty rule does not apply to
        // its fields.
        call(XfhRetrofitApi.getXfhApiService().uploadInfo(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(body))), uploadResponse);
    }

    /** Closes ("save") or looks up ("get") the business's cancellation. */
    public void cancleService(String path, String registerId) {
        // Both uses of path answer on the same cancleServiceResponse, so an observer that starts
        // both must tell the answers apart itself.
        call(XfhRetrofitApi.getXfhApiService().zhuxiao(path, map("registerId", registerId)), cancleServiceResponse);
    }

    /** Reads the ID card pictures without a signed-in person. */
    public void requestForSimpleOcr(String frontUrl, String backUrl) {
        // Handles its own answer instead of going through call. Code "1" posts the data read as
        // OcrData. Any other code shows the data as a toast, where String.valueOf turns a null
        // data into "null", and posts nothing.
        showDialog();
        XfhRetrofitApi.getXfhApiService().ocrSimple(map("imageFrontUrl", frontUrl, "imageBackUrl", backUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        if ("1".equals(entity.getCode())) {
                            ocrSimpleResult.setValue(entity.getData(OcrData.class));
                        } else {
                            ToastUtils.showShort(String.valueOf(entity.getData()));
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /** The face check of the person with the ID card valid until validDate. */
    public void vertify(String registerId, String idCardNo, String name, String imgUrl, String validDate) {
        // Both face checks go through faceCheck; this one names the person by registerId, while
        // vertifyWithoutLogin names them by phoneNumber.
        faceCheck(XfhRetrofitApi.getXfhApiService().vertify(map("registerId", registerId, "idCardNo", idCardNo, "name", name, "imgUrl", imgUrl, "validDate", validDate)));
    }

    /** The face check before the person has signed in (by phone). */
    public void vertifyWithoutLogin(String phone, String idCardNo, String name, String imgUrl, String validDate) {
        faceCheck(XfhRetrofitApi.getXfhApiService().vertifyWithoutLogin(map("phoneNumber", phone, "idCardNo", idCardNo, "name", name, "imgUrl", imgUrl, "validDate", validDate)));
    }

    /**
     * Answers go to the inherited vertify event. A code other than "1" shows the data as a toast
     * and then posts an empty VertifyResult, so the observer still gets a result, with null
     * authResult and failReason. A request error shows e.message and posts nothing.
     */
    private void faceCheck(Single<BaseEntity> request) {
        showDialog();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        if ("1".equals(data.getCode())) {
                            vertify.setValue(data.getData(VertifyResult.class));
                        } else {
                            ToastUtils.showShort(String.valueOf(data.getData()));
                            vertify.setValue(new VertifyResult());
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
