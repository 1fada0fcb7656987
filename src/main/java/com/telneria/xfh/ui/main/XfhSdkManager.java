/*
 * Holds process-wide environment settings in a lazily created singleton: init picks three endpoint
 * base URLs and then builds a static OSS upload client. Callers must call init once with an
 * Application before reading the URLs or the OSS client, because until then the getters return
 * null. When the galaxy.backend system property is set, it overrides all three bases and also the
 * OSS endpoint. The Application context is stored in a static field, which every caller of
 * getApplication shares.
 */
package com.telneria.xfh.ui.main;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.telneria.xfh.constants.ApiUrl;

public class XfhSdkManager {
    private static XfhSdkManager manager;

    // 环境变量
    private String baseUrl;
    private String baseFXUrl;
    private String invoiceUrl;

    private static Context application;
    private static OSS oss;

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static XfhSdkManager getInstance(){
        if (manager == null){
            synchronized (XfhSdkManager.class){
                if (manager ==null )
                    manager = new XfhSdkManager();
            }
        }
        return manager;

    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseFXUrl() {
        return baseFXUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }
    /**
     * @description: 初始化sdkmanager,传入环境变量
     *  3:预生产环境；4:生产环境；其他值使用默认环境
     * @param  application, networkType
     */
    public void init(Application application,int networkType){
        this.application = application;
        // Cases 0, 1, 2 and any unlisted value fall into the default group, and only 3 and 4 pick
        // other bases. For example, networkType 7 yields the same three URLs as 0.
        switch (networkType){
            case 0:
            case 1:
            case 2:
            default:
                baseUrl = "https://hatch.app.example/";
                baseFXUrl = "https://hatch.app.example:83/";
                invoiceUrl = "http://10.2.204.20/api/business/";
                break;
            case 3://预生产环境
                baseUrl = "https://exp.app.example/";
                baseFXUrl = "https://exp.app.example:83/";
                invoiceUrl = "https://cobeta.billing.example/api/business/";
                break;
            case 4://生产环境
                baseUrl = "https://prod.app.example/";
                baseFXUrl = "https://fx.app.example/";
                invoiceUrl = "https://co.billing.example/api/business/";
                break;
        }
        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
        String backend = System.getProperty("galaxy.backend");
        // Checked after the switch, so a set property replaces whichever bases were chosen.
        // invoiceUrl is the property value with the business API path appended by plain
        // concatenation, so the value needs a trailing slash to produce a well-formed path.
        if (backend != null) {
            baseUrl = backend;
            baseFXUrl = backend;
            invoiceUrl = backend + "api/business/";
        }
        // Runs after the context is stored, because the client is built with the static
        // application context. Calling init again replaces the client.
        initOssClient();

    }



    public Context getApplication() {
        return application;
    }

    /**
     * @description: 获取oss client
     */
    public OSS getOssClient(){
        return oss;
    }
    public void initOssClient(){
        // Credentials for every OSS request are supplied by this provider, built from the
        // ApiUrl.XFH_OSS_TOKEN address.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrl.XFH_OSS_TOKEN);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Uses the same galaxy.backend property as the URLs and falls back to the fixed OSS
        // endpoint when it is unset. It reads the static context, so call init (which stores it)
        // before calling this directly.
        oss= new OSSClient(application, System.getProperty("galaxy.backend", "https://oss.app.example"), credentialProvider, conf);
        // Turns on the OSS SDK's logging globally, not just for this client.
        OSSLog.enableLog();
    }
}
