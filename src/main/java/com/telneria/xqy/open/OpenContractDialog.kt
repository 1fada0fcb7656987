/*
 * Builds the signing screen's dialogs and popups as top-level functions over CommonDialog,
 * DialogPlus and CustomPopWindow. Most dialogs bind their views in an OnBindViewListener and route
 * taps through RxView clicks throttled to one per second. Each tap passes the dialog to the
 * caller's callback, which then decides whether to dismiss. State needed by both the bind step and
 * the dismiss listener lives in a captured Ref or local var that bind sets and dismiss reads. Such
 * state is a cancel flag, a countdown or a running animation. loadDialog and
 * checkFaceLoadingDialog only create their dialog and leave showing it to the caller.
 */
package com.telneria.xqy.open

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telneria.signsdk.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.telneria.xqy.util.EmojiInputFilter
import com.telneria.xqy.util.RxCountDown
import com.telneria.xqy.util.StatusBarUtil
import com.telneria.xqy.util.fontGraySelector
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.setFontSelector
import com.telneria.xqy.util.setThemeSelector2
import com.telneria.xqy.util.shape
import com.telneria.xqy.view.CustomPopWindow
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

class OpenContractDialog

/**
 * 提示客户进行人脸认证或者短信验证
 * @param activity
 */
fun showFaceSignTipDialog(
    activity: FragmentActivity,
    mode: ContractMode,
    click: (CommonDialog) -> Unit,
    cancel: () -> Unit,
    messageAction: ((SignType) -> Unit)?
) {
    // shared with the bind listener, which clears it when the dialog is closed by an action
    val isCancel = Ref.BooleanRef()
    isCancel.element = true
    // The dialog height is the content view's height less the status-bar height from
    // StatusBarUtil. For example, 2000 px of content and an 80 px status bar give 1920 px. The
    // content view reports 0 before its first layout.
    val statusHeight = if (activity is Activity) {
        StatusBarUtil.getHandleStatusHeight(activity)
    } else {
        0
    }
    // Full width, undimmed and cancelable. SignTipBinder receives the shared isCancel flag
    // together with click, messageAction and mode.
    CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_face_tip)
        .setGravity(Gravity.CENTER)
        .setDimAmount(0.0f)
        .setScreenWidthAspect(activity, 1.0f)
        .setHeight(activity.findViewById<View>(android.R.id.content).height - statusHeight)
        .setCancelable(true)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            // Runs cancel only while the flag is still true, so any dismissal the binder did not
            // mark reports a cancel.
            if (isCancel.element) {
                cancel.invoke()
            }
        })
        .setOnBindViewListener(SignTipBinder(activity, isCancel, click, messageAction,mode))
        .create()
        .show()
}

/**
 * Shows a bottom sheet at 95% width with a 0.5 dim. The face and message options appear only when
 * their callbacks are non-null. Tapping one passes the dialog to its callback without dismissing
 * it. Builder.apply returns the builder, so the function itself returns nothing.
 */
