/*
 * Base holder for form field rows. On construction it inflates or takes a view and adds it
 * straight to the parent; subclasses fill that view in convert using mItemData. The hosting
 * fragment must be supplied through onAttachFragment before getContext, getCRMBaseFragment or any
 * start method is used, because those read a lateinit field that otherwise throws. Each start
 * method first tells the optional mStartForResultCallback which holder issued which request code,
 * then launches through the fragment. Results come back through onActivityResult or
 * onFragmentResult, which do nothing unless a subclass overrides them.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.componentLibrary.IResultForCallback.IStartForResultCallback
import com.telneria.xxf.componentLibrary.IResultForCallback.ITextRequireCallback
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.utils.PictureSelectorUtils

import me.yokeyword.fragmentation.ISupportFragment

/**
 * 用于CRM系统中自定义封装列表项数据的填充，方便定义多种类型的listItem
 * 对CRM中自定义业务系统的列表ItemView封装,方便一处定义,多处使用
 */
abstract class CRMViewHolder : BaseViewHolder {
    /**
     * Optional listener told which holder started a request and with which code; when it is null,
     * the launch still happens.
     */
    var mStartForResultCallback: IStartForResultCallback? = null
    /**
     * Subclasses call this when the text of a required field changes.
     */
    var mTextRequireNotice: ITextRequireCallback? = null
    /**
     * Shared list that subclasses append required-field views to; when it is null, the safe-call
     * adds are skipped.
     */
    var mRequiredTextCollection: MutableList<TextView>? = null
    /**
     * 父视图，添加到父视图中
     */
    lateinit var mParentView: ViewGroup

    /**
     * 视图对应的数据实体
     */
    lateinit var mItemData: BizCardFieldItem

    private lateinit var mCRMBaseFragment: CRMBaseFragment

    /**
     * Inflates viewLayoutId against parentView and delegates to the constructor below.
     */
    constructor(parentView: ViewGroup, viewLayoutId: Int, itemData: BizCardFieldItem) : this(parentView, UIUtils.inflate(viewLayoutId, parentView), itemData)

    constructor(mParentView: ViewGroup, view: View, mItemData: BizCardFieldItem) : super(view) {
        this.mParentView = mParentView
        this.mItemData = mItemData
        // The view is added here, so every new holder appends a row to parentView as soon as it is
        // built.
        mParentView.addView(view)
    }

    /**
     * 监听Fragment的绑定，方便传递
     */
    fun onAttachFragment(crmBaseFragment: CRMBaseFragment) {
        this.mCRMBaseFragment = crmBaseFragment
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {

    }

    /**
     * 绘制View
     */
    abstract fun convert()

    /**
     * 获取绑定的fragment的context
     */
    fun getContext(): Context {
        // Throws if the fragment has no context at this moment, for example after it has been
        // detached.
        return mCRMBaseFragment.context!!
    }

    /**
     * 获取绑定的fragmente
     */
    fun getCRMBaseFragment(): CRMBaseFragment {
        return mCRMBaseFragment!!
    }

    /**
     * /--------------------封装了startFragmentForResult，控制子View跳转到fragment的requestCode和resultCode------------------
     */
    fun startForResult(toFragment: ISupportFragment, requestCode: Int) {
        if (mStartForResultCallback != null) {
            mStartForResultCallback!!.startForResult(this, toFragment, requestCode)
        }
        // This runs even when a callback is set; the callback is notified in addition to the
        // launch, not instead of it.
        mCRMBaseFragment!!.startForResult(toFragment, requestCode)
    }
    /**--------------------封装了startActivityForResult，控制子View跳转activity的requestCode和resultCode--------------**/

    fun startActivityForResult(intent: Intent?, requestCode: Int) {
        if (mStartForResultCallback != null) {
            mStartForResultCallback!!.startActivityForResult(this, intent, requestCode)
        }
        mCRMBaseFragment!!.startActivityForResult(intent, requestCode)
    }

    /**
     * 使用 fragment 提供的方式进行回调
     */
    fun startCameraForResult(requestCode: Int) {
        if (mStartForResultCallback != null) {
            // No Intent exists for the camera launch, so the callback receives null along with the
            // request code.
            mStartForResultCallback!!.startActivityForResult(this, null, requestCode)
        }
        PictureSelectorUtils.openCamera(mCRMBaseFragment, requestCode);
    }

    /**
     * 使用 fragment 提供的方式进行回调
     */
    fun startGalleryForResult(maxSelectNum: Int, minSelectNum: Int, requestCode: Int) {
        if (mStartForResultCallback != null) {
            mStartForResultCallback!!.startActivityForResult(this, null, requestCode)
        }
        // 进入相册
        PictureSelectorUtils.openGallery(mCRMBaseFragment, maxSelectNum, minSelectNum, requestCode);
    }
}
