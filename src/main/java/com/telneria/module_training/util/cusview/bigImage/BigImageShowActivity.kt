/*
 * Shows one or more images full screen, driven by intent extras that give a URL, a list of URLs, a
 * start page and a certificate id. initView reads the extras and either fills a ViewPager with one
 * BigImageFragment per URL, or, when no list is given, fetches certificate details through the
 * view model, decodes their Base64 data off the main thread and shows the bitmap in a single
 * PhotoView. Every pager setup appends to the shared fragments list, which ImageAdapter reads for
 * its page count and pages, and an index label shows the current page as "n/total". Tapping the
 * single photo closes the screen, and the save button stores an image at a URL through
 * ImageSaveUtil.
 */
package com.telneria.module_training.util.cusview.bigImage

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.maue.action.viewmodel.TrainCertificateViewModel
import com.telneria.module_training.util.cusview.base64.Base64DecodeUtil
import com.telneria.module_training.util.gallery.ImageSaveUtil
import com.telneria.xpopup.photoview.OnPhotoTapListener as OnPhotoTapListener2
import com.telneria.xpopup.photoview.PhotoView as PhotoView2
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

class BigImageShowActivity : BaseVMActivity() {

    /**
     * Page requested through ARG_POSITION; it is applied to the pager before index, and index then
     * overrides it.
     */
    private var clickCurrentPosition = 0
    /**
     * Backing list for ImageAdapter; it is never cleared, so each initViewPager call appends to
     * what earlier calls added, and the "n/total" label counts all of them.
     */
    private val fragments = mutableListOf<BigImageFragment>()
    private var imageAdapter: ImageAdapter? = null
    var viewPager: ViewPager? = null
    var tvImageIndex: TextView? = null
    /**
     * Page last selected in the URL pager, kept so the list save handler can pick the URL that is
     * on screen.
     */
    private var currentPos = 0

    /**
     * Copy of the incoming URL list, indexed by currentPos.
     */
    private var mImageUrlList: ArrayList<String> = ArrayList()
    private var index =0
    private val mViewModel by viewModel<TrainCertificateViewModel>()

    override fun initView() {
        val url = intent.extras?.getString(ARG_URL)
        val urlList = intent.extras?.getStringArrayList(ARG_URL_LIST)
        // The extras!! here throws if the activity is started with no extras at all; the position
        // defaults to 0.
        this.clickCurrentPosition = intent.extras!!.getInt(ARG_POSITION, 0)
        this.index = intent.extras!!.getInt(ARG_INDEX)
        val id = intent.extras?.getInt(ARG_ID)
        // A non-empty list takes priority; the certificate id is used only when no list is given.
        if(urlList.isNullOrEmpty()) {
            if(id != null){
                loadNetDetails(id)
            }
        }else{
            initViewPager(urlList)
        }
        // iv_image is the single-image view; any tap on the photo closes the activity.
        findViewById<PhotoView2>(R.id.iv_image)?.setOnPhotoTapListener(object : OnPhotoTapListener2 {
            override fun onPhotoTap(imageView: ImageView?, x: Float, y: Float) {
                finish()
            }
        })
        val tvSave = findViewById<TextView>(R.id.tvSave)
        // Saves the single URL from ARG_URL; a null or empty value shows the failure toast
        // instead.
        tvSave.setOnClickListener {
            if (!TextUtils.isEmpty(url)) {
                ImageSaveUtil.saveBmpToAlbum(this@BigImageShowActivity, url!!)
            } else {
                ToastUtils.showCenterToast("保存失败")
            }
        }
    }

    /**
     * 显示单张Bitmap图片
     */
    private fun initViewPager(bitmap: Bitmap) {

        viewPager = findViewById(R.id.viewpager)

        tvImageIndex = findViewById(R.id.tv_image_index)
        val fragment = BigImageFragment.newInstance(bitmap)
        fragments.add(fragment)
        // The label is hidden for a single page, since "1/1" carries no information.
        if (fragments.size <= 1) {
            tvImageIndex?.visibility =
                View.GONE

        }else{
            tvImageIndex?.visibility =
                View.VISIBLE
        }

        imageAdapter = ImageAdapter(supportFragmentManager)

        viewPager?.adapter = imageAdapter

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tvImageIndex?.text = (position + 1).toString() + "/" + fragments.size
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        viewPager?.currentItem = 0
        // The label is set directly because onPageSelected is not reported for the starting page.
        tvImageIndex?.text = (1).toString() + "/" + fragments.size
    }



    override fun getLayoutId(): Int =
        R.layout.activity_chat_big_image_show

