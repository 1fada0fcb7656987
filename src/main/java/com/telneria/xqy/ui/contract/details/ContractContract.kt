/*
 * Defines the MVP contract for the contract-detail screen. `IView` declares callbacks with empty
 * default bodies, so a view overrides only the ones it handles. `Presenter` covers loading
 * details, face and identity checks, signing, refusing and company-name comparison. Several
 * Presenter methods return the same Flowable types as the matching `Model` calls.
 * `getContractDetail`, `signContract` and `judgeSame` return nothing, and the `IView` callbacks
 * are the interface's means of reporting outcomes back.
 */
package com.telneria.xqy.ui.contract.details

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.telneria.xqy.base.mvp.IBaseModel
import com.telneria.xqy.base.mvp.IBasePresenter
import com.telneria.xqy.base.mvp.IBaseView
import com.telneria.xqy.models.jsondata.AllProcessBean
import com.telneria.xqy.models.jsondata.ContractDetails
import com.telneria.xqy.models.jsondata.CreateESeal
import com.telneria.xqy.models.jsondata.EmptyBean
import com.telneria.xqy.models.jsondata.NextContract
import com.telneria.xqy.models.jsondata.SignatoryAttach
import com.telneria.xqy.models.jsondata.StringDataJsonData
import com.telneria.xqy.models.jsondata.allfiles.JudgeSame
import com.telneria.xqy.models.jsondata.auth.DataAliPreTokenInfo
import com.telneria.xqy.models.jsondata.contract.DataSignCheckUserFaceDecrypt
import com.telneria.xqy.models.jsondata.contract.DataSignGetVerifyToken
import com.telneria.xqy.models.jsondata.contract.DataUserSignCheckType
import com.telneria.xqy.network.rx.ProgressMultipartBody

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import java.io.File

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

/**
 * @description : 合同管理详情页面 contract
 */
interface ContractContract {

    /**
     * Every method here has a default empty body, so implementing classes compile without
     * overriding any of them.
     */
    interface IView : IBaseView {

        /**
         * 人脸校验未通过
         */
        fun faceSignFaild(t: Throwable) {}

        /**
         * Receives the Throwable from a failed authorization step, in parallel with faceSignFaild
         * for failed face checks.
         */
        fun faceAuthorize(t: Throwable) {}

        /**
         * `process` is nullable, so implementers must handle details that arrive without process
         * data.
         */
        fun getContractDetailSuccess(
            detail: ContractDetails.Data,
            process: AllProcessBean.Data?
        ) {
        }

        fun getContractDetailFailed(msg: String?) {}

        /**
         * Its `operateType` and `refreshUserInfo` match the parameters of the same names taken by
         * `Presenter.signContract`.
         */
        fun signSuccess(operateType: Int, signApproval: Boolean, refreshUserInfo: Boolean) {}

        /**
         * Receives the tapped view together with the document number and the signature entry tied
         * to it.
         */
        fun clickSign(v: View, documentNo: String?, signInfo: ContractDetails.Signature) {}

        /**
         * Receives the document number, an index and the parameter entry.
         */
        fun clickParam(
            documentNo: String?, index: Int, bean: ContractDetails.ContractParamVo
        ) {
        }

        fun onNoCheckPermission() {}

        /**
         * Success and failure both carry back the `confirmDialog` passed to `Presenter.judgeSame`,
         * so the view can still reach that dialog when the result arrives.
         */
        fun judgeSameSuccess(confirmDialog: CommonDialog?, judgeSame: JudgeSame?) {}

        fun judgeSameFailed(confirmDialog: CommonDialog?, msg: String?) {}
    }

    /**
     * Mixes fire-and-forget methods that return Unit with methods returning nullable Flowables.
     * Callers of the latter must null-check before subscribing.
     */
    interface Presenter : IBasePresenter {
        /**
         * Returns nothing. `defFilePosition` is passed alongside the contract number and is not
         * interpreted by the interface.
         */
        fun getContractDetail(
            context: Context?,
            contractNo: String?,
            defFilePosition: Int
        )

