/*
 * Runs a timed exam: it loads the user's exam from TrainExamModel, shows one question per page in
 * a horizontal snapping pager, and keeps an answer-sheet grid in a bottom sheet for jumping
 * between questions. Loading runs loadNetDetails, then setSelectData fills both adapters, and
 * showIntroTip's OK starts the exam on the server and starts the countdown. Submission comes from
 * the submit dialog or the timer, then goes through toSubmit, which uploads type-5 images, then
 * onUploadFinished, then doNext, which sends getCommitData's post and opens ExamEndActivity on
 * success. The flags isError, isSubmit and isEnd gate onBackPressed and finish, so an unsubmitted
 * exam cannot simply be left.
 */
package com.telneria.module_training.maue.ui.exam

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.module_training.comm.basemodule.network.OkHttpUtils
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.module_training.comm.basemodule.utils.ActivityManagerUtil
import com.telneria.core.utils.DensityUtil
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.comm.basemodule.utils.UserTrainUtil
import com.telneria.module_training.entity.MySectionAnswerDto
import com.telneria.module_training.entity.QuestionItemDto
import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.entity.exam.ExamLiveListModel
import com.telneria.module_training.entity.exam.post.Answer
import com.telneria.module_training.entity.exam.post.ExamSubmitPost
import com.telneria.module_training.maue.action.upload.FileInfo
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.AnswerSectionTwoAdapter
import com.telneria.module_training.maue.ui.adapter.ExamLiveAdapter
import com.telneria.module_training.util.PermissionsUtil
import com.telneria.module_training.util.cusview.photo.PhotoDialog
import com.telneria.module_training.util.cusview.photo.UploadPhotoHelper
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.core.utils.listener.TimeEndListener
import com.telneria.module_training.util.pop.ExamTipPop
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.impl.ConfirmPopupView as ConfirmPopupView2
import com.telneria.xpopup.interfaces.OnConfirmListener as OnConfirmListener2
import com.telneria.module_training.util.timer.loadExamTimer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.train_activity_exam_live.*
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Response

/**
 * 考试答题页面
 */
class ExamLiveActivity:BaseVMActivity(){
    /**
     * Filled from the launch Intent by the ARouter injector; used to load the exam and sent inside
     * the submit post.
     */
    @JvmField
    var examId: Int=0
    /**
     * Pager adapter with one page per question; its getExamLiveDataList is where toSubmit reads
     * the user's answers.
     */
    var examAdapter: ExamLiveAdapter? = null
    /**
     * Answer-sheet grid in the bottom sheet: a header row per question type followed by one cell
     * per question.
     */
    var examAnswerAdapter: AnswerSectionTwoAdapter? = null
    /**
     * Set from the loaded exam and passed to sendStartExamAsync when the intro dialog is
     * confirmed.
     */
    private var examAnswerId=0
    /**
     * Intro text from the Intent, shown in the ExamTipPop before the exam starts.
     */
    @JvmField
    var  examIntro=""
    /**
     * Attempt count from the Intent; the submit dialog shows one less, floored at 0, and drops
     * that line when this is 0.
     */
    @JvmField
    var   canExamCount=0
    /**
     * Kept so the confirm listener can dismiss the dialog and pass its confirm button to
     * FastClick.
     */
    var popupView: ConfirmPopupView2? = null;
    /**
     * Set when the server accepts the submission; lets back and finish through.
     */
    private var  isSubmit=false
    /**
     * Set after a successful submit or when the time-up dialog is confirmed; lets finish proceed
     * without the submit prompt.
     */
    private var  isEnd=false
    var  isFinsh=false
    /**
     * End date string from the Intent, handed to loadExamTimer together with examTimeLength.
     */
    @JvmField
    var  endDate=""
    /**
     * Photo picking for image answers; created in initPhoto and fed the activity's result,
     * permission and saved-state callbacks.
     */
    private var uploadPhotoHelper: UploadPhotoHelper? = null
    private var photoDialog: PhotoDialog? = null
    /**
     * Exam duration from the server, passed to the countdown timer.
     */
    private var examTimeLength=0
    private var permissionsUtil: PermissionsUtil? = null

    val mViewModel: TrainExamModel by viewModel()

