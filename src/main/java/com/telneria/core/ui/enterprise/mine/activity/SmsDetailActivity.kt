/*
 * Shows the delivery result of one SMS invite and lets the user resend to the recipients it failed
 * to reach. The screen opens with sms already injected, and initView asks MeViewModel for the
 * detail of sms.smsInviteId. The observer fills a success list and a failure list, and keeps the
 * failed entries in mErrorList. The resend button reads mErrorList, so it does nothing until a
 * detail with failures has arrived.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.model.enterprise.Sms
import com.telneria.core.model.enterprise.SmsDetail
import com.telneria.core.model.enterprise.SmsDetailDTo
import com.telneria.core.ui.enterprise.mine.adapter.SmsDetailAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsDetailActivity : BaseVMActivity() {

    override fun getLayoutId(): Int = R.layout.activity_sms_detail

    /**
     * Koin supplies this lazily on first use. getViewModel hands the same instance to the base
     * activity.
     */
    private val mViewModel: MeViewModel by viewModel()

    // Filled from the "sms_data" intent extra by SmsDetailActivity$$ARouter$$Autowired
    @JvmField
    var sms: Sms? = null

    override fun initView() {
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.StatusBarLightModeNew(this)
        // Both lists get a vertical layout manager here, before the detail observer attaches their
        // adapters.
        findViewById<RecyclerView>(R.id.rv_send_fail).apply {
            layoutManager = LinearLayoutManager(this@SmsDetailActivity, RecyclerView.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.rv_send_success).apply {
            layoutManager = LinearLayoutManager(this@SmsDetailActivity, RecyclerView.VERTICAL, false)
        }

        //获取详情情况
        mViewModel.getBySmsInviteId(sms?.smsInviteId!!.toLong()).observe(this, object : Observer<SmsDetailDTo> {
            // The call above uses sms!!, so it throws NullPointerException when the extra or its
            // smsInviteId is missing. For three successes the header reads 已发送成功3人.
            override fun onChanged(it: SmsDetailDTo) {
                val successList = it.successList
                successList.isNullOrEmpty().no {
                    findViewById<TextView>(R.id.tv_sms_people).text = "已发送成功${successList?.size}人"
                    findViewById<RecyclerView>(R.id.rv_send_success).adapter = SmsDetailAdapter(successList as MutableList<SmsDetail>)
                }
                val errorList = it.errorList
                errorList.isNullOrEmpty().no {
                    // Saved so the resend handler can get the seekerIds of the failed recipients.
                    mErrorList = it.errorList!!
                    findViewById<ConstraintLayout>(R.id.cl_send_fail).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_sms_fail_people).text = "已发送失败${errorList?.size}人"
                    findViewById<RecyclerView>(R.id.rv_send_fail).adapter = SmsDetailAdapter(errorList as MutableList<SmsDetail>)
                }
            }
        })

        //重新发送
        findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            // A null or empty failure list makes a tap a no-op.
            val errorList = mErrorList
            if (!errorList.isNullOrEmpty()) {
                // This collects one seekerId per failed entry, in list order. For example,
                // failures with seekers 5 and 9 give [5, 9].
                var ids = arrayListOf<Long>()
                mErrorList?.forEach {
                    ids.add(it.seekerId)
                }
                var idsArr = ids.toLongArray()
                // Each tap registers a new observer on a fresh request.
                mViewModel.restartSendSms(idsArr, sms?.smsInviteId!!.toLong()).observe(this, object : Observer<BaseDataModel> {
                    override fun onChanged(t: BaseDataModel) {
                        // Code 200 means the resend was accepted, and the screen closes. Any other
                        // code shows the server message, which getNotNull guards against null.
                        if (t.code == 200) {
                            ToastUtils.showCenterToast("发送成功")
                            finish()
                        } else {
                            ToastUtils.showCenterToast(StringUtils.getNotNull(t.msg))
                        }
                    }

                })
            }

        }
    }

    /**
     * Stays null until a detail reply with a non-empty error list arrives.
     */
    var mErrorList: List<SmsDetail>? = null

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun setTitle(): String = "发送短信详情"
}
