/*
 * Uploads local files to an object store through an OSS client that is built lazily from STS
 * credentials supplied by InitRepository, and reports a public URL to an
 * OssServiceResponseListener. uploadData is the entry point: with no client it first fetches
 * credentials, which also set endPoint, bucketName and mBasePath, and otherwise it uploads at once
 * with the stored client. uploadData2OSS wraps the SDK's asynchronous callback in an Observable so
 * the listener runs on the Android main thread. A failed upload clears mOss, so the next call
 * fetches new credentials. uploadPictures chains uploads one at a time and joins the resulting
 * URLs with commas.
 */
package com.telneria.common.serveice

import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.telneria.common.BaseApplication
import com.telneria.common.public_business.InitRepository

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

import org.koin.core.KoinComponent
import org.koin.core.inject

object GxOssService:KoinComponent {
    val repository: InitRepository by inject()
    const val TYPE_PICTURE = 1
    const val TYPE_VIDEO = 2
    const val TYPE_AVATAR = 3 //头像
    private const val PATH_PICTURE = "/picture/"
    private const val PATH_VIDEO = "/video/"
    private const val PATH_AVATAR = "/avatar/"

    /**
     * Null until credentials arrive and reset to null on any upload failure; whether it is null
     * decides if uploadData fetches a token first.
     */
    private var mOss: OSSClient? = null
    private var endPoint = ""
    private var bucketName = "bndgxl"
    /**
     * Set only in the token path, which always runs before the first upload, so getOSSFileName
     * reads it only after it has been assigned.
     */
    private lateinit var mBasePath:String//在阿里云上注册的basePath

    /**
     * @param updateType 上传类型，图片1、视频2、头像3
     * @param localFilePath 本地路径
     * @param ossServiceResponseListener 相应回调
     */
    fun uploadData(localFilePath: String, updateType: Int, ossServiceResponseListener: OssServiceResponseListener) {
        // Both branches pass isCleanFile as false, so uploads started here never delete the local
        // file.
        if (mOss == null) {
            obtainStsAndUploadData2OSS(localFilePath, updateType, false, ossServiceResponseListener)
        } else {
            uploadData2OSS(bucketName, localFilePath, updateType, false, ossServiceResponseListener)
        }
    }

    fun uploadPictures(uploadType: Int, filePaths: List<String>, ossServiceResponseListener: OssServiceResponseListener) {
        // An empty filePaths list throws IndexOutOfBoundsException at filePaths[0], because there
        // is no check for it.
        uploadPicture(uploadType, StringBuilder(), 0, filePaths, ossServiceResponseListener)
    }

    /**
     * 依次上传filePaths中的文件，全部完成后以逗号拼接的地址回调
     */
    fun uploadPicture(uploadType: Int, sb: StringBuilder, position: Int, filePaths: List<String>, ossServiceResponseListener: OssServiceResponseListener) {
        // Each following upload starts only inside the success callback of the one before it, so
        // the files go up strictly in list order.
        uploadData(filePaths[position], uploadType, object : OssServiceResponseListener {
            override fun onSuccess(url: String?) {
                // A null URL is skipped but still moves the chain to the next file.
                if (url != null) {
                    sb.append("$url,")
                }
                // Example: with three files giving URLs a, b and c, sb holds "a,b,c,", and the
                // trailing comma is cut so the listener gets "a,b,c".
                if (position == filePaths.size - 1) {
                    var s = sb.toString()
                    if (s.endsWith(",", true)) {
                        s = s.substring(0, s.length - 1)
                    }
                    ossServiceResponseListener.onSuccess(s)
                } else {
                    uploadPicture(uploadType, sb, position + 1, filePaths, ossServiceResponseListener)
                }
            }

            // The first failure ends the chain, and URLs already collected are dropped.
            override fun onError() {
                ossServiceResponseListener.onError()
            }
        })
    }


