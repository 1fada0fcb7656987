/*
 * Calls AvatarUtil.loadChatAvatar with a text-head view and an image view, then reads the text
 * head. This is done once with no picture address and once with an address whose path has no dot.
 */
package com.telneria.xinyou.uikit.ui.im.util

import android.view.View
import android.widget.ImageView
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic
import com.telneria.xinyoulib.common.utils.GlideUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A member without a picture shows the name's text avatar: its last two characters. */
@RunWith(RobolectricTestRunner::class)
class AvatarUtilTest {

    @Test
    fun memberWithoutPictureShowsTextAvatar() {
        val context = RuntimeEnvironment.getApplication()
        val head = SingleTextHeadPic(context)
        // Starting hidden shows that loadChatAvatar itself makes the text head visible when there
        // is no picture.
        head.visibility = View.GONE
        AvatarUtil.loadChatAvatar(null, "张三丰", head, ImageView(context))
        assertEquals(View.VISIBLE, head.visibility)
        assertEquals("三丰", head.text.toString())
        // A null name falls back to the placeholder text.
        head.setName(null)
        assertEquals("未知", head.text.toString())
    }

    @Test
    fun aPictureAddressWithoutADotIsLoadedWithTheNameBehindIt() {
        val context = RuntimeEnvironment.getApplication()
        // Glide is set up first because a picture address is given. The text head still gets the
        // name's last two characters.
        GlideUtils.init(context)
        val head = SingleTextHeadPic(context)
        AvatarUtil.loadChatAvatar("http://localhost/avatar/42", "张三丰", head, ImageView(context))
        assertEquals("三丰", head.text.toString())
    }
}