fun showAuthTypeDialog(
    activity: FragmentActivity,
    faceAuth: ((CommonDialog) -> Unit)?,
    messageAuth: ((CommonDialog) -> Unit)?,
    voiceAuth: ((CommonDialog) -> Unit)?
) {
    CommonDialog.Builder(activity.supportFragmentManager).apply {
        setLayoutRes(R.layout.xqy_open_dialog_sign_type)
            .setGravity(Gravity.BOTTOM)
            .setDimAmount(0.5f)
            .setScreenWidthAspect(activity, 0.95f)
            .setCancelable(true)
            .setOnBindViewListener(object : OnBindViewListener {
                override fun bindView(bindViewHolder: BindViewHolder, dialog: CommonDialog) {
                    with(bindViewHolder.itemView) {
                        // with(itemView) makes this shape() style the dialog root with a white
                        // background rounded by 30 on all four corners.
                        shape()
                            .colorRes(R.color.white)
                            .radius(30f, 30f, 30f, 30f)
                            .setBackground()

                        val faceAuthTv = findViewById<TextView>(R.id.tv_face_auth)
                        val messageAuthTv = findViewById<TextView>(R.id.tv_message_auth)

                        val voiceAuthTv = findViewById<TextView>(R.id.tv_voice_auth)

                        if (faceAuth != null) {
                            faceAuthTv.visibility = View.VISIBLE
                            // throttleFirst lets the first tap through and drops further taps
                            // within the next 1000 ms, so a quick double tap cannot run the
                            // callback twice.
                            RxView.clicks(faceAuthTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                                faceAuth.invoke(dialog)
                            }
                            // Each option gets a white rounded background with an xqy_F3F6F9
                            // ripple. Its text is xqy_162D43, turning xqy_415268 while pressed.
                            faceAuthTv.selector()
                                .colorRes(R.color.white)
                                .radius(16f)
                                .editRipple()
                                .colorRes(R.color.xqy_F3F6F9)
                                .setBackground()
                            faceAuthTv.fontSelector()
                                .pressColorRes(R.color.xqy_415268)
                                .colorRes(R.color.xqy_162D43)
                                .setColor()
                        } else {
                            faceAuthTv.visibility = View.GONE
                        }

                        if (messageAuth != null) {
                            messageAuthTv.visibility = View.VISIBLE
                            RxView.clicks(messageAuthTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                                messageAuth.invoke(dialog)
                            }
                            messageAuthTv.selector()
                                .colorRes(R.color.white)
                                .radius(16f)
                                .editRipple()
                                .colorRes(R.color.xqy_F3F6F9)
                                .setBackground()
                            messageAuthTv.fontSelector()
                                .pressColorRes(R.color.xqy_415268)
                                .colorRes(R.color.xqy_162D43)
                                .setColor()
                        } else {
                            messageAuthTv.visibility = View.GONE
                        }

                        voiceAuthTv.visibility = View.GONE

                        val cancelTv = findViewById<TextView>(R.id.tv_cancel)
                        cancelTv.selector()
                            .colorRes(R.color.white)
                            .radius(16f)
                            .editRipple()
                            .colorRes(R.color.xqy_F3F6F9)
                            .setBackground()
                        cancelTv.fontSelector()
                            .pressColorRes(R.color.xqy_415268)
                            .colorRes(R.color.xqy_162D43)
                            .setColor()
                        // Cancel is the only control here that closes the dialog itself.
                        // dismissAllowingStateLoss does not fail if the host's state has already
                        // been saved.
                        RxView.clicks(cancelTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }).create().show()
    }
}

/**
 * @param activity
 * @param success 点击认证按钮回调
 * @param cancel 点击关闭按钮回调
 */
fun showSmsVoiceDialog(
    activity: FragmentActivity,
    mobile: String?,
    defType: SignType,
    success: (CommonDialog) -> Unit,
    cancel: () -> Unit,
    faceAction: () -> Unit,
    wishSupport: String?
) {
    // shared with the bind listener, which starts the countdown and clears the cancel flag
    val rxCountDown = Ref.ObjectRef<RxCountDown?>()
    val isCancel = Ref.BooleanRef()
    isCancel.element = true
    val statusHeight = if (activity is Activity) {
        StatusBarUtil.getHandleStatusHeight(activity)
    } else {
        0
    }
    // Same full-width, content-height, undimmed overlay as the face tip dialog, but without an
    // explicit gravity. SmsVoiceBindListener gets the shared countdown ref and cancel flag.
    CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_sms_voice)
        .setDimAmount(0.0f)
        .setScreenWidthAspect(activity, 1.0f)
        .setHeight(activity.findViewById<View>(android.R.id.content).height - statusHeight)
        .setCancelable(true)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            // The countdown exists only if the binder started one, hence the null-safe stop. It is
            // stopped first. cancel then runs only if the binder did not clear isCancel.
            rxCountDown.element?.stop()
            if (isCancel.element) {
                cancel.invoke()
            }
        })
        .setOnBindViewListener(
            SmsVoiceBindListener(
                wishSupport = wishSupport,
                activity = activity,
                defType = defType,
                rxCountDown = rxCountDown,
                isCancel = isCancel,
                success = success,
                phone = mobile,
                faceAction = faceAction
            )
        )
        .create()
        .show()
}


/**
 * Returns the created dialog without showing it, so the caller shows and dismisses it. It fills
 * the screen, and the icon's frame animation starts on bind and stops on dismiss.
 */
