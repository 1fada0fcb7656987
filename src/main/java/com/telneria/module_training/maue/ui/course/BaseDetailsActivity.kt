package com.telneria.module_training.maue.ui.course

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.BaseUserFragmentAdapter
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.network.config.Const
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.comm.basemodule.utils.statusbar.StatusBarAdapter
import com.telneria.attendance.statusbar.StatusBarUtils
import com.google.android.material.tabs.TabLayout
import com.telneria.module_training.entity.course.CourserDetailsModel
import com.telneria.module_training.entity.course.DetialsModel
import com.telneria.module_training.entity.course.Section
import com.telneria.module_training.entity.course.SectionDetail
import com.telneria.module_training.entity.course.SectionModel
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.maue.ui.course.fragment.CourseListFragment
import com.telneria.module_training.maue.ui.course.fragment.IntroFragment
import com.telneria.module_training.util.ImageHelper
import com.telneria.module_training.util.cusview.NoScrollViewPager
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.tencent.liteav.demo.play.SuperPlayerVideoId
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.rtmp.TXLiveBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Open base class that implements both player callback interfaces; initView registers this
 * instance for both, so the overrides below receive playback events from superVodPlayerView.
 */
open class BaseDetailsActivity : BaseVMActivity(), SuperPlayerView.OnSuperPlayerViewCallback2,
    SuperPlayerView.OnSuperPlayerViewCallback {
    protected var type = 0
    /**
     * Copied into courseSavePost.learnType on every play call; for VideoType 2 it is also used as
     * sectionDetailIdType.
     */
    protected var learnType = 0
    /**
     * Created in initView; until then every courseSavePost?. write in this class is skipped
     * silently.
     */
    protected var courseSavePost: CourseSavePost? = null

    protected var section: Section? = null
    protected var sectionDetail: SectionDetail? = null

    /**
     * Holds the one running study timer; loadTimer disposes the old one before replacing it, so
     * ticks are never counted twice.
     */
    private var subscribe: Disposable? = null//学习计时
    /**
     * Seconds counted by the timer and mirrored into learnTime. It survives stopTimer, so pause
     * and resume keep adding to it. It is zeroed only when a new video is loaded after the first
     * playback.
     */
    private var brushTimes = 0L
    /**
     * Set when the course list asks for a reload, just before loadNetDetails runs again, so
     * subclasses can tell a refresh from the first load.
     */
    protected var isRefreshCourse = false

    /**
     * -1 when the intent has no "courseId" extra; sent as learnId in every save.
     */
    protected var courseId = 0
    protected var isCheck = false

    private val tabList: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Lazy, so the pager and the continue-study handler both use this one instance.
     */
    protected val introFragment: IntroFragment by lazy {
        IntroFragment()
    }

    protected val courseListFragment: CourseListFragment by lazy {
        CourseListFragment()
    }

    protected var mSectionList: ArrayList<Section> = arrayListOf()
    protected var courseDetailsDto: CourserDetailsModel? = null

    /**
     * Defaults to 1. A value of 2 hides the tabs and locks the pager (see singleVideo), takes save
     * fields from a DetialsModel in playVideoModel2 and always saves on finish.
     */
    protected var VideoType = 1

    /**
     * True until the first onPlay. While true, newly loaded videos do not autoplay, and finish()
     * skips the teachingType 0 save branch.
     */
    protected var isFrist = true

    protected var isPlayerLoad = false

    protected var userLastBrowseId = 0

    /**
     * Remaining-time threshold for marking a lesson finished in onPlayProgress; with duration 600
     * and position 586, 14 <= 15 marks it done.
     */
    protected var finishLearningSign = 15

    /**
     * Never assigned in this class; onDestroy disposes whatever a subclass stores here.
     */
    var disposable: Disposable? = null

    protected var bannerPath = ""


    override fun getLayoutId() = R.layout.train_activity_course_details

    override fun getViewModel(): TrainBaseViewModel? = null

    override fun initView() {
        // Reads extras before anything else, since the status bar, pager and singleVideo below
        // depend on them.
        courseId = intent.getIntExtra("courseId", -1)
        learnType = intent.getIntExtra("learnType",0)
        Log.d("CourseDetails","learnType:$learnType")
        type = intent.getIntExtra("type", -1)
        VideoType = intent.getIntExtra("VideoType", 1)

        /**设置视频 appId*/
        TXLiveBase.setAppID(Const.VIDEO_APPID)
        // A fresh save object per screen; playVideoModel and playVideoModel2 overwrite its fields
        // for each new lesson.
        courseSavePost = CourseSavePost()
        StatusBarUtils.setStatusBar(this, false, false)
        StatusBarAdapter.updateStatusHeight(this, findViewById(R.id.fake_status_bar), null)
        // Tab order is fixed: index 0 is the intro and index 1 the course list. The tab listener
        // and the continue-study handler both depend on index 1 being the list.
        tabList.add(resources.getString(R.string.training_course_hit_7))
        tabList.add(resources.getString(R.string.training_course_hit_8))
        fragments.add(introFragment)
        fragments.add(courseListFragment)
        val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
        viewPager?.let {
            it.adapter = BaseUserFragmentAdapter(supportFragmentManager, fragments, tabList)
            // With the limit equal to the page count (2), neither fragment is destroyed while
            // switching pages, so courseListFragment keeps its state.
            it.offscreenPageLimit = tabList.size
            findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(it)
            // Runs only when the pager exists, so the tab hiding for single videos happens inside
            // this block.
            singleVideo()
        }

        // Keeps the bottom "continue" tip in step with the page. Page 1 always hides it. Page 0
        // shows it only if the user has not yet tapped continue, a section detail has been set and
        // VideoType is 1.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 1) {
                    findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
                } else {
                    if (!isClicked && sectionDetail != null) {
                        if (VideoType == 1) {
                            findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
                        }

                    } else {
                        findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Both callback interfaces are registered, otherwise onPlay and onPlayProgress would never
        // fire and no time or progress would be recorded.
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmPlayerViewCallback2(this)
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).setPlayerViewCallback(this)

        // Keeps the screen awake for as long as this window is shown, so long videos are not
        // interrupted by screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * For single videos (VideoType 2), removes the tab strip and stops swiping, so only the intro
     * page is reachable by the user.
     */
    private fun singleVideo() {
        if (VideoType == 2) {
            findViewById<TabLayout>(R.id.tabLayout)?.visibility = View.GONE
            findViewById<NoScrollViewPager>(R.id.viewpager)?.setNoScroll(true)
        }
    }

    private fun initVideo() {

    }

    override fun initData() {
        super.initData()
        // The details fill the pager's pages: they are asked for once the pager has made them.
        findViewById<NoScrollViewPager>(R.id.viewpager).post { loadNetDetails() }
    }

    /**
     * Hook where subclasses fetch course data; it is also re-run when the course list requests a
     * refresh.
     */
    protected open fun loadNetDetails() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Toggles fullscreen with the orientation. Landscape ORs FLAG_FULLSCREEN into the window flags
     * and lifts layout limits. Portrait masks with the inverted flag, which clears only that bit
     * and leaves the others set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果是横屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {//竖屏
            val params = window.attributes
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = params
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Saves before closing, depending on what was played. Case 1: a video lesson (teachingType 0)
     * that has started playing. Case 2: teachingType 4. Case 3: any single video. For example,
     * teachingType 0 never played with VideoType 1 skips the save. Every path stops the timer and
     * calls sendData("USER_COURSE_STUDY") before closing.
     */
    override fun finish() {
        Log.d("CourseDetails", isFrist.toString() + "  " + sectionDetail?.teachingType + " " + VideoType)
        if (!isFrist && sectionDetail?.teachingType != null && sectionDetail?.teachingType == 0) {
            toDoSaveInfo()
            stopTimer()
            sendData("USER_COURSE_STUDY", "")
            super.finish()
            return
        }
        if (sectionDetail?.teachingType != null && sectionDetail?.teachingType == 4) {
            toDoSaveInfo()
        } else if (VideoType == 2) {
            toDoSaveInfo()
        }
        stopTimer()
        sendData("USER_COURSE_STUDY", "")
        super.finish()
    }

    /**
     * Hook for document lessons; nothing in this class calls it.
     */
    protected open fun toDoSaveDocumentInfo() {

    }

    /**
     * Hook that persists courseSavePost; finish() decides when it runs.
     */
    protected open fun toDoSaveInfo() {

    }

    /**
     * Counts one tick on subscribe and then one per second, so a start followed by a pause 2.5 s
     * later adds 3 to brushTimes. Ticks arrive on the main thread, the same thread as the
     * callbacks that reset brushTimes. Errors and completion are ignored.
     */
    fun loadTimer() {
        if (subscribe != null) {
            subscribe!!.dispose()
        }
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
            .subscribeOn(Schedulers.io())//切换到IO线程进行事件的处理
            .observeOn(AndroidSchedulers.mainThread())//回调到主线程，更新UI
            .subscribe(
                {
                    brushTimes++
                    courseSavePost?.learnTime = brushTimes
                }, {

                }) {

            }
    }

    /**
     * Disposes without clearing the field or brushTimes, so a later loadTimer continues the same
     * count.
     */
    fun stopTimer() {
        if (subscribe != null) {
            if (subscribe != null) {
                subscribe!!.dispose()
            }
        }
    }

    /**
     * Stops counting once the screen is no longer visible, so background time is not recorded.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    private fun initSuperVodGlobalSetting() {
        val playerConfig = SuperPlayerGlobalConfig.getInstance()
        playerConfig.enableFloatWindow = true
        //设置悬浮窗的初始位置和大小
        val rect = SuperPlayerGlobalConfig.TXRect()
        rect.x = 0
        rect.y = 0
        rect.width = 810
        rect.height = 540
        playerConfig.floatViewRect = rect
        playerConfig.maxCacheItem = 5
        playerConfig.enableHWAcceleration = true
        playerConfig.renderMode = 1
    }

    override fun setTitle(): String {
        return ""
    }

    /**
     * When returning, resumes a player whose playState is 1, switching playMode 3 back to 1. In
     * playMode 2 it re-hides the system bars; API levels 12–18 get the raw value 8, and KitKat and
     * later get immersive sticky flags.
     */
    override fun onResume() {
        super.onResume()
        //重新显示时，通知播放器恢复播放
        if (findViewById<SuperPlayerView>(R.id.superVodPlayerView).playState == 1) {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).onResume()
            if (findViewById<SuperPlayerView>(R.id.superVodPlayerView).playMode == 3) {
                findViewById<SuperPlayerView>(R.id.superVodPlayerView).requestPlayMode(1)
            }
        }
        if (findViewById<SuperPlayerView>(R.id.superVodPlayerView).playMode == 2) {
            val decorView = window.decorView
            if (decorView != null) {
                if (Build.VERSION.SDK_INT in 12..18) { //lower api
                    decorView.systemUiVisibility = 8
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        }
    }

    /**
     * Pauses playback unless playMode is 3, in which case the player keeps running while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        if (findViewById<SuperPlayerView>(R.id.superVodPlayerView).playMode != 3) {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).onPause()
        }
    }

    /**
     * Disposes the subclass disposable, then releases the player. resetPlayer is skipped in
     * playMode 3, the same mode onPause leaves running.
     */
    override fun onDestroy() {
        if (null != disposable) {
            disposable?.dispose()
        }
        super.onDestroy()
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).release()
        if (findViewById<SuperPlayerView>(R.id.superVodPlayerView).playMode != 3) {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).resetPlayer()
        }
    }

    /**
     * Shows the cover image in place of the player; hiding superVodPlayerView keeps it from
     * covering the image.
     */
    fun showBanner(url: String) {
        Log.d("CourseDetails", "封面图：$url")
        ImageHelper.displayFitImage(this, url, findViewById(R.id.banner_bg_iv))
        findViewById<ImageView>(R.id.banner_bg_iv).visibility = View.VISIBLE
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).visibility = View.GONE
    }

    /**
     * Loads a section video. It resets the save record to this lesson with progress 0 and not
     * finished. The player is shown unless teachingType is 2, and playback is started with drag
     * and speed config both 0.
     */
    fun playVideoModel(detail: SectionDetail?, fileid: String) {
        detail?.let {
            try {
                courseSavePost?.contentTitle = it.contentTitle
                courseSavePost?.learnId = courseId
                courseSavePost?.learnType = learnType
                courseSavePost?.sectionDetailId = it.id
                courseSavePost?.sectionDetailIdType = it.teachingType
                courseSavePost?.sectionDetailProgress = 0
                courseSavePost?.isFinishLearning = 0

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        detail?.let {
            if (it.teachingType == null || it.teachingType != 2) {
                findViewById<ImageView>(R.id.banner_bg_iv).visibility = View.GONE
                findViewById<SuperPlayerView>(R.id.superVodPlayerView).visibility = View.VISIBLE
            }
            LGary.e("xx", "detail.teachingType " + it.teachingType)
        }
        val superPlayerModelV3 = SuperPlayerModel()
        superPlayerModelV3.appId = Const.VIDEO_APPID.toInt()
        superPlayerModelV3.videoId = SuperPlayerVideoId()
        superPlayerModelV3.videoId.fileId = fileid
        LGary.e("xx", "superPlayerModelV3 " + GsonUtils.toJson(superPlayerModelV3))
        // The first video loaded waits for a tap; any later one autoplays and restarts the time
        // count at 0 for the new lesson.
        if (isFrist) {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmIsAutoPlay(false)
        } else {
            brushTimes = 0L
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmIsAutoPlay(true)
        }
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).playWithModel(superPlayerModelV3)
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).setPlayConfig(0, 0)

        LGary.e(
            "GX",
            "superPlayerModelV3  isDragPlay:" + detail?.isDragPlay + "  isSpeedPlay:" + detail?.isSpeedPlay
        )
    }

    /**
     * Like playVideoModel, but for VideoType 2 the save fields come from singleVideo, and the drag
     * and speed settings come from detailModel.
     */
    fun playVideoModel2(
        detail: SectionDetail?,
        fileid: String?,
        detailModel: CourserDetailsModel?,
        singleVideo: DetialsModel? = null
    ) {
        try {
            if (VideoType == 2) {
                singleVideo?.let {
                    courseSavePost?.contentTitle = it.name
                    courseSavePost?.learnId = courseId
                    courseSavePost?.learnType = learnType
                    courseSavePost?.sectionDetailId = it.id
                    courseSavePost?.sectionDetailIdType = learnType
                    courseSavePost?.sectionDetailProgress = 0
                    // A null learningFinished is written back as 0 into the model. An already
                    // finished video keeps 1, so onPlayProgress never re-marks it.
                    if (it.learningFinished == null) {
                        it.learningFinished = 0
                    }
                    courseSavePost?.isFinishLearning = it.learningFinished
                }
            } else {
                detail?.let {
                    courseSavePost?.contentTitle = it.contentTitle
                    courseSavePost?.learnId = courseId
                    courseSavePost?.learnType = learnType
                    courseSavePost?.sectionDetailId = it.id
                    courseSavePost?.sectionDetailIdType = it.teachingType
                    courseSavePost?.sectionDetailProgress = 0
                    courseSavePost?.isFinishLearning = 0

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("CourseDetails", "视频地址：$fileid")
        detail?.let {
            if (it.teachingType == null || it.teachingType != 2) {
                // The cover is hidden here only if playback has already happened once; otherwise
                // onPlay hides it when playback starts.
                if (isPlay){
                    findViewById<ImageView>(R.id.banner_bg_iv).visibility = View.GONE
                }
                findViewById<SuperPlayerView>(R.id.superVodPlayerView).visibility = View.VISIBLE
            }
            LGary.e("xx", "detail.teachingType " + it.teachingType)
        }
        val superPlayerModelV3 = SuperPlayerModel()
        superPlayerModelV3.appId = Const.VIDEO_APPID.toInt()
        superPlayerModelV3.videoId = SuperPlayerVideoId()
        superPlayerModelV3.videoId.fileId = fileid
        LGary.e("xx", "superPlayerModelV3 " + GsonUtils.toJson(superPlayerModelV3))
        if (isFrist) {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmIsAutoPlay(false)
        } else {
            brushTimes = 0L
            findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmIsAutoPlay(true)
        }
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).playWithModel(superPlayerModelV3)
        // Without detailModel the player keeps whatever play config it had before.
        detailModel?.let {
            findViewById<SuperPlayerView>(R.id.superVodPlayerView)
                .setPlayConfig(it.isDragPlay, it.isSpeedPlay)
            LGary.e(
                "GX",
                "superPlayerModelV3  isDragPlay:" + it.isDragPlay + "  isSpeedPlay:" + it.isSpeedPlay
            )
        }

    }

    /** 播放测试视频 */
    fun playVideoModelTest(fileid: String) {
        // Unlike the other play methods, this uses appId 0, always autoplays and leaves
        // courseSavePost and brushTimes untouched.
        val superPlayerModelV3 = SuperPlayerModel()
        superPlayerModelV3.appId = 0
        superPlayerModelV3.videoId = SuperPlayerVideoId()
        superPlayerModelV3.videoId.fileId = fileid
        LGary.e("xx", "superPlayerModelV3 " + GsonUtils.toJson(superPlayerModelV3))

        findViewById<SuperPlayerView>(R.id.superVodPlayerView).setmIsAutoPlay(true)
        findViewById<SuperPlayerView>(R.id.superVodPlayerView).playWithModel(superPlayerModelV3)
    }

    override fun onStartFloatWindowPlay() {}
    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onFirstInitPlay() {
        LGary.e("x", "onFirstInitPlay  ")
    }

    /**
     * Set on the first onPlay and never cleared here; playVideoModel2 reads it to decide whether
     * to hide the cover.
     */
    private var isPlay = false

    /**
     * Each start of playback hides the cover, ends the first-play state and restarts the timer;
     * loadTimer's dispose prevents a second timer on repeated onPlay.
     */
    override fun onPlay() {
        findViewById<ImageView>(R.id.banner_bg_iv).visibility = View.GONE
        LGary.e("x", "onPlay  ")
        isPlay = true
        if (isFrist) {
            isFrist = false
        }
        loadTimer()
    }

    /**
     * Pausing stops counting; the accumulated brushTimes stays in courseSavePost.learnTime.
     */
    override fun onPaue() {
        LGary.e("x", "onPaue  ")
        stopTimer()
    }

    /**
     * Stores the current position truncated to Int, then marks the lesson finished once the
     * remaining time falls within finishLearningSign. A zero duration is skipped so an unloaded
     * video is not marked done, and a record that is already 1 is left alone.
     */
    override fun onPlayProgress(current: Long, duration: Long) {
        courseSavePost?.let {
            it.sectionDetailProgress = current.toInt()
        }
        if (duration != 0L && duration - current.toInt() <= finishLearningSign && courseSavePost?.isFinishLearning == 0
        ) {//剩余时长小于等于 finishLearningSign 秒时视为学习完成，将 finishLearning 置为 1
            courseSavePost?.let {
                it.isFinishLearning = 1
            }

        }
    }

    /**
     * Fullscreen hides the back arrow and reapplies the status bar settings and fake bar height;
     * onStopFullScreenPlay restores the arrow and reapplies the same settings.
     */
    override fun onStartFullScreenPlay() {
        LGary.e("xx", "onStartFullScreenPlay...")

        findViewById<ImageView>(R.id.back_iv).visibility = View.GONE
        StatusBarUtils.setStatusBar(this, false, false)
        StatusBarAdapter.updateStatusHeight(this, findViewById(R.id.fake_status_bar), null)
    }

    override fun onStopFullScreenPlay() {
        LGary.e("xx", "onStopFullScreenPlay...")
        findViewById<ImageView>(R.id.back_iv).visibility = View.VISIBLE
        StatusBarUtils.setStatusBar(this, false, false)
        StatusBarAdapter.updateStatusHeight(this, findViewById(R.id.fake_status_bar), null)
    }

    /**
     * Once the user taps continue, this stays true and the tab listener never shows the tip again.
     */
    protected var isClicked = false

    /**
     * Stores the current section and detail and fills the header. A non-empty firstNodeName
     * replaces sectionName. The type label comes from teachingType 0–3; other values fall back to
     * knowledgeType (1–5), and unknown ones are labelled as video. The continue button's listener
     * is replaced on each call so it uses the latest arguments.
     */
    open fun setUserDataBase(sectionDetail: SectionDetail?, section: Section?) {
        this.section = section
        this.sectionDetail = sectionDetail
        section?.let {
            findViewById<TextView>(R.id.tv_chapter_name1).text = it.sectionName
        }
        sectionDetail?.let {
            if (it.firstNodeName != null && it.firstNodeName!!.length > 0) {
                findViewById<TextView>(R.id.tv_chapter_name1).text = it.firstNodeName
            }

            when {
                it.teachingType == 0 -> {
                    findViewById<TextView>(R.id.tv_course_type1).text = (("视频") + " | " + it.contentTitle)

                }
                it.teachingType == 1 -> {
                    findViewById<TextView>(R.id.tv_course_type1).text = (("章节练习") + " | " + it.contentTitle)

                }
                it.teachingType == 2 -> {
                    findViewById<TextView>(R.id.tv_course_type1).text = (("考试") + " | " + it.contentTitle)

                }
                it.teachingType == 3 -> {
                    findViewById<TextView>(R.id.tv_course_type1).text = (("文档") + " | " + it.contentTitle)

                }
                else -> {
                    when (it.knowledgeType) {
                        1, 2 -> {
                            findViewById<TextView>(R.id.tv_course_type1).text = (("视频") + " | " + it.contentTitle)
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_course_type1).text = (("音频") + " | " + it.contentTitle)
                        }
                        4 -> {
                            findViewById<TextView>(R.id.tv_course_type1).text = (("文档") + " | " + it.contentTitle)
                        }
                        5 -> {
                            findViewById<TextView>(R.id.tv_course_type1).text = (("图文") + " | " + it.contentTitle)
                        }
                        else -> {
                            findViewById<TextView>(R.id.tv_course_type1).text = (("视频") + " | " + it.contentTitle)
                        }
                    }
                }
            }
        }


        // Tapping continue hides the tip and jumps to the course list. It passes the current
        // section and detail ids, and a refresh callback that sets isRefreshCourse and reloads
        // details.
        findViewById<TextView>(R.id.tv_continue_study1).setOnClickListener {//继续学习
            isClicked = true
            if (findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
            }
            if (section != null && sectionDetail != null) {// courseListFragment 赋值
                val sectionModel = SectionModel(section.id, sectionDetail.id)
                findViewById<NoScrollViewPager>(R.id.viewpager).setCurrentItem(1, true)
                courseListFragment.setUserSelectedData(
                    sectionModel,
                    object : CourseListFragment.UserRefreshListener {
                        override fun onRefresh() {
                            isRefreshCourse = true
                            loadNetDetails()
                        }
                    })
            }
        }
    }

    //仅在第一页且为多章视频时显示继续学习提示
    open fun setBottomViewVisible() {
        // Unlike the tab listener, this ignores isClicked and sectionDetail, so it can show the
        // tip again after the user dismissed it.
        if (findViewById<NoScrollViewPager>(R.id.viewpager).currentItem == 0) {
            if (VideoType == 1) {
                findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom_tip).visibility = View.GONE
        }
    }

}
