/*
 * Shows popups from an XPopup-based library over the activity returned by
 * LifecycleUtils.getTopActivity(): confirm dialogs, floating messages, action and attach lists, a
 * draft box, a time picker, a share sheet, a progress dialog and an image viewer. The outer class
 * implements the library's listener interfaces and forwards each event to a nullable lambda field.
 * The inner Builder's fluent setters fill those fields, so they must be called before the show
 * method whose popup should use them. Most show methods build an XPopup.Builder, register this
 * instance as its popup callback, let xPopupBuilderCallback adjust the builder, then attach a
 * view. The two dialog methods that return the Builder only store the popup in basePopupView, and
 * showDialog displays it later; the other show methods display at once. Because the lambdas live
 * on the outer instance, every Builder of one DialogUtil shares them, and a later setter replaces
 * an earlier one.
 */
package com.telneria.common.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.telneria.common.R
import com.telneria.common.model.ShareModel
import com.telneria.common.utils.floatwin.FloatBean
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.popupview.ActionListPopupView
import com.telneria.common.view.popupview.DraftBoxPopView
import com.telneria.common.view.popupview.FloatListPopupView
import com.telneria.common.view.popupview.MyQRCodePopupView
import com.telneria.common.view.popupview.ProgressPopupView
import com.telneria.common.view.popupview.ShareBottomPopupView
import com.telneria.common.view.popupview.SupernatantPopupView
import com.telneria.xpopup.XPopup
import com.telneria.xpopup.core.BasePopupView
import com.telneria.xpopup.impl.ConfirmPopupView
import com.telneria.xpopup.interfaces.OnCancelListener
import com.telneria.xpopup.interfaces.OnConfirmListener
import com.telneria.xpopup.interfaces.OnSelectListener
import com.telneria.xpopup.interfaces.OnSrcViewUpdateListener
import com.telneria.xpopup.interfaces.XPopupCallback
import com.telneria.xpopup.interfaces.XPopupImageLoader
import com.telneria.xpopupext.listener.TimePickerListener
import com.telneria.xpopupext.popup.TimePickerPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.Date

/**
 * One instance serves as the listener for every popup it creates. When its lambda is unset, each
 * override does nothing, except onBackPressed, which falls back to true.
 */
