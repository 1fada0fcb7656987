/*
 * A base class for centered dialogs: a subclass supplies a layout and a width fraction, and the
 * constructor inflates that layout and sizes the window. It then binds the standard title,
 * content, confirm and cancel views if the layout has them. Callers can then set text, colors,
 * button mode and click callbacks. The overridden show and dismiss guard against showing twice or
 * dismissing a hidden dialog, and dismiss also hides the soft keyboard.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.util.DensityUtil

/**
 * 封装的弹窗，更简洁
 */
abstract class AbsKtCommonDialog : Dialog {
    var view: View? = null
        private set

    private var tv_title: TextView? = null
    private var tv_content: TextView? = null
    private var tv_dialog_confirm: TextView? = null
    private var tv_dialog_cancel: TextView? = null
    private var line_between_button: View? = null

    /**
     * layoutId() and widthScale() are called here, during the base constructor, before any
     * subclass property is initialized, so overrides should return constants rather than read
     * subclass fields.
     */
    constructor(context: Context) : super(context, R.style.LoadingDialog) {
        init(layoutId())
    }

    private fun init(layoutId: Int) {
        view = LayoutInflater.from(context)
                .inflate(layoutId, null)
        // getDatas() runs before the view is attached or bound, so an override sees no bound
        // widgets yet.
        getDatas()
        if (null == view) {
            throw RuntimeException("your layoutId may be is empty or wrong value, please check your code.")
        }
        setContentView(view!!)
        val winParams = window!!.attributes
        winParams.gravity = Gravity.CENTER_VERTICAL
        // Window width is screen width times widthScale(), e.g. 1080 px × 0.8 gives 864 px.
        winParams.width = (DensityUtil.getScreenWidth(context) * widthScale()).toInt()
        // The attributes object is assigned back to the window so the new gravity and width take
        // effect.
        window!!.attributes = winParams
        setAnimationStyle(R.style.dialogAnimationStyle)
        // Binding must follow setContentView, because the dialog's findViewById searches the
        // content view; any view the layout lacks stays null and is then skipped by the safe
        // calls.
        findView()
    }

    protected open fun setGravity(gravity: Int) {
        val winParams = window!!.attributes
        if (winParams != null) {
            winParams.gravity = gravity
        }
    }

    open fun setAnimationStyle(animStyle: Int) {
        window!!.setWindowAnimations(animStyle)
    }

    //定义成开放方法，提供给使用者自定义控件。
    protected open fun findView() {
        tv_title = findViewById(R.id.tv_dialog_title)
        tv_content = findViewById(R.id.tv_dialog_content)
        tv_dialog_confirm = findViewById(R.id.tv_dialog_confirm)
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel)
        // A custom cancel callback replaces the default cancel, so the dialog stays open unless
        // that callback closes it.
        tv_dialog_cancel?.setOnClickListener { v ->
            if (onCancelListener != null) {
                onCancelListener!!.invoke(v)
            } else {
                cancel()
            }
        }
        // Confirm always closes the dialog first, then calls the callback; cancel() goes through
        // the overridden dismiss.
        tv_dialog_confirm?.setOnClickListener { v ->
            cancel()
            onConfirmListener?.invoke(v)
        }
    }

    override fun show() {
        if (!this.isShowing) {
            super.show()
        }
    }

    /**
     * Empty or null titles are ignored, leaving the previous text and visibility unchanged.
     */
    fun setTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            tv_title?.visibility = View.VISIBLE
            tv_title?.text = title
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            tv_title?.text = title
            tv_title?.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the string versions, a resource title is applied without an empty check.
     */
    override fun setTitle(titleId: Int) {
        tv_title?.let {
            it.setText(titleId)
            it.visibility = View.VISIBLE
        }
    }

    fun setContent(content: String) {
        if (!TextUtils.isEmpty(content)) {
            tv_content?.visibility = View.VISIBLE
            tv_content?.text = content
        }
    }

    open fun getDatas(): List<Any>? {
        return null
    }

    /**
     * Searches only the inflated layout; an id that is not found is ignored.
     */
    fun goneView(id: Int) {
        if (null != view) {
            val v = view!!.findViewById<View>(id)
            if (null != v) {
                v.visibility = View.GONE
            }
        }
    }

    fun visibilityView(id: Int) {
        if (null != view) {
            val v = view!!.findViewById<View>(id)
            if (null != v) {
                v.visibility = View.VISIBLE
            }
        }
    }

    override fun dismiss() {
        //隐藏软键盘
        val view: View? = currentFocus
        // EditText is a TextView, so a focused input field gets its keyboard hidden while its
        // window token is still valid.
        if (view is TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        if (this.isShowing) {
            super.dismiss()
        }
    }

    /**
     * 确认按钮的单击事件
     */
    private var onConfirmListener: ((View) -> Unit)? = null
    fun setOnConfirmClickListener(listener: (View) -> Unit) {
        onConfirmListener = listener
    }

    /**
     * 取消按钮的单击事件
     */
    private var onCancelListener: ((View) -> Unit)? = null
    fun setOnCancelClickListener(listener: (View) -> Unit) {
        onCancelListener = listener
    }

    /**
     * 是否是单按钮模式。
     *
     * @param singleBtn true为单按钮，false为双按钮
     */
    fun setSingleButton(singleBtn: Boolean = true) {
        if (singleBtn) {
            tv_dialog_cancel?.visibility = View.GONE
            line_between_button?.visibility = View.GONE
        } else {
            tv_dialog_cancel?.visibility = View.VISIBLE
            line_between_button?.visibility = View.VISIBLE

        }
    }

    internal abstract fun layoutId(): Int

    val THEME_DEFAULT = R.style.LoadingDialog

    /**
     * 设置确定按钮字符串颜色
     *
     * @param color
     */
    fun setConfirmButtonTextColor(color: Int) {
        tv_dialog_confirm?.setTextColor(color)
    }

    /**
     * 设置确定按钮字符串颜色（资源ID）
     *
     * @param color
     */
    fun setConfirmButtonTextResColor(color: Int) {
        tv_dialog_confirm?.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * 设置取消按钮字符串颜色
     *
     * @param color
     */
    fun setCancelButtonTextColor(color: Int) {
        tv_dialog_cancel?.setTextColor(color)
    }

    /**
     * 设置取消按钮字符串颜色（资源ID）
     *
     * @param color
     */
    fun setCancelButtonTextResColor(color: Int) {
        tv_dialog_cancel?.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * return 占屏幕宽度比例
     */
    internal abstract fun widthScale(): Float
}
