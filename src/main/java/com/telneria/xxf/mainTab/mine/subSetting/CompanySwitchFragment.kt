/*
 * Lets the user pick one of the stored companies and switch the session's tenant to it. The
 * adapter is filled from APPHelp's company list with one entry preselected, and row clicks move
 * the selection held in mCurSelectedCompanys. Confirming sends that company's id through
 * AccountPresenter. The tenant-change result is saved and followed by a user-info request, and
 * that result is saved before the fragment pops. Two RxBus events are posted along this chain.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.login.entry.Companys
import com.telneria.xxf.login.entry.LoginJsonEntry
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.Observable

class CompanySwitchFragment: BaseMainFragment() {
    companion object{
        fun newInstance(): CompanySwitchFragment{
            return CompanySwitchFragment()
        }
    }
    private lateinit var mLoginPresenter: AccountPresenter
    private lateinit var mCompanyAdapter: BaseQuickAdapter<Companys, MultiBaseViewHolder>
    /**
     * Company that confirm will switch to. It stays null until refreshDatas finds a non-empty list
     * or a row is clicked.
     */
    private var mCurSelectedCompanys: Companys? = null

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_company_switch
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mToolBar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
        val btnMsgNext = mToolBar.rightTextView
        // Stays disabled until refreshDatas sees at least one company.
        btnMsgNext.isEnabled = false

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.content_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mCompanyAdapter = object : BaseQuickAdapter<Companys, MultiBaseViewHolder>(
                R.layout.crm_adapter_company_switch_item,
                null
        ) {
            override fun convert(holder: MultiBaseViewHolder, item: Companys) {
                CRMImageLoadUtils.getCircleImage(context, holder.getView(R.id.iv_company_icon), item.companyLogo,
                        R.drawable.crm_defaultcompany_logo, R.drawable.crm_defaultcompany_logo)
                holder.setText(R.id.tv_company, item.companyName)

                // The selection mark's visibility comes only from the lastLogin flag, which both
                // the click handler and refreshDatas rewrite.
                holder.setGone(R.id.iv_select, item.lastLogin)
                holder.getView<View>(R.id.rlly_switch_company).setOnClickListener(object : OnMultiClickListener(){
                    override fun onMultiClick(v: View?) {
                        // Clear every selection, then mark the clicked company once done
                        Observable.fromIterable(data)
                            .doFinally {
                                // fromIterable runs here with no scheduler, so the whole list is
                                // cleared synchronously on the click thread before this block
                                // runs. That leaves the clicked item as the only flagged one.
                                item.lastLogin = true
                                mCurSelectedCompanys = item
                                notifyDataSetChanged()
                            }
                            .subscribe{c->
                                c!!.lastLogin = false
                            }
                    }
                })
            }
        }
        mRecyclerView.adapter = mCompanyAdapter
        mCompanyAdapter.setEmptyView(R.layout.crm_common_empty_layout, requireView().findViewById(R.id.content_recyclerview))
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshDatas()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_confirm)
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_confirm -> {
                // Expects mCurSelectedCompanys to be set; the !! throws when no company was ever
                // chosen.
                val mTenantId = mCurSelectedCompanys!!.id
                mLoginPresenter.changeMyTenant(mTenantId)
            }
        }
    }

    override fun registerRxBus() {}

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            // The tenant change succeeded, so the new login data is stored and listeners are
            // notified. Then the user info for the new tenant is fetched, and its reply is handled
            // in the next branch.
            CRMApiUrl.CRM_CHANGE_MYTENANT -> {
                val entry: LoginJsonEntry.AccountData? = data as LoginJsonEntry.AccountData?
                APPHelp.getInstance().saveLoginData(entry)
                RxBus.getDefault().post(UserInfoEvent(104))
                mLoginPresenter.getUserInfo()
            }
            CRMApiUrl.CRM_GET_USER_INFO -> {
                val userInfo = data as UserInfoData
                APPHelp.getInstance().saveUserData(userInfo)
                RxBus.getDefault().post(UserInfoEvent(101))
                // The screen is left only after both the login data and the user data are saved.
                pop()
            }
        }
    }

    private fun refreshDatas() {
        // Clearing first keeps repeated calls from duplicating rows. mCompanyAdapter is lateinit,
        // so initView must already have assigned it.
        mCompanyAdapter.data.clear()
        val allCompanys: MutableList<Companys>? = APPHelp.getInstance().allCompanys
        if (allCompanys != null && allCompanys.isNotEmpty()) {
            val mToolBar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            val btnMsgNext = mToolBar.rightTextView
            btnMsgNext.isEnabled = true

            // Preselect the last company flagged as last login, or the first one
            var index = 0
            // For example, flags [false, true, true] give index 2, and all false leaves index 0.
            // Earlier flagged entries, such as index 1, stay true until a row click clears them.
            allCompanys.forEachIndexed { i, c ->
                if (c.lastLogin) index = i
            }
            allCompanys[index].lastLogin = true
            mCurSelectedCompanys = allCompanys[index]
            mCompanyAdapter.addData(allCompanys)
        } else {
            val mToolBar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            val btnMsgNext = mToolBar.rightTextView
            btnMsgNext.isEnabled = false

            // Redraws the emptied list so that the empty view registered in initView shows.
            mCompanyAdapter.notifyDataSetChanged()
        }
    }

}
