/*
 * Builds a contract hub screen with two lists of shortcut rows, each opening ContractListActivity
 * with the Condition stored on that row. On start it loads the user, shows the selected account's
 * company name, then zips two count requests and writes the merged numbers into the rows. Tapping
 * the company name opens CompanyListDialog; picking an entry switches company on the server and
 * reloads everything without the spinner. The count subscription and the click subscription are
 * held in fields, replaced on each reload and disposed in onDestroy.
 */
package com.telneria.xqy.ui.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.signsdk.R
import com.telneria.xqy.SignSDK
import com.telneria.xqy.base.BaseActivity
import com.telneria.xqy.models.jsondata.Condition
import com.telneria.xqy.models.jsondata.EmptyBean
import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo
import com.telneria.xqy.models.jsondata.main.ThreeCount
import com.telneria.xqy.network.config.APIConfig
import com.telneria.xqy.network.rx.RetrofitClient
import com.telneria.xqy.ui.contract.mycontract.ContractListActivity
import com.telneria.xqy.util.rx.getUser
import com.telneria.xqy.util.rx.netClient
import com.telneria.xqy.util.shape
import com.telneria.xqy.view.CompanyListDialog
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.xqy_activity_contract_manage.*
import java.util.concurrent.TimeUnit

class ContractManageActivity : BaseActivity<Nothing>(){
    /**
     * Rows for the status list; getCount writes counts into these by position, so the row order
     * set in initData must stay fixed.
     */
    private val adapter=ItemAdapter(null)
    /**
     * Rows for the direction list; getCount adds or removes sendBean here depending on account
     * type.
     */
    private val adapter2=ItemAdapter(null)
    companion object{
         @JvmStatic
         fun start(context: Context){
             context.startActivity(Intent(context,ContractManageActivity::class.java))
         }
        // Passed to getCount to pick the person or company count endpoints.
        const val TYPE_ACCOUNT_PERSON=0
        const val TYPE_ACCOUNT_COMPANY=1
    }
    override fun initCommonStatusBar(toolbar: Toolbar?, tv_titlebar: TextView?) {
        setGrayTitle(toolbar, tv_titlebar)
    }

    override fun getLayoutId(): Int {
        return R.layout.xqy_activity_contract_manage
    }

