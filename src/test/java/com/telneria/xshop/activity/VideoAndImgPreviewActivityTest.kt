/*
 * Checks how the goods' picture preview splits its tabs. Opened by the goods helper with pictures
 * only, it shows one picture tab. Opened with a video first, it shows a video tab before the
 * picture tab, and the given position is shifted so that it counts pictures only.
 */
package com.telneria.xshop.activity

import androidx.viewpager.widget.ViewPager
import com.telneria.xshop.R
import com.telneria.xshop.adapter.MallTabPagerAdapter
import com.telneria.xshop.helper.GoodsDetailsHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The goods' picture preview: with a video first it has a video tab and a picture tab, a position
 * past the video opens the pictures at that picture; pictures alone have their tab only.
 */
@RunWith(RobolectricTestRunner::class)
class VideoAndImgPreviewActivityTest {

    @Test
    fun aVideoComesFirstAndPositionsCountPastIt() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The helper builds the intent itself, so the preview below starts from whatever extras
        // the helper chose, read back from the host's shadow.
        GoodsDetailsHelper.getInstance().jumpToGalley(host, arrayListOf("a.jpg", "b.jpg"), 1)
        val pictures = Robolectric.buildActivity(VideoAndImgPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pictureTabs = pictures.findViewById<ViewPager>(R.id.vp_bottom_pager)
        assertEquals(1, pictureTabs.adapter!!.count)
        // Without a video the position passes through unchanged: 1 goes in and 1 lands on the only
        // tab's arguments.
        assertEquals(1, (pictureTabs.adapter as MallTabPagerAdapter).getItem(0).requireArguments().getInt("position"))

        val withVideo = android.content.Intent(host, VideoAndImgPreviewActivity::class.java)
        // The video is entry 0 of the list, so position 2 points at b.jpg, the second picture.
        withVideo.putStringArrayListExtra("images", arrayListOf("v.mp4", "a.jpg", "b.jpg")).putExtra("isFirstVideo", true).putExtra("position", 2)
        val preview = Robolectric.buildActivity(VideoAndImgPreviewActivity::class.java, withVideo).setup().get()
        val tabs = preview.findViewById<ViewPager>(R.id.vp_bottom_pager)
        assertEquals(2, tabs.adapter!!.count)
        // The pager opens on the picture tab, index 1, because the position lies past the video.
        assertEquals(1, tabs.currentItem)
        val images = (tabs.adapter as MallTabPagerAdapter).getItem(1).requireArguments()
        // The picture tab's list leaves out the video, and its position drops by one, from 2 to 1,
        // which still points at b.jpg.
        assertEquals(listOf("a.jpg", "b.jpg"), images.getStringArrayList("images"))
        assertEquals(1, images.getInt("position"))
    }
}
