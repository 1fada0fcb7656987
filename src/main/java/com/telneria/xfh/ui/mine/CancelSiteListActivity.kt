/*
 * Lists the user's registered sites and, when one is tapped, works out where that site stands in
 * cancellation and opens the matching dialog or screen. initData asks the view model for the site
 * list. The siteListResponse observer fills siteInfoList, which the adapter reads directly. A tap
 * stores clickPos and asks for the cancel state. The cancelStateResponse observer and cancelHandle
 * then choose the next step, and cancelApplyResponse reports the result of a submitted
 * application. Both later observers index siteInfoList with clickPos, so they depend on a tap
 * having set it.
 */
package com.telneria.xfh.ui.mine

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.entity.PersonEntity
import com.telneria.xfh.ui.mine.adapter.SiteAdapter
import com.telneria.xfh.ui.mine.data.PersonExtend
import com.telneria.xfh.ui.mine.data.PersonExtendContainer
import com.telneria.xfh.ui.mine.data.SiteInfo
import com.telneria.xfh.ui.mine.data.SiteListResponse
import com.telneria.xfh.utils.NoDoubleClickUtils
import com.telneria.xfh.utils.ToastUtils
import com.telneria.xfh.utils.UserUtils
import com.telneria.xfh.view.UpdateDialog
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class CancelSiteListActivity : XfhBaseActivity<ViewDataBinding, ShiMingViewModel>() {

    /**
     * This is the same list instance the adapter shows, so it is changed in place and then
     * notifyDataSetChanged is called, never replaced.
     */
    private val siteInfoList = ArrayList<SiteInfo>()
    val adapter = SiteAdapter(siteInfoList, 2)
    /**
     * This stays -1 until the first item tap, and every later siteInfoList[clickPos] lookup relies
     * on that tap.
     */
    private var clickPos = -1
    /**
     * This is read only when an application is submitted from cancelHandle, so the lazy lookup
     * runs after mContext is available.
     */
    val registId: String by lazy { UserUtils.getRegistId(mContext) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CancelSiteListActivity::class.java))
        }

        /**
         * The confirm callback gets the dialog itself, and nothing here dismisses it on confirm,
         * so the callback (cancelApply2) owns closing it.
         */
        fun showApplyDialog(context: Context, onclick: (Dialog) -> Unit) {
            val dialog = Dialog(context, R.style.xfh_dialog)
            val view = LayoutInflater.from(context).inflate(R.layout.xfh_dialog_writeoff_apply, null)
            val message = view.findViewById<TextView>(R.id.message)
            message.text =
                    "1.如需注销个体工商户，则点击“确定”即可提交申请；工作人员会尽快为您办理相关手续\n2.注销过程中如需签订相关电子凭证，请认证查看并签署。"
            view.findViewById<View>(R.id.ll_close).setOnClickListener { dialog.dismiss() }
            val tvAgreement = view.findViewById<TextView>(R.id.tv_agreement)
            // The agreement starts out selected, so confirming works without touching the checkbox
            // first.
            tvAgreement.isSelected = true
            val positiveButton = view.findViewById<TextView>(R.id.positiveButton)
            // throttleFirst keeps the first tap in each 1000 ms window and drops the rest, so a
            // fast double tap fires once.
            RxView.clicks(positiveButton)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                        if (tvAgreement.isSelected) {
                            onclick.invoke(dialog)
                        } else {
                            ToastUtils.showShort("请阅读并同意")
                        }
                    }
            RxView.clicks(tvAgreement)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                        // The icon is picked from the state before the flip below: a selected box
                        // gets the unselect icon, then isSelected is inverted to match it.
                        tvAgreement.setCompoundDrawablesWithIntrinsicBounds(
                            if (tvAgreement.isSelected) R.mipmap.xfh_iv_company_unselect
                            else R.mipmap.xfh_iv_company_select, 0, 0, 0
                        )
                        tvAgreement.isSelected = !tvAgreement.isSelected
                    }
            val tvServiceAgreement = view.findViewById<View>(R.id.tv_service_agreement)
            RxView.clicks(tvServiceAgreement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    WebViewActivity.start(
                        context,
                        "https://app.example/pages/XFHUserServiceAgreement.html",
                        "服务协议"
                    )
                }
            val tvPrivacyStatement = view.findViewById<View>(R.id.tv_privacy_statement)
            RxView.clicks(tvPrivacyStatement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    WebViewActivity.start(
                        context,
                        "https://app.example/pages/PayIncubationPrivacyPolicy.html",
                        "隐私声明"
                    )
                }
            dialog.setContentView(view)
            dialog.show()
        }

        /**
         * This is a non-cancelable notice; its only action hands the DialogInterface to the
         * callback, and every caller here just dismisses it.
         */
        fun showApplyingDialog(context: Context, onclick: (DialogInterface) -> Unit) {
            UpdateDialog.Builder(context)
                .setCancelable(false)
                .setNegativeButton(null, Color.parseColor("#666F83"), null)
                .setPositiveButton("知道了", Color.parseColor("#FFFFFF")) { p0, _ ->
                    onclick.invoke(p0)
                }
                .setMessage("正在办理中").setTitle("已接受您的注销申请")
                .setLayoutRes(R.layout.xfh_dialog_sw)
                .setVersion(null)
                .setSpannable(false)
                .create().show()
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_activity_common_list
    }

    /**
     * The adapter is attached before the request, so the observer's notifyDataSetChanged has a
     * view to update.
     */
    override fun initData() {
        setStatusBar()
        setTitle("个体工商户注销")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        viewModel.showDialog()
        viewModel.getSiteList2(UserUtils.getRegistId(mContext))
    }

    override fun initListener() {
        // A tap that fails the single-click check is ignored, so repeated taps can't send
        // duplicate cancel-state requests.
        adapter.setOnItemClickListener { baseAdapter, clickedView, position ->
            if (!NoDoubleClickUtils.getInstance().isSingleClick) {
                return@setOnItemClickListener
            }
            clickPos = position
            // The position indexes siteInfoList directly, so it must match what the adapter is
            // showing.
            viewModel.getCancelState(UserUtils.getRegistId(mContext), siteInfoList[position].registerSiteId)
        }
    }

    override fun initViewObservable() {
        viewModel.siteListResponse.observe(this, Observer {
            if (it != null) {
                // A code of "1" means success; on any other code, data is treated as an error
                // message string.
                if ("1" == it.code) {
                    siteInfoList.clear()
                    val data = it.getData(SiteListResponse::class.java)
                    val registerSiteList = data.registerSiteList
                    // Only sites with both a name and an id are kept. For example, with three
                    // sites of which one has no id, two rows are shown. Each name containing the
                    // place-name substring gets view type 3, and every other name gets type 2.
                    if (registerSiteList != null && registerSiteList.size > 0) {
                        registerSiteList.forEach {
                            if (!TextUtils.isEmpty(it.registerSiteName) && !TextUtils.isEmpty(it.registerSiteId)) {
                                if (it.registerSiteName.contains("钦州")) {
                                    it.itemViewType = 3
                                } else {
                                    it.itemViewType = 2
                                }
                                siteInfoList.add(it)
                            }
                        }
                        if (siteInfoList.size > 0) {
                            adapter.notifyDataSetChanged()
                        } else {
                            // When filtering removes every site, one placeholder row of type 12 is
                            // added, the same as for an empty response, and the notify below
                            // redraws it.
                            siteInfoList.add(SiteInfo().apply { itemViewType = 12 })
                        }
                    } else {
                        siteInfoList.add(SiteInfo().apply { itemViewType = 12 })
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(it.data as String)
                }
            }
        })
        // The pair holds the person-record response first and the extension response second; the
        // first failure found is shown and nothing else runs.
        viewModel.cancelStateResponse.observe(this, Observer {
            val personEntity = it.first
            val entity = it.second
            if ("1" != personEntity.code) {
                ToastUtils.showShort(personEntity.data as String)
            } else if ("1" != entity.code) {
                ToastUtils.showShort(entity.data as String)
            } else {
                // isAuth becomes true if any record has handleState 1. return@forEach only skips
                // to the next item, so the loop still runs to the end with the same result.
                var isAuth = false
                val dataList = personEntity.getDataList(PersonEntity::class.java)
                if (dataList != null && dataList.size > 0) {
                    dataList.forEach {
                        if (it.handleState == 1) {
                            isAuth = true
                            return@forEach
                        }
                    }
                    // This stop applies only when records exist and none is authorised; an empty
                    // or null list skips it and leaves isAuth false.
                    if (!isAuth) {
                        ToastUtils.showShort("成功注册个体工商户之后才能申请注销")
                        return@Observer
                    }
                }
                var personExtend: PersonExtend? = null
                val data = entity.getData(PersonExtendContainer::class.java)
                if (data != null) {
                    if (data.personExtend != null) {
                        // hadCancelFile lives on the container, so it is copied onto the extension
                        // because cancelHandle reads it from there.
                        data.personExtend.hadCancelFile = data.hadCancelFile
                    }
                    personExtend = data.personExtend
                }
                // When there is no extension and no authorised record (which happens only if the
                // record list was empty), the success page opens; an authorised user with no
                // extension gets the apply dialog through cancelHandle(null).
                if (personExtend == null) {
                    if (!isAuth) { //没有解锁,也没有注销进度
                        CancelSuccessActivity.start(
                            mContext, UserUtils.getRegistId(mContext),
                            siteInfoList[clickPos].registerSiteId
                        )
                    } else {//解锁之后,进行注销
                        cancelHandle(personExtend)
                    }
                } else {
                    cancelHandle(personExtend)
                }
            }
        })
        viewModel.cancelApplyResponse.observe(this, Observer {
            if ("1" == it.code) {
                showApplyingDialog(mContext) { p0 -> p0.dismiss() }
            } else {
                // The safe cast gives null instead of throwing when the error data is not a
                // string.
                ToastUtils.showShort(it.data as? String)
            }
        })
    }

    /**
     * null means no cancellation has started yet, so the apply dialog is shown. Otherwise
     * cancelApplyState and cancelVideoAuditState decide between the in-progress notice, the result
     * page and the cancellation page.
     */
    private fun cancelHandle(personExtend: PersonExtend?) {
        if (personExtend == null) { //没有注销进度,弹出注销申请弹窗
            showApplyDialog(mContext) {
                // The dialog is passed through so the view model call can close it; registId is
                // resolved lazily here.
                viewModel.cancelApply2(it, registId, siteInfoList[clickPos].registerSiteId)
            }
        } else {
            if (2 == personExtend.cancelApplyState || 2 == personExtend.cancelVideoAuditState) { //进度2直接进注销结果页面
                WriteOffResultActivity.start(
                    mContext, UserUtils.getRegistId(mContext),
                    siteInfoList[clickPos], personExtend
                )
            } else {
                if (personExtend.cancelApplyState == 0 ||
                    (1 == personExtend.cancelApplyState && personExtend.hadCancelFile == 0)
                ) {
                    //注销进度为0,或进度为1且没有电子证照时,提示正在办理中
                    showApplyingDialog(mContext) { p0 -> p0.dismiss() }
                } else { //其余情况按视频审核状态进入注销页面或注销结果页面
                    // For example, with apply state 1 and hadCancelFile 1, a video audit state of
                    // 0 plus a non-empty video URL opens the result page, while the same state
                    // with an empty URL opens WriteOffActivity.
                    if ((personExtend.cancelVideoAuditState == 0 || 1 == personExtend.cancelVideoAuditState) && !TextUtils.isEmpty(
                            personExtend.cancelVideoUrl
                        )
                    ) {
                        WriteOffResultActivity.start(
                            mContext, UserUtils.getRegistId(mContext),
                            siteInfoList[clickPos], personExtend
                        )
                    } else {
                        WriteOffActivity.start(
                            mContext, UserUtils.getRegistId(mContext),
                            siteInfoList[clickPos], personExtend
                        )
                    }
                }
            }
        }
    }
}
