/*
 * Runnable that POSTs params as a JSON body to url with an Authorization header and reports the
 * result through listener rather than returning it. Only an HTTP 200 response is read: its lines
 * are joined and handed to onSuccess with code 1001. Any other status, or a URL or I/O exception,
 * goes to onFail with a message. In every case the connection is disconnected in finally.
 */
package com.beltabex.sdk.net;

import com.beltabex.sdk.listener.BeltaBexCallbackListener;
import com.beltabex.sdk.utils.BeltaBexLogUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Same JSON POST as HttpPostTask, but the outcome goes to listener. callback is passed through
 * untouched with every call.
 */
final class HttpPostCallbackTask implements Runnable {
    final String url;
    /**
     * Added with addRequestProperty without any emptiness check, unlike HttpPostTask, which skips
     * an empty value.
     */
    final String authorization;
    /**
     * Serialized whole by BeltaBexHttpUtil.gson, so a map with key "id" and value 5 is sent as
     * {"id":5}.
     */
    final Map params;
    final BeltaBexCallbackListener listener;
    final CallBackFunction callback;

    HttpPostCallbackTask(String url, String authorization, Map params, BeltaBexCallbackListener listener, CallBackFunction callback) {
        super();
        this.url = url;
        this.authorization = authorization;
        this.params = params;
        this.listener = listener;
        this.callback = callback;
    }


    @Override
    public void run() {

        // Kept outside the try so finally can disconnect it; it stays null when URL parsing or
        // openConnection fails.
        HttpURLConnection connection = null;
        // 建立连接
        try {
            URL httpUrl = new URL(url);
            connection =
                    (HttpURLConnection) httpUrl.openConnection();
            // 设置连接方式：post
            connection.setRequestMethod("POST");
            // 设置 Authorization
            connection.addRequestProperty("Authorization", authorization);
            connection.setRequestProperty("Accept", "application/json");
            // 设置数据类型：json
            connection.setRequestProperty("Content-Type", "application/json");
            // 设置连接超时时间
            connection.setConnectTimeout(5000);
            // 设置读取超时时间
            connection.setReadTimeout(8000);

            // 设置可以对外输出数据和获取数据
            connection.setDoInput(true);
            // 设置可以对外输出数据
            connection.setDoOutput(true);

            // 运用流将数据写给后台
            PrintWriter out = new PrintWriter(
                    connection.getOutputStream());
            //转成json字符串
            String data = BeltaBexHttpUtil.gson.toJson(params);
            BeltaBexLogUtil.logError("BeltaBexHttpUtil", "====== data: " + data);
            out.write(data);
            // 刷新流
            out.flush();
            // 关闭流
            out.close();

            // getResponseCode sends the written body and waits for the status, and only exactly
            // 200 counts as success, so a 201 or 204 still goes to onFail.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取输入流
                InputStream in = connection.getInputStream();
                // 转换为带buffer的可读字符流
                BufferedReader reader =
                        new BufferedReader(
                                new InputStreamReader(in, "UTF-8"));//指定格式读取，防止中文乱码
                StringBuffer buffer = new StringBuffer();
                String temp;
                // 按行读取，并拼接字符串
                while ((temp = reader.readLine()) != null) {
                    // readLine strips line breaks, so a body with lines "a" and "b" becomes "ab".
                    buffer.append(temp);
                }
                reader.close();
                in.close();
                String result = buffer.toString();
                BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "result = " + result);
                // The code 1001 is fixed and is passed with every successful result.
                listener.onSuccess(callback, 1001, result);
            } else {
                // For a non-200 status the error body is not read; the listener gets only this
                // fixed message.
                listener.onFail(callback, "请求失败");
            }
        } catch (MalformedURLException e) {
            BeltaBexLogUtil.logError("BeltaBexHttpUtil", "MalformedURLException, error msg: " + e.getMessage());
            // The exception message is prefixed with its type, so the listener can tell URL errors
            // from I/O errors.
            listener.onFail(callback, "MalformedURLException, error msg: " + e.getMessage());
        } catch (IOException e) {
            BeltaBexLogUtil.logError("BeltaBexHttpUtil", "IOException, error msg: " + e.getMessage());
            listener.onFail(callback, "IOException, error msg: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();//中断连接
            }
        }

    }
}
