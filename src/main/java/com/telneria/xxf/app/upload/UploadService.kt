/*
 * Uploads local files to an OSS object store with temporary STS credentials fetched from the app's
 * backend, and reports start, progress, success and error to caller-supplied listeners. The
 * account flow fetches credentials on every call, builds a one-off client, and stores the file
 * under a UUID name in one bucket. The general flow keeps the STS data and the client on the
 * singleton and refreshes them when the client is null or older than PERIOD. It stores the file
 * under the STS data's uploadUrl prefix in the other bucket, with a server callback whose reply
 * decides success. Most failures in the general flow reset mOSSClient to null so that the next
 * call fetches credentials again, and OSS completion and progress events are moved onto
 * Dispatchers.Main before the listeners are called.
 */
package com.telneria.xxf.app.upload

import android.os.Build
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.OkHttpUtils
import com.draredex.baselibrary.okhttp.callback.CommonCallback
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.draredex.baselibrary.utils.NetworkUtil
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.upload.entry.STSJsonData
import com.telneria.xxf.app.upload.entry.STSJsonEntry
import com.telneria.xxf.app.upload.entry.STSUserJsonEntry
import com.telneria.xxf.app.upload.entry.UpSuccesssData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * 上传服务
 */
class UploadService private constructor() {

    /**
     * STS data from the last general credential response with code 10200, including responses
     * whose statusCode is rejected. uploadData2OSS reads uploadUrl, callbackUrl and callbackBody
     * from it with !!, so autoObtainStsAnduploadData2OSS must have set it before any general
     * upload runs.
     */
    internal var mSTSJsonData: STSJsonData? = null

    /**
     * Shared client for general uploads. Null means the next uploadFile fetches credentials first.
     * It is reset to null on a failed credential request, a rejected statusCode, or any failed
     * put.
     */
    internal var mOSSClient: OSSClient? = null

    /**
     * Time in milliseconds at which the last general credential response was accepted. uploadFile
     * compares it with PERIOD: credentials fetched at time t are reused at t plus 29 minutes and
     * fetched again from t plus 1,800,000 ms.
     */
    internal var mLastUploadTime: Long = 0

    /**
     * Result callbacks for one upload, keyed by the caller's taskId. OSS results come through
     * Dispatchers.Main, but credential-request errors are passed on directly from the HTTP
     * callback.
     */
    interface OssServiceResponseListener {
        fun onStartUpload(id: String?)
        /**
         * In the account flow fullUrlPath is CDN_HTTPS plus the object key and appUrlPath is the
         * key. In the general flow they are stsServerBaseUrl plus appUrl, and appUrl.
         */
        fun onUploadSuccess(id: String?, fullUrlPath: String?, appUrlPath: String?)
        fun onUploadError(id: String?, e: CommonException?)
    }

    /**
     * Called once for each SDK progress event, each time inside its own coroutine on
     * Dispatchers.Main.
     */
    interface OssServiceResponseProgressListener {
        fun onProgress(id: String?, request: PutObjectRequest?, currentSize: Long?, totalSize: Long?)
    }

    companion object {

        /**
         * Read from CRMHelp once, when the companion is initialized. It serves as the base for
         * both credential requests and as the prefix of the general flow's full URL.
         */
        val stsServerBaseUrl: String = CRMHelp.mCRMBaseURL

        /**
         * The holder object is loaded on first access, so the single instance is created lazily by
         * JVM class initialization.
         */
        val instance: UploadService
            get() = UploadServiceHolder.instance

        /**
         * Prefix placed before the object key to build the account flow's full URL.
         */
        private const val CDN_HTTPS = "https://cdn.example/"

        /** The object store's address: the setting "galaxy.backend" (the backend stand-in sets it) before the built-in host. */
        private val OSS_ENDPOINT: String get() = System.getProperty("galaxy.backend") ?: "https://oss-cn-shenzhen.aliyuncs.com"
        /**
         * Bucket for general uploads, which go through uploadData2OSS.
         */
        private const val OSS_BUCKET_NAME = "bndcrm"
        /**
         * Bucket for account uploads, which go through uploadAccountData2OSS.
         */
        private const val OSS_BUCKET_ZHONGTAI_NAME = "bndzhongtai"

        /**
         * 1000 × 60 × 30 = 1,800,000 ms. This is both the maximum age of the shared client in
         * uploadFile and the period of the refresh timer.
         */
        private const val PERIOD = 1000 * 60 * 30L //每半个小时定时请求基础数据
        private const val DELAY: Long = 0

        //上传网络超时时间
        private const val CRMUploadConnectionTimeout = 40000
        //上传错误重试次数
        private const val CRMUploadMaxErrorRetry = 1
        //上传最大并发请求数
        private const val CRMUploadMaxConcurrentRequest = 20
    }


