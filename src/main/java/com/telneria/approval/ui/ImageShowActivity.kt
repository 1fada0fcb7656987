/*
 * Full-screen viewer that pages through image paths passed in the intent under IMAGE_PATH,
 * starting at IMAGE_POSITION when one is given; the back icon closes it.
 */
package com.telneria.approval.ui

import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.telneria.approval.R
import com.telneria.approval.adapter.ImageShowPageAdapter
import com.telneria.commonHrm.kt.base.activity.BaseVMActivity
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.core.ext.yes

class ImageShowActivity : BaseVMActivity() {

    companion object {
        /**
         * Intent extra keys that callers use to pass the path list and the starting index.
         */
        val IMAGE_PATH = "image_path"
        val IMAGE_POSITION = "image_position"
    }

    override fun setTitle(): String = ""

    override fun getLayoutId() = R.layout.activity_image_show

    override fun getViewModel(): BaseViewModel? = null


    override fun initView() {
        val pathList = intent.getSerializableExtra(IMAGE_PATH) as ArrayList<String>
        // The default of -1 means no start index was passed, and the pager then stays on its first
        // page.
        val position = intent.getIntExtra(IMAGE_POSITION, -1)
        // With an empty list no adapter is set, so nothing is shown.
        pathList.isNotEmpty().yes {
            val adapter = ImageShowPageAdapter(pathList)
            findViewById<ViewPager>(R.id.vp_show_image).adapter = adapter
            (position != -1).yes {
                findViewById<ViewPager>(R.id.vp_show_image).currentItem = position
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
