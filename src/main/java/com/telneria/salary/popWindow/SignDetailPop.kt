/*
 * Shows a full-screen, dimmed popup holding a single image loaded from a URL. After create(), the
 * caller passes the URL to setImageUrl, which finds the image view in the layout set by
 * initAttributes and hands the loading to GlideHelper. The close icon and the cover view behind
 * the content both dismiss it.
 */
package com.telneria.salary.popWindow

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.salary.R
import com.telneria.salary.util.GlideHelper

class SignDetailPop : BasePopup<SignDetailPop>() {
    private var name = ""
    fun setTitle(title: String): SignDetailPop {
        this.name = title
        return self()
    }

    override fun initAttributes() {
        setContentView(R.layout.sign_detail_pop)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // 使用系统默认进出动画
        animationStyle = android.R.style.Animation_InputMethod

        // 外部是否可以点击
        setFocusAndOutsideEnable(true)

        // 是否要背景变暗
        isBackgroundDimEnable = true
        // 背景变暗的程度
        dimValue = 0.2f
        // 背景变暗的颜色
        dimColor = Color.BLACK
    }

    override fun initViews(view: View, popup: SignDetailPop) {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_cover).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Looks up the image view on each call, so it can be called again to load a different URL into
     * the same view.
     */
    fun setImageUrl(url: String) {
        val iv = findViewById<ImageView>(R.id.iv)
        GlideHelper.loadImage(context, url, iv, 0, 0)
    }

    companion object {
        fun create(): SignDetailPop {
            return SignDetailPop()
        }
    }
}
