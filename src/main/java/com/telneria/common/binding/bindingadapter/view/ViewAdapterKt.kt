/*
 * Data-binding adapters that wire View click, long-click and focus events to BindingCommand
 * objects, map booleans to visibility and selection, and format timestamps into TextViews through
 * TimeUtils. The String overloads convert with TimeUtils.getToLong and delegate to the matching
 * Long overload. Each Long overload writes text only when a value is present. The extension
 * functions at the end throttle clicks by comparing System.currentTimeMillis() with a timestamp
 * held inside each listener object, so every setOnClickListener call starts its own window.
 */
@file:JvmName("ViewAdapterKt")

package com.telneria.common.binding.bindingadapter.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.telneria.common.binding.conmand.BindingCommand
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils

import unnamed.clickDelay

//点击
@BindingAdapter(requireAll = false, value = ["onClickCommand", "isDelay"])
fun onClickCommand(
    view: View,
    clickCommand: BindingCommand<*>?,
    isDelay: Boolean?
) {
    // Only an explicit true takes the delayed path. Null (the attribute is absent, since
    // requireAll is false) and false both install a plain click listener.
    if (isDelay==true){
        view.clickDelay(){
            clickCommand?.execute()
        }
    }else{
        view.setOnClickListener {
            clickCommand?.execute()
        }
    }
}
//长按
@BindingAdapter(requireAll = false, value = ["onLongClickCommand"])
fun onLongClickCommand(
    view: View,
    clickCommand: BindingCommand<*>?
) {
    view.setOnLongClickListener{
        clickCommand?.execute()
        // Returning false leaves the long press unconsumed, so the view may still deliver its
        // normal click on release.
        false
    }
}

@BindingAdapter("onFocusChangeCommand")
fun onFocusChangeCommand(
    view: View,
    onFocusChangeCommand: BindingCommand<Boolean>?
) {
    // The command receives only the new focus state, not the view.
    view.setOnFocusChangeListener { _, hasFocus ->
        onFocusChangeCommand?.execute(hasFocus)
    }
}

@BindingAdapter(requireAll = false, value = ["isVisible"])
fun isVisible(
    view: View,
    visibility: Boolean
) {
    // False maps to GONE, so the view also gives up its layout space. By contrast, isInvisible
    // hides the view with INVISIBLE, which keeps its space.
    view.visibility=if(visibility){
        View.VISIBLE
    }else{
        View.GONE
    }
}

@BindingAdapter(requireAll = false, value = ["isInvisible"])
fun isInvisible(
    view: View,
    visibility: Boolean
) {
    // The sense is reversed here: true hides the view (INVISIBLE, still taking space), and false
    // shows it.
    view.visibility=if(visibility){
        View.INVISIBLE
    }else{
        View.VISIBLE
    }
}

@BindingAdapter(requireAll = false, value = ["isVisible"])
fun isVisible(
    view: ViewGroup,
    visibility: Boolean
) {
    // Same mapping as the View overload of this attribute, applied to ViewGroup targets.
    view.visibility=if(visibility){
        View.VISIBLE
    }else{
        View.GONE
    }
}

@BindingAdapter(requireAll = false, value = ["setSelected"])
fun setSelected(
    view: View,
    isSelect: Boolean
) {
    view.isSelected=isSelect

}

@BindingAdapter(requireAll = false, value = ["currentView"])
fun replyCurrentView(
    currentView: View,
    bindingCommand: BindingCommand<View>?
) {
    // Runs the command each time the binding evaluates the attribute, handing over the view itself
    // instead of waiting for an event.
    bindingCommand?.execute(currentView)

}

/****************************************时间*****************************************************/

@BindingAdapter(requireAll = false, value = ["timeInMillis"])
fun fomatTime(
    view: TextView,timeInMillis:Long?
) {
    // A null time leaves the current text untouched rather than clearing it.
    timeInMillis?.let {
        view.text=TimeUtils.getSimpleTime(timeInMillis)
    }
}

@BindingAdapter(requireAll = false, value = ["timeInMillis"])
fun fomatTime(
    view: TextView,dateTime: String?
) {
    // The string, even when null, goes straight to TimeUtils.getToLong. The Long overload then
    // skips a null result.
    fomatTime(view,TimeUtils.getToLong(dateTime))
}

@BindingAdapter(requireAll = false, value = ["getTimeH"])
fun getTimeH(
    view: TextView,timeInMillis:Long?
) {
    timeInMillis?.let {
        view.text=TimeUtils.getTimeH(timeInMillis)
    }
}

@BindingAdapter(requireAll = false, value = ["getTimeH"])
fun getTimeH(
    view: TextView,dateTime: String?
) {
    // A null string stops here before any conversion.
    dateTime?.let {
        getTimeH(view,TimeUtils.getToLong(dateTime))
    }
}

//设置时间MD格式
@BindingAdapter(requireAll = false, value = ["getTimeMD"])
fun getTimeMD(
    view: TextView,timeInMillis:Long?
) {
    timeInMillis?.let {
        view.text=TimeUtils.getTimeMD(timeInMillis)
    }
}

@BindingAdapter(requireAll = false, value = ["getTimeMD"])
fun getTimeMD(
    view: TextView,dateTime: String?
) {
    dateTime?.let {
        getTimeMD(view,TimeUtils.getToLong(dateTime))
    }
}