class DialogUtil : OnCancelListener, OnConfirmListener, XPopupCallback,
    TimePickerListener, OnSelectListener {

    //上下文菜单选中的代理
    var onSelectPositionForCardItemCallback: ((position: Int, text: String) -> Unit)? = null

    //确认按钮点击代理
    private var confirmPopupViewCallback: ((ConfirmPopupView) -> Unit)? = null

    /**
     * Fired through onConfirm because shownormalDialog passes this instance to asConfirm as its
     * OnConfirmListener.
     */
    private var onConfirmCallback: (() -> Unit)? = null

    override fun onConfirm() {
        onConfirmCallback?.invoke()
    }

    //取消按钮点击代理
    private var onCancelCallback: (() -> Unit)? = null

    /**
     * Reached when the cancel button of a shownormalDialog popup is used, since the same instance
     * is also passed there as the OnCancelListener.
     */
    override fun onCancel() {
        onCancelCallback?.invoke()
    }

    //返回键是否给关闭
    private var onBackPressedCallback: ((BasePopupView) -> Boolean)? = null

    /**
     * With no lambda set the result is true; a set lambda's result is handed back to the library
     * unchanged.
     */
    override fun onBackPressed(popupView: BasePopupView): Boolean =
        onBackPressedCallback?.invoke(popupView) ?: true

    //dialog消失动作
    private var onDismissCallback: ((BasePopupView) -> Unit)? = null
    override fun onDismiss(popupView: BasePopupView) {
        onDismissCallback?.invoke(popupView)
    }

    //即将显示
    private var beforeShowCallback: ((BasePopupView) -> Unit)? = null

    override fun beforeShow(popupView: BasePopupView) {
        beforeShowCallback?.invoke(popupView)
    }

    //创建显示的代理
    private var onCreatedCallback: ((BasePopupView) -> Unit)? = null

    override fun onCreated(popupView: BasePopupView) {
        onCreatedCallback?.invoke(popupView)
    }

    //即将销毁
    private var beforeDismissCallback: ((BasePopupView) -> Unit)? = null

    override fun beforeDismiss(popupView: BasePopupView) {
        beforeDismissCallback?.invoke(popupView)
    }

    //显示
    private var onShowCallback: ((BasePopupView) -> Unit)? = null

    override fun onShow(popupView: BasePopupView) {
        onShowCallback?.invoke(popupView)
    }

    /**
     * Filled by Builder.onTimeConfirm and fired by the TimePickerPopup from showSelectDataTime,
     * which registers this instance as its TimePickerListener.
     */
    private var onTimeConfirmCallback: ((Date, View) -> Unit)? = null

    override fun onTimeConfirm(date: Date, view: View) {
        onTimeConfirmCallback?.invoke(date, view)
    }

    /**
     * Fed by the same picker registration as onTimeConfirmCallback, but it reports each changed
     * date rather than the confirmed one.
     */
    private var onTimeChangedCallback: ((Date) -> Unit)? = null

    override fun onTimeChanged(date: Date) {
        onTimeChangedCallback?.invoke(date)
    }

    /**
     * Runs on each XPopup.Builder after the base options and popup callback are set, so it can
     * override them. In shownormalDialog it could switch dismissOnTouchOutside(false) back to
     * true. In showProgressDialog the later hasShadowBg(true) overrides whatever it sets for the
     * shadow. showImage never invokes it.
     */
    private var xPopupBuilderCallback: ((XPopup.Builder) -> Unit)? = null

    /**
     * Receives picks from the attach list built in showCardItemShowSelectDialog and passes the
     * position and text on unchanged.
     */
    override fun onSelect(position: Int, text: String) {
        onSelectPositionForCardItemCallback?.invoke(position, text)
    }

    /**
     * Inner class, so each setter writes straight into the enclosing DialogUtil. Setters return
     * the Builder through apply, which lets calls chain before a show method.
     */
    inner class Builder {

        /**
         * Holds the popup created by shownormalDialog or showCardItemShowSelectDialog for
         * showDialog to display. It becomes null when no top activity exists and is overwritten by
         * each of those calls.
         */
        var basePopupView: BasePopupView? = null

        fun onTimeConfirm(callback: (Date, View) -> Unit) = apply {
            this@DialogUtil.onTimeConfirmCallback = callback
        }

        fun onTimeChanged(callback: (Date) -> Unit) = apply {
            this@DialogUtil.onTimeChangedCallback = callback
        }

        fun callbackXPopupBuilder(callback: (XPopup.Builder) -> Unit) = apply {
            this@DialogUtil.xPopupBuilderCallback = callback
        }

        fun callbackConfirmPopupView(callback: (ConfirmPopupView) -> Unit) = apply {
            this@DialogUtil.confirmPopupViewCallback = callback
        }

        fun callbackOnConfirm(callback: () -> Unit) = apply {
            this@DialogUtil.onConfirmCallback = callback
        }

        fun callbackOnCancel(callback: () -> Unit) = apply {
            this@DialogUtil.onCancelCallback = callback
        }

        fun onCreated(callback: (BasePopupView) -> Unit) = apply {
            this@DialogUtil.onCreatedCallback = callback
        }


        fun beforeShow(callback: (BasePopupView) -> Unit) = apply {
            this@DialogUtil.beforeShowCallback = callback
        }

        fun onShow(callback: (BasePopupView) -> Unit) = apply {
            this@DialogUtil.onShowCallback = callback
        }

        fun onDismiss(callback: (BasePopupView) -> Unit) = apply {
            this@DialogUtil.onDismissCallback = callback
        }

        fun beforeDismiss(callback: (BasePopupView) -> Unit) = apply {
            this@DialogUtil.beforeDismissCallback = callback
        }

        fun onBackPressed(callback: (BasePopupView) -> Boolean) = apply {
            this@DialogUtil.onBackPressedCallback = callback
        }

        fun onSelectPositionForCardItem(callback: (position: Int, text: String) -> Unit) =
            apply {
                this@DialogUtil.onSelectPositionForCardItemCallback = callback
            }

        /**
         * Single-button variant: isHideCancel is true and the cancel text stays null.
         */
        fun showOKDialog(
            title: CharSequence,
            content: CharSequence,
            confirmBtnText: CharSequence
        ) = shownormalDialog(
            title,
            content,
            confirmBtnText,
            R.layout._popup_normal_dialog,
            true
        )

        /**
         * Same layout as showOKDialog, but the cancel button is kept and given cancelBtnText.
         */
        fun showOKCancelDialog(
            title: CharSequence,
            content: CharSequence,
            confirmBtnText: CharSequence,
            cancelBtnText: CharSequence
        ) = shownormalDialog(
            title,
            content,
            confirmBtnText,
            R.layout._popup_normal_dialog,
            false,
            cancelBtnText
        )

        /**
         * Creates the popup without showing it, so call showDialog afterwards. After creation,
         * confirmPopupViewCallback receives the ConfirmPopupView, which lets callers adjust it
         * before display. That call is skipped when there is no top activity, because
         * basePopupView is then null. Note that asConfirm takes the cancel text before the confirm
         * text.
         */
        fun shownormalDialog(
            title: CharSequence,
            content: CharSequence,
            confirmBtnText: CharSequence,
            bindLayoutId: Int,
            isHideCancel: Boolean,
            cancelBtnText: CharSequence? = null
        ) = apply {
            // Touching outside never closes this dialog unless xPopupBuilderCallback changes that
            // option.
            basePopupView = LifecycleUtils.getTopActivity()?.let {

                XPopup.Builder(it).dismissOnTouchOutside(false).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }.asConfirm(
                    title,
                    content,
                    cancelBtnText, confirmBtnText, this@DialogUtil, this@DialogUtil,
                    isHideCancel, bindLayoutId
                )
            }
            (basePopupView as? ConfirmPopupView)?.let { confirmPopupViewCallback?.invoke(it) }
        }

        /**
         * 上飘popup
         * @param content CharSequence
         * @param resource Int
         */
        fun showSupernatantImgAndContent(
            content: CharSequence, resource: Int
        ): BasePopupView? {
            // Shows at once with an image resource and text. Returns null without a top activity;
            // touching outside does not dismiss it.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it).dismissOnTouchOutside(false).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }.asCustom(
                    SupernatantPopupView(it, content, resource)
                ).show()
            }
        }

        /**
         * 我的二维码
         * @param content CharSequence
         * @param linkStr String
         * @return BasePopupView?
         */
        fun showMyQRCode(
            content: CharSequence, linkStr: String
        ): BasePopupView? {
            // The popup closes on an outside touch. Note that its constructor takes the context
            // last, after the text and link.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .setPopupCallback(this@DialogUtil)
                    .apply { xPopupBuilderCallback?.invoke(this) }
                    .asCustom(
                        MyQRCodePopupView(content, linkStr, it)
                    ).show()
            }
        }


        /**
         * 上飘popup
         * @param message CharSequence
         */
        fun showSupernatantMessage(
            message: CharSequence
        ): BasePopupView? {
            // Same floating popup as showSupernatantImgAndContent but text-only: content is null
            // and the resource is 0.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it).dismissOnTouchOutside(false).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }.asCustom(
                    SupernatantPopupView(it, null, 0, message)
                ).show()
            }
        }

        /**
         * 从底部弹出的actionsheet
         * @param selectedPosition Int?
         * @param data List<String>
         * @param iconIds IntArray?
         * @param callback Function2<Int, String, Unit>
         * @return BasePopupView?
         */
        fun showBottomActionList(
            selectedPosition: Int? = -1,
            data: List<String>,
            iconIds: IntArray?,
            callback: ((Int, String) -> Unit),
        ): BasePopupView? {
            // The list is copied with toMutableList before it reaches the view. The selection
            // callback goes straight to ActionListPopupView instead of through onSelect.
            // selectedPosition defaults to -1.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it).dismissOnTouchOutside(false).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }.asCustom(
                    ActionListPopupView(it, selectedPosition, data.toMutableList(), iconIds, callback)
                ).show()
            }
        }

        /*
        * 草稿箱展示
        * */
        fun showDraftBoxPopUp(
            clearAllCallback: () -> Unit,
            delCallback: () -> Unit,
        ): BasePopupView? {
            // Both lambdas are handed to DraftBoxPopView unchanged; this class only registers
            // lifecycle callbacks around the popup.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it).dismissOnTouchOutside(false).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }.asCustom(
                    DraftBoxPopView(it, clearAllCallback, delCallback)
                ).show()
            }
        }

        /**
         * 侧边消息对话框
         * @param isRight Boolean
         * @param floatBeanList List<FloatBean>
         * @param deleteCallback Function1<FloatBean, Boolean>
         * @return BasePopupView?
         */
        fun showFloatPopupView(
            isRight: Boolean,
            floatBeanList: List<FloatBean>,
            deleteCallback: ((FloatBean) -> Boolean)?,
        ): BasePopupView? {
            // Destroyed on dismiss, with a dimmed background, and closes on an outside touch.
            // deleteCallback may be null and is passed to FloatListPopupView unchanged.
            return LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .hasShadowBg(true) // 显示半透明背景
                    .dismissOnTouchOutside(true) // 点击外部是否消失
                    .setPopupCallback(this@DialogUtil)
                    .apply { xPopupBuilderCallback?.invoke(this) }
                    .asCustom(
                        FloatListPopupView(it, isRight, floatBeanList, deleteCallback)
                    ).show()
            }
        }

        /**
         * 选择日期控件
         * @param callback Function1<TimePickerPopup, Unit>
         * @return BasePopupView?
         */
        fun showSelectDataTime(
            callback: ((TimePickerPopup) -> Unit),
        ): BasePopupView? {
            // Configures the picker before it is attached to the builder, and returns null without
            // a top activity.
            return LifecycleUtils.getTopActivity()?.let {
                val timePickerPopup = TimePickerPopup(it)
                // The opaque ARGB literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps
                // the same 32 bits as a negative Int color.
                timePickerPopup.dividerColor = 0xFFF6F6F8.toInt()
                timePickerPopup.setTimePickerListener(this@DialogUtil)
                timePickerPopup.setItemTextSize(23)
                // Runs after the default divider color, listener and text size are set, so the
                // caller can override any of them before display.
                callback.invoke(timePickerPopup)
                XPopup.Builder(it)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .hasShadowBg(true) // 显示半透明背景
                    .dismissOnTouchOutside(true) // 点击外部是否消失
                    .setPopupCallback(this@DialogUtil)
                    .apply { xPopupBuilderCallback?.invoke(this) }
                    .asCustom(timePickerPopup).show()
            }
        }

        /**
         * 分享对话框
         * @param source String
         * @param shareList List<ShareModel>
         * @param functionList List<ShareModel>
         * @param callback Function2<Int, Int, Unit>
         */
        fun showShareDialog(
            source: String,
            shareList: List<ShareModel>,
            functionList: List<ShareModel>,
            callback: (Int, Int) -> Unit
        ) {
            // Returns nothing, so the caller gets no handle to dismiss the share sheet; it simply
            // shows nothing when there is no top activity.
            LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .setPopupCallback(this@DialogUtil)
                    .apply { xPopupBuilderCallback?.invoke(this) }
                    .asCustom(
                        ShareBottomPopupView(
                            source,
                            it,
                            shareList,
                            functionList,
                            callback
                        )
                    ).show()
            }
        }

        /**
         * 显示一个正在转啊转的对话框
         * @param context Context
         * @param content CharSequence
         * @return BasePopupView
         */
        fun showProgressDialog(
            context: Context,
            content: CharSequence
        ): BasePopupView {
            // Uses the given context instead of the top activity, so the result is never null.
            // hasShadowBg(true) is set after xPopupBuilderCallback runs and so takes precedence
            // over it.
            val progressPopupView = ProgressPopupView(context, content)
            return XPopup.Builder(context).dismissOnTouchOutside(true).setPopupCallback(
                this@DialogUtil
            ).apply { xPopupBuilderCallback?.invoke(this) }.hasShadowBg(true).asCustom(
                progressPopupView
            ).show()
        }

        //显示图片
        fun showImage(imageView: ImageView, position: Int, selectList: List<String>) =
            LifecycleUtils.getTopActivity()?.let {
                // Neither sets the popup callback nor calls xPopupBuilderCallback, so none of the
                // lifecycle lambdas fire for the image viewer. Returns null without a top
                // activity.
                XPopup.Builder(it)
                    .asImageViewer(
                        imageView, position, selectList,
                        OnSrcViewUpdateListener { popupView, position -> //作用是当Pager切换了图片，需要更新源View,这样动画才有地方可以执行
                            popupView.updateSrcView(imageView)
                        },
                        object : XPopupImageLoader {
                            // Loads each page with Glide at its original size, showing
                            // default_avatar until the image arrives.
                            override fun loadImage(position: Int, url: Any, imageView: ImageView) {
                                Glide.with(imageView)
                                    .load(url)
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.default_avatar)
                                            .override(Target.SIZE_ORIGINAL)
                                    )
                                    .into(imageView)
                            }

                            override fun getImageFile(context: Context, uri: Any): File? {
                                try {
                                    // submit().get() blocks the calling thread until Glide has
                                    // downloaded the file.
                                    return Glide.with(context).downloadOnly().load(uri).submit()
                                        .get() as File
                                } catch (e: Exception) {
                                    // Any failure, including interruption or a bad cast, is only
                                    // printed.
                                    e.printStackTrace()
                                }
                                // Reached only after a caught exception, so the viewer gets no
                                // file in that case.
                                return null
                            }
                        }
                    )
                    .show()
            }

        /**
         * Builds an attach list anchored to view, with no shadow. It is not shown until
         * showDialog; a pick goes through onSelect to onSelectPositionForCardItemCallback.
         */
        fun showCardItemShowSelectDialog(
            view: View,
            dataArray: Array<String>,
            iconIdsArray: IntArray? = null
        ) = apply {
            basePopupView = LifecycleUtils.getTopActivity()?.let {
                XPopup.Builder(it).dismissOnTouchOutside(true).setPopupCallback(
                    this@DialogUtil
                ).apply { xPopupBuilderCallback?.invoke(this) }
                    .hasShadowBg(false).atView(view).asAttachList(
                        dataArray,
                        iconIdsArray,
                        this@DialogUtil
                    )
            }
        }

        /**
         * Shows the popup from the most recent shownormalDialog or showCardItemShowSelectDialog
         * call, and returns null when that call found no top activity.
         */
        fun showDialog() = basePopupView?.apply { show() }

        // 无操作
        fun showSearchReprotFileterDialog(context: Context, view: View) {
        }
    }


}
