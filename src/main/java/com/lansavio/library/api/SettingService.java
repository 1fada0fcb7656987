package com.lansavio.library.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.library.ui.me.beans.UpLoadImageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 设置模块api
 */
public interface SettingService {
    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST(HostUrl.URL_ME_REAL_AUTH)
    Observable<BaseBean<Object>> realNameAuthentication(@FieldMap Map<String, String> params);

    /**
     * 上传图片到OSS上
     */
    @Multipart
    @POST(HostUrl.URL_OSS_IMAGE_UPDATE)
    Observable<BaseBean<UpLoadImageBean>> updateOssImage(@Part List<MultipartBody.Part> parts, @Query("folder") String folder);
}
