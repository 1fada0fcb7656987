/*
 * A base list cell that takes or inflates an item view, adds it to the parent when asked, and then
 * runs the subclass's initView and initEventListener. It also acts as a request view: business
 * success and failure callbacks are moved onto the main thread and passed down through overridable
 * hooks to abstract handlers. Clicks registered through either helper end up in the abstract
 * onClick(v, id) or in an item-child listener. A coroutine scope on the main dispatcher is mixed
 * in by delegation.
 */
package com.telneria.xxf.mainTab.superHome.unitCell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseViewHolder

import java.text.DateFormat
import java.text.SimpleDateFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * When mIsParentAdd is true, mParentView must be non-null, or the !! in init throws a
 * NullPointerException.
 */
abstract class CRMBaseViewHolder(mParentView: ViewGroup?, mIsParentAdd: Boolean = true, view: View) :
        BaseViewHolder(view), IBaseView<Any>, CoroutineScope by MainScope(), View.OnClickListener {

    /**
     * The view is inflated with attachToRoot false, and init then adds it to the parent, because
     * isParentAdd is passed as true.
     */
    constructor(parentView: ViewGroup, viewLayoutId: Int) : this(
            parentView,
            true,
            LayoutInflater.from(parentView.context).inflate(viewLayoutId, parentView, false)
    )

    constructor(parentView: ViewGroup, isParentAdd: Boolean, viewLayoutId: Int) : this(
            parentView,
            isParentAdd,
            LayoutInflater.from(parentView.context).inflate(
                    viewLayoutId,
                    parentView,
                    false
            )
    )

    private var mOnMultiClickListener: OnMultiClickListener? = null

    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    /**
     * Reading this before onAttachFragment has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCRMBaseFragment: Fragment
    /**
     * Incoming timestamps are parsed with this seconds-precision pattern, then re-formatted with
     * the shorter month-day hour:minute pattern below.
     */
    private var mDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mSDateFormat: DateFormat = SimpleDateFormat("MM-dd HH:mm")

    /**
     * This runs inside the superclass constructor, so properties that a subclass initializes in
     * its own declarations are not yet assigned when initView and initEventListener execute.
     */
    init {
        if (mIsParentAdd) {
            mParentView!!.addView(view)
        }
        initView(view)
        initEventListener()
    }

    /**
     * A null or unparsable string makes parse throw, and the catch returns the input unchanged.
     */
    fun formatTime(allotTime: String?): String? {
        return try {
            mSDateFormat.format(mDateFormat.parse(allotTime))
        } catch (e: Exception) {
            allotTime
        }
    }

    /** formatTime in the extension form the card holders call it in. */
    @JvmName("formatTimeOf")
    fun String?.formatTime(): String? = formatTime(this)

    abstract fun initView(itemView: View)

    protected abstract fun initEventListener()

    abstract fun onDataSuccessed(id: String?, data: Any?)

    open fun onAttachFragment(crmBaseFragment: Fragment) {
        mCRMBaseFragment = crmBaseFragment
    }

    override fun onStartRequest(id: String?) {
    }

    override fun onStartRetryRequest(id: String?) {
    }

    override fun onFinallyRequest(id: String?) {
    }

    abstract override fun onRequestFailed(id: String?, exception: CommonException?)

    /**
     * The result is posted to the main thread first, so subclass handlers can touch views. The
     * chain then runs onBusinessExtraSuccess, onBusinessSuccessed and onDataSuccessed.
     */
    override fun onBusinessSuccess(tagId: String?, baseEntity: BaseEntity<Any>) {
        UIUtils.runOnMainThread(Runnable { onBusinessExtraSuccess(tagId, baseEntity) })
    }

    /**
     * 可重写此方法，提供子类去处理数据
     */
    open fun onBusinessExtraSuccess(tagId: String?, baseEntity: BaseEntity<Any>) {
        onBusinessSuccessed(tagId, baseEntity.data)
    }

    override fun onBusinessSuccessed(id: String?, data: Any?) {
        onDataSuccessed(id, data)
    }

    /**
     * This mirrors the success path: on the main thread, the entity's code and message are
     * unpacked into the abstract three-argument onBusinessFailed.
     */
    override fun onBusinessFailed(tagId: String?, baseEntity: BaseEntity<*>) {
        UIUtils.runOnMainThread(Runnable { onBusinessExtraFailed(tagId, baseEntity) })
    }

    /**
     * 可重写此方法，提供子类去处理错误消息
     */
    open fun onBusinessExtraFailed(tagId: String?, baseEntity: BaseEntity<*>) {
        onBusinessFailed(tagId, baseEntity.code, baseEntity.message)
    }

    abstract override fun onBusinessFailed(id: String?, code: Int, message: String?)

    override fun onClick(v: View) {
        onClick(v, v.id)
    }

    protected open fun setClickListeners(vararg ids: Int) {
        setClickListeners(true, *ids)
    }

    /**
     * Missing views are skipped. In multi-click mode, one OnMultiClickListener is created lazily
     * and shared by every id, including ids from later calls.
     */
    protected open fun setClickListeners(isMultiClick: Boolean, vararg ids: Int) {
        for (viewId in ids) {
            val view = getView<View>(viewId)
            if (view != null) {
                if (isMultiClick) {
                    if (mOnMultiClickListener == null) {
                        mOnMultiClickListener = object : OnMultiClickListener() {
                            override fun onMultiClick(v: View) {
                                this@CRMBaseViewHolder.onClick(v)
                            }
                        }
                    }
                    view.setOnClickListener(mOnMultiClickListener)
                } else {
                    view.setOnClickListener(View.OnClickListener { v ->
                        onClick(v)
                    })
                }
            }
        }
    }


    protected abstract fun onClick(v: View?, id: Int)

    open fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    /**
     * Each view gets its own listener. That listener reads mOnItemChildClickListener at click
     * time, so a listener set after this call still receives the clicks. The method returns this
     * so calls can be chained.
     */
    fun addOnItemChildClickListener(vararg viewIds: Int): BaseViewHolder {
        for (viewId in viewIds) {
            val view = getView<View>(viewId)
            if (view != null) {
                view.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        mOnItemChildClickListener?.onItemChildClick(view, viewId)
                    }
                })
            }
        }
        return this
    }

    interface OnItemChildClickListener {
        /**
         * callback method to be invoked when an ItemChild in this view has been clicked
         *
         * @param view   The view within the ItemView that was clicked
         * @param viewId The viewId of this view in adapter
         */
        fun onItemChildClick(view: View, viewId: Int)
    }
}
