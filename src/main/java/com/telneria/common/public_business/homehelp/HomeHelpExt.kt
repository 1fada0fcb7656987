/*
 * Restyles a home header view from a resource or background code by choosing a background
 * drawable, and in changeBg also tints the server and scan icons red, green or blue. Most branches
 * replace the view's layout params with fresh MATCH_PARENT by WRAP_CONTENT params: RelativeLayout
 * params in changeBg and ConstraintLayout params in changeConsBg. So each function fits only a
 * view whose parent uses that layout type. The height-only branches keep the existing params and
 * set a fixed 180dp height. clearCache blanks two cached preference strings.
 */
package com.telneria.common.public_business.homehelp

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telneria.common.R
import com.telneria.common.constant.CommonConstant
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ScreenUtils

/**
 * A null resourceCode falls to the else branch, while an empty string matches the red group. For
 * example, "hrm" gives green icons and a green background, and "recommend" gives blue ones.
 */
@Suppress("DEPRECATION")
fun changeBg(
    view: View,
    ivHomeServer: ImageView?,
    ivScan: ImageView?,
    resourceCode: String?
) {
    when (resourceCode) {
        "follow", "travel",
        "", "hot", "mall", "fete" -> {
            ivHomeServer?.setImageResource(R.drawable.home_server_red)
            view.setBackgroundResource(R.drawable.follow_bg_home)
            // Assigning fresh RelativeLayout params drops any margins or rules the view had before.
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ivScan?.setImageResource(R.drawable.scan_red)
        }

        "hrm", "officeCar" -> {
            ivHomeServer?.setImageResource(R.drawable.home_server_green)
            view.setBackgroundResource(R.drawable.home_bg_green)
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ivScan?.setImageResource(R.drawable.scan_green)
        }
        "recommend"->{
            ivHomeServer?.setImageResource(R.drawable.home_server_blue)
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ivScan?.setImageResource(R.drawable.scan_blue)
        }

        "approval"->{
            ivHomeServer?.setImageResource(R.drawable.home_server_blue)
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            // Changes the existing params instead of replacing them, so width and margins stay as
            // they were. The view must already have params here, or this access fails.
            view.layoutParams.height = ScreenUtils.dp2px(180f)
            ivScan?.setImageResource(R.drawable.scan_blue)
        }

        else -> {
            // Icons are left untouched here, so they keep whatever colour an earlier call gave
            // them.
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

/**
 * Follows the same code-to-background mapping as changeBg, without the icons. bgType is non-null,
 * and "report" and "approval" run identical branches.
 */
@Suppress("DEPRECATION")
fun changeConsBg(
    view: View,
    bgType: String
) {
    when (bgType) {
        "follow", "travel",
        "", "hot", "mall", "fete" -> {
            view.setBackgroundResource(R.drawable.follow_bg_home)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        "hrm", "officeCar" -> {
            view.setBackgroundResource(R.drawable.home_bg_green)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        "recommend"->{
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        "report"->{
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams.height = ScreenUtils.dp2px(180f)
        }

        "approval"->{
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams.height = ScreenUtils.dp2px(180f)
        }

        else -> {
            view.setBackgroundResource(R.drawable.home_fragment_bg)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

fun clearCache(){
    // Writes empty strings rather than removing the keys, so later reads get "" and not a default.
    // Each of the two edits is applied on its own, without waiting.
    SPreference.getPreference().edit().putString(CommonConstant.CACHE_RECOMMEND, "").apply()
    SPreference.getPreference().edit().putString(CommonConstant.CACHE_FOLLOW, "").apply()
}
