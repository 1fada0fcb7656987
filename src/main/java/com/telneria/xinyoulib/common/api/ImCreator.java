/*
 * Asks the server for a chat ticket. createImTicket fills the route-ticket parameters, posts them
 * as JSON on an IO thread and hands the answer to the listener on the main thread. The listener
 * gets either success with the ticket or error with a message.
 */
package com.telneria.xinyoulib.common.api;

import android.text.TextUtils;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A chat ticket for a host app (its client id) within a company, as the incoming-call path needs
 * it: the scope is "im" unless one is given, and a redirect address goes along when given.
 */
public class ImCreator {

    public static void createImTicket(String clientId, String companyId, String scope, String redirectUri,
                                      ImCreatorListener listener) {
        // A null or empty scope becomes "im"; for example, scope "" sends scope "im".
        HashMap<String, String> params = ApiParamsCreator.obtainRouteTicketParams(clientId, companyId,
                TextUtils.isEmpty(scope) ? "im" : scope);
        // An empty redirect address leaves the "redirectUri" key out of the body entirely.
        if (!TextUtils.isEmpty(redirectUri)) {
            params.put("redirectUri", redirectUri);
        }
        XYRetrofitApi.getXYApiService().getTicket(OkHttpHelper.getJsonRequestBody(new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TicketRes>() {
                    @Override
                    public void doSuccess(TicketRes ticketRes) {
                        // A missing answer or an empty ticket counts as failure, reported as "no
                        // ticket".
                        if (ticketRes != null && !TextUtils.isEmpty(ticketRes.getTicket())) {
                            listener.success(ticketRes.getTicket());
                        } else {
                            listener.error("no ticket");
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Network and server failures pass the exception's message on unchanged.
                        listener.error(e.message);
                    }
                });
    }

    public interface ImCreatorListener {
        void success(String ticket);

        void error(String errorMsg);
    }
}