fun loadDialog(activity: FragmentActivity): CommonDialog {
    // Captured by both listeners so dismiss can stop what bind started. It stays null until bind
    // runs.
    var animationDrawable: AnimationDrawable? = null
    return CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_layout_common_dialog)
        .setDimAmount(0.0f)
        .setScreenWidthAspect(activity, 1.0f)
        .setScreenHeightAspect(activity, 1.0f)
        .setCancelable(true)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            animationDrawable?.stop()
        })
        .setOnBindViewListener(object : OnBindViewListener {
            override fun bindView(bindViewHolder: BindViewHolder, dialog: CommonDialog) {
                val iconIv = bindViewHolder.getView<ImageView>(R.id.icon_iv)
                // The cast requires icon_iv's drawable in xqy_layout_common_dialog to be an
                // AnimationDrawable. Any other drawable throws ClassCastException.
                animationDrawable = iconIv.drawable as AnimationDrawable
                animationDrawable?.start()
            }
        })
        .create()
}

/**
 * 人脸检测弹框
 */
fun checkFaceLoadingDialog(activity: FragmentActivity): CommonDialog {
    // Holds the bound icon so the dismiss listener can clear its rotation. It is null until bind
    // runs.
    var ivLoading: ImageView? = null
    // Fills the screen, is returned unshown, and is not cancelable, so back presses and outside
    // taps do not close it. The caller has to dismiss it.
    return CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_check_face_loading)
        .setDimAmount(0.0f)
        .setScreenWidthAspect(activity, 1.0f)
        .setScreenHeightAspect(activity, 1.0f)
        .setCancelable(false)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            ivLoading?.clearAnimation()
        })
        .setOnBindViewListener(object : OnBindViewListener {
            override fun bindView(bindViewHolder: BindViewHolder, dialog: CommonDialog) {

                val ivIcon = bindViewHolder.getView<ImageView>(R.id.icon_iv)
                // Pivots at half the view's own width and height, so the icon spins about its
                // centre. It makes one full turn every 1200 ms, repeating without end.
                val rotateAnimation = RotateAnimation(
                    0F,
                    360F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F,
                    Animation.RELATIVE_TO_SELF,
                    0.5F
                )
                // fillAfter keeps the final rotation applied if the animation ends.
                rotateAnimation.fillAfter = true
                //设置重复次数
                rotateAnimation.repeatCount = Animation.INFINITE
                //设置动画的插入器，即设置加速器
                rotateAnimation.interpolator = LinearInterpolator()
                //设置动画的执行时间 毫秒为单位
                rotateAnimation.duration = 1200
                ivIcon.startAnimation(rotateAnimation)
                ivLoading = ivIcon
            }
        })
        .create()
}

/**
 * 人脸识别验证码弹框
 */
fun showFaceCodeDialog(
    activity: FragmentActivity,
    firstCode: String?,
    countEnd: (CommonDialog, ((String?) -> Unit)) -> Unit,
    action: (CommonDialog) -> Unit
): CommonDialog {
    // shared with the bind listener, which starts the countdown
    val rxCountDown = Ref.ObjectRef<RxCountDown?>()
    // Bottom-anchored, full width and dimmed at 0.5. The dismiss listener stops any countdown
    // FaceCodeBinder stored in rxCountDown, and the value show() yields is returned to the caller.
    return CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_face_code_tip)
        .setGravity(Gravity.BOTTOM)
        .setDimAmount(0.5f)
        .setScreenWidthAspect(activity, 1.0f)
        .setCancelable(true)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            rxCountDown.element?.stop()
        })
        .setOnBindViewListener(
            FaceCodeBinder(
                rxCountDown,
                countEnd, action, firstCode
            )
        )
        .create()
        .show()
}


/**
 * 拒签或者撤销协议
 */
