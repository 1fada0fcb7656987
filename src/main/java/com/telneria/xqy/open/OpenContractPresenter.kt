/*
 * Runs the contract-opening screen's data and signing flow: contract details and token user info
 * are fetched together, and most other actions are handed straight to ContractMode. Signing first
 * runs a willingness check chosen from the check type (none, SMS, face or voice). Each check
 * reports through a shared AsyncSubject, and the sign request starts only once that subject
 * completes. The face check chains several steps: a tip dialog, a ticket request, a code dialog,
 * camera capture, a resume signal from the view and an identity request. The access token must be
 * copied into mode before its requests run, which getContractDetail does first.
 */
package com.telneria.xqy.open

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.telneria.xqy.base.mvp.BasePresenter
import com.telneria.xqy.base.mvp.hideProgressDialog
import com.telneria.xqy.base.mvp.hideProgressShowError
import com.telneria.xqy.base.mvp.showProgressDialog
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.models.jsondata.OpenUserInfo
import com.telneria.xqy.models.jsondata.Token
import com.telneria.xqy.network.config.APIConfig
import com.telneria.xqy.network.rx.CustomException
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.util.deleteDirWithFile

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.PublishSubject

import java.io.File

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

class OpenContractPresenter(baseView: OpenContractContract.IView) : BasePresenter<OpenContractContract.IView>(baseView), OpenContractContract.Presenter {

    /**
     * Request layer for every contract call; its accessToken is overwritten each time
     * getContractDetail runs.
     */
    val mode: ContractMode
    /**
     * The face flow waits for the next value pushed here through resumeSubject(). Because it is a
     * PublishSubject, a value pushed before the camera step subscribes is lost to that step.
     */
    private val resumeSubject by lazy { PublishSubject.create<Boolean>() }
    var accessToken: String? = null

    init {
        mode = ContractMode()
    }

