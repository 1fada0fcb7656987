/*
 * Builds and sends every ranking-related HTTP request through RetrofitClient, and each result is
 * delivered asynchronously to the caller's RxCallBack via the default subscriber from RxUtils.
 * Each method reads the stored access token into an Authorization header and fills a fresh map of
 * string parameters. Company and user ids come from UserHelper and are added only when non-empty,
 * so a missing id omits the key rather than sending a blank one. Reads use getAsync, while the two
 * settings writes use postAsync. The class has no fields, so one instance can serve many calls.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.base.PageData;
import com.telneria.gwyc.sdk.entity.bean.RankingHistoryBean;
import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.response.LikeMeUser;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class RouteRankingModel {

    /**
     * Requests one page of a week's route ranking; week, pageNum and pageSize are passed as given,
     * and companyId is added only when a company id is stored.
     */
    public void getRouteRanking(String week, String pageNum, String pageSize, RxCallBack<RouteRankingBean> back){
        String token=AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        // The token is sent as the whole header value, with no scheme prefix added here.
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        String loginComId = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(loginComId)) {
            params.put("companyId", loginComId);
        }
        params.put("week",week);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);


        // The response is parsed into RouteRankingBean, and the default subscriber routes the
        // result to onSuccess or onFailed of back.
        RetrofitClient.getInstance().getAsync(RouteRankingBean.class, HttpConfig.RequestUrl.getRouteRankingTop(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Fetches the week's top data, scoped by company and user when those ids are known; with
     * neither id stored, only week is sent.
     */
    public void getWeekTopInfo(String week, RxCallBack<WeekTopBean> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        String loginComId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getUserId();
        if (!TextUtils.isEmpty(loginComId)) {
            params.put("companyId", loginComId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("week",week);

        RetrofitClient.getInstance().getAsync(WeekTopBean.class, HttpConfig.RequestUrl.getWeekTop(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Sends a like or unlike for an item as a GET with type, itemId and isLike; no company or user
     * id is added, so only the token identifies the caller.
     */
    public void toPraiseUser(String type, String itemId, String isLike, RxCallBack<BaseResult> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("itemId",itemId);
        params.put("isLike",isLike);


        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.setPraiseUser(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Saves the privacy flags by POST; the arguments go into the map with no null or empty checks
     * here.
     */
    public void setRankingPraise(String isShow,String imgShow,String id, RxCallBack<BaseResult> back){
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("isShow",isShow);
        params.put("imgShow",imgShow);
        params.put("id",id);


        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.setRankingPrivacy(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Takes no arguments: the settings are looked up by the stored company and user ids.
     */
    public void getRankingSettings(RxCallBack<RankingSettingBean> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        String loginComId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getUserId();
        if (!TextUtils.isEmpty(loginComId)) {
            params.put("companyId", loginComId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        RetrofitClient.getInstance().getAsync(RankingSettingBean.class, HttpConfig.RequestUrl.getRankingPrivacy(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Sends the same three fields as setRankingPraise, but posts them to the update endpoint and
     * takes id first in the signature.
     */
    public void updateRankingSettings(String id,String isShow,String imgShow,RxCallBack<BaseResult> back){
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("isShow",isShow);
        params.put("imgShow",imgShow);


        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.updateRankingSettings(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Pages through ranking history for the stored company and user; the paging values are strings
     * and are passed unchanged.
     */
    public void getRankingHistory(String pageNum, String pageSize, RxCallBack<RankingHistoryBean> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        String loginComId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getUserId();
        if (!TextUtils.isEmpty(loginComId)) {
            params.put("companyId", loginComId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        RetrofitClient.getInstance().getAsync(RankingHistoryBean.class, HttpConfig.RequestUrl.getRankingHistoryInfo(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * Unlike the other methods, this one takes paging values as ints and turns them into strings,
     * so pageNum 2 and pageSize 10 become "2" and "10".
     */
    public void getLikeMeHistoryUserList(String type, String itemId, int pageNum,int pageSize, RxCallBack<BaseResponseData<PageData<LikeMeUser>>> back) {
        String token = AccessTokenSP.getInstance().getAccessToken();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Map<String, String> params = new HashMap<>();
        UserHelper.getInstance().getLoginComId();
        UserHelper.getInstance().getStaffId();
        params.put("itemId", itemId);
        params.put("type", type);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        // A TypeToken is used because the response is a nested generic type: a Class object alone
        // cannot carry the PageData<LikeMeUser> parameter past erasure.
        RetrofitClient.getInstance()
                .getAsync(new TypeToken<BaseResponseData<PageData<LikeMeUser>>>(){}.getType(),HttpConfig.RequestUrl.getLikeMeHistoryUserList(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));

    }
}