fun showRejectDialog(
    fragmentActivity: FragmentActivity,
    optionName: String,
    listener: (CommonDialog, content: String) -> Unit
): CommonDialog {

    return CommonDialog.Builder(fragmentActivity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_contract_reject)
        .setGravity(Gravity.CENTER)
        .setDimAmount(0.5f)
        .setScreenWidthAspect(fragmentActivity, 0.95f)
        .setOnBindViewListener(object : OnBindViewListener {

            override fun bindView(bindViewHolder: BindViewHolder, dialog: CommonDialog) {
                val tvTitle = bindViewHolder.getView<TextView>(R.id.tv_title)
                val edtContent = bindViewHolder.getView<EditText>(R.id.edt_content)
                val tvCount = bindViewHolder.getView<TextView>(R.id.tv_count)
                val closeIv = bindViewHolder.getView<View>(R.id.iv_close)
                val btn = bindViewHolder.getView<TextView>(R.id.btn2)
                // with(bindView) makes this shape() style the dialog root.
                with(bindViewHolder.bindView) {
                    shape().colorRes(R.color.white)
                        .radius(30f, 30f, 30f, 30f)
                        .setBackground()
                    btn.selector()
                        .colorRes(R.color.xqy_2574FF)
                        .radius(10f)
                        .editRipple()
                        .setBackground()
                    btn.fontWhiteSelector()

                    edtContent.shape()
                        .colorRes(R.color.xqy_F7F9FC)
                        .radius(8f)
                        .setBackground()
                    // Labels come from optionName. For example, 拒签 gives the title 拒签原因, the hint
                    // 在这输入拒签原因 and a button reading 拒签.
                    tvTitle.text = "${optionName}原因"
                    edtContent.hint = "在这输入${optionName}原因"
                    btn.text = optionName
                    // The same 200 limit goes to EmojiInputFilter and to RejectCountConsumer,
                    // which receives each text change together with tvCount.
                    val length = 200
                    edtContent.filters = arrayOf(EmojiInputFilter(length))
                    RxTextView.textChanges(edtContent)
                        .subscribe(
                            RejectCountConsumer<Any>(
                                tvCount,
                                length
                            )
                        )
                    closeIv.setOnClickListener(RejectCloseListener(dialog))

                    RxView.clicks(btn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                        // The text is trimmed and may be empty. The listener gets the dialog and
                        // decides whether to accept the reason and dismiss.
                        val content = edtContent.text.toString().trim()
                        listener.invoke(dialog, content)
                    }
                    //弹出键盘
                    KeyboardUtils.toggleSoftInput()
                }
            }
        })
        .setOnDismissListener(DialogInterface.OnDismissListener {
            // Hides the keyboard that binding toggled open.
            KeyboardUtils.hideSoftInputByToggle(fragmentActivity)
        })
        .create()
        .show()
}


/**
 * Shows a black action bubble above anchor v. tv_2 always triggers replace, and tv_1 triggers
 * delete only when delete is non-null. Each callback receives the popup.
 */
fun showSignOperatePop(v: View, replace: (CustomPopWindow) -> Unit, delete: ((CustomPopWindow) -> Unit)?) {
    val layout = LayoutInflater.from(v.context).inflate(R.layout.xqy_layout_operate_sign, null)
    // Measuring with UNSPECIFIED specs gives the layout's natural size before it is shown, and
    // both offsets below depend on it.
    layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val pop = CustomPopWindow.PopupWindowBuilder(v.context)
        .setView(layout)
        .create()
    val layout1 = layout.findViewById<TextView>(R.id.tv_1)
    val layout2 = layout.findViewById<TextView>(R.id.tv_2)
    var xoff = 0


    if (delete != null) {
        layout1.visibility = View.VISIBLE

        // Centres the bubble over the anchor. For example, a 300 px anchor and a 200 px bubble
        // give xoff 50. Without delete, xoff stays 0 and the bubble is left-aligned.
        xoff = v.width / 2 - layout.measuredWidth / 2

        layout1.shape()
            .radius(0f, 10f, 10f, 0f)
            .colorRes(R.color.xqy_black)
            .setBackground()

        layout2.shape()
            .radius(10f, 0f, 0f, 10f)
            .colorRes(R.color.xqy_black)
            .setBackground()

        layout1.fontWhiteSelector()

        RxView.clicks(layout1).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            delete.invoke(pop)
        }
    } else {
        layout1.visibility = View.GONE
        // With no delete button, tv_2 is the only button and gets all four corners rounded.
        layout2.shape().radius(10f)
            .colorRes(R.color.xqy_black)
            .setBackground()
    }

    layout2.visibility = View.VISIBLE
    layout2.fontWhiteSelector()
    RxView.clicks(layout2).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
        replace.invoke(pop)
    }
    // showAsDropDown places the popup under the anchor's bottom edge. Moving it up by the anchor
    // height, the bubble height and 10 dp leaves a 10 dp gap above the anchor's top.
    pop.showAsDropDown(v, xoff, -v.height - layout.measuredHeight - SizeUtils.dp2px(10f))
}


/**
 * Shows a delete icon popup to the left of and above anchor v. A tap calls delete with the popup,
 * or does nothing when delete is null.
 */
