/*
 * Previews and sends a batch SMS that invites the chosen people to the chosen positions. initView
 * reads the "position_data" and "people_list" serializable extras and shows the positions in a
 * list. It also shows the head count and a greeting to the first person that gives the account
 * phone, with the name highlighted. The send button turns both lists into id arrays and passes
 * them to MeViewModel.batchSendSms. It then observes the result, which either closes the screen on
 * code 200 or shows the server message.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.mine.adapter.SmsPositionAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 短信通知
 */
class SMSPreviewActivity : BaseVMActivity(), View.OnClickListener {
    private val mViewModel: MeViewModel by viewModel()
    /**
     * Starts with an empty list; initView swaps in the positions from the intent.
     */
    private var mAdapter = SmsPositionAdapter(arrayListOf())
    override fun getLayoutId(): Int {
        return R.layout.activity_sms_preview
    }

    var positionArrayList :ArrayList<PositionDetailModel>? = null

    var peopleArrayList :ArrayList<Interaction>? = null


    override fun initView() {
        // getSerializableExtra returns null when the extra is absent, and the nullable cast lets
        // that null through.
        positionArrayList = intent.getSerializableExtra("position_data") as ArrayList<PositionDetailModel>?
        mAdapter.setNewInstance(positionArrayList)
        peopleArrayList = intent.getSerializableExtra("people_list") as ArrayList<Interaction>?
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar), R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<ImageView>(R.id.ivClose).setImageResource(R.mipmap.iv_back_white)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_sms_position).run {
            layoutManager = LinearLayoutManager(this@SMSPreviewActivity, LinearLayoutManager.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.rv_sms_position).adapter = mAdapter
        findViewById<TextView>(R.id.tv_select_people_num).text = "已选择${peopleArrayList?.size}人"
        var str = "${peopleArrayList!![0].name} 您好,我司诚招以下职位。\n有兴趣请联系我 ${TrainingSettings.Account.phone}"
        val span = SpannableStringBuilder(str)
        // The greeting begins with the first person's name, so the span from 0 to name.length
        // colors exactly the name; for a 3-character name, characters 0, 1 and 2 are colored.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.c_2EC7B8)),0,peopleArrayList!![0].name.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_note_content).text =span

    }

    override fun getViewModel(): BaseViewModel = mViewModel

    @JvmName("meViewModel")
    private fun getMViewModel(): MeViewModel = mViewModel

    override fun setTitle(): String = ""

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_cancel ->{
                finish()
            }
            R.id.tv_send ->{
                // Ids are copied index by index, so positionId[i] pairs with positionArrayList[i];
                // people ids come from Interaction.id through toLong.
                val positionId = LongArray(positionArrayList!!.size)
                val people = LongArray(peopleArrayList!!.size)
                for (i in 0 until positionArrayList!!.size){
                    positionId[i] = positionArrayList!![i].id
                }
                for (i in peopleArrayList!!.indices){
                    people[i] = peopleArrayList!![i].id.toLong()
                }
                // The returned LiveData is observed with this activity as owner, so the result is
                // handled only while the screen is alive; any code other than 200 keeps the screen
                // open and shows the message run through StringUtils.getNotNull.
                getMViewModel().batchSendSms(people,positionId).observe(this, Observer {
                    if (it.code == 200){
                        ToastUtils.showCenterToast("发送成功")
                        finish()
                    }else{
                        ToastUtils.showCenterToast(StringUtils.getNotNull(it.msg))
                    }
                })
            }
        }
    }

}
