/*
 * Lets the user edit their introduction text and shows their avatar. initialize sets the status
 * bar and toolbar and subscribes to "edit_avatar" events. initViewObserver fills the field and
 * avatar from intent extras, keeps a character counter, opens ProfilePictureActivity from the
 * avatar row, and on save sends the trimmed text through ModifyInformationViewModel.editResume.
 * When that result emits, the screen shows a toast, posts the result on "edit_resume" and closes.
 * The avatar and userNmae fields are shared by the event handler, the first avatar load and the
 * intent sent to the picture screen.
 */
package com.telneria.module_follow.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.binding.bindingadapter.imageview.loadFilletAvatar
import com.telneria.common.serveice.SC
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.RoundedImageView
import com.telneria.export.mine.IUserService
import com.telneria.module_follow.R
import com.telneria.module_follow.viewmodel.ModifyInformationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改信息
 */
class ModifyInformationActivity : BaseVMActivity() {
    /**
     * Gives the base class the same Koin-provided instance that the save button uses.
     */
    override fun getViewModel(): BaseViewModel {
        return informationViewModel
    }

    private val informationViewModel by viewModel<ModifyInformationViewModel>()

    // Registered at construction; registering after the activity is started throws
    private val profilePictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_information
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById(R.id.toolbar))
        initStarEvent()
    }

    private fun initStarEvent() {
        // Tied to this activity's lifecycle, and it also stores the new value in avatar, so a
        // later tap on the avatar row sends the updated picture.
        LiveEventBus.get("edit_avatar", String::class.java).observe(this) {
            avatar = it
            // Uses the same arguments as the first load in initViewObserver, so the new avatar is
            // drawn the same way.
            findViewById<RoundedImageView>(R.id.iv_icon).loadFilletAvatar(
                this.avatar,
                36f,
                36f,
                12f,
                SC.get(IUserService::class.java).userManager.userName,
                4
            )
        }
    }

    override fun initViewObserver() {
        // A missing extra becomes an empty string, so the length used for the cursor and counter
        // is 0.
        val labels = intent.getStringExtra("user_label") ?: ""
        findViewById<EditText>(R.id.et_introduction).setText(labels)
        // Puts the cursor after the existing text.
        findViewById<EditText>(R.id.et_introduction).setSelection(labels.length)
        // For example, "hello" shows "5 /30", while empty text shows only "30"; the watcher below
        // keeps this same format.
        findViewById<TextView>(R.id.tv_count).text = if (labels.isEmpty()) "30" else "${labels.length} /30"
        // Either extra may be null if the caller did not pass it.
        avatar = intent.getStringExtra("user_avatar")
        userNmae = intent.getStringExtra("user_name")

        findViewById<RoundedImageView>(R.id.iv_icon).loadFilletAvatar(
            avatar,
            36f,
            36f,
            12f,
            SC.get(IUserService::class.java).userManager.userName,
            4
        )

        findViewById<EditText>(R.id.et_introduction).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Counts the whole current text, including spaces that are trimmed later on save.
                val count = p0?.toString()?.length ?: 0
                findViewById<TextView>(R.id.tv_count).text = if (count == 0) "30" else "$count /30"
            }

        })

        findViewById<ConstraintLayout>(R.id.cl_icon).setOnClickListener {
            // Passes is_edit as true together with the current avatar and name; the result
            // callback does nothing, so the shown avatar changes only through the edit_avatar
            // event.
            profilePictureLauncher.launch(
                Intent(this, ProfilePictureActivity::class.java).apply {
                    putExtra("user_avatar", avatar)
                    putExtra("user_name", userNmae)
                    putExtra("is_edit", true)
                }
            )
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Each tap calls editResume again and observes the LiveData it returns, with the
            // activity as lifecycle owner.
            informationViewModel.editResume(findViewById<EditText>(R.id.et_introduction).text.toString().trim())
                .observe(this) {
                    ToastUtils.shortImageToast("保存成功", R.drawable.toast_icon_success)
                    // Posts the returned value to other observers of "edit_resume" before this
                    // screen closes.
                    LiveEventBus.get<Any>("edit_resume").post(it)
                    finish()
                }
        }
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Starts from the intent extra and is replaced whenever an edit_avatar event arrives.
     */
    private var avatar: String? = null
    private var userNmae: String? = null
}
