/*
 * Hosts one of two fragments in frame_layout, chosen by the fgType string. The string must already
 * be set before initialize runs. initialize colors the status bar gray in light mode, sets up the
 * toolbar, then sets the title and places the matching fragment. A null or unknown fgType leaves
 * the frame empty and the title unchanged.
 */
package com.telneria.module_home.ui.home.activity.commonly

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import com.telneria.model.quota.ui.fragment.XszClassQuotaFragment
import com.telneria.module_home.R

class CommonFragmentActivity : BaseVMActivity() {
    override fun getViewModel(): BaseViewModel {
        // A new plain BaseViewModel is created on each call.
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_common_fragment
    }

    override fun onBackClick() {
        finish()
    }

    override fun initViewObserver() {

    }

    @JvmField
    var fgType: String? = null

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById(R.id.toolbars))


        // Matching is by exact string, so null or any other value falls through both branches.
        when(fgType){
            "sdk:59"->{
                findViewById<ToolBarView>(R.id.toolbars).setTitle("分类额度")
                var fragment: Fragment = XszClassQuotaFragment()
                // replace removes any fragment already in frame_layout; commit is applied later on
                // the main thread, not at once.
                supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
            }
            "sdk:60"->{
                findViewById<ToolBarView>(R.id.toolbars).setTitle("外出补贴")
                var fragment: Fragment = XszHomeGoOutSubsidiesFragment()
                supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
            }
        }

    }

}
