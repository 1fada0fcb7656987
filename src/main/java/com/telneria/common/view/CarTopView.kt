/*
 * A card header view that inflates a layout with a title, a number, an image and a right button,
 * fills them from the CarTopView XML attributes, and lets callers change them through setters.
 * Inflation and attribute reading happen in init, which runs only when attrs is non-null, and the
 * setters' findViewById lookups depend on that inflated layout. Clicks on the right button go to a
 * single stored listener that onClickRightBtn sets. A later call replaces the earlier listener,
 * and clicks before any call do nothing.
 */
package com.telneria.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telneria.common.R
import com.telneria.common.base.view.BaseConstraintLayout
import com.telneria.common.utils.loadRoundedCornerCenterCrop

/**
 * The listener receives the clicked right-button view.
 */
typealias onClickRightListener =  (View)-> Unit

class CarTopView: BaseConstraintLayout{

    private var mTitle: String? = null
    private var mNumber: String? = null
    /**
     * 0 hides the number and any other value shows it.
     */
    private var isShowNumber: Int = 0
    /**
     * A drawable or color resource id that init passes to setImageResource. It defaults to
     * R.color.transparent when the attribute is absent.
     */
    private var mBackground: Int = 0

    private var onClickRightListener: onClickRightListener? = null



    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.run { init(context, this) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.run { init(context, this) }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_car_top_view, this, true)


        //加载xml属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.CarTopView).apply {
            this?.run {
                mTitle = getString(R.styleable.CarTopView_ctvTitleName)
                mNumber = getString(R.styleable.CarTopView_ctvNumber)
                isShowNumber = getInt(R.styleable.CarTopView_isShowNumber, 0)
                mBackground =
                    getResourceId(R.styleable.CarTopView_ctvBackground, R.color.transparent)


            }
        }

        findViewById<TextView>(R.id.tv_title).text = mTitle
        findViewById<TextView>(R.id.tv_number).text = mNumber
        findViewById<ImageView>(R.id.iv_image).setImageResource(mBackground)
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            it?.let { view -> onClickRightListener?.invoke(view) }
        }
        // Example: isShowNumber="1" in XML leaves the number VISIBLE, while an absent attribute
        // reads as 0 and hides it.
        if (isShowNumber == 0) {
            findViewById<TextView>(R.id.tv_number).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_number).visibility = View.VISIBLE
        }

        // The TypedArray must be recycled once read; its values have already been copied into the
        // fields above.
        array.recycle()
    }


    /**
     * 设置右侧按钮隐藏或者显示
     */
    fun setIvRightVisibility(isHide: Boolean) {
        // true hides the button (GONE) and false shows it.
        findViewById<ImageView>(R.id.iv_right).run { visibility = if (isHide)  View.GONE else View.VISIBLE }
    }

    fun setImg(img: Int) {
        // 0 is never a valid resource id, so the current image is kept.
        if (img != 0) {
            findViewById<ImageView>(R.id.iv_image).setImageResource(img)
        }
    }

    fun setImg(url: String?){
        findViewById<ImageView>(R.id.iv_image).run {
            loadRoundedCornerCenterCrop(url, null, null, 5)
        }
    }

    fun setCardName(name: String?) {
        name?.run { findViewById<TextView>(R.id.tv_title).text = name }
    }

    fun setCardNumber(number: String?) {
        // A null number leaves the text unchanged; "12" is shown as "·12". Visibility is not
        // touched here, because showNumber controls it.
        number?.let { findViewById<TextView>(R.id.tv_number).text = "·$it" }
    }

    /**
     * 是否显示号码
     */
    fun showNumber(isShow: Boolean) {
        if (isShow) {
            findViewById<TextView>(R.id.tv_number).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_number).visibility = View.GONE
        }
    }

    /**
     * 点击右侧按钮事件
     */
    fun onClickRightBtn( lsitener: onClickRightListener){
        // The click handler set in init invokes this listener on each right-button click.
        onClickRightListener = lsitener
    }

}
