/*
 * Tests the referral rewards for both the recruiter and the referrer on one RecruitHost. publish
 * posts one position and returns its id, row forces a RecyclerView layout so rows bind, and
 * recommend posts a recommendation straight to backend over OkHttp with the referrer's token.
 * Promotions are seeded either through the complete step or through
 * RecommendViewModel.saveRecommendPosition. ExtensionDetailsActivity is then opened by route with
 * the promotion id, and each test waits on its texts while data loads. In these tests,
 * getRecruiterPositionRecommendList with last argument 0 lists the promoting offers and with 1 the
 * stopped ones. The last test switches the login to the referrer before opening the history.
 */
package com.telneria.core.ui.enterprise.recommend

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.RecruitHost
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.model.enterprise.ExtensionModel
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.ui.enterprise.mine.activity.RecommendedPrizeActivity
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionDetailsActivity
import com.telneria.core.ui.enterprise.recommend.activity.MyRecommendHistory
import com.telneria.core.ui.enterprise.recommend.fragment.MyRecruitFragment
import com.telneria.core.ui.enterprise.position.share.ShareMainActivity
import com.telneria.core.utils.Base64DecodeUtil
import com.telneria.core.widget.banner.adapter.GalleryAdapter
import com.youth.banner.Banner
import com.telneria.xinyoulib.common.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The referral rewards ("推荐有奖"): a recruiter promotes a position with a bonus, follows and
 * stops the promotion on its detail; a user who recommended someone through the offer's share page
 * confirms the bonus in the recommendation history.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendRewardTest : RecruitHost() {

    /** The recruiter's open position [name] (category 5, 6000-9000 a month). */
    private fun publish(name: String): Long {
        // Every test calls publish first, so each one starts logged in as this recruiter.
        login("13800000001")
        vm<MeViewModel>().updateCurrentUserType().await()
        val positions = vm<PositionViewModel>()
        positions.postReleasePosition(mapOf("name" to name, "positionCategory" to 5, "salaryMin" to 6000, "salaryMax" to 9000,
            "salaryType" to 0, "cityName" to "深圳市", "districtName" to "南山区", "status" to 0)).await()
        // single throws if the name matches zero or several positions, so each test publishes one
        // distinct name.
        return positions.getReleasePositionList().await().single { it.name == name }.id!!
    }

    /**
     * The layout gives rows a 1000x2000 box to bind in. Without it the view holder is null and the
     * !! throws.
     */
    private fun RecyclerView.row(index: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun recruiterPromotesAPositionFollowsItAndStopsIt() {
        val id = publish("Tester")
        // The setting step hands on the offer and the position; publishing saves it and opens the rewards page.
        val offer = ExtensionModel().apply {
            positionId = id; name = "Tester"; bonus = 500.0; bonusFlag = 1; bonusFlagStr = "推荐简历，就给奖金"
            stopFlag = "1"; stopFlagArrays = mutableListOf("不设置停止条件"); stopFlagIdArrays = mutableListOf("1")
        }
        // The salary fields and salaryType 0 match the position posted by publish.
        val position = ExtensionDetailModel().apply { this.id = id; name = "Tester"; salaryType = 0; setFaceTalk(0); salaryMin = 6000; salaryMax = 9000 }
        // The route carries the offer under "object", the position under "position_model", and
        // flag 1.
        val complete = Robolectric.buildActivity(com.telneria.core.ui.enterprise.recommend.activity.ExtensionCompleteActivity::class.java,
            route("/ui/activity/ExtensionCompleteActivity") { it.withParcelable("object", offer).withParcelable("position_model", position).withInt("flag", 1) })
            .setup().get()
        assertEquals("不设置停止条件", complete.findViewById<TextView>(R.id.tvPosTimeCondition).text.toString())
        complete.findViewById<View>(R.id.tvRelease).performClick()
        // The step finishing after tvRelease marks the save as done before the rewards page is
        // read.
        waitFor { complete.isFinishing }

        // The rewards page's first tab lists the promoted position with what it has gathered.
        val rewards = started(RecommendedPrizeActivity::class.java)
        // single fails unless the rewards page holds exactly one MyRecruitFragment.
        val recruit = rewards.supportFragmentManager.fragments.filterIsInstance<MyRecruitFragment>().single()
        val list = recruit.requireView().findViewById<RecyclerView>(R.id.rvRecommending)
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        val row = list.row(0)
        assertEquals("Tester", row.findViewById<TextView>(R.id.tvPosName).text.toString())
        // A fresh promotion has received no resumes, so the count reads "0".
        assertEquals("0", row.findViewById<TextView>(R.id.tvReceiveResumeNum).text.toString())

        // Its row opens the promotion's detail, which stops it.
        row.findViewById<View>(R.id.llContainer).performClick()
        val detail = started(ExtensionDetailsActivity::class.java)
        val status = detail.findViewById<TextView>(R.id.tvExtensionStatus)
        // The wait covers the detail's load, since the status starts out without this text.
        waitFor { status.text.toString() == "正在推广" }
        assertEquals("推荐简历，就给奖金", detail.findViewById<TextView>(R.id.tvPosCondition).text.toString())
        detail.findViewById<View>(R.id.tvStopExtension).performClick()
        // Stopping flips both the status and the same button's label to "开始推广", so that button
        // restarts the promotion.
        waitFor { status.text.toString() == "停止推广" }
        assertEquals("开始推广", detail.findViewById<TextView>(R.id.tvStopExtension).text.toString())
        // After the stop, the list for argument 1 holds exactly this position.
        assertEquals(listOf(id), vm<RecommendViewModel>().getRecruiterPositionRecommendList(1, 10, 1).await().map { it.positionId })
    }

    @Test
    fun aStoppedPromotionOpensWithItsStartButtonOnAndStartsAgain() {
        val id = publish("Tester")
        val referrals = vm<RecommendViewModel>()
        referrals.saveRecommendPosition(mapOf("positionId" to id, "name" to "Tester", "bonus" to 500, "bonusFlag" to 1, "stopFlag" to "1", "status" to 0)).await()
        val offer = referrals.getRecruiterPositionRecommendList(1, 10, 0).await().single().id
        // Stopping before the detail opens makes the screen load in its stopped state.
        referrals.changeRecommendStatus(offer, 1).await()
        val detail = Robolectric.buildActivity(ExtensionDetailsActivity::class.java,
            route("/ui/activity/ExtensionDetailsActivity") { it.withLong("id", offer) }).setup().get()
        val status = detail.findViewById<TextView>(R.id.tvExtensionStatus)
        waitFor { status.text.toString() == "停止推广" }
        val start = detail.findViewById<TextView>(R.id.tvStopExtension)
        assertEquals("开始推广", start.text.toString())
        assertTrue(start.isEnabled)
        start.performClick()
        waitFor { status.text.toString() == "正在推广" }
        // After the restart, the offer is back in the list for argument 0, and it is the only one.
        assertEquals(listOf(offer), referrals.getRecruiterPositionRecommendList(1, 10, 0).await().map { it.id })
    }

    @Test
    fun recruiterOpensTheSharePostersOfAPosition() {
        val id = publish("Tester")
        // The positions tab's share button opens the posters by their route, with the position's id.
        val share = Robolectric.buildActivity(ShareMainActivity::class.java,
            route("/ui/activity/ShareMainActivity") { it.withLong("id", id) }).setup().get()
        val banner = share.findViewById<Banner<String, GalleryAdapter>>(R.id.mBanner)
        // Three posters must be loaded before the banner is laid out and paged.
        waitFor { banner.realCount == 3 }
        // A poster given by address is drawn by the server when its page comes up.
        banner.measure(0, 0); banner.layout(0, 0, 1000, 1000)
        banner.setCurrentItem(3, true)
        // The lambda rereads adapter data index 2 on each poll, because that entry is replaced
        // while the page shows.
        val third = { (banner.adapter as GalleryAdapter).getData(2) as String }
        // Once the entry no longer starts with "http" it is decoded as a base64 bitmap, and it
        // must measure 300x480.
        waitFor { !third().startsWith("http") }
        val poster = Base64DecodeUtil.instance.base64ToBitmap(third())!!
        assertEquals(300 to 480, poster.width to poster.height)
        // Sharing offers WeChat and the moments.
        share.findViewById<View>(R.id.tvShare).performClick()
        // Idling the main looper lets the share dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val targets = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvList)
        targets.measure(0, 0); targets.layout(0, 0, 1000, 2000)
        // Share targets are read in adapter order from each bound row's title.
        assertEquals(listOf("微信", "朋友圈"), (0 until targets.adapter!!.itemCount).map {
            targets.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvShareTitle).text.toString()
        })
    }

    /** The offer's share page recording whom [phone] recommends (the page is served outside the app). */
    private fun recommend(phone: String, offer: Long, seeker: String): Map<*, *> {
        // The bearer token comes from backend.store logging in the user registered under phone.
        // The !! fails if that phone has no user.
        val request = Request.Builder().url(backend.url() + "hrm-recruitment/recruitment/person/recommend/recommendSeeker")
            .header("Authorization", "Bearer " + backend.store.login(backend.store.users[phone]!!).token)
            .post(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(mapOf("recommendId" to offer, "seekerName" to seeker))))
            .build()
        // use closes the response after its body is parsed into a Map.
        OkHttpClient().newCall(request).execute().use { return GsonUtils.fromJson(it.body()!!.string(), Map::class.java) }
    }

    @Test
    fun referrerConfirmsTheBonusOfATakenRecommendation() {
        val id = publish("Tester")
        val referrals = vm<RecommendViewModel>()
        referrals.saveRecommendPosition(mapOf("positionId" to id, "name" to "Tester", "bonus" to 500, "bonusFlag" to 1, "stopFlag" to "1", "status" to 0)).await()
        val offer = referrals.getRecruiterPositionRecommendList(1, 10, 0).await().single().id
        // Gson reads JSON numbers into a Map as Double, so the code compares as 200.0.
        assertEquals(200.0, recommend("13800000002", offer, "王五")["code"])

        // The recruiter's detail counts the referrer, the resume and the bonus owed.
        val detail = Robolectric.buildActivity(ExtensionDetailsActivity::class.java,
            route("/ui/activity/ExtensionDetailsActivity") { it.withLong("id", offer) }).setup().get()
        // One recommendation of a 500 bonus gives "500" owed. The same single recommendation
        // counts once as a referrer and once as a success.
        waitFor { detail.findViewById<TextView>(R.id.tvShouldRewardNum).text.toString() == "500" }
        assertEquals("1", detail.findViewById<TextView>(R.id.tvRecommendPersonNum).text.toString())
        assertEquals("1", detail.findViewById<TextView>(R.id.tvRecSuccessNum).text.toString())

        // The referrer's history (the "我的推荐" entry) shows the bonus to receive and confirms it.
        login("13800000002")
        val history = Robolectric.buildActivity(MyRecommendHistory::class.java, route("/ui/activity/MyRecommendHistory")).setup().get()
        val due = history.findViewById<TextView>(R.id.tvWaitRewardNum)
        waitFor { due.text.toString() == "500" }
        val days = history.findViewById<RecyclerView>(R.id.common_recycler)
        waitFor { (days.adapter?.itemCount ?: 0) == 1 }
        // The history nests its lists: each outer row holds an inner list with one row per
        // recommendation, here the single one for "王五".
        val rows = days.row(0).findViewById<RecyclerView>(R.id.rvMHistoryChild)
        waitFor { (rows.adapter?.itemCount ?: 0) == 1 }
        val operation = rows.row(0).findViewById<TextView>(R.id.tvOperation)
        assertEquals("王五", rows.row(0).findViewById<TextView>(R.id.tvSeekerName).text.toString())
        assertEquals("操作", operation.text.toString())
        operation.performClick()
        // Clicking "操作" opens a dialog, and idling the looper shows it before llReceiveReward is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.llReceiveReward).performClick()
        // Confirming moves the 500 from waiting to received: the due count drops to "0" and the
        // real reward reads "500".
        waitFor { due.text.toString() == "0" }
        assertEquals("500", history.findViewById<TextView>(R.id.tvRealRewardNum).text.toString())
    }
}
