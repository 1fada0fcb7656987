/*
 * Toggles a floating ball for the page from the toolbar's more button. When isFloatOpenSucess is
 * set, the float tagged by the url is removed and the flag is cleared. Otherwise a FloatBean
 * describing the host FloatWebViewActivity is submitted. Its result callback stores whether the
 * float opened and, on success, switches the icon to the close image.
 */
package com.telneria.common.utils.floatwin

import android.view.View
import com.telneria.common.R
import com.telneria.common.view.ToolBarView
import com.telneria.core.ext.yes

internal class ToolbarMoreClickListener(
    private val fragment: FloatH5WebKtFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //是否打开成功
        if (fragment.isFloatOpenSucess) {
            //关闭
            FloatBallUtil.removeMessageFloat(getUrlForTag(fragment.url)).yes {
                fragment.requireView().findViewById<ToolBarView>(R.id.toolbar).moreView.setImageResource(R.mipmap.float_open)
            }
            // The flag is cleared even when removal reports false, although the icon only changes
            // back to the open image on success.
            fragment.isFloatOpenSucess = false
        } else {
            //打开 并赋值isFloatOpenSucess
            val etp = (fragment.mActivity as FloatWebViewActivity)
            // The host activity must be a FloatWebViewActivity, or the cast throws. The tag from
            // getUrlForTag is the same one used for removal.
            FloatBallUtil.addActivityToMessageFloatPermission(FloatBean(etp,
                    "/common/FloatWebViewActivity",
                    fragment.mViewModel.getDrawableToFloat(fragment.resources, 0),
                    null,
                    fragment.mTitle ?: "",
                    "",
                    getUrlForTag(fragment.url)),
            { isSucess ->
                fragment.isFloatOpenSucess = isSucess
                if (fragment.isFloatOpenSucess) {
                    fragment.requireView().findViewById<ToolBarView>(R.id.toolbar).moreView.setImageResource(R.mipmap.float_close)
                }
            })
        }
    }
}

internal fun initViewOtherwiseClickListener(fragment: FloatH5WebKtFragment): View.OnClickListener =
    ToolbarMoreClickListener(fragment)
