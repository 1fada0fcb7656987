/*
 * Handles IM route tickets and tokens through XYRetrofitApi and stores the resulting user.
 * obtainTicket2Token sends a ticket and gets back a token plus user info. It turns the response's
 * company into the user's company list, saves the user, and calls switchComUserOpenId.
 * createRouteTicket asks for a ticket for a client id and the current user's company. initImInfo
 * saves a given user with the same company-list rule. Requests run on an IO thread and report on
 * the main thread; success receives null when the server returns no usable value.
 */
package com.telneria.xinyoulib.common.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.TokenRes;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.Company;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RouteCreator {

    public static void obtainTicket2Token(String ticket, RouteCreatorListener routeCreatorListener) {
        // The request body is the JSON object {"ticket": ticket}.
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        JSONObject jsonObject = new JSONObject(params);
        XYRetrofitApi.getXYApiService().getTicket2Token(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TokenRes>() {

                    @Override
                    public void doSuccess(TokenRes tokenRes) {
                        // The user is saved only inside this check, so with a null listener the
                        // token response is discarded and nothing is stored.
                        if (routeCreatorListener != null) {

                            if (tokenRes != null) {
                                // A non-empty companyId gives a one-entry list built from
                                // companyId and companyName. Otherwise the list is set empty,
                                // replacing any list the user info came with.
                                if (!TextUtils.isEmpty(tokenRes.companyId)) {
                                    Company company = new Company();
                                    company.setCompId(tokenRes.companyId);
                                    company.setCompName(tokenRes.companyName);
                                    List<Company> companyList = new ArrayList<>();
                                    companyList.add(company);
                                    tokenRes.userInfo.setCompanys(companyList);
                                } else {
                                    tokenRes.userInfo.setCompanys(new ArrayList<>());
                                }
                                XYGlobalVariables.share().saveXwlUserInfo(tokenRes.userInfo);
                                // Called only after the new user is saved above.
                                PlatformManager.getInstance().switchComUserOpenId();
                            }

                            // Success carries null when the response or its access_token is empty;
                            // error is used only for an ApiException. Callers must check for null.
                            if (tokenRes != null && !TextUtils.isEmpty(tokenRes.access_token)) {
                                routeCreatorListener.success(tokenRes.access_token);
                            } else {
                                routeCreatorListener.success(null);
                            }

                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (routeCreatorListener != null) {
                            // Forwards the ApiException's message field.
                            routeCreatorListener.error(e.message);
                        }
                    }
                });
    }

    public static void createRouteMidTicket(RouteCreatorListener routeCreatorListener) {
        // Uses the client id stored in XYGlobalVariables.
        createRouteTicket(XYGlobalVariables.share().obtainClientId(), routeCreatorListener);
    }

    public static void createRouteTicket(String clientId, RouteCreatorListener routeCreatorListener) {
        // The parameters combine the client id, the current user's companyId and the fixed scope
        // "im", sent as a JSON body.
        HashMap<String, String> params = ApiParamsCreator.obtainRouteTicketParams(clientId,
                XYGlobalVariables.share().obtainUserInfo().getCompanyId(), "im");

        JSONObject jsonObject = new JSONObject(params);
        XYRetrofitApi.getXYApiService().getTicket(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {

                    @Override
                    public void doSuccess(TicketRes ticketRes) {
                        if (routeCreatorListener != null) {
                            // A null response or an empty ticket gives success(null), not error.
                            if (ticketRes != null && !TextUtils.isEmpty(ticketRes.getTicket())) {
                                routeCreatorListener.success(ticketRes.getTicket());
                            } else {
                                routeCreatorListener.success(null);
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (routeCreatorListener != null) {
                            routeCreatorListener.error(e.message);
                        }
                    }
                });
    }

    // 保存IM数据
    public static void initImInfo(Company company, User user) {
        // A null user only shows a toast and returns, so nothing is saved and switchComUserOpenId
        // is not called.
        if (user == null) {
            ToastUtils.showShort("用户信息不能为空");
            return;
        }
        // Same rule as the token path. A company with a non-empty id becomes the only entry, and
        // the passed Company object is stored itself; otherwise the list is set empty.
        if (company != null && !TextUtils.isEmpty(company.getCompId())) {
            List<Company> companyList = new ArrayList<>();
            companyList.add(company);
            user.setCompanys(companyList);
        } else {
            user.setCompanys(new ArrayList<>());
        }
        XYGlobalVariables.share().saveXwlUserInfo(user);
        PlatformManager.getInstance().switchComUserOpenId();
    }

    /**
     * One listener type serves both calls: the value is an access token for obtainTicket2Token and
     * a ticket for createRouteTicket.
     */
    public interface RouteCreatorListener {

        void success(String tokenOrTicket);

        void error(String message);
    }
}
