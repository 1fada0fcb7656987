/*
 * Shows one image full-screen in a zoomable PhotoView. The image comes either from a URL or from a
 * Bitmap passed as bytes in the fragment arguments. The newInstance factories write those
 * arguments, and init reads them back. init prefers a non-empty URL, falls back to the bitmap, and
 * loads either one through Glide. Tapping the photo finishes the host activity.
 */
package com.telneria.module_training.util.cusview.bigImage

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseKtFragment
import com.telneria.module_training.util.cusview.base64.BitmapUtil
import com.telneria.xpopup.photoview.OnPhotoTapListener as OnPhotoTapListener2
import com.telneria.xpopup.photoview.PhotoView as PhotoView2
import com.bumptech.glide.Glide

class BigImageFragment : BaseKtFragment() {

    private var iv_image //查看大图片的ImageView
            : PhotoView2? = null
    private var bitmap //显示的图片bitmap
            : Bitmap? = null
    private var oriImageUrl //网络请求,图片的url
            : String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_big_image
    }

    override fun init(view: View) {
        iv_image = view.findViewById(R.id.iv_image)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, so build it through newInstance.
        oriImageUrl = requireArguments().getString(ORIGINAL_IMAGE_URL)
        val byteArray = requireArguments().getByteArray(ORIGINAL_BITMAP)
        if (byteArray != null) {
            // The bytes are the ones written by BitmapUtil.bmpToByteArray in newInstance. A
            // missing array leaves bitmap null.
            bitmap = BitmapUtil.byteArray2Bitmap(byteArray)
        }


        iv_image?.setOnPhotoTapListener(object : OnPhotoTapListener2 {
            override fun onPhotoTap(imageView: ImageView?, x: Float, y: Float) {
                requireActivity().finish()
            }
        })

        // When the URL is empty and bitmap is null, the view is left with no image.
        if (!oriImageUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(oriImageUrl).into(iv_image!!)
        } else if (bitmap != null) {
            Glide.with(this)
                .load(bitmap).into(iv_image!!)
        }
    }


    companion object {
        private const val ORIGINAL_IMAGE_URL = "oriImageUrl"
        private const val ORIGINAL_BITMAP = "oriBitmap"

        fun newInstance(oriImageUrl: String?): BigImageFragment {
            val bundle = Bundle()
            // This key literal must equal ORIGINAL_IMAGE_URL, which init reads.
            bundle.putString("oriImageUrl", oriImageUrl)
            val bigImageFragment = BigImageFragment()
            bigImageFragment.arguments = bundle
            return bigImageFragment
        }

        fun newInstance(bitmap: Bitmap?): BigImageFragment {
            val bundle = Bundle()
            val baos = BitmapUtil.bmpToByteArray(bitmap, true)
            // This key literal must equal ORIGINAL_BITMAP, which init reads before converting the
            // bytes back to a Bitmap.
            bundle.putByteArray("oriBitmap", baos)
            val bigImageFragment = BigImageFragment()
            bigImageFragment.arguments = bundle
            return bigImageFragment
        }
    }
}
