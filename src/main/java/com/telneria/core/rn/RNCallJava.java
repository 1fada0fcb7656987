/*
 * Turns calls from the code behind JavaCallRNKt into app actions. It opens the resume details
 * screen, sends favorite, tag or phone-change updates for a seeker, fetches select status,
 * exchanges phone numbers and publishes an unread badge count. Every request is asynchronous
 * through OkHttpUtils and carries the account token. A success callback parses the JSON body with
 * GsonUtils and treats code 200 as success. A successful update POST chains into
 * requestSelectStatus, which reports the server's current flags back through JavaCallRNKt on the
 * main thread. Failed requests are ignored or only logged.
 */
package com.telneria.core.rn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telneria.common.event.RNCallUnReadNumEvent;
import com.telneria.common.event.RefreshEvent;
import com.telneria.commonHrm.utils.GsonUtils;
import com.telneria.commonHrm.utils.LogUtil;
import com.telneria.core.base.config.TrainingSettings;
import com.telneria.core.base.model.BaseDataModel;
import com.telneria.core.base.model.RecruitBaseModel;
import com.telneria.module_training.util.data.LiveBus;
import com.telneria.core.model.SelectStatus;
import com.telneria.core.model.enterprise.Talent.TalentStatusDto;
import com.telneria.core.model.enterprise.Talent.TalentStatusModel;
import com.telneria.core.network.OkHttpUtils;
import com.telneria.core.network.config.HttpConfig;
import com.telneria.core.ui.enterprise.personnel.activity.ResumeDetailsActivity;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RNCallJava {

    /**
     * positionId must be a decimal long string, since Long.parseLong throws NumberFormatException
     * on null or non-numeric text and the activity is then never started.
     */
    public void jumpToResumeDetails(Context context, long rnId, String positionId) {
        Intent intent = new Intent(context, ResumeDetailsActivity.class);
        intent.putExtra("rnid", rnId);
        intent.putExtra("rnPositionId", Long.parseLong(positionId));
        context.startActivity(intent);
    }

    /**
     * Sends at most one update per call, and a negative argument means "not set". Priority runs
     * isFavorite, then tag, then isChangePhone. For example, switchTags(id, uid, 2, 1, -1) sends
     * only the favorite request with isFavorite=1 and ignores tag 2. If all three are negative,
     * nothing is sent.
     */
    public void switchTags(final String id, final String userId, int tag, int isFavorite, int isChangePhone) {
        if (isFavorite >= 0) {
            requestCollect(id, isFavorite, userId);
        } else if (tag >= 0) {
            requestTag(id, tag, userId);
        } else if (isChangePhone >= 0) {
            requestChangePhone(id, isChangePhone, userId);
        }
    }

    /**
     * Posts seekerId and isFavorite as form fields. On code 200 it re-reads the status, so the
     * values passed back come from the server rather than from the argument.
     */
    private void requestCollect(final String id, int isFavorite, final String userId) {
        String url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/boss/seeker/signCollection";
        LogUtil.e("xx", "requestCollect--enter  ");
        Map<String, String> map = new HashMap<>();
        map.put("seekerId", id);
        map.put("isFavorite", "" + isFavorite);

        OkHttpUtils.getInstance().postDataAsyn(url, map, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Reads the whole body into memory, and an OkHttp response body can be consumed
                // only once.
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    BaseDataModel obj = (BaseDataModel) GsonUtils.fromJson(string, new TypeToken<BaseDataModel>() {
                    }.getType());
                    // A non-200 code or an unparseable body ends the flow without a status refresh
                    // or any callback.
                    if (obj != null && obj.getCode() == 200) {
                        LogUtil.e("xx", "requestCollect--success");
                        requestSelectStatus(userId, id);
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                LogUtil.e("xx", "requestCollect--failed  ");
            }
        });
    }

    /**
     * Fetches the seeker's current tag, favorite and change-phone flags for userId. On code 200 it
     * hands them to JavaCallRNKt.switchTagsCallback and then broadcasts a REFRESH_EVENT carrying
     * "updatePosition" on LiveBus.
     */
    private void requestSelectStatus(String userId, String id) {
        LogUtil.e("xx", "requestSelectStatus--enter  ");
        String url = HttpConfig.BASE_URL_API + "/api/hrm-recruitment/recruitment//boss/apply/selectStatus?userId=" + userId;
        OkHttpUtils.getInstance().getDataAsyn(url, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    TalentStatusDto obj = (TalentStatusDto) GsonUtils.fromJson(string, new TypeToken<TalentStatusDto>() {
                    }.getType());
                    if (obj != null && obj.getCode() == 200) {
                        // Posted to the main looper, so the callback and the LiveBus event run on
                        // the UI thread whatever thread delivers the network response.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            LogUtil.e("xx", "requestSelectStatus--JavaCallRNKt");
                            TalentStatusModel data = obj.getData();
                            JavaCallRNKt.switchTagsCallback(data.getTag(), data.isFavorite(), data.isChangePhone());
                            LiveBus.getDefault().postEvent("REFRESH_EVENT", new RefreshEvent("updatePosition"));
                        });
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Same chain as requestCollect, but it posts the tag field and logs nothing.
     */
    private void requestTag(String id, int tag, String userId) {
        String url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/boss/seeker/signResumeStatus";
        Map<String, String> map = new HashMap<>();
        map.put("seekerId", "" + id);
        map.put("tag", "" + tag);

        OkHttpUtils.getInstance().postDataAsyn(url, map, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String string = response.body().string();
                if (!TextUtils.isEmpty(string)) {
                    BaseDataModel obj = (BaseDataModel) GsonUtils.fromJson(string, new TypeToken<BaseDataModel>() {
                    }.getType());
                    if (obj != null && obj.getCode() == 200) {
                        requestSelectStatus(userId, id);
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }


    /**
     * Same flow as requestTag. The parse result is checked for null before its code is read, and
     * an empty body skips parsing.
     */
    private void requestChangePhone(String id, int isChangePhone, String userId) {
        String url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/boss/apply/getIsPhone";
        Map<String, String> map = new HashMap<>();
        map.put("seekerId", "" + id);
        map.put("isChangePhone", "" + isChangePhone);

        OkHttpUtils.getInstance().postDataAsyn(url, map, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String string = response.body().string();
                BaseDataModel obj = TextUtils.isEmpty(string) ? null : (BaseDataModel) GsonUtils.fromJson(string, new TypeToken<BaseDataModel>() {
                }.getType());
                if (obj != null && obj.getCode() == 200) {
                    requestSelectStatus(userId, id);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Publishes num to LiveBus subscribers of "rn_call_un_read_event" and returns nothing.
     */
    public void getBadgeNum(int num) {
        LiveBus.getDefault().postEvent("rn_call_un_read_event", new RNCallUnReadNumEvent(num, true));
    }

    /**
     * Fetches select status for userId and forwards five of its fields to customerGetSelectStatus.
     * Parsing happens inside the main-thread runnable, so a parse error, a missing class or a
     * reflection failure is caught and printed instead of propagating.
     */
    public void getSelectStatus(String userId) {
        String url = HttpConfig.BASE_URL_API + "/api/hrm-recruitment/recruitment//boss/apply/selectStatus?userId=" + userId;
        LogUtil.e("xx", "getSelectStatus--url:" + url);
        OkHttpUtils.getInstance().getDataAsyn(url, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                if (response != null) {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                RecruitBaseModel<SelectStatus> obj = (RecruitBaseModel<SelectStatus>) GsonUtils.fromJson(string, new TypeToken<RecruitBaseModel<SelectStatus>>() {
                                }.getType());
                                if (obj.getCode() == 200) {
                                    // The customer module is looked up by reflection since it is not a compile-time dependency
                                    Class<?> customerHrmActivity = Class.forName("com.telneria.customer.CustomerServerHrmActivity");
                                    // getMethod finds only a public method with exactly the
                                    // parameter types (int, int, int, String, String). The
                                    // arguments below must keep that order: isChangePhone,
                                    // isFavorite, tag, seekerId, phone.
                                    Method customerHrmActivityMethod = customerHrmActivity.getMethod("customerGetSelectStatus", int.class, int.class,int.class,String.class,String.class);
                                    customerHrmActivityMethod.setAccessible(true);

                                    // newInstance builds a plain object through the public
                                    // no-argument constructor, so the method runs on that fresh
                                    // object and not on any activity the system has started.
                                    customerHrmActivityMethod.invoke(customerHrmActivity.newInstance(),
                                            obj.getData().isChangePhone(),
                                            obj.getData().isFavorite(),
                                            obj.getData().getTag(),
                                            obj.getData().getSeekerId(),
                                            obj.getData().getPhone()
                                    );

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * Sends userid and isChangePhone as query parameters. The result goes back through
     * JavaCallRNKt.invokeExchangePhone depending on the reply.
     */
    public void exchangePhone(String userId, long isChangePhone) {
        String url = HttpConfig.BASE_URL_API + "/api/hrm-recruitment/recruitment//person/apply/getIsPhone?userid=" + userId + "&isChangePhone=" + isChangePhone;
        OkHttpUtils.getInstance().getDataAsyn(url, TrainingSettings.Account.INSTANCE.getToken(), new OkHttpUtils.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                if (response != null) {
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                BaseDataModel obj = (BaseDataModel) GsonUtils.fromJson(string, new TypeToken<BaseDataModel>() {
                                }.getType());
                                // Code 200 calls back only when data is Boolean true, and any
                                // other 200 reply stays silent. A non-200 reply calls back with
                                // the server's message and code. For example,
                                // {"code":500,"msg":"x"} gives invokeExchangePhone("x", 500),
                                // while {"code":200,"data":false} gives no call.
                                if (obj.getCode() == 200) {
                                    // The instanceof test covers data that is absent or of another
                                    // JSON type before it is unboxed.
                                    if (obj.getData() instanceof Boolean && (Boolean) obj.getData()) {
                                        JavaCallRNKt.invokeExchangePhone(obj.getMsg(),obj.getCode());
                                    }
                                } else {
                                    JavaCallRNKt.invokeExchangePhone(obj.getMsg(),obj.getCode());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });

                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }
}