fun showSignDeletePop(v: View, delete: ((CustomPopWindow) -> Unit)?) {
    val layout1 = ImageView(v.context)
    layout1.setImageResource(R.mipmap.xqy_open_icon_delete_sign)
    val pop =
        CustomPopWindow.PopupWindowBuilder(v.context)
            .setView(layout1).create()
    RxView.clicks(layout1).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
        delete?.invoke(pop)
    }
    // layout1 is newly created and not yet laid out, so its width and height read 0 here. The
    // offsets then come to -(v.width + 24 dp) horizontally and -12 dp vertically.
    pop.showAsDropDown(
        v,
        -(v.width + layout1.width + SizeUtils.dp2px(24f)),
        -(layout1.height + SizeUtils.dp2px(12f))
    )

}


/**
 * 人脸识别失败弹框和其他认证方式
 */
fun showFaceFaildTipDialog(
    activity: FragmentActivity,
    showOtherAuth: Boolean,
    isAuthorize: Boolean,
    message: String?,
    click: (CommonDialog) -> Unit,
    click2: (CommonDialog) -> Unit,
    dismiss: () -> Unit,
) {
    // Full-screen, undimmed and cancelable. dismiss runs on every dismissal, whether it comes from
    // the cancel button, a back press or a callback closing the dialog.
    CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_face_faild_tip)
        .setGravity(Gravity.CENTER)
        .setDimAmount(0.0f)
        .setScreenWidthAspect(activity, 1.0f)
        .setScreenHeightAspect(activity, 1.0f)
        .setCancelable(true)
        .setOnDismissListener(DialogInterface.OnDismissListener {
            dismiss.invoke()
        })
        .setOnBindViewListener(object : OnBindViewListener {

            override fun bindView(bindViewHolder: BindViewHolder, dialog: CommonDialog) {

                var tvMessage = bindViewHolder.getView<TextView>(R.id.tv_message)

                val aliveMessage = message

                // A null, empty or whitespace-only message hides the message line.
                if (aliveMessage.isNullOrBlank()) {
                    tvMessage.visibility = View.GONE
                } else {
                    tvMessage.visibility = View.VISIBLE
                    tvMessage.text = aliveMessage
                }
                val faceAuthTv = bindViewHolder.getView<TextView>(R.id.tv_face_auth)
                faceAuthTv.fontWhiteSelector()
                faceAuthTv.selector()
                    .colorRes(R.color.xqy_4C78FF)
                    .radius(6f)
                    .editRipple()
                    .setBackground()
                // The primary button only calls click with the dialog. It does not dismiss.
                RxView.clicks(faceAuthTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    click.invoke(dialog)
                }
                val otherAuthTv = bindViewHolder.getView<TextView>(R.id.tv_other_type)
                // The second option appears only when showOtherAuth is true. isAuthorize chooses
                // its label between 人工审核认证 and 其他认证方式.
                if (showOtherAuth) {
                    otherAuthTv.visibility = View.VISIBLE
                    otherAuthTv.text = if (isAuthorize) {
                        "人工审核认证"
                    } else {
                        "其他认证方式"
                    }
                    otherAuthTv.fontSelector()
                        .colorRes(R.color.xqy_415268)
                        .pressColorRes(R.color.xqy_415268, 0.7f)
                        .setColor()
                    otherAuthTv.selector()
                        .colorRes(R.color.xqy_F4F6F9)
                        .radius(6f)
                        .editRipple()
                        .setBackground()
                    RxView.clicks(otherAuthTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                        click2.invoke(dialog)
                    }
                } else {
                    otherAuthTv.visibility = View.GONE
                }

                val cancelTv = bindViewHolder.getView<View>(R.id.tv_cancel_auth)
                // FaceFailDismissConsumer is built with the dialog and receives each throttled tap
                // on the cancel view.
                RxView.clicks(cancelTv).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(FaceFailDismissConsumer<Any>(dialog))
            }
        })
        .create()
        .show()
}

/**
 * Shows a bottom DialogPlus telling how many places remain. For example, operateName 签署 and
 * notInputSize 3 give the title 还剩 3 处未签署 and the button 继续签署. The dialog is shown before it is
 * returned.
 */
