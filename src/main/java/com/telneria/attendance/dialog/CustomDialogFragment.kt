/*
 * Shows a clock-in result popup whose layout, title, content and state come from a DialogBuilder
 * that must be passed to setBuilder before the view is created. onCreateView inflates the
 * builder's layout, fills the time and hint text, picks a box image and time colour by card state,
 * and slides the message image down. When the slide ends, the text becomes visible and the dialog
 * dismisses itself a second later through the main-thread handler. The same window style is used
 * both for setStyle and for the window animation.
 */
package com.telneria.attendance.dialog

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.telneria.attendance.R
import com.telneria.commonHrm.utils.Utils

import kotlin.LazyThreadSafetyMode

//自定义dialog
class CustomDialogFragment: DialogFragment() {
    companion object {
        /**
         * One shared fragment, created lazily on first access under a lock; every caller of
         * instance gets the same object, so setBuilder replaces the builder for all of them.
         */
        val instance: CustomDialogFragment by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CustomDialogFragment() }
    }

    lateinit var dialogBuilder:DialogBuilder
    lateinit var tv_hint: TextView
    lateinit var iv_msg: ImageView
    lateinit var tv_time: TextView
    lateinit var iv_box: ImageView
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog exists; the !! calls throw if no dialog or window was created.
        dialog!!.window!!.attributes.windowAnimations = R.style.MyMiddleDialogStyle  //添加动画
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.MyMiddleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       // Without a builder the lateinit views stay unset, so nothing is inflated, filled or
       // animated.
       if(this::dialogBuilder.isInitialized){
           // Inflated with a null parent, so the root element's layout params are not resolved
           // against a container.
           var view = inflater.inflate(dialogBuilder.resources,null)
           iv_msg = view.findViewById(R.id.iv_custom_dialog_daka_result_msg)  //消息
           iv_box = view.findViewById(R.id.iv_custom_dialog_daka_result_box)  //盒子
           tv_time = view.findViewById(R.id.tv_custom_dialog_daka_result_time)
           tv_hint = view.findViewById(R.id.tv_custom_dialog_daka_result_hint)
           var cardState = dialogBuilder.getCardState()
           // A null or empty title keeps whatever text the layout already has.
           if (!TextUtils.isEmpty(dialogBuilder.getTitle())) {
               tv_time.text = dialogBuilder.getTitle()
           }
           var content = dialogBuilder.getContent()
           if (TextUtils.isEmpty(content)) {
               tv_hint.text = "打卡成功" //内容
           } else {
               // Non-empty content is placed between a fixed prefix and suffix.
               tv_hint.text ="您"+content+"了"
           }

           // Only state 1 picks the success box and colour; null, 0 or any other value takes the
           // fail branch.
           if(cardState != 1){
               iv_box.setBackgroundResource(R.mipmap.icon_daka_fail_box)
               tv_time.setTextColor(ContextCompat.getColor(context!!, R.color.c_F85757))
           }else{
               iv_box.setBackgroundResource(R.mipmap.icon_daka_success_box)
               tv_time.setTextColor(ContextCompat.getColor(context!!,R.color.c_ff2ec7b8))
           }

           //位移动画
           iv_msg.animate().translationY(140F).setDuration(1300).setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object:Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        // After the 1300 ms, 140-pixel slide finishes, the time and hint appear
                        // and dismissal is posted 1000 ms later, so the popup lasts about 2.3
                        // seconds in total.
                        override fun onAnimationEnd(animation: Animator?) {
                            tv_time.visibility = View.VISIBLE
                            tv_hint.visibility = View.VISIBLE
                              Utils.getmMainThreadHandler().postDelayed({
                                  // The safe call skips dismissing when the fragment no longer
                                  // holds a dialog by the time the delay runs.
                                  dialog?.dismiss()

                              },1000)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }

                    })
                    .start()
           return view
       }
        // Reached only when no builder was set; returns the fragment's view property as it
        // currently stands.
        return view
    }

    fun setBuilder(dialogBuilder: DialogBuilder) :Unit{
        // Must be called before the fragment creates its view, otherwise onCreateView takes the
        // no-builder path.
        this.dialogBuilder = dialogBuilder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