    private object UploadServiceHolder {
        var instance = UploadService()
    }


    /**
     * 上传账户文件
     */
    fun uploadAccountFile(
        taskId: String,
        localMedia: LocalMedia,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        try {
            // A compressed copy wins. Otherwise Android 10 and above use androidQToPath and older
            // versions use path. Any exception thrown here lands in the catch below before
            // onStartUpload has been called.
            val localFilePath: String = if (localMedia.isCompressed) {
                localMedia.compressPath
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                localMedia.androidQToPath
            } else {
                localMedia.path
            }

            // onStartUpload fires before the credential request, so every later error for this
            // task follows a start event.
            ossServiceResponseListener?.onStartUpload(taskId)
            autoAccountObtainStsAnduploadData2OSS(
                taskId,
                localFilePath,
                ossServiceResponseListener,
                ossServiceResponseProgressListener
            )
        } catch (e: Exception) {
            // Only catches failures in the synchronous part. Errors from the HTTP and OSS
            // callbacks are reported inside those callbacks.
            LogUtils.e(e.message)
            ossServiceResponseListener?.onUploadError(
                taskId,
                CommonException("上传异常")
            )
        }
    }

    /**
     * Requests credentials from CRM_FILE_USER_UPLOAD on every call and never reads or writes the
     * shared mSTSJsonData, mOSSClient or mLastUploadTime.
     */
    private fun autoAccountObtainStsAnduploadData2OSS(
        taskId: String,
        localFilePath: String,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        try {
            // Both id and tag are the taskId, so the HTTP request is labelled with the task it
            // serves.
            OkHttpUtils.get()
                .baseUrl(stsServerBaseUrl)
                .id(taskId)
                .tag(taskId)
                .url(CRMApiUrl.CRM_FILE_USER_UPLOAD)
                .build()
                .enqueue(object : CommonCallback<STSUserJsonEntry>(STSUserJsonEntry::class.java) {
                    override fun onResponse(id: String, baseEntity: STSUserJsonEntry) {
                        // 10200 is the only accepted code. A different code, or a 10200 response
                        // with null data, reports the server's message as onUploadError.
                        if (10200 == baseEntity.code) {
                            baseEntity.data?.let {
                                // The client is built and the put is started on Dispatchers.IO
                                // instead of inside the HTTP response callback.
                                GlobalScope.launch(Dispatchers.IO) {
                                    val ossFederationToken = OSSFederationToken(
                                        it.accessKeyId, it.accessKeySecret,
                                        it.securityToken, it.expiration
                                    )

                                    val credentialProvider =
                                        OSSStsTokenCredentialProvider(ossFederationToken)

                                    val conf = ClientConfiguration()
                                    // The Host header that the SDK sends when the address is an IP address.
                                    conf.ipWithHeader = java.net.URI(OSS_ENDPOINT).authority
                                    // Timeouts are CRMUploadConnectionTimeout, 40,000 ms, for both
                                    // connecting and reading.
                                    if (NetworkUtil.is3GOr2G(UIUtils.getContext())) {
                                        conf.connectionTimeout = CRMUploadConnectionTimeout
                                        conf.socketTimeout = CRMUploadConnectionTimeout
                                    } else {
                                        conf.connectionTimeout = CRMUploadConnectionTimeout
                                        conf.socketTimeout = CRMUploadConnectionTimeout
                                    }
                                    // Up to 20 concurrent requests and 1 retry after an error, as
                                    // set in the companion constants.
                                    conf.maxConcurrentRequest = CRMUploadMaxConcurrentRequest //最大并发请求数
                                    conf.maxErrorRetry = CRMUploadMaxErrorRetry //错误重试次数
                                    // This local val shadows the field of the same name, so the
                                    // account flow leaves the shared general-upload client
                                    // untouched.
                                    val mOSSClient = OSSClient(
                                        UIUtils.getContext(),
                                        OSS_ENDPOINT,
                                        credentialProvider,
                                        conf
                                    )
                                    uploadAccountData2OSS(
                                        mOSSClient,
                                        taskId,
                                        localFilePath,
                                        ossServiceResponseListener,
                                        ossServiceResponseProgressListener
                                    )
                                }
                            } ?: run {
                                // Response had code 10200 but no data.
                                ossServiceResponseListener?.onUploadError(
                                    taskId,
                                    CommonException(baseEntity.message)
                                )
                                return
                            }
                        } else {
                            // Any code other than 10200.
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(baseEntity.message)
                            )
                            return
                        }
                    }

                    override fun onError(id: String, e: CommonException) {
                        // Transport or parse failure of the credential request, passed through
                        // unchanged.
                        ossServiceResponseListener?.onUploadError(taskId, e)
                    }
                })
        } catch (e: Exception) {
            LogUtils.e(e.message)
            ossServiceResponseListener?.onUploadError(
                taskId,
                CommonException("上传异常")
            )
        }
    }


    /**
     * Puts the file at the root of the account bucket under a UUID name. It sends no metadata and
     * no server callback, so success only requires a non-null result and a non-empty object key.
     */
    internal fun uploadAccountData2OSS(
        oSSClient: OSSClient?,
        taskId: String,
        localFilePath: String,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        // For example "/x/photo.jpg" becomes "<uuid>.jpg". See getOSSFileName for names without a
        // dot.
        val uuidOssFileName: String = getOSSFileName(localFilePath)

        val put =
            PutObjectRequest(OSS_BUCKET_ZHONGTAI_NAME, uuidOssFileName, localFilePath)

        // 异步上传时可以设置进度回调
        put.setProgressCallback { request, currentSize, totalSize ->
            GlobalScope.launch(Dispatchers.Main) {
                // Progress arrives on the SDK's thread and is re-posted to the main thread with
                // the caller's taskId.
                ossServiceResponseProgressListener?.onProgress(taskId, request, currentSize, totalSize)
            }
        }

        // asyncPutObject returns at once. The outcome arrives later through exactly one of
        // onSuccess or onFailure below.
        oSSClient!!.asyncPutObject(
            put,
            object :
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // A success callback without a result is still treated as a failed upload.
                        if (result == null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            )
                            return@launch
                        }
                        // The URL is built from the request's key, so an empty key cannot produce
                        // a usable URL and is reported as an error.
                        if (request!!.objectKey.isNullOrEmpty()) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            ); return@launch
                        }
                        // With object key "ab12.jpg" the caller receives CDN_HTTPS + "ab12.jpg" as
                        // the full URL and "ab12.jpg" as the app path.
                        ossServiceResponseListener?.onUploadSuccess(
                            taskId, "$CDN_HTTPS${request.getObjectKey()}",
                            request.getObjectKey()
                        )
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    GlobalScope.launch(Dispatchers.Main) {
                        LogUtils.e(clientException?.message)
                        // A client-side exception takes precedence over a service exception. If
                        // both are null, the generic error is sent.
                        if (clientException != null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(clientException)
                            )
                            clientException.printStackTrace()
                        } else if (serviceException != null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(serviceException)
                            )
                            serviceException.printStackTrace()
                        } else {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            )
                        }
                    }
                }
            })
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        taskId: String,
        localMedia: LocalMedia,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {

        // Same path choice as uploadAccountFile, but outside any try block. An exception here
        // reaches the caller without onStartUpload or onUploadError.
        val localFilePath: String = if (localMedia.isCompressed) {
            localMedia.compressPath
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            localMedia.androidQToPath
        } else {
            localMedia.path
        }

        // Delegates to the String overload, which decides whether new credentials are needed.
        uploadFile(taskId, localFilePath, ossServiceResponseListener, ossServiceResponseProgressListener)
    }


    /**
     * 上传文件
     */
    fun uploadFile(
        taskId: String,
        localPath: String,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        try {
            // Start is reported before the credential check, on the caller's thread.
            ossServiceResponseListener?.onStartUpload(taskId)
            val currentTimeMillis: Long = System.currentTimeMillis()
            // Refetch when no client exists or the credentials are at least PERIOD old. Otherwise
            // the stored client and mSTSJsonData are reused directly.
            if (null == mOSSClient || currentTimeMillis - mLastUploadTime >= PERIOD) {
                autoObtainStsAnduploadData2OSS(taskId, localPath, ossServiceResponseListener, ossServiceResponseProgressListener)
            } else {
                uploadData2OSS(taskId, localPath, ossServiceResponseListener, ossServiceResponseProgressListener)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
            ossServiceResponseListener?.onUploadError(
                taskId,
                CommonException("上传异常")
            )
        }
    }

    /**
     * Fetches general-upload credentials from CRM_FILE_UPLOAD, stores them on the singleton,
     * builds the shared client, and then runs the upload. Each failure path also clears
     * mOSSClient.
     */
    private fun autoObtainStsAnduploadData2OSS(
        taskId: String,
        localFilePath: String,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        try {
            OkHttpUtils.get()
                .baseUrl(stsServerBaseUrl)
                .id(taskId)
                .tag(taskId)
                .url(CRMApiUrl.CRM_FILE_UPLOAD)
                .build()
                .enqueue(object : CommonCallback<STSJsonEntry>(STSJsonEntry::class.java) {
                    override fun onResponse(id: String, baseEntity: STSJsonEntry) {

                        if (10200 == baseEntity.code) {
                            // Stored before the statusCode check, so a rejected response still
                            // replaces mSTSJsonData while mOSSClient is cleared.
                            mSTSJsonData = baseEntity.data
                            // "200" and "10200" are both accepted. A null data object or a null
                            // statusCode fails both comparisons and is rejected.
                            if ("200" != mSTSJsonData?.statusCode && "10200" != mSTSJsonData?.statusCode) {
                                ossServiceResponseListener?.onUploadError(
                                    taskId, CommonException(
                                        mSTSJsonData?.errorMessage
                                    )
                                )
                                mOSSClient = null
                                return
                            }
                            // The PERIOD clock starts when the response is accepted, before the
                            // client has been built on the IO dispatcher.
                            mLastUploadTime = System.currentTimeMillis()
                            GlobalScope.launch(Dispatchers.IO) {
                                // The !! reads are covered by the statusCode check above: that
                                // check rejects a null mSTSJsonData, because a null statusCode
                                // matches neither string.
                                val ossFederationToken = OSSFederationToken(
                                    mSTSJsonData!!.accessKeyId, mSTSJsonData!!.accessKeySecret,
                                    mSTSJsonData!!.securityToken, mSTSJsonData!!.expiration
                                )


                                val credentialProvider =
                                    OSSStsTokenCredentialProvider(ossFederationToken)

                                val conf = ClientConfiguration()
                                // The Host header that the SDK sends when the address is an IP address.
                                conf.ipWithHeader = java.net.URI(OSS_ENDPOINT).authority
                                if (NetworkUtil.is3GOr2G(UIUtils.getContext())) {
                                    conf.connectionTimeout = CRMUploadConnectionTimeout
                                    conf.socketTimeout = CRMUploadConnectionTimeout
                                } else {
                                    conf.connectionTimeout = CRMUploadConnectionTimeout
                                    conf.socketTimeout = CRMUploadConnectionTimeout
                                }
                                conf.maxConcurrentRequest = CRMUploadMaxConcurrentRequest //最大并发请求数
                                conf.maxErrorRetry = CRMUploadMaxErrorRetry //错误重试次数
                                // Replaces the shared client that later uploadFile calls reuse
                                // within PERIOD. The current upload then runs immediately with it.
                                mOSSClient = OSSClient(
                                    UIUtils.getContext(),
                                    OSS_ENDPOINT,
                                    credentialProvider,
                                    conf
                                )
                                uploadData2OSS(
                                    taskId,
                                    localFilePath,
                                    ossServiceResponseListener,
                                    ossServiceResponseProgressListener
                                )
                            }
                        } else {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(baseEntity.message)
                            )
                            // A rejected code clears the client so the next uploadFile tries to
                            // fetch credentials again.
                            mOSSClient = null
                        }
                    }

                    override fun onError(id: String, e: CommonException) {
                        ossServiceResponseListener?.onUploadError(taskId, e)
                        // Network or parse failure: same reset as above.
                        mOSSClient = null
                    }
                })
        } catch (e: Exception) {
            // A synchronous failure while building or enqueueing the request also forces a refetch
            // next time.
            mOSSClient = null
            ossServiceResponseListener?.onUploadError(
                taskId,
                CommonException("上传异常")
            )
        }
    }


    /**
     * Puts the file into the general bucket with an OSS upload callback. The server's reply to
     * that callback, not the put itself, decides success.
     */
    internal fun uploadData2OSS(
        taskId: String,
        localFilePath: String,
        ossServiceResponseListener: OssServiceResponseListener?,
        ossServiceResponseProgressListener: OssServiceResponseProgressListener? = null
    ) {
        // Original file name including extension. It fills the @fileTitle placeholder of the
        // callback body.
        val ossFileTitle: String = getOSSFileTitle(localFilePath)
        val uuidOssFileName: String = getOSSFileName(localFilePath)

        // The key is the STS uploadUrl, a slash, and the UUID name. For example, uploadUrl
        // "crm/img" and "a.png" give "crm/img/<uuid>.png".
        val put = PutObjectRequest(
            OSS_BUCKET_NAME,
            "${mSTSJsonData!!.uploadUrl}/$uuidOssFileName", localFilePath
        )


        //mime-type = video/mp4  ：mp4视频
        //mime-type = image/jpeg ：jpeg图片
        //mime-type = image/png   ：png图片
        //mime-type = image/bmp   ：bmp图片
        //mime-type = image/gif  ：gif图片
        //mime-type = image/jpg  ：jpg图片
        // 指定上传到OSS的文件元信息中的Content-Type标头，例如text/plain，application/octet-stream
        val metadata = ObjectMetadata()
        // Always the generic binary type, whatever the real media type listed above.
        metadata.contentType = "application/octet-stream"
        put.metadata = metadata

        //设置上传回调参数。
        val callback: MutableMap<String, String> = object : HashMap<String, String>() {
            // Anonymous HashMap subclass whose initializer fills in the three OSS callback
            // parameters.
            init {
                put("callbackUrl", mSTSJsonData!!.callbackUrl)
                // For example, a template of {"name":"@fileTitle"} with title "a.png" becomes
                // {"name":"a.png"}. Every occurrence of the placeholder is replaced.
                put(
                    "callbackBody",
                    mSTSJsonData!!.callbackBody!!
                        .replace("@fileTitle", ossFileTitle)
                )
                put("callbackBodyType", "application/json")
            }
        }

        // After storing the object, OSS posts the body to callbackUrl. The reply comes back as
        // serverCallbackReturnBody in onSuccess.
        put.callbackParam = callback

        // 异步上传时可以设置进度回调
        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
            GlobalScope.launch(Dispatchers.Main) {
                ossServiceResponseProgressListener?.onProgress(taskId, request, currentSize, totalSize)
            }
        }

        // Snapshot of the shared client. If another task's failure has already cleared it, this
        // upload reports an error on the main thread and never starts.
        val ossClient = mOSSClient ?: run {
            GlobalScope.launch(Dispatchers.Main) {
                ossServiceResponseListener?.onUploadError(
                    taskId,
                    CommonException("上传异常")
                )
            }
            return
        }
        // The outcome arrives through one of the callbacks below, which switch to Dispatchers.Main
        // before touching shared state or the listeners.
        ossClient.asyncPutObject(
            put,
            object :
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    GlobalScope.launch(Dispatchers.Main) {
                        if (result == null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            )
                            return@launch
                        }
                        // The callback reply is parsed as UpSuccesssData, and its status, not the
                        // HTTP result, decides what the listener receives.
                        val upSuccesssData: UpSuccesssData = JsonUtils.parseJson2Obj(
                            result.serverCallbackReturnBody,
                            UpSuccesssData::class.java
                        )

                        // Status 10200 is success. For example, an appUrl of "/files/x.png" yields
                        // stsServerBaseUrl + "/files/x.png" as the full URL.
                        if (10200 == upSuccesssData.status) {
                            ossServiceResponseListener?.onUploadSuccess(
                                taskId, "${stsServerBaseUrl}${upSuccesssData.appUrl}",
                                upSuccesssData.appUrl
                            )
                        } else {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            )
                        }
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Every failed put discards the shared client, so the next uploadFile
                        // fetches new credentials even within PERIOD.
                        mOSSClient = null
                        // Same exception precedence as in uploadAccountData2OSS.
                        if (clientException != null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(clientException)
                            )
                            clientException.printStackTrace()
                        } else if (serviceException != null) {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException(serviceException)
                            )
                            serviceException.printStackTrace()
                        } else {
                            ossServiceResponseListener?.onUploadError(
                                taskId,
                                CommonException("上传异常")
                            )
                        }
                    }
                }
            })
    }


    /**
     * 启动定时任务，来获取token
     */
    private fun startTimerTask() {
        // Builds a new shared client every PERIOD from freshly fetched credentials. It parses the
        // response directly as STSJsonData and leaves mSTSJsonData and mLastUploadTime unchanged.
        val timer = Timer()
        // The first run comes after one PERIOD and then repeats every PERIOD on the Timer's own
        // thread, with no stop shown here.
        timer.schedule(PERIOD, PERIOD) {
            OkHttpUtils.get()
                .baseUrl(stsServerBaseUrl)
                .url(CRMApiUrl.CRM_FILE_UPLOAD)
                .build()
                .enqueue(object : CommonCallback<STSJsonData>(STSJsonData::class.java) {
                    override fun onResponse(id: String, data: STSJsonData) {
                        // Same two accepted status strings as in autoObtainStsAnduploadData2OSS. A
                        // rejected status clears the shared client.
                        if ("200" != data.statusCode && "10200" != data.statusCode) {
                            mOSSClient = null
                            return
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            val ossFederationToken = OSSFederationToken(
                                data.accessKeyId, data.accessKeySecret, data.securityToken,
                                data.expiration
                            )
                            val credentialProvider =
                                OSSStsTokenCredentialProvider(ossFederationToken)
                            val conf = ClientConfiguration()
                            // The Host header that the SDK sends when the address is an IP address.
                            conf.ipWithHeader = java.net.URI(OSS_ENDPOINT).authority
                            // This client uses 15 s timeouts, 5 concurrent requests and 3 retries,
                            // unlike the 40 s, 20 and 1 used by the upload flows.
                            conf.connectionTimeout = 1000 * 15
                            conf.socketTimeout = 1000 * 15
                            conf.maxConcurrentRequest = 5
                            conf.maxErrorRetry = 3
                            mOSSClient = OSSClient(
                                UIUtils.getContext(), OSS_ENDPOINT,
                                credentialProvider, conf
                            )
                        }
                    }

                    override fun onError(id: String, e: CommonException) {
                        // A failed refresh clears the client, so the next uploadFile fetches
                        // credentials itself.
                        mOSSClient = null
                    }
                })
        }
    }


    private fun getOSSFileTitle(path: String): String {
        // Only the last path segment is kept, for example "/sdcard/a/photo.jpg" becomes
        // "photo.jpg".
        return File(path).name
    }

    private fun getOSSFileName(path: String): String {
        val fileName = File(path).name
        // lastIndexOf returns −1 when there is no dot, so startIndex is 0 and the whole name is
        // used as the extension. "README" gives "<uuid>.README", and "a.tar.gz" gives "<uuid>.gz".
        val startIndex = fileName.lastIndexOf(".") + 1
        return UUIDUtils.uuid() + "." + fileName.substring(startIndex)
    }

}
