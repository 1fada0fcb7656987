/*
 * Demo home screen that opens sample screens and pickers from buttons and starts location tracking
 * once permissions allow. onCreate wires the click listener, builds LocationUtils and then asks
 * for location, storage and phone-state permissions through RxPermissions. Location starts only
 * from the combined result. Clicks are routed by view id in onClick to activities, an ARouter path
 * or one of two picker dialogs, and each dialog shows the picked text in a centered toast.
 */
package com.telneria.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evtelix.wheelpickerlibrary.dialog.SingleChooseDialog
import com.evtelix.wheelpickerlibrary.dialog.TimeSingleFilterDialog
import com.telneria.core.plugin.greendao.activity.NoteActivity
import com.telneria.core.plugin.map.activity.BasicMapActivity
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.ui.enterprise.position.activity.SelectCityActivity
import com.telneria.core.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList

/**
 * describe : 主页
 */
class RecruitMainActivity : AppCompatActivity(),View.OnClickListener {
    /**
     * A plain field, so the ARouter injector class can assign it directly from the "name" intent
     * extra.
     */
    @JvmField
    var name: String? = ""
    /**
     * Stays null until onCreate builds it; the permission subscriber reaches it through a safe
     * call.
     */
    private var locationUtils: LocationUtils? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recruit_main)
        setOnclickListener()
        val permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
        )
         // Built before the permission request so the subscriber finds it when the grant arrives.
         locationUtils = LocationUtils(this)
        requestEachCombined(permissions)
    }

    fun requestEachCombined(permissions: Array<String>) {
        RxPermissions(this).requestEachCombined(*permissions)
            .subscribe { permission ->
                if (permission.granted) {  // 所有权限开启成功才会走这里
                    locationUtils?.startLocation();
                }
            }
    }

    /**
     * The activity itself is the single listener for these buttons, so a button's id needs a
     * branch in onClick for a tap to do anything.
     */
    private fun setOnclickListener() {
        findViewById<Button>(R.id.btnGreenDao).setOnClickListener(this)
        findViewById<Button>(R.id.btnContactList).setOnClickListener(this)
        findViewById<Button>(R.id.btnGallery).setOnClickListener(this)
        findViewById<Button>(R.id.btnGDMap).setOnClickListener(this)
        findViewById<Button>(R.id.btnDialog).setOnClickListener(this)
        findViewById<Button>(R.id.btnDialog2).setOnClickListener(this)
        findViewById<Button>(R.id.btnJumpSelectCity).setOnClickListener(this)
    }

    /**
     * A null view or an id with no branch falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnGreenDao -> startActivity(Intent(this, NoteActivity::class.java))
            // Opened by route path, so the target must be registered with ARouter under this exact
            // string.
            R.id.btnGallery -> ARouter.getInstance().build("/test/ui/GalleryActivity").navigation()
            R.id.btnGDMap ->{
                startActivity(Intent(this, BasicMapActivity::class.java))
            }
            R.id.btnDialog ->{
                val singleChooseDialog = TimeSingleFilterDialog(this)
                // The dialog is shown before the listener is attached; the listener is set on this
                // same call, before any choice can be made in the dialog.
                singleChooseDialog.show()
                //筛选完成选择回调
                singleChooseDialog.setOnFilterCompleteListener { content: String ->
                    ToastUtils.showCenterToast(
                        content
                    )
                }
            }
            R.id.btnDialog2 ->{
                val mCenterTags: ArrayList<String> = java.util.ArrayList()
                mCenterTags.clear()
                // 0..10 is inclusive, so the loop adds eleven tags, 测试0 through 测试10.
                for (i in 0..10) {
                    mCenterTags.add("测试$i")
                }
                //初始化dialog
                val centerTagsListFilter = SingleChooseDialog(
                    this, mCenterTags, 0,
                    0, 0.92f, 7, 220f
                )
                centerTagsListFilter.show()
                //筛选完成选择回调
                centerTagsListFilter.setOnFilterCompleteListener { content, position ->
                    ToastUtils.showCenterToast(
                        content
                    )
                }
            }
            // Plain explicit-intent launch, with no extras passed to the city picker.
            R.id.btnJumpSelectCity ->{
                startActivity(Intent(
                    this,
                    SelectCityActivity::class.java))
            }
        }
    }
}
