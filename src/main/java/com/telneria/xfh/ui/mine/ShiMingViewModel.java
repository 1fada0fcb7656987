/*
 * Sends account requests through XfhRetrofitApi's service and publishes each result to a public
 * SingleLiveEvent that the screen observes. Every request has the same shape: build the
 * parameters, run the call on the io scheduler, deliver it on the Android main thread, then either
 * post the BaseEntity to the matching event or show the ApiException message as a short toast. On
 * error no event is posted, so observers hear nothing from a failed call. Several methods share
 * one HashMap field for their parameters and clear it before filling it. Each method that calls
 * showDialog also calls dismissDialog in both its success and error branches. getCancelState joins
 * two requests into a single Pair result.
 */
package com.telneria.xfh.ui.mine;

import android.app.Application;
import android.app.Dialog;

import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.network.okhttp.OkHttpHelper;
import com.telneria.xfh.ui.home.HomeViewModel;
import com.telneria.xfh.ui.home.data.VertifyResult;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import kotlin.Pair;

public class ShiMingViewModel extends HomeViewModel {

    /**
     * Filled by both getSiteList and getSiteList2, so an observer cannot tell from this event
     * alone which of the two requests produced the list.
     */
    public SingleLiveEvent<BaseEntity> siteListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> ocrResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> queryVideoStateResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> queryCancelStateResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> applyCancelResponse = new SingleLiveEvent<>();
    /**
     * The first element is the getPresentId reply and the second is the getPersonExtend reply, in
     * the order they are passed to zipWith in getCancelState.
     */
    public SingleLiveEvent<Pair<BaseEntity,BaseEntity>> cancelStateResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> personExtendResponse = new SingleLiveEvent<>();
    /**
     * Shared by cancelApply2 and reCancelApply, so one observer handles the replies of both the
     * first and the repeated cancel application.
     */
    public SingleLiveEvent<BaseEntity> cancelApplyResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> getNoticeFileResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> cancelCommitResponse = new SingleLiveEvent<>();

    /**
     * Receives the parsed VertifyResult when the reply code is "1", or an empty VertifyResult
     * otherwise, so the observer gets a value on either outcome.
     */
    public SingleLiveEvent<VertifyResult> vertify = new SingleLiveEvent<>();

    /**
     * One parameter map reused by queryVideoState, queryCancelState, applyCancel, getSiteList,
     * getSiteList2 and vertify, each of which clears it before adding its own keys.
     */
    private HashMap<String, String> map = new HashMap<>();

    public ShiMingViewModel(Application application) {
        super(application);
    }

