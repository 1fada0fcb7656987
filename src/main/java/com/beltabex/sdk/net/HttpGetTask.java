/*
 * Runnable that sends one GET request to url with JSON Accept and Content-Type headers, logs only
 * the response status code and never reads the body. Exceptions are logged at debug level and not
 * rethrown, and the connection is disconnected in finally whether or not the request succeeded.
 */
package com.beltabex.sdk.net;

import com.beltabex.sdk.utils.BeltaBexLogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class HttpGetTask implements Runnable {
    /**
     * Parsed by new URL only when run executes, so a malformed value shows up only as a logged
     * exception at that point.
     */
    final String url;

    HttpGetTask(String url) {
        super();
        this.url = url;
    }


    @Override
    public void run() {

        // Declared outside the try so finally can disconnect it; it stays null if URL parsing or
        // openConnection throws, and the null check covers that.
        HttpURLConnection connection = null;
// 建立连接
        try {
            URL httpUrl = new URL(url);
            connection =
                    (HttpURLConnection) httpUrl.openConnection();
            //设置连接方式：get
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "application/json");
            // 设置数据类型：json
            connection.setRequestProperty("Content-Type", "application/json");
            // 设置连接超时时间
            connection.setConnectTimeout(5000);
            // 设置读取超时时间
            connection.setReadTimeout(8000);

            // 设置可以对外输出数据和获取数据
            connection.setDoInput(true);
            // 发送请求并读取响应码
            int responseCode = connection.getResponseCode();
            // The getResponseCode call above is what sends the request and waits for the status.
            BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "GET response code: " + responseCode);
        } catch (MalformedURLException e) {
            BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "MalformedURLException, error msg: " + e.getMessage());
        } catch (IOException e) {
            BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "MalformedURLException, error msg: " + e.getMessage());
        } finally {
            if (connection != null) {
                //中断连接
                connection.disconnect();
            }
        }

    }
}
