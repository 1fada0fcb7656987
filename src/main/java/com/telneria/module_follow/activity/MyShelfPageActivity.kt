/*
 * Shows a user's profile page with a follow button, an edit-or-chat button, an avatar, and a
 * three-tab pager under an indicator strip. The target user id comes from the launching intent.
 * That id is compared with the logged-in user's id to decide whether the page belongs to the
 * viewer, and then the view model is asked to load the user. The loaded record sits in the view
 * model's userconfig LiveData, which the click handlers read and modify in place. Follow changes
 * are broadcast, and avatar or profile edits are received, over LiveEventBus channels.
 */
package com.telneria.module_follow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.binding.bindingadapter.imageview.loadCircleCrop
import com.telneria.common.serveice.SC
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.RoundedImageView
import com.telneria.common.view.ToolBarView
import com.telneria.export.mine.IUserService
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.MyShelfPageAdapter
import com.telneria.module_follow.databinding.ActivityMyshelfPageBinding
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import com.telneria.xinyou.uikit.ui.ChatActivity
import com.telneria.xinyou.uikit.ui.UserInfoActivity
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.db.entity.XYConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyShelfPageActivity : BaseDataBindVMActivity<ActivityMyshelfPageBinding>(), View.OnClickListener {
    private val mViewModel by viewModel<MyShelfPageViewModel>()

    /**
     * Tab titles; the pager adapter, offscreen limit and navigator count all derive from this
     * array, so its length is the number of tabs.
     */
    private val followTitleList = arrayOf("动态" , "工作" , "分享")
    /**
     * Time in milliseconds of the last accepted follow tap; starting at 0 makes the first tap
     * always pass the 2000 ms check.
     */
    var fistTime: Long = 0

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_myshelf_page

    override fun onBackClick() {
        onBackPressed()
    }

    companion object {
        val USER_ID = "userId"
        /**
         * Stores the id under USER_ID, which initialize reads back; launching without it leaves
         * userId null and nothing is loaded.
         */
        fun startActivity(context: Context, userId: String){
            val intent = Intent(context, MyShelfPageActivity::class.java)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initToolbar(findViewById<ToolBarView>(R.id.contact_toolbar))
        val myId = SC.get(IUserService::class.java).userManager.userId
        mDataBind.viewModule = mViewModel
        mViewModel.addData()
        // A missing extra gives null here, which skips both the own-page comparison and the data
        // request below.
        mViewModel.userId = intent.getStringExtra(USER_ID)

        mViewModel.userId?.let {
            // True only when the viewed id equals the logged-in id; it switches followEditOrChatTv
            // between editing and chatting and sets the is_edit flag for the avatar screen.
            mViewModel.isMyShelfPage = myId == mViewModel.userId
            initHttpData(it)
        }
        initStarEvent()
    }

    override fun initViewObserver() {
        initListener()
        initViewPager()
    }

    private fun initListener(){
        mDataBind.onClick = this
    }


    override fun onClick(v: View) {
        when (v) {
            mDataBind.followConcernTv -> {
                // ignore repeated taps within two seconds
                val currentTimeMillis = System.currentTimeMillis()
                // Example: an accepted tap at 10000 stores 10000, a tap at 11500 gives 1500 and
                // returns early, and a tap at 12500 gives 2500 and is accepted.
                if (currentTimeMillis - fistTime > 2000) {
                    fistTime = currentTimeMillis
                } else {
                    return
                }

                mViewModel.userId?.let { userId ->
                    mViewModel.userconfig.value?.apply {
                        // The current followStatus is passed so the view model can tell add from
                        // cancel; the page then flips local state in the observer instead of
                        // reloading the user.
                        mViewModel.sendAddAndCancelFollow(this.followStatus, userId).observe(this@MyShelfPageActivity, Observer {
                            ToastUtils.shortToast(it.msg)
                            // Status 0 becomes 1 and the follower count rises, e.g. 0 with 5
                            // followers becomes 1 with 6; any other status becomes 0 and the count
                            // drops by one.
                            when(this.followStatus) {
                                0 -> {
                                    this.followStatus = 1
                                    this.followerCount++
                                }
                                else -> {
                                    this.followStatus = 0
                                    this.followerCount--
                                }
                            }
                            // The same object is reassigned so that LiveData observers, including
                            // data bindings, are notified of the in-place edits.
                            mViewModel.userconfig.value = this
                            // Broadcasts the user id and new status so other screens listening on
                            // this channel can update their own follow state.
                            LiveEventBus.get<Any>("add_or_cancel_follow").post(Pair(userId,this.followStatus))
                        })
                    }
                }
            }

            mDataBind.followEditOrChatTv -> {
                // On the viewer's own page this opens the editor prefilled with avatar, name and
                // label; otherwise it opens a one-to-one chat with this user.
                if(mViewModel.isMyShelfPage) {
                    val intent = Intent(this, ModifyInformationActivity::class.java)
                    intent.putExtra("user_avatar", mViewModel.userconfig.value?.avatar)
                    intent.putExtra("user_name", mViewModel.userconfig.value?.userName)
                    intent.putExtra("user_label", mViewModel.userconfig.value?.label)
                    startActivity(intent)
                } else {
                    val contact = Contact()
                    contact.avatar = mViewModel.userconfig.value?.avatar
                    contact.name = mViewModel.userconfig.value?.userName
                    // Prefers the IM user id and falls back to the plain user id when it is null.
                    contact.contactId = mViewModel.userconfig.value?.imUserId ?: mViewModel.userconfig.value?.userId
                    val c2Conversation: XYConversation = XYIMConversationManager.getInstance().getC2Conversation(contact)
                    ChatActivity.go2Activity(this, c2Conversation);
                }

            }

            mDataBind.ivAvatar -> {
                val intent = Intent(this, ProfilePictureActivity::class.java)
                intent.putExtra("user_avatar", mViewModel.userconfig.value?.avatar)
                intent.putExtra("user_name", mViewModel.userconfig.value?.userName)
                // Tells the picture screen whether the avatar may be edited, which is true only on
                // the viewer's own page.
                intent.putExtra("is_edit", mViewModel.isMyShelfPage)
                startActivity(intent)
            }

            mDataBind.followMoreTv -> {
                // Same preference as for chat: the IM id when present, else the user id.
                if (mViewModel.userconfig.value?.imUserId != null) {
                    UserInfoActivity.activityStart(this, mViewModel.userconfig.value?.imUserId)
                } else {
                    UserInfoActivity.activityStart(this, mViewModel.userconfig.value?.userId)
                }
            }
        }
    }

    private fun initViewPager() {
        // init view pager
        findViewById<ViewPager>(R.id.follow_viewpager).run {
            // With this behaviour, only the visible fragment is moved to the resumed state, while
            // the other pages stay started.
            adapter = MyShelfPageAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, followTitleList, this@MyShelfPageActivity)
            // A limit equal to the tab count keeps every page alive, so switching tabs does not
            // recreate fragments.
            offscreenPageLimit = followTitleList.size
            setCurrentItem(0)
        }
        // bind indicator and viewpager
        CommonNavigator(this@MyShelfPageActivity).run {
            // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
            isAdjustMode = true
            scrollPivotX = 0.25f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = followTitleList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).run {
                    text = followTitleList[index]
                    normalColor = resources.getColor(R.color.color_B4B8BE)
                    selectedColor = resources.getColor(R.color.color_34363B)
                    textSize = 18f
                    setOnClickListener {
                        // Tapping a title moves the pager; the reverse direction, swipes updating
                        // the indicator, comes from ViewPagerHelper.bind below.
                        this@MyShelfPageActivity.findViewById<ViewPager>(R.id.follow_viewpager).currentItem = index
                    }
                    this
                }

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).run {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth of 16.5 dp instead
                    // of the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 16.5).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(resources.getColor(R.color.color_3770EB))
                    this
                }

            }
            val commonNavigator = this
            this@MyShelfPageActivity.findViewById<MagicIndicator>(R.id.magic_indicator1).run {
                setBackgroundColor(resources.getColor(R.color.bg_gray_normal))
                navigator = commonNavigator
                ViewPagerHelper.bind(this, this@MyShelfPageActivity.findViewById<ViewPager>(R.id.follow_viewpager))
            }

        }
    }



    private fun initHttpData(userId: String) {
        // Called at startup and again on every edit_resume event, so a profile edit re-requests
        // the user.
        mViewModel.getUserByUserId(userId).observe(this, Observer {
        })
    }


    private fun initStarEvent(){
        // Stores the new avatar in userconfig so later taps pass it on, then reloads the image,
        // passing the default personal drawable for both fallback slots.
        LiveEventBus.get("edit_avatar", String::class.java).observe(this, Observer {
            val drawable = ContextCompat.getDrawable(this, com.telneria.common.R.drawable.common_ic_personal_default)
            mViewModel.userconfig.value?.avatar = it
            findViewById<RoundedImageView>(R.id.iv_avatar).loadCircleCrop(it, drawable, drawable)
        })

        // Reloads the user only when an id was supplied.
        LiveEventBus.get("edit_resume", String::class.java).observe(this, Observer {
            mViewModel.userId?.let { it1 -> initHttpData(it1) }
        })
    }

    /**
     * Finishes directly; the toolbar back button reaches here through onBackClick.
     */
    override fun onBackPressed() {
        finish()
    }



}
