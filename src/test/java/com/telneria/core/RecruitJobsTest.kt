/*
 * Runs the recruiting flows on Robolectric against the HTTP backend that RecruitHost starts before
 * each test and stops after it, so server data lasts for one test. Most tests open with publish,
 * which logs the recruiter in and posts a position. They then log seekers in to add a resume, a
 * wanted position or an application, and log the recruiter back in. Screens are built from the
 * intents that ARouter or other screens start. waitFor polls the views' text, the adapters or the
 * view models' answers while the main looper advances. Some tests wrap a backend handler to record
 * requests and then put it back.
 */
package com.telneria.core

import android.Manifest
import android.content.Intent
import android.os.Looper
import backend.Backend
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.action.viewmodel.boss.TalentViewModel
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.utils.timer.checkIfHasPermission
import com.telneria.core.utils.listener.RecruitLoginListener
import com.telneria.core.model.common.ThirdTokenDto
import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.data.generateMap
import com.telneria.core.ui.job.activity.job.JobDetailActivity
import com.telneria.core.ui.job.activity.job.JobMainActivity
import com.telneria.core.ui.job.activity.me.SwitchIdentityActivity
import com.telneria.core.ui.job.adapter.MainJobAdapter
import com.telneria.core.ui.job.fragment.job.JobFragment
import com.telneria.core.ui.job.fragment.JobPositionFragment
import com.telneria.core.ui.enterprise.activity.RecruitHomeMainActivity
import com.telneria.core.rn.RNCallJava
import com.telneria.core.widget.BadgeView
import com.telneria.core.ui.enterprise.fragment.PersonnelFragment
import com.telneria.core.ui.enterprise.fragment.PositionFragment
import com.telneria.core.ui.enterprise.mine.activity.RecruitActivity
import com.telneria.core.ui.enterprise.mine.activity.RecruitSearchActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.view.inputmethod.EditorInfo
import backend.Replies
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import com.telneria.core.ui.enterprise.mine.fragment.BossRecruitFragment
import com.telneria.core.ui.enterprise.personnel.adapter.InteractionAdapter
import com.telneria.core.ui.enterprise.personnel.adapter.PersonnelTwoAdapter
import com.telneria.core.ui.enterprise.personnel.fragment.PersonnelOneFragment
import com.telneria.core.ui.enterprise.position.adapter.PositionTwoAdapter
import com.telneria.core.ui.enterprise.position.fragment.PositionTwoFragment
import com.telneria.customer.CustomerHrmActivity
import com.telneria.customer.CustomerHrmModule
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.mine.activity.SMSPreviewActivity
import com.telneria.core.ui.enterprise.mine.activity.SmsDetailActivity
import com.telneria.core.ui.enterprise.mine.activity.SmsInviteHistoryActivity
import com.telneria.core.ui.enterprise.mine.activity.UserInfoActivity
import com.telneria.core.ui.enterprise.mine.activity.IndustryActivity
import com.telneria.core.ui.enterprise.position.activity.PositionDetailsActivity2
import com.telneria.core.ui.enterprise.position.share.ShareMainActivity
import com.telneria.module_training.util.data.LiveBus
import com.telneria.common.event.RefreshEvent
import com.telneria.customer.CustomerPackage
import com.telneria.customer.utils.MiPictureHelper
import com.telneria.customer.CustomerServerHrmActivity
import com.telneria.core.ui.enterprise.personnel.activity.ResumeDetailsActivity
import com.telneria.core.ui.enterprise.personnel.activity.BatchPersonnelActivity
import com.telneria.core.ui.job.fragment.JobMineFragment
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactApplicationContext
import android.view.ViewGroup
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.widget.EditText
import android.widget.CheckBox
import com.telneria.core.ui.enterprise.mine.activity.FilterPeopleActivity
import org.junit.Assert.assertFalse
import com.telneria.core.ui.enterprise.position.activity.PositionDetailsActivity
import com.telneria.core.ui.enterprise.position.activity.ReleasePositionActivity
import com.telneria.core.ui.enterprise.position.activity.SelectAddressActivity
import com.telneria.core.ui.enterprise.position.activity.UpdatePositionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.amap.api.maps.MapsInitializer
import com.amap.api.location.AMapLocation
import com.telneria.common.event.LocationEvent
import com.telneria.core.model.map.MapConstants
import org.greenrobot.eventbus.EventBus
import com.telneria.core.plugin.map.util.LocationUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The recruiting jobs against the backend stand-in: the module is set up as HrmApplication does
 * (RecruitApi.initRecruitApp), a user comes in through RecruitApi.launchRecruitApp with a ticket
 * of the app, and the screens' view models (from the Koin module the app joins) do the calls.
 */
@RunWith(RobolectricTestRunner::class)
class RecruitJobsTest : RecruitHost() {

    /**
     * Logs in the recruiter account, which must still have role 0, and switches its user type. It
     * then posts a position with the given name and category and returns the id found by name in
     * the release list. Afterwards the same account logs in with role 1, as the recruiter-home
     * test asserts. single() needs the name to be unique within the test.
     */
    private fun publish(name: String, category: Int): Long {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        // welfares holds dictionary values, "1,3", which the seeker's list later shows by name;
        // education "2" and workExperience "4" come back as labels on the seeker's detail.
        val saved = vm<PositionViewModel>().postReleasePosition(
            mapOf("name" to name, "positionCategory" to category, "salaryMin" to 8000, "salaryMax" to 12000,
                "salaryType" to 1, "gpsLatitude" to 30.27, "gpsLongitude" to 120.15, "status" to 0,
                "welfares" to "1,3", "education" to "2", "workExperience" to "4")
        ).await()
        assertEquals(200, saved.code)
        return vm<PositionViewModel>().getReleasePositionList().await().single { it.name == name }.id!!
    }

    @Test
    fun theAccountLoginSendsThePasswordInTheFormNotInTheAddress() {
        var sent: Backend.Request? = null
        // Answers 400 so the login stops after this one request, and keeps the request for the
        // checks below.
        backend.on("POST", "auth/oauth/token") { r -> sent = r; Backend.Status(400, mapOf("msg" to "用户名或密码错误")) }
        RecruitApi.getInstance().launchApp("13800000001", "Passw0rd!")
        waitFor { sent != null }
        // The password must travel in the form body and never appear in the query string.
        assertEquals("Passw0rd!", sent!!.form["password"])
        assertFalse(sent!!.query.containsKey("password"))
    }

    @Test
    fun theChannelAccessCheckSendsTheCompanysCode() {
        login("13800000001")
        var sent: Backend.Request? = null
        // Records the access check and replies with an empty success.
        backend.on("POST", "hrm-foundation/user/v2/channelAccessible") { r -> sent = r; Replies.ok(null) }
        // As a caller checks it after the login: the user's token and the token reply kept then.
        checkIfHasPermission("c1", TrainingSettings.Account.token, object : RecruitLoginListener {
            override fun onSuccess(code: Int) {}
            override fun onError(errorMsg: String?) {}
        }, GsonUtils.fromJson(TrainingSettings.Account.userInfo, ThirdTokenDto::class.java))
        waitFor { sent != null }
        // The company code given to checkIfHasPermission, c1, must reach the server as
        // companyCode.
        assertEquals("c1", sent!!.param("companyCode"))
    }

