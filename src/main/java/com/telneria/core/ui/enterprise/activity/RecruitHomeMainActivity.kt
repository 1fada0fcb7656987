package com.telneria.core.ui.enterprise.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.telneria.common.event.RNCallUnReadNumEvent
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.manager.ActivityManagerUtil
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.ui.enterprise.fragment.MessageFragment
import com.telneria.core.ui.enterprise.fragment.MineFragment
import com.telneria.core.ui.enterprise.fragment.PersonnelFragment
import com.telneria.core.ui.enterprise.fragment.PositionFragment
import com.telneria.core.utils.DensityUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.createUserIdByTicket
import com.telneria.core.widget.BadgeView
import com.telneria.core.widget.pop.ConfirmPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import com.telneria.customer.CustomerManager
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

/**
招聘App主页
 */
class RecruitHomeMainActivity : BaseVMActivity() {

    @JvmField
    var position = 0
    private var currentFragment: Fragment? = null
    private val messageFragment = MessageFragment()
    private val personnelFragment = PersonnelFragment()
    private val positionFragment = PositionFragment()
    private val mineFragment = MineFragment()
    private var lastCheckTime: Long = -1
    private var views = ArrayList<View>()
    private var checkPos = 0 // 0 首页  1 信息  2 职位 3 我的
    private val CODE_LOCATION = 2455
    private val TAG = "ailibin"
    private var locationUtils: LocationUtils? = null
    private var popupView: BasePopupView? = null
    private var confirmPopup: ConfirmPopup? = null
    private var msgBadge: BadgeView? = null
    override fun setTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recruit_home_main
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    private fun initPermission() {
        val arrayOf = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        locationUtils = LocationUtils(this)
        requestEachCombined(arrayOf)
    }

    fun requestEachCombined(args: Array<String>) {
        RxPermissions(this).requestEachCombined(*args).subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted)
                    locationUtils?.startLocation()
            }
        })
    }

    private fun setBadgeView(view: View, unReadNum: Int) {
        if (unReadNum > 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        val badge = msgBadge ?: BadgeView(this, view).also { msgBadge = it }
        badge.text = ""
        badge.setBadgePosition(2)
        badge.setTextColor(Color.WHITE)
        badge.setBadgeBackgroundColor(Color.RED)
        badge.setTextSize(12f)
        badge.setBadgeMargin(5)
        if (unReadNum > 0) badge.show() else badge.visibility = View.GONE
        badge.setWidth(DensityUtil.dp2px(8f))
        badge.setHeight(DensityUtil.dp2px(8f))
    }


    private fun registerObservers() {
        registerObserver("rn_call_un_read_event", Any::class.java)?.observeForever {
            ToastUtils.showCenterToast("调用改变消息角标")
            val obj = it as RNCallUnReadNumEvent
            setBadgeView(findViewById(R.id.btnMsg), obj.unReadNum)
        }
    }

    override fun initView() {
        registerObservers()
        initPermission()
        findViewById<RadioGroup>(R.id.radioGroup)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    if (checkedId == R.id.rb_personnel) {
                        checkPos = 0
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastCheckTime < 30) {
                            LogUtil.e(TAG, "连续触发按下首页")
                            return
                        } else {
                            lastCheckTime = currentTimeMillis
                            val rbPersonnel = findViewById<RadioButton>(R.id.rb_personnel)
                            if (rbPersonnel.isChecked) {
                                setCheckColor(findViewById<RadioButton>(R.id.rb_personnel))
                                switchFragment(personnelFragment)
                            }
                        }
                    } else if (checkedId == R.id.rb_message) {
                        val context = this@RecruitHomeMainActivity
                        createUserIdByTicket(
                            null,
                            null,
                            null,
                            context
                        )
                        // the message tab does not stay selected; go back to the previous tab
                        when (checkPos) {
                            0 -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_personnel)
                            2 -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_position)
                            3 -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_mine)
                            else -> {
                            }
                        }
                    } else if (checkedId == R.id.rb_position) {
                        checkPos = 2
                        val rbPosition = findViewById<RadioButton>(R.id.rb_position)
                        if (rbPosition.isChecked) {
                            setCheckColor(findViewById<RadioButton>(R.id.rb_position))
                            switchFragment(positionFragment)
                        }
                    } else if (checkedId == R.id.rb_mine) {
                        checkPos = 3
                        val rbMine = findViewById<RadioButton>(R.id.rb_mine)
                        if (rbMine.isChecked) {
                            setCheckColor(findViewById<RadioButton>(R.id.rb_mine))
                            switchFragment(mineFragment)
                        }
                    }
                }
            })
        when (position) {
            0 -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_personnel) // 默认进入首页
            2 -> findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_position)
            else -> {
            }
        }
        initPop()
        initParams()
    }

    private fun initCircle() {
        val args = Bundle()
        args.putInt("env", 2)
        args.putString("token", TrainingSettings.Account.token)
        args.putString("userId", TrainingSettings.Account.userId)
        args.putString("userName", TrainingSettings.Account.userName)
        args.putString("avatar", TrainingSettings.Account.avatar)
        args.putString("blocId", "")
        LogUtil.e(
            TAG, "userId: " + TrainingSettings.Account.userId
                    + "userName: " + TrainingSettings.Account.userName
                    + "avatar: " + TrainingSettings.Account.avatar
                    + "blocId: " + ""
        )
        //初始化企业圈配置
        CustomerManager.init(this)
    }

    private fun initPop() {
        confirmPopup = ConfirmPopup(
            this,
            "提示",
            "确认要退出app?",
            "",
            "",
            object : ConfirmPopup.OnConfirmListener {
                override fun onClickConfirm() {
                    ActivityManagerUtil.getInstance().finishAllActivity()
                }

                override fun onCancel() {
                }
            })
        popupView = XPopup3.Builder(this@RecruitHomeMainActivity)
            .dismissOnTouchOutside(false)
            .asCustom(confirmPopup)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        LogUtil.e(TAG, "onNewIntent####################")
        val pagePosition =
            intent!!.getIntExtra("page_position", 0)
        position = pagePosition
        when (position) {
            0 -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_personnel)
                personnelFragment.refresh()
            }
            2 -> {
                findViewById<RadioGroup>(R.id.radioGroup).check(R.id.rb_position)
                positionFragment.refresh()
            }
            else -> {
            }
        }
    }

    private fun setCheckColor(selectedView: View) {
    }

    private fun switchFragment(fragment: Fragment) {
        if (fragment === currentFragment) return
        val ft = supportFragmentManager.beginTransaction()
        if (null != currentFragment) {
            ft.hide(currentFragment!!)
        }
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment).commit()
        } else {
            ft.show(fragment).commit()
        }
        currentFragment = fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initParams() {
    }
}
