/*
 * Lists the SMS invites already sent and opens a detail route for the one the user taps. The
 * adapter starts empty and is attached first. Each time the send-record LiveData emits, the
 * adapter's whole list is replaced. A tap hands the tapped Sms to the next screen as a
 * serializable extra.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.Sms
import com.telneria.core.ui.enterprise.mine.adapter.SmsInviteHistoryAdapter
import com.telneria.core.utils.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsInviteHistoryActivity : BaseVMActivity() {

    override fun getLayoutId(): Int = R.layout.activity_sms_invite_history

    private val mViewModel: MeViewModel by viewModel()

    /**
     * Created with an empty list, so the RecyclerView has an adapter before any records arrive.
     */
    private var mAdapter: SmsInviteHistoryAdapter = SmsInviteHistoryAdapter(arrayListOf())

    override fun initView() {
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<RecyclerView>(R.id.rv_sms_invite).apply {
            layoutManager = LinearLayoutManager(this@SmsInviteHistoryActivity, RecyclerView.VERTICAL, false)
        }

        //发送短信记录列表
        findViewById<RecyclerView>(R.id.rv_sms_invite).adapter = mAdapter
        mViewModel.getSendRecord().observe(this, object : Observer<List<Sms>> {
            override fun onChanged(t: List<Sms>?) {
                // The emitted list is cast to MutableList and replaces the adapter's data. A null
                // emission is passed through as null.
                mAdapter.setNewInstance(t as MutableList<Sms>?)
                mAdapter.notifyDataSetChanged()
            }
        })

        //跳转至短信详情页面
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val sms = mAdapter.getItem(position) as Sms
            // "sms_data" is the same key that SmsDetailActivity's injector reads. The route path
            // is given as written here.
            ARouter.getInstance()
                .build("/ui/enterprise/personnel/activity/SendSmsDetailActivity")
                .withSerializable("sms_data",sms)
                .navigation()
        }
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun setTitle(): String = "短信邀请历史"

}