    @Test
    fun seekerBrowsesAppliesAndFavouritesAPositionOnTheJobHome() {
        // The seeker later wants "3", the same category as this position, so the position lists on
        // the seeker's page.
        val id = publish("Android developer", 3)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().saveSeekerWantPosition("杭州", "3", 12000, 8000, "1").await()

        // A seeker with a resume and a wanted position lands on the job home (RecruitUserInterceptor's path).
        login("13800000002")
        // The second login reloads the account, which now carries a job preference.
        assertEquals(1, TrainingSettings.Account.hasJobPreference)
        // The job home started by the login is taken from the start queue and built.
        val home = started(JobMainActivity::class.java)
        // The positions tab has a page per wanted position; its list holds the open positions of that category.
        val tabs = home.findViewById<ViewPager>(R.id.job_interactive)
        // The pager fills from a server answer, so its page count is awaited before a page is
        // selected.
        waitFor { (tabs.adapter?.count ?: 0) == 3 }
        tabs.currentItem = 2
        val page = home.supportFragmentManager.fragments.filterIsInstance<JobPositionFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<JobFragment>().single()
        // getData is called directly to start the page's load.
        page.getData()
        val jobs = page.requireView().findViewById<RecyclerView>(R.id.rv_interactive)
        waitFor { (jobs.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf(id), (jobs.adapter as MainJobAdapter).data.map { it.id })
        // The row's welfare tags are the welfares' names, not their dictionary values.
        assertEquals("五险一金,包吃", (jobs.adapter as MainJobAdapter).data[0].welfares)

        // A tap on the row opens the detail by its route with the position's id.
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java,
            route("/ui/activity/JobDetailActivity") { it.withLong("id", id) }).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_position_name)
        waitFor { name.text.toString() == "Android developer" }
        // The claim line joins the labels for the values publish sent, education "2" and
        // workExperience "4", with the spacing exactly as shown.
        assertEquals("全职  |  本科 |  3-5年", detail.findViewById<TextView>(R.id.tv_job_claim).text.toString())

