/*
 * Drives the settings screen. It shows the cache size, hides three entries, and routes every tap
 * through onClick by view id. Most entries open another fragment, and tv_news_set opens the system
 * app-details page. Clearing the cache and logging out each first ask for confirmation in a
 * two-button dialog.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.utils.CRMCacheDataManager
import kotlinx.android.synthetic.main.crm_fragment_setting.*

class SettingFragment : BaseMainFragment() {

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_setting
    }

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun initPresenter() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the cache size may throw; the error is only printed, and the label keeps
        // whatever text it had.
        try {
            formview_celar_cache.getRightTextView().setText(CRMCacheDataManager.getTotalCacheSize())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These three entries are hidden, but their listeners are still registered in
        // initEventListener and their branches remain in onClick.
        tv_news_set.visibility = View.GONE
        btn_logout.visibility = View.GONE
        tv_companies_switch.visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        var formView = formview_celar_cache
        // The cache row and its right text view both get listeners, so a tap on either one reaches
        // the same clear-cache branch.
        setClickListeners(
            tv_account_safe,
            tv_news_set,
            tv_companies_switch,
            formView,
            formView.rightTextView,
            tv_feedback,
            tv_about_us,
            btn_logout
        )
    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }

    override fun onClick(view: View, id: Int) {

        when (id) {
            R.id.tv_account_safe -> start(AccountSafeFragment.newInstance())
            R.id.tv_news_set -> {
                //系统设置
                var intent = Intent()
                // Opens the system details page for this app, built from the package scheme and
                // activity!!.packageName.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity!!.packageName, null)
                startActivity(intent)
            }
            R.id.tv_companies_switch -> start(CompanySwitchFragment.newInstance())
            // These ids are read from the views at run time instead of R constants; either id
            // selects this branch.
            formview_celar_cache.id,
            formview_celar_cache.rightTextView.id -> {
                //清除缓存
                clearAPPCache()
            }
            R.id.tv_feedback -> start(FeedbackFragment.newInstance())
            R.id.tv_about_us -> start(AboutUsFragment.newInstance())
            R.id.btn_logout -> {
                loginOut()
            }

        }


    }

    private fun clearAPPCache() {
        SimpleTwoButtonDialog.newInstance(activity)
            .setNoTitle()
            .setContentText("确认是否清除缓存？")
            .setSureButText("清除")
            .setSureBtnListener {
                // After clearing, the label is set to 0M without measuring the cache again; if
                // clearing throws, the label is left as it was and the dialog still closes.
                try {
                    CRMCacheDataManager.clearAllCache()
                    formview_celar_cache.getRightTextView().setText("0M")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                it.dismissDialog()
            }
            .showDialog()
    }




    private fun loginOut() {
        SimpleTwoButtonDialog.newInstance(activity)
            .setNoTitle()
            .setContentText("确认是否退出当前账号？")
            .setSureButText("退出")
            .setSureBtnListener {
                // Logout is handed to APPHelp with the hosting activity, and the dialog is
                // dismissed afterwards.
                APPHelp.getInstance().toLoginOut(activity)
                it.dismissDialog()
            }
            .showDialog()
    }


    override fun registerRxBus() {
    }

}
