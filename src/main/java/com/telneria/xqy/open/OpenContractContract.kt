/*
 * Declares the MVP contract of the open-contract signing screen: the view callbacks, the presenter
 * operations and the model calls. IView methods all have empty default bodies, so a view overrides
 * only the events it handles. Presenter and Model share several Flowable-returning methods with
 * matching names and parameters. The presenter adds getContractDetail and signContract, which
 * return nothing.
 */
package com.telneria.xqy.open

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.base.mvp.IBaseModel
import com.telneria.xqy.base.mvp.IBasePresenter
import com.telneria.xqy.base.mvp.IBaseView
import com.telneria.xqy.models.jsondata.EmptyBean
import com.telneria.xqy.models.jsondata.IdentityTicketId
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.models.jsondata.OpenSealList
import com.telneria.xqy.models.jsondata.OpenUserInfo
import com.telneria.xqy.models.jsondata.Token
import com.telneria.xqy.models.jsondata.auth.DataAliPreTokenInfo
import com.telneria.xqy.models.jsondata.contract.DataSignCheckUserFaceDecrypt
import com.telneria.xqy.models.jsondata.contract.DataSignGetVerifyToken
import com.telneria.xqy.models.jsondata.contract.DataUserSignCheckType
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

interface OpenContractContract {
    /**
     * Every callback defaults to doing nothing, so an implementation that lacks an override
     * silently ignores that event.
     */
    interface IView : IBaseView {
        fun onNoCheckPermission() {}

        /**
         * detail is non-null, but process is nullable, so implementations must handle a missing
         * OpenUserInfo.Data.
         */
        fun getContractDetailSuccess(detail: OpenContractDetails.Data, process: OpenUserInfo.Data?) {}

        fun getContractDetailFailed(msg: String?) {}

        fun clickSign(v: View, documentNo: String?, signInfo: OpenContractDetails.Signature) {}

        fun clickParam(documentNo: String?, index: Int, bean: OpenContractDetails.ContractParamVo) {}

        fun signSuccess(operateType: Int, signApproval: Boolean, refreshUserInfo: Boolean) {}

        /**
         * Carries the Throwable from a failed face-based sign together with the mobile number,
         * which may be null.
         */
        fun faceSignFaild(mobile: String?, t: Throwable) {
        }
    }


    /**
     * getContractDetail and signContract return nothing. The rest return Flowables for the caller
     * to subscribe to.
     */
    interface Presenter : IBasePresenter {

        /**
         * 获取合同详情
         */
        fun getContractDetail(context: Context, signToken: String?,defFilePosition: Int)

        /**
         * Takes both the signature and the param maps, each keyed by a String with a list per key.
         * It also takes checkType, refreshUserInfo, mobile and wishSupport. IView.signSuccess also
         * receives a refreshUserInfo flag.
         */
        fun signContract(
            fragmentActivity: FragmentActivity,
            contractNo: String?,
            operateType: Int,
            signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?,
            paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?,
            checkType: Int,
            refreshUserInfo: Boolean,
            mobile: String?,
            wishSupport: String?
        )

        fun signGetVerifyToken(contractNo: String?): Flowable<DataSignGetVerifyToken>
        fun signCheckUserFaceDecrypt(
            contractNo: String?,
            ticketId: String?
        ): Flowable<DataSignCheckUserFaceDecrypt>

        fun getSignSeals(): Flowable<OpenSealList>
        fun getUserSignCheckType(
            callSource: String?,
            contractNo: String?
        ): Flowable<DataUserSignCheckType>

        /**
         * A PublishSubject delivers only values emitted after subscription, so a subscriber added
         * late misses earlier values.
         */
        fun resumeSubject(): PublishSubject<Boolean>
        fun sign(
            signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?,
            paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?
        ): Flowable<EmptyBean>

        fun refuse(refuseMark: String?): Flowable<EmptyBean>

        fun deleteSign(sealId: String?): Flowable<EmptyBean>
    }

    /**
     * Data-source calls, each returning a Flowable. sign, refuse, deleteSign,
     * getUserSignCheckType, signGetVerifyToken, signCheckUserFaceDecrypt and getSignSeals have the
     * same signatures as in Presenter.
     */
    interface Model : IBaseModel {

        // 上传签名
        fun sign(
            signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?,
            paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?
        ): Flowable<EmptyBean>

        fun refuse(refuseMark: String?): Flowable<EmptyBean>

        fun deleteSign(sealId: String?): Flowable<EmptyBean>

        /**
         * Takes user, org and contract identifiers, all nullable, and yields a Token.
         */
        fun createSignToken(
            userId: String?,
            orgId: String?,
            contractNo: String?
        ): Flowable<Token>

        fun getTokenUserInfo(): Flowable<OpenUserInfo>

        /**
         * 获取合同详情
         */
        fun getContractDetail(): Flowable<OpenContractDetails>

        fun getUserAuthorizeLivingAction(): Flowable<DataAliPreTokenInfo>

        /**
         * 获取短信验证码
         */
        fun sendSms(): Flowable<EmptyBean>

        /**
         * 校验短信验证码
         */
        fun checkSmsCodeBySign(
            verificationCode: String?, type: String?
        ): Flowable<EmptyBean>

        fun getUserSignCheckType(
            callSource: String?,
            contractNo: String?
        ): Flowable<DataUserSignCheckType>

        fun signGetVerifyToken(contractNo: String?): Flowable<DataSignGetVerifyToken>
        fun signCheckUserFaceDecrypt(
            contractNo: String?,
            ticketId: String?
        ): Flowable<DataSignCheckUserFaceDecrypt>

        fun getWishIdentityTicketId(): Flowable<IdentityTicketId>
        /**
         * Takes the ticket id from getWishIdentityTicketId plus a file path, both nullable.
         */
        fun doUserWishIdentity(ticketId: String?, filePath: String?): Flowable<EmptyBean>
        fun getSignSeals(): Flowable<OpenSealList>
    }
}
