/*
 * Drives the video list against a local backend. The setup logs in, points VideoEnv.baseUrl at the
 * backend, builds the list activity and idles until the first page has arrived. Each test then
 * reads the list fragment, the player kept under the "videoListAndDetail" key, or the videos,
 * likes and reports the backend recorded. Two tests build a second list and then push an empty
 * task through ThreadUtils' single-thread pool, which only returns if that pool's one thread is
 * free. Tests rely on idle() to deliver server replies and delayed work before they assert.
 */
package com.obrenex.slvideo.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;
import com.obrenex.slvideo.exoplayer.SinglePagePlayer;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.detail.FeedbackActivity;
import com.obrenex.slvideo.ui.detail.FeedbackResultActivity;
import com.obrenex.slvideo.ui.detail.VideoDetailActivity;
import com.obrenex.slvideo.ui.detail.VideoListDetailFragment;
import com.telneria.base.H5LinesTestLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The video list as the travel banners open it (an XSP address: an Intent to VideoListActivity):
 * its first page from the video server, the first video playing in the shared ExoPlayer, a tap
 * opening the detail page from that video on, a like there, and a report on a video. The video
 * server's calls run in place; idling the main looper (its clock moved on) delivers them and the
 * list's delayed play check.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private Backend backend;
    private ActivityController<VideoListActivity> list;

    @Before
    public void openList() {
        H5LinesTestLogin.INSTANCE.start();
        backend = H5LinesTestLogin.INSTANCE.getBackend();
        // Strips every trailing slash from the backend URL, so a URL ending in "//" loses both and
        // the stored base ends with no slash.
        VideoEnv.baseUrl = backend.url().replaceAll("/+$", "");
        list = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup();
        // Lets the first page request complete before any test reads the list.
        idle();
    }

    @After
    public void close() {
        list.pause().stop().destroy();
        // Releases the player the list used, under the key the tests read it by.
        PagePlayerManager.release("videoListAndDetail");
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second while running the tasks that fall
        // due. Posted replies and checks delayed by up to a second therefore run. A plain idle()
        // would only run what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private VideoListFragment listFragment() {
        return (VideoListFragment) list.get().getSupportFragmentManager().findFragmentById(R.id.fg_video_list);
    }

    @Test
    public void listShowsTheFirstPageAndPlaysTheFirstVideo() {
        List<Video> shown = listFragment().getData();
        // The first page holds ten videos; after one load-more the list holds 12, so the next page
        // adds two.
        assertEquals(10, shown.size());
        assertEquals("v1", shown.get(0).videoId);

        SinglePagePlayer player = PagePlayerManager.get("videoListAndDetail");
        // Playback is checked three ways: the URL the wrapper recorded, play-when-ready, and the
        // URI of the item actually queued in ExoPlayer. A URL that is stored but never handed to
        // ExoPlayer would fail the last check.
        assertEquals(shown.get(0).videoUrl(), player.mPlayUrl);
        assertTrue(player.mExoPlayer.getPlayWhenReady());
        assertEquals(Uri.parse(shown.get(0).videoUrl()), player.mExoPlayer.getCurrentMediaItem().playbackProperties.uri);

        // Asks for the next page directly; idle() then delivers it.
        listFragment().onLoadMore(null);
        idle();
        assertEquals(12, listFragment().getData().size());
    }

    @Test
    public void anEmptyFirstPageLeavesTheSharedPoolFree() throws Exception {
        // Empties the backend's video store before a second list is built, so that list's first
        // page comes back with no videos.
        backend.videos.videos.clear();
        ActivityController<VideoListActivity> empty = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup();
        idle();
        assertTrue(((VideoListFragment) empty.get().getSupportFragmentManager().findFragmentById(R.id.fg_video_list))
                .getData().isEmpty());
        // A later task of the shared pool still runs.
        ThreadUtils.getSingleThreadPool().submit(() -> { }).get(5, TimeUnit.SECONDS);
        empty.pause().stop().destroy();
    }

    @Test
    public void leavingBeforeAVideoPlaysLeavesTheSharedPoolFree() throws Exception {
        ActivityController<VideoListActivity> other = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup();
        // The first page arrives; the list's play check has not run yet when the user leaves.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed after a plain idle() with no clock advance, so the list's delayed play check
        // is still pending at teardown.
        other.pause().stop().destroy();
        // With a single thread, this get times out after five seconds if work left by the
        // destroyed list still holds that thread.
        ThreadUtils.getSingleThreadPool().submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void tapOpensTheDetailWhereALikeReachesTheServer() {
        RecyclerView recycler = listFragment().mRecyclerView;
        // Tapping the first row must start the detail activity; the Intent it fired is read back
        // from the list activity's shadow.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // The detail screen is built from that Intent, and its list is expected to carry the same
        // ten videos, starting at v1.
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, detailIntent).setup();
        idle();
        VideoListDetailFragment pages = (VideoListDetailFragment) detail.get().getSupportFragmentManager()
                .findFragmentById(R.id.fg_video_detail);
        assertEquals(10, pages.getData().size());
        assertEquals("v1", pages.getData().get(0).videoId);
        assertEquals("薪视频", ((TextView) detail.get().findViewById(R.id.tv_video_source)).getText().toString());

        View like = pages.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like);
        // The click goes to the like icon of the first detail page. After idling, the backend must
        // hold the like, the icon must be selected, and the shown count must equal the size of the
        // backend's like set for v1.
        like.performClick();
        idle();
        assertTrue(backend.videos.video("v1").likes.contains(""));
        assertTrue(like.isSelected());
        assertEquals(String.valueOf(backend.videos.video("v1").likes.size()), ((TextView) pages.mRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_like)).getText().toString());
        detail.pause().stop().destroy();
    }

    @Test
    public void aReportNeedsAReasonAndThenReachesTheServer() {
        Intent intent = new Intent(list.get(), FeedbackActivity.class).putExtra("key_type", FeedbackActivity.TYPE_FEED_VIDEO)
                .putExtra("key_id", "v3");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

        // Counting the reports first lets the test prove that the commit without a reason sent
        // nothing.
        int before = backend.videos.reports.size();
        feedback.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("举报理由必填", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.videos.reports.size());

        CheckBox reason = feedback.findViewById(R.id.cb_reason_01);
        // Ticking one reason is enough for the second commit to go through. The backend's new
        // report row holds the video id at index 1 and the reason text at index 2.
        reason.performClick();
        feedback.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals(before + 1, backend.videos.reports.size());
        assertEquals("v3", backend.videos.reports.get(before)[1]);
        assertEquals(reason.getText().toString(), backend.videos.reports.get(before)[2]);
        // On success the screen starts the result activity and finishes itself.
        Intent result = shadowOf(feedback).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(FeedbackResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(feedback.isFinishing());
    }
}
