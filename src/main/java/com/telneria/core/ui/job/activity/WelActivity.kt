/*
 * Collects a user's name, age and sex on a welcome screen, saves them through JobMeViewModel, then
 * routes onward depending on the injected from and jobMeInto flags. The name can be typed,
 * prefilled from the user record returned by getUser, or read along with age and sex from an ID
 * card photo via OCRManager. The OCR flow starts in onClick, comes back through onActivityResult,
 * which hands the result to OCRManager, and ends in the listener that fills the form. Ages are
 * held as wheel labels "16" to "60", so a list index and its age always differ by 16.
 */
package com.telneria.core.ui.job.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.sdk.model.IDCardResult
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.ext.otherwise
import com.telneria.core.utils.LengthListener
import com.telneria.core.utils.SoftKeyboardStateHelper
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.ZsInputFilter
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import com.lansavio.base.base.activity.IBaseDisplay
import com.lansavio.ocr.OCRManager
import com.trello.rxlifecycle2.LifecycleTransformer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Assigned by the generated ARouter injector from the "from" extra and left at 0 when the
     * extra is absent; 0 is the value that triggers forward navigation after skip or save.
     */
    @JvmField
    var from: Int = 0

    /**
     * Set from the "jobMeInto" extra; the value 1 is checked before from in both the skip and the
     * save branches.
     */
    @JvmField
    var jobMeInto: Int = 0

    /**
     * Holds the wheel's age labels, filled once in initView.
     */
    private val mAgeData: MutableList<String> by lazy {
        java.util.ArrayList<String>()
    }
    private val mViewModel: JobMeViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_wel

    override fun initView() {
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        findViewById<Button>(R.id.btn_next).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_skip).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_ocr).setOnClickListener(this)

        (16..60).forEach {
            // Produces 45 labels, "16" through "60".
            mAgeData.add(it.toString())
        }
        findViewById<WheelPicker>(R.id.wheel_picker).data = mAgeData
        // Index 14 preselects age 30.
        findViewById<WheelPicker>(R.id.wheel_picker).setSelectedItemPosition(14)

        // The limit of 4 matches the upper bound of the 2..4 character name rule that is applied
        // when the keyboard closes.
        findViewById<EditText>(R.id.et_name).filters = arrayOf<InputFilter>(
            ZsInputFilter(4, this),
            LengthListener(4, this)
        )

        // Name validation runs only when the soft keyboard hides, not on every keystroke.
        val softKeyBoardStatusHelper = SoftKeyboardStateHelper(findViewById(R.id.cl_root))
        softKeyBoardStatusHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened() {
            }

            override fun onSoftKeyboardClosed() {
                (findViewById<EditText>(R.id.et_name).text?.length in 2..4).no {
                    findViewById<TextView>(R.id.tv_name_hint).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btn_next).isEnabled = false
                }.otherwise {
                    findViewById<TextView>(R.id.tv_name_hint).visibility = View.GONE
                    findViewById<Button>(R.id.btn_next).isEnabled = true
                }

            }

        })

        // Only a 200 response with a non-empty name prefills the field; other codes and empty
        // names leave the input untouched.
        mViewModel.getUser().observe(this) { res ->
            when {
                res.code == 200 -> {
                    res.data?.run {
                        if (!TextUtils.isEmpty(name)) {
                            findViewById<EditText>(R.id.et_name).setText(name)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_skip -> {
                // With jobMeInto 1 the screen just closes. Otherwise a from of 0 opens the job
                // main screen first, and any other from value only closes.
                if (jobMeInto == 1) {
                    finish()
                } else if (from == 0) {
                    ARouter.getInstance().build("/ui/activity/jobMainActivity").navigation()
                }
                finish()
            }
            R.id.btn_next -> {
                val inputName = findViewById<EditText>(R.id.et_name).text.trim().toString()
                // The selected label is turned back into a number, so index 14 yields age 30.
                val age = findViewById<WheelPicker>(R.id.wheel_picker).data
                    .get(findViewById<WheelPicker>(R.id.wheel_picker).currentItemPosition).toString()
                    .toInt()
                // Sex is sent as "2" for the woman button and "1" otherwise, including when
                // neither button is checked.
                val sex =
                    if (findViewById<RadioButton>(R.id.rb_sex_woman).isChecked) "2" else "1"
                // On code 200 the account is marked as having base info before routing, in the
                // same jobMeInto-then-from order as skip. On any other code a toast shows the
                // server message only when it is non-empty.
                mViewModel.saveBossInfo(age, sex, inputName).observe(this, {
                    if (200 == it.code) {
                        //有了基本信息
                        TrainingSettings.Account.hasBaseInfo = 1
                        if(jobMeInto == 1){
                            ARouter.getInstance().build("/ui/activity/me/ResumeActivity").navigation()
                        }else if (from == 0) {
                            ARouter.getInstance().build("/ui/activity/me/OpenPositionsActivity").navigation()
                        }
                        finish()
                    } else {
                        (it.message.isNullOrEmpty()).no {
                            ToastUtils.showCenterToast(it.message)
                        }
                    }
                })
            }
            R.id.cl_ocr -> {
                // Starts ID card front recognition; the result reaches the listener below after
                // onActivityResult forwards the activity result to OCRManager.
                OCRManager.getInstance()
                    .ocrForIDCardFront(this, object : OCRManager.ResultListener<IDCardResult?> {
                        override fun onResult(
                            filePath: String?,
                            result: IDCardResult?
                        ) {
                            // Form updates are posted with runOnUiThread, and dismissLoading here
                            // closes the loading view that showProgressDialog opened through the
                            // adapter in onActivityResult.
                            runOnUiThread(Runnable {
                                dismissLoading()
                                // A missing result, a missing ID number or empty ID number text
                                // all end in a toast asking for manual entry, leaving the form
                                // unchanged.
                                if (result == null || result.idNumber == null || TextUtils.isEmpty(
                                        result.idNumber.getWords()
                                    )
                                ) {
                                    ToastUtils.showCenterToast("识别失败，请手动填写信息")
                                    return@Runnable
                                }

                                findViewById<EditText>(R.id.et_name).setText(
                                    result.name?.words?.trim()
                                )
                                // The seventeenth character of the ID number decides sex by
                                // parity. A digit's char code has the same parity as the digit, so
                                // '4' (code 52) checks the woman button and '7' (code 55) checks
                                // the man button.
                                if (result.idNumber.words[16].code % 2 == 0) {
                                    findViewById<RadioButton>(R.id.rb_sex_woman).isChecked =
                                        true
                                } else {
                                    findViewById<RadioButton>(R.id.rb_sex_man).isChecked = true
                                }
                                val birthday: String? = result.birthday?.words
                                Log.e("hrm_test","birthday =   " +birthday)
                                if (!TextUtils.isEmpty(birthday)) {
                                    // The birthday text is parsed as yyyyMMdd, an eight-digit
                                    // year-month-day string.
                                    getAgeByBirth(
                                        SimpleDateFormat("yyyyMMdd").parse(
                                            birthday
                                        )
                                    ).apply {
                                        Log.e("hrm_test","age =   " +this)
                                        // Subtracting 16 turns the age into a wheel index, so age
                                        // 30 selects index 14.
                                        findViewById<WheelPicker>(R.id.wheel_picker).setSelectedItemPosition(
                                            this - 16
                                        )
                                    }
                                }
                                // Next is enabled after any successful recognition, without the
                                // 2..4 name length check.
                                findViewById<Button>(R.id.btn_next).isEnabled = true
                            })
                        }

                    }, 1000)
            }
        }

    }


    /**
     * Returns whole years between birthday and now by reducing the year difference by one when
     * this year's birthday has not yet come. For example, a year difference of 30 in the same
     * month, with today's day 10 and birth day 20, gives 29. If the current month is later than
     * the birth month, the result stays 30.
     */
    fun getAgeByBirth(birthday: Date): Int {
        val now: Calendar = Calendar.getInstance() // 当前时间
        val birth: Calendar = Calendar.getInstance()
        // Calendar.before only matches another Calendar, so a Date argument never triggers this
        if (now.before(birthday)) {
            throw java.lang.IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val yearNow: Int = now.get(Calendar.YEAR) // 当前年份
        val monthNow: Int = now.get(Calendar.MONTH) // 当前月份
        val dayOfMonthNow: Int = now.get(Calendar.DAY_OF_MONTH) // 当前日期
        birth.time = birthday
        val yearBirth: Int = birth.get(Calendar.YEAR)
        val monthBirth: Int = birth.get(Calendar.MONTH)
        val dayOfMonthBirth: Int = birth.get(Calendar.DAY_OF_MONTH)
        var age = yearNow - yearBirth // 计算整岁数
        // Only a current month that is not later than the birth month can reduce the age.
        if (monthNow <= monthBirth) {
            if (monthNow === monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) age-- // 当前日期在生日之前，年龄减一
            } else {
                // monthNow<monthBirth
                age--
                // 当前月份在生日之前，年龄减一
            }
        }
        return age
    }

    /**
     * Forwards every activity result to OCRManager along with an adapter for this screen. The
     * adapter's no-argument showProgressDialog shows the loading view and showError dismisses it.
     * bindToLifecycle returns null, reLogin returns false, and the other hooks do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        OCRManager.getInstance()
            .handlerResult(object : IBaseDisplay {
                override fun getBaseActivity(): Activity {
                    return this@WelActivity
                }

                override fun <T : Any> bindToLifecycle(): LifecycleTransformer<T>? {
                    return null
                }

                override fun showProgressDialog() {
                    showLoading()
                }

                override fun hideProgressDialog() {
                }

                override fun showError(e: Throwable?) {
                    dismissLoading()
                }

                override fun reLogin(): Boolean {
                    return false
                }

                override fun onRequestFinish() {
                }

                override fun changeDayNightMode(nightMode: Boolean) {
                }

                override fun getContext(): Context {
                    return this@WelActivity
                }

                override fun showProgressDialog(msg: CharSequence?) {
                }

            }, requestCode, resultCode, data)
    }

    /**
     * The screen title is empty.
     */
    override fun setTitle(): String {
        return ""
    }
}
