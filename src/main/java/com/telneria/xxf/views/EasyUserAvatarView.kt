/*
 * Avatar view that shows a circular image loaded from a path, or, when there is none, a blue dot
 * with at most the last two characters of the user name. It can also show an optional sex icon.
 * The init block inflates the layout and sets the name text size from a styled attribute. The
 * two-argument setUserData loads the image and clears the name without touching the sex icon. The
 * three-argument version delegates to the four-argument one with an empty sex, which hides the
 * icon.
 */
package com.telneria.xxf.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telneria.xxf.R
import com.telneria.xxf.utils.CRMImageLoadUtils

class EasyUserAvatarView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mIvAvatar: ImageView? = null
    private var mTvName: TextView? = null
    private var mIvSex: ImageView? = null

    init {
        inflate(context, R.layout.crm_view_easy_user_avatar, this)

        mIvAvatar = findViewById(R.id.iv_easy_user_avatar)
        mTvName = findViewById(R.id.tv_easy_user_avatar)
        mIvSex = findViewById(R.id.iv_easy_user_sex)

        //获取属性
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CRMEasyUserAvatarView
        )

        // Without the attribute, 11 sp is used, converted to pixels. The value is truncated to whole
        // pixels.
        val textSize = typedArray.getDimensionPixelOffset(
            R.styleable.CRMEasyUserAvatarView_crmEasyUserAvatarTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics).toInt()
        )

        // The value is already in pixels, so the PX unit keeps the text from being scaled a second
        // time. The assertion throws if the layout lacks the name view.
        mTvName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // Recycled once the only value is read, and the TypedArray must not be used after this.
        typedArray.recycle()
    }

    /**
     * 设置用户数据
     * @param avatar 头像/如果有头像则加载头像
     */
    fun setUserData(mContext: Context, avatar: String?) {
        // Uses the path-first getCircleImage overload. Clearing the name removes any text left
        // from an earlier call that showed initials.
        CRMImageLoadUtils.getCircleImage(mContext, avatar, mIvAvatar)

        mTvName?.text = ""
    }

    /**
     * @param userName 用户名/无头像取后两位
     */
    fun setUserData(mContext: Context, avatar: String?, userName: String?) {
        // Passing "" for sex makes the full version hide the sex icon.
        setUserData(mContext, avatar, userName, "")
    }

    /**
     * 设置用户数据
     * @param userName 用户名/无头像取后两位
     * @param sex 男/女
     */
    fun setUserData(
        mContext: Context? = null, avatar: String? = "", userName: String? = "", sex: String? = ""
    ) {
        if (!TextUtils.isEmpty(avatar)) {
            CRMImageLoadUtils.getCircleImage(mContext, avatar, mIvAvatar)
            mTvName?.text = ""
        } else {
            mIvAvatar?.setImageResource(R.drawable.crm_shape_light_blue_dot)
            if (!TextUtils.isEmpty(userName)) {
                // Names of two or more characters keep only the last two, so "王小明" shows "小明". A
                // one-character name is shown whole.
                if (userName != null && userName.length >= 2) {
                    mTvName?.text = userName.substring(
                        (userName.length - 2).coerceAtLeast(
                            0
                        )
                    )
                } else {
                    mTvName?.text = userName
                }
            } else {
                // Shown when there is neither an avatar nor a name.
                mTvName?.text = "- -"
            }
        }

        if (!TextUtils.isEmpty(sex)) {
            mIvSex?.visibility = View.VISIBLE
            // Only the exact string "男" selects the first icon. Any other non-empty value, such as
            // "女" or "未知", gets the second icon.
            if ("男" == sex) {
                mIvSex?.setImageResource(R.mipmap.contacts_icon_c011)
            } else {
                mIvSex?.setImageResource(R.mipmap.crm_contacts_icon_c01)
            }
        } else {
            mIvSex?.visibility = View.GONE
        }
    }
}
