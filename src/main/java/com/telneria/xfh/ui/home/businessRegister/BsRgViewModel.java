/*
 * Backs the business-registration and contract-signing screens with four kinds of work. It sends
 * Retrofit requests, showing or dismissing the progress dialog around them and posting each reply
 * to its own SingleLiveEvent for the fragment to observe. It builds the agreement request body
 * from the registration content and toggles the preview's date, signature and stamp labels. It
 * places signature, stamp and date overlays on a contract page; each position is a percentage of
 * screen width and of a page height computed as width / 0.707. It also runs a 60-tick SMS
 * countdown whose subscription is disposed on restart, shutdown and onCleared.
 */
package com.telneria.xfh.ui.home.businessRegister;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.databinding.XfhFragmentRgthreePreBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.CountDownData;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.network.okhttp.OkHttpHelper;
import com.telneria.xfh.ui.home.data.AgreementParamsPointData;
import com.telneria.xfh.ui.home.data.ContactRequestBody;
import com.telneria.xfh.ui.home.data.ContractParamEntitiesBean;
import com.telneria.xfh.ui.home.data.ImagePrssData;
import com.telneria.xfh.ui.home.data.NewSignRequestBody;
import com.telneria.xfh.ui.home.data.OcrData;
import com.telneria.xfh.ui.home.data.RegisterContentResponse;
import com.telneria.xfh.ui.home.data.RequestAgreementBody;
import com.telneria.xfh.ui.home.data.RequestSignAgreementBody;
import com.telneria.xfh.ui.home.data.SignAgreementBean;
import com.telneria.xfh.ui.home.data.SignData;
import com.telneria.xfh.ui.home.data.SignRequestData;
import com.telneria.xfh.ui.home.data.UploadContactRequest;
import com.telneria.xfh.ui.home.data.VertifyResult;
import com.telneria.xfh.ui.home.notify.NotifyViewModel;
import com.telneria.xfh.ui.mine.data.CancelFileData;
import com.telneria.xfh.ui.mine.data.CancelFileListData;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.DateUtil;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.ScreenUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BsRgViewModel extends NotifyViewModel {

    /**
     * Shared request map used by getSwResult, getGzUrl, requestForOcr, vertify and
     * getContentFromPic. Each of them clears it before filling it, so it only ever holds the keys
     * of the most recent of those calls. getAgreementPoint and getFgMsgCode declare a local map of
     * the same name instead.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Receives parsed OCR data when the OCR call returns code "1", and null when the server
     * rejects it.
     */
    public SingleLiveEvent<OcrData> ocrResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> swOcrResult = new SingleLiveEvent<>();

    /**
     * Receives the parsed identity check result on code "1", or an empty VertifyResult on any
     * other code.
     */
    public SingleLiveEvent<VertifyResult> vertify = new SingleLiveEvent<>();
    /**
     * Registration type options; the constructor fills it with exactly two entries in a fixed
     * order.
     */
    public List<String> typeList = new ArrayList<>();

    public SingleLiveEvent<BaseEntity> tail = new SingleLiveEvent<>();

    /**
     * Address options; the constructor fills it with two entries, in the same order as typeList.
     */
    public List<String> addressList = new ArrayList<>();
    public SingleLiveEvent<BaseEntity> chengLanAgreement = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> signAgreementResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> newSignAgreementResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> detailInfo = new SingleLiveEvent<>();
    /**
     * Image load progress from loadImage: -1 when Glide fails, 100 when the drawable is ready.
     */
    public SingleLiveEvent<ImagePrssData> imgProgress = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> htInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> heTongRespone = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> uploadResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> picResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> confirmSignResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> responseFgMsg = new SingleLiveEvent<>();
    /**
     * Countdown ticks; every tick posts the same countDownData instance after mutating it.
     */
    public SingleLiveEvent<CountDownData> msgCountDown = new SingleLiveEvent<>();
    /**
     * Single mutable holder for the countdown type and remaining seconds, reused across countdown
     * runs.
     */
    protected CountDownData countDownData = new CountDownData();
    public SingleLiveEvent<BaseEntity> gzRespone = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> pointResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> saveResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> cancelFilesResponse = new SingleLiveEvent<>();

    /**
     * Subscription of the running countdown, kept so a restart, shutDownMsgCountDown or onCleared
     * can stop it.
     */
    private Disposable msgCountdownDisposable;


    public BsRgViewModel(Application application) {
        super(application);


        typeList.add("集群注册");
        typeList.add("一户一址");

        addressList.add("示例省示例市示例区示例大厦8楼-1(集群注册地址)");
        addressList.add("示例省示例市示例区示例大厦801-");

    }

    /**
     * Serializes the whole cancel-file payload to JSON with GsonUtil and posts the reply to
     * cancelFilesResponse. On an API error it only shows the error message.
     */
    public void signCancelFile(CancelFileListData data) {
        showDialog();
        XfhRetrofitApi.getXfhApiService()
                .cancelSign(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(data)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        cancelFilesResponse.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Sends a plain map with the booth id and the signature URL, then posts the server reply to
     * saveResponse.
     */
    public void saveFile(String boothId, String signUrl) {
        HashMap<String, String> fileMap = new HashMap<>();
        fileMap.put("id", boothId);
        fileMap.put("signUrl", signUrl);
        XfhRetrofitApi.getXfhApiService()
                .qrSaveFile(fileMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        saveResponse.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });

    }


    /**
     * Asks for the coordinates of the agreement parameters for one config/agreement/person triple.
     * The reply goes to pointResponse, which feeds the list form of drawViewLayout.
     */
    public void getAgreementPoint(String configId, String agreementId, String personId) {

        showDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("configId", configId);
        map.put("agreementId", agreementId);
        map.put("personId", personId);
        XfhRetrofitApi.getXfhApiService()
                .getAgreementPoint(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        pointResponse.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Pairs the site id with the registration id stored by UserUtils, so a registration id must
     * already be saved for the request to be meaningful.
     */
    public void getSwResult(String id) {

        showDialog();

        map.clear();
        map.put("registerSiteId", id);
        map.put("registerId", UserUtils.getRegistId(getApplication()));
        XfhRetrofitApi.getXfhApiService()
                .getSOcrResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        swOcrResult.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Looks up a URL by company name and posts the raw reply to gzRespone.
     */
    public void getGzUrl(String companyName) {

        showDialog();

        map.clear();
        map.put("companyName", companyName);
        XfhRetrofitApi.getXfhApiService()
                .getGzUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        gzRespone.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Sends the front and back image URLs for OCR. The fontId argument is sent under the key
     * "registerId".
     */
    public void requestForOcr(String fontId,
                              String fontUrl,
                              String backUrl) {

        showDialog();

        map.clear();
        map.put("registerId", fontId);
        map.put("imageFrontUrl", fontUrl);
        map.put("imageBackUrl", backUrl);

        XfhRetrofitApi.getXfhApiService()
                .ocr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        // A null reply only dismisses the dialog; nothing is posted to ocrResult.
                        if (data != null) {

                            // Code "1" means success. Any other code carries a message string in
                            // its data, which is toasted, and null is posted so observers still
                            // get told the attempt ended.
                            if (data.getCode().equals("1")) {
                                ocrResult.setValue(data.getData(OcrData.class));
                            } else {
                                ToastUtils.showShort((String) data.getData());
                                ocrResult.setValue(null);
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Sends registration id, ID number, name and image URL for identity verification and reports
     * through the vertify event.
     */
    public void vertify(String id,
                        String num,
                        String name,
                        String img) {

        showDialog();

        map.clear();
        map.put("registerId", id);
        map.put("idCardNo", num);
        map.put("name", name);
        map.put("imgUrl", img);

        XfhRetrofitApi.getXfhApiService()
                .vertify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        if (data != null) {

                            // Unlike requestForOcr, a rejected check posts a fresh empty
                            // VertifyResult rather than null, so observers never receive null
                            // here.
                            if (data.getCode().equals("1")) {
                                vertify.setValue(data.getData(VertifyResult.class));
                            } else {
                                ToastUtils.showShort((String) data.getData());
                                vertify.setValue(new VertifyResult());
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Serializes the request bean with a new Gson instance and posts the contract info reply to
     * htInfo.
     */
    public void getContactInfo(ContactRequestBody bean) {
        showDialog();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        XfhRetrofitApi.getXfhApiService()
                .getContactInfo(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        htInfo.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });
    }

    /**
     * Uploads the contract data as JSON and posts the reply to heTongRespone.
     */
    public void upload(UploadContactRequest bean) {
        showDialog();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        XfhRetrofitApi.getXfhApiService()
                .upload(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        heTongRespone.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Fetches contract details by id; a null reply is dropped rather than posted.
     */
    public void getDetail(String id) {

        showDialog();

        XfhRetrofitApi.getXfhApiService()
                .getContextDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        if (data != null) {
                            detailInfo.setValue(data);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Posts the JSON-serialized sign request data. The reply goes to uploadResponse whether or not
     * its code reports success.
     */
    public void uploadData(SignRequestData data) {

        showDialog();

        Gson gson = new Gson();
        String s = gson.toJson(data);
        XfhRetrofitApi.getXfhApiService()
                .uploadData(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        uploadResponse.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    public void getContentFromPic(String url) {

        showDialog();
        // The shared map is turned into a JSONObject, so the body is a one-key JSON object holding
        // the picture URL.
        map.clear();
        map.put("url", url);
        JSONObject jsonObject = new JSONObject(map);

        XfhRetrofitApi.getXfhApiService()
                .getTextFromPic(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        if (data != null) {
                            picResponse.setValue(data);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * 获取合同信息
     */
    public void getChengLanAgreement(RequestAgreementBody bean) {

        showDialog();
        // Fills in the company name from UserUtils on the caller's bean before serializing it. The
        // passed-in object therefore carries that value after the call.
        bean.setIndustrialName(UserUtils.getCompanyInfo(getApplication()));
        Gson gson = new Gson();
        String s = gson.toJson(bean);

        XfhRetrofitApi.getXfhApiService()
                .getChengLanAgreement(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {

                        dismissDialog();

                        chengLanAgreement.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });


    }

    /**
     * 合同签订
     */
    public void signAgreement(RequestSignAgreementBody bean) {

        // Serializes the sign request and posts the reply to signAgreementResult.
        showDialog();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        XfhRetrofitApi.getXfhApiService()
                .signAgreement(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();

                        signAgreementResult.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });
    }

    /**
     * 合同签订
     */
    public void newSignAgreement(RequestSignAgreementBody bean) {

        // Takes the same body type as signAgreement but calls a different endpoint and reports
        // through newSignAgreementResult. Observers must watch the event that matches the method
        // they called.
        showDialog();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        XfhRetrofitApi.getXfhApiService()
                .newSignAgreement(OkHttpHelper.getJsonRequestBody(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();

                        newSignAgreementResult.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });
    }

    /**
     * Builds the agreement request for the agreement at the given index and updates
     * signRequestData and the preview binding along the way. The index must be within the config's
     * agreement list whenever that list is non-empty. With a null or empty list the bean only
     * carries the person and config ids. The agreement index is still recorded in that case.
     */
    public RequestAgreementBody getAgreementRequestBody(RegisterContentResponse item, SignRequestData signRequestData, int index, XfhFragmentRgthreePreBinding viewBinding) {

        // Recorded first so later steps of the signing flow know which agreement this body belongs
        // to, even when the agreement list is empty.
        signRequestData.setAgreementIndex(index);
        RequestAgreementBody bean = new RequestAgreementBody();
        bean.setPersonId(item.getPersonId());
        bean.setConfigId(item.getConfigId());
        List<ContractParamEntitiesBean> list = new ArrayList<>();
        if (item.getConfig().getConfigAgreementList() != null && item.getConfig().getConfigAgreementList().size() > 0) {
            // The index is not range-checked; an index past the end of a non-empty list throws
            // IndexOutOfBoundsException.
            RegisterContentResponse.AgreementBean agreementBean = item.getConfig().getConfigAgreementList().get(index);
            RegisterContentResponse.Agreement agreement = agreementBean.getAgreement();
            bean.setSignType(agreement.getSignType());
            bean.setAgreementId(agreement.getId());
            signRequestData.setElectronic(item.getElectronic());
            signRequestData.setOfficialSealUrl(item.getOfficialSealUrl());


            // dateGrid is expected as at least two comma-separated integers "x,y". The date label
            // shows when either number is 2 or more. For example, "5,1" shows it and "1,1" hides
            // it.
            viewBinding.tvDate.setVisibility(!TextUtils.isEmpty(agreement.getDateGrid()) && (Integer.parseInt(agreement.getDateGrid().split(",")[0]) >= 2 || Integer.parseInt(agreement.getDateGrid().split(",")[1]) >= 2) ? View.VISIBLE : View.GONE);
            // Only for file strategy 1 is the date position copied into signRequestData. Both
            // coordinates depend on the first number: "5,3" gives timeX 5 and timeY 3, while "1,7"
            // gives 0 and 0.
            if (agreement.getFileStrategy() == 1){
                signRequestData.setTimeX(!TextUtils.isEmpty(agreement.getDateGrid()) && Integer.parseInt(agreement.getDateGrid().split(",")[0]) >= 2 ? Integer.parseInt(agreement.getDateGrid().split(",")[0]) : 0);
                signRequestData.setTimeY(!TextUtils.isEmpty(agreement.getDateGrid()) && Integer.parseInt(agreement.getDateGrid().split(",")[0]) >= 2 ? Integer.parseInt(agreement.getDateGrid().split(",")[1]) : 0);
            }
            // Sign type 1 hides the signature label and 0 hides the stamp label. Any other value
            // shows both.
            viewBinding.tvSign.setVisibility(agreement.getSignType() == 1 ? View.GONE : View.VISIBLE);
            viewBinding.tvStamp.setVisibility(agreement.getSignType() == 0 ? View.GONE : View.VISIBLE);
            // Each call appends a new entry to the shared agreementVoList. Calling this again for
            // the same or another agreement adds to the list rather than replacing it.
            SignAgreementBean signAgreementBean = new SignAgreementBean();
            signAgreementBean.setSingId(agreementBean.getAgreement().getId());
            signRequestData.getAgreementVoList().add(signAgreementBean);
            bean.setFileStrategy(agreement.getFileStrategy());
            String agreementDetail = agreementBean.getAgreementDetail();
            String yfDetail = agreementBean.getYfDetail();

            // Nine placeholder parameters whose positions are fixed. Slot 0 is name, 1 address, 2
            // ID number, 3 mail (always empty), 4 phone, 5 begin time, 6 end time, 7 sign address
            // and 8 sign time. They are only added to the body when yfDetail is non-empty.
            for (int i = 0; i < 9; i++) {
                list.add(new ContractParamEntitiesBean());
            }

            if (!TextUtils.isEmpty(yfDetail)) {
                list.get(0).setParamName(agreement.getYfName());
                list.get(0).setParamValue(signRequestData.getCorporationName());

                list.get(1).setParamName(agreement.getYfAddress());
                list.get(1).setParamValue(signRequestData.getIdentityAddress());


                list.get(2).setParamName(agreement.getYfIdentityNumber());
                list.get(2).setParamValue(signRequestData.getIdentityNumber());

                list.get(3).setParamName(agreement.getYfMail());
                list.get(3).setParamValue("");

                list.get(4).setParamName(agreement.getYfPhone());
                list.get(4).setParamValue(signRequestData.getContactNumber());
                list.get(5).setParamName(agreement.getYfBeginTime());

                // A begin time from the item wins. Text containing "年" is used as it is. Otherwise
                // the date gets "  00:00:00" appended, is turned into a timestamp and is formatted
                // by DateTimeUtil.getTextDays.
                if (!TextUtils.isEmpty(item.getBeginTimeStr())) {
                    if (item.getBeginTimeStr().contains("年")) {
                        list.get(5).setParamValue(item.getBeginTimeStr());
                    } else {
                        list.get(5).setParamValue(DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(item.getBeginTimeStr() + "  00:00:00")));
                    }
                } else {
                    // Without an item value, the begin time is read from yfDetail, which holds
                    // "key:value;key:value" pairs. Missing keys or empty values fall back to
                    // today's date.
                    if (!TextUtils.isEmpty(yfDetail) && !TextUtils.isEmpty(agreement.getYfBeginTime()) && yfDetail.contains(agreement.getYfBeginTime())) {
                        // Splitting on "key:" leaves the value at the start of the second piece,
                        // which is cut at the next ";". For example, "A:x;B:y" with key B yields
                        // "y".
                        String[] strings = yfDetail.split(agreement.getYfBeginTime() + ":");
                        if (strings.length > 1) {
                            if (!TextUtils.isEmpty(strings[1].split(";")[0]))
                                list.get(5).setParamValue(DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(strings[1].split(";")[0] + "  00:00:00")));
                            else
                                list.get(5).setParamValue(DateTimeUtil.getTextDays(System.currentTimeMillis()));
                        } else {
                            list.get(5).setParamValue(DateTimeUtil.getTextDays(System.currentTimeMillis()));
                        }
                    } else
                        list.get(5).setParamValue(DateTimeUtil.getTextDays(System.currentTimeMillis()));

                }


                // The end time follows the same order as the begin time: item value, then the
                // yfDetail entry. When both are missing or empty, the fallback is one year from
                // today minus one day, as computed by DateUtil.
                list.get(6).setParamName(agreement.getYfEndTime());
                if (!TextUtils.isEmpty(item.getEndTimeStr())) {
                    if (item.getEndTimeStr().contains("年")) {
                        list.get(6).setParamValue(item.getEndTimeStr());
                    } else {
                        list.get(6).setParamValue(DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(item.getEndTimeStr() + "  00:00:00")));
                    }

                } else {
                    if (!TextUtils.isEmpty(yfDetail) && !TextUtils.isEmpty(agreement.getYfEndTime()) && yfDetail.contains(agreement.getYfEndTime())) {
                        String[] enddy = yfDetail.split(agreement.getYfEndTime() + ":");
                        if (enddy.length > 1) {
                            if (!TextUtils.isEmpty(enddy[1].split(";")[0]))
                                list.get(6).setParamValue(DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(enddy[1].split(";")[0] + "  00:00:00")));
                            else {
                                // Empty end value in yfDetail: today, plus one year, minus one
                                // day.
                                String newDays = DateUtil.addDay(DateUtil.addYear(DateTimeUtil.getDays(System.currentTimeMillis()), 1), -1);
                                list.get(6).setParamValue(newDays);
                            }
                        } else {
                            String newDays = DateUtil.addDay(DateUtil.addYear(DateTimeUtil.getDays(System.currentTimeMillis()), 1), -1);
                            list.get(6).setParamValue(newDays);
                        }
                    } else {
                        String newDays = DateUtil.addDay(DateUtil.addYear(DateTimeUtil.getDays(System.currentTimeMillis()), 1), -1);
                        list.get(6).setParamValue(newDays);
                    }
                }


                // The service address of the item wins. Otherwise the value comes from yfDetail
                // under the agreement's sign-address key, or is left empty.
                list.get(7).setParamName(agreement.getYfSignAddress());
                if (!TextUtils.isEmpty(item.getServiceAddress())) {
                    list.get(7).setParamValue(item.getServiceAddress());
                } else {

                    if (!TextUtils.isEmpty(yfDetail) && !TextUtils.isEmpty(agreementBean.getAgreement().getYfSignAddress()) && yfDetail.contains(agreementBean.getAgreement().getYfSignAddress())) {
                        String[] address = yfDetail.split(agreementBean.getAgreement().getYfSignAddress() + ":");
                        if (address.length > 1)
                            list.get(7).setParamValue(address[1].split(";")[0]);
                        else {
                            list.get(7).setParamValue("");
                        }
                    } else
                        list.get(7).setParamValue("");
                }


                // The last slot always carries today's formatted date under the literal name
                // "signTime".
                list.get(8).setParamName("signTime");
                list.get(8).setParamValue(DateTimeUtil.getTextDays(System.currentTimeMillis()));


                // The nine fixed slots are added ahead of any agreementDetail entries, so they
                // keep positions 0 to 8 in the body's list.
                bean.getContractParamEntities().addAll(list);
            }

            // agreementDetail is parsed as ";"-separated "name:value" pairs and appended in order.
            // For example, "a:1;b" yields (a,"1") and (b,"").
            if (!TextUtils.isEmpty(agreementDetail)) {
                String[] agreementDetails = agreementDetail.split(";");
                for (int i = 0; i < agreementDetails.length; i++) {
                    ContractParamEntitiesBean contractParamEntities = new ContractParamEntitiesBean();
                    // Only the text between the first and second colon becomes the value; anything
                    // after a second colon is dropped.
                    String[] strings = agreementDetails[i].split(":");
                    contractParamEntities.setParamName(strings[0]);
                    String s = strings.length > 1 ? strings[1] : "";
                    contractParamEntities.setParamValue(s);
                    bean.getContractParamEntities().add(contractParamEntities);
                }

            }


        }
        return bean;
    }

    /**
     * Draws the signature image and date overlays for one page of a cancel-file document.
     * data.getPageIndex() is 1-based and selects the file entry. pageIndex is the 0-based page
     * currently shown and is compared with the 1-based imgPage and timePage.
     */
    public void drawViewLayout(ViewGroup parentView, CancelFileListData data, int pageIndex) {
        int index = data.getPageIndex() - 1;
        CancelFileData newData = data.getFileDtos().get(index);

        // Cleared first so that redrawing a page replaces the overlays instead of stacking them.
        parentView.removeAllViews();

        Application application = getApplication();
        int width = ScreenUtil.getActWidth(application);
        // Page height is derived from the screen width. For example, a width of 1080 gives 1080 /
        // 0.707 ≈ 1527.6, truncated to 1527.
        int height = Float.valueOf(width / 0.707f).intValue();

        if (pageIndex == newData.getImgPage() - 1) {
            // Coordinates are percentages of the page. Multiplying by 100 keeps two decimals
            // before truncation. For example, imgX 25.5 gives 2550, and 2550 * 1080 / 10000 = 275
            // px from the left edge.
            Float x = newData.getImgX() * 100;
            Float y = newData.getImgY() * 100;
            int left = x.intValue() * width / 10000;
            int bottom = y.intValue() * height / 10000;
            // The image box is 80dp wide by 35dp high and grows upward from the computed bottom
            // edge. A bottom close to the page top gives a negative top margin.
            int top = bottom - ScreenUtil.dip2px(application, 35);
            int right = left + ScreenUtil.dip2px(application, 80);

            View childV = new ImageView(application);
            // An empty electronic-signature URL leaves the ImageView blank, but the view is still
            // added and positioned.
            if (!TextUtils.isEmpty(data.getElectronic())) {
                ImageLoader.getInstance().loadImageWidthRefer(application, data.getElectronic(), (ImageView) childV);
            }
            childV.setVisibility(newData.isShowImg() ? View.VISIBLE : View.GONE);
            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }

        // The date is drawn only on its own page and only when timeX is above 1 and timeY above 0.
        // This skips the zero defaults used when no date position is set.
        if (pageIndex == newData.getTimePage() - 1 && newData.getTimeX() > 1 && newData.getTimeY() > 0) {

            Float x = newData.getTimeX() * 100;
            Float y = newData.getTimeY() * 100;
            int left = x.intValue() * width / 10000;
            int bottom = y.intValue() * height / 10000;
            int top = bottom - ScreenUtil.dip2px(application, 35);
            int right = left + ScreenUtil.dip2px(application, 80);

            View childV = new TextView(application);
            TextView tv = (TextView) childV;
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTextSize(12);
            tv.setText(DateTimeUtil.getDays(System.currentTimeMillis()));
            tv.setGravity(Gravity.BOTTOM);
            childV.setVisibility(newData.isShowTime() ? View.VISIBLE : View.GONE);

            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }

    }

    /**
     * Lays out one overlay per agreement parameter point. Image keys get ImageViews and every
     * other key gets a TextView whose text comes from the item, requestData, the user's stored
     * phone or the point's own value. Positions use the same percentage scaling as the cancel-file
     * overload.
     */
    public void drawViewLayout(List<AgreementParamsPointData> dataList, RegisterContentResponse item, SignRequestData requestData, ViewGroup parentView) {

        // Views are removed before the empty check, so an empty list still clears any earlier
        // overlays.
        parentView.removeAllViews();

        Application application = getApplication();

        int actWidth = ScreenUtil.getActWidth(application);
        int height = Float.valueOf(actWidth / 0.707f).intValue();

        if (dataList.size() <= 0) {
            return;
        }
        for (AgreementParamsPointData data : dataList
        ) {


            Float x = data.getCoordinateX() * 100;
            Float y = data.getCoordinateY() * 100;
            int left = x.intValue() * actWidth / 10000;
            int bottom = y.intValue() * height / 10000;

            int top, right;
            View childV;
            // "imageUrl" makes a 35dp-high box; "sealUrl" and "stampUrl" make 80dp-high boxes. All
            // three are 80dp wide.
            if (data.getParameterKey().equals("imageUrl") || data.getParameterKey().equals("sealUrl") || data.getParameterKey().equals("stampUrl")) {

                childV = new ImageView(application);
                top = bottom - ScreenUtil.dip2px(application, data.getParameterKey().equals("imageUrl") ? 35 : 80);
                right = left + ScreenUtil.dip2px(application, 80);
                // "imageUrl" uses the electronic signature from requestData and "stampUrl" uses
                // the item's official seal. "sealUrl" gets an empty URL, so no image is loaded for
                // it.
                String url = "imageUrl".equals(data.getParameterKey()) ? requestData.getElectronic() : ("stampUrl".equals(data.getParameterKey())) ? item.getOfficialSealUrl() : "";

                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().loadImageWidthRefer(application, url, (ImageView) childV);
                }
                // Visibility is only applied for "imageUrl" and "stampUrl"; a "sealUrl" view keeps
                // the default visibility of a new view.
                if (!data.getParameterKey().equals("sealUrl")) {
                    childV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
                }
            } else {
                childV = new TextView(application);
                // Text boxes are 20dp high and 250dp wide, anchored at the same bottom-left point
                // as the images.
                top = bottom - ScreenUtil.dip2px(application, 20);
                right = left + ScreenUtil.dip2px(application, 250);

                String text;
                switch (data.getParameterKey()) {

                    case "phone":
                        text = UserUtils.getUserPhone(application);
                        break;
                    case "name":
                        text = item.getYfName();
                        break;
                    case "address":
                        text = item.getYfIdAddress();
                        break;
                    case "idNumber":
                        text = item.getYfIdNumber();
                        break;
                    case "startTime":
                        // An empty value gives today's date. A value containing "年" is used as it
                        // is. Any other value is parsed as a date with a midnight time and
                        // reformatted.
                        text = TextUtils.isEmpty(data.getParameterValue()) ? DateTimeUtil.getTextDays(System.currentTimeMillis()) : data.getParameterValue().contains("年") ? data.getParameterValue() : DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(data.getParameterValue() + "  00:00:00"));
                        break;
                    case "endTime":
                        // The default end date is one year from today minus one day. It is
                        // replaced when the point supplies a value, using the same rules as
                        // startTime.
                        String newDays = DateUtil.addDay(DateUtil.addYear(DateTimeUtil.getDays(System.currentTimeMillis()), 1), -1);
                        text = newDays;
                        if (!TextUtils.isEmpty(data.getParameterValue())) {
                            text = data.getParameterValue().contains("年") ? data.getParameterValue() : DateTimeUtil.getTextDays(DateTimeUtil.dateToStamp(data.getParameterValue() + "  00:00:00"));
                        }
                        break;
                    case "industrialCode":
                        text = item.getPersonCode();
                        break;
                    case "industrialName":
                        text = item.getPersonName();
                        break;
                    case "signTime":
                        text = DateTimeUtil.getTextDays(System.currentTimeMillis());
                        break;

                    case "timeUrl":
                        childV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
                        text = DateTimeUtil.getTextDays(System.currentTimeMillis());
                        // A "timeUrl" point also sets the request's date position to 10,10 as a
                        // side effect. This happens whether or not the point is shown.
                        requestData.setTimeX(10);
                        requestData.setTimeY(10);
                        break;
                    default:
                        text = data.getParameterValue();
                        break;
                }
                TextView tv = (TextView) childV;
                tv.setTextColor(Color.parseColor("#000000"));
                // A font size of 0 or less falls back to 8sp.
                tv.setTextSize(data.getFontSize() <= 0 ? 8f : data.getFontSize());
                tv.setGravity(Gravity.BOTTOM);
                tv.setText(text);
            }

            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }

    }


    /**
     * Draws the signature image, the stamp image and the date for the signing preview. Here the
     * coordinates are whole percentages: imgX 30 with width 1080 gives 30 * 1080 / 100 = 324 px.
     * imgW sets each box's height in dp and imgH its width.
     */
    public void setLayout(ViewGroup parentView, SignRequestData signRequestData, int imgW, int imgH, SignData bean) {

        parentView.removeAllViews();

        Application application = getApplication();

        int width = ScreenUtil.getActWidth(application);
        int type = bean.getSingType();
        // Sign type 0 draws only the signature and 1 draws only the stamp; any other value draws
        // both. rate is always 2 inside the stamp branch, because that branch only runs when the
        // type is non-zero.
        int rate = type == 0 ? 1 : 2;

        int height = Float.valueOf(width / 0.707f).intValue();
        if (type != 1) {
            int left = signRequestData.getImgX() * width / 100;
            int bottom = signRequestData.getImgY() * height / 100;
            int top = bottom - ScreenUtil.dip2px(application, imgW);
            int right = left + ScreenUtil.dip2px(application, imgH);

            ImageView childV = new ImageView(application);
            if (!TextUtils.isEmpty(signRequestData.getElectronic())) {
                ImageLoader.getInstance().loadImageWidthRefer(application, signRequestData.getElectronic(), childV);
            }
            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }

        if (type != 0) {
            int left = signRequestData.getStampX() * width / 100;
            int bottom = signRequestData.getStampY() * height / 100;
            // The stamp box is twice as tall as the signature box: rate * imgW dp.
            int top = bottom - ScreenUtil.dip2px(application, rate * imgW);
            int right = left + ScreenUtil.dip2px(application, imgH);

            ImageView childV = new ImageView(application);
            if (!TextUtils.isEmpty(bean.getStampUrl())) {
                ImageLoader.getInstance().loadImageWidthRefer(application, bean.getStampUrl(), childV);
            }
            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }

        // The date is drawn only when both timeX and timeY are above 2. getAgreementRequestBody
        // leaves both at 0 when no date grid applies, which keeps the date off in that case.
        if (signRequestData.getTimeX() > 2 && signRequestData.getTimeY() > 2) {
            int left = width * signRequestData.getTimeX() / 100;
            int bottom = height * signRequestData.getTimeY() / 100;
            int top = bottom - ScreenUtil.dip2px(application, 20);
            int right = left + ScreenUtil.dip2px(application, imgH);

            View childV = new TextView(application);
            TextView tv = (TextView) childV;
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTextSize(12);

            // With empty content the TextView is still added, just with no text.
            if (!TextUtils.isEmpty(bean.getContent())) {
                tv.setText(bean.getContent());
            }
            tv.setGravity(Gravity.BOTTOM);
            setRelativeViewLocation(childV, left, top, right, bottom, parentView);
        }


    }

    /**
     * Requires parentView to lay out children with RelativeLayout.LayoutParams. The view is sized
     * right-left by bottom-top and placed by left and top margins from the parent's top-left
     * corner.
     */
    public void setRelativeViewLocation(View childV, int left, int top, int right, int bottom, ViewGroup parentView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(right - left, bottom - top);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);//父类左对齐
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//父类顶部对齐
        lp.setMargins(left, top, 0, 0);
        childV.setLayoutParams(lp);

        parentView.addView(childV);
    }


    /**
     * Loads an image through Glide with a fixed Referer header and reports the outcome on
     * imgProgress.
     */
    public void loadImage(String data, ImageView imageView) {

        DebugLog.e("url=" + data);

        Glide.with(getApplication())
                .load(new GlideUrl(data, new LazyHeaders.Builder()
                        .addHeader("Referer", "https://images.example")
                        .build()))
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its normal error handling for the
                    // target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imgProgress.setValue(new ImagePrssData(-1));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still set the drawable on imageView after the
                        // progress event is posted.
                        imgProgress.setValue(new ImagePrssData(100));
                        return false;
                    }
                })
                .into(imageView);

    }

    /**
     * Sends the new signing body for the given sign id and posts the reply to confirmSignResponse.
     */
    public void confirmSign(String signId, NewSignRequestBody body) {

        XfhRetrofitApi.getXfhApiService()
                .resignNew(signId, OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        confirmSignResponse.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });
    }

    /**
     * Requests an SMS code for the phone number, sending the numeric type as a string; the reply
     * goes to responseFgMsg.
     */
    public void getFgMsgCode(int type, String phone) {

        showDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", String.valueOf(type));

        XfhRetrofitApi.getXfhApiService()
                .getFgMsgCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModel.BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity data) {
                        dismissDialog();
                        responseFgMsg.setValue(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);

                    }
                });

    }

    /**
     * Starts a 60-step countdown tagged with the given type. Any running countdown is disposed
     * first, so only one ticks at a time.
     */
    public void startMsgCountdown(int type) {

        countDownData.setType(type);

        if (msgCountdownDisposable != null && !msgCountdownDisposable.isDisposed()) {
            msgCountdownDisposable.dispose();
        }

        // intervalRange emits the values 0 to 59, the first one immediately and the rest one
        // second apart. The whole run therefore lasts 59 seconds.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored as soon as the subscription exists, so an early
                        // restart or shutdown can stop it.
                        msgCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // The remaining count runs from 59 on the first tick down to 0 on the
                        // last. Errors and completion are ignored.
                        countDownData.setCount((int) (59 - value));
                        msgCountDown.setValue(countDownData);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Stops an active countdown and posts a count of 0 so the UI can reset. If the countdown has
     * already finished or was never started, nothing is posted.
     */
    public void shutDownMsgCountDown() {

        if (msgCountdownDisposable != null && !msgCountdownDisposable.isDisposed()) {
            msgCountdownDisposable.dispose();
            countDownData.setCount(0);
            msgCountDown.setValue(countDownData);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops ticks from posting to msgCountDown after the ViewModel has been
        // cleared.
        if (msgCountdownDisposable != null) {
            msgCountdownDisposable.dispose();
        }
    }
}