//设置时间Data
@BindingAdapter(requireAll = false, value = ["getDateTime"])
fun getDateTime(
    view: TextView,timeInMillis:Long?
) {
    timeInMillis?.let {
        view.text=TimeUtils.getDate(timeInMillis)
    }
}
//设置时间YMD格式
@BindingAdapter(requireAll = false, value = ["getTimeYMD"])
fun getTimeYMD(
    view: TextView,timeInMillis:Long?
) {
    timeInMillis?.let {
        view.text=TimeUtils.getTimeYMD(timeInMillis)
    }
}

@BindingAdapter(requireAll = false, value = ["getTimeYMD"])
fun getTimeYMD(
    view: TextView,dateTime: String?
) {
    dateTime?.let {
        getTimeYMD(view,TimeUtils.getToLong(dateTime))
    }
}

@BindingAdapter(requireAll = false, value = ["getDateMDHM"])
fun getDateMDHM(
    view: TextView,dateTime: String?
) {
    dateTime?.let {
        getDateMDHM(view,TimeUtils.getToLong(dateTime))
    }
}

@BindingAdapter(requireAll = false, value = ["getDateMDHM"])
fun getDateMDHM(
    view: TextView,timeInMillis:Long?
) {
    timeInMillis?.let {
        view.text=TimeUtils.getDateMDHM(timeInMillis)
    }
}


@BindingAdapter(requireAll = false, value = ["getHourForNow"])
fun getHourForNow(
        view: TextView,dateTime:String?
) {
    dateTime?.let {
        // The text is whatever TimeUtils.getHourForNow returns, followed by a fixed suffix. For
        // example, 3 gives "3小时后发车".
        view.text="${TimeUtils.getHourForNow(TimeUtils.getToLong(dateTime))}小时后发车"
    }
}

/****************************************防快速点击*****************************************************/
fun View.setOnPreventQuickClick(callback: (View) -> Unit) {
    // firstTime starts at 0, so the first click always passes. Later clicks within 3000 ms of the
    // last accepted one show a toast and are dropped. For example, a click accepted at t rejects
    // one at t+2000 and accepts one at t+3001.
    this.setOnClickListener(object : View.OnClickListener {
        //获取上次点击的时间
        private var firstTime: Long = 0
        override fun onClick(v: View) {
            val secondTime = System.currentTimeMillis()
            //设置一个规定的时间间隔（milliseconds）S以内不能重复点击
            if (secondTime - firstTime > 3000) {
                // Only accepted clicks move the window, so rejected taps never extend it.
                firstTime = secondTime
                callback(v)
            } else {
                ToastUtils.shortToast("请勿重复点击")
            }
        }
    })
}

fun View.setOnPreventQuickClick(preventTime:Int,callback:(View)-> Unit){
    this.setOnClickListener(object :View.OnClickListener{
        //获取上次点击的时间
        private var firstTime:Long = 0
        override fun onClick(v: View) {
            val secondTime = System.currentTimeMillis()
            //设置一个规定的时间间隔（milliseconds）S以内不能重复点击
            if (secondTime - firstTime > preventTime){
                firstTime = secondTime
                callback(v)
            }else{
                ToastUtils.shortToast("请勿重复点击")
            }
        }
    })
}
/**
 * @param firstTime 值标志从页面进来时的时间
 * @param isShowcallback：回传本次点击是否有效的标志
 */
fun View.setOnPreventQuickClick(preventTime:Int,firstTime:Long, isShowPreventText:Boolean, isShowcallback:(Boolean)-> Unit, callback:(Long, View)-> Unit){
    this.setOnClickListener(object : View.OnClickListener{
        //获取上次点击的时间
        private var lastTime:Long = firstTime
        override fun onClick(v: View) {
            val secondTime = System.currentTimeMillis()
            //设置一个规定的时间间隔（milliseconds）S以内不能重复点击
            if(secondTime - lastTime > preventTime){
                lastTime = secondTime
                callback(secondTime,v)
                // The click callback runs first; isShowcallback(true) follows it.
                isShowcallback(true)
            }else if(isShowPreventText){
                ToastUtils.shortToast("请勿重复点击")
                isShowcallback(false)
            }
        }
    })
}
/**
 * 两次有效点击的时间间隔差值如果大于preventTime就执行自己的代码
 *  * @param preventTime-设置的默认规定时间差的值
 *  @param firstTime：在页面进来的时候传打开页面的时间进来即可
 */
fun View.setOnPreventQuickClick(preventTime:Int,firstTime:Long,callback:(Long, View)-> Unit){
    this.setOnClickListener(object :View.OnClickListener{
        // This timestamp is taken when the listener is installed, independent of the firstTime
        // parameter.
        private var firstTimes:Long = System.currentTimeMillis()
        override fun onClick(v: View) {
            val secondTime = System.currentTimeMillis()
            var timeinterval=secondTime - firstTime
            var timeintervals=secondTime - firstTimes
            //设置一个规定的时间间隔（milliseconds）S以内不能重复点击
            if (timeinterval > preventTime&&timeintervals>preventTime){
                firstTimes = secondTime
                callback(secondTime,v)
            }
        }
    })
}