fun showNotInputTipDialog(
    activity: FragmentActivity,
    operateName: String?,
    notInputSize: Int,
    click: (DialogPlus) -> Unit
): DialogPlus {
    val dialogPlus = DialogPlus.newDialog(activity)
        .setContentBackgroundResource(android.R.color.transparent)
        .setContentHolder(ViewHolder(R.layout.xqy_dialog_common_1_buttom_style1))
        .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setGravity(Gravity.BOTTOM)
        .setCancelable(true)
        .create()
    val dialogView = dialogPlus.holderView
    dialogView.shape()
        .colorRes(R.color.white)
        .radius(8f, 8f, 0f, 0f)
        .setBackground()
    val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
    val contentTv = dialogView.findViewById<TextView>(R.id.tv_content)
    val btnTv = dialogView.findViewById<TextView>(R.id.btn_1)

    titleTv.text = ("还剩 ${notInputSize} 处未${operateName}")
    // Clears any compound drawables on the shared layout's title, along with their padding.
    titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    titleTv.compoundDrawablePadding = 0
    contentTv.text = ("请${operateName}完合同内容再提交签署，可以点击左侧的小圆点快速定位到未${operateName}的位置。")
    btnTv.text = ("继续${operateName}")
    btnTv.fontWhiteSelector()
    btnTv.setThemeSelector2()
    // The button only calls click with the dialog, so dismissing is up to the callback.
    RxView.clicks(btnTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
        click.invoke(dialogPlus)
    }
    dialogPlus.show()
    return dialogPlus
}

/**
 * @param title 标题 传空不显示
 * @param btn1Text 第一个按钮文案,默认 取消
 * @param btn2Text 第二个按钮文案
 * @param btn1Click 第一个按钮事件，默认dismiss
 * @param btn2Click 第二个按钮事件，默认dismiss
 * @param bindListener 用户绑定关闭按钮等事件
 */
fun showConfirmSubmitDialog(
    activity: FragmentActivity,
    title: String?,
    btn2Text: String,
    btn2Click: ((CommonDialog) -> Unit)? = null,
    btn1Text: String? = "取消",
    btn1Click: ((CommonDialog) -> Unit)? = null,
    bindListener: ((BindViewHolder, CommonDialog) -> Unit)? = null
) {
    // Two-button dialog at 80% width with a 0.5 dim. A null or empty title hides the title line.
    CommonDialog.Builder(activity.supportFragmentManager)
        .setLayoutRes(R.layout.xqy_dialog_common_button_2)
        .setGravity(Gravity.CENTER)
        .setDimAmount(0.5f)
        .setScreenWidthAspect(activity, 0.8f)
        .setCancelable(true)
        .setOnBindViewListener(object : OnBindViewListener {
            override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {

                holder.bindView.shape().colorRes(R.color.white)
                    .radius(14f)
                    .setBackground()
                val titleTv = holder.getView<TextView>(R.id.tv_title)
                if (title.isNullOrEmpty()) {
                    titleTv.visibility = View.GONE
                } else {
                    titleTv.visibility = View.VISIBLE
                    titleTv.text = title
                }
                // The content line is always hidden, so only the title and the buttons show.
                holder.getView<TextView>(R.id.tv_content).visibility = View.GONE

                val btn1 = holder.getView<TextView>(R.id.btn1)
                val btn2 = holder.getView<TextView>(R.id.btn2)


                btn1.fontGraySelector()
                btn1.selector().colorRes(R.color.white)
                    .radius(0f, 0f, 0f, 14f)
                    .editRipple()
                    .setBackground()
                btn2.setFontSelector(R.color.xqy_2574FF)
                btn2.selector().colorRes(R.color.white)
                    .radius(0f, 0f, 14f, 0f)
                    .editRipple().setBackground()

                btn1.visibility = View.VISIBLE
                btn1.text = btn1Text
                // A null btn1Click or btn2Click falls back to dismissing the dialog. A supplied
                // callback must dismiss it itself.
                RxView.clicks(btn1).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    if (btn1Click != null) {
                        btn1Click.invoke(dialog)
                    } else {
                        dialog.dismissAllowingStateLoss()
                    }
                }

                btn2.visibility = View.VISIBLE
                btn2.text = btn2Text
                RxView.clicks(btn2).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    if (btn2Click != null) {
                        btn2Click.invoke(dialog)
                    } else {
                        dialog.dismissAllowingStateLoss()
                    }
                }

                // Runs last, so bindListener can change anything set above, such as texts or
                // visibility.
                bindListener?.invoke(holder, dialog)

            }
        })
        .create()
        .show()
}