    override fun configToolBar(toolbar: Toolbar?, tv_titlebar: TextView?) {
        hideToolBarLayout(true)
        iv_back.setOnClickListener { onBackPressed() }
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        ll_fast_access.shape().colorRes(R.color.white).radius(12f).setBackground()
        ll_my_contract.shape().colorRes(R.color.white).radius(12f).setBackground()
        // One drawable of size 3 by 16 is built here and set as the left drawable on both section
        // titles.
        val drawable=tv_fast_access.shape().colorRes(R.color.xqy_727BE3).radius(2f).size(3,16).drawable
        tv_fast_access.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        tv_my_contract.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        val data = mutableListOf<ItemBean>()
        // Each row's six Condition values are forwarded unchanged to ContractListActivity on
        // click. Index 0 gets no count from getCount; indexes 1 to 5 do.
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_all_files,"全部合同","", Condition(0,-1,0,0,-1,null)))
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_dwcl,"待我处理","", Condition(1,-1,0,0,-1,null)))
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_dtrcl,"待他人处理","", Condition(2,-1,0,0,-1,null)))
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_ywc,"已完成","", Condition(3,-1,0,0,-1,null)))
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_jjjzqs,"即将截止签署","", Condition(4,-1,0,0,-1,null)))
        data.add(ItemBean(R.mipmap.xqy_icon_contract_manage_jjgq,"即将过期","", Condition(5,-1,0,0,-1,null),false))
        rv.layoutManager=LinearLayoutManager(context)
        rv.adapter=adapter
        // The click reads the Condition from the local list at the clicked position, not from the
        // adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
               val condition=data[position].condition
               ContractListActivity.start(context!!,condition.t0,condition.t1,condition.s0,condition.s1,condition.s2,condition.customDate)
        }

        adapter.setNewData(data)

        val data2 = mutableListOf<ItemBean>()
        data2.add(ItemBean(R.mipmap.xqy_icon_contract_manage_receive,"我收到的","", Condition(-1,1,0,0,-1,null)))
        data2.add(ItemBean(R.mipmap.xqy_icon_contract_manage_copy,"抄送我的","", Condition(-1,2,0,0,-1,null),false))
        rv_2.layoutManager=LinearLayoutManager(context)
        rv_2.adapter=adapter2
        adapter2.setOnItemClickListener { adapter, view, position ->
            val condition=data2[position].condition
            ContractListActivity.start(context!!,condition.t0,condition.t1,condition.s0,condition.s1,condition.s2,condition.customDate)
        }

        adapter2.setNewData(data2)


        // The first load shows the progress dialog; reloads after an account switch pass false.
        getAccountInfo(true)
    }

    /**
     * Fetches the user with getUser, hides the dialog, then updates the header, starts getCount
     * for the selected account and rebinds the company-name click. Any error goes to
     * hideProgressShowError.
     */
    private fun getAccountInfo(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog()
        }
        getUser(SignSDK.getProvider().accessToken, true)
                .subscribe({
                    hideProgressDialog()
                    val userInfo = it.data
                    val showEmployeeList = userInfo.showEmployeeList
                    // The arrow only shows when there is more than one account to switch to.
                    if (showEmployeeList.size <= 1) {
                        iv_down_arrow.visibility = View.GONE
                    } else {
                        iv_down_arrow.visibility = View.VISIBLE
                    }

                    // Expects selectedIndex to be a valid index into showEmployeeList.
                    val selectedAccount = showEmployeeList[userInfo.selectedIndex]
                    company_name_tv.text = selectedAccount.companyName
                    if (selectedAccount.isPersonAccount) {
                        getCount(TYPE_ACCOUNT_PERSON, null)
                    } else {
                        getCount(TYPE_ACCOUNT_COMPANY, selectedAccount.companyId)
                    }

                    // 防抖
                    clickDisposable?.dispose()
                    // Rebound on each load because the dialog needs this load's list and selected
                    // account. throttleFirst passes the first tap and drops any other tap within
                    // 1000 ms of it.
                    clickDisposable = RxView.clicks(company_name_tv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                        // 切换账号
                        CompanyListDialog(this@ContractManageActivity, showEmployeeList, selectedAccount.companyId, selectedAccount.companyName,
                                object : CompanyListDialog.OnItemClickListener {
                                    override fun onShow() {

                                    }

                                    override fun onDismiss() {

                                    }

                                    override fun onItemClick(dialog: CompanyListDialog, bean: DataUserInfo.DataBean.EmployeeListBean, position: Int) {
                                        dialog.dimiss()
                                        // On success the whole screen reloads, so the header, the
                                        // counts and this click binding all follow the new
                                        // account.
                                        changAccount(bean.companyId).subscribe({
                                            getAccountInfo(false)
                                        }, {
                                            hideProgressShowError(it.message)
                                        })
                                    }

                                }).show()
                    }
                }, {
                    hideProgressShowError(it.message)
                })
    }

    /**
     * Posts the chosen companyId with the access_token header. The EmptyBean result is not read;
     * callers only act on success or error.
     */
    private fun changAccount(companyId: String): Observable<EmptyBean> {
        val headerMap = HashMap<String, String>()
        headerMap["access_token"] = SignSDK.getProvider().getAccessToken()
        val params = JsonObject()
        params.addProperty("companyId", companyId)
        return netClient.post(EmptyBean::class.java,
                                                                APIConfig.RequestUrl.changeCompany(), params, headerMap).toObservable()
    }

    /**
     * Supplies sendNum, receiverNum and copyNum. A null companyId is put into the params for
     * personal accounts.
     */
    private fun queryAppContractCount(companyId: String?): Flowable<ThreeCount> {
        val accessToken: String = SignSDK.getProvider().getAccessToken()
        val headerMap = HashMap<String, String>()
        headerMap["access_token"] = accessToken
        val paramsMap = HashMap<String, String?>()
        paramsMap["companyId"] = companyId
        return RetrofitClient.getInstance().post(
                ThreeCount::class.java,
                APIConfig.RequestUrl.queryAppContractCount(),
                paramsMap, headerMap)
    }

    /**
     * Personal counts; the request body is an empty map and only the token header identifies the
     * user.
     */
    private fun getPersonalDataCount(): Flowable<ThreeCount> {
        val accessToken: String = SignSDK.getProvider().getAccessToken()
        val headerMap = HashMap<String, String>()
        headerMap["access_token"] = accessToken
        val paramsMap = HashMap<String, String>()
        return RetrofitClient.getInstance().post(
                ThreeCount::class.java,
                APIConfig.RequestUrl.getPersonalDataCount(),
                paramsMap, headerMap)
    }

    /**
     * Company counts for the given companyId, with the same header as the other requests.
     */
    private fun getCompanyDataCount(companyId: String?): Flowable<ThreeCount> {
        val accessToken: String = SignSDK.getProvider().getAccessToken()
        val headerMap = HashMap<String, String>()
        headerMap["access_token"] = accessToken
        val paramsMap = HashMap<String, String?>()
        paramsMap["companyId"] = companyId
        return RetrofitClient.getInstance().post(
                ThreeCount::class.java,
                APIConfig.RequestUrl.getCompanyDataCount(),
                paramsMap, headerMap)
    }

    /**
     * The latest count request. It is disposed before a new one starts, so an older response
     * cannot overwrite newer numbers.
     */
    private var countDisposable: Disposable? = null

    private var clickDisposable: Disposable? = null

    /**
     * A single instance is kept so contains and remove find the same row. It is only shown for
     * non-personal accounts.
     */
    private val sendBean=ItemBean(R.mipmap.xqy_icon_contract_manage_issue,"我发起的","",Condition(-1,0,0,0,-1,null))
    fun getCount(accountType: Int, companyId: String?) {
        if (countDisposable != null && !countDisposable!!.isDisposed) {
            countDisposable!!.dispose()
        }
        val defaultThreeCount = ThreeCount()
        val oneObservable: Flowable<ThreeCount>
        val twoObservable: Flowable<ThreeCount>

        if (accountType == TYPE_ACCOUNT_PERSON) {
            // onErrorReturnItem turns a failed request into an empty ThreeCount, so zip still
            // emits and the other request's numbers are shown.
            oneObservable = queryAppContractCount(null).onErrorReturnItem(defaultThreeCount)
            twoObservable = getPersonalDataCount().onErrorReturnItem(defaultThreeCount)
        } else {
            oneObservable = queryAppContractCount(companyId).onErrorReturnItem(defaultThreeCount)
            twoObservable = getCompanyDataCount(companyId).onErrorReturnItem(defaultThreeCount)
        }

        // Merges the two results into one DataBean. The first result fills send, receive and copy;
        // the second fills the status counts. If a result's data is null, its fields keep the
        // DataBean defaults.
        countDisposable = Observable.zip(oneObservable.toObservable(), twoObservable.toObservable(),
                BiFunction<ThreeCount, ThreeCount, ThreeCount.DataBean> { t1, t2 ->
                    val threeCount = ThreeCount.DataBean()
                    if (t1.data != null) {
                        threeCount.sendNum = t1.data.sendNum
                        threeCount.receiverNum = t1.data.receiverNum
                        threeCount.copyNum = t1.data.copyNum
                    }

                    if (t2.data != null) {
                        threeCount.beSignNum = t2.data.beSignNum
                        threeCount.ownNum = t2.data.ownNum
                        threeCount.othersNum = t2.data.othersNum
                        threeCount.myAuditNum = t2.data.myAuditNum
                        threeCount.finishedNum = t2.data.finishedNum
                        threeCount.willEndNum = t2.data.willEndNum
                        threeCount.willExpireNum = t2.data.willExpireNum
                    }
                    threeCount
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Position mapping: 1 ownNum, 2 othersNum, 3 finishedNum, 4 willEndNum, 5
                    // willExpireNum. Row 0 is left unchanged, and beSignNum and myAuditNum are not
                    // shown.
                    adapter.data.forEachIndexed{i, item -> when(i){
                        1->{
                            item.value=it.ownNum
                        }
                        2->{
                            item.value=it.othersNum
                        }
                        3->{
                            item.value=it.finishedNum
                        }
                        4->{
                            item.value=it.willEndNum
                        }
                        5->{
                            item.value=it.willExpireNum
                        }
                    } }
                    adapter.notifyDataSetChanged()
                    // Reads the account from the provider, not the accountType argument. A null
                    // userData or selectedAccount gives null, which is not false, so the row is
                    // treated as personal and sendBean is removed.
                    if (SignSDK.getProvider().userData?.selectedAccount?.isPersonAccount != false){
                        if (adapter2.data.contains(sendBean)){
                            adapter2.data.remove(sendBean)
                        }
                    }else{
                        if (!adapter2.data.contains(sendBean)){
                            adapter2.data.add(0,sendBean)
                        }
                    }
                    // Rows are matched by label, not position, because inserting sendBean at 0
                    // shifts the other rows down by one.
                    adapter2.data.forEach { item ->
                        when(item.hint){
                            "我发起的"->{
                                item.value=it?.sendNum
                            }
                            "我收到的"->{
                                item.value=it?.receiverNum
                            }
                            "抄送我的"->{
                                item.value=it?.copyNum
                            }
                        }
                    }
                    adapter2.notifyDataSetChanged()
                }, {

                })



    }

    /**
     * Stops any pending count request and the click throttle before the views go away.
     */
    override fun onDestroy() {
        countDisposable?.dispose()
        clickDisposable?.dispose()
        super.onDestroy()
    }


}
