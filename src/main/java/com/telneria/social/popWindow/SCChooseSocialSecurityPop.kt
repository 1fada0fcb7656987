/*
 * Shows a full-width popup for choosing a social-security type, sized to its content with a 20%
 * black dim behind it. setTitle stores the current choice, initViews marks the matching row's
 * check icon, and tapping either row publishes a code on the "social_security_item" LiveEventBus
 * channel and dismisses the popup.
 */
package com.telneria.social.popWindow

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telneria.social.R
import com.telneria.social.SocialSDK
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.commonHrm.view.easypop.BasePopup as SCBasePopup

/**
 * 功能：社保类型选择弹窗
 *
 */
class SCChooseSocialSecurityPop: SCBasePopup<SCChooseSocialSecurityPop>() {

    private var name = ""
    companion object {
        fun create(): SCChooseSocialSecurityPop {
            return SCChooseSocialSecurityPop()
        }
    }

    override fun initAttributes() {
        setContentView(R.layout.social_pop_choose_social)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(R.style.TopPopAnim)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
        setDimValue(0.2f)
        setDimColor(Color.BLACK)
    }

    /**
     * Returns the popup itself so calls can chain; initViews compares this value with the
     * social_security_name string, and any other value, including the default empty one, marks the
     * money row.
     */
    fun setTitle(title :String):SCChooseSocialSecurityPop{
        name = title
        return self()
    }

    override fun initViews(view: View?, popup: SCChooseSocialSecurityPop) {
        val socialSecurity = findViewById<LinearLayout>(R.id.ll_social)
        val socialMoney = findViewById<LinearLayout>(R.id.ll_money)
        val selectSocialSecurity = findViewById<ImageView>(R.id.iv_select)
        val selectSocialMoney = findViewById<ImageView>(R.id.iv_select_money)
        if(SocialSDK.mApplication!!.getString(R.string.social_security_name) == name){
            // Within apply, visibility is the root view's own, which is copied onto the icon; a
            // null view leaves the icon untouched.
            view?.apply {
                selectSocialSecurity.visibility = visibility
            }
        }else{
            view?.apply {
                selectSocialMoney.visibility = visibility
            }
        }
        socialSecurity.setOnClickListener {
            // The social security row posts "0" and the money row posts "2".
            LiveEventBus.get<String>("social_security_item").post("0")
            dismiss()
        }
        socialMoney.setOnClickListener {
            LiveEventBus.get<String>("social_security_item").post("2")
            dismiss()
        }

    }

}
