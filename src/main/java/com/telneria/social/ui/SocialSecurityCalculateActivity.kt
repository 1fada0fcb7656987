/*
 * Calculator screen where the user first picks an insured place. Tapping the place text opens the
 * place screen, and a result with request code 1001 fills that text and sets joinCode. The two
 * other fields check joinCode first and open the place screen only once it is set.
 */
package com.telneria.social.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.core.ext.otherwise as otherWise
import com.telneria.core.ext.yes
import com.telneria.commonHrm.utils.ToastUtils

class SocialSecurityCalculateActivity : SCBaseVMActivity() {
    /**
     * Null until a place result arrives; it gates the two field clicks below.
     */
    var joinCode: String? = null;
    override fun getViewModel(): SCBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.social_security_calculation_activity

    override fun initView() {

    }

    override fun click(v: View) {
        when (v.id) {
            R.id.cb_name_text -> {
                // 社保参保地
                SocialLauncher.goToSocialSecurityPlaceActivity(this@SocialSecurityCalculateActivity)
            }
            R.id.cb_fn_text -> {

                // A null or empty joinCode takes the yes branch and shows the toast instead of
                // navigating.
                joinCode.isNullOrEmpty().yes {
                    ToastUtils.showCenterToast("请先选着参保地")
                }.otherWise {
                    // 社保参保地
                    SocialLauncher.goToSocialSecurityPlaceActivity(this@SocialSecurityCalculateActivity)
                }
            }
            R.id.gjj_name_text -> {
                joinCode.isNullOrEmpty().yes {
                    ToastUtils.showCenterToast("请先选着参保地")
                }.otherWise {
                    // 社保参保地
                    SocialLauncher.goToSocialSecurityPlaceActivity(this@SocialSecurityCalculateActivity)
                }
            }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving joinCode unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1001 -> {
                // data!! throws if an OK result carries no Intent.
                findViewById<TextView>(R.id.cb_name_text).text = data!!.getStringExtra("name")
                joinCode = data.getStringExtra("code")
            }
            else -> {

            }
        }
    }

    override fun setTitle(): String = "社保计算器"
}
