/*
 * Picks which result fragment fills R.id.container, based on the PersonExtend and SiteInfo passed
 * in through start. A value of 2 in either review state shows WriteOffRefuseFragment. When a video
 * URL exists and both states are 1, it asks ShiMingViewModel for a notice file, and the
 * getNoticeFileResponse observer then shows WriteOffHaveNoticeFileFragment or ApplyingFragment. In
 * all other cases ApplyingFragment is shown directly. reApply sends a new request through the same
 * view model, and its response either shows a dialog and finishes or shows a toast.
 */
package com.telneria.xfh.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.telneria.xfh.entity.BaseEntity
import com.telneria.xfh.ui.mine.data.PersonExtend
import com.telneria.xfh.ui.mine.data.SiteInfo
import com.telneria.xfh.utils.ToastUtils

class WriteOffResultActivity : XfhBaseActivity<ViewDataBinding, ShiMingViewModel>() {

    /**
     * The nullable safe cast turns a missing or wrong-typed "bean" extra into null, and initData
     * then leaves the container empty.
     */
    val data: PersonExtend? by lazy { intent.getSerializableExtra("bean") as? PersonExtend }

    /**
     * This is a hard cast, so reading the value throws if the "siteInfo" extra is missing; only
     * the notice-file path and reApply read it.
     */
    val siteInfo: SiteInfo by lazy { intent.getSerializableExtra("siteInfo") as SiteInfo }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_acitvity_writeoff_result
    }

    override fun initData() {
        setStatusBar()
        setTitle("个体工商户注销")
        if (data == null) {
            return
        }
        // 任一审核状态为 2 时显示拒绝页
        if (2 == data?.cancelApplyState || 2 == data?.cancelVideoAuditState) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WriteOffRefuseFragment.newInstance(data))
                .commitAllowingStateLoss()
            return
        }
        // A refusal takes priority over everything else, and the notice lookup needs a video URL;
        // for example, states 1 and 1 with an empty URL fall through to ApplyingFragment.
        if (data?.cancelVideoUrl?.isNotEmpty() == true) {
            // 两个审核状态都为 1 时查询注销告知文件
            if (1 == data?.cancelApplyState && 1 == data?.cancelVideoAuditState) {
                val registerId = intent.getStringExtra("registerId")
                // No fragment is placed here; the getNoticeFileResponse observer places one once
                // the result arrives.
                viewModel.getNoticeFile(registerId, siteInfo.registerSiteId)
                return
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ApplyingFragment.newInstance(data))
            .commitAllowingStateLoss()
    }

    override fun initListener() {
        viewModel.cancelApplyResponse.observe(this, object : Observer<BaseEntity> {
            override fun onChanged(t: BaseEntity) {
                // Code "1" means success; for any other code the toast gets data only when it is a
                // String, and null otherwise.
                if ("1" == t.code) {
                    CancelSiteListActivity.showApplyingDialog(mContext) {
                        it.dismiss()
                        finish()
                    }
                } else {
                    ToastUtils.showShort(t.data as? String)
                }
            }

        })
        viewModel.getNoticeFileResponse.observe(this, object : Observer<BaseEntity> {
            override fun onChanged(t: BaseEntity) {
                // A success with a non-null payload shows the notice file; a failure or a null
                // payload falls back to ApplyingFragment, the same as when no lookup is needed.
                if ("1" == t.code && t.data != null) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            WriteOffHaveNoticeFileFragment.newInstance(t.getData(String::class.java))
                        )
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, ApplyingFragment.newInstance(data))
                        .commitAllowingStateLoss()
                }
            }

        })
    }

    /**
     * Shows the apply dialog and passes the value it hands back, with the stored registerId and
     * the site id, to reCancelApply; the outcome arrives through cancelApplyResponse.
     */
    fun reApply() {
        val registerId = intent.getStringExtra("registerId")
        CancelSiteListActivity.showApplyDialog(mContext) {
            viewModel.reCancelApply(it, registerId, siteInfo.registerSiteId)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, registerId: String?, info: SiteInfo, personExtend: PersonExtend?) {
            context.startActivity(
                Intent(context, WriteOffResultActivity::class.java).putExtra("registerId", registerId)
                    .putExtra("siteInfo", info)
                    .putExtra("bean", personExtend)
            )
        }
    }

}
