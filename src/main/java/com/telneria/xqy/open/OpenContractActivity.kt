package com.telneria.xqy.open

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding2.view.RxView
import com.telneria.signsdk.R
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.base.mvp.toastFail
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.models.jsondata.OpenUserInfo
import com.telneria.xqy.util.PDF2ImageHelper
import com.telneria.xqy.util.ResultHelper
import java.util.concurrent.TimeUnit

/**
 * The contract signing screen that SignSDK.startSign opens with a sign token: loads the contract,
 * shows one file at a time, places the signer's seals (OperateSignAction, SelectSignAction), and
 * submits (InitSignBtnConsumer) or refuses. A signed or refused contract answers RESULT_OK to the caller.
 */
class OpenContractActivity : BaseActivity<OpenContractPresenter>(), OpenContractContract.IView {

    companion object {
        const val SIGN_TOKEN = "SIGN_TOKEN"

        @JvmStatic
        fun start(activity: Activity, signToken: String?, listener: ResultHelper.ResultListener) {
            ResultHelper.start(activity, Intent(activity, OpenContractActivity::class.java).putExtra(SIGN_TOKEN, signToken), listener)
        }
    }

    lateinit var contractDetails: OpenContractDetails.Data
    var filePosition = 0
    /** The seal chosen last, placed again by OperateSignAddFile. */
    var signDef: OpenContractDetails.ContractSignatureVo? = null
    private var user: OpenUserInfo.Data? = null

    override fun getLayoutId() = R.layout.xqy_open_activity_contract

    override fun createPresenter() = OpenContractPresenter(this)

    override fun configToolBar(toolbar: Toolbar, mToolbarTitle: TextView) {
        mToolbarTitle.text = "合同签署"
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        loadContract()
        RxView.clicks(findViewById(R.id.tv_sign)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(InitSignBtnConsumer(this))
        RxView.clicks(findViewById(R.id.tv_refuse)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            showRejectDialog(this, "拒签") { dialog, content ->
                mPresenter.refuse(content).subscribe({
                    dialog.dismissAllowingStateLoss()
                    setResult(Activity.RESULT_OK)
                    OpenContractOperateSuccessActivity.start(this, contractDetails.contractNo, OpenContractOperateSuccessActivity.OPERATE_TYPE_REFUSE, null) { _, _, _ -> finish() }
                }, { toastFail(it.message) })
            }
        }
        // Each tap on the file name shows the next file of the contract.
        findViewById<TextView>(R.id.tv_file_name).setOnClickListener {
            val size = contractDetails.contractFileVOS?.size ?: 0
            if (size > 1) showFile((filePosition + 1) % size)
        }
    }

    override fun onResume() {
        super.onResume()
        // The face check waits for the screen to come back from the recording camera.
        mPresenter.resumeSubject().onNext(true)
    }

    private fun loadContract() {
        showProgressDialog()
        mPresenter.getContractDetail(this, getStringExtra(SIGN_TOKEN), 0)
    }

    override fun getContractDetailSuccess(detail: OpenContractDetails.Data, process: OpenUserInfo.Data?) {
        hideProgressDialog()
        contractDetails = detail
        user = process
        toolbarTitle.text = detail.contractName
        // Signing is offered while the operation types allow it (0 or 1).
        val canSign = detail.operationType?.contains("0") == true || detail.operationType?.contains("1") == true
        findViewById<View>(R.id.ll_bottom).visibility = if (canSign) View.VISIBLE else View.GONE
        showFile(0)
    }

    override fun getContractDetailFailed(msg: String?) {
        hideProgressShowError(msg)
    }

    private fun showFile(position: Int) {
        filePosition = position
        findViewById<TextView>(R.id.tv_file_name).text = contractDetails.contractFileVOS?.getOrNull(position)?.fileName
        supportFragmentManager.beginTransaction()
            // Shown at once, so the file fragment loads its pages as soon as its view is ready.
            .replace(R.id.fl_file, OpenContractFileFragment.get(contractDetails, position).apply { prepareForLazyLoad4Invisible(true) })
            .commitAllowingStateLoss()
    }

    /**
     * Loads the pages of the file at position (once) and shows them in its fragment.
     */
    fun switchFile(position: Int) {
        val file = contractDetails.contractFileVOS?.getOrNull(position) ?: return
        if (file.localList != null) {
            findFragment({ it == position }) { it.initFile(position) }
            return
        }
        PDF2ImageHelper(this, file.fileUrl, file.contractFileId).convertInfo().subscribe({
            file.localList = it
            findFragment({ it == position }) { it.initFile(position) }
        }, { toastFail(it.message) })
    }

    /**
     * Runs action on each file fragment whose file position passes filter.
     */
    fun findFragment(filter: (Int) -> Boolean, action: (OpenContractFileFragment) -> Unit) {
        supportFragmentManager.fragments.filterIsInstance<OpenContractFileFragment>()
            .filter { filter(it.position) }
            .forEach(action)
    }

    fun setSignInfo(seal: OpenContractDetails.ContractSignatureVo?, signature: OpenContractDetails.Signature?) {
        if (seal != null && signature != null) CopySealToSignature(seal, signature)
    }

    /**
     * A signed position offers replace and delete; an empty one opens the seal chooser.
     */
    override fun clickSign(v: View, documentNo: String?, signInfo: OpenContractDetails.Signature) {
        if (signInfo.signatureUrl.isNullOrEmpty()) {
            selectSign(OperateSignAction(this, signInfo))
            return
        }
        showSignOperatePop(v, {
            it.dismiss()
            selectSign(OperateSignAction(this, signInfo))
        }, {
            it.dismiss()
            signInfo.signatureUrl = null
            signInfo.sealNo = null
            findFragment(DeleteSignAllowAll, DeleteSignRefresh)
        })
    }

    /**
     * Shows the signer's seals; a new handwritten signature reopens the chooser with it.
     */
    fun selectSign(selector: ((OpenContractDetails.ContractSignatureVo?) -> Unit)?) {
        showProgressDialog()
        mPresenter.getSignSeals().subscribe({ seals ->
            hideProgressDialog()
            val list = seals.data?.userSealList.orEmpty() + seals.data?.orgSealList.orEmpty()
            ContractSignDialog(this, list, { dialog ->
                dialog.dismiss()
                OpenAddSignActivity.startForResult(this, mPresenter.accessToken, user?.name) { _, resultCode, _ ->
                    if (Activity.RESULT_OK == resultCode) selectSign(selector)
                }
            }, SelectSignAction(this, selector)).show()
        }, { hideProgressShowError(it.message) })
    }

    /**
     * Submits the placed signatures after the signer's verification (SMS when the contract's wish
     * allows it, else face).
     */
    fun submitSign() {
        mPresenter.signContract(this, contractDetails.contractNo, OpenContractOperateSuccessActivity.OPERATE_TYPE_SIGN,
            contractDetails.contractParamVOS, null, -1, false, user?.mobile, contractDetails.wish)
    }

    override fun signSuccess(operateType: Int, signApproval: Boolean, refreshUserInfo: Boolean) {
        hideProgressDialog()
        setResult(Activity.RESULT_OK)
        // "View" on the success screen shows the signed contract again; "back" closes signing.
        OpenContractOperateSuccessActivity.start(this, contractDetails.contractNo, operateType, null, signApproval) { _, resultCode, _ ->
            if (Activity.RESULT_OK == resultCode) loadContract() else finish()
        }
    }
}