        /**
         * Same signature as `Model.signGetVerifyToken`, and the next two methods likewise repeat
         * their `Model` counterparts' parameters and return types.
         */
        fun signGetVerifyToken(contractNo: String?): Flowable<DataSignGetVerifyToken?>?
        fun signCheckUserFaceDecrypt(
            contractNo: String?,
            ticketId: String?
        ): Flowable<DataSignCheckUserFaceDecrypt?>?

        fun getUserSignCheckType(
            callSource: String?,
            contractNo: String?
        ): Flowable<DataUserSignCheckType?>?

        fun signContract(
            fragmentActivity: FragmentActivity, contractNo: String?,
            operateType: Int, signaturePositionMap: Map<String?, List<ContractDetails.Signature?>?>?,
            paramMap: Map<String?, List<ContractDetails.ContractParamVo?>?>?,
            attachParamList: List<ContractDetails.ContractParamVo>?, approvalOpinion: String?,
            checkType: Int, refreshUserInfo: Boolean, type: String?
        )

        /**
         * This is the only Presenter method with a default empty body, so implementations may skip
         * it. `resumeSubject` is a PublishSubject, which delivers only values emitted after a
         * subscriber attaches.
         */
        fun judgeSame(confirmDialog: CommonDialog?, companyName: String?) {}
        fun resumeSubject(): PublishSubject<Boolean?>

        /**
         * Unlike `Model.sign`, this takes an extra `operateType` ahead of the same contract,
         * signature, parameter, attachment and opinion arguments.
         */
        fun sign(
            operateType: Int, contractNo: String?,
            signaturePositionMap: Map<String?, List<ContractDetails.Signature?>?>?,
            paramMap: Map<String?, List<ContractDetails.ContractParamVo?>?>?,
            attachParamList: List<ContractDetails.ContractParamVo>?, approvalOpinion: String?
        ): Flowable<StringDataJsonData?>?

        fun queryNextContract(
            contractNo: String?,
            operateType: Int
        ): Flowable<NextContract?>?

        fun refuse(contractNo: String?, approvalOpinion: String?): Flowable<EmptyBean?>?
    }

    /**
     * Data-access side of the contract. Every call returns a Flowable, and all but `getAllProcess`
     * and `getContractDetail` declare it nullable.
     */
    interface Model : IBaseModel {
        /**
         * This and `getContractDetail` are separate requests, matching the separate `detail` and
         * `process` arguments of `getContractDetailSuccess`.
         */
        fun getAllProcess(contractNo: String?): Flowable<AllProcessBean?>
        fun getContractDetail(contractNo: String?): Flowable<ContractDetails?>
        fun signGetVerifyToken(contractNo: String?): Flowable<DataSignGetVerifyToken?>?
        fun signCheckUserFaceDecrypt(
            contractNo: String?,
            ticketId: String?
        ): Flowable<DataSignCheckUserFaceDecrypt?>?

        fun getUserAuthorizeLivingAction(): Flowable<DataAliPreTokenInfo?>?
        fun getUserSignCheckType(
            callSource: String?,
            contractNo: String?
        ): Flowable<DataUserSignCheckType?>?

        fun doUserAuthorizeOrWishIdentity(
            identityType: String?,
            ticketId: String?,
            type: String?
        ): Flowable<EmptyBean?>?

        fun sign(
            contractNo: String?,
            signaturePositionMap: Map<String?, List<ContractDetails.Signature?>?>?,
            paramMap: Map<String?, List<ContractDetails.ContractParamVo?>?>?,
            attachParamList: List<ContractDetails.ContractParamVo>?, approvalOpinion: String?
        ): Flowable<StringDataJsonData?>?

        fun uploadSignatoryAttach(
            file: File?, contractNo: String?, paramNo: String?,
            progress: ProgressMultipartBody.ProgressListener?
        ): Flowable<SignatoryAttach?>?

        fun createESeal(userId: String?): Flowable<CreateESeal?>?
        fun queryNextContract(
            contractNo: String?,
            operateType: Int
        ): Flowable<NextContract?>?

        fun refuse(contractNo: String?, approvalOpinion: String?): Flowable<EmptyBean?>?
        fun judgeSame(companyName: String?): Flowable<JudgeSame?>?
        fun getSharePath(contractNo: String?, signatoryNo: String?): Flowable<StringDataJsonData?>?
    }
}