    /**
     * Results from the zipped requests are captured into the local vars inside the zip function,
     * so userInfo is already set when the success callback reads it.
     */
    override fun getContractDetail(context: Context, signToken: String?, defFilePosition: Int) {
        var userInfo: OpenUserInfo? = null
        var detail: OpenContractDetails.Data? = null

        Flowable.just(Token(Token.Data(signToken)))
            .flatMap {
                accessToken = it.data.signToken
                mode.accessToken = accessToken
                // Removes previously cached contract PDFs before the new details are loaded.
                deleteDirWithFile(File(context.filesDir, "contractPdf"))
                // Zip emits only when both requests emit; a failure in either reaches
                // getContractDetailFailed instead.
                Flowable.zip(mode.getTokenUserInfo(), mode.getContractDetail(), BiFunction { t1: OpenUserInfo, t2: OpenContractDetails ->
                    userInfo = t1
                    detail = t2.data
                    t2
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { contract ->
                    view?.getContractDetailSuccess(contract.data, userInfo?.data)
                },
                { t ->
                    view?.getContractDetailFailed(t.message)
                },
                {
                    // The progress dialog is hidden here only on completion; the error path leaves
                    // that to getContractDetailFailed.
                    view?.hideProgressDialog()

                }
            )
    }

    /**
     * This and the following overrides forward directly to mode and return its result unchanged.
     */
    override fun refuse(refuseMark: String?) = mode.refuse(refuseMark)

    override fun sign(
        signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?,
        paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?
    ) = mode.sign(signaturePositionMap, paramMap)

    override fun getUserSignCheckType(callSource: String?, contractNo: String?) =
        mode.getUserSignCheckType(callSource, contractNo)

    override fun signGetVerifyToken(contractNo: String?) =
        mode.signGetVerifyToken(contractNo)

    override fun signCheckUserFaceDecrypt(contractNo: String?, ticketId: String?) =
        mode.signCheckUserFaceDecrypt(contractNo, ticketId)

    @SuppressLint("CheckResult")
    override fun signContract(
        fragmentActivity: FragmentActivity, contractNo: String?, operateType: Int, signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?, paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?, checkType: Int, refreshUserInfo: Boolean, mobile: String?,
        wishSupport: String?
    ) {
        // An AsyncSubject replays only its last value and only after onComplete, so the sign
        // request below waits until a check dialog signals success. An onError from the face flow
        // goes straight to the error handler.
        val waitSubject =
            AsyncSubject.create<String>()
        var wishType = checkType
        // With checkType -1 the type is inferred. If wishSupport is "2" and a mobile exists, SMS
        // (1) is used; if wishSupport is "2" with no mobile, a toast is shown and nothing is
        // signed; any other wishSupport uses face (2).
        if (-1 == wishType) {
            if ("2" == wishSupport) {
                if (!mobile.isNullOrEmpty()) {
                    wishType = 1
                } else {
                    ToastUtils.showInfo("当前账号没有绑定手机号，无法进行短信签署~")
                    return
                }
            } else {
                wishType = 2
            }
        }
        when (wishType) {
            0 /*免验证*/ -> {
                // No verification: completing at once lets the sign request start immediately.
                waitSubject.onNext("")
                waitSubject.onComplete()
            }
            1 /*短信*/ -> {
                codeWishDialog(fragmentActivity, mobile, SmsSignType(mode), waitSubject, wishSupport)
            }
            2 /*人脸*/ -> {
                faceWishDialog(fragmentActivity, waitSubject, mobile, wishSupport)
            }
            3 /* 声纹*/ -> {
                codeWishDialog(fragmentActivity, mobile, VoiceSignType(mode), waitSubject, wishSupport)
            }
            else -> {
                faceWishDialog(fragmentActivity, waitSubject, mobile, wishSupport)
            }
        }

        // Subscribing after the dialogs start is still correct, because an AsyncSubject
        // re-delivers its final value to late subscribers.
        waitSubject.toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                view?.showProgressDialog()
                sign(signaturePositionMap, paramMap)
            }
            .subscribe({
                view?.signSuccess(operateType, false, refreshUserInfo)
            }, {t->
                val wishFaceUrl = APIConfig.OpenUrl.doUserWishIdentity()
                // A CustomException from the face identity URL also tells the view through
                // faceSignFaild, passing the mobile, before the error is shown.
                if (t is CustomException && wishFaceUrl == t.url) {
                    view?.faceSignFaild(mobile, t)
                    view?.hideProgressShowError(t.message)
                } else {
                    view?.hideProgressShowError(t.message)
                }
            })

    }

    override fun resumeSubject(): PublishSubject<Boolean> = resumeSubject


    override fun getSignSeals() = mode.getSignSeals()

    override fun deleteSign(sealId: String?) = mode.deleteSign(sealId)

    @SuppressLint("CheckResult")
    private fun faceWishDialog(
        activity: FragmentActivity,
        subject: AsyncSubject<String>,
        mobile: String?,
        wishSupport: String?
    ) {
        var faceSignTipDialog: CommonDialog? = null
        // closeDialog dismisses only dialogs that are currently added. The tip dialog is dismissed
        // 400 ms later through a post on the content view.
        val loadingDialog = loadDialog(activity)
        val checkLoading = checkFaceLoadingDialog(activity)
        val closeDialog = {
            if (checkLoading.isAdded) {
                checkLoading.dismissAllowingStateLoss()
            }
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            if (true == faceSignTipDialog?.isAdded) {
                activity.findViewById<View>(android.R.id.content)
                        ?.postDelayed({
                            faceSignTipDialog?.dismissAllowingStateLoss()
                        }, 400)

            }
            Unit
        }

        // Every tap on the agree button emits one item, which starts the ticket request. The
        // cancel callback does nothing, so the chain simply never emits.
        Flowable.create<String>({ e ->
            showFaceSignTipDialog(
                activity = activity,
                mode = mode,
                click = {
                    faceSignTipDialog = it
                    e.onNext("") // 同意并继续 -> 成功
                },
                cancel = { },
                messageAction = if (mobile.isNullOrBlank() || wishSupport.isNullOrBlank() || true != wishSupport?.contains("2")) {
                    null
                } else {
                    { type: SignType ->
                        codeWishDialog(activity, mobile, type, subject, wishSupport)
                    }
                })
        }, BackpressureStrategy.LATEST)
            .doOnNext { loadingDialog.show() }
            .flatMap {
                // The ticket response supplies both the ticketId and the code shown to the user.
                mode.getWishIdentityTicketId()
            }
            .flatMap {
                loadingDialog.dismissAllowingStateLoss()
                val completeSubject =
                    AsyncSubject.create<String>()
                // Held in a var because the dialog's refresh callback fetches a new ticket and
                // updates it. Confirming therefore always sends the most recently issued ticketId.
                var ticketId: String? = it.data.ticketId
                showFaceCodeDialog(
                    activity,
                    it.data.code,
                    { d, callback ->
                        mode.getWishIdentityTicketId()
                            .subscribe({
                                ticketId = it.data.ticketId
                                callback(it.data.code)
                            }, {
                                d.dismissAllowingStateLoss()
                                ToastUtils.showError(it.message)
                            })
                    },
                    {
                        it.dismissAllowingStateLoss()
                        completeSubject.onNext(ticketId!!)
                        completeSubject.onComplete()
                    }
                )
                completeSubject.toFlowable(BackpressureStrategy.LATEST)
            }
            .flatMap { ticket: String ->
                val abstractAsyncSubject =
                    PublishSubject.create<Pair<String?, String?>>()
                // The captured file path is paired with the ticket only on RESULT_OK with data.
                // Otherwise the subject completes empty, the zip emits nothing and no identity
                // request is made.
                OpenReadCodeCamera2Activity.start(activity) { _, resultCode, data ->
                    if (Activity.RESULT_OK == resultCode && data != null) {
                        val path = OpenReadCodeCamera2Activity.getPath(activity, data)
                        abstractAsyncSubject.onNext(ticket to path)
                        abstractAsyncSubject.onComplete()
                    } else {
                        abstractAsyncSubject.onComplete()
                    }
                }
                // Zip emits once both the camera result and a resume value from the view have
                // arrived.
                Flowable.zip(
                    abstractAsyncSubject.toFlowable(BackpressureStrategy.LATEST),
                    resumeSubject.toFlowable(BackpressureStrategy.LATEST),
                    BiFunction { file: Pair<String?, String?>, b: Boolean -> file }
                )
            }
            .flatMap { (ticket, path) ->
                checkLoading.show()
                // The ticket and the captured file path are sent for identity verification.
                mode.doUserWishIdentity(ticket, path)
            }
            //如果该接口或者上面某个环节中有错误，直接跳出流程
            .subscribe(
                {
                    // Success completes the shared subject, which triggers the sign request in
                    // signContract.
                    closeDialog()
                    subject.onNext("")
                    subject.onComplete()
                },
                {
                    closeDialog()
                    // Any failure in this chain ends the flow; signContract's error handler
                    // receives it and compares its url with the identity endpoint.
                    subject.onError(it)
                }
            )
    }

    /**
     * The SMS or voice dialog completes the shared subject on success. faceAction switches to the
     * face check with the same subject, so whichever check finishes first releases the sign
     * request.
     */
    private fun codeWishDialog(
        activity: FragmentActivity,
        mobile: String?,
        defType: SignType,
        subject: AsyncSubject<String>,
        wishSupport: String?
    ) {
        showSmsVoiceDialog(
            activity = activity,
            mobile = mobile,
            defType = defType,
            success = {
                it.dismissAllowingStateLoss()
                subject.onNext("")
                subject.onComplete()
            },
            cancel = {},
            faceAction = {
                //到人脸
                faceWishDialog(activity, subject, mobile, wishSupport)

            },
            wishSupport = wishSupport
        )
    }

}
