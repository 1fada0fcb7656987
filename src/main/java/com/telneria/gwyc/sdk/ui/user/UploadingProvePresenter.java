/*
 * Presenter for the upload-proof screen: each public method hands its arguments to an
 * UploadingProveModel and, when the asynchronous result comes back, calls a success or failure
 * method on the attached IUploadingProveView. Results that arrive while getView() returns null are
 * dropped. The anonymous callbacks capture extra arguments such as papersType, idCardSide and
 * imageUrl and pass them back to the view with the result, so the view can tell which request a
 * reply belongs to. The OCR path does the most work: it converts the loosely typed response data
 * into an OcrDiscernBean and checks it by card side before reporting success.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.FaceApproveBean;
import com.telneria.gwyc.sdk.entity.bean.OcrDiscernBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class UploadingProvePresenter extends BasePresenter<IUploadingProveView> implements IUploadingProvePresenter {

    /**
     * One model shared by all six requests. The model has no fields, so requests do not depend on
     * each other through it.
     */
    private UploadingProveModel uploadingProveModel = new UploadingProveModel();

    public UploadingProvePresenter(IUploadingProveView uploadingProveView) {
        super(uploadingProveView);
    }

    /**
     * papersType is never sent to the server. It is captured by the callback only so that
     * getUploadFileSuccess can tell which document the files were for.
     */
    @Override
    public void getUploadFile(List<File> files, String papersType) {
        uploadingProveModel.getUploadFile(files, new RxCallBack<DataUploadFiles>() {
            @Override
            public void onSuccess(DataUploadFiles dataUploadFiles) {
                if (getView() != null) {
                    if (dataUploadFiles.isSucc()) {
                        getView().getUploadFileSuccess(dataUploadFiles,papersType);
                    } else {
                        getView().getUploadFileFailure(dataUploadFiles.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUploadFileFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getUploadImage(File file, String papersType) {
        uploadingProveModel.getUploadImage(file, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // The view gets Gson's JSON text for the data field, not the object
                            // itself. If serializing or the view's success callback throws, the
                            // exception is printed and the server message is reported through
                            // getUploadImageFailure.
                            String url = gson.toJson(baseResult.getData());
                            getView().getUploadImageSuccess(url,papersType);
                        }catch (Exception e){
                            getView().getUploadImageFailure(baseResult.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        getView().getUploadImageFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUploadImageFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getOcrDiscern(String bizType, String imageUrl, String idCardSide) {
        uploadingProveModel.getOrcDiscern(bizType,imageUrl,idCardSide, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        try {
                            // The data arrives loosely typed, so it is serialized to JSON and
                            // parsed again to map it onto OcrDiscernBean. A null data value
                            // becomes "null" and parses to a null bean, which the checks below
                            // treat as failure.
                            Gson gson = new Gson();
                            String jsonString = gson.toJson(baseResult.getData());
                            OcrDiscernBean bean = gson.fromJson(jsonString, OcrDiscernBean.class);
                            // Only the exact string "front" selects the front checks. Null or any
                            // other value, such as "back", falls through to the back-side checks.
                            if (idCardSide!=null&&idCardSide.equals("front")) {
                                // Front side: address, name, nation, sex, birth and id must all be
                                // non-empty. For example, a result with every field but nation
                                // filled gets the fixed failure message, not a partial success.
                                if (bean == null ||
                                        TextUtils.isEmpty(bean.getAddress())||
                                        TextUtils.isEmpty(bean.getName())||
                                        TextUtils.isEmpty(bean.getNation())||
                                        TextUtils.isEmpty(bean.getSex())||
                                        TextUtils.isEmpty(bean.getBirth())||
                                        TextUtils.isEmpty(bean.getId())){
                                    getView().getOcrDiscernFailure("请确保证件照片正确并且清晰");
                                }else {
                                    getView().getOcrDiscernSuccess(bean, idCardSide, imageUrl);
                                }
                            } else {
                                // back side
                                if (bean == null ||TextUtils.isEmpty(bean.getIssuingAuthority())||
                                        TextUtils.isEmpty(bean.getValidDate())){
                                    getView().getOcrDiscernFailure("请确保证件照片正确并且清晰");
                                }else {
                                    // The view gets the parsed bean with the side and the image
                                    // URL this call was made with, so front and back results can
                                    // be stored apart.
                                    getView().getOcrDiscernSuccess(bean, idCardSide, imageUrl);
                                }
                            }
                        }catch (Exception e){
                            // An exception during conversion is printed and reported to the view
                            // with the same fixed message.
                            getView().getOcrDiscernFailure("请确保证件照片正确并且清晰");
                            e.printStackTrace();
                        }
                    } else {
                            // A non-success response also gets the fixed message, so the server's
                            // own text is not shown. The transport-failure path below is different
                            // and passes the throwable's message.
                            getView().getOcrDiscernFailure("请确保证件照片正确并且清晰");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getOcrDiscernFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getUploadApprove(String bizType) {
        uploadingProveModel.getUploadApprove(bizType, new RxCallBack<FaceApproveBean>() {
            @Override
            public void onSuccess(FaceApproveBean faceApproveBean) {
                if (getView() != null) {
                    if (faceApproveBean.isSucc()) {
                        getView().getUpLoadApproveSuccess(faceApproveBean);
                    } else if (faceApproveBean.getCode()== 207){
                        getView().getUploadApproveOther();
                    }else {
                        getView().getUpLoadApproveFailure(faceApproveBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUpLoadApproveFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRealName(String name, String mobile, String idNo, String idFrontUri, String idBackUri) {
        // No data from a successful response reaches the view; only the success flag chooses
        // between getRealNameSuccess and getRealNameFailure.
        uploadingProveModel.getRealName(name,mobile,idNo,idFrontUri,idBackUri, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getRealNameSuccess();
                    } else {
                        getView().getRealNameFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getRealNameFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getSaveApproveInfo(String bizType, String ticketId) {
        // The presenter's getSaveApproveInfo maps onto the model's getSaveApprove. The result
        // handling matches the same-named method in RealNameStatePresenter.
        uploadingProveModel.getSaveApprove(bizType,ticketId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getSaveApproveSuccess();
                    } else {
                        getView().getSaveApproveFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getSaveApproveFailure(throwable.getMessage());
                }
            }
        });
    }
}
