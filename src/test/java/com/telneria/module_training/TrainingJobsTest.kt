package com.telneria.module_training

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.telneria.module_training.entity.course.Children
import com.telneria.module_training.maue.ui.MyStudyActivity
import com.telneria.module_training.maue.ui.file.FileDownMainActivity
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import org.koin.core.context.KoinContextHandler
import com.telneria.module_training.maue.ui.adapter.MyStudyRecordAdapter
import com.telneria.module_training.maue.ui.adapter.MyTraincourseAdapter
import com.telneria.module_training.maue.ui.adapter.BoutiqueAdapter
import com.telneria.module_training.maue.ui.adapter.ExamHisAdapter
import com.telneria.module_training.maue.ui.course.MycourseActivity
import com.telneria.module_training.maue.ui.course.CourseListActivity
import com.telneria.module_training.maue.ui.course.fragment.MyCourseFragment
import com.telneria.module_training.maue.ui.certificate.CertificateDetailActivity
import com.telneria.module_training.maue.ui.h5.H5Activity
import android.widget.LinearLayout
import com.telneria.module_training.entity.course.SelectBean
import com.telneria.module_training.util.data.LiveBus
import com.telneria.module_training.maue.ui.adapter.CoursFileAdapter
import com.telneria.module_training.maue.ui.SearchMainActivity
import com.telneria.module_training.maue.ui.TrainHomeActivity
import com.telneria.module_training.maue.ui.adapter.CertificateAdapter
import com.telneria.module_training.maue.ui.adapter.CourseLineAdapter
import com.telneria.module_training.maue.ui.adapter.CourseDetailsTreeAdapter
import com.telneria.module_training.entity.tree.FirstNode
import com.telneria.module_training.entity.tree.SecondNode
import com.telneria.module_training.maue.ui.course.CourseDetailsActivity
import com.telneria.module_training.maue.ui.course.CourseTrainingDetailsActivity
import com.telneria.module_training.maue.ui.course.CourseMainActivity
import com.telneria.module_training.maue.ui.adapter.MycourseAdapter
import com.telneria.module_training.maue.ui.certificate.MyCertificateListActivity
import com.telneria.module_training.maue.ui.file.FileMainActivity
import com.telneria.module_training.maue.ui.file.FileCenterDisplayActivity
import com.telneria.module_training.util.PermissionsRequestUtils
import android.os.Environment
import java.io.File
import java.time.Duration
import com.liulishuo.filedownloader.FileDownloader
import com.telneria.module_training.maue.ui.adapter.ExamAdapter
import com.telneria.module_training.maue.ui.exam.ExamMainActivity
import com.telneria.module_training.maue.ui.adapter.ExamLiveAdapter
import com.telneria.module_training.maue.ui.exam.ExamEndActivity
import com.telneria.module_training.maue.ui.exam.ExamLiveActivity
import com.telneria.module_training.maue.ui.exam.ExamStartActivity
import com.telneria.module_training.maue.ui.exam.fragment.MyExamFragment
import com.telneria.module_training.moduleinit.appTrainModule
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.listener.TrainingLoginListener
import com.telneria.module_training.util.timer.loadTrainLoginToken
import com.telneria.module_training.comm.basemodule.network.config.Const
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.xxp.ARouterIndex
import com.telneria.xxp.AppHost
import com.telneria.module_training.comm.basemodule.base.viewmodel.ErrorState
import com.telneria.module_training.comm.basemodule.base.viewmodel.SuccessState
import com.telneria.module_training.util.permission.PermissionsUtils
import android.provider.MediaStore
import org.robolectric.shadows.ShadowDialog
import android.content.ComponentName
import android.content.IntentFilter
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The training jobs against the backend stand-in: the module is set up as HrmApplication does
 * (TrainingApi.initTrainApp), the user gets a training token with a ticket of the app (as
 * TrainingApi.launchTrainApp does), then the screens load from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLiveSettingJni::class])
class TrainingJobsTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        val app = RuntimeEnvironment.getApplication()
        // ARouter starts once per JVM (a later ARouter.init is a no-op that keeps an earlier test's
        // application, which a context-free navigation starts its screen from): seed its route
        // index first, as the app's start does, then point ARouter at this test's application.
        ARouterIndex.seed(app)
        AppHost.reinitARouter()
        TrainingApi.initTrainApp(app, false, Const.PACKAGENAME_TEST)
        startKoin {
            androidContext(app)
            modules(appTrainModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * The server's answers come on OkHttp's threads: idles the main looper until done, for at most
     * about ten seconds of real time (counted in steps: the sandbox's clock is not the real one).
     */
    private fun waitFor(done: () -> Boolean) {
        for (step in 0 until 1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun login(phone: String) {
        val user = backend.store.users[phone]!!
        var result: String? = null
        loadTrainLoginToken(backend.store.ticket(user, 1), object : TrainingLoginListener {
            override fun onSuccess() {
                result = "ok"
            }

            override fun onError(errorMsg: String?) {
                result = errorMsg
            }
        })
        waitFor { result != null }
        assertEquals("ok", result)
    }

    @Test
    fun aBadTicketGetsNoTrainingToken() {
        var error: String? = null
        loadTrainLoginToken("no-such-ticket", object : TrainingLoginListener {
            override fun onSuccess() {}

            override fun onError(errorMsg: String?) {
                error = errorMsg
            }
        })
        waitFor { error != null }
        assertEquals("", TrainingSettings.Account.token)
        assertEquals("", TrainingSettings.Account.userInfo)
    }

    @Test
    fun theAccountLoginSendsThePasswordInTheFormNotInTheAddress() {
        var sent: Backend.Request? = null
        backend.on("POST", "auth/oauth/token") { r -> sent = r; Backend.Status(400, mapOf("msg" to "用户名或密码错误")) }
        TrainingApi.getInstance().launchApp("13800000001", "Passw0rd!")
        waitFor { sent != null }
        assertEquals("Passw0rd!", sent!!.form["password"])
        assertTrue(sent!!.query["password"] == null && sent!!.query["client_secret"] == null)
    }

    @Test
    fun fileCentreListsTheFilesAndFiltersByCategory() {
        login("13800000001")
        val screen = Robolectric.buildActivity(FileMainActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val files = list.adapter as CoursFileAdapter
        waitFor { files.data.size == 3 }
        assertEquals(listOf("员工手册.pdf", "考勤制度.docx", "销售培训.pptx"), files.data.map { it.fileName })

        // Picking a category in the drop-down reloads page 1 of that category only.
        screen.findViewById<TextView>(R.id.all_tv).performClick()
        screen.slideDataPop!!.userListener!!.onSel(Children(id = 2, categoryName = "培训资料"))
        waitFor { files.data.size == 1 }
        assertEquals("销售培训.pptx", files.data.single().fileName)
        assertEquals("培训资料", screen.findViewById<TextView>(R.id.all_tv).text.toString())
    }

    @Test
    fun aFileOfTheFileCentreIsFetchedByTheViewer() {
        login("13800000001")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsRequestUtils.sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE)
        // A device with QQ Browser, which the X5 SDK hands a file to read.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mtt"; versionCode = 11_000_000; versionName = "11.0" })
        // The download library as the app's start sets it up.
        FileDownloader.setupOnApplicationOnCreate(app)
        val screen = Robolectric.buildActivity(FileMainActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter as CoursFileAdapter).data.size == 3 }
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var opened: Intent? = null
        waitFor { opened = shadowOf(app).nextStartedActivity; opened != null }
        val viewer = Robolectric.buildActivity(FileCenterDisplayActivity::class.java, opened).setup().get()
        // The viewer has the download library's service fetch the file under the name it was listed with.
        val file = File(Environment.getExternalStorageDirectory(), "file_documents/员工手册.pdf")
        waitFor { file.isFile }
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
        // It hears the download's end (the library hands its messages over on the main thread at
        // its own interval) and hands the file to the X5 SDK's reader.
        var reader: Intent? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            reader = shadowOf(viewer).nextStartedActivity
            reader?.action == "com.tencent.QQBrowser.action.VIEW"
        }
        assertTrue(Uri.decode(reader!!.dataString).startsWith("mttbrowser://url=${file.path},"))
        assertEquals("true", reader!!.getStringExtra("local"))
    }

    @Test
    fun certificatesListTheUsersCertificates() {
        login("13800000002")
        val screen = Robolectric.buildActivity(MyCertificateListActivity::class.java).setup().get()
        val certificates = screen.findViewById<RecyclerView>(R.id.common_recycler).adapter as CertificateAdapter
        waitFor { certificates.data.isNotEmpty() }
        assertEquals(listOf("岗位资格证书"), certificates.data.map { it.certificateName })
    }

    @Test
    fun leavingTheAppAfterADialogPausedAScreenCountsAsGoingToTheBackground() {
        login("13800000002")
        // A fresh start: the screens of the class's other tests are not counted.
        appCount = 0
        val screen = Robolectric.buildActivity(MyCertificateListActivity::class.java).setup()
        // A permission dialog pauses the screen and gives it back without stopping it; then the home key stops it.
        screen.pause().resume()
        screen.pause().stop()
        assertTrue(isBackGround)
    }

    @Test
    fun searchFindsTheCoursesWhoseNameHasTheKeyword() {
        login("13800000001")
        val screen = Robolectric.buildActivity(SearchMainActivity::class.java).setup().get()
        val search = screen.findViewById<EditText>(R.id.search_et)
        search.setText("沟通")
        search.onEditorAction(3)
        val courses = screen.findViewById<RecyclerView>(R.id.common_recycler).adapter as MycourseAdapter
        waitFor { courses.data.size == 2 }
        assertEquals(listOf("沟通技巧", "高效沟通与表达"), courses.data.map { it.name })
        // The keyword is kept in the search history.
        assertTrue(TrainingSettings.Account.SEARCH_HIS.contains("沟通"))
    }

    @Test
    fun theHrmTrainingEntryOpensTheHomeWithTheCompanysModules() {
        login("13800000001")
        // The training entry (TrainingApi.launchTrainApp type 1) goes to this route.
        val route = ARouter.getInstance().build("/module_training/ui/TrainHomeActivity")
        LogisticsCenter.completion(route)
        assertEquals(TrainHomeActivity::class.java, route.destination)
        val screen = Robolectric.buildActivity(TrainHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), route.destination)).setup().get()
        // The banner module, the tab row, then the company's list modules.
        waitFor { (screen.mainAdapter?.data?.size ?: 0) == 4 }
        val rows = screen.mainAdapter!!.data
        assertEquals(listOf(1, -1, 2, 2), rows.map { it.itemType })
        assertEquals(listOf("精品课程", "必修课程"), rows.drop(2).map { it.model.name })

        // The boutique module lists its courses with their pictures and titles.
        val home = screen.findViewById<RecyclerView>(R.id.recycler_view)
        home.scrollToPosition(2)
        layOut(home)
        val boutique = home.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(boutique)
        assertEquals(listOf("沟通技巧", "时间管理"), (0 until 2).map {
            boutique.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title_tv).text.toString() })
    }

    @Test
    fun theCourseListShowsACategorysCoursesAndOpensOnesDetails() {
        login("13800000001")
        // The home's tab row (TabItemProvider, its second tab) goes to this route.
        val route = ARouter.getInstance().build("/module_training/ui/course/CourseMainActivity")
        LogisticsCenter.completion(route)
        assertEquals(CourseMainActivity::class.java, route.destination)
        val opened = Intent(RuntimeEnvironment.getApplication(), route.destination)

        // The list starts with the courses (type 1) of all categories, newest first.
        val screen = Robolectric.buildActivity(CourseMainActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val courses = list.adapter as CourseLineAdapter
        waitFor { courses.data.size == 3 && screen.allClassifyPop!!.datas.size == 3 }
        assertEquals(listOf("时间管理", "高效沟通与表达", "沟通技巧"), courses.data.map { it.name })

        // Picking a category in the drop-down reloads the list with that category's courses.
        // (a leaf category's row posts its id and name on this key).
        val leaf = screen.allClassifyPop!!.datas[1]
        LiveBus.getDefault().postEvent("COURSE_CLASSIFY_ID", SelectBean(1, leaf.id, leaf.categoryName))
        waitFor { courses.data.size == 2 }
        assertEquals(listOf("高效沟通与表达", "沟通技巧"), courses.data.map { it.name })
        assertEquals("通用能力", screen.findViewById<TextView>(R.id.all_tv).text.toString())

        // A course opens its details page with its id.
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(CourseDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(courses.data[0].id, details.getIntExtra("courseId", -1))

        // The details page shows the course's name and its catalogue: the chapters with their lessons.
        val page = Robolectric.buildActivity(CourseDetailsActivity::class.java, details).setup().get()
        val title = page.findViewById<TextView>(R.id.title_tv)
        waitFor { title.text.toString() == "高效沟通与表达" }
        val catalogue = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as CourseDetailsTreeAdapter
        assertEquals(listOf("第一章" to listOf("高效沟通与表达（上）")), catalogue.data.map { chapter ->
            (chapter as FirstNode).section.sectionName to chapter.childNode.map { (it as SecondNode).sectionDetail.contentTitle } })

        // The chapter opened shows its lesson's row, which a tap opens.
        catalogue.expand(0)
        val tree = page.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(tree)
        val lesson = tree.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("高效沟通与表达（上）", lesson.findViewById<TextView>(R.id.content_title_tv).text.toString())
    }

    /** Lays out a list 1080 px wide, as a screen would, so that its rows have views. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun anExamFromTheExamCentreIsTakenHandedInAndMarked() {
        login("13800000001")
        // The exam entry (TrainingApi.launchTrainApp type 2) goes to the exam centre: its online
        // tab lists the open exams.
        val centre = open("/module_training/ui/exam/ExamMainActivity", ExamMainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val online = centre.supportFragmentManager.fragments.filterIsInstance<MyExamFragment>()
            .first { it.requireArguments().getInt("type") == 1 }
        val list = online.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        val exams = list.adapter as ExamAdapter
        waitFor { exams.data.size == 2 }
        assertEquals(listOf("入职考试", "安全知识考试"), exams.data.map { it.name })
        // An exam's row opens its start page.
        fun openExam(): ExamStartActivity {
            layOut(list)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val page = shadowOf(centre).nextStartedActivity
            assertEquals(ExamStartActivity::class.java.name, page.component!!.className)
            return Robolectric.buildActivity(ExamStartActivity::class.java, page).setup().get()
        }
        val start = openExam()
        start.findViewById<View>(R.id.start_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        start.popupView!!.confirmTextView.performClick()
        val live = Robolectric.buildActivity(ExamLiveActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()

        // The paper: a single choice, then a blank.
        val pages = live.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (pages.adapter as ExamLiveAdapter).data.size == 2 }
        layOut(pages)
        val choice = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.option_rv)
        layOut(choice)
        choice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pages.scrollToPosition(1)
        layOut(pages)
        val blank = pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.option_rv)
        layOut(blank)
        blank.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.answer_et).setText("6")

        // Handed in: the end page names the exam and the attempt's time, handed in after moments.
        live.findViewById<View>(R.id.do_work_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        live.popupView!!.confirmTextView.performClick()
        var ended: Intent? = null
        waitFor { ended = shadowOf(live).nextStartedActivity; ended != null }
        assertEquals(ExamEndActivity::class.java.name, ended!!.component!!.className)
        val end = Robolectric.buildActivity(ExamEndActivity::class.java, ended).setup().get()
        val summary = end.findViewById<TextView>(R.id.score_bk).text.toString()
        assertTrue(summary, summary.contains("安全知识考试") && summary.endsWith("秒"))
        // Both answers are right: the stand-in keeps the mark, and the exam has one attempt less.
        val user = backend.store.users["13800000001"]!!
        val exam = backend.trainingExams.first { it["companyId"] == user.mainCompanyId && it["name"] == "安全知识考试" }
        assertEquals(100, exam["score"])

        // Done: the centre's list reloads with the attempt counted, and the exam's page shows the
        // score and the attempt, passed.
        end.findViewById<View>(R.id.start_tv).performClick()
        waitFor { exams.data.size == 2 && exams.data[1].canExamCount == 2 }
        val again = openExam()
        val history = again.findViewById<RecyclerView>(R.id.recycler_view).adapter as ExamHisAdapter
        waitFor { history.data.size == 1 }
        assertEquals("100", again.findViewById<TextView>(R.id.score_tv).text.toString())
        assertEquals(1, history.data.single().isPass)
    }

    /** The screen a route opens, started as the route would. */
    private fun <A : android.app.Activity> open(path: String, type: Class<A>, extras: Intent.() -> Unit = {}): A {
        val route = ARouter.getInstance().build(path)
        LogisticsCenter.completion(route)
        assertEquals(type, route.destination)
        return Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), route.destination).apply(extras)).setup().get()
    }

    @Test
    fun myStudyListsWhatTheUserLearned() {
        login("13800000001")
        // What the course details page saves as the user leaves 沟通技巧 after 90 seconds of its lesson.
        val save = CourseSavePost().apply {
            learnId = 1; learnType = 0; learnTime = 90; contentTitle = "沟通技巧（上）"; sectionDetailId = 101; sectionDetailProgress = 50
        }
        var saved: Int? = null
        KoinContextHandler.get().get<TrainCourseModel>().postSaveCourseLearningAsync(save).observeForever { model -> saved = model.code }
        waitFor { saved != null }
        assertEquals(200, saved)

        // My study (the home's tab row, its fourth tab): the minutes learned and the course.
        val study = open("/module_training/ui/MyStudyActivity", MyStudyActivity::class.java)
        val records = study.findViewById<RecyclerView>(R.id.recycler_view).adapter as MyStudyRecordAdapter
        waitFor { records.data.isNotEmpty() && study.findViewById<LinearLayout>(R.id.chart_lis_ll).childCount == 1 }
        assertEquals(listOf("沟通技巧"), records.data.map { it.title })
        assertEquals(listOf("2", "2", "2"), listOf(R.id.value_1_tv, R.id.value_2_tv, R.id.value_3_tv).map { study.findViewById<TextView>(it).text.toString() })
        assertEquals("张三", study.findViewById<TextView>(R.id.name_tv).text.toString())
    }

    @Test
    fun trainingPlansAreListedByTheirState() {
        login("13800000001")
        // The home's tab row, its first tab: the plans under way, finished and over.
        val plans = open("/module_training/ui/course/MycourseActivity", MycourseActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        fun list(type: Int) = (plans.supportFragmentManager.fragments.filterIsInstance<MyCourseFragment>()
            .first { it.requireArguments().getInt("type") == type }.requireView().findViewById<RecyclerView>(R.id.common_recycler).adapter as MyTraincourseAdapter)
        waitFor { list(1).data.isNotEmpty() && list(3).data.isNotEmpty() }
        assertEquals(listOf("新员工入职培训" to 0), list(1).data.map { it.name to it.progressBar })
        assertEquals(listOf("安全生产月"), list(3).data.map { it.name })
        assertEquals(0, list(2).data.size)

        // A plan under way opens its details, whose catalogue holds the plan's courses.
        val rows = plans.supportFragmentManager.fragments.filterIsInstance<MyCourseFragment>()
            .first { it.requireArguments().getInt("type") == 1 }.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        layOut(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = Robolectric.buildActivity(CourseTrainingDetailsActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        val catalogue = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as CourseDetailsTreeAdapter
        waitFor { catalogue.data.isNotEmpty() }
        assertEquals(listOf("培训课程"), catalogue.data.map { (it as FirstNode).section.sectionName })
    }

    @Test
    fun aHomeModulesMoreListsItsItems() {
        login("13800000001")
        // A list module's "更多" (DataGridItemProvider) opens its items by settingId.
        val more = open("/module_training/ui/course/CourseListActivity", CourseListActivity::class.java) { putExtra("settingId", 2) }
        val items = more.findViewById<RecyclerView>(R.id.common_recycler).adapter as BoutiqueAdapter
        waitFor { items.data.size == 2 }
        assertEquals(listOf("沟通技巧", "时间管理"), items.data.map { it.title })
    }

    @Test
    fun aCertificatesDetailsSayWhoGotItWhenAndFromWhom() {
        login("13800000002")
        val details = open("/module_training/ui/certificate/CertificateDetailActivity", CertificateDetailActivity::class.java) { putExtra("id", 1) }
        val remark = details.findViewById<TextView>(R.id.certificate_resume_text)
        waitFor { remark.text.isNotEmpty() }
        assertEquals("李四于2026-06-01 10:00:00获得岗位资格证书，证书编号C1001，由培训中心颁发。", remark.text.toString())
        assertEquals(1, details.dataList.size)
    }

    @Test
    fun aCertificateWithNoDetailsOpensWithoutAnError() {
        login("13800000002")
        backend.on("GET", "training/app/certPerson/showCertificateDetailList") { mapOf("code" to 200, "msg" to "操作成功", "rows" to emptyList<Any>(), "total" to 0) }
        val details = open("/module_training/ui/certificate/CertificateDetailActivity", CertificateDetailActivity::class.java) { putExtra("id", 1) }
        val state = details.getViewModel().mStateLiveData
        waitFor { state.value == SuccessState || state.value is ErrorState }
        assertEquals(SuccessState, state.value)
    }

    @Test
    fun aPhotoTheCameraDidNotSaveLeavesTheAnswersEarlierPhotosInItsGrid() {
        login("13800000001")
        // A paper of one written question, answered with photos.
        val question = mapOf("index" to 1, "id" to 1, "questionId" to 1, "answerId" to 1, "answer" to "", "questionType" to 5,
            "question" to "简述安全生产的要求。", "questionScore" to 100.0, "optionList" to emptyList<Any>(), "imagePathList" to emptyList<Any>())
        backend.on("GET", "training/app/exam/createSubject") {
            mapOf("code" to 200, "msg" to "操作成功", "data" to mapOf("examAnswerId" to 1, "selectScoreStandard" to "每题100分",
                "examTimeLength" to 60, "list" to listOf(mapOf("questionType" to 5, "subjectList" to listOf(question)))))
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionsUtils.getFilePermission())
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val live = Robolectric.buildActivity(ExamLiveActivity::class.java, Intent(app, ExamLiveActivity::class.java).putExtra("examId", 1)).setup().get()
        val pages = live.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (pages.adapter as ExamLiveAdapter).data.size == 1 }
        layOut(pages)
        val grid = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.img_rv)
        // The add tile, then 拍照 on the photo dialog; the camera comes back with the photo saved,
        // or saving none.
        fun takePhoto(saved: Boolean) {
            layOut(grid)
            grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
            val choices = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            choices.getChildAt(0).performClick()
            val capture = shadowOf(live).nextStartedActivityForResult.intent
            val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
            if (saved) File(app.externalCacheDir, photo).writeText("jpg")
            shadowOf(live).receiveResult(capture, android.app.Activity.RESULT_OK, null)
        }
        takePhoto(true)
        assertEquals(2, grid.adapter!!.itemCount)
        takePhoto(false)
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun theTrialTrainingTabOpensTheUsersTrainingPage() {
        login("13800000001")
        val home = open("/module_training/ui/TrainHomeActivity", TrainHomeActivity::class.java)
        waitFor { (home.mainAdapter?.data?.size ?: 0) == 4 }
        val rows = home.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tab_7_tv).performClick()
        waitFor { home.popupView != null }
        home.popupView!!.confirmTextView.performClick()
        // The route opens from the application once the page is known.
        var page: Intent? = null
        waitFor { page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; page != null }
        assertEquals(H5Activity::class.java.name, page!!.component!!.className)
        assertEquals(backend.url() + "h5/jobTraining?userId=" + backend.store.users["13800000001"]!!.id, page!!.getStringExtra("url"))
    }

    @Test
    fun myDownloadsOutlivesARotation() {
        val screen = Robolectric.buildActivity(FileDownMainActivity::class.java).setup()
        screen.recreate()
        assertEquals(2, screen.get().supportFragmentManager.fragments.size)
    }
}
