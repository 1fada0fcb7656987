/*
 * Hosts a job screen whose radio bar swaps a positions fragment and a mine fragment inside one
 * container, while a separate message button opens a customer-service chat. initView reuses or
 * creates the fragments, wires the bar, selects the positions tab and then requests location
 * permission before starting location. switchFragment hides whatever is showing and adds or shows
 * the target, tracking it in currentFragment. The chat path fetches a ticket over HTTP, stores it
 * in TrainingSettings.Account and starts the chat activity by class name with environment, ticket,
 * company and token extras. New intents and two activity-result codes send the user back to the
 * positions tab and reload its data.
 */
package com.telneria.core.ui.job.activity.job

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.ui.job.fragment.JobMessageFragment
import com.telneria.core.ui.job.fragment.JobMineFragment
import com.telneria.core.ui.job.fragment.JobPositionFragment
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.customer.CustomerManager
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class JobMainActivity : BaseVMActivity() {

    override fun getLayoutId() = R.layout.activity_job_main

    /**
     * The fragment now visible in R.id.container; null until the first switch, after which
     * switchFragment hides it before showing the next one.
     */
    private var currentFragment: Fragment? = null

    private var locationUtils: LocationUtils? = null

    /**
     * Each tab holds one instance, taken from onAttachFragment when an existing fragment is
     * re-attached, otherwise created in initView.
     */
    private var positionFragment: JobPositionFragment? = null
    private var messageFragment: JobMessageFragment? = null
    private var mineFragment: JobMineFragment? = null

    override fun getViewModel(): BaseViewModel? = null

    /**
     * Time in milliseconds of the last accepted positions-tab check; -1 lets the first check
     * through.
     */
    private var lastCheckTime: Long = -1

    /**
     * Cleared before it is filled, so calling initView again does not leave duplicate buttons.
     */
    private val views: ArrayList<View> = arrayListOf()

    /**
     * Exposed as a plain field so the ARouter injector can assign it directly.
     */
    @JvmField
    var name: String? = ""

    override fun setTitle(): String {
        return ""
    }

    /**
     * From API 23, location starts only when both coarse and fine permissions are already granted;
     * otherwise the request goes through requestEachCombined. Below API 23 permissions are granted
     * at install, so location starts at once.
     */
    private fun initPermission() {
        locationUtils = LocationUtils(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            val permission1 = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            val permission2 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)

            if ((permission1 == PackageManager.PERMISSION_GRANTED) && (permission2 == PackageManager.PERMISSION_GRANTED)) {
                //地理定位
                showProgressDialog("正在定位...")
                locationUtils?.startLocation()
            } else {
                requestEachCombined(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            }
        } else {
            //地理定位
            showProgressDialog("正在定位...")
            locationUtils?.startLocation()
        }
    }

    /**
     * RxPermissions emits one combined result that is granted only if every listed permission was
     * granted; on denial a "location_permission_fail" RefreshEvent is posted instead of locating.
     */
    fun requestEachCombined(permissions: Array<out String>) {
        RxPermissions(this)
                .requestEachCombined(*permissions)
                .subscribe { permission ->
                    if (permission.granted) {
                        //地理定位
                        showProgressDialog("正在定位...")
                        locationUtils?.startLocation()
                    } else {
                        EventBus.getDefault().post(
                                RefreshEvent("location_permission_fail")
                        )
                    }
                }
    }

    /**
     * Only the first attached instance of each fragment type is kept. When this runs before
     * initView, for example as fragments are restored, initView's null checks reuse these
     * instances instead of creating new ones.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (positionFragment == null && fragment is JobPositionFragment) {
            positionFragment = fragment
        }
        if (messageFragment == null && fragment is JobMessageFragment) {
            messageFragment = fragment
        }
        if (mineFragment == null && fragment is JobMineFragment) {
            mineFragment = fragment
        }
    }

    override fun initView() {
        CustomerManager.init(this)
        if (positionFragment == null) {
            positionFragment = JobPositionFragment()
        }
        if (messageFragment == null) {
            messageFragment = JobMessageFragment()
        }
        if (mineFragment == null) {
            mineFragment = JobMineFragment()
        }

        // 第一个Fragment为默认展示
        views.clear()
        views.add(findViewById<RadioButton>(R.id.rb_position))
        views.add(findViewById<RadioButton>(R.id.rb_mine))
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_position) {
                //防止点击过快
                val time = System.currentTimeMillis()
                // Only the positions tab is debounced: with the last accepted check at 1000 ms, a
                // check at 1020 ms (a 20 ms gap) is dropped, while one at 1030 ms passes.
                if (time - lastCheckTime < 30) {
                    return@setOnCheckedChangeListener
                }
                lastCheckTime = time
                // The listener receives the checked id, so this confirms the button is really
                // checked before switching.
                if (findViewById<RadioButton>(R.id.rb_position).isChecked) {
                    setCheckColor(findViewById<RadioButton>(R.id.rb_position))
                    switchFragment(positionFragment as Fragment)
                }
            } else if (i == R.id.rb_mine) {
                if (findViewById<RadioButton>(R.id.rb_mine).isChecked) {
                    setCheckColor(findViewById<RadioButton>(R.id.rb_mine))
                    switchFragment(mineFragment as Fragment)
                }
            }
        }
        // Checking the button fires the listener above, which is what shows the positions fragment
        // first.
        findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_position)

        // This button opens the chat instead of switching fragments.
        findViewById<Button>(R.id.rb_message).setOnClickListener {
            createUserIdByTicket()
        }

        // Runs after the fragments are set up, so location starts with the positions tab already
        // selected.
        initPermission()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the button was not already checked, this fires the group listener and switches to
        // positions, subject to the 30 ms debounce.
        findViewById<RadioButton>(R.id.rb_position).isChecked = true
        positionFragment?.getData()
    }

    private fun setCheckColor(selectedView: View) {
    }

    /**
     * One transaction hides the current fragment and then adds the target on first use or shows it
     * afterwards, so hidden fragments stay alive. Passing the current fragment hides and re-shows
     * it within the same transaction.
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (!fragment.isAdded) {
            // commit() is asynchronous, but currentFragment is updated immediately.
            transaction.add(R.id.container, fragment).commit()
        } else {
            transaction.show(fragment).commit()
        }
        currentFragment = fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 100 only reselects the positions tab, while 1000 switches directly and also
        // reloads its data.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            findViewById<RadioButton>(R.id.rb_position).isChecked = true
        }

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            switchFragment(positionFragment as Fragment)
            positionFragment?.getData()
        }
    }

    private fun createUserIdByTicket() {
        val paramsMap: MutableMap<String, String> = HashMap<String, String>().apply {
            this["toChannel"] = "xkf"
        }

        val url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=xkf"
        // The request is sent asynchronously with the account token, and the result arrives in one
        // of the two callbacks below.
        OkHttpUtils.getInstance().getDataAsyn(
                url,
                TrainingSettings.Account.token,
                object : OkHttpUtils.NetCall {
                    override fun success(call: Call, response: Response?) {
                        try {
                            // A null response makes the non-null assertion throw, and the catch
                            // below swallows it. string() reads the body, so it can be read only
                            // once.
                            val baseDataModel = GsonUtils.fromJson<Any>(
                                    response?.body()!!.string(), object : TypeToken<BaseDataModel>() {
                            }.type
                            ) as BaseDataModel

                            if (baseDataModel.code == 200) {
                                // On code 200, data must be the ticket string; a different type
                                // makes the cast throw, which the catch below handles.
                                val userChatTicket: String = baseDataModel.data as String
                                TrainingSettings.Account.userChatTicket = userChatTicket
                                val intent = Intent()
                                // The chat activity is looked up by name at runtime; if it cannot
                                // be loaded, the exception is only printed.
                                val cls = Class.forName("com.telneria.customer.CustomerHrmActivity")
                                intent.setClass(this@JobMainActivity, cls)
                                // The product name maps Dev→1, Test→2, Beta→3 and Online→4; a null
                                // or unknown name keeps the default of 4, so "Beta" yields 3.
                                var env = 4

                                if (HttpConfig.getAppProduct() != null) {
                                    when (HttpConfig.getAppProduct()) {
                                        "Dev" -> {
                                            env = 1
                                        }
                                        "Test" -> {
                                            env = 2
                                        }
                                        "Beta" -> {
                                            env = 3
                                        }
                                        "Online" -> {
                                            env = 4
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                intent.putExtra("env", env)
                                intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
                                intent.putExtra("companyId", TrainingSettings.Account.companyId)
                                intent.putExtra("token", TrainingSettings.Account.token)
                                startActivity(intent)
                            } else {
                                // Non-200 codes show the server message, or the fallback text when
                                // that message is empty.
                                if (!TextUtils.isEmpty(baseDataModel.msg)) {
                                    ToastUtils.showCenterToast(baseDataModel.msg)
                                } else {
                                    ToastUtils.showCenterToast("请求失败")
                                }
                            }
                        } catch (e: Exception) {
                            // Any parsing or launch failure is only printed, and the user sees
                            // nothing.
                            e.printStackTrace()
                        }
                    }

                    override fun failed(call: Call, e: IOException) {
                        // Network failures are logged only, with no toast shown.
                        LogUtil.e("xx", "createUserIdByTicket: $e$call")
                    }
                }
        )
    }
}
