/*
 * Serves as a refresh header for SmartRefreshLayout, and its HeaderType decides which layout it
 * inflates. The two data-load types inflate an animated layout: the layout calls onStartAnimator
 * to play the animation and onFinish to cancel it. ACCOUNT_THIRD_LOGIN_STATE inflates a static
 * layout and ignores every callback. The header uses the FixedBehind spinner style, so it stays in
 * place behind the content while the content is dragged.
 */
package com.telneria.xinyou.uikit.ui.im.widget.refresh

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import com.telneria.xinyou.uikit.databinding.XyConversationRefreshHeaderBinding
import com.telneria.xinyou.uikit.databinding.XyHeaderThirdLoginBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class BldRefreshHeader : LinearLayoutCompat, RefreshHeader {
    /**
     * The (Context, HeaderType) constructor assigns the given type; the attribute-set constructor
     * assigns DATA_LOAD_STATE. It must be set before init runs, because init branches on it.
     */
    lateinit var type: HeaderType
    val headerType get() = type

    constructor(context: Context, type: HeaderType) : super(context) {
        this.type = type
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.type = HeaderType.DATA_LOAD_STATE
        init(context)
    }

    private fun init(context: Context?) {
        // With a null context no child is added and mHeaderBinding stays unassigned.
        context ?: return
        gravity = Gravity.CENTER
        // This clears any children before the chosen layout is added, so the header holds just one
        // inflated root.
        removeAllViews()
        when (type) {
            HeaderType.DATA_LOAD_STATE, HeaderType.DOWNLOAD_DATA -> {
                // The binding is inflated without a parent and only attached by the addView below.
                mHeaderBinding = XyConversationRefreshHeaderBinding.inflate(LayoutInflater.from(context))
                mHeaderBinding.animation.setAnimation("conversation_refresh.json")
                mHeaderBinding.animation.repeatMode = ValueAnimator.RESTART
                // This repeats a fixed 999 times rather than forever.
                mHeaderBinding.animation.repeatCount = 999
                // The animation starts at this frame, so the header shows it while being pulled
                // before playback begins.
                mHeaderBinding.animation.progress = 0.85F
                addView(mHeaderBinding.rootAnim)
            }
            HeaderType.ACCOUNT_THIRD_LOGIN_STATE -> {
                val headerBinding = XyHeaderThirdLoginBinding.inflate(LayoutInflater.from(context))
                addView(headerBinding.root)
            }
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle{
        return SpinnerStyle.FixedBehind
    }

    /**
     * Only valid for the data-load types. For ACCOUNT_THIRD_LOGIN_STATE, mHeaderBinding is never
     * assigned, and this lateinit access throws UninitializedPropertyAccessException.
     */
    fun setTips(tips: String) {
        mHeaderBinding.headerTips.text = tips
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        when (type) {
            HeaderType.DATA_LOAD_STATE, HeaderType.DOWNLOAD_DATA ->
                mHeaderBinding.animation.playAnimation()
            HeaderType.ACCOUNT_THIRD_LOGIN_STATE -> {
            }
        }

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        when (type) {
            HeaderType.DATA_LOAD_STATE, HeaderType.DOWNLOAD_DATA ->
                mHeaderBinding.animation.cancelAnimation()
            HeaderType.ACCOUNT_THIRD_LOGIN_STATE -> {
            }
        }
        // SmartRefreshLayout reads this return value as the delay in milliseconds before the
        // header retracts, so returning 0 closes it at once.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false makes the layout skip onHorizontalDrag for this header.
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {}

    /**
     * This is assigned in init only for DATA_LOAD_STATE and DOWNLOAD_DATA, and the play, cancel
     * and setTips calls rely on that.
     */
    private lateinit var mHeaderBinding: XyConversationRefreshHeaderBinding

    /**
     * init, onStartAnimator and onFinish treat DATA_LOAD_STATE and DOWNLOAD_DATA the same way.
     */
    enum class HeaderType {
        DATA_LOAD_STATE,
        //账户三方登录使用
        ACCOUNT_THIRD_LOGIN_STATE,
        DOWNLOAD_DATA
    }
}
