/*
 * Builds the two rows of a share sheet from numeric item codes, shows it through DialogUtil, and
 * sends each tapped code to a share, a clipboard copy or the caller's callback. Callers chain
 * addDataToListForAll or addDataToList before showShareDialog, because those calls fill shareList
 * and functionList, which the dialog displays. The WeChat codes first check that the WeChat
 * package is installed. Hot shares then fetch a share id from ShareRepository on a coroutine and
 * append it to the user's share URL. Other shares pass webUrl to UMShareUtil directly.
 */
package com.telneria.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.aliyun.common.utils.ToastUtil
import com.telneria.common.BaseApplication
import com.telneria.common.R
import com.telneria.common.model.ShareContentModel
import com.telneria.common.model.ShareModel
import com.telneria.common.model.WxRecordRequestModel
import com.telneria.common.serveice.SC
import com.telneria.common.share.ShareRepository
import com.telneria.export.mine.IUserService
import com.orhanobut.logger.Logger
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * 分享弹窗
 * @param context
 */
class ShareDialog(val context: Activity) : KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so only the hot-share WeChat path resolves it.
     */
    private val shareRepository by inject<ShareRepository>()

    /**
     * Holds codes 1–4 for the share row, and functionList holds codes 21–23 for the function row.
     * Both keep insertion order and are never cleared, so calling an add method twice shows
     * duplicate items.
     */
    private val shareList = arrayListOf<ShareModel>()
    private val functionList = arrayListOf<ShareModel>()

    /**
     * 添加所有列表数据
     * @return ShareDialog
     */
    fun addDataToListForAll(): ShareDialog {
        //添加全部类型
        addDataToList(arrayListOf(SHARE_TRANSMIT, SHARE_CIRCLE, SHARE_WECHAT, SHARE_WECHAT_CIRCLE, SHARE_CONTACT, SHARE_REFRESH, SHARE_LINK))
        return this
    }

    /**
     * 添加数据
     * @param list List<Int>?，分享所填充数据
     * @return ShareDialog
     */
    fun addDataToList(list: List<Int>?): ShareDialog {
        // A null list adds nothing and still returns this. For example, code 21 looks up its name
        // and R.mipmap.share_contact and goes into functionList. A code outside the seven
        // constants matches no branch and is dropped. A code missing from a map, or with a
        // resource id of zero or less, is skipped.
        list?.forEach { num: Int ->
            //名称
            val name = SHARE_NAME_MAP[num]
            //图片
            val drawable = SHARE_DRAWABLE_MAP[num]
            when (num) {
                SHARE_TRANSMIT, SHARE_CIRCLE, SHARE_WECHAT, SHARE_WECHAT_CIRCLE -> {
                    //数据必须全部不为null
                    if (name != null && drawable != null && drawable > 0) {
                        //添加
                        shareList.add(ShareModel(num, name, drawable))
                    }
                }
                SHARE_CONTACT, SHARE_REFRESH, SHARE_LINK -> {
                    //数据必须全部不为null
                    if (name != null && drawable != null && drawable > 0) {
                        //添加
                        functionList.add(ShareModel(num, name, drawable))
                    }
                }
            }
        }
        return this
    }

    /**
     * 展示分享弹窗
     * @param shareContentModel ShareContentModel
     * @param callback ((Int) -> Unit)?
     */
    fun showShareDialog(shareContentModel: ShareContentModel, callback: ((Int) -> Unit)? = null) {
        //显示弹窗
        DialogUtil().Builder().showShareDialog(
            shareContentModel.source ?: "",
            shareList,
            functionList
        ) { index: Int,
            num: Int ->
            Logger.d("${if (index == 0) "分享列表" else "功能列表"}中的$num")
            // The row index is only logged. The action depends on the code alone, so an item acts
            // the same in either row.
            when (num) {
                SHARE_TRANSMIT -> {
                    //转发信佑IM
                    ShareUtil.getInstance().shareXinYouIM(shareContentModel)
                }
                // Code 3 later selects SHARE_MEDIA.WEIXIN and code 4 selects WEIXIN_CIRCLE. If the
                // client is not installed, only the toast is shown.
                SHARE_WECHAT,
                SHARE_WECHAT_CIRCLE -> {
                    //微信分享需要安装微信客户端
                    if (isWeixinAvilible()) {
                        shareToWeChat(shareContentModel, num)
                    } else {
                        ToastUtils.longToast("请安装微信客户端")
                    }
                }
                // These codes are handled by the caller. With a null callback, tapping them does
                // nothing.
                SHARE_CONTACT, SHARE_REFRESH -> {
                    //浮窗、刷新
                    callback?.invoke(num)
                }
                SHARE_LINK -> {
                    //复制链接
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    // If the service is not a ClipboardManager, nothing is copied and no toast
                    // appears. A null urlCopy copies an empty string.
                    if (clipboard is ClipboardManager) {
                        val clip =
                            ClipData.newPlainText(null, shareContentModel.urlCopy ?: "")//复制链接
                        clipboard.setPrimaryClip(clip)
                        ToastUtil.showToast(context, "链接已复制成功")
                    }
                }
            }
        }
    }

    private fun shareToWeChat(
            shareContentModel: ShareContentModel,
            num: Int
    ) {
        // In the hot branch, the link is built from the shareId returned by the server, not from
        // webUrl. This branch does not pass miniPath or miniName.
        if (shareContentModel.isHotShare) {
            // The coroutine runs on GlobalScope's default dispatcher and is not tied to the
            // Activity. This is why the failure toast below is posted through runOnUiThread.
            GlobalScope.launch {
                shareRepository.shareWxRecord(
                        WxRecordRequestModel(
                                1,
                                shareContentModel.userId ?: "",
                                0,
                                shareContentModel.id ?: 0
                        )
                )
                        .onStart {
                        }
                        .catch { e ->
                            Logger.e(e, "shareWxRecord failed")
                            // An error from the record request, or from the collect block, ends
                            // the flow here after being logged. The user sees a retry message.
                            context.runOnUiThread { ToastUtils.longToast("分享失败，请稍后重试") }
                        }
                        .onCompletion {
                        }
                        .collectLatest {
                            // A response without data ends quietly, with no share and no toast.
                            // With shareId 42, the posted link is shareUrl followed by
                            // "?state=42".
                            it.data?.let { data ->
                                val shareUrl =
                                        SC.get(IUserService::class.java).userManager.shareUrl
                                UMShareUtil.instance.share(
                                        shareContentModel.title ?: "",
                                        shareContentModel.description
                                                ?: shareContentModel.title ?: "",
                                        shareContentModel.icon ?: "",
                                        shareUrl + "?state=${data.shareId}",
                                        context,
                                        if (num == SHARE_WECHAT) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE,
                                        shareContentModel.isMiniWeChat
                                )
                            }
                        }
            }
        } else {
            // The description falls back to the title and then to an empty string, the same as in
            // the hot branch. A null webUrl becomes an empty link.
            UMShareUtil.instance.share(
                    shareContentModel.title ?: "",
                    shareContentModel.description
                            ?: shareContentModel.title ?: "",
                    shareContentModel.icon ?: "",
                    shareContentModel.webUrl ?: "",
                    context,
                    if (num == SHARE_WECHAT) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE,
                    shareContentModel.isMiniWeChat,
                    shareContentModel.miniPath,
                    shareContentModel.miniName
            )
        }
    }

    /**
     * 判断微信是否可用
     * @return Boolean
     */
    fun isWeixinAvilible(): Boolean {
        // Flag 0 asks for no extra package details. The loop returns true on the first exact
        // package-name match, and a null list gives false.
        val packageInfos = BaseApplication.getContext().packageManager.getInstalledPackages(0)
        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val pn = packageInfos[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The numbering splits the items: codes 1–4 go to the share row and 21–23 to the function row,
     * through the branches in addDataToList. Both maps below are keyed by these codes, so a new
     * code needs an entry in each map and a branch there.
     */
    companion object {
        /**
         * 分享到信佑
         */
        const val SHARE_TRANSMIT = 1

        /**
         * 分享到圈
         */
        const val SHARE_CIRCLE = 2

        /**
         * 微信好友
         */
        const val SHARE_WECHAT = 3

        /**
         * 微信朋友圈
         */
        const val SHARE_WECHAT_CIRCLE = 4

        /**
         * 浮窗
         */
        const val SHARE_CONTACT = 21

        /**
         * 刷新
         */
        const val SHARE_REFRESH = 22

        /**
         * 复制链接
         */
        const val SHARE_LINK = 23

        /**
         * 编号对应的名称
         */
        val SHARE_NAME_MAP = mapOf(
            SHARE_TRANSMIT to "转发联系人",
            SHARE_CIRCLE to "分享到圈子",
            SHARE_WECHAT to "微信好友",
            SHARE_WECHAT_CIRCLE to "朋友圈",
            SHARE_CONTACT to "浮窗",
            SHARE_REFRESH to "刷新",
            SHARE_LINK to "复制链接"
        )

        /**
         * 编号对应的Drawable
         */
        val SHARE_DRAWABLE_MAP = mapOf(
            SHARE_TRANSMIT to R.mipmap.share_transmit,
            SHARE_CIRCLE to R.mipmap.share_circle,
            SHARE_WECHAT to R.drawable.share_wechat,
            SHARE_WECHAT_CIRCLE to R.drawable.share_wechat_circle,
            SHARE_CONTACT to R.mipmap.share_contact,
            SHARE_REFRESH to R.mipmap.share_refresh,
            SHARE_LINK to R.mipmap.share_link
        )
    }
}