    /**
     * 查询视频认证结果
     */
    public void queryVideoState(String registerId, String registerSiteId) {
        // Clearing first drops keys left by an earlier call, such as idCardNo from vertify, so
        // they are not sent with this query.
        map.clear();
        map.put("registerId", registerId);// 申请人注册ID
        map.put("registerSiteId", registerSiteId); // 纳税人注册ID
        // No progress dialog is shown for this query, and on failure only a toast appears.
        XfhRetrofitApi.getXfhApiService().queryVideoState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        queryVideoStateResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 查询是否申请注销
     */
    public void queryCancelState(String registerId, String registerSiteId) {
        map.clear();
        map.put("registerId", registerId);// 申请人注册ID
        map.put("registerSiteId", registerSiteId); // 纳税人注册ID
        // Goes to the isApplyCancel endpoint; the reply is posted to queryCancelStateResponse and
        // is not interpreted here.
        XfhRetrofitApi.getXfhApiService().isApplyCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        queryCancelStateResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }


    /**
     * 申请注销
     */
    public void applyCancel(String registerId, String registerSiteId) {
        map.clear();
        map.put("registerId", registerId);// 申请人注册ID
        map.put("registerSiteId", registerSiteId); // 纳税人注册ID
        // Sends the same two keys as the cancel-state query, but to the applyCancel endpoint.
        XfhRetrofitApi.getXfhApiService().applyCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        applyCancelResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 纳税人列表
     */
    public void getSiteList(String registerId, String registerType) {
        // Uses registerType here, while getSiteList2 sends only registerId to a different
        // endpoint; both post to siteListResponse.
        map.clear();
        map.put("registerId", registerId);
        map.put("registerType", registerType);
        XfhRetrofitApi.getXfhApiService().siteList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        // Both branches close the progress dialog even though this method does not
                        // call showDialog, so a dialog the caller opened before the request is
                        // closed when the list arrives or the request fails.
                        dismissDialog();
                        siteListResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Passes both ids as direct arguments instead of through the shared map.
     */
    public void getPersonExtend(String registerId, String registerSiteId) {
        showDialog();
        XfhRetrofitApi.getXfhApiService().getPersonExtend(registerId, registerSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        personExtendResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * The dialog passed in is closed only on success, so on an error it stays open behind the
     * toast.
     */
    public void cancelApply2(Dialog dialog, String registerId, String registerSiteId) {
        showDialog();
        XfhRetrofitApi.getXfhApiService().cancelApply(registerId, registerSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        // The caller's dialog is closed before the progress dialog and before the
                        // event fires, so the observer runs with both dialogs gone.
                        dialog.dismiss();
                        dismissDialog();
                        cancelApplyResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Handles dialogs the same way as cancelApply2 but calls the reCancelApply endpoint, and posts
     * to the same cancelApplyResponse event.
     */
    public void reCancelApply(Dialog dialog, String registerId, String registerSiteId) {
        showDialog();
        XfhRetrofitApi.getXfhApiService().reCancelApply(registerId, registerSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dialog.dismiss();
                        dismissDialog();
                        cancelApplyResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * The reply is passed on as received, and getNoticeFileResponse is set only on success.
     */
    public void getNoticeFile(String registerId, String registerSiteId) {
        showDialog();
        XfhRetrofitApi.getXfhApiService().getNoticeFile(registerId, registerSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        getNoticeFileResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Uses the caller's map, not the shared field, and sends it as a JSON request body.
     */
    public void cancelCommit(HashMap<String, String> params) {
        showDialog();
        // GsonUtil turns the map into JSON, and OkHttpHelper wraps that text as the request body,
        // so the keys and values reach the server as one JSON object.
        XfhRetrofitApi.getXfhApiService().cancelCommit(OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        cancelCommitResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Sends four keys through the shared map and unwraps the reply itself instead of passing the
     * raw BaseEntity on.
     */
    public void vertify(String registerId, String idCardNo, String name, String imgUrl) {
        showDialog();
        map.clear();
        map.put("registerId", registerId);
        map.put("idCardNo", idCardNo);
        map.put("name", name);
        map.put("imgUrl", imgUrl);
        XfhRetrofitApi.getXfhApiService().vertify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        // A null reply closes the dialog and posts nothing.
                        if (baseEntity != null) {
                            // Code "1" is success: getData(VertifyResult.class) converts the data
                            // into the result type.
                            if (baseEntity.getCode().equals("1")) {
                                vertify.setValue(baseEntity.getData(VertifyResult.class));
                            } else {
                                // Any other code treats data as message text, shows it as a toast,
                                // and then posts an empty VertifyResult so that the observer is
                                // still told the attempt ended.
                                ToastUtils.showShort(((String) baseEntity.getData()));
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
     * Closes the progress dialog without opening one, like getSiteList, and writes to the same
     * siteListResponse event.
     */
    public void getSiteList2(String registerId) {
        map.clear();
        map.put("registerId", registerId);
        XfhRetrofitApi.getXfhApiService().siteList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity baseEntity) {
                        dismissDialog();
                        siteListResponse.setValue(baseEntity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Runs two requests together and emits only when both have replied.
     */
    public void getCancelState(String registerId, String registerSiteId) {
        showDialog();
        // zipWith pairs the first reply of each request; if either request fails, the combined
        // request fails and doError runs instead.
        XfhRetrofitApi.getXfhApiService().getPresentId(registerId, registerSiteId)
                .zipWith(XfhRetrofitApi.getXfhApiService().getPersonExtend(registerId, registerSiteId),
                        new BiFunction<BaseEntity, BaseEntity, Pair<BaseEntity, BaseEntity>>() {
            @Override
            public Pair<BaseEntity, BaseEntity> apply(BaseEntity b1, BaseEntity b2) throws Exception {
                // b1 comes from getPresentId and b2 from getPersonExtend, which fixes the order of
                // the Pair.
                return new Pair<BaseEntity, BaseEntity>(b1, b2);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Pair<BaseEntity, BaseEntity>>() {
                    @Override
                    public void doSuccess(Pair<BaseEntity, BaseEntity> baseEntityBaseEntityPair) {
                        dismissDialog();
                        cancelStateResponse.setValue(baseEntityBaseEntityPair);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
