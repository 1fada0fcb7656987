/*
 * Drives the login, registration, password-reset and SMS-code screens. Each public method builds a
 * parameter map, calls the service from XfhRetrofitApi on an IO thread, and publishes the result
 * on the main thread through one of the SingleLiveEvent fields that the view observes. Login,
 * registration and password reset chain requests with flatMap, so each successful step starts the
 * next one. These chains end with a changeId call that uses the registerId from the login reply,
 * and they collect every reply in a local list that is published on success and on failure. A
 * separate 60-tick timer drives the resend countdown and is held in one Disposable, so starting,
 * stopping and clearing the model all act on the same timer.
 */
package com.telneria.xfh.ui.login;

import android.app.Application;
import android.text.TextUtils;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.CountDownData;
import com.telneria.xfh.entity.RegisterMsdCodeData;
import com.telneria.xfh.entity.UserEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.utils.MD5Utils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description 登录
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * Receives the replies gathered by loginAndDoSth: the login reply first, then the changeId
     * reply when the chain gets that far.
     */
    public SingleLiveEvent<List<BaseEntity>> resultListResponse = new SingleLiveEvent<>();
    /**
     * Shared by getFgPsd and getRegister, so an observer cannot tell from this event alone which
     * of the two flows produced the list.
     */
    public SingleLiveEvent<List<BaseEntity>> responseRg = new SingleLiveEvent<>();
    /**
     * Carries the same registerMsdCodeData instance on every emission, with its type and response
     * overwritten by each getMsgCode call.
     */
    public SingleLiveEvent<RegisterMsdCodeData> responseMsg = new SingleLiveEvent<>();
    /**
     * Reused across calls rather than recreated, so its type is set before the request and its
     * response after it.
     */
    private RegisterMsdCodeData registerMsdCodeData = new RegisterMsdCodeData();
    public SingleLiveEvent<BaseEntity> responseFgMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<List<BaseEntity>> responseFg = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> responseUpMsg = new SingleLiveEvent<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * Logs in and then calls changeId, so a successful login yields two replies in resultList, in
     * that order.
     */
    public void loginAndDoSth(String loginmobile, String loginPsd) {
        showDialog();
        List<BaseEntity> resultList = new ArrayList<>();
        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", loginmobile);
        // Only the MD5Utils digest of the password goes into the request; the raw password is not
        // put in the map.
        login.put("password", MD5Utils.getMD5Str(loginPsd));

        XfhRetrofitApi.getXfhApiService().login(login)
                .flatMap(response -> {
                    resultList.add(response);

                    // A code of "1" counts as success; any other code, or a null reply, ends the
                    // chain before changeId is called.
                    if (response != null && response.getCode().equals("1")) {
                        UserEntity userEntity = response.getData(UserEntity.class);


                        // The same map is reused for the second request, so it is cleared first to
                        // keep mobile and password out of the changeId parameters.
                        login.clear();
                        login.put("fromProjectUserId", userEntity.getRegisterId());
                        login.put("fromProjectCode", "xfh");
                        login.put("toProjectCode", "zt");
                        UserUtils.setUserPhone(getApplication(), loginmobile);

                        return XfhRetrofitApi.getXfhApiService().changeId(login);
                    }

                    // Ends the chain with an ApiException whose message is the reply's data, which
                    // doError then shows as a toast.
                    throw new ApiException(null, 0, (String) response.getData());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        resultList.add(response);
                        // On success the list holds two entries: the login reply and the changeId
                        // reply.
                        resultListResponse.setValue(resultList);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        // Still published on failure, so the observer gets a list of zero, one or
                        // two replies and must check their codes itself.
                        resultListResponse.setValue(resultList);

                        ToastUtils.showShort(e.message);
                    }
                });
    }


    /**
     * Holds the one active countdown, so a new start, shutDownMsgCountDown and onCleared can all
     * stop it.
     */
    private Disposable msgCountdownDisposable;
    public SingleLiveEvent<CountDownData> msgCountDown = new SingleLiveEvent<>();
    /**
     * A single mutable object is re-sent on each tick, so observers see its current count and type
     * rather than a snapshot.
     */
    protected CountDownData countDownData = new CountDownData();

    /**
     * The type tags which screen or purpose started the countdown, letting one timer serve several
     * SMS flows.
     */
    public void startMsgCountdown(int type) {
        // Stops any countdown still running, so two timers never emit into msgCountDown at the
        // same time.
        if (msgCountdownDisposable != null && !msgCountdownDisposable.isDisposed()) {
            msgCountdownDisposable.dispose();
        }
        countDownData.setType(type);
        // Emits 0 through 59, one per second with no initial delay, which makes 60 ticks in total
        // and then completes.
        Observable.intervalRange(
                0,
                60,
                0,
                1,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored on subscribe rather than from the return value, so the handle
                        // exists before the first tick arrives.
                        msgCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Turns the rising tick into a remaining count: tick 0 gives 59 and tick
                        // 59 gives 0.
                        countDownData.setCount((int) (59 - aLong));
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
     * Acts only when a timer is live; calling it when no countdown runs leaves the count and the
     * event untouched.
     */
    public void shutDownMsgCountDown() {
        if (msgCountdownDisposable != null && !msgCountdownDisposable.isDisposed()) {
            msgCountdownDisposable.dispose();
            // Publishes 0 after stopping, so the view sees the same end value as a countdown that
            // ran to completion.
            countDownData.setCount(0);
            msgCountDown.setValue(countDownData);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the timer when the ViewModel is destroyed, so no tick calls setValue on a
        // cleared model.
        if (msgCountdownDisposable != null) {
            msgCountdownDisposable.dispose();
        }
    }

    /**
     * Requests an SMS code; scope is sent as a string and also stored on registerMsdCodeData so
     * the observer knows which request replied.
     */
    public void getMsgCode(int scope, String mobile, String businessNo) {
        showDialog();
        registerMsdCodeData.setType(scope);
        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("scope", String.valueOf(scope));
        if (!TextUtils.isEmpty(businessNo)) {
            login.put("businessNo", businessNo);
        }
        // The endpoint path depends on businessNo: "sendMsg2" when it is empty or null, "sendMsg3"
        // when it is present, in which case it is also sent as a parameter.
        XfhRetrofitApi.getXfhApiService().getMsgCode(TextUtils.isEmpty(businessNo) ? "sendMsg2" : "sendMsg3", login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        // Only success reaches responseMsg; a failure shows a toast and emits
                        // nothing.
                        registerMsdCodeData.setResponse(response);
                        responseMsg.setValue(registerMsdCodeData);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Requests the forgot-password SMS code; the result is emitted raw on responseFgMsg, and
     * errors only show a toast.
     */
    public void getFgMsgCode(int type, String mobile) {
        showDialog();
        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("type", String.valueOf(type));
        XfhRetrofitApi.getXfhApiService().getFgMsgCode(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        responseFgMsg.setValue(response);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * Resets the password, then logs in with the new password, then calls changeId; the published
     * list grows by one reply per step that is reached.
     */
    public void getFgPsd(String login, String password, String code) {
        showDialog();
        List<BaseEntity> resultFpList = new ArrayList<>();
        HashMap<String, String> loginPar = new HashMap<>();
        loginPar.put("mobile", login);
        loginPar.put("password", MD5Utils.getMD5Str(password));
        loginPar.put("code", code);
        XfhRetrofitApi.getXfhApiService().getFgPsd(loginPar)
                .flatMap(response -> {
                    // Recorded before the code check, so a failed reset still leaves its reply in
                    // the list.
                    resultFpList.add(response);

                    if (response != null && response.getCode().equals("1")) {
                        // Rebuilt with only mobile and the hashed password, because the reset's
                        // code parameter is not part of the login request.
                        loginPar.clear();
                        loginPar.put("mobile", login);
                        loginPar.put("password", MD5Utils.getMD5Str(password));
                        return XfhRetrofitApi.getXfhApiService().login(loginPar);
                    }

                    throw new IllegalStateException("request failed");
                })
                .flatMap(response -> {
                    // The second entry is the login reply; the same code-"1" rule decides whether
                    // changeId runs.
                    resultFpList.add(response);

                    if (response != null && response.getCode().equals("1")) {
                        UserEntity userEntity = response.getData(UserEntity.class);

                        loginPar.clear();
                        loginPar.put("fromProjectUserId", userEntity.getRegisterId());
                        loginPar.put("fromProjectCode", "xfh");
                        loginPar.put("toProjectCode", "zt");
                        UserUtils.setUserPhone(getApplication(), login);

                        return XfhRetrofitApi.getXfhApiService().changeId(loginPar);
                    }

                    throw new IllegalStateException("request failed");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        resultFpList.add(response);
                        // On full success the list holds three replies: reset, login and changeId.
                        responseRg.setValue(resultFpList);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        // Published even on failure, without a toast, so the observer must read
                        // the collected replies to find the failing step.
                        responseRg.setValue(resultFpList);
                    }
                });
    }

    /**
     * Registers, then logs in with the same mobile and password, then calls changeId; businessNo,
     * recruitSiteId and recruitSite are sent only when they are non-empty.
     */
    public void getRegister(int scope, String mobile, String psd, String code, String businessNo, String recruitSiteId, String recruitSite) {
        showDialog();
        List<BaseEntity> resultRgList = new ArrayList<>();
        HashMap<String, String> loginPar = new HashMap<>();
        loginPar.put("mobile", mobile);
        loginPar.put("scope", String.valueOf(scope));
        loginPar.put("password", MD5Utils.getMD5Str(psd));
        loginPar.put("code", code);
        if (!TextUtils.isEmpty(businessNo)) {
            loginPar.put("businessNo", businessNo);
        }
        if (!TextUtils.isEmpty(recruitSiteId)) {
            loginPar.put("recruitSiteId", recruitSiteId);
        }
        if (!TextUtils.isEmpty(recruitSite)) {
            loginPar.put("recruitSite", recruitSite);
        }

        XfhRetrofitApi.getXfhApiService().getRegister(loginPar)
                .flatMap(response -> {
                    resultRgList.add(response);
                    // Only the registration reply with code "1" moves on to login; the list
                    // already holds that reply either way.
                    if (response != null && response.getCode().equals("1")) {
                        loginPar.clear();
                        loginPar.put("mobile", mobile);
                        loginPar.put("password", MD5Utils.getMD5Str(psd));
                        return XfhRetrofitApi.getXfhApiService().login(loginPar);
                    }

                    throw new IllegalStateException("request failed");
                })
                .flatMap(response -> {
                    // Second entry, the login reply; its UserEntity supplies the registerId passed
                    // to changeId.
                    resultRgList.add(response);



                    if (response != null && response.getCode().equals("1")) {

                        UserEntity userEntity = response.getData(UserEntity.class);
                        loginPar.clear();
                        loginPar.put("fromProjectUserId", userEntity.getRegisterId());
                        loginPar.put("fromProjectCode", "xfh");
                        loginPar.put("toProjectCode", "zt");
                        UserUtils.setUserPhone(getApplication(), mobile);

                        return XfhRetrofitApi.getXfhApiService().changeId(loginPar);
                    }

                    throw new IllegalStateException("request failed");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        dismissDialog();
                        resultRgList.add(response);
                        responseRg.setValue(resultRgList);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        responseRg.setValue(resultRgList);
                    }
                });
    }

    /**
     * Fetches data by postnumber without showing a dialog, and emits the reply on responseUpMsg.
     */
    public void getUpCode(String postnumber) {

        XfhRetrofitApi.getXfhApiService().getUpCode(postnumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity response) {
                        // Calls dismissDialog on both paths, like the other requests, even though
                        // this method does not open a dialog itself.
                        dismissDialog();
                        responseUpMsg.setValue(response);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });

    }


}
