package com.obrenex.slui.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * A tap passes every quick-tap check on its way (the travel menu's row and its listener each ask),
 * another tap within half a second is dropped, and one after it passes.
 */
@RunWith(RobolectricTestRunner::class)
class FastClickUtilsTest {

    @Test
    fun oneTapPassesEachCheckAndAQuickSecondTapIsDropped() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertFalse(FastClickUtils.isFastClick())
        assertFalse(FastClickUtils.isFastClick())
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        assertTrue(FastClickUtils.isFastClick())
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertFalse(FastClickUtils.isFastClick())
    }
}
