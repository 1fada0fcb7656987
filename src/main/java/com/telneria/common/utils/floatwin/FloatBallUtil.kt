package com.telneria.common.utils.floatwin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.R
import com.telneria.common.adapter.FloatAdapter
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.CompositionAvatarView
import com.telneria.common.view.floatview.EasyFloat
import com.telneria.common.view.floatview.data.FloatConfig
import com.telneria.common.view.floatview.enums.ShowPattern
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.common.view.floatview.permission.PermissionUtils
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.floatview.widget.appfloat.FloatManager
import com.telneria.xpopup.util.XPopupUtils
import com.noober.background.drawable.DrawableCreator
import com.orhanobut.logger.Logger
import com.telneria.core.ext.no
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class FloatBallUtil {
    companion object {
        val FLOAT_MESSAGE = "float_message"
        /**
         * An empty string means no floated page is currently in front.
         */
        var openingActivityTag = ""

        var compositionAvatarView: CompositionAvatarView? = null
        val location = intArrayOf(0, 500)

        val floatBeanList: MutableList<FloatBean> = ArrayList<FloatBean>(20)
        /**
         * 打开浮窗
         */
        private fun open(
            context: Context,
            floatTag: String,
            callback: ((Boolean) -> Unit)? = null
        ) {
            // Reuses an existing ball and reports success at once. Tag, layout and position are
            // only applied on first creation.
            if (FloatBallUtil.isExistFloat()) {
                callback?.invoke(true)
                return
            }

            // Shared by the drag and click closures of this one float. It stays false (left side)
            // until the first drag ends, and the popup is then anchored to that side.
            var isRight = false

            EasyFloat.with(context)
                .setTag(floatTag)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setLocation(location[0], location[1])
                .setLayout(
                    R.layout.float_custom
                ) {
                    val recyclerView = it.findViewById<RecyclerView>(R.id.float_recycler)
                    val floatItemConstartint =
                        it.findViewById<View>(R.id.float_item_constartint)
                    val avatarViewLinear =
                        it.findViewById<View>(R.id.avatar_view_linear)
                    val avatarView = it.findViewById<CompositionAvatarView>(R.id.web_composition)

                    val drawableCreator =
                        DrawableCreator.Builder()
                            .setCornersRadius(
                                0f,
                                ScreenUtils.dp2px(40F).toFloat(),
                                0f,
                                ScreenUtils.dp2px(40F).toFloat()
                            )
                            .setStrokeWidth(ScreenUtils.dp2px(.5f).toFloat())
                            .setSolidColor(Color.parseColor("#EEDDDDDD"))
                            .setStrokeColor(Color.WHITE)
                            .build()

                    avatarView.setPadding(
                        ScreenUtils.dp2px(11F),
                        ScreenUtils.dp2px(11F),
                        ScreenUtils.dp2px(11F),
                        ScreenUtils.dp2px(11F)
                    )
                    avatarView.background = drawableCreator

                    avatarView.setOnClickListener { view ->
                        Logger.d("点击悬浮框")
                        val activity = LifecycleUtils.topActivity
                        if (activity != null) {
                            // The popup lists every entry except the page currently open, so that
                            // page cannot be picked from its own ball.
                            val mutableList = floatBeanList.filter { floatBean ->
                                return@filter floatBean.activityTag != openingActivityTag
                            }.toMutableList()

                            // The ball is hidden before the popup shows, so the two are never
                            // visible together.
                            DialogUtil()
                                .Builder()
                                .beforeShow { FloatBallUtil.hideAppFloat() }
                                .beforeDismiss { if (mutableList.size > 0) FloatBallUtil.showAppFloat() }
                                .onDismiss { }
                                .onBackPressed { false }
                                .callbackXPopupBuilder {
                                    it.atView(view)
                                }
                                .showFloatPopupView(
                                    isRight,
                                    mutableList
                                ) { floatBean ->
                                    mutableList.remove(floatBean)
                                    removeMessageFloat(floatBean)
                                }
                        }

                    }

                    compositionAvatarView = avatarView
                }
                .registerCallback {
                    // The callback only fires on success. If creation fails, the caller is never
                    // told.
                    this.createResult { isCreated, _, _ ->
                        if (isCreated) {
                            callback?.invoke(isCreated)
                        }
                    }
                    // While dragging, all corners are rounded and the outer padding is 2dp.
                    // dragEnd replaces the background again once the ball settles.
                    drag { view, _ ->
                        val drawableCreator =
                            DrawableCreator.Builder()
                                .setCornersRadius(
                                    ScreenUtils.dp2px(40F).toFloat()
                                )
                                .setStrokeWidth(ScreenUtils.dp2px(.5f).toFloat())
                                .setSolidColor(Color.parseColor("#EEDDDDDD"))
                                .setStrokeColor(Color.WHITE)
                                .build()
                        view.setPadding(
                            ScreenUtils.dp2px(2f),
                            ScreenUtils.dp2px(2f),
                            ScreenUtils.dp2px(2f),
                            ScreenUtils.dp2px(2f)
                        )
                        val avatarView = view.findViewById<CompositionAvatarView>(R.id.web_composition)
                        avatarView.setPadding(
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F)
                        )
                        avatarView.background =
                            drawableCreator
                    }
                    dragEnd { view ->
                        view.getLocationOnScreen(location)

                        val rect = Rect(
                            location.component1(),
                            location.component2(),
                            location.component1() + view.measuredWidth,
                            location.component2() + view.measuredHeight
                        )

                        // Horizontal centre of the ball compared with half the window width. For
                        // example, with a 1080 px window, left 900 and width 120 give a centre of
                        // 960, which is over 540, so the ball is on the right.
                        val i = (rect.left + rect.right) / 2
                        isRight = i > XPopupUtils.getWindowWidth(view.context) / 2

                        // Each side rounds a different pair of corners, and only the left variant
                        // adds the gradient.
                        val drawableCreator =
                            if (isRight)
                                DrawableCreator
                                    .Builder()
                                    .setCornersRadius(
                                        ScreenUtils.dp2px(40F).toFloat(), 0f,
                                        ScreenUtils.dp2px(40F).toFloat(), 0f
                                    )
                                    .setStrokeWidth(ScreenUtils.dp2px(.5f).toFloat())
                                    .setSolidColor(Color.parseColor("#EEDDDDDD"))
                                    .setStrokeColor(Color.WHITE)
                                    .build()
                            else
                                DrawableCreator
                                    .Builder()
                                    .setCornersRadius(
                                        0f,
                                        ScreenUtils.dp2px(40F).toFloat(), 0f,
                                        ScreenUtils.dp2px(40F).toFloat()
                                    )
                                    .setStrokeWidth(ScreenUtils.dp2px(.5f).toFloat())
                                    .setSolidColor(Color.parseColor("#EEDDDDDD"))
                                    .setStrokeColor(Color.WHITE)
                                    .setGradientAngle(90)
                                    .setGradientColor(
                                        Color.parseColor("#FFE02020"),
                                        Color.parseColor("#FFE02020")
                                    )
                                    .setGradientRadius(ScreenUtils.dp2px(5f).toFloat())
                                    .build()

                        val avatarView = view.findViewById<CompositionAvatarView>(R.id.web_composition)
                        avatarView.setPadding(
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F),
                            ScreenUtils.dp2px(11F)
                        )
                        avatarView.background =
                            drawableCreator
                    }
                }
                .show()
        }

        fun shoFloatList(
            context: Context,
            avatarView: View,
            list_Item: View,
            recyclerView: RecyclerView
        ) {
            list_Item.visibility = View.VISIBLE
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = LinearLayoutManager(context)

            // The adapter reads floatBeanList directly. Picking an item hides the list and
            // navigates by the item's activityPath.
            val floatAdapter = FloatAdapter(floatBeanList) {
                list_Item.visibility = View.GONE

                ARouter.getInstance().build(it.activityPath).navigation()
            }

            floatAdapter.notifyDataSetChanged()
            recyclerView.adapter = floatAdapter
        }

        /**
         * Null while the ball has not been created.
         */
        fun getFloatConfig(): FloatConfig? =
            FloatManager.getAppFloatManager(FLOAT_MESSAGE)?.config

        /**
         * @param activity 中间件 界面应用活动
         * @param activityPath 中间件 界面应用路径
         * @param drawable 图标
         * @param message 消息
         * @param title 标题
         */
        fun addActivityToMessageFloatPermission(
            activity: Activity,
            activityPath: String,
            drawable: Drawable,
            message: String,
            title: String
        ) {
            addActivityToMessageFloatPermission(
                FloatBean(
                    activity,
                    activityPath,
                    drawable,
                    null,
                    message,
                    title
                )
            )
        }

        fun addActivityToMessageFloatPermission(
            bean: FloatBean,
            callback: ((Boolean) -> Unit)? = null
        ) {
            // The limit of 20 matches the list's initial capacity. It is checked before any
            // permission prompt, so a full list never shows the dialog.
            if (floatBeanList.size >= 20) {
                ToastUtils.longToast("最多只能添加20个浮窗")
                callback?.invoke(false)
                return
            }
            if (PermissionUtils.checkPermission(bean.activity)) {
                addActivityToMessageFloat(bean, callback)
            } else {
                AlertDialog.Builder(bean.activity)
                    .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                    .setPositiveButton(
                        "去开启"
                    ) { dialog, which -> addActivityToMessageFloat(bean, callback) }
                    .setNegativeButton(
                        "取消"
                    ) { dialog, which -> }
                    .show()
            }
        }

        fun FloatBean.isExist(bean: FloatBean): Boolean {
            // Web pages compare fragmentTag, native pages compare the Activity instance.
            return if (bean.activity is FloatWebViewActivity) {
                // 中间件
                this.fragmentTag == bean.fragmentTag
            } else {
                // 原生
                this.activity == bean.activity
            }
        }

        fun FloatBean.isExist(mActivity: Activity): Boolean {
            return if (mActivity is FloatWebViewActivity) {
                // 中间件
                this.fragmentTag == mActivity.mViewModel.fragmentTag
            } else {
                // 原生
                this.activity == mActivity
            }
        }

        /**
         * 处理中心
         */
        private fun addActivityToMessageFloat(
            bean: FloatBean,
            callback: ((Boolean) -> Unit)? = null
        ) {
            // singleOrNull yields null both when nothing matches and when more than one entry
            // matches, so a duplicated entry counts as absent and the bean is added again. Nothing
            // happens when exactly one match already exists, and the callback is not called in
            // that case.
            val existBean = floatBeanList.singleOrNull { it.isExist(bean) }
            if (existBean == null) {
                openMessageFloat(
                    bean.activity
                ) {
                    // The avatar is added before the bean joins floatBeanList, and the callback
                    // runs before both.
                    if (it) {
                        callback?.invoke(it)
                        addAvatarToMessageFloat(
                            bean.activityTag,
                            bean.drawable
                        )
                        floatBeanList.add(bean)
                        val activity = bean.activity
                        // A web page runs its own animation instead of sending its task to the
                        // back.
                        if (activity is FloatWebViewActivity)
                            activity.showAnimation()
                        else activity.moveTaskToBack(true)
                    }
                }
            }
        }
        /**
         * 获取当前Activity HashCode ， 以 根据 HashCode 区分不同Activity 同名问题
         */
        fun getActivityTag(activity: Activity) = "${activity.javaClass.simpleName}${activity.hashCode()}"
        /**
         * 删除 头像
         */
        fun removeAvatarById(
            tag: String,
            activityTag: String
        ): CompositionAvatarView? = compositionAvatarView?.apply {
            removeDrawableById(activityTag)
            checkAvatarListForRemove()

            // When no avatars remain but entries do (for example, only the open page is left), the
            // ball is hidden. When no entries remain at all, the view reference is dropped and the
            // float is destroyed.
            if (numberOfDrawables <= 0) {
                if (floatBeanList.isNotEmpty()) {
                    hideAppFloat()
                } else {
                    compositionAvatarView = null
                    dismissMessageFloat()
                }
            }
        }
        /** 删除消息浮窗中的头像 */
        fun removeMessageAvatarById(activityTag: String): CompositionAvatarView? {
            return removeAvatarById(
                FLOAT_MESSAGE,
                activityTag
            )
        }
        /**
         * 检查删除列表时，虚拟 列表 移除 自动扩张 列表添加
         */
        fun CompositionAvatarView.checkAvatarListForRemove() {
            // Shows at most 5 avatars. Missing ones are filled from the list in order, skipping
            // the open page and any tag already drawn. return@forEach only skips the current item.
            floatBeanList.forEach {
                if (it.activityTag == openingActivityTag)
                    return@forEach
                if (numberOfDrawables < 5) {
                    val drawable = findDrawableById(it.activityTag)
                    if (drawable == null)
                        addAvatarToMessageFloat(it.activityTag, it.drawable)
                } else
                    return@forEach
            }
        }
        /**
         * 检查条件进行恢复
         */
        fun resetFloat(fragmentTag: String) {
            getFloatBean(fragmentTag)?.let {
                openingActivityTag = it.activityTag
            } ?: run {
                openingActivityTag = ""
            }

            compositionAvatarView?.run {
                checkAvatarListForRemove()
                // With no config, isShow is treated as true.
                if (numberOfDrawables > 0)
                    (getFloatConfig()?.isShow ?: true).no {
                        showAppFloat()
                    }
            }
        }
        /**
         * 应用内浮窗添加 添加悬浮窗头像
         */
        fun addAvatarToMessageFloat(activityTag: String, drawable: Drawable) {
            Logger.d(" tag = $activityTag    drawable = $drawable")
            compositionAvatarView?.addDrawable(activityTag, drawable)
        }
        /**
         * 首次添加 具备后台任务可打开的应用 弹出浮窗
         */
        fun openMessageFloat(context: Context, callback: ((Boolean) -> Unit)? = null) {
            open(context, FLOAT_MESSAGE, callback)
        }
        /**隐藏 浮窗*/
        fun hideAppFloat() {
            EasyFloat.hideAppFloat(FLOAT_MESSAGE)
        }
        /**显示 浮窗*/
        fun showAppFloat() {
            EasyFloat.showAppFloat(FLOAT_MESSAGE)
        }
        /**销毁 浮窗控件，并重置位置*/
        fun dismissMessageFloat() {
            // Same default as the initial value of location.
            location[0] = 0
            location[1] = 500
            EasyFloat.dismissAppFloat(FLOAT_MESSAGE)
        }
        /**
         * 浮窗是否是被 创建*/
        fun isExistFloat() = FloatManager.getAppFloatManager(FLOAT_MESSAGE) != null

        /**
         * 浮窗是否移除 具备后台活动任务(消息点击)
         */
        fun removeMessageFloat(floatBean: FloatBean?) = floatBean?.let {
            val activityTag = floatBean.activityTag
            // The avatar is removed whether or not the list held the bean. The result is the
            // Boolean from remove, or false for a null bean.
            floatBeanList.remove(floatBean).also {
                removeMessageAvatarById(activityTag)
            }
        } ?: false

        /**
         * 浮窗是否移除 具备后台活动任务(消息点击)
         */
        fun removeMessageFloat(fragmentTag: String) = getFloatBean(fragmentTag)?.run {
            val activityTag = this.activityTag
            floatBeanList.remove(this).also {
                removeMessageAvatarById(activityTag)
            }
        } ?: false

        /**
         * 隐藏指定活动栈
         */
        fun hideActivityDrawable(activity: Activity) {
            floatBeanList.singleOrNull { it.isExist(activity) }?.apply {
                // If the opening page is the only entry, the ball has nothing else to show, so it
                // is hidden.
                if (floatBeanList.size == 1) FloatBallUtil.hideAppFloat()
                openingActivityTag = activityTag
                // Only the avatar is removed; the bean stays in the list so the page can return to
                // the ball later.
                compositionAvatarView?.removeDrawableById(activityTag)
            } ?: run {
                openingActivityTag = ""
            }
        }

        /**
         * 隐藏指定活动栈
         */
        fun hideActivityDrawable(fragmentTag: String) {
            getFloatBean(fragmentTag)?.apply {
                if (floatBeanList.size == 1) FloatBallUtil.hideAppFloat()
                openingActivityTag = this.activityTag
                compositionAvatarView?.run {
                    removeDrawableById(this@apply.activityTag)
                    // Backfills from the remaining entries so the ball keeps up to 5 avatars.
                    checkAvatarListForRemove()
                }
            } ?: run {
                openingActivityTag = ""
            }
        }
        /**
         * 显示指定活动栈
         */
        fun showActivityDrawable(activity: Activity) {
            // Cleared before the lookup, so even an unknown page stops being treated as open.
            openingActivityTag = ""
            floatBeanList.singleOrNull { it.isExist(activity) }?.let {
                // A single entry means the ball was hidden when that page opened, so it is shown
                // again here.
                if (floatBeanList.size == 1) FloatBallUtil.showAppFloat()

                compositionAvatarView?.run {
                    val drawable = findDrawableById(it.activityTag)
                    // Restores the avatar only if it is missing, so no duplicate is drawn.
                    if (drawable == null && it.drawable != null)
                        addDrawable(it.activityTag, it.drawable)
                }
            }
        }
        /**
         * 显示指定活动栈
         */
        fun showActivityDrawable(fragmentTag: String) {

            openingActivityTag = ""

            getFloatBean(fragmentTag)?.let {
                if (floatBeanList.size == 1) FloatBallUtil.showAppFloat()

                compositionAvatarView?.run {
                    val drawable = findDrawableById(it.activityTag)
                    if (drawable == null && it.drawable != null)
                        addDrawable(it.activityTag, it.drawable)
                }
            }
        }
        /**
         * 移除所有的浮窗
         */
        fun removeAll() {

            openingActivityTag = ""
            // The view reference is dropped before the pages finish, so later avatar calls do
            // nothing.
            compositionAvatarView = null
            floatBeanList.forEach {
                it.activity.let { activity ->
                    activity.isFinishing.no {
                        if (activity is FloatWebViewActivity)
                            activity.finishActivity()
                        else activity.finish()
                    }
                }
            }
            // The list is cleared after the loop because clearing it during iteration would break
            // forEach.
            floatBeanList.clear()
            // Also resets the stored position to (0, 500).
            dismissMessageFloat()
        }

        /**
         * False also when several entries match the same activity.
         */
        fun isActivityExitFloat(activity: Activity) = floatBeanList.singleOrNull { it.isExist(activity) } != null

        fun getFloatBean(fragmentTag: String) = floatBeanList.singleOrNull {
            (it.fragmentTag == fragmentTag)
        }

        fun getFloatBean(activity: Activity) = floatBeanList.singleOrNull {
            (it.activity == activity)
        }

        /**
         * @param fragmentTag 仅用来 中间件 查找 框架校验 （是否存在中间件）
         * @param activity 用来 区分中间件 与原生内容 避免中间件 fragmentTags 区分不了具体原生界面上的本质问题
         */
        fun getFloatBean(fragmentTag: String, activity: Activity) = when(activity) {
            is FloatWebViewActivity ->
                floatBeanList.singleOrNull {
                    (it.fragmentTag == fragmentTag)
                }
            else ->
                getFloatBean(activity)
        }
    }
}

fun Activity.getTag(): String {
    // The hex identity hash keeps two instances of one Activity class apart, e.g. "MainActivity"
    // plus "1a2b3c".
    return this::class.java.simpleName + Integer.toHexString(this.hashCode())
}

/**
 * requireAll = false lets either attribute be bound alone; the missing one arrives as null.
 */
@BindingAdapter(value = ["floatUrl", "floatDrawable"], requireAll = false)
fun setFloatImage(imageView: ImageView, imageUrl: String?, drawable: Drawable?) {
    Glide.with(imageView.context)
        .run {
            // A non-empty URL wins over the drawable; with neither, the launcher icon is shown.
            // All three are circle-cropped.
            when {
                !TextUtils.isEmpty(imageUrl) -> load(imageUrl)
                drawable != null -> load(drawable)
                else -> load(R.mipmap.ic_launcher)
            }
        }
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(imageView)
}
