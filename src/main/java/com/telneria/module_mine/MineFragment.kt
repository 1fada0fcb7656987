/*
 * Shows the signed-in user's profile screen: name, company, avatar, two grids of channel
 * shortcuts, and buttons that switch the stored network environment. initView wires everything in
 * a fixed order: event-bus observers, click listeners, the environment label, the user header, the
 * view-model observer, then both grids. User data comes from the user manager reached through
 * SC.get(IUserService) and from MineViewModel requests. When the view model emits updateEvent for
 * a service type, the matching grid is rebuilt. A company change posted on the event bus sends an
 * update request, then re-broadcasts "company_change_info", which reloads login info and redraws
 * the header.
 */
package com.telneria.module_mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.telneria.circle.customerServer.CustomerActivity
import com.telneria.common.BaseApplication
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.binding.bindingadapter.imageview.loadCircleCropAvatar
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.commonHrm.HRMManager
import com.telneria.export.mine.IUserService
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.module_mine.adapter.MineAdapter
import com.telneria.module_mine.databinding.MineFragmentMineBinding
import com.telneria.module_mine.dialog.CompanyDialog
import com.telneria.module_mine.viewmodel.MineViewModel
import com.telneria.social.util.SpHelper
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.mine_fragment_mine.*

import kotlin.system.exitProcess

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay
import com.telneria.core.ext.yes

/**
 * Implements View.OnClickListener so the data binding can route the environment buttons' clicks to
 * onClick.
 */
class MineFragment : BaseDataBindVMFragment<MineFragmentMineBinding>(), View.OnClickListener {

    /**
     * Built from the company list at first use and reused for later taps.
     */
    private var mDialog: CompanyDialog? = null
    /**
     * Both initTopRecyclerView and initBottomRecyclerView assign this, so it holds whichever grid
     * was built last.
     */
    private var adapter: MineAdapter? = null
    internal val mMineViewModel: MineViewModel by viewModel()
    /**
     * Re-entry guard for showCompanyDialog, cleared on the next turn of the main looper.
     */
    var tag = false

