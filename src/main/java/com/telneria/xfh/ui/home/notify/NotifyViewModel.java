/*
 * Backs a screen's server traffic: it uploads a recorded video straight to OSS storage, uploads
 * single or batched images and videos through the app's Retrofit API, saves a video URL, and
 * fetches messages, detection results and company info. Each public method starts one asynchronous
 * request, does the network work on the io scheduler, switches to the main thread, and publishes
 * the outcome to the SingleLiveEvent fields the UI observes, while most failures become short
 * toasts. Several methods share the private map as a scratch holder for parameters, clearing it
 * first and copying or serializing it before the request leaves, so that one call does not send
 * another call's keys.
 */
package com.telneria.xfh.ui.home.notify;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.network.okhttp.OkHttpHelper;
import com.telneria.xfh.oss.OssService;
import com.telneria.xfh.ui.home.data.UploadFile;
import com.telneria.xfh.ui.home.data.UploadFileData;
import com.telneria.xfh.ui.main.XfhSdkManager;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ImageUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NotifyViewModel extends BaseViewModel {

    /**
     * Subscription of the batch pipeline started by upload(List); onNext asks through it for the
     * next file after each successful upload, and cancels it when an upload fails.
     */
    public Subscription sendSubscription;
    public SingleLiveEvent<BaseEntity> companyInfoResponse =new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> responseMsg =new SingleLiveEvent<>();

    /**
     * Shared scratch holder for request parameters. Each method that uses it clears it first, then
     * passes a copy (new HashMap) or serializes it to JSON before the call, because the next
     * method call clears and refills this same instance.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Receives the mlist instance itself once every file picked in upload(List) has a returned
     * URL.
     */
    public SingleLiveEvent<List<String>> urls = new SingleLiveEvent<>();
    /**
     * Multipart parts built by upload(List), one per picked file in pick order; cleared at the
     * start of each batch.
     */
    public List<UploadFile> uploadFiles = new ArrayList<>();
    /**
     * URLs collected by upload(List); its size is compared with the number of picked files to tell
     * when a batch is finished.
     */
    public List<String> mlist = new ArrayList<>();
    public SingleLiveEvent<BaseEntity> addFileResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<UploadFileData> imageurl =new SingleLiveEvent<>();
    public SingleLiveEvent<UploadFileData> videoUrl =new SingleLiveEvent<>();//上传的视频地址
    /**
     * Fed only by compressAndUpload: status -1 carries an error message, 0 carries a progress
     * percentage and 1 carries the final URL.
     */
    public SingleLiveEvent<UploadFileData> videoNewUrl =new SingleLiveEvent<>();//上传的新视频地址
    public SingleLiveEvent<UploadFileData> compressImageUrl =new SingleLiveEvent<>();//上传的图片地址
    public SingleLiveEvent<BaseEntity> picOcrResult =new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> responseResult =new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> videoUrlSaveResult =new SingleLiveEvent<>();

    public NotifyViewModel(Application application) {
        super(application);
    }




    /**
     * 视频录制完成后上传到OSS，获取到路径
     * @param fileName
     * @param path
     */
    public void compressAndUpload(String fileName,String path){
        DebugLog.e("dbg文件路径:"+path);
        // A new OssService is made on each call around the SDK manager's shared OSS client; only
        // its mOss client is used below.
        OssService ossService = new OssService(XfhSdkManager.getInstance().getOssClient(), "example-bucket");
        UploadFileData uploadFileData = new UploadFileData();
        // An empty path or a missing file is reported immediately with status -1 and the retry
        // message, and nothing is uploaded.
        if(TextUtils.isEmpty(path)){
            uploadFileData.setStatus(-1);
            uploadFileData.setMsg("文件录制失败,请重新录制");
            videoNewUrl.setValue(uploadFileData);
            return;
        }
        File file = new File(path);
        if(!file.exists()){
            uploadFileData.setMsg("文件录制失败,请重新录制");
            uploadFileData.setStatus(-1);
            videoNewUrl.setValue(uploadFileData);
            return;
        }
        OSSLog.logDebug("create PutObjectRequest ");
        // Object key for the video; the success URL is built from the same key, so both change
        // together. For fileName "a.mp4" the key is vendor_hatch/xfh_video/a.mp4.
        String saveKey ="vendor_hatch/xfh_video/"+fileName;
        PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket",
                saveKey , path);
        // Asks the SDK to check the upload with a CRC64 checksum.
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // The multiplication happens in long before the cast, so large byte counts do not
                // overflow. For example, 512 of 2048 bytes gives 100*512/2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                UploadFileData uploadFileData = new UploadFileData();
                uploadFileData.setStatus(0);
                uploadFileData.setProgress(progress);
                // Progress and the final result use postValue, which LiveData accepts from any
                // thread, because these callbacks come from the SDK's asynchronous upload.
                videoNewUrl.postValue(uploadFileData);
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        ossService.mOss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is assembled locally from the fixed media host and saveKey, not read
                // from the PutObjectResult.
                String url ="https://oss-media.example/"+saveKey;
                UploadFileData uploadFileData =new UploadFileData();
                uploadFileData.setStatus(1);
                uploadFileData.setUrl(url);
                videoNewUrl.postValue(uploadFileData);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException
                    clientExcepion, ServiceException serviceException) {
                UploadFileData uploadFileData =new UploadFileData();
                uploadFileData.setStatus(-1);
                // Starts empty so the message still builds when no client exception is given.
                String clientException ="";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientException =clientExcepion.toString();
                }
                // A service exception's text takes priority over a client exception's. When both
                // are null, the message ends with the empty string.
                uploadFileData.setMsg("文件上传失败:"+ (serviceException != null ?serviceException.toString(): clientException));
                videoNewUrl.postValue(uploadFileData);
            }
        });
    }

    /**
     * 保存视频url
     * @param videoUrl
     * @param registerSiteId
     * @param contactPersonId
     */
    public void saveVideoUrl(String videoUrl, String registerSiteId, String contactPersonId,String noticeId){
        map.clear();
        map.put("registerSiteId",registerSiteId);
        map.put("registerId",contactPersonId);
        map.put("videoUrl",videoUrl);
        // noticeId is sent only when non-empty; otherwise the key is left out of the body.
        if(!TextUtils.isEmpty(noticeId)){
            map.put("noticeId",noticeId);
        }
        // The map is serialized to JSON here, before this method returns, so later reuse of map
        // cannot change this request body.
        XfhRetrofitApi.getXfhApiService().saveVideoUrl(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        videoUrlSaveResult.setValue(baseEntity);
                    }
                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });

    }

    /**
     * 查询检测结果
     * @param oderId
     */
    public void getResult(String oderId){
        XfhRetrofitApi.getXfhApiService().getResult(oderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        // A null body is ignored without any toast, so responseResult fires only
                        // with data.
                        if(baseEntity!=null){
                            responseResult.setValue(baseEntity);
                        }
                    }
                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 获取消息列表
     * @param page
     * @param id 用户id
     * @param type 消息类型
     */
    public void getMsgList(int page,String id,int type){
        map.clear();
        map.put("type",String.valueOf(type));
        map.put("receiverId",id);
        // Page size is fixed at 10, and type travels as a string. The map copy keeps this query
        // independent of later reuse of map.
        XfhRetrofitApi.getXfhApiService().getMsgList(page,10,new HashMap<>(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        responseMsg.setValue(baseEntity);
                    }
                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }


    public void upload(List<LocalMedia> paths) {
        showDialog();
        // Resetting both lists here lets the size check in doSuccess count only this batch's URLs.
        mlist.clear();
        uploadFiles.clear();
        Flowable.just(paths)
                .flatMap(new Function<List<LocalMedia>, Publisher<UploadFile>>() {
                    @Override
                    public Publisher<UploadFile> apply(List<LocalMedia> strings) throws Exception {
                        // Runs on the io scheduler because of subscribeOn below. Each picked image
                        // is reduced by ImageUtil.getimage with 400 and written as a temp JPEG
                        // beside the original, and that JPEG is what gets uploaded.
                        for (LocalMedia file : strings) {
                            File tmpFile = new File(file.getPath());
                            Bitmap bitmap600 = ImageUtil.getimage(tmpFile.getPath(), 400);
                            // The name joins the current millis with the running list size, so
                            // files handled in the same millisecond still differ, for example
                            // 123_0temp.jpg and 123_1temp.jpg.
                            File fileNot = ImageUtil.saveBitmapFile(bitmap600,tmpFile.getParent() + File.separator + System.currentTimeMillis() + "_" + uploadFiles.size() + "temp.jpg");
                            // 创建RequestBody，用于封装构建RequestBody
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileNot);
                            // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileNot.getName(), requestFile);
                            UploadFile uploadFile =new UploadFile();
                            uploadFile.setBody(body);
                            uploadFiles.add(uploadFile);
                        }
                        // All files are compressed before this Flowable is returned; it then
                        // replays the prepared parts in order and completes.
                        return new Flowable<UploadFile>() {
                            @Override
                            protected void subscribeActual(Subscriber<? super UploadFile> s) {
                                for (UploadFile image : uploadFiles) {
                                    s.onNext(image);
                                }
                                s.onComplete();
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<UploadFile>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        sendSubscription = s;
                        // Requesting a single item starts the batch with one upload; further items
                        // are requested only from doSuccess.
                        s.request(1);
                    }
                    @Override
                    public void onNext(UploadFile uploadFile) {
                        // Each part goes to the same upload endpoint that upload(File) uses.
                        XfhRetrofitApi.getXfhApiService().upload(uploadFile.getBody())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSingleObserver<BaseEntity>() {
                                    @Override
                                    public void doSuccess(BaseEntity response) {
                                        if(response!=null){
                                            // Code "1" marks success. Any other code stops the
                                            // batch: the subscription is cancelled, the dialog is
                                            // closed, and the server's data is shown as the toast
                                            // text.
                                            if(response.getCode().equals("1")){
                                                UploadFileData uploadFileData = response.getData(UploadFileData.class);
                                                String imageurl =uploadFileData.getUrl();
                                                mlist.add(imageurl);
                                                // The next file is asked for only after this one
                                                // succeeds, which keeps uploads one after another
                                                // and mlist in pick order.
                                                sendSubscription.request(1);
                                                // With three picked files, urls fires once, after
                                                // the third URL is added. A batch that stops early
                                                // never fires it.
                                                if(mlist.size()==paths.size()){
                                                    urls.setValue(mlist);
                                                }
                                            }else{
                                                sendSubscription.cancel();
                                                dismissDialog();
                                                ToastUtils.showShort((String) response.getData());
                                            }
                                        }
                                    }
                                    @Override
                                    public void doError(ApiException e) {
                                        // A network or API error also cancels the remaining files.
                                        sendSubscription.cancel();
                                        dismissDialog();
                                        ToastUtils.showShort(e.message);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is closed here, and in the failure branches, because a
                        // successful doSuccess never dismisses it.
                        dismissDialog();
                    }
                });
    }

    /**
     * 上传图片并压缩
     * @param file
     */
    public void uploadAndCompress(File file,int angle,int size) {
        showDialog();
        map.clear();
        // The angle argument is sent under the key "angel" exactly as written; both values go as
        // strings in a copied map next to the file part.
        map.put("angel",String.valueOf(angle));
        map.put("size",String.valueOf(size));
        // The part is labelled image/png whatever the file's real format is.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        XfhRetrofitApi.getXfhApiService().uploadAndCompress(new HashMap<>(map),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        if(response!=null){
                            if(response.getCode().equals("1")){
                                UploadFileData uploadFileData = response.getData(UploadFileData.class);
                                compressImageUrl.setValue(uploadFileData);
                            }else{
                                ToastUtils.showShort((String) response.getData());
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
     * 小方照片识别
     * @param file
     */
    public void picOcr(File file, String registerSiteId, String contactPersonId) {
        showDialog();
        map.clear();
        // Site and contact ids travel alongside the image in a copied map; the contactPersonId
        // argument goes under registerId.
        map.put("registerSiteId",registerSiteId);
        map.put("registerId",contactPersonId);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        XfhRetrofitApi.getXfhApiService().xfhPicOcr(new HashMap<>(map),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        // The whole response is published without checking its code, unlike the
                        // upload methods, so observers must check it themselves.
                        picOcrResult.setValue(response);
                    }
                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }


    public void upload(File file) {
        // Unlike the other dialog calls, this one passes its own text.
        showDialog("上传中...");
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        XfhRetrofitApi.getXfhApiService().upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        if(response!=null){
                            if(response.getCode().equals("1")){
                                UploadFileData uploadFileData = response.getData(UploadFileData.class);
                                // Success publishes the parsed UploadFileData; a code other than
                                // "1" shows the server's data as a toast instead.
                                imageurl.setValue(uploadFileData);
                            }else{
                                ToastUtils.showShort((String) response.getData());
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
     * Same flow as upload(File), but with a video/mp4 part, a separate endpoint and no dialog, so
     * the caller gets no loading indicator from here.
     */
    public void uploadVideo(File file) {
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        XfhRetrofitApi.getXfhApiService().uploadVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        if(response!=null){
                            if(response.getCode().equals("1")){
                                UploadFileData uploadFileData = response.getData(UploadFileData.class);
                                videoUrl.setValue(uploadFileData);
                            }else{
                                ToastUtils.showShort((String) response.getData());
                            }
                        }
                    }
                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }


    /**
     * 上传图片文件
     */
    public void addFile(String fileUrl, String registerSiteId) {
        showDialog();
        map.clear();
        // The registerSiteId argument is sent under the key personId.
        map.put("personId",registerSiteId);
        map.put("fileUrl",fileUrl);
        // The JSONObject is built from map now, so later reuse of map cannot change this body.
        JSONObject jsonObject = new JSONObject(map);
        XfhRetrofitApi.getXfhApiService().addFile(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        // A null body closes the dialog but publishes nothing.
                        if(baseEntity!=null){
                            addFileResponse.setValue(baseEntity);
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
     * 获取公司信息
     * @param contactPersonId
     */
    public void getCompanyInfo(String contactPersonId) {
        map.clear();
        map.put("registerId",contactPersonId);
        // Looks up company info for one contact through a copied single-key map; the response is
        // published without checking its code.
        XfhRetrofitApi.getXfhApiService().companyIofo(new HashMap<>(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        companyInfoResponse.setValue(baseEntity);
                    }
                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

}
