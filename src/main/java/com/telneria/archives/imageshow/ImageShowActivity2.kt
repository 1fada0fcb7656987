/*
 * Shows one image full-size from a URL passed in the launching intent and lets the user save it to
 * the device. initData reads the URL and file name from the intent extras into the two fields. It
 * then loads the image with Glide while a progress dialog is shown, and the load result decides
 * whether the hint text or the save button is visible. The save button passes the stored URL and
 * name to the presenter, which later calls downLoadSucc or downLoadFail to show a toast.
 */
package com.telneria.archives.imageshow

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseMvpActivity
import com.telneria.commonHrm.utils.RequestOptionsUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * des   :图片大图查看
 */
class ImageShowActivity2 : LibBaseMvpActivity<IImageShowContract2.IPresenter>(),
    IImageShowContract2.IView {

    /**
     * Both fields are set by initData and read later by the save button's click handler, so a save
     * always uses the values taken from the intent.
     */
    var photoUrl = ""
    var phonoName = ""

    /**
     * The activity is passed both as the Context for the download library and as the view that
     * receives download results.
     */
    override fun createPresenter(): IImageShowContract2.IPresenter {
        return ImageShowPresenter2(this, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_show2
    }

    /**
     * Uses the "title" extra when it is non-empty, and a fixed default otherwise. intent.extras is
     * force-unwrapped, so starting this screen without any extras throws here.
     */
    override fun configToolBar(mBack: LinearLayout?, toolbar: Toolbar?, title: TextView?) {
        title!!.text = if (TextUtils.isEmpty(intent.extras!!.getString("title"))) "图片详情"
        else intent.extras!!.getString("title")
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        intent?.let {
            // getString returns null for a missing key, and toString turns that null into the text
            // "null". So the emptiness check below skips loading only when the extra is present
            // but empty.
            photoUrl = intent.extras?.getString("photoUrl").toString()
            phonoName = intent.extras?.getString("photoName").toString()
            if (!TextUtils.isEmpty(photoUrl)) {
                // The dialog is closed only from the two listener callbacks, so it stays up until
                // Glide reports a success or a failure.
                showProgressDialog()
                Glide.with(this)
                    .load(photoUrl).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Hides the save button so nothing is offered for saving when the
                            // image did not load.
                            dissProgressDialog()
                            findViewById<TextView>(R.id.tv_image_show_hint).visibility = View.VISIBLE
                            findViewById<Button>(R.id.btn_image_show_save).visibility = View.GONE
                            // Returning false lets Glide go on with its own failure handling,
                            // which shows the error image set below.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            dissProgressDialog()
                            findViewById<TextView>(R.id.tv_image_show_hint).visibility = View.GONE
                            findViewById<Button>(R.id.btn_image_show_save).visibility = View.VISIBLE
                            // Returning false lets Glide put the drawable into the ImageView
                            // itself.
                            return false
                        }
                    }).apply(
                        RequestOptionsUtils.error(
                            R.mipmap.ic_base_no_data
                        )
                    )
                    .into(findViewById<ImageView>(R.id.iv_image_show_content))
            }
            // The click listener is set even when no load was started. In that case the button's
            // visibility comes only from the layout, because it is changed only in the Glide
            // callbacks.
            findViewById<Button>(R.id.btn_image_show_save).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenter.downLoadImg(photoUrl, phonoName)
                }
            })
        }
    }

    /**
     * Shows a fixed text and ignores msg, unlike downLoadFail, which shows the presenter's
     * message.
     */
    override fun downLoadSucc(msg: String) {
        ToastUtils.showCenterToast("下载成功")
    }

    override fun downLoadFail(msg: String) {
        ToastUtils.showCenterToast(msg)
    }
}
