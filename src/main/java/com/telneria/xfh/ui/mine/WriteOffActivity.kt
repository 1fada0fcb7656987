/*
 * Runs the deregistration flow for a sole proprietor. The "update" entry reads the PersonExtend
 * extra and does one of three things: it shows an application dialog, shows a pending notice, or
 * opens RecordExampleActivity. The "sign" entry needs a stored video URL. It then launches face
 * capture, uploads the captured photo, and checks that photo against the account's stored name and
 * ID number. If the check passes, it opens ChengLanActivity. Intents from reStart and signToStart
 * carry an "action" extra that onNewIntent handles: action 1 stores the video URL, and action 2
 * submits the final cancellation with it. Server results arrive through LiveData observers on
 * ShiMingViewModel, registered in initListener.
 */
package com.telneria.xfh.ui.mine

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.entity.BaseEntity
import com.telneria.xfh.ui.h5.FaceCameraActivity
import com.telneria.xfh.ui.home.data.UploadFileData
import com.telneria.xfh.ui.home.data.VertifyResult
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.ui.mine.data.PersonExtend
import com.telneria.xfh.ui.mine.data.SiteInfo
import com.telneria.xfh.ui.mine.record.RecordExampleActivity
import com.telneria.xfh.utils.ImageUtil
import com.telneria.xfh.utils.ToastUtils
import com.telneria.xfh.utils.UserUtils
import com.telneria.xfh.view.TipsDialog
import com.telneria.xfh.view.UpdateDialog
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.io.File
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 注销
 */
class WriteOffActivity : XfhBaseActivity<ViewDataBinding, ShiMingViewModel>() {
    /**
     * Read lazily from the activity's launch intent and cached after first access, so a later
     * intent delivered to onNewIntent does not change it.
     */
    val registerId: String by lazy {
        intent.getStringExtra("registerId")
    }
    /**
     * The cast has no null fallback, so the launching intent must carry a SiteInfo under
     * "siteInfo", as start does.
     */
    val siteInfo: SiteInfo by lazy {
        intent.getSerializableExtra("siteInfo") as SiteInfo
    }
    /**
     * Filled by action 1 in onNewIntent and restored from saved state in initContentView. The sign
     * button checks it before face capture, and action 2 submits it.
     */
    var videoUrl: String? = null
    //	cancelApplyState：注销申请状态-1没有提交过注销申请；0已提交，等待审核中1已通过审核；2已驳回
    val data: PersonExtend? by lazy {
        // The safe cast yields null when the extra is absent or not a PersonExtend; the update
        // handler treats null like a first-time application.
        intent.getSerializableExtra("bean") as? PersonExtend
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Restores the URL before the layout is built; savedInstanceState is null on first
        // creation, leaving videoUrl null.
        videoUrl = savedInstanceState?.getString("videoUrl")
        return R.layout.xfh_acitvity_writeoff
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("videoUrl", videoUrl)
    }