    /**
     * Persisted environment index, 0 by default; onClick writes 0 to 3, and the new value is only
     * picked up after restartApp relaunches the process.
     */
    private var mEnvironment by SPreference(
        "netwoek_environment", 0
    )

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_mine
    }

    override fun getViewModel(): BaseViewModel {
        return mMineViewModel
    }

    /**
     * The grids are built here from whatever data the view model already holds, possibly empty;
     * onResume fetches empty lists and updateEvent rebuilds them once data arrives.
     */
    override fun initView() {
        startEvent()
        initListener()
        initStarEvent()
        getEnvironment()
        setUserInfo()

        initObserver()

        initTopRecyclerView()
        initBottomRecyclerView()
    }

    private fun startEvent() {
        // The posted value is an index into userCompany; with an empty list nothing happens.
        LiveEventBus.get<Int>("company_change_dialog").observe(this, Observer { position ->
            val company = SC.get(IUserService::class.java).userManager.userCompany
            company.isNotEmpty().yes {
                mMineViewModel.updateCompany(
                    company[position as Int].companyOpenId
                        ?: "").observe(this, Observer {
                    // After the update succeeds, the company name is cached, listeners are told,
                    // both function lists are refetched and the GWYC and HRM sessions are cleared.
                    mMineViewModel.setCompanyInfo(it?.userInfo?.staffInfoVo)
                    SC.get(IUserService::class.java).run {
                        SpHelper.companyName = (this.userManager.selectedCompanyModel.companyName ?: "")
                        LiveEventBus.get<Any>("company_change_info").post("")
                        LiveEventBus.get<Any>("hrch").post(0)
                        getCommonFunction(mMineViewModel.SERVICE_TYPE_TOP)
                        getCommonFunction(mMineViewModel.SERVICE_TYPE_BOTTOM)
                        GWYCManager.logout()
                        HRMManager.getInstance().removeData()
                    }
                })
            }
        })
        // Also fired by this fragment's own post in the company-change handler, so a company
        // switch ends by reloading login info with a loading indicator.
        LiveEventBus.get<Any>("company_change_info").observe(this, Observer {
            getUserInfo(true)
        })
    }

    private fun setUserInfo() {
        // Without a user name, the phone is masked at indices 3 to 6, e.g. "12345678901" becomes
        // "123****8901"; a phone of 7 or fewer characters gives an empty name.
        var mUserName = if (TextUtils.isEmpty(
                SC.get(IUserService::class.java).userManager.userName
            )
        ) {
            val mobile = SC.get(IUserService::class.java).userManager.userPhone
            if (mobile.length > 7)
                mobile.replaceRange(3, 7, "****")
            else
                ""
        } else {
            SC.get(IUserService::class.java).userManager.userName
        }
        tv_name.text = mUserName

        val mUserPosition =
            if (TextUtils.isEmpty(SC.get(IUserService::class.java).userManager.selectedCompanyModel.positionName))
                ""
            else
                SC.get(IUserService::class.java).userManager.selectedCompanyModel.positionName

        val mUserCompanyName =
            if (TextUtils.isEmpty(SC.get(IUserService::class.java).userManager.userCompanyName))
                ""
            else
                SC.get(IUserService::class.java).userManager.userCompanyName

        // The arrow appears only with more than one company, the same condition the tap handler on
        // tv_company_layout checks before opening the dialog.
        if (SC.get(IUserService::class.java).userManager.userCompany.size > 1) {
            iv_select_company_icon.visibility = View.VISIBLE
        } else {
            iv_select_company_icon.visibility = View.GONE
        }
        tv_company.text = mUserCompanyName
        iv_avatar.loadCircleCropAvatar(SC.get(IUserService::class.java).userManager.userAvatar
            , 144f, 144f, 34f, SC.get(IUserService::class.java).userManager.userName
        )
    }

    override fun onResume() {
        super.onResume()

        // Only empty lists are refetched, so a loaded list stays until a company change or a new
        // updateEvent replaces it.
        if(mMineViewModel.mineTopModelData.isEmpty()){
            getCommonFunction(mMineViewModel.SERVICE_TYPE_TOP)
        }
        if(mMineViewModel.mineBomModelData.isEmpty()){
            getCommonFunction(mMineViewModel.SERVICE_TYPE_BOTTOM)
        }
    }

    internal fun getCommonFunction(serviceType: Int) {
        mMineViewModel.getCommonFunction(serviceType)
    }

    private fun getUserInfo(isShowLoading: Boolean) {
        // saveUserInfo must run before setUserInfo, because the header is redrawn from the user
        // manager, not from the response.
        mMineViewModel.getLoginInfo(isShowLoading).observe(this, Observer {
            mMineViewModel.saveUserInfo(it?.data)
            setUserInfo()
        })
    }

    private fun initObserver() {
        mMineViewModel.updateEvent.observe(this, EventObserver {
            when (it) {
                mMineViewModel.SERVICE_TYPE_TOP -> {
                    initTopRecyclerView()
                }

                mMineViewModel.SERVICE_TYPE_BOTTOM -> {
                    initBottomRecyclerView()
                }
            }
        })

    }

    private fun initTopRecyclerView() {
        // If the fragment is detached, activity is null, the adapter becomes null and no grid is
        // built; the cast requires the view model's list to be an ArrayList at runtime or it
        // throws.
        this.adapter = activity?.let {
            MineAdapter(
                this,
                mMineViewModel.mineTopModelData as ArrayList<ChannelModel>,
                recyclerView_top_mine
            )
        }
        this.adapter?.initTopRecyclerView()
    }

    private fun initBottomRecyclerView() {
        this.adapter = activity?.let {
            MineAdapter(
                this,
                mMineViewModel.mineBomModelData as ArrayList<ChannelModel>,
                recyclerView_mine
            )
        }
        this.adapter?.initBottomRecyclerView()
    }

    private fun getEnvironment() {
        // Index 0 shows the production label, 1 test, 2 development, 3 experience, and any other
        // value falls back to production; the current BASE_URL is appended.
        btn_network_now.text =
            "当前环境--${
                if (mEnvironment == 0) {
                    "生产"
                } else if (mEnvironment == 1) {
                    "测试"
                } else if (mEnvironment == 2) {
                    "开发"
                } else if (mEnvironment == 3) {
                    "体验"
                } else {
                    "生产"
                }
            }${HttpConfig.BASE_URL}"
    }

    private fun initListener() {
        // onClick then compares the clicked view against the four environment buttons.
        this.mDataBind.setOnClickListener(this)
        this.mDataBind.mineViewModel = mMineViewModel
        iv_avatar.clickDelay { showPicture() }

        tv_company_layout.clickDelay {
            (SC.get(IUserService::class.java).userManager.userCompany.size > 1)
                .yes { this.showCompanyDialog() }
        }
        setting_image.clickDelay {
            ARouterLauncher.launcherSettingActivity()
        }

        kefu_image.clickDelay {
            // The ticket from getTicket(1) is passed to CustomerActivity with the "evn"
            // preference, the token and a fixed channel number; companyId is added only when
            // non-empty.
            mMineViewModel.getTicket(1).observe(this, Observer {
                val ticket = it.data
                val env: Int by SPreference("evn", 0)
                val intent = Intent(mActivity, CustomerActivity::class.java)
                intent.putExtra("env", env)
                intent.putExtra("ticket", ticket)
                val companyId =
                    SC.get(IUserService::class.java).userManager.selectedCompanyModel.companyId
                if (!TextUtils.isEmpty(companyId)) {
                    intent.putExtra("companyId", companyId)
                }
                intent.putExtra(
                    "token",
                    SC.get(IUserService::class.java).userManager.userToken
                )
                intent.putExtra("channelNo", "YHXXKF")
                startActivity(intent)
            })
        }
    }

    private fun showPicture() {
        ARouterLauncher.launcherProfilePictureActivity(
            SC.get(
                IUserService::class.java
            ).userManager.userAvatar, true
        )
    }

    /**
     * restartApp runs after the when, so any view reaching this listener restarts the app, even
     * one matching none of the four buttons.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it) {
                btn_network_dev as View -> {
                    mEnvironment = 2
                }

                btn_network_test as View -> {
                    mEnvironment = 1
                }

                btn_network_online as View -> {
                    mEnvironment = 0
                }

                btn_network_beta as View -> {
                    mEnvironment = 3
                }
            }
            restartApp()
        }
    }

    /**
     * The launch intent is started before the process is killed, so the relaunched app reads the
     * newly stored environment on startup.
     */
    private fun restartApp() {
        //重新启动以生效
        val intent =
            BaseApplication.getContext().packageManager.getLaunchIntentForPackage(
                BaseApplication.getContext().packageName
            )
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * Null messages are ignored.
     */
    override fun showToast(msg: String?) {
        msg?.let {
            ToastUtils.shortImageToast(msg)
        }
    }

    private fun initStarEvent() {
        // Editing the avatar elsewhere posts "edit_avatar"; the header is reloaded from the server
        // so the new picture shows.
        LiveEventBus.get("edit_avatar", String::class.java).observe(this, Observer {
            getUserInfo(true)
        })
    }



    override fun onBundle(bundle: Bundle) {
    }

    private fun showCompanyDialog() {
        // Two taps handled in the same looper turn open only one dialog, since the flag is reset
        // only by the posted runnable below.
        if (tag) return
        tag = true
        if (mDialog == null) {
            mDialog = CompanyDialog.newInstance(
                SC.get(IUserService::class.java).userManager.userCompany
            )
        }
        mDialog?.run {
            // Skips show when the reused dialog is already visible.
            if (!isVisible) {
                show(this@MineFragment.childFragmentManager, "CompanyDialog")
            }
        }
        Handler().post {
            tag = false
        }
    }

}