    override fun getViewModel(): TrainBaseViewModel = mViewModel

    override fun setTitle(): String {
        return ""
    }


    /**
     * Builds one BigImageFragment per URL and switches the layout from the single PhotoView to the
     * pager, hiding the save button.
     */
    private fun initViewPager(urlList: List<String>) {
        viewPager = findViewById(R.id.viewpager)
        tvImageIndex = findViewById(R.id.tv_image_index)
        viewPager!!.visibility = View.VISIBLE
        val mImageView = findViewById<PhotoView2>(R.id.iv_image)
        mImageView.visibility = View.GONE
        findViewById<TextView>(R.id.tvSave).visibility = View.GONE
        mImageUrlList.clear()
        mImageUrlList.addAll(urlList)
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Uses currentPos, so the saved URL is the page on screen; currentPos stays 0 until a
            // page is selected.
            val url = mImageUrlList[currentPos]
            if (!TextUtils.isEmpty(url)) {
                ImageSaveUtil.saveBmpToAlbum(this@BigImageShowActivity, url)
            } else {
                ToastUtils.showCenterToast("保存失败")
            }
        }
        for (s in urlList) {
            val fragment = BigImageFragment.newInstance(s)
            fragments.add(fragment)
        }
        if (fragments.size <= 1) {
            tvImageIndex?.visibility = View.GONE
        }else{
            tvImageIndex?.visibility = View.VISIBLE
        }
        imageAdapter = ImageAdapter(supportFragmentManager)
        viewPager?.adapter = imageAdapter
        Log.d("Kestrel","clickCurrentPosition:$clickCurrentPosition")
        // This jump happens before the listener is added, so it does not update currentPos.
        viewPager?.currentItem =clickCurrentPosition
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPos = position
                tvImageIndex?.text = (position + 1).toString() + "/" + fragments.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // index is applied after the listener, so it decides the final page and updates currentPos
        // when it differs from the page shown; for example, three URLs and index 1 give the second
        // page and the label "2/3".
        viewPager?.currentItem = index
        // The label is written directly because onPageSelected is skipped when index equals the
        // page already shown.
        tvImageIndex?.text = (index + 1).toString() + "/" + fragments.size
    }

    /**
     * Reads the activity's fragments list live; getItem returns the stored instances rather than
     * building new ones.
     */
    private inner class ImageAdapter (fm: FragmentManager?) : FragmentPagerAdapter(fm!!){

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }

    private fun initViewPager(url: String) {

        viewPager = findViewById(R.id.viewpager)
        tvImageIndex = findViewById(R.id.tv_image_index)
        val fragment = BigImageFragment.newInstance(url)
        fragments.add(fragment)
        // Only hides the label; unlike the Bitmap variant, this one never sets it visible.
        if (fragments.size <= 1) {

            tvImageIndex?.visibility =
                View.GONE

        }

        imageAdapter = ImageAdapter(supportFragmentManager)

        viewPager?.adapter = imageAdapter

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                tvImageIndex?.text = (position + 1).toString() + "/" + fragments.size
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        viewPager?.currentItem = 0
        tvImageIndex?.text = (1).toString() + "/" + fragments.size
    }

    /**
     * 获取证书详情，将Base64数据在子线程解码后显示到大图
     */
    private fun loadNetDetails(id: Int) {
        // The observation is tied to this activity's lifecycle, so it stops once the activity is
        // destroyed.
        mViewModel.getCertificateDetails(id)
            .observe(this, Observer { baseDataModel: BaseDataModel? ->
                if (baseDataModel != null) {
                    val data = baseDataModel.data
                    if (data != null) {
                        // The Base64 decode runs on a plain background thread so it stays off the
                        // main thread; the input string is data.toString().
                        Thread {
                            val bitmap = Base64DecodeUtil.instance.base64ToBitmap(data.toString())
                            // Glide and view access happen back on the main thread; a null bitmap
                            // leaves the view empty.
                            runOnUiThread {
                                if (bitmap != null) {
                                    Glide
                                        .with(this@BigImageShowActivity)
                                        .load(bitmap)
                                        .into(findViewById<PhotoView2>(R.id.iv_image)!!)
                                }
                            }
                        }.start()
                    }
                }
            })
    }

    /**
     * Extra keys read in initView.
     */
    companion object {
        const val ARG_URL = "url"
        const val ARG_URL_LIST = "url_list"
        const val ARG_POSITION = "position"
        const val ARG_INDEX ="index"
        const val ARG_ID ="id"
    }

}
