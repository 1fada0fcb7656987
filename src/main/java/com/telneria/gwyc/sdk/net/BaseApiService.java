/*
 * Retrofit interface of untyped HTTP calls. Every method takes the full URL through @Url, which
 * replaces the base URL for that call, plus a header map sent with the request. All but
 * postNoParams return a Flowable of the raw Response, so the caller sees status and body before
 * any parsing. The overloads differ only in whether query or form parameters are added.
 */
package com.telneria.gwyc.sdk.net;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The generic calls RetrofitClient makes: each takes the full URL and the headers to send.
 */
public interface BaseApiService {

    /**
     * The two executeGet overloads differ only in the query map, whose entries are appended to the
     * URL as query parameters.
     */
    @GET
    Flowable<Response<ResponseBody>> executeGet(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Flowable<Response<ResponseBody>> executeGet(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Flowable<Response<ResponseBody>> executePost(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The caller builds the RequestBody, so the caller also chooses its content type, for example
     * JSON.
     */
    @POST
    Flowable<Response<ResponseBody>> executePostJson(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * Unlike the others this returns a Call, so nothing is sent until execute or enqueue is called
     * on it.
     */
    @POST
    Call<ResponseBody> postNoParams(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Flowable<Response<ResponseBody>> executeDeleteNoParams(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Flowable<Response<ResponseBody>> executeDelete(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The file body is sent exactly as built by the caller, so any multipart wrapping must already
     * be done.
     */
    @POST
    Flowable<Response<ResponseBody>> upLoadFile(@Url String url, @Body RequestBody file, @HeaderMap Map<String, String> headers);

    @POST
    Flowable<Response<ResponseBody>> upLoadFile(@Url String url, @Body RequestBody file, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(@Url String url, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