    /**
     * @param bucketName 存储空间名
     * @param localFilePath 本地文件路径
     * @param ossServiceResponseListener 上传结果回调
     * @param isCleanFile 是否删除图片
     * @param updateType 上传类型 图片1、视频2、头像3
     */
    private fun uploadData2OSS(bucketName: String, localFilePath: String, updateType: Int, isCleanFile: Boolean, ossServiceResponseListener: OssServiceResponseListener?) {
        val ossFileName = getOSSFileName(localFilePath, updateType)
        val put = PutObjectRequest(bucketName, ossFileName, localFilePath)
        // Emits only the object key through onNext and never calls onComplete.
        Observable.create<String> { sub ->
            mOss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                    sub.onNext(request.objectKey)
                    try {
                        if (isCleanFile) {
                            File(localFilePath).delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                    // Dropping the client forces the next uploadData call to fetch fresh STS
                    // credentials.
                    mOss = null
                    // 失败时只有其中一个异常不为空
                    sub.onError(serviceException ?: clientException ?: ClientException())
                }
            })
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: String) {
                Log.d("jos", "objectKey= $t")
                val path = "https://$bucketName.$endPoint/$t"
                ossServiceResponseListener?.onSuccess(path)
            }

            override fun onError(e: Throwable) {
                ossServiceResponseListener?.onError()
            }

            override fun onComplete() {

            }

        })

    }

    /**
     * 获取sts token 并上传文件到OSS中
     * @param localFilePath 本地路径
     * @param updateType 文件类型
     * @param isCleanFile 是否删除压缩图片
     */
    private fun obtainStsAndUploadData2OSS(localFilePath: String, updateType: Int, isCleanFile: Boolean, ossServiceResponseListener: OssServiceResponseListener?) {
        // The coroutine runs in GlobalScope, so it is not cancelled with any screen.
        GlobalScope.launch {
            repository.getStsToken()
                .onStart {  }
                .catch {
                    Log.d("gx", "获取token失败")
                    // The catch block runs on the coroutine's thread, so the error callback is
                    // posted to the main thread explicitly.
                    AndroidSchedulers.mainThread().scheduleDirect { ossServiceResponseListener?.onError() }
                }
                .collectLatest { item ->
                    item?.let { item1 ->
                        item1.data?.let {
                            // If the item or its data is null, nothing is built and the listener
                            // is never called.
                            val credentialProvider = OSSStsTokenCredentialProvider(it.accessKeyId, it.accessKeySecret, it.securityToken)
                            val conf = ClientConfiguration()
                            // Both timeouts are in milliseconds, giving 15 seconds each.
                            conf.connectionTimeout = 15 * 1000
                            conf.socketTimeout = 15 * 1000
                            conf.maxConcurrentRequest = 5
                            conf.maxErrorRetry = 2
                            // These fields replace the defaults and are read later to build the
                            // public URL and the object key.
                            endPoint = it.endPointUrl
                            bucketName = it.bucket
                            mBasePath = it.basePath

                            // The object store's address: the setting "galaxy.backend" (the backend stand-in sets it) before the one of the credentials.
                            val ossEndpoint = System.getProperty("galaxy.backend") ?: "https://${it.endPointUrl}"
                            // The Host header that the SDK sends when the address is an IP address.
                            conf.ipWithHeader = java.net.URI(ossEndpoint).authority
                            val oss = OSSClient(BaseApplication.context, ossEndpoint, credentialProvider, conf)
                            mOss = oss
                            uploadData2OSS(it.bucket, localFilePath, updateType, isCleanFile, ossServiceResponseListener)
                        }
                    }
                }

        }
    }


    /**
     * 根据type获取路径、ossFile的名字
     */
    private fun getOSSFileName(path: String, updateType: Int): String {
        val localFileItem = File(path)
        val fileName = localFileItem.name
        // The extension is taken after the last dot; a name with no dot gives index -1 + 1 = 0, so
        // "photo" yields "photo" as the whole extension.
        val fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1)
        val timeSuffix = "${System.currentTimeMillis()}."
        // Example: mBasePath "u", type 2 and "clip.mp4" at time 1700 give "u/video/1700.mp4"; an
        // unknown type falls back to the picture folder.
        return when (updateType) {
            TYPE_PICTURE -> {
                "${mBasePath}${PATH_PICTURE}$timeSuffix$fileExtension"
            }
            TYPE_VIDEO -> {
                "${mBasePath}${PATH_VIDEO}$timeSuffix$fileExtension"
            }
            TYPE_AVATAR -> {
                "${mBasePath}${PATH_AVATAR}$timeSuffix$fileExtension"
            }
            else -> {
                "${mBasePath}${PATH_PICTURE}$timeSuffix$fileExtension"
            }
        }
    }

    /**
     * onSuccess gets the full public URL, or the comma-joined list when uploadPictures is used;
     * onError gets no details.
     */
    interface OssServiceResponseListener {
        fun onSuccess(url: String?)

        fun onError()
    }
}
