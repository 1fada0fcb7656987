package com.telneria.xinyoulib.api;

import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.common.bean.DesensitizeData;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.TokenRes;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The chat servers' calls (paths in {@link XYApiUrl}). */
public interface XYApiService {

    @POST(XYApiUrl.XY_TICKET_TOKEN)
    Single<BaseRes<TokenRes>> getTicket2Token(@Body RequestBody body);

    @POST(XYApiUrl.XY_GET_TICKET)
    Single<BaseRes<TicketRes>> getTicket(@Body RequestBody body);

    @GET(XYApiUrl.GET_DATA_DESENSITIZATION)
    Single<BaseRes<DesensitizeData>> getDataDesensitization();
}
