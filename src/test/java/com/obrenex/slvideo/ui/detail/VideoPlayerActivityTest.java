/*
 * Opens the full-screen player through its start() helper and checks that the resize mode passed
 * in reaches the view of the page player kept under the same page key. The Intent that start()
 * fires from a plain activity is built into a VideoPlayerActivity by hand, and the
 * PagePlayerManager entry it used is read back and then released after the test.
 */
package com.obrenex.slvideo.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The full-screen player as its start() opens it: the video shown in the resize mode asked for. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private static final String PAGE = "videoPlayerTest";

    @After
    public void release() {
        // Drops the manager's player for this page key after each test, so a later test does not
        // pick up this one.
        PagePlayerManager.release(PAGE);
    }

    @Test
    public void theVideoIsShownInTheResizeModeAskedFor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerActivity.start(from, PAGE, 1280, 720, null, "http://127.0.0.1/clip.mp4", "片段",
                true, true, true, 0, VideoPlayerActivity.defaultControlLayoutId, AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // start() only fires an Intent, which Robolectric records instead of launching, so it is
        // taken from the shadow here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, PagePlayerManager.get(PAGE).mPlayerView.getResizeMode());
        player.pause().stop().destroy();
    }
}
