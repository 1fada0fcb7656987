/*
 * Logs each HTTP exchange as one text block: elapsed time, method and URL, request headers with
 * the access token masked, the request body, and then either the response status, headers and body
 * or the exception message. intercept times the call around chain.proceed and calls outputCRMLog
 * from a finally block, so a block is written whether the call succeeds or throws, and the
 * exception is rethrown unchanged. Bodies are copied or cloned so logging does not consume what
 * the caller reads. Long bodies are broken into 3000-character lines, and the block goes to debug
 * level for successful responses and error level otherwise.
 */
package com.telneria.xxf.app.http;

import com.draredex.baselibrary.log.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @desc ：请求的日志拦截器
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = null;
        Response response = null;

        Exception errorResponse = null;
        // Start is taken before proceed so the elapsed time covers everything later in the chain,
        // including the network call.
        long start = System.nanoTime();

        try {
            request = chain.request();
            response = chain.proceed(request);
            return response;
        } catch (Exception e) {
            errorResponse = e;
            // Precise rethrow allows rethrowing a caught Exception here, since the try body can
            // only throw IOException or unchecked exceptions.
            throw e;
        } finally {
            outputCRMLog(start, request, response, errorResponse);
        }
    }

    public void outputCRMLog(long start, Request request, Response response, Exception errorResponse) throws IOException {
        long end = System.nanoTime();
        String url = "";
        String type = "";
        StringBuilder stringBuilder = new StringBuilder();

        url = request.url().toString();
        type = request.method();

        stringBuilder.append("\n************************************* 网络请求start ****************************************\n");
        stringBuilder.append("网络请求共耗时--> " + TimeUnit.NANOSECONDS.toMillis(end - start) + "毫秒" + "\n");
        stringBuilder.append("Sending " + type + " request [url = " + url + "]");

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            // 不把访问令牌写进日志
            String headerValue = "X-Access-Token".equalsIgnoreCase(headers.name(i)) ? "***" : headers.value(i);
            stringBuilder.append("" + "\n" + "headers: " + headers.name(i) + ": " + headerValue);
        }

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            StringBuilder requestBodyStr = new StringBuilder("Request Body [");
            Buffer buffer = new Buffer();
            // writeTo serializes the body into a separate Buffer, so the log reads a copy; unlike
            // the response, the request charset falls back to UTF-8.
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset() != null ? contentType.charset() : charset;
            }

            // Text bodies are logged in full with their declared length; a body whose first bytes
            // look binary is only summarised by its length.
            if (isPlaintext(buffer)) {
                logLineFeedThreeThousand(requestBodyStr, buffer.readString(charset));
                requestBodyStr.append(" ").append(requestBody.contentLength()).append("-byte body)");
            } else {
                requestBodyStr.append(",")
                        .append("binary ")
                        .append(requestBody.contentLength())
                        .append("-byte body omitted)");
            }
            stringBuilder.append("\n" + type + requestBodyStr.append("]").toString());
        }

        if (response != null) {
            stringBuilder.append("" + "\nReceived response for [url = " + url + "] in " + TimeUnit.NANOSECONDS.toMillis(end - start) + " ms");
            stringBuilder.append("\nReceived response is " + (response.isSuccessful() ? "success" : "fail") + ", message[" + response.message() + "], code[" + response.code() + "]");

            Headers responseHeaders = response.headers();
            for (int i = 0, count = responseHeaders.size(); i < count; i++) {
                stringBuilder.append("" + "\n" + "responseHeaders: " + responseHeaders.name(i) + ": " + responseHeaders.value(i));
            }

            //获取这个对象获取Content-Type、Content-Length
            ResponseBody responseBody = response.body();

            BufferedSource source = responseBody.source();
            // Buffers the whole response body and reads a clone, so the caller still receives the
            // full unread body after logging.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset() != null ? contentType.charset() : charset;
            }

            String resp = buffer.clone().readString(charset);
            stringBuilder.append("" + "\nReceived response json string [");
            logLineFeedThreeThousand(stringBuilder, resp);
            stringBuilder.append("]");
        } else {
            // Reached when proceed threw, so only the exception message is logged.
            if (errorResponse != null) {
                stringBuilder.append("" + "\nerrorResponse: " + errorResponse.getMessage());
            }
        }
        stringBuilder.append("\n************************************* 网络请求end ****************************************\n");

        // Non-2xx responses and failures alike are logged at error level.
        if (response != null && response.isSuccessful()) {
            LogUtils.d(stringBuilder.toString());
        } else {
            LogUtils.e(stringBuilder.toString());
        }
    }

    /**
     * 每3000个字符切割换行输出
     *
     * @param stringBuilder
     * @param allContent
     */
    private void logLineFeedThreeThousand(StringBuilder stringBuilder, String allContent) {
        // Content of up to 3001 characters is appended whole. Longer content is cut into
        // 3000-character pieces joined by newlines: for 7000 characters needLogCount is 7000/3000
        // + 1 = 3, giving pieces 0-3000, 3000-6000 and 6000-7000.
        if (allContent.length() > 3000 + 1) {
            try {
                int logMaxSize = 3000;
                int needLogCount = allContent.length() / logMaxSize + 1;
                for (int i = 0; i < needLogCount; i++) {
                    String temp = "";
                    if (i == 0) {
                        temp = allContent.substring(0, logMaxSize);
                    } else if (allContent.length() >= (logMaxSize * i + 1)) {
                        if (allContent.length() >= logMaxSize * (i + 1)) {
                            temp = allContent.substring(logMaxSize * i, logMaxSize * (i + 1));
                        } else {
                            temp = allContent.substring(logMaxSize * i, allContent.length());
                        }
                    }
                    stringBuilder.append(temp);
                    if (i != needLogCount - 1) {
                        stringBuilder.append("\n");
                    }
                }
            } catch (Exception e) {
                // If slicing throws, the whole content is appended unsplit.
                stringBuilder.append(allContent);
            }
        } else {
            stringBuilder.append(allContent);
        }
    }

    /**
     * Treats a body as text unless one of its first 16 code points, read from at most the first 64
     * bytes, is a control character other than whitespace; tabs and newlines pass, while a NUL
     * byte marks the body as binary.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