        val favourite = detail.findViewById<TextView>(R.id.tv_collect_job)
        favourite.performClick()
        // The favourite goes through the server, so the selected state is polled rather than read
        // at once.
        waitFor { favourite.isSelected }
        // Applying sends the resume to the recruiter.
        detail.findViewById<View>(R.id.tv_communication).performClick()
        // Re-fetches the detail until isDeliver is 1, since the application is sent in the
        // background.
        waitFor { vm<JobPositionViewModel>().getPositionDetail(id).await().data.isDeliver == 1 }
        val seen = vm<JobPositionViewModel>().getPositionDetail(id).await().data
        assertEquals(1, seen.isDeliver)
        assertEquals(1, seen.isFavorite)
        // A second application to the same position is refused with a code other than 200.
        assertNotEquals(200, vm<JobPositionViewModel>().applyPosition(id).await().code)
        // A second tap takes the favourite back; the Mine tab then counts one application and no favourite.
        favourite.performClick()
        waitFor { !favourite.isSelected }
        home.findViewById<View>(R.id.rb_mine).performClick()
        // Idles so the tab switch creates its fragment before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<JobMineFragment>().single().requireView()
        waitFor { mine.findViewById<TextView>(R.id.tv_submit_resume).text.toString() == "1" }
        // After the second tap withdrew the favourite, the counts are one application and zero
        // favourites.
        assertEquals("0", mine.findViewById<TextView>(R.id.tv_collect_job).text.toString())
        // The application opens the chat with the recruiter about the position (the customer host's hrmApp;
        // the screen hands its parameters to the React context, which only a loaded bundle brings up).
        assertEquals(backend.store.users["13800000002"]!!.id + "-" + id, startOf(CustomerHrmActivity::class.java).getStringExtra("clientId"))
    }

    /** What the React Native host shows in place of the screen's component. */
    private fun shown(screen: Activity) =
        ((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView).getChildAt(0) as TextView).text.toString()

    @Test
    fun recruiterHomeListsTalentsForTheOpenPositionsAndThePositionsByStatus() {
        val open = publish("Android developer", 3)
        val positions = vm<PositionViewModel>()
        positions.postReleasePosition(mapOf("name" to "Tester", "positionCategory" to 5, "salaryMin" to 6000, "salaryMax" to 9000, "salaryType" to 1, "status" to 0)).await()
        val closed = positions.getReleasePositionList().await().single { it.name == "Tester" }.id
        // Status 1 closes Tester, leaving only the Android position open.
        positions.updatePositionStatus(closed, 1).await()
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().saveSeekerWantPosition("杭州", "3", 12000, 8000, "1").await()

        // A recruiter coming in is taken to the recruiter's home (RecruitUserInterceptor's route).
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count()
        // The count() above drained every start queued so far, so started() below finds the home
        // this login opens; role 1 reflects publish's switch.
        assertEquals(1, login("13800000001"))
        val home = started(RecruitHomeMainActivity::class.java)

        // The talents tab has a page for each open position; its list holds the seekers who want its category.
        val talents = home.supportFragmentManager.fragments.filterIsInstance<PersonnelFragment>().single()
        val pager = talents.requireView().findViewById<ViewPager>(R.id.viewPager)
        waitFor { (pager.adapter?.count ?: 0) > 0 }
        // There is one page title only: the closed position gets no talents page.
        assertEquals(listOf("Android developer"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        val page = talents.childFragmentManager.fragments.filterIsInstance<PersonnelOneFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Only 李四 wants category 3, so the list holds just him.
        assertEquals(listOf("李四"), (list.adapter as PersonnelTwoAdapter).data.map { it.name })

        // 沟通 on a talent opens the chat with that seeker about the page's position.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The list was measured and laid out at 1000 by 2000 px above so it binds rows; without
        // layout, findViewHolderForAdapterPosition gives null.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvCommunicate).performClick()
        val chat = started(CustomerServerHrmActivity::class.java)
        assertEquals("13800000002".let { backend.store.users[it]!!.id } + "-" + open, chat.intent.getStringExtra("clientId"))
        // This build has no JS bundle, so the React host shows its message in place of the chat.
        assertEquals("customerServerHrm: index.android.bundle is not in this build", shown(chat))
        // The chat's resume link (the customer package's CustomerHrmModule, called from its JS) opens the talent's resume.
        val talent = (list.adapter as PersonnelTwoAdapter).data[0].id
        // The module is made as React Native makes it, through the package's createNativeModules.
        // Its method is then called directly with the talent's and the position's ids as strings.
        CustomerPackage().createNativeModules(ReactApplicationContext(chat)).filterIsInstance<CustomerHrmModule>().single()
            .CustomerHrmJumpToResumeDetails(talent.toString(), open.toString())
        val resume = started(ResumeDetailsActivity::class.java)
        waitFor { resume.findViewById<TextView>(R.id.tvUserName).text.toString() == "李四" }

        // The positions tab lists the open positions on its first page and the closed ones on its second.
        home.findViewById<View>(R.id.rb_position).performClick()
        // Idles so the positions tab's fragments exist before they are collected.
        shadowOf(Looper.getMainLooper()).idle()
        val pages = home.supportFragmentManager.fragments.filterIsInstance<PositionFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<PositionTwoFragment>()
        val lists = pages.map { it.requireView().findViewById<RecyclerView>(R.id.common_recycler) }
        waitFor { lists.all { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(listOf(listOf(open), listOf(closed)), lists.map { l -> (l.adapter as PositionTwoAdapter).data.map { it.id } })
    }

    @Test
    fun closingTheTalentFilterWithoutConfirmingKeepsTheWorkExperienceChosenBefore() {
        publish("Android developer", 3)
        login("13800000001")
        // Waits until the login has filled workExperienceBoss before the home is built.
        waitFor { TrainingSettings.Account.workExperienceBoss.isNotEmpty() }
        val home = started(RecruitHomeMainActivity::class.java)
        val talents = home.supportFragmentManager.fragments.filterIsInstance<PersonnelFragment>().single()
        waitFor { talents.childFragmentManager.fragments.any { it is PersonnelOneFragment } }
        val page = talents.childFragmentManager.fragments.filterIsInstance<PersonnelOneFragment>().single()
        val path = "hrm-recruitment/recruitment/boss/seeker/getByOperationType"
        // The existing handler is kept so the wrapper below can answer with it, and so it can be
        // put back at the end.
        val keep = backend.handler("POST", path)
        val sent = mutableListOf<Pair<String?, String?>>()
        // Records each talents request's work-experience bounds after the kept handler has formed
        // the answer; a bound not sent is recorded as null.
        backend.on("POST", path) { r -> keep.handle(r).also { sent += r.param("startworkExperience") to r.param("endworkExperience") } }
        // 筛选: the left thumb of 工作年限 (无经验 … 10年以上) is moved to its fourth entry and confirmed.
        page.requireView().findViewById<View>(R.id.rltFilter).performClick()
        val rows = page.personnelFilterPopup!!.findViewById<RecyclerView>(R.id.rvRange)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The range list's second row, at adapter position 1, holds the work-experience bar.
        val bar = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.sbSalary)
        // r is 10 dp in pixels, the inset at each end of the bar's track.
        val r = 10 * bar.resources.displayMetrics.density
        // x lies 45% of the way along the track between the insets: with density 1 and a 300 px
        // bar, r is 10 and x is 10 + 0.45 × 280 = 136.
        val x = r + 0.45f * (bar.width - 2 * r)
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same point make a tap at x.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, 10f, 0))
        }
        page.personnelFilterPopup!!.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { sent.isNotEmpty() }
        // The confirmed filter sends a start bound of "5" and no end bound.
        assertEquals("5" to null, sent.last())
        // Opened again and closed with its ×, the filter is as it was: the next load sends the same bounds.
        page.requireView().findViewById<View>(R.id.rltFilter).performClick()
        page.personnelFilterPopup!!.findViewById<View>(R.id.ivDelete).performClick()
        sent.clear()
        // A tap on another tab makes a new talents request, which must carry the bounds kept
        // before the popup was closed.
        page.requireView().findViewById<View>(R.id.rbNearBy).performClick()
        waitFor { sent.isNotEmpty() }
        // Puts the earlier handler back.
        backend.on("POST", path, keep)
        assertEquals("5" to null, sent.last())
    }

    @Test
    fun publishingFromMineBringsTheHomeForwardOnThePositionsTabWithTheNewPosition() {
        val id = publish("Tester", 5)
        login("13800000001")
        // The controller is kept, not only the activity, so newIntent can deliver further intents
        // to the running home.
        val home = Robolectric.buildActivity(RecruitHomeMainActivity::class.java, startOf(RecruitHomeMainActivity::class.java)).setup()
        // The 人才 tab's page for the position (it has a radio group of its own) is in the window too.
        val talents = home.get().supportFragmentManager.fragments.filterIsInstance<PersonnelFragment>().single()
        waitFor { talents.childFragmentManager.fragments.any { it is PersonnelOneFragment } }
        // The release screen (推荐有奖 → 推广职位 → 发布职位 on 我的) brings the home forward with page_position 2, each time.
        repeat(2) {
            // Mine is chosen before each bring-forward, so the intent has to move the home off it.
            home.get().findViewById<View>(R.id.rb_mine).performClick()
            // newIntent hands the route's intent, with page_position 2, to the running home, as
            // bringing it forward would.
            home.newIntent(route("/ui/activity/enterPriseMainActivity") { it.withInt("page_position", 2) })
            shadowOf(Looper.getMainLooper()).idle()
            val positions = home.get().supportFragmentManager.fragments.filterIsInstance<PositionFragment>().single()
            // Only the positions fragment may be visible after the intent; the talents page and
            // Mine are hidden.
            assertEquals(listOf(positions), home.get().supportFragmentManager.fragments.filter { it.isVisible })
            waitFor { positions.childFragmentManager.fragments.any { it is PositionTwoFragment } }
            // The first positions page is the open one, which holds the new position.
            val list = positions.childFragmentManager.fragments.filterIsInstance<PositionTwoFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.common_recycler)
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            assertEquals(listOf(id), (list.adapter as PositionTwoAdapter).data.map { it.id })
        }
    }

    @Test
    fun messageOpensTheChatsAndTheBarGoesBackToTheTalentsTabKeepingItsChoice() {
        publish("Tester", 5)
        login("13800000001")
        val home = started(RecruitHomeMainActivity::class.java)
        val talents = home.supportFragmentManager.fragments.filterIsInstance<PersonnelFragment>().single()
        waitFor { talents.childFragmentManager.fragments.any { it is PersonnelOneFragment } }
        val page = talents.childFragmentManager.fragments.filterIsInstance<PersonnelOneFragment>().single().requireView()
        // 附近 is chosen on the talents page before the chats are opened.
        page.findViewById<View>(R.id.rbNearBy).performClick()
        // 消息 opens the chats; the bar goes back to 人才, whose page keeps 附近, so the next tap opens them again.
        repeat(2) {
            home.findViewById<View>(R.id.rb_message).performClick()
            // Waits for the chats screen to start; each round needs a new start.
            startOf(CustomerServerHrmActivity::class.java)
            assertTrue(home.findViewById<RadioButton>(R.id.rb_personnel).isChecked)
            // The talents page's own radio group keeps 附近 through both rounds.
            assertTrue(page.findViewById<RadioButton>(R.id.rbNearBy).isChecked)
        }
    }

    @Test
    fun leavingTheAppAfterADialogPausedTheHomeCountsAsGoingToTheBackground() {
        publish("Tester", 5)
        login("13800000001")
        // A fresh start: the screens of the class's other tests are not counted.
        appCount = 0
        // The home's setup is the first screen counted after the reset above.
        val home = Robolectric.buildActivity(RecruitHomeMainActivity::class.java, startOf(RecruitHomeMainActivity::class.java)).setup()
        // A permission dialog pauses the home and gives it back without stopping it; then the home key stops it.
        home.pause().resume()
        // Pausing and stopping, as the home key does, must leave isBackGround true.
        home.pause().stop()
        assertTrue(isBackGround)
    }

    @Test
    fun theMessageBadgeGoesWhenNoMessageIsLeftUnread() {
        publish("Tester", 5)
        login("13800000001")
        val home = started(RecruitHomeMainActivity::class.java)
        // The chat pages (RNCallJava, from their JS) report the unread count: two, then none once read.
        RNCallJava().getBadgeNum(2)
        // Idles so the count reported above reaches the badge.
        shadowOf(Looper.getMainLooper()).idle()
        // The badge sits beside the message tab's anchor.
        val frame = home.findViewById<View>(R.id.btnMsg).parent as ViewGroup
        // Exactly one BadgeView is expected among the anchor's siblings.
        val badge = (0 until frame.childCount).map { frame.getChildAt(it) }.filterIsInstance<BadgeView>().single()
        assertEquals(View.VISIBLE, badge.visibility)
        RNCallJava().getBadgeNum(0)
        shadowOf(Looper.getMainLooper()).idle()
        // A count of 0 hides the badge entirely (GONE).
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun aSearchTheServerFailsEndsItsRefreshSoTheNextSearchRuns() {
        // The app's start gives every refresh layout its header, as GalaxyApplication does.
        InitSmartRefreshLayoutTask().run()
        publish("Android developer", 3)
        // The recruit page's 搜索 opens the search with the page's filter.
        val page = Robolectric.buildActivity(RecruitActivity::class.java,
            route("/ui/enterprise/personnel/activity/RecruitActivity") { it.withInt("page_position", 0) }).setup().get()
        page.supportFragmentManager.fragments.filterIsInstance<BossRecruitFragment>().first().requireView().findViewById<View>(R.id.tv_search).performClick()
        val search = started(RecruitSearchActivity::class.java)
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.srl_recruit_search)
        // The server fails the search with an error code, then with an error status: each search's refresh ends.
        val path = "hrm-recruitment/recruitment/boss/recruiter/getByCondition"
        // The first reply is a failure body and the second is the same body under HTTP status 500;
        // the search must end its refresh after both.
        for (reply in listOf(Replies.fail(500, "服务异常"), Backend.Status(500, Replies.fail(500, "服务异常")))) {
            var answered = false
            // A new handler for each round marks when that round's request was answered.
            backend.on("POST", path) { reply.also { answered = true } }
            // Triggers the keyboard's search action, as pressing search in the field would.
            search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Both the answer and a refresh back at None are needed, so a round whose refresh
            // never ends times out in waitFor.
            waitFor { answered && refresh.state == RefreshState.None }
        }
    }

    /** Whether a title bar's button lies within the screen's width, where a finger reaches it. */
    private fun onScreen(view: View) {
        // Advances the looper 100 ms so pending layout and animations settle before the position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Needs a width above zero and a right edge (left plus width) within the root: a 120 px
        // view at 900 in a 1080 px root ends at 1020 and fits.
        assertTrue("at ${at[0]}, ${view.width} px wide, screen ${view.rootView.width}", view.width > 0 && at[0] + view.width <= view.rootView.width)
    }

    @Test
    fun recruiterReadsATalentsResumeFromTheTalentsPage() {
        publish("Android developer", 3)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().saveSeekerWantPosition("杭州", "3", 12000, 8000, "1").await()

        login("13800000001")
        val home = started(RecruitHomeMainActivity::class.java)
        val talents = home.supportFragmentManager.fragments.filterIsInstance<PersonnelFragment>().single()
        waitFor { talents.childFragmentManager.fragments.any { it is PersonnelOneFragment } }
        val page = talents.childFragmentManager.fragments.filterIsInstance<PersonnelOneFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Laid out so the first row has a view holder to tap.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // A tap on the talent opens the resume by its route, with the talent's id.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val resume = started(ResumeDetailsActivity::class.java)
        val name = resume.findViewById<TextView>(R.id.tvUserName)
        waitFor { name.text.toString() == "李四" }
        // Collecting the resume and marking it unsuitable are kept by the server, whose status the screen shows.
        val collect = resume.findViewById<TextView>(R.id.tvRightPrimText)
        // The collect label appears once the resume's status arrives, so its visibility and its
        // text are awaited together.
        waitFor { collect.isShown && collect.text.toString() == "收藏简历" }
        onScreen(collect)
        collect.performClick()
        // The label turns to the cancel text once the server keeps the collection.
        waitFor { collect.text.toString() == "取消收藏" }
        val unsuitable = resume.findViewById<TextView>(R.id.tvInappropriate)
        assertEquals("不合适", unsuitable.text.toString())
        unsuitable.performClick()
        // Marking the resume unsuitable flips its label the same way.
        waitFor { unsuitable.text.toString() == "取消不合适" }
        // Status 3 lists the resume marked unsuitable, paired with the position it came through.
        assertEquals(listOf("李四" to "Android developer"), vm<MeViewModel>().getRecruiterByStatus(mapOf("status" to 3)).await().map { it.name to it.positionName })

        // 批量处理 opens the batch screen with the page's filter: its rows are the talents to tick and invite.
        page.requireView().findViewById<View>(R.id.tvAllDeal).performClick()
        val batch = started(BatchPersonnelActivity::class.java)
        val rows = batch.findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The first row, whose name and tick box are used below.
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("李四", row.findViewById<TextView>(R.id.tvName).text.toString())
        batch.findViewById<View>(R.id.tvInviteJoin).performClick()
        // Inviting with nobody ticked keeps the batch screen open.
        assertFalse(batch.isFinishing)
        row.findViewById<View>(R.id.ivSelected).performClick()
        // Ticking the row counts one chosen.
        assertEquals("已选择: 1位", batch.findViewById<TextView>(R.id.tvChooseNum).text.toString())
        batch.findViewById<View>(R.id.tvInviteJoin).performClick()
        // With one ticked, inviting closes the screen.
        waitFor { batch.isFinishing }

        // The recruiter's 我的 counts the collected resume (boss/recruiter/getInfo).
        home.findViewById<View>(R.id.rb_mine).performClick()
        // Idles so Mine's fragment is created before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<com.telneria.core.ui.enterprise.fragment.MineFragment>().single().requireView()
        // One collected resume, from the collection above.
        waitFor { mine.findViewById<TextView>(R.id.tv_collect_job).text.toString() == "1" }
        // The 推荐有奖 section opens the referral page.
        mine.findViewById<View>(R.id.cl_recommend).performClick()
        // Waits for the referral page to start.
        startOf(com.telneria.core.ui.enterprise.mine.activity.RecommendedPrizeActivity::class.java)
    }

    @Test
    fun seekerFillsResumeAndWantedPositions() {
        login("13800000002")
        val me = vm<JobMeViewModel>()
        // Before any save, the role reports no base information (0).
        assertEquals(0, vm<MeViewModel>().getUserRole().await().hasBaseInfo)
        assertEquals(200, me.updatePersonResume("", "1995", "3", "1", "李四", "2").await().code)
        // An empty name is refused with a code other than 200.
        assertNotEquals(200, me.updatePersonResume("", "1995", "3", "1", "", "2").await().code)
        // The refused save left the first resume, named 李四, in place.
        assertEquals("李四", me.getResume().await().data.name)
        assertEquals(200, vm<JobPositionViewModel>().saveSeekerWantPosition("杭州", "3", 12000, 8000, "1").await().code)

        val role = vm<MeViewModel>().getUserRole().await()
        assertEquals(1, role.hasBaseInfo)
        // Both flags turn 1 once the resume and the wanted position are saved.
        assertEquals(1, role.hasJobPreference)
    }

    @Test
    fun seekerSwitchesToRecruiterOnTheSwitchScreen() {
        login("13800000002")
        // The route JobMineFragment opens; the screen is started as the route would start it.
        val postcard = ARouter.getInstance().build("/ui/activity/job/SwitchIdentityActivity")
        // completion resolves the route's destination without starting anything, so the class is
        // checked and the screen is built here without extras.
        LogisticsCenter.completion(postcard)
        assertEquals(SwitchIdentityActivity::class.java, postcard.destination)
        val screen = Robolectric.buildActivity(SwitchIdentityActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_switch_recruit).performClick()
        // The screen finishes once the switch is answered.
        waitFor { screen.isFinishing }
        // currentType is 1 after switching to the recruiter side.
        assertEquals(1, vm<MeViewModel>().getUserRole().await().currentType)
    }

    @Test
    fun recruiterPublishesClosesAndEditsAPositionOnItsScreens() {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        // The talents tab's empty page opens the release screen by the choose-position route.
        val release = Robolectric.buildActivity(ReleasePositionActivity::class.java,
            route("/ui/activity/ChoosePositionActivity") { it.withInt("position_type", 0).withInt("IS_FROM_PERSONNEL", 1) }).setup().get()
        val publishButton = release.findViewById<TextView>(R.id.tvRelease)
        release.findViewById<EditText>(R.id.etPosName).setText("Tester")
        release.findViewById<EditText>(R.id.etMinSalary).setText("6000")
        release.findViewById<EditText>(R.id.etMaxSalary).setText("9000")
        // No address yet: publishing stays off.
        assertFalse(publishButton.isEnabled)
        release.findViewById<View>(R.id.llSelectAddress).performClick()
        // ARouter starts it once its interceptors have passed the route.
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // (Coming in without base information also opened the welcome screen.)
        waitFor {
            // Drains the release screen's for-result starts on each round and keeps the first one
            // for the address screen; once found, picker is not replaced.
            picker = picker ?: generateSequence { shadowOf(release).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SelectAddressActivity::class.java.name }
            picker != null
        }
        val request = picker!!.intent
        assertEquals(SelectAddressActivity::class.java.name, request.component!!.className)
        // The address screen: a city from the city list (its request 288), a street of one of the
        // city's districts from the popup, the address typed.
        val place = Robolectric.buildActivity(SelectAddressActivity::class.java, request).setup().get()
        assertEquals("工作地点", place.findViewById<TextView>(R.id.tvTitle).text.toString())
        onScreen(place.findViewById(R.id.tvRightSolidText))
        place.findViewById<View>(R.id.tvCityName).performClick()
        var cityPick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            cityPick = cityPick ?: generateSequence { shadowOf(place).nextStartedActivityForResult }.firstOrNull { it.requestCode == 288 }
            cityPick != null
        }
        // The city handed back is the single match the city search gives for 深圳.
        val shenzhen = vm<PositionViewModel>().getSearchCityList("深圳").await().single()
        // Delivers the city with RESULT_OK, as if it had been picked from the list.
        shadowOf(place).receiveResult(cityPick!!.intent, Activity.RESULT_OK, Intent().putExtra("city", shenzhen))
        // The districts come with the city's answer; until then the tap only asks to wait.
        var popup: android.app.Dialog? = null
        waitFor {
            // Taps only until the popup is up; a dialog counts only if it is showing and holds
            // rvLeft, so a waiting hint does not end the loop.
            if (popup == null) place.findViewById<View>(R.id.tvDistrictName).performClick()
            popup = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rvLeft) != null }
            popup != null
        }
        // True when this view, or any view inside it, is a TextView with exactly this text.
        fun View.shows(text: String): Boolean =
            if (this is TextView) this.text.toString() == text else this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }
        // Lays the list out, finds the one row that shows the text (single fails on none or on
        // several) and taps it.
        fun RecyclerView.tap(text: String) {
            measure(0, 0); layout(0, 0, 1000, 2000)
            val i = (0 until adapter!!.itemCount).single { findViewHolderForAdapterPosition(it)!!.itemView.shows(text) }
            findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        popup!!.findViewById<RecyclerView>(R.id.rvLeft).tap("福田区")
        popup!!.findViewById<RecyclerView>(R.id.rvRight).tap("华强北街道")
        // The district label shows the street that was picked, not the district.
        assertEquals(listOf("深圳市", "华强北街道"), listOf(R.id.tvCityName, R.id.tvDistrictName).map { place.findViewById<TextView>(it).text.toString() })
        place.findViewById<EditText>(R.id.etAddress).setText("科技园")
        place.findViewById<View>(R.id.tvRightSolidText).performClick()
        // Confirming with a city, a street and an address closes the address screen.
        assertTrue(place.isFinishing)
        // The address screen's result goes back to the release screen under the picker's request.
        shadowOf(release).receiveResult(request, Activity.RESULT_OK, shadowOf(place).resultIntent)
        // Name, both salaries and an address now enable publishing.
        assertTrue(publishButton.isEnabled)
        // A lowest pay above the highest turns it off again.
        release.findViewById<EditText>(R.id.etMinSalary).setText("12000")
        assertFalse(publishButton.isEnabled)
        release.findViewById<EditText>(R.id.etMinSalary).setText("6000")
        publishButton.performClick()
        // The release screen closes once the server accepts the position.
        waitFor { release.isFinishing }
        val positions = vm<PositionViewModel>()
        // The recruiter has published nothing else in this test, so single() takes the new
        // position.
        val published = positions.getReleasePositionList().await().single()
        // The address screen's choices are stored on the position as typed and picked.
        assertEquals(listOf("Tester", "深圳市", "华强北街道", "科技园"), published.run { listOf(name, cityName, districtName, address) })
        assertEquals(6000 to 9000, published.salaryMin to published.salaryMax)

        // The position's detail closes it, then offers to open it again.
        val detail = Robolectric.buildActivity(PositionDetailsActivity::class.java,
            route("/ui/activity/PositionDetailsActivity") { it.withLong("position_id", published.id) }).setup().get()
        val closeButton = detail.findViewById<TextView>(R.id.tvCloseRecruit)
        waitFor { detail.findViewById<TextView>(R.id.tvPosName).text.toString() == "Tester" }
        assertEquals("关闭招聘", closeButton.text.toString())
        closeButton.performClick()
        // The label turns to the reopen text once the close is answered.
        waitFor { closeButton.text.toString() == "开启招聘" }
        // The position is now listed under status 1.
        assertEquals(listOf(published.id), positions.getPositionListByStatus(1, 10, 1).await().map { it.id })
        login("13800000002")
        val jobs = vm<JobPositionViewModel>()
        // With the only position closed, the seeker's category list is empty.
        assertTrue(jobs.getCategoryPosition(0, 1, 10).await().isEmpty())
        // Applying to the closed position is refused.
        assertNotEquals(200, jobs.applyPosition(published.id).await().code)

        // Editing opens with the position filled in and saves the new name under the same id.
        login("13800000001")
        // The detail screen, still open, starts the edit screen for the position.
        detail.findViewById<View>(R.id.tvEditorPos).performClick()
        val edit = started(UpdatePositionActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.etPosName)
        assertEquals("Tester", name.text.toString())
        name.setText("QA engineer")
        edit.findViewById<View>(R.id.tvSave).performClick()
        waitFor { edit.isFinishing }
        // There is still one position, with the new name and the same id.
        assertEquals(listOf("QA engineer" to published.id), positions.getReleasePositionList().await().map { it.name to it.id })
    }

    @Test
    fun aLonePointTypedAsTheLowestPayLeavesPublishingOff() {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        val release = Robolectric.buildActivity(ReleasePositionActivity::class.java,
            route("/ui/activity/ChoosePositionActivity") { it.withInt("position_type", 0).withInt("IS_FROM_PERSONNEL", 1) }).setup().get()
        val publishButton = release.findViewById<TextView>(R.id.tvRelease)
        release.findViewById<EditText>(R.id.etPosName).setText("Tester")
        release.findViewById<EditText>(R.id.etMaxSalary).setText("9000")
        release.findViewById<View>(R.id.llSelectAddress).performClick()
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            picker = picker ?: generateSequence { shadowOf(release).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SelectAddressActivity::class.java.name }
            picker != null
        }
        // The address is handed back directly as a detail_address parcel instead of through the
        // address screen.
        val place = com.telneria.core.model.enterprise.parcelable.AddressParcelModel(address = "科技园", cityName = "深圳市", districtName = "南山区")
        shadowOf(release).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().putExtra("detail_address", place))
        // The decimal field takes "." on its own before the digits come.
        release.findViewById<EditText>(R.id.etMinSalary).setText(".")
        // A lone point is no amount, so publishing stays off.
        assertFalse(publishButton.isEnabled)
        release.findViewById<EditText>(R.id.etMinSalary).setText("6000")
        // Digits enable it, since the rest of the form is complete.
        assertTrue(publishButton.isEnabled)
    }

    @Test
    fun editingAPartTimePositionPaidByTheHourKeepsItPartTime() {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        val positions = vm<PositionViewModel>()
        // Posted straight to the server: part-time (positionType 1), paid by the hour (salaryType
        // 2) at 30, with a full address.
        assertEquals(200, positions.postReleasePosition(mapOf("name" to "Tester", "positionCategory" to 5, "positionType" to 1,
            "salaryType" to 2, "salaryMin" to 30, "salaryMax" to 30, "isFaceTalk" to 0, "provinceId" to 19, "cityId" to 1905, "cityName" to "深圳市",
            "districtId" to 190502, "districtName" to "南山区", "address" to "科技园", "gpsLatitude" to 22.54, "gpsLongitude" to 113.93,
            "jobYearMin" to 0, "status" to 0, "education" to "2", "workExperience" to "4")).await().code)
        // This is the only position of the test.
        val id = positions.getReleasePositionList().await().single().id!!
        val detail = Robolectric.buildActivity(PositionDetailsActivity::class.java,
            route("/ui/activity/PositionDetailsActivity") { it.withLong("position_id", id) }).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tvPosName).text.toString() == "Tester" }
        detail.findViewById<View>(R.id.tvEditorPos).performClick()
        val edit = started(UpdatePositionActivity::class.java)
        // The edit screen puts the 30 in its hourly field.
        assertEquals("30", edit.findViewById<EditText>(R.id.etHourSalary).text.toString())
        edit.findViewById<View>(R.id.tvSave).performClick()
        waitFor { edit.isFinishing }
        // Saving without changes keeps positionType 1 and salaryType 2.
        assertEquals(1 to 2, positions.getReleasePositionList().await().single().run { positionType to salaryType })
    }

    @Test
    fun untickingOneOfAllTheApplicantsInvitesTheOthers() {
        val id = publish("Designer", 7)
        // Both seekers get a resume and apply to the position.
        for ((phone, name) in listOf("13800000002" to "李四", "13800000003" to "王五")) {
            login(phone)
            vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", name, "2").await()
            vm<JobPositionViewModel>().applyPosition(id).await()
        }
        login("13800000001")
        // An ArrayList, so the list can travel as a Serializable extra.
        val applied = ArrayList(vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 2)).await())
        assertEquals(2, applied.size)
        val filter = Robolectric.buildActivity(FilterPeopleActivity::class.java,
            route("/ui/enterprise/mine/activity/FilterPeopleActivity") { it.withSerializable("position_data", applied).withLong("position_id", id) }).setup().get()
        val rows = filter.findViewById<RecyclerView>(R.id.rv_select_people)
        // The all checkbox ticks both rows.
        filter.findViewById<CheckBox>(R.id.checkbox_position).performClick()
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Unticks the second row, leaving 2 − 1 = 1 chosen.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.check_user).performClick()
        assertEquals("已选择:1位", filter.findViewById<TextView>(R.id.tv_select_people_num).text.toString())
        filter.findViewById<View>(R.id.tv_send_note).performClick()
        // Sending to the one left closes the screen.
        waitFor { filter.isFinishing }
    }

    @Test
    fun recruiterSeesWhoAppliedToTheirPositions() {
        val id = publish("Designer", 7)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().applyPosition(id).await()

        login("13800000001")
        // Status 2 lists the seekers who applied, with the position they applied to.
        val applied = vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 2)).await()
        assertEquals(listOf("李四"), applied.map { it.name })
        assertEquals(id, applied[0].positionId)
        // Nobody is marked unsuitable yet.
        assertTrue(vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 3)).await().isEmpty())
        // The talents page's other tabs: talked with (0), favourites (1) and unsuitable (3, tag 3).
        assertEquals(listOf("李四"), vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 0)).await().map { it.name })
        // A favourite and tag 3 are set for the seeker on this position, after which statuses 1
        // and 3 list him too.
        vm<TalentViewModel>().postSignCollection(mapOf("seekerId" to applied[0].id, "isFavorite" to 1, "positionId" to id)).await()
        vm<TalentViewModel>().postSignResumeStatus(mapOf("seekerId" to applied[0].id, "tag" to 3, "positionId" to id)).await()
        assertEquals(listOf("李四"), vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 1)).await().map { it.name })
        assertEquals(listOf("李四"), vm<MeViewModel>().getRecruiterByStatus(generateMap("status", 3)).await().map { it.name })
    }

    @Test
    fun recruiterFindsATalentReadsTheResumeAndInvitesBySms() {
        val id = publish("Android developer", 3)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().saveSeekerWantPosition("杭州", "3", 12000, 8000, "1").await()

        login("13800000001")
        val talents = vm<TalentViewModel>()
        // Recommended talents (operationType 0) of category 3 include 李四; category 4 finds nobody.
        val found = talents.postTalentListByOperationType(mapOf("operationType" to 0, "positionCategory" to 3, "pageNum" to 1, "pageSize" to 10)).await()
        assertEquals(listOf("李四"), found.map { it.name })
        assertTrue(talents.postTalentListByOperationType(mapOf("operationType" to 0, "positionCategory" to 4)).await().isEmpty())
        assertEquals("李四", talents.getResumeDetails(found[0].id).await().data.name)

        // The people picker hands the chosen talents and positions to the SMS preview by its route; sending closes it.
        val preview = Robolectric.buildActivity(SMSPreviewActivity::class.java, route("/ui/enterprise/personnel/activity/SMSPreviewActivity") {
            // Only the ids are set on the talent and on the position; the preview sends with those
            // alone.
            it.withSerializable("people_list", arrayListOf(Interaction().apply { this.id = found[0].id }))
                .withSerializable("position_data", arrayListOf(PositionDetailModel().apply { this.id = id }))
        }).setup().get()
        preview.findViewById<View>(R.id.tv_send).performClick()
        waitFor { preview.isFinishing }
        // The send record shows one successful invite.
        assertEquals(1, vm<MeViewModel>().getSendRecord().await().single().successCount)
    }

    @Test
    fun theSmsDetailSaysWhomAnInviteReachedAndSendsAgainOnceTheOthersHaveAResume() {
        val id = publish("Android developer", 3)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        login("13800000001")
        // User ids from the store, as Longs for the SMS calls.
        val (lisi, wangwu) = listOf("13800000002", "13800000003").map { backend.store.users[it]!!.id.toLong() }
        // One invite to both seekers for the position; it is accepted even though 王五 has no
        // resume.
        assertEquals(200, vm<MeViewModel>().batchSendSms(longArrayOf(lisi, wangwu), longArrayOf(id)).await().code)

        // The invite history's row opens the invite's detail: 李四 reached, 王五 (no resume) not.
        val history = Robolectric.buildActivity(SmsInviteHistoryActivity::class.java, route("/ui/enterprise/personnel/activity/SMSHistoryActivity")).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rv_sms_invite)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = started(SmsDetailActivity::class.java)
        val failed = detail.findViewById<TextView>(R.id.tv_sms_fail_people)
        // The failure count arrives from the server, so it is polled; the success count is then
        // read at once.
        waitFor { failed.text.toString() == "已发送失败1人" }
        assertEquals("已发送成功1人", detail.findViewById<TextView>(R.id.tv_sms_people).text.toString())
        // The failure section is shown.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cl_send_fail).visibility)
        // Sending again reaches no one while 王五 has no resume.
        val invite = detail.sms!!.smsInviteId
        // Resending to 王五 with this invite's id is refused while he lacks a resume.
        assertNotEquals(200, vm<MeViewModel>().restartSendSms(longArrayOf(wangwu), invite).await().code)

        login("13800000003")
        // 王五 gets a resume; the recruiter logs in again before resending.
        vm<JobMeViewModel>().updatePersonResume("", "1990", "3", "1", "王五", "1").await()
        login("13800000001")
        detail.findViewById<View>(R.id.tv_resend).performClick()
        waitFor { detail.isFinishing }
        // The same single record now counts 2 successes.
        assertEquals(2, vm<MeViewModel>().getSendRecord().await().single().successCount)
    }

    @Test
    fun aUserReadsAnOfferedPositionWithItsBonusAndGoesOnToRecommendSomeone() {
        val id = publish("Tester", 5)
        val referrals = vm<RecommendViewModel>()
        // A referral offer with a bonus of 500 for the position.
        assertEquals(200, referrals.saveRecommendPosition(mapOf("positionId" to id, "name" to "Tester", "bonus" to 500, "bonusFlag" to 3, "status" to 0)).await().code)
        login("13800000002")
        // The seeker sees exactly one offer.
        val offer = referrals.queryRecommendPositionList(mapOf("isHighToLowByBonusSort" to 0)).await().single()
        // 我来推荐's row opens the detail with the offer's and the position's ids.
        val detail = Robolectric.buildActivity(PositionDetailsActivity2::class.java, route("/ui/activity/PositionDetailsActivity2") {
            // The offer's own id goes in position_id and the position's id in position_id_up.
            it.withLong("position_id", offer.id!!).withLong("position_id_up", offer.positionId!!)
        }).setup().get()
        val reward = detail.findViewById<TextView>(R.id.tvReward)
        // The reward text stays empty until the detail's answer arrives.
        waitFor { reward.text.isNotEmpty() }
        // The reward line shows the offer's 500.
        assertEquals("奖金：每推荐一位人才奖励500元", reward.text.toString())
        assertEquals("发放时间：录用人才后，再给奖金", detail.findViewById<TextView>(R.id.tvRewardTime).text.toString())
        assertEquals("张三" to "Tester", detail.findViewById<TextView>(R.id.tv_recruiter).text.toString() to detail.findViewById<TextView>(R.id.tvPosName).text.toString())
        detail.findViewById<View>(R.id.tvRecommendPersonnel).performClick()
        // Recommending opens the share screen with the position's id, not the offer's, as id.
        assertEquals(id, startOf(ShareMainActivity::class.java).getLongExtra("id", 0))
    }

    @Test
    fun theRecruiterPicksTheCompanySizeOnMyInformation() {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, route("/ui/enterprise/personnel/activity/UserInfoActivity")).setup().get()
        info.findViewById<View>(R.id.cl_people_num).performClick()
        var sizes: RecyclerView? = null
        waitFor {
            // The picker is looked up on each poll until its list holds its five sizes.
            sizes = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById(R.id.rvList)
            (sizes?.adapter?.itemCount ?: 0) == 5
        }
        sizes!!.measure(0, 0); sizes!!.layout(0, 0, 1000, 2000)
        // The third size, at position 2, is picked, and the field shows its label at once.
        sizes!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("100-499人", info.findViewById<TextView>(R.id.tv_people_num).text.toString())
        // Opened again, the screen reads it from the server.
        val again = Robolectric.buildActivity(UserInfoActivity::class.java, route("/ui/enterprise/personnel/activity/UserInfoActivity")).setup().get()
        // A second screen shows the size as read back from the server.
        waitFor { again.findViewById<TextView>(R.id.tv_people_num).text.toString() == "100-499人" }
        // The name field is filled from the recruiter's data.
        assertEquals("张三", again.findViewById<EditText>(R.id.et_name).text.toString())
    }

    @Test
    fun theRecruiterPicksTheIndustryOnMyInformation() {
        assertEquals(0, login("13800000001"))
        vm<MeViewModel>().updateCurrentUserType().await()
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, route("/ui/enterprise/personnel/activity/UserInfoActivity")).setup().get()
        info.findViewById<View>(R.id.cl_industry).performClick()
        val asked = startOf(IndustryActivity::class.java)
        // The industry screen is built from the intent the info screen started, so its result can
        // go back to that request.
        val industries = Robolectric.buildActivity(IndustryActivity::class.java, asked).setup().get()
        val list = industries.findViewById<RecyclerView>(R.id.rv_industry)
        // Four top-level industries are listed before one is opened.
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // 金融 opens its sub-industries; 保险 is picked and handed back.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // After the tap, the row at position 1 holds its sub-industry tags, and its second tag is
        // 保险.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.fl_industry).getChildAt(1).performClick()
        assertTrue(industries.isFinishing)
        // The industry screen's result code and intent are handed back under the request that
        // started it.
        shadowOf(info).receiveResult(asked, shadowOf(industries).resultCode, shadowOf(industries).resultIntent)
        assertEquals("保险", info.findViewById<TextView>(R.id.tv_industry).text.toString())
        // Opened again, the screen reads it from the server.
        val again = Robolectric.buildActivity(UserInfoActivity::class.java, route("/ui/enterprise/personnel/activity/UserInfoActivity")).setup().get()
        // Reopened, the screen reads the industry back from the server.
        waitFor { again.findViewById<TextView>(R.id.tv_industry).text.toString() == "保险" }
    }

    @Test
    fun recruiterOffersReferralBonusesThatUsersListByBonus() {
        val low = publish("Tester", 5)
        val positions = vm<PositionViewModel>()
        positions.postReleasePosition(mapOf("name" to "Designer", "positionCategory" to 7, "salaryMin" to 9000, "salaryMax" to 15000, "salaryType" to 1, "status" to 0)).await()
        val high = positions.getReleasePositionList().await().single { it.name == "Designer" }.id!!
        val referrals = vm<RecommendViewModel>()
        assertEquals(200, referrals.saveRecommendPosition(mapOf("positionId" to low, "name" to "Tester", "bonus" to 500, "bonusFlag" to 1, "status" to 0)).await().code)
        assertEquals(200, referrals.saveRecommendPosition(mapOf("positionId" to high, "name" to "Designer", "bonus" to 2000, "bonusFlag" to 1, "status" to 0)).await().code)
        // The recruiter's offers come in the order they were saved: Tester, then Designer.
        val offered = referrals.getRecruiterPositionRecommendList(1, 10, 0).await()
        assertEquals(listOf(low, high), offered.map { it.positionId })

        login("13800000002")
        // Sorted from high to low by bonus, 2000 comes before 500.
        val byBonus = referrals.queryRecommendPositionList(mapOf("isHighToLowByBonusSort" to 1, "pageNum" to 1, "pageSize" to 10)).await()
        assertEquals(listOf("Designer", "Tester"), byBonus.map { it.positionName })

        login("13800000001")
        // Status 1 on the Designer offer takes it off the users' list, leaving Tester.
        assertEquals(true, referrals.changeRecommendStatus(offered[1].id, 1).await().data)
        assertEquals(listOf("Tester"), referrals.queryRecommendPositionList(mapOf("isHighToLowByBonusSort" to 0)).await().map { it.positionName })
    }

    @Test
    fun recruiterReadsTheResumesReceivedOnTheRecruitPage() {
        val id = publish("Android developer", 3)
        login("13800000002")
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", "李四", "2").await()
        vm<JobPositionViewModel>().applyPosition(id).await()
        login("13800000001")

        // Mine's "收到的简历" opens the recruit page on its first tab.
        val page = Robolectric.buildActivity(RecruitActivity::class.java,
            route("/ui/enterprise/personnel/activity/RecruitActivity") { it.withInt("page_position", 0) }).setup().get()
        val received = page.supportFragmentManager.fragments.filterIsInstance<BossRecruitFragment>()
            .single { it.requireArguments().getInt(BossRecruitFragment.RECRUIT_INDEX) == 0 }
        // getData starts the tab's load directly.
        received.getData()
        val list = received.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row: the seeker who applied.
        val row = (list.adapter as InteractionAdapter).data.single()
        assertEquals("李四" to "Android developer", row.name to row.positionName)
        // The row reads the seeker's age (myAge) from the birth year of the resume.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1995, row.myAge)

        // The chat's "reserve" (the customer host's CustomerHrmModule, code 10003, through RNCallJava)
        // marks the seeker, who then shows on the reserve tab.
        val chat = CustomerHrmModule(ReactApplicationContext(page))
        // The seeker's current status is asked for before the tag is switched.
        chat.getSelectStatus(row.userId)
        // Clears any earlier REFRESH_EVENT so the await below is met only by the switch's event.
        LiveBus.getDefault().clear("REFRESH_EVENT")
        chat.CustomerHrmSwitchTags(row.id.toString(), 10003)
        // Waits for the refresh event that the switch sends.
        LiveBus.getDefault().subscribe("REFRESH_EVENT", RefreshEvent::class.java).await()
        val reserve = page.supportFragmentManager.fragments.filterIsInstance<BossRecruitFragment>()
            .single { it.requireArguments().getInt(BossRecruitFragment.RECRUIT_INDEX) == 1 }
        // The reserve tab, index 1, loads and lists the seeker.
        reserve.getData()
        val reserved = reserve.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (reserved.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("李四"), (reserved.adapter as InteractionAdapter).data.map { it.name })
    }

    /** 李四 and 王五 as seekers with a resume, both wanting the technical positions. */
    private fun twoSeekers() = listOf("13800000002", "13800000003").forEach { phone ->
        login(phone)
        // The resume uses the name the store has for the phone.
        vm<JobMeViewModel>().updatePersonResume("", "1995", "3", "1", backend.store.users[phone]!!.name, "2").await()
        // Both want category 3 with the same salary range.
        vm<JobPositionViewModel>().saveSeekerWantPosition("3101", "3", 12000, 8000, "1").await()
    }

    /** The permissions the recruit homes ask for allowed (and AMap told of the consent, as GalaxyApplication.initSdk does). */
    private fun allowLocation() {
        val app = RuntimeEnvironment.getApplication()
        // AMap is told of the privacy notice and of the consent before any location is asked for.
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        // Grants the location, storage and phone-state permissions that the homes ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    }

    /** AMap's once-locating client hears no fix from the GPS stand-in here: the screen's LocationUtils is handed AMap's answer. */
    private fun fix(screen: Activity, latitude: Double, longitude: Double) {
        // Reads the screen's private field locationUtils by reflection.
        val utils = screen.javaClass.getDeclaredField("locationUtils").apply { isAccessible = true }.get(screen) as LocationUtils
        // An AMapLocation with the given coordinates, errorCode 0, and the province and city
        // filled in.
        utils.onLocationChanged(AMapLocation("gps").also { it.latitude = latitude; it.longitude = longitude; it.province = "上海"; it.city = "上海市"; it.errorCode = 0 })
    }

    @Test
    fun theSeekersJobHomeSendsThePlaceOfItsFixAndNearbyTalentsComeNearestFirst() {
        twoSeekers()
        // 李四 opens the job home and gets a fix: its nearby list sends his place.
        allowLocation()
        login("13800000002")
        val path = "hrm-recruitment/recruitment/boss/seeker/updateAddress"
        // The server's own handler is kept so the wrapper below can answer with it and mark that
        // it did.
        val keep = backend.handler("GET", path)
        var kept = false
        backend.on("GET", path) { r -> keep.handle(r).also { kept = true } }
        val home = started(JobMainActivity::class.java)
        // The seeker's location, handed to the home's LocationUtils.
        fix(home, 31.23192, 121.46545)
        // The fix stays app-wide (the position address picker starts from it): other tests of the class have none.
        MapConstants.locationEntity = null
        // The nearby list took the fix (its sticky event) and sent the place, which the server kept.
        waitFor { EventBus.getDefault().getStickyEvent(LocationEvent::class.java) == null && kept }
        // Puts the server's handler back.
        backend.on("GET", path, keep)
        // The server kept it: a recruiter's 附近 lists 李四 before 王五, who sent none (推荐 has 王五 first).
        login("13800000001")
        // Nearby talents around the recruiter's point.
        val nearby = mapOf("operationType" to 1, "latitude" to 31.2, "longitude" to 121.4)
        assertEquals(listOf("李四", "王五"), vm<TalentViewModel>().postTalentListByOperationType(nearby).await().map { it.name })
        // 王五 then sends a place nearer the recruiter's than 李四's: 附近 lists him first.
        login("13800000003")
        // updateAddress takes longitude, then latitude. 王五 at (31.2, 121.41) is 0.01° of longitude
        // from the recruiter's point. 李四 is about 0.03° of latitude and 0.07° of longitude away.
        assertEquals(200, vm<JobPositionViewModel>().updateAddress(121.41, 31.2).await().code)
        login("13800000001")
        assertEquals(listOf("王五", "李四"), vm<TalentViewModel>().postTalentListByOperationType(nearby).await().map { it.name })
    }

    @Test
    fun aChatResumeLinkWithoutAResumeIdOpensNothing() {
        // The chat's JS may hand the resume link no id: the module logs it, as it does its other failures.
        val app = RuntimeEnvironment.getApplication()
        // The resume link is followed with a null resume id and a position id.
        CustomerPackage().createNativeModules(ReactApplicationContext(app)).filterIsInstance<CustomerHrmModule>().single()
            .CustomerHrmJumpToResumeDetails(null, "1")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPickedImageGivenAsAFilePathKeepsItsPath() {
        // As the chat's picker result (CustomerHrmActivity, request 188) converts each picked path on API 29 and up.
        val app = RuntimeEnvironment.getApplication()
        val path = java.io.File(app.cacheDir, "photo.jpg").path
        // A plain file path is returned unchanged.
        assertEquals(path, MiPictureHelper.getAbPath(app, path))
    }
}
