/*
 * Shows the account-cancellation warning screen and decides whether the user may go on to the
 * password step. initData fills four warning clauses from HTML fragments and shows the account
 * phone number with its middle masked. Clicks registered in initEventListener all arrive in
 * onClick: the protocol link opens a web page, cancel pops this screen, and confirm starts the
 * password screen only when the agreement checkbox is ticked.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.webView.CRMWebViewFragment
import com.telneria.xxf.webView.entry.CRMH5Paramets

class LogoutAccountFragment : BaseMainFragment() {
    companion object {
        fun newInstance() = LogoutAccountFragment().apply {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Html.fromHtml turns the font tag into a color span, so only the trailing phrase of each
        // clause is drawn in a separate color.
        findViewById<TextView>(R.id.tv_first_clause).text = Html.fromHtml("各业务资料(含线索、客户、商机等) <font color='#F85757'> 将被清空 </font>")
        findViewById<TextView>(R.id.tv_second_clause).text = Html.fromHtml("账号信息、历史跟进记录等 <font color='#F85757'> 将被清空且无法恢复 </font>")
        findViewById<TextView>(R.id.tv_third_clause).text = Html.fromHtml("本账号相关工作汇报、审批、报销、分佣信息都 <font color='#F85757'> 将被清空且无法恢复 </font>")
        findViewById<TextView>(R.id.tv_four_clause).text = Html.fromHtml("本账号产生的差旅、宴请等历史交易 <font color='#F85757'> 将被视作自动放弃 </font>")
        try {
            // 用户信息里没有手机号时，使用记住的手机号
            var phone = APPHelp.getInstance().userData?.telephone
            // An empty telephone in the user data is treated like a missing one, so the remembered
            // phone number is used in both cases.
            if (phone.isNullOrEmpty()) {
               phone = RemberHelp.getPhoneNum()
            }
            // Keeps the first three and last four characters, so "13812345678" shows as
            // "138****5678"; if both sources are null, the !! throws and the catch leaves the
            // account text unchanged.
            findViewById<TextView>(R.id.tv_account).text = phone!!.take(3) + "****" + phone.takeLast(4)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initEventListener() {
        // 返回
        setClickListeners(R.id.crm_btn_back)
        // The back button is registered by id and the other three by view; all four clicks are
        // handled in onClick by their id.
        setClickListeners(findViewById<TextView>(R.id.tv_protocol),findViewById<EasyButton>(R.id.btn_cancel),findViewById<EasyButton>(R.id.btn_confirm))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_logout_account
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {

    }

    override fun registerRxBus() {
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_protocol -> {
                start(CRMWebViewFragment.newInstance(CRMH5Paramets("https://static.example/static/logout.html","","薪销服用户注销协议",1),true))
            }
            R.id.btn_cancel -> {
                pop()
            }
            R.id.btn_confirm -> {
                // The checkbox is read at click time, so ticking it after a failed attempt lets
                // the next confirm through.
                if (findViewById<CheckBox>(R.id.cb_protocol).isChecked){
                    start(LogoutAccountByPassWordFragment.newInstance())
                }else{
                    showToast("请勾选薪销服用户注销协议")
                }
            }
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {

    }

}
