/*
 * Shows the profile held in APPHelp's userData on the "mine" tab and opens sub-pages when its
 * entries are tapped. refreshUserInfo writes that data into the views on lazy load and again
 * whenever certain UserInfoEvent types arrive on the RxBus. A second subscription relabels the
 * card-case entry on each HomeFunctionLableEvent. Taps are registered in initEventListener and
 * dispatched by view id in onClick.
 */
package com.telneria.xxf.mainTab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.AddressBookFragment
import com.telneria.xxf.mainTab.mine.subCardcase.CardCaseFragment
import com.telneria.xxf.mainTab.mine.subCollect.MineCollectFragment
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.telneria.xxf.mainTab.mine.subSetting.SettingFragment
import com.telneria.xxf.mainTab.superHome.help.HomeFunctionLableEvent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.platform.h5.pulgin.bus.RxBus

/**
 * 我的页面
 */
class MineFragment : BaseMainFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    override fun initAppBefore() {
        setSwipeBackEnable(false)
    }

    override fun registerRxBus() {
        // Only event types 100, 101 and 104 refresh the profile; any other type is ignored.
        addDisposable(RxBus.getDefault().toObservable(UserInfoEvent::class.java)
                .subscribe { data ->
                    when (data.type) {
                        100 -> {
                            refreshUserInfo()
                        }
                        101 -> {
                            refreshUserInfo()
                        }
                        104 -> {
                            refreshUserInfo()
                        }
                    }
                })
        addDisposable(RxBus.getDefault().toObservable(HomeFunctionLableEvent::class.java)
                .subscribe{lable ->
                    //个人页面的名片夹更改名称
                    requireView().findViewById<TextView>(R.id.tv_cardcase)?.run{
                        this.text = RemberHelp.getModuleNameNameCard()
                    }
                })
    }

    override fun getContentLayoutId() = R.layout.crm_fragment_main_mine

    override fun initLazyData(savedInstanceState: Bundle?) {
        super.initLazyData(savedInstanceState)
        // Fills the profile once on lazy load; later changes arrive through the RxBus
        // subscription.
        refreshUserInfo()
    }

    override fun initPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }

    override fun isSpaceStatusHeight() = false

    override fun initEventListener() {
        // onClick dispatches on exactly these ids, so a new entry needs both a view here and a
        // branch there.
        setClickListeners(
                requireView().findViewById(R.id.lly_user_info),//个人信息编辑
                requireView().findViewById(R.id.tv_schedule),//我的日程表
                requireView().findViewById(R.id.tv_approval),//我的审批
                requireView().findViewById(R.id.tv_address_book),//通讯录
                requireView().findViewById(R.id.tv_cardcase),//名片夹
                requireView().findViewById(R.id.tv_favorite),//我的收藏
                requireView().findViewById(R.id.tv_help),//帮助
                requireView().findViewById(R.id.tv_setting)//设置
        )
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            // Sub-pages are started from the fragment returned by getPreParentFragment, not from
            // this one. A null result throws at the !!.
            R.id.lly_user_info -> getPreParentFragment()!!.start(UserInfoFragment.newInstance())
            R.id.tv_schedule -> getPreParentFragment()!!.start(MineScheduleFragment.newInstance())
            R.id.tv_approval -> ToastUtil.show("功能正在开发中，敬请期待")
            R.id.tv_address_book -> getPreParentFragment()!!.start(AddressBookFragment.newInstance())
            R.id.tv_cardcase -> getPreParentFragment()!!.start(CardCaseFragment.newInstance())
            R.id.tv_favorite -> getPreParentFragment()!!.start(MineCollectFragment.newInstance())
            R.id.tv_help -> {}
            R.id.tv_setting ->getPreParentFragment()!!.start(SettingFragment.newInstance())
        }
    }

    //刷新用户信息
    private fun refreshUserInfo() {
        // Returns early once mFragmentIsDestroy is set. A null userData likewise leaves the views
        // as they were.
        if (mFragmentIsDestroy) return
        APPHelp.getInstance().userData?.run {
            //姓名
            requireView().findViewById<TextView>(R.id.tv_name).run {
                this.text = userName
            }
            //头像
            CRMImageLoadUtils.getCircleImage(context, requireView().findViewById(R.id.iv_user_avader), avatar)
            //部门和职位
            val department = if (TextUtils.isEmpty(departmentName)) {
                "暂无部门"
            } else {
                departmentName
            }
            // Inside this initializer, roleName still means the userData property, because the
            // local is not in scope until its declaration ends. From here on the local shadows it.
            val roleName = if (TextUtils.isEmpty(roleName)) {
                "暂无职位"
            } else {
                roleName
            }
            requireView().findViewById<TextView>(R.id.tv_department)!!.run {
                // TextUtils.isEmpty treats null as empty, so missing values fall back to the
                // placeholder text. A user in "Sales" with no role shows "Sales | 暂无职位".
                this.text = "$department | $roleName"
            }
            //公司
            requireView().findViewById<TextView>(R.id.tv_company).run {
                this.text = companyName
            }
        }
    }

}