    /**
     * Score standard text from the server, shown in the intro dialog.
     */
    var  titleExamIntro=""
    /**
     * Keeps one question page in view; prev and next ask it for the current page with zero
     * velocity.
     */
    var   mSnapHelper: PagerSnapHelper? = null
    override fun getLayoutId(): Int {
        return R.layout.train_activity_exam_live
    }

    /**
     * Must run before the pager adapter is built, since initView passes these three objects to it
     * with !!.
     */
    fun initPhoto(){
        uploadPhotoHelper = UploadPhotoHelper(this, false, "", 1)
        uploadPhotoHelper?.setCutEnable(false)
        photoDialog = PhotoDialog(this)
        permissionsUtil = PermissionsUtil(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Lets the photo helper get back the state it saved in onSaveInstanceState after the
        // activity is recreated.
        uploadPhotoHelper?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        uploadPhotoHelper?.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        uploadPhotoHelper?.onActivityResult(requestCode,resultCode,data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionsUtil?.onRequestPermissionsResult(requestCode,permissions,grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Builds the pager and answer sheet, wires the navigation buttons, then starts loading;
     * ExamStartActivity is closed once this page is set up.
     */
    override fun initView() {
        initPhoto()

        examAdapter = ExamLiveAdapter(this, mutableListOf(), uploadPhotoHelper!!, photoDialog!!,permissionsUtil!!)
        // A horizontal list plus the PagerSnapHelper gives one-question-per-screen paging.
        val linearLayoutManager = LinearLayoutManager(this.mActivity, RecyclerView.HORIZONTAL, false)
        recycler_view.layoutManager = linearLayoutManager

        recycler_view.adapter = examAdapter
        mSnapHelper = PagerSnapHelper()
        mSnapHelper?.attachToRecyclerView(recycler_view)
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adds 1 to get a 1-based page number; on an empty list the first visible position
                // is -1, which gives 0.
                val findFirstVisibleItemPosition=linearLayoutManager.findFirstVisibleItemPosition() + 1
                index_tv.setText("$findFirstVisibleItemPosition/" +examAdapter!!.itemCount)
                val position=findFirstVisibleItemPosition
                // loadChange expects this 1-based number: 1 disables prev, and the list size
                // disables next.
                loadChange(position)
            }
        })


        examAnswerAdapter = AnswerSectionTwoAdapter(R.layout.item_answer_head,
            R.layout.item_answer_content,
            mutableListOf())
        val gridLayoutManager = GridLayoutManager(mActivity, 7)
        showdata_rv.layoutManager = gridLayoutManager
        showdata_rv.adapter = examAnswerAdapter

        examAnswerAdapter?.setOnItemClickListener { adapter, view, position ->
            val item=examAnswerAdapter?.getItem(position) as MySectionAnswerDto
            // Header rows are only labels; only question cells jump to a page.
            if(!item.isHeader){
                LGary.e("xx","position ${position}")
                val module=item.`object` as ExamLiveDataModule
                // The question's 1-based index becomes a 0-based adapter position, e.g. index 5
                // scrolls to position 4.
                recycler_view.smoothScrollToPosition(module.index-1)

                // The sheet collapses so the chosen page shows, and the buttons follow the
                // question's showIndex.
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                loadChange(module.showIndex)
            }
        }

        initBehavior()
        pre_tv.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // With zero velocity the snap helper returns the page it would settle on without a
                // fling, i.e. the one on screen.
                val position=mSnapHelper?.findTargetSnapPosition(linearLayoutManager,0,0)
                var target= position!!.toBigDecimal().toInt()-1
                // One page back, clamped at 0; this also covers NO_POSITION (-1), which would give
                // -2.
                if (target<=0) target=0
                // showBtnView(true) disables: prev greys out on the first page, and next is
                // enabled again.
                showBtnView(target == 0,pre_tv)
                showBtnView(false,next_tv)
                index_tv.setText("${target+1}/" +examAdapter!!.itemCount)
                recycler_view.smoothScrollToPosition(target)
            }

        })

        next_tv.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val position=mSnapHelper?.findTargetSnapPosition(linearLayoutManager,0,0)
                var target= position!!.toBigDecimal().toInt()+1
                // One page forward, clamped to the last page, e.g. 10 items at page 8 gives 9 and
                // next greys out; with no items the clamp gives -1 and the tap is ignored.
                if (target>=examAdapter!!.itemCount-1) target=examAdapter!!.itemCount-1
                if (target==-1) return
                showBtnView(false,pre_tv)
                showBtnView(target == examAdapter!!.itemCount-1,next_tv)
                index_tv.setText("${target}/" +examAdapter!!.itemCount)
                recycler_view.smoothScrollToPosition(target)
            }

        })


        index_tv.setOnClickListener {
            // Tapping the counter toggles the answer sheet: collapsed opens to half, expanded or
            // half-expanded closes, and dragging or settling states are ignored.
            val state= bottomSheetBehavior?.getState()
            if (state != null) {
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    }
                    BottomSheetBehavior.STATE_EXPANDED-> {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }
            }
        }



        do_work_tv.setOnClickListener {
            // The submit dialog opens only when FastClick.check lets the tap through.
            if (FastClick.check(it)){
                showTip(resources.getString(R.string.training_exam_hit_9_3))
            }
        }
        // Loading starts only after the adapters and bottom sheet exist, because its callback
        // fills both adapters and sets the title.
        loadNetDetails()
        ActivityManagerUtil.getInstance().finishActivity(ExamStartActivity::class.java)
    }
    /**
     * True after a load failure or a base error; lets the user leave without submitting.
     */
    private var isError = false
    var submitPost: ExamSubmitPost? = null




    /**
     * Sets prev/next from a 1-based page number; with one question or none (isOData) both stay
     * disabled. E.g. with 10 questions, 1 disables prev, 10 disables next, 5 enables both.
     */
    fun loadChange(position: Int){
        if (isOData){
            showBtnView(true,pre_tv)
            showBtnView(true,next_tv)
            return
        }
        if (position==1){
            showBtnView(true,pre_tv)
            showBtnView(false,next_tv)
        }else if (position== examAdapter?.data?.size  ){
            showBtnView(false,pre_tv)
            showBtnView(true,next_tv)
        }else{
            showBtnView(false,pre_tv)
            showBtnView(false,next_tv)

        }
    }


    /**
     * vis = true disables the button with the grey style; false enables it with the green style.
     */
    fun showBtnView(vis: Boolean,text:TextView){
        text.isEnabled=!vis
        text?.setTextColor(resources.getColor( if (!vis) R.color.c_12BDAC else R.color.color_b4b8be))
        text?.setBackgroundResource(if (!vis) R.drawable.train_shape_green_exam_bg_2 else R.drawable.train_shape_green_exam_bg_8)
    }
    /**
     * Takes the adapter's answers, uploads local images of type-5 questions, and submits once
     * those uploads return, or at once when there are none. An empty list submits nothing.
     */
    fun toSubmit() {
        examLDataDatas=examAdapter?.getExamLiveDataList()!!
        if (!examLDataDatas.isEmpty()) {
            examLDataDatas.forEachIndexed { index, liveDataModule ->
                val imgList = liveDataModule.imagePathList
                var fileList: ArrayList<File> = ArrayList<File>()
                val remoteFileUrls: ArrayList<String> = ArrayList<String>()
                fileList.clear()
                remoteFileUrls.clear()
                when (liveDataModule.questionType) {
                    5 -> {
                        if (!imgList.isNullOrEmpty() ) {
                            for (picPath in imgList!!) {
                                fileList.add(File(picPath))
                            }
                            // Each upload raises pendingUploads and sets isHasFiles, so the check
                            // after the loop leaves submission to onUploadFinished.
                            uploadFiles(fileList, remoteFileUrls, index)
                        }else{
                            // A last item with no images submits at once when no upload has
                            // started. isHasFiles then stops the second doNext below.
                            if (index==examLDataDatas.size-1 && !isHasFiles){
                                isHasFiles=true
                                doNext()
                            }
                        }

                    }
                    else -> {
                    }
                }

            }
            // No upload started and no direct submit yet: submit now.
            if (!isHasFiles){
                doNext()
            }

        }
    }


    /**
     * True once any upload starts or the last item has submitted directly; stops a second doNext
     * from toSubmit.
     */
    private var isHasFiles = false
    /**
     * Uploads still in flight across all items; each success, parse failure or network failure
     * lowers it once.
     */
    private var pendingUploads = 0
    /**
     * Snapshot of the pager's answers taken by toSubmit; uploads write remote URLs back into it
     * and getCommitData reads it.
     */
    private var examLDataDatas: ArrayList<ExamLiveDataModule> = ArrayList()
    /**
     * Uploads one item's files in parallel. remoteFileUrls is shared by that item's callbacks and
     * replaces its local paths only when every file has a URL, e.g. 3 files with 2 successes keep
     * the 3 local paths.
     */
    private fun uploadFiles(fileList: ArrayList<File>, remoteFileUrls: ArrayList<String>,position: Int) {
        for (file in fileList) {
            showProgressDialog()
            isHasFiles=true
            // Counted on the UI thread before the call returns; callbacks post back to the UI
            // thread, so none can run until toSubmit's loop ends, and the count cannot reach 0
            // early.
            pendingUploads++
            OkHttpUtils.getInstance().uploadFileAsyn(HttpConfig.BASE_URL_API + "training/common/upload",
                file.absolutePath, object : OkHttpUtils.NetCall {
                    override fun success(call: Call, response: Response) {
                        val body = response.body()
                        val s = body!!.string()
                        try {
                            // The upload reply is parsed as FileInfo; the file URL in its data is
                            // what gets submitted.
                            val fileInfo = GsonUtils.fromJson<FileInfo>(s, object: TypeToken<FileInfo>(){}.type) as FileInfo
                            LGary.e("xx","  fileInfo  "+fileInfo.getData().getFileUrl())
                            val fileUrl = fileInfo.getData().getFileUrl()
                            // Network callbacks run off the main thread, so the list, the path
                            // swap and submission are handled on the UI thread.
                            runOnUiThread {
                                remoteFileUrls.add(fileUrl)
                                if (remoteFileUrls.size == fileList.size) {
                                    examLDataDatas.get(position).imagePathList = remoteFileUrls
                                }
                                LGary.e("xx","  remoteFileUrls  "+remoteFileUrls)
                                onUploadFinished()
                            }
                        }catch ( e:Exception){
                            // A response that cannot be parsed still counts as finished; the
                            // item keeps whatever paths it holds.
                            runOnUiThread { onUploadFinished() }
                        }
                        LGary.e("loadToken", "  response body  $s")
                    }

                    override fun failed(call: Call, e: IOException) {
                        runOnUiThread {
                            onUploadFinished()
                        }
                        LGary.e("loadToken", "  response body  $e")
                    }
                })
        }
    }

    // Once every started upload has returned, the progress dialog closes and the exam is submitted.
    private fun onUploadFinished() {
        // Reaching 0 means this was the last callback, e.g. two items with 2 and 1 images start at
        // 3 and submit on the third return.
        pendingUploads--
        if (pendingUploads == 0) {
            dissProgressDialog()
            doNext()
        }
    }

    /**
     * Builds the post from examLDataDatas and sends it; on code 200 it opens ExamEndActivity with
     * createTime, name and useTime and closes this page, otherwise it toasts the server message.
     */
    fun doNext() {
        submitPost=	getCommitData()
        submitPost?.examId = examId
        LGary.e("xx","examAdapter "+ GsonUtils.toJson(submitPost))
        showProgressDialog()
        runOnUiThread {
            submitPost?.let { post ->
                mViewModel.setUserAnswerAsync(post).observe(this, Observer { dto ->
                    LGary.e("xx","交卷 BaseDataModel "+ GsonUtils.toJson(dto))
                    val ext = if (dto?.code == 200) {
                        // isSubmit and then isEnd are set before finish(), so the overridden
                        // finish passes its gate instead of showing the submit prompt.
                        isSubmit=true
                        // With null data nothing navigates and the page stays open.
                        Success(dto?.data?.let { data ->
                            val bundle = Bundle()
                            bundle.putString("createTime", data.createTime)
                            bundle.putString("name", data.name)
                            bundle.putString("useTime", data.useTime)
                            startActivity(Intent(this, ExamEndActivity::class.java).putExtras(bundle))
                            isEnd=true
                            finish()
                        })
                    } else {
                        OtherWise
                    }
                    when (ext) {
                        is Success -> ext.data
                        OtherWise -> {
                            LGary.e("xx","交卷 it?.code  "+dto?.code)
                            dto?.msg?.let { msg -> showInfoToast(msg) };
                        }
                    }
                })
            }
        }
    }


    /**
     * Turns each question into an Answer: types 1–3 send the checked option ids, type 4 the
     * non-empty blank texts, type 5 the text answer plus the image paths. Any other type leaves
     * answer null and the !! at the end throws.
     */
    fun getCommitData(): ExamSubmitPost {
        var list:MutableList<Answer> =mutableListOf()
        val examSubmitPost=ExamSubmitPost()

        examLDataDatas.forEachIndexed { index, examLiveDataModule ->
            examSubmitPost.answerId = examLiveDataModule.answerId
            var optList:MutableList<Int> =mutableListOf()
            var jaList:MutableList<String> =mutableListOf()
            var answer: Answer? =null
            when(examLiveDataModule.questionType){
                1,2,3->{
                    examLiveDataModule.optionList.forEach { optionItem ->
                        if (optionItem.isCheck) {
                            optList.add(optionItem.id)
                        }
                    }
                    // E.g. options 11, 12 and 13 with 11 and 13 checked send the ids 11 and 13
                    // joined with ','.
                    var  re=UserTrainUtil.listToString(optList,',')
                    answer=Answer("",examLiveDataModule.id,examLiveDataModule.questionId, re)
                }
                4->{
                    examLiveDataModule.optionList.forEach { optionS ->
                        var  strjs=optionS.content
                        if (strjs!=null&&strjs.length>0) {
                            jaList.add(strjs)
                        }
                    }
                    var re=UserTrainUtil.listToString(jaList,',')
                    answer=Answer("",examLiveDataModule.id,examLiveDataModule.questionId,re)
                }
                5->{
                    // A null answer or the literal text "null" becomes an empty string.
                    var  numsInputContent= (if(examLiveDataModule.answer=="null" || examLiveDataModule.answer==null)"" else examLiveDataModule.answer).toString()

                    // By now imagePathList holds remote URLs if all of the item's uploads
                    // succeeded.
                    val imagePaths = examLDataDatas.get(index).imagePathList
                    if (!imagePaths.isNullOrEmpty()) {
                        var listImgs= UserTrainUtil.listToString(imagePaths,',')
                        answer = Answer(listImgs,
                                        examLiveDataModule.id,
                                        examLiveDataModule.questionId,
                                        numsInputContent)
                    } else {
                        answer = Answer("",examLiveDataModule.id,
                            examLiveDataModule.questionId,
                            numsInputContent)
                    }
                }
            }
            list.add(answer!!)
        }
        examSubmitPost.answerList=list
        LGary.e("xx","userList  "+ list.toString())
        return examSubmitPost
    }

    override fun handleError() {
        super.handleError()
        // Marks the page as failed so back and finish are let through.
        isError = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Taking the answer sheet's adapter off its list removes the adapter's LiveBus observer.
        showdata_rv.adapter = null
    }

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }
    /**
     * Loads the exam; on code 200 it stores ids and timing, shows the intro dialog, fills the
     * pager and sheet and shows the content. Any other code shows the empty state and sets isError
     * so the user can leave.
     */
    private fun loadNetDetails() {
        mViewModel.getUserCreateSubjeccAsync(examId)// 当前用户创建的考试
            .observe(this, Observer { dto ->
                LGary.e("xx","BaseDataModel "+GsonUtils.toJson(dto))
                val ext = if (dto?.code == 200) {
                    // The !! means a 200 reply must carry examAnswerId, selectScoreStandard and
                    // examTimeLength.
                    examAnswerId=dto?.data?.examAnswerId!!
                    titleExamIntro=dto?.data?.selectScoreStandard!!
                    examTimeLength=dto?.data?.examTimeLength!!
                    title_center_title?.let {
                        // The title is set before the intro dialog, whose OK later starts the
                        // timer on this same view.
                        it.text= setTitle()
                        showIntroTip()
                    }
                    mMultipleStatusView.viewState=MultiStateView.ViewState.CONTENT
                    dto?.data?.list?.let { it1 -> setSelectData(it1.toMutableList()) }
                    coordinatorLayout.visibility=View.VISIBLE
                    isError = false
                    Success(Unit)
                } else {
                    OtherWise
                }
                when (ext) {
                    is Success -> ext.data
                    OtherWise -> {
                        isError = true
                        mMultipleStatusView.viewState=MultiStateView.ViewState.EMPTY
                        dto?.msg?.let { it1 -> showInfoToast(it1) };
                    }
                }
            })
    }

    /**
     * Flattens question groups into two lists: pager items, and answer-sheet rows with one header
     * per group followed by one cell per question. Null or empty groups are skipped.
     */
    private fun setSelectData(examFragmentOne: MutableList<ExamLiveListModel?>) {
        var examAnswerMuls:MutableList<MySectionAnswerDto> = mutableListOf()
        var optionMuls:MutableList<QuestionItemDto> = mutableListOf()
        var tag=0
        for (index in 0 until examFragmentOne.size){
            var it=examFragmentOne.get(index)
            if (it!=null&& it!!.subjectList.size>0) {
                when(it!!?.questionType) {
                    1 -> {
                        examAnswerMuls.add(MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_1)))
                    }
                    2 -> {
                        examAnswerMuls.add(MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_2)))
                    }
                    3 -> {
                        examAnswerMuls.add(MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_3)))
                    }
                    4 -> {
                        examAnswerMuls.add(MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_4)))
                    }
                    5 -> {
                        examAnswerMuls.add(MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_5)))
                    }
                }
                // tag adds up the questions across all groups.
                tag+=it!!.subjectList.size
                for (indexS in 0 until it!!.subjectList.size){
                    var itS=it.subjectList
                    when(it!!?.questionType){
                        // QuestionItemDto's first argument groups the types: 1 for types 1–3, 2
                        // for type 4, 3 for type 5.
                        1,2,3 -> {
                            optionMuls.add(QuestionItemDto( 1,
                                itS.get(indexS)))

                        }
                        4->{
                            optionMuls.add(QuestionItemDto( 2,
                                itS.get(indexS)))
                        }
                        5->{
                            optionMuls.add(QuestionItemDto( 3,
                                itS.get(indexS)))
                        }
                    }


                    examAnswerMuls.add(
                        MySectionAnswerDto(
                            false,
                            it.subjectList.get(indexS)
                        )
                    )
                }
            }
        }
        examAdapter?.setList(optionMuls)
        examAnswerAdapter?.setList(examAnswerMuls)
        // One question or none sets isOData, and loadChange then keeps both buttons disabled; e.g.
        // a single group with one question gives tag 1.
        isOData=!(tag>1)


    }
    private var isOData=false

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var screenHeight:Int = 0
    private    var peekHeight:Int=0
    /**
     * Sets up the answer sheet: full screen height, a 100dp peek when collapsed, a 100dp gap from
     * the top when expanded, 45% when half-expanded, never hidden.
     */
    private fun initBehavior() {
        val display = resources.displayMetrics
        screenHeight = display.heightPixels
        peekHeight = mActivity?.let { ViewUtils.dpToPx(it, 100).toInt() }!!
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)

        // Posted so the height and behavior settings apply after the sheet's first layout pass.
        bottom_sheet.post {
            val layoutParams = bottom_sheet.layoutParams
            layoutParams.height =
                screenHeight
            bottom_sheet.layoutParams = layoutParams

            bottomSheetBehavior?.apply {
                this.addBottomSheetCallback(bottomSheetCallback())
                //若想保持半透明或其他状态，请将 fitToContents 设置为 false
                this.isFitToContents = false
                this.setExpandedOffset(ViewUtils.dpToPx(mActivity!!,100).toInt()) //展开时距顶部100dp
                this.halfExpandedRatio=0.45f //半展开
                this.isHideable = false
                this.setPeekHeight(this@ExamLiveActivity.peekHeight, true)  //设置折叠状态的高度
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * bottomSheet滑动的监听
     */
    private fun bottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback {
        // temp holds the last alpha applied and lives as long as the returned callback.
        var temp = 0
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val alpha = slideOffset //α的变化范围是0~1
                val alphaValue = (alpha * 255)
                if (!alphaValue.equals(temp)) {
                    // The dim follows the slide offset up to half way, then stays at 127: an
                    // offset of 0.3 gives 76, and 0.8 gives 127.
                    temp = if (slideOffset > 0.5) (255 * 0.5).toInt() else alphaValue.toInt()
                    coordinatorLayout.setBackgroundColor(
                        Color.argb(temp, 0, 0, 0)
                    )
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        }
    }

    /**
     * Back leaves only after an error, the end or a submit; otherwise it opens the submit dialog.
     */
    override fun onBackPressed() {
        if(isError||isEnd){
            super.onBackPressed()
        }else{
            if (!isSubmit){
                showTip(resources.getString(R.string.training_exam_hit_9_1))
            }else{
                super.onBackPressed()
            }
        }

    }

    /**
     * Every finish() on this page goes through this gate, so code that must close it sets isEnd or
     * isSubmit first.
     */
    override fun finish() {
        LGary.e("xx","ExamLiveActivity.....finish ${isEnd}")
        if(isError||isEnd){
            super.finish()
        }else{
            LGary.e("xx","ExamLiveActivity....2.finish ${isEnd}")
            if (!isSubmit){
                showTip(resources.getString(R.string.training_exam_hit_9_1))
            }else{
                super.finish()
            }
        }
      }


    /**
     * Confirm dialog showing the remaining attempts and the count of unanswered questions;
     * confirming runs toSubmit. E.g. canExamCount 3 shows 2, and 1 shows 0.
     */
    fun showTip(title:String) {
        var str="<font color='#353739'>${resources.getString(R.string.training_exam_hit_12)}</font><font color='#12BDAC'>${if (canExamCount-1<=0) 0 else canExamCount-1}</font><font color='#353739'>${resources.getString(R.string.training_exam_hit_13)}</font>"
        val  count=examAdapter?.getNotCommitCount()
        val str1 = "<br/><font color='#353739'>${resources.getString(R.string.training_exam_hit_14)}</font><font color='#12BDAC'>${count}</font><font color='#353739'>${resources.getString(R.string.training_exam_hit_15)}</font>"
        popupView =  XPopup2.Builder(this)
            .asConfirm(
                title,Html.fromHtml((if (canExamCount==0)"" else "$str") + str1),resources.getString(R.string.training_exam_hit_10),resources.getString(R.string.training_exam_hit_11)
                ,
                object : OnConfirmListener2 {
                    override fun onConfirm() {
                        popupView?.dismiss()
                        // The dialog is dismissed first, and FastClick.check on its confirm button
                        // stops a repeat submission.
                        if (FastClick.check(popupView?.confirmTextView))
                            toSubmit()
                    }
                } ,null, false
            )

        popupView?.cancelTextView?.setTextColor(resources.getColor( R.color.color_b4b8be))
        popupView?.cancelTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        popupView?.confirmTextView?.setTextColor(resources.getColor( R.color.state_sure_color))
        popupView?.confirmTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        popupView?.show()
    }

    /**
     * Shows the intro and score standard; only its OK tells the server the exam started and starts
     * the countdown.
     */
    fun showIntroTip(){
        val  pop=ExamTipPop(this,examIntro,titleExamIntro)
        pop.userListener = object : ExamTipPop.UserListener {
            override fun onOk() {
                mViewModel.sendStartExamAsync(examAnswerId).observe(this@ExamLiveActivity, Observer {
                    LGary.e("xx","ExamLiveDto ${it}")

                })

                // When time runs out, the answers are submitted at once and the time-up dialog
                // appears.
                loadExamTimer(title_center_title, endDate,examTimeLength,object :TimeEndListener{
                    override fun onEndTime() {
                        toSubmit()
                        showEndTimeTip()
                    }
                })
            }
        }
        // Back cannot dismiss the intro, so the exam starts only through OK.
        XPopup2.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(true)
            .maxHeight(DensityUtil.getScreenHeight(mActivity)/2)
            .dismissOnBackPressed(false)
            .asCustom(pop)
            .show()
    }

    /**
     * Time-up notice with only a confirm button; confirming sets isEnd, so finish closes the page
     * even if the submit is still pending.
     */
    fun showEndTimeTip(){
        val v=  XPopup2.Builder(this)
            .asConfirm(
                resources.getString(R.string.training_exam_hit_9_2),resources.getString(R.string.training_exam_hit_17),null,resources.getString(R.string.training_exam_hit_11)
                ,
                object : OnConfirmListener2 {
                    override fun onConfirm() {
                        isEnd=true
                        finish()
                    }
                } ,null, true
            )
        v?.confirmTextView?.setTextColor(resources.getColor( R.color.state_sure_color))
        v?.confirmTextView?.setTypeface(Typeface.DEFAULT_BOLD)
        v.show()
    }



    /**
     * Blank title; loadNetDetails sets it on title_center_title before the intro dialog appears.
     */
    override fun setTitle(): String {
        return " "
    }

}
