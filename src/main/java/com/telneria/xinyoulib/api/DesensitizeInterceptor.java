package com.telneria.xinyoulib.api;

import android.util.Base64;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.XYLogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * description ：脱敏拦截器
 */
public class DesensitizeInterceptor implements Interceptor {

    public static final  String TAG = DesensitizeInterceptor.class.getSimpleName();
    //加密解密的位移量
    private static final int DESENSITIZE_OFFSET = 9;
    private static final char CHAR_ZERO = '\u0000';

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().toString();
        String basicsUrl = XYGlobalVariables.share().obtainMiddlestageIp();
        //脱敏是否启用
        boolean desensitizeEnable = XYGlobalVariables.share().isDesensitizeEnable();
        boolean isDesensitize = false;
        if (desensitizeEnable && DesensitizeType.OFFSET == XYGlobalVariables.share().getDesensitizeType() && "POST".equals(request.method())) {
            for (String url : XYGlobalVariables.share().getDesensitizedUrl()) {
                if (requestUrl.replace(basicsUrl, "").endsWith(url)) {
                    isDesensitize = true;
                    break;
                }
            }
        }
        boolean isRSAEncode = XYGlobalVariables.share().isDesensitizeEnable() && DesensitizeType.RSA == XYGlobalVariables.share().getDesensitizeType() && "POST".equals(request.method());
        if (isDesensitize) {
            // 获取请求类型MediaType
            MediaType mediaType = request.body() != null ? request.body().contentType() : null;
            // 获取请求体
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            byte[] oldRequestData = buffer.readByteArray();
            String oldRequestBody = new String(oldRequestData, StandardCharsets.UTF_8);

            // 生成新请求体
            String newRequestBody = encrypt(oldRequestData);
            request = request.newBuilder()
                    .post(RequestBody.create(mediaType, newRequestBody))
                    .build();
            Response response = chain.proceed(request);
            // 获取响应类型MediaType
            MediaType responseType = response.body() != null ? response.body().contentType() : null;
            byte[] oldResponseData = response.body().bytes();
            String responseBody;
            try {
                responseBody = decrypt(oldResponseData);
            } catch (IllegalArgumentException e) {
                // 响应体不是Base64编码时，按原文透传
                responseBody = new String(oldResponseData, StandardCharsets.UTF_8);
            }
            XYLogUtils.d(TAG, "Desensitize Request Url -->" + request.url().toString() + "\nDesensitize Request Body -->" + oldRequestBody + "\nDesensitize Response Body -->" + responseBody);
            return response.newBuilder()
                    .body(ResponseBody.create(responseType, responseBody))
                    .build();
        } else {
            if (isRSAEncode) {
                // RSA请求目前不做处理，直接透传
                return chain.proceed(request);
            } else {
                // 部分不需要加密的请求在这直接透传
                return chain.proceed(request);
            }
        }
    }

    /**
     * description ：脱敏类型
     */
    public enum DesensitizeType {
        //通过位移量算法加解密
        OFFSET,
        //通过RSA算法加解密
        RSA,
    }

    /**
     * description : 加密
     */
    private String encrypt(byte[] oldData) {
        if (oldData == null || oldData.length == 0) {
            return "";
        }
        String oldString = new String(oldData, StandardCharsets.UTF_8);
        char[] oldChars = oldString.toCharArray();
        for (int i = 0; i < oldChars.length; i++) {
            oldChars[i] = (char) (oldChars[i] + DESENSITIZE_OFFSET);
        }
        String newString = new String(oldChars);
        byte[] newData = Base64.encode(newString.getBytes(), Base64.DEFAULT);
        return new String(newData);
    }

    /**
     * description : 解密
     */
    private String decrypt(byte[] oldData) {
        if (oldData == null || oldData.length == 0) {
            return "";
        }
        byte[] newData = Base64.decode(oldData, Base64.DEFAULT);//解密回去
        String oldString = new String(newData, StandardCharsets.UTF_8);
        char[] newChars = oldString.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < newChars.length; i++) {
            if (newChars[i] != CHAR_ZERO) {
                newChars[i] = (char) (newChars[i] - DESENSITIZE_OFFSET);
                stringBuilder.append(newChars[i]);
            }
        }
        String responseBody = stringBuilder.toString();
        return responseBody;
    }
}
