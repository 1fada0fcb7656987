/*
 * Lets the user pick a related object from two tabbed lists with a shared search box, and returns
 * the pick to the caller. The presenter is created in initPresenter, and a permission list is
 * requested once the entry animation ends. The reply comes back through onDataSuccessed. An empty
 * reply replaces this screen with NullJurisdictionFragment. Otherwise the permission flags are
 * stored, the search bar is shown and the tabs are built. Each debounced search edit is sent to
 * every item fragment, and setResult returns ID, NAME and TYPE with RESULT_OK before popping.
 */
package com.telneria.xxf.mainFunctionModule.contacts.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.AccessMenuBean
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.crm_fragment_contacts_details_object_select.*

/**
 * @ClassName：ContactsDetailsObjectSelectFragment
 * @Description：关联对象选择
 */

class ContactsDetailsObjectSelectFragment : BaseFunctionFragment() {

    private lateinit var mCommonListTabAdapter: CommonListTabAdapter
    private var mTabLayoutList: ArrayList<String> = arrayListOf()
    private var mFragment: ArrayList<Fragment> = arrayListOf()
    private lateinit var mCurrencyPresenter: CurrencyPresenter
    // Position of the most recently selected tab, starting at 0.
    private var lastPagerNum: Int = 0
    // Character cap applied to the search field in initView.
    private val maxContentLength = 100

    //申请
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    //权限
    private var mJurisdictionData = CommonEditJurisdictionData()

    companion object {
        // Attaches an empty bundle, so arguments is never null.
        fun newInstance(): ContactsDetailsObjectSelectFragment {
            val fragment = ContactsDetailsObjectSelectFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_contacts_details_object_select
    }

    override fun registerRxBus() {
    }

    override fun onClick(v: View?, id: Int) {
    }

    override fun initPresenter() {
        mCurrencyPresenter = CurrencyPresenter()
        addPresenter(mCurrencyPresenter)
    }

    override fun initAppBefore() {
    }

    override fun initAnimationEndData() {
        // Tabs are not built here; they wait for the reply to this request, which arrives in
        // onDataSuccessed under the same action string.
        mCurrencyPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        CRMViewEditUtils.setEditTextCommontFilters(et_search, maxContentLength, true)
    }

    private fun setTabLayoutList() {
        // The tab titles must be assigned before getFragmentList runs, because it iterates
        // mTabLayoutList. mJurisdictionData must already hold the fetched flags.
        mTabLayoutList = getTabLayoutList()
        mFragment = getFragmentList()
        mCommonListTabAdapter = CommonListTabAdapter(childFragmentManager, mTabLayoutList, mFragment)
        vp_view.adapter = mCommonListTabAdapter
        // The limit equals the tab count (2 here), so every page fragment stays alive while
        // switching tabs.
        vp_view.offscreenPageLimit = mTabLayoutList.size
        mTabLayoutList.map {
            tablayout.addTab(tablayout.newTab().setText(it))
        }
        tablayout.setupWithViewPager(vp_view)
    }

    private fun getTabLayoutList(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.add(CRMDataUtils.getModuleName(2))
        list.add(CRMDataUtils.getModuleName(4))
        return list
    }

    // Builds one item fragment per title, in tab order, by matching titles against the module
    // names. The first title gets the customer-list view flag and the second gets the partner-list
    // flag.
    private fun getFragmentList(): ArrayList<Fragment> {
        val list = arrayListOf<Fragment>()
        mTabLayoutList.forEach {
            when (it) {
                CRMDataUtils.getModuleName(2) -> {
                    list.add(ContactsDetailsObjectSelectItemFragment.newInstance(1, mJurisdictionData.isViewCustomerListJurisdiction))
                }

                CRMDataUtils.getModuleName(4) -> {
                    list.add(ContactsDetailsObjectSelectItemFragment.newInstance(2, mJurisdictionData.isViewPartnerListJurisdiction))
                }
            }
        }
        return list
    }

    fun setResult(id: String?, name: String?, type: Int?) {
        val bundle = Bundle()
        // Kotlin's toString on a null id stores the text "null", and a null type is stored as 0.
        bundle.putString("ID", id.toString())
        bundle.putString("NAME", name)
        bundle.putInt("TYPE", type ?: 0)
        // The result is set before pop so that it is delivered when this fragment closes.
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        // Text changes are debounced by 100 ms on the main thread, and skip(1) discards the first
        // emission after the debounce.
        addDisposable(RxViewUtils.textChanges(et_search)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1)
                .subscribe(object : Consumer<CharSequence> {
                    override fun accept(cs: CharSequence) {
                        // Before permissions arrive, mFragment is empty, so typing has no effect.
                        if (mFragment.size > 0) {
                            mFragment.forEach {
                                if (it is ContactsDetailsObjectSelectItemFragment) {
                                    it.upData(cs.toString())
                                }
                            }
                        }
                    }
                }))

        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A selection at the already recorded position is ignored, and a null tab counts
                // as position 0.
                if ((tab?.position ?: 0) == lastPagerNum) return
                lastPagerNum = tab?.position ?: 0
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 修改权限数据，没有权限则直接跳转
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // Data that is not a list casts to null and is handled the same way as an empty list.
        val list = data as? ArrayList<AccessMenuBean>
        if (list == null || list.isEmpty()) {
            // startWithPop swaps this fragment for the no-permission screen instead of stacking on
            // top of it.
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        //修改权限值
        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(list)


        //权限成功后，初始化数据，进行查询
        toolbar_search.visibility = View.VISIBLE
        // Runs only after the permission data is set, because the item fragments read its flags
        // when they are built.
        setTabLayoutList()
    }

    /**
     * 请求成功
     */
    override fun onDataSuccessed(action: String?, data: Any?) {
        // Only the permission request's action is handled; replies to any other action are
        // ignored.
        when (action) {
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)

            }
        }
    }
}
