package com.telneria.xinyou.uikit.ui.im.util

import android.view.View
import android.widget.ImageView
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic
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
        head.visibility = View.GONE
        AvatarUtil.loadChatAvatar(null, "张三丰", head, ImageView(context))
        assertEquals(View.VISIBLE, head.visibility)
        assertEquals("三丰", head.text.toString())
        head.setName(null)
        assertEquals("未知", head.text.toString())
    }
}