    override fun initData() {
        setStatusBar()
        setTitle("个体工商户注销")
        val update = findViewById<LinearLayout>(R.id.ll_update)
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot open two dialogs.
        RxView.clicks(update).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    if (null != data) {
                        // Checked in order. For example, cancelApplyState 1 with
                        // cancelVideoAuditState 2 matches this first branch and reopens the
                        // application dialog, even though the application was approved.
                        if (-1 == data!!.cancelApplyState || 2 == data!!.cancelApplyState
                            || 2 == data!!.cancelVideoAuditState)
                            showApplyDialog(data, registerId, siteInfo.registerSiteId)
                        else if (0 == data!!.cancelApplyState
                            || 1 == data!!.cancelApplyState && 0 == data!!.hadCancelFile) {
                            showApplyingDialog()
                        } else if (1 == data!!.cancelApplyState
                            && 1 == data!!.hadCancelFile) {
                            val intent = Intent(mContext, RecordExampleActivity::class.java)
                            intent.putExtra("siteInfo", siteInfo as Serializable)
                            intent.putExtra("from", 2)
                            startActivity(intent)
                        }
                    } else {
                        showApplyDialog(data, registerId, siteInfo.registerSiteId)
                    }
                }
            })
        val sign = findViewById<LinearLayout>(R.id.ll_sign)
        RxView.clicks(sign).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    // Blocks face capture until action 1 has delivered a non-empty video URL;
                    // capture is launched without recording.
                    if (null == videoUrl || videoUrl!!.isEmpty()) {
                        ToastUtils.showShort("请先上传视频")
                    } else {
                        startFaceDec(false)
                    }
                }
            })


    }

    override fun initListener() {
        // A code of "1" shows the pending notice. Otherwise the server's data is shown as a toast,
        // and the safe cast makes it null when data is not a String.
        viewModel!!.cancelApplyResponse.observe(this,
            object : Observer<BaseEntity> {
                override fun onChanged(response: BaseEntity) {
                    if ("1" == response.code) {
                        showApplyingDialog()
                    } else {
                        ToastUtils.showShort(response.data as? String)
                    }
                }
            }
        )
        viewModel!!.imageurl.observe(this, object : Observer<UploadFileData> {
            override fun onChanged(uploadFileData: UploadFileData) {
                // Fires after upload posts the captured photo's URL. Verification needs both name
                // and idNum from the stored account info; if either is missing, a blocking dialog
                // closes the activity.
                val mineEntity: MineData? = UserUtils.getMineInfoEntity(mContext)
                if (!mineEntity?.name.isNullOrEmpty()
                    && !mineEntity?.idNum.isNullOrEmpty()
                ) {
                    viewModel!!.vertify(
                        registerId, mineEntity?.idNum,
                        mineEntity?.name, uploadFileData.url
                    )
                } else {
                    TipsDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle("账号资料缺失")
                        .setMessage("请联系客服补全账号姓名、身份证信息")
                        .setNegativeButton(null, null)
                        .setPositiveButton("确定",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                    finish()
                                }
                            }).create().show()
                }
            }
        })
        // Result of the final submission sent by action 2; success confirms and closes the screen.
        viewModel!!.cancelCommitResponse.observe(this,
            object : Observer<BaseEntity> {
                override fun onChanged(response: BaseEntity) {
                    if ("1" == response.code) {
                        ToastUtils.showShort("注销办理中，请耐心等候")
                        finish()
                    } else {
                        ToastUtils.showShort(response.data as? String)
                    }
                }
            }
        )
        viewModel!!.vertify.observe(this, object : Observer<VertifyResult> {
            override fun onChanged(data: VertifyResult) {
                // Only the exact string "success" counts as passing; any other authResult shows a
                // failure toast.
                if ("success" == data.authResult) {
                    val intent = Intent(this@WriteOffActivity, ChengLanActivity::class.java)
                    intent.putExtra("type", 1)
                    intent.putExtra("registerSiteId", siteInfo!!.registerSiteId)
                    startActivity(intent)
                } else {
                    ToastUtils.showShort("认证失败")
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) {
            // Intents without an action extra default to 0 and match neither branch.
            val action = intent.getIntExtra("action", 0)
            when (action) {
                1 -> videoUrl = intent.getStringExtra("url")
                2 -> {
                    // The final submission bundles the video URL with both registration IDs read
                    // from the launch intent.
                    val map = HashMap<String, String>()
                    map["videoUrl"] = videoUrl.toString()
                    map["registerId"] = registerId
                    map["registerSiteId"] = siteInfo!!.registerSiteId
                    viewModel!!.cancelCommit(map)
                }
            }
        }
    }

    /**
     * Builds the application dialog. The agreement TextView's isSelected flag stands in for a
     * checkbox, and it starts selected.
     */
    private fun showApplyDialog(
        data: PersonExtend?,
        registerId: String, registerSiteId: String
    ) {
        val dialog = Dialog(mContext, R.style.xfh_dialog)
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.xfh_dialog_writeoff_apply, null)
        val message = inflate.findViewById<TextView>(R.id.message)
        message.text = """
            1.如需注销个体工商户，则点击“确定”即可提交申请；工作人员会尽快为您办理相关手续
            2.注销过程中如需签订相关电子凭证，请认证查看并签署。
            """.trimIndent()
        val close = inflate.findViewById<View>(R.id.ll_close)
        close.setOnClickListener { v -> dialog.dismiss() }
        val agreement = inflate.findViewById<TextView>(R.id.tv_agreement)
        agreement.isSelected = true

        val button = inflate.findViewById<TextView>(R.id.positiveButton)
        RxView.clicks(button).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    if (agreement.isSelected) {
                        // A previously rejected application or rejected video review goes through
                        // reCancelApply; all other cases, including null data, use cancelApply2.
                        // The dialog is handed to the view model along with the IDs.
                        if (null != data && (2 == data!!.cancelApplyState || 2 == data.cancelVideoAuditState)) {
                            viewModel!!.reCancelApply(dialog, registerId, registerSiteId)
                        } else {
                            viewModel!!.cancelApply2(dialog, registerId, registerSiteId)
                        }
                    } else {
                        ToastUtils.showShort("请阅读并同意")
                    }
                }
            })
        RxView.clicks(agreement).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    // The icon is picked from the state before the flip: a selected box shows the
                    // unselect icon, then isSelected is inverted to match.
                    agreement.setCompoundDrawablesWithIntrinsicBounds(
                        if (agreement.isSelected) R.mipmap.xfh_iv_company_unselect else R.mipmap.xfh_iv_company_select, 0, 0, 0
                    )
                    agreement.isSelected = !agreement.isSelected
                }
            })
        val serviceAgreement =
            inflate.findViewById<View>(R.id.tv_service_agreement)
        RxView.clicks(serviceAgreement).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    // Opens the service agreement page in WebViewActivity; the privacy link below
                    // works the same way with its own page.
                    WebViewActivity.start(
                        mContext,
                        "https://service.example/pages/XFHUserServiceAgreement.html",
                        "服务协议"
                    )
                }
            })
        val privacyStatement =
            inflate.findViewById<View>(R.id.tv_privacy_statement)
        RxView.clicks(privacyStatement).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any> {
                override fun accept(ignored: Any) {
                    WebViewActivity.start(
                        mContext,
                        "https://service.example/pages/PayIncubationPrivacyPolicy.html",
                        "隐私声明"
                    )
                }
            })
        // Handlers are attached before the view is set, so every control is live as soon as the
        // dialog shows.
        dialog.setContentView(inflate)
        dialog.show()
    }

    private fun showApplyingDialog() {
        // The pending notice cannot be cancelled; its only button dismisses it and closes the
        // activity.
        val create = UpdateDialog.Builder(mContext)
            .setCancelable(false)
            .setNegativeButton(
                null,
                Color.parseColor("#666F83"),
                null
            )
            .setPositiveButton(
                "知道了",
                Color.parseColor("#FFFFFF"),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        finish()
                    }
                })
            .setMessage("正在办理中")
            .setTitle("已接受您的注销申请")
            .setLayoutRes(R.layout.xfh_dialog_sw)
            .setVersion(null)
            .setSpannable(false)
            .create()
        create.show()
    }

    private fun startFaceDec(NeedRecord: Boolean) {
        // Below API 21 (Android 5.0) face capture is refused, and confirming the dialog closes the
        // activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TipsDialog.Builder(mContext)
                .setTitle("系统版本过低")
                .setMessage("当前应用支持的最低系统版本为android 5.0,您的手机系统版本过低,请升级系统后再使用")
                .setCancelable(false)
                .setNegativeButton(
                    null,
                    null
                )
                .setPositiveButton("确定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            finish()
                        }
                    })
                .create().show()
        } else {
            val intent = Intent(this, FaceCameraActivity::class.java)
            intent.putExtra("needRecord", NeedRecord)
            intent.putExtra("from", 1)
            // Request code 7 is the one onActivityResult matches to pick up the captured picture.
            startActivityForResult(intent, 7)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or a null result intent does nothing.
        if (RESULT_OK == resultCode) {
            if (7 == requestCode) {
                if (null != data) {
                    val path = data.getStringExtra("picPath")
                    val bitmap =
                        ImageUtil.getImage(path)
                    val file: File = ImageUtil.saveBitmapFile(
                        bitmap,
                        mContext,
                        0
                    )
                    viewModel!!.upload(file)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, id: String?, siteInfo: SiteInfo,
            data: PersonExtend?
        ) {
            // The "bean" extra may be null, which the data property turns into a null
            // PersonExtend.
            context.startActivity(
                Intent(context, WriteOffActivity::class.java)
                    .putExtra("registerId", id)
                    .putExtra("siteInfo", siteInfo as Serializable)
                    .putExtra("bean", data as Serializable?)
            )
        }

        @JvmStatic
        fun reStart(context: Context, url: String) {
            val intent =
                Intent(context, WriteOffActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("action", 1)
            context.startActivity(intent)
        }

        @JvmStatic
        fun signToStart(context: Context) {
            val intent =
                Intent(context, WriteOffActivity::class.java)
            intent.putExtra("action", 2)
            context.startActivity(intent)
        }
    }
}
