/*
 * Fire-and-forget JSON POST: serializes params, sends them to url with an Authorization header
 * only when one is non-empty, and on HTTP 200 reads the body only to log it. Nothing is returned
 * or reported to a caller: a non-200 status passes silently, and URL or I/O exceptions are only
 * logged. The connection is disconnected in finally on every path.
 */
package com.beltabex.sdk.net;

import android.text.TextUtils;

import com.beltabex.sdk.utils.BeltaBexLogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

final class HttpPostTask implements Runnable {
    final String url;
    final String authorization;
    /**
     * Serialized whole by BeltaBexHttpUtil.gson into the request body, so a null map is written as
     * "null".
     */
    final Map params;

    HttpPostTask(String url, String authorization, Map params) {
        super();
        this.url = url;
        this.authorization = authorization;
        this.params = params;
    }


    @Override
    public void run() {

        // Outside the try so finally can reach it; it stays null if URL parsing or openConnection
        // throws.
        HttpURLConnection connection = null;
        // 建立连接
        try {
            URL httpUrl = new URL(url);
            connection =
                    (HttpURLConnection) httpUrl.openConnection();
            // 设置连接方式：post
            connection.setRequestMethod("POST");
            // 设置 Authorization
            if(!TextUtils.isEmpty(authorization))
                connection.addRequestProperty("Authorization", authorization);

            // Because of the TextUtils.isEmpty check above, a null or "" authorization sends no
            // Authorization header at all.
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
            BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "====== data: " + data);
            out.write(data);
            // 刷新流
            out.flush();
            // 关闭流
            out.close();

            // getResponseCode triggers the send; only a status of exactly 200 leads to the body
            // being read.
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
                    // readLine strips line breaks, so the logged result is the lines joined with
                    // no separator.
                    buffer.append(temp);
                }
                reader.close();
                in.close();
                // The result is logged and then dropped; no caller receives it.
                BeltaBexLogUtil.logDebug("BeltaBexHttpUtil", "result = " + buffer.toString());
            }
        } catch (MalformedURLException e) {
            BeltaBexLogUtil.logError("BeltaBexHttpUtil", "MalformedURLException, error msg: " + e.getMessage());
        } catch (IOException e) {
            BeltaBexLogUtil.logError("BeltaBexHttpUtil", "MalformedURLException, error msg: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();//中断连接
            }
        }

    }
}
