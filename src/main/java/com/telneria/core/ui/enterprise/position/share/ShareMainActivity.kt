/*
 * Shows a job position's share posters in a swipeable gallery and lets the user save the selected
 * poster to the album or send it through the platform share plugin. On start it resolves the
 * position id, asks the view model for the poster list, fills three parallel lists and rebuilds
 * the banner. A poster is either an http URL or a base64 string. URL posters are fetched as base64
 * by requestSharePoster, which writes the result back into the list and refreshes the adapter, and
 * base64 strings are decoded into currBitmap on a worker thread. Saving uses currBitmap, while
 * sharing uses currentShareModel's texts plus currBase64Url.
 */
package com.telneria.core.ui.enterprise.position.share

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.TestModel
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.model.enterprise.position.ShareImgUrl
import com.telneria.core.model.enterprise.position.ShareModel
import com.telneria.core.utils.Base64DecodeUtil
import com.telneria.core.utils.DensityUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.gallery.ImageSaveUtil
import com.telneria.core.widget.banner.adapter.GalleryAdapter
import com.telneria.core.widget.pop.ShareBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import com.platform.h5.pulgin.entity.PlatformShareInfo
import com.platform.h5.pulgin.utils.PlatformPulginHelper
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import kotlinx.android.synthetic.main.activity_share_main.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareMainActivity : BaseVMActivity(), View.OnClickListener {

    private var TAG = "sharetag"
    /**
     * Koin-provided instance, also handed to the base class through getViewModel so both use the
     * same one.
     */
    private val mViewModel by viewModel<PositionViewModel>()

    private var bottomPopup: BasePopupView? = null

    @JvmField
    @Autowired(name = "position_model")
    var positionModel: PositionDetailModel? = null

    @JvmField
    @Autowired(name = "id")
    var positionId: Long = 0

    /**
     * currShareModel tracks the poster under the gallery, while currentShareModel holds the whole
     * response whose texts fill the share payload.
     */
    private var currShareModel: ShareImgUrl? = null
    private var currentShareModel: ShareModel? = null
    /**
     * bannerData, bannerDataStrList and bannerDataIndexList are parallel: index i of each
     * describes the same poster.
     */
    private var bannerData: ArrayList<ShareImgUrl> = ArrayList()
    private var bannerDataStrList: ArrayList<String> = ArrayList()
    private var bannerDataIndexList: ArrayList<Int> = ArrayList()
    private var adapter: GalleryAdapter? = null

    private var currBitmap: Bitmap? = null
    /**
     * Generation counter for toSetBitmap: only the decode started last may set currBitmap.
     */
    private var bitmapRequest = 0
    /**
     * Only requestSharePoster sets this, so it stays empty until a remote poster has been fetched.
     */
    private var currBase64Url = ""


    /**
     * Paired by index with imgArrays; their order decides which share value each popup item sends.
     */
    private var titleArrays: ArrayList<String> = arrayListOf("微信", "朋友圈")
    private var imgArrays: ArrayList<Int> = arrayListOf(R.mipmap.ic_share_weixin, R.mipmap.ic_share_circle)
    private var shareListData: ArrayList<TestModel> = arrayListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_share_main
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * initBanner runs here with empty lists so the gallery exists before data arrives, and
     * requestShareList rebuilds it afterwards.
     */
    override fun initView() {
        initBar()
        initBanner()
        initViewClick()
        requestShareList()
    }


    private fun requestShareList() {
        positionModel?.let {
            positionId = it.id
        }
        LogUtil.e(TAG, "id: $positionId  model:$positionModel")
        mViewModel.getPositionShareList(positionId).observe(this) {
            when(it.code){
                200 -> {
                    currentShareModel = it.data
                    // With code 200 but an empty list, the lists and banner are left as they were.
                    if(it.data!!.positionShareList.isNotEmpty()){
                        bannerData.clear()
                        bannerData.addAll(it.data!!.positionShareList)

                        bannerDataStrList.clear()
                        bannerDataIndexList.clear()
                        for(bean in bannerData){
                            bannerDataStrList.add(bean.sharePic!!)
                            bannerDataIndexList.add(bean.sharePicId)
                        }
                        // The second poster is preselected when at least two posters exist. With
                        // one, that poster is used. The banner is rebuilt in both cases.
                        if(bannerData.size > 1){
                            // In this branch a remote second poster is not requested, and only a
                            // base64 one is decoded.
                            currShareModel = bannerData[1]
                            if (!bannerData[1].sharePic!!.startsWith("http")) {
                                toSetBitmap(bannerData[1].sharePic!!)
                            }
                            initBanner()
                        } else {
                            currShareModel = bannerData[0]
                            if (!bannerData[0].sharePic!!.startsWith("http")) {
                                toSetBitmap(bannerData[0].sharePic!!)
                            } else {
                                // Passes the poster's sharePicId, not its list index.
                                requestSharePoster(bannerDataIndexList[0])
                            }
                            initBanner()
                        }
                    }
                }
                else -> {
                    ToastUtils.showCenterToast(it.msg)
                }
            }
        }
    }


    private fun initViewClick() {
        tvSaveLocal.setOnClickListener(this)
        tvShare.setOnClickListener(this)
    }


    private fun initBanner() {
        // A new adapter is built on each call, but it wraps the same bannerDataStrList instance.
        adapter = GalleryAdapter(bannerDataStrList)
        indicator.visibility = View.VISIBLE

        mBanner.addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .isAutoLoop(false)
            .setIndicator(indicator, false)
            .setIndicatorWidth(
                BannerUtils.dp2px(12f).toInt(),
                BannerUtils.dp2px(16f).toInt()
            )
            .setIndicatorHeight(BannerUtils.dp2px(4f).toInt())
            .setBannerGalleryEffect(18, 8, 0.9f)
            .setCurrentItem(2)
            .setOnBannerListener { _: Any?, _: Int -> }
            .addOnPageChangeListener(object :
                OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The page position indexes all three parallel lists.
                    currShareModel = bannerData[position]
                    val url = bannerDataStrList[position]
                    if (url.startsWith("http")) {
                        // 网络图片
                        val currPosition = bannerDataIndexList[position]
                        // Remote pages are fetched on every selection until requestSharePoster
                        // replaces their URL with base64.
                        requestSharePoster(currPosition)
                    } else {
                        // Base64
                        toSetBitmap(url)
                    }
                }
            })
    }


    private fun requestSharePoster(position: Int) {
        // The id doubles as a 1-based list index, so sharePicId 3 updates bannerDataStrList[2].
        // Ids must match list order.
        val newPosition = position - 1
        mViewModel.getPositionSharePoster(positionId, position).observe(this) {
            when(it.code){
                200 -> {
                    val base64 = bannerDataStrList[newPosition]
                    // Replacing the URL makes later selections of this page take the base64 branch
                    // instead of requesting again.
                    bannerDataStrList[newPosition] = it.data as String

                    adapter?.setDatas(bannerDataStrList)
                    adapter?.notifyDataSetChanged()

                    currBase64Url = it.data
                    toSetBitmap(it.data)
                }
                else -> {
                    ToastUtils.showCenterToast(it.msg)
                }
            }

        }
    }

    private fun toSetBitmap(url: String) {
        // Incremented on the main thread, and the worker compares its captured value there too.
        // For example, if decodes 1 and 2 overlap and 1 finishes last, bitmapRequest is 2 and
        // result 1 is dropped.
        val request = ++bitmapRequest
        try {
            // Decoding runs off the main thread, and only the assignment is posted back to the UI
            // thread.
            val base64Thread = Thread(Runnable {
                val bitmap = Base64DecodeUtil.instance.base64ToBitmap(url)
                runOnUiThread {
                    if (request == bitmapRequest) {
                        currBitmap = bitmap
                    }
                }
            })
            base64Thread.start()
        } catch (e: Exception) {
        }
    }


    private fun initBar() {
        StatusBarUtil.addStatusBarView(llBar, R.color.transparent)
        ivWhiteClose.setOnClickListener {
            finish()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSaveLocal -> {
                // currBitmap holds the latest finished decode and is still null before any decode
                // completes.
                ImageSaveUtil.saveBmpToAlbumForBitmap(this@ShareMainActivity, currBitmap, "recruit");
            }
            R.id.tvShare -> {
                showShareDialog()
            }
        }
    }


    override fun setTitle(): String {
        return ""
    }


    /**
     * Captures the view's drawing cache scaled to the screen size. The visible-frame top is read
     * only for logging, so toHeight minus statusHeight is just height again.
     */
    fun createBitmap(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val drawingCache = view.getDrawingCache()

        val outRect1 = Rect()
        this@ShareMainActivity.getWindow().getDecorView()
            .getWindowVisibleDisplayFrame(outRect1)
        val statusHeight = outRect1.top
        Log.i("TAG", statusHeight.toString() + "")
        val width = DensityUtil.getScreenWidth(this)
        val height = DensityUtil.getScreenHeight(this)
        val toHeight = height + statusHeight

        val bitmap = Bitmap.createScaledBitmap(drawingCache, width, height, true)


        LogUtil.e("sharetag", "bitmap: " + bitmap.toString() + "bitmapheight: " + bitmap.height + "  y+height:" + (toHeight - statusHeight) + " ")
        // The cache is released only after createScaledBitmap has produced the returned bitmap.
        view.destroyDrawingCache()
        return bitmap
    }

    private fun showShareDialog() {
        // Cleared first so reopening the popup does not append duplicate items.
        shareListData.clear()
        for(index in imgArrays.indices){
            val shareData = TestModel(
                name = titleArrays[index],
                id = imgArrays[index],
                imageUrl = ""
            )
            shareListData.add(shareData)
        }
        bottomPopup = XPopup3.Builder(this@ShareMainActivity)
            .enableDrag(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .asCustom(ShareBottomPopup(this@ShareMainActivity, shareListData))
            .show()
        (bottomPopup as ShareBottomPopup).setOnItemSelectListener(object : ShareBottomPopup.OnItemSelectListener{
            override fun onItemClick(view: View, position: Int, data: TestModel) {
                val share = PlatformShareInfo()
                // Item 0 sends share 0 and item 1 sends share 1, and any other position leaves
                // share at its default.
                when(position){
                    0 -> {
                        share.share = 0
                    }
                    1 -> {
                        share.share = 1
                    }
                }
                share.msgType = 3
                // With no share model loaded, only share and msgType are filled before the plugin
                // is called.
                currentShareModel?.let {
                    share.msgContent = it.shareUrl
                    share.title = it.shareTitle
                    share.shareBusinessLineDesc = it.shareContent
                    share.shareBusinessLinePic = currBase64Url
                }
                PlatformPulginHelper.getInstance().xyShare(this@ShareMainActivity, share)
            }
        })
    }

}
