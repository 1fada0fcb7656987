/*
 * Opens the social security screens by building an explicit Intent for each target activity and
 * starting it from the caller's context. Most entry points pass no extras. The land-choosing and
 * insured-search screens get an Int under "type", and the H5 screen gets a DynamicsAppSample built
 * from the website data plus a style flag. The place and insurance-management screens start for a
 * result, so they take an Activity, and the caller's onActivityResult receives request code 1001.
 * No state is kept between calls.
 */
package com.telneria.social

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.social.h5.SocialH5WebKtActivity
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.ui.AddSocialSecurityInfoActivity
import com.telneria.social.ui.ChooseInsuredLandActivity
import com.telneria.social.ui.HomeSocialSecurityActivity
import com.telneria.social.ui.InsuranceManagementActivity
import com.telneria.social.ui.RecordSocialSecurityActivity
import com.telneria.social.ui.SearchInsuredActivity
import com.telneria.social.ui.SelectInsuredActivity
import com.telneria.social.ui.SocialMainActivity
import com.telneria.social.ui.SocialSecurityCalculateActivity
import com.telneria.social.ui.SocialSecurityEntranceActivity
import com.telneria.social.ui.SocialSecurityKt
import com.telneria.social.ui.SocialSecurityOrderActivity
import com.telneria.social.ui.SocialSecurityPlaceActivity
import com.telneria.social.ui.UploadSocialSecurityInfoActivity

/**
 * 跳转
 */
object SocialLauncher {


    /**
     * 社保入口
     */
    fun goToSocialSecurityKt(context: Context) {
        val intent = Intent(context, SocialSecurityKt::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转h5
     */
    fun goToSocialH5WebKtActivity(context: Context, title: String, data: SocietyWebsite) {
        val intent = Intent(context, SocialH5WebKtActivity::class.java)
        // The receiving screen must read these string keys exactly as written. The sample carries
        // data.data as its URL and the given title.
        intent.putExtra(
            "H5WebActivity.DYNAMICSAPPSAMPLE", DynamicsAppSample.Builder()
                .setUrl(data.data)
                .setTitle(title)
                .builder()
        )
        // The style value 1 is passed as is; the H5 screen decides what it means.
        intent.putExtra("H5WebActivity.BUNDLE_EXTRA_STYLES", 1)
        context.startActivity(intent)
    }


    fun goToChooseInsuredLandActivity(context: Context, type: Int) {
        var intent = Intent(context, ChooseInsuredLandActivity::class.java)
        // The caller's int is forwarded unchanged under the key "type", which the target screen
        // reads back.
        intent.putExtra("type", type)
        context.startActivity(intent)
    }


    fun goToSocialMainActivity(context: Context) {
        var intent = Intent(context, SocialMainActivity::class.java)
        context.startActivity(intent)
    }

    fun goToHomeSocialSecurityActivity(context: Context) {
        var intent = Intent(context, HomeSocialSecurityActivity::class.java)
        context.startActivity(intent)
    }

    fun goToSearchInsuredActivity(context: Context, type: Int) {
        var intent = Intent(context, SearchInsuredActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    fun goToRecordSocialSecurityActivity(context: Context) {
        var intent = Intent(context, RecordSocialSecurityActivity::class.java)
        context.startActivity(intent)
    }


    fun goToSocialSecurityEntranceActivity(context: Context) {
        var intent = Intent(context, SocialSecurityEntranceActivity::class.java)
        context.startActivity(intent)
    }

    fun goToSocialSecurityCalculateActivity(context: Context) {
        var intent = Intent(context, SocialSecurityCalculateActivity::class.java)
        context.startActivity(intent)
    }

    fun goToSocialSecurityPlaceActivity(context: Activity) {
        var intent = Intent(context, SocialSecurityPlaceActivity::class.java)
        // Both result-returning screens use request code 1001, so a caller that launches both
        // cannot tell the results apart by request code alone.
        context.startActivityForResult(intent, 1001)
    }

    fun goToInsuranceManagementActivity(context: Activity) {
        var intent = Intent(context, InsuranceManagementActivity::class.java)
        context.startActivityForResult(intent, 1001)
    }

    fun goToSelectInsuredActivity(context: Context) {
        var intent = Intent(context, SelectInsuredActivity::class.java)
        context.startActivity(intent)
    }

    fun goToAddSocialSecurityInfoActivity(context: Context) {
        var intent = Intent(context, AddSocialSecurityInfoActivity::class.java)
        context.startActivity(intent)
    }

    fun goToUploadSocialSecurityInfoActivity(context: Context) {
        var intent = Intent(context, UploadSocialSecurityInfoActivity::class.java)
        context.startActivity(intent)
    }

    fun goToSocialSecurityOrderActivity(context: Context) {
        var intent = Intent(context, SocialSecurityOrderActivity::class.java)
        context.startActivity(intent)
    }
}
