package com.telneria.common.utils

import org.robolectric.RuntimeEnvironment
import com.telneria.common.network.config.HttpUrlConfig
import com.telneria.common.network.config.PackageDev
import com.telneria.common.network.config.PackageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPreferenceTest {

    private var isLogin by SPreference("is_login", false)
    private var userId by SPreference("user_id", "")
    private var env by SPreference("evn", 0)
    private var time by SPreference("time", 0L)

    @Before
    fun setUp() {
        SPreference.setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesAreStoredByTypeAndDefaultWhenMissing() {
        assertEquals(false, isLogin)
        assertEquals("", userId)
        isLogin = true
        userId = "u1"
        time = 42L
        assertEquals(true, isLogin)
        assertEquals("u1", userId)
        assertEquals(42L, time)
        // Another delegate on the same key reads what this one wrote.
        val other by SPreference("user_id", "x")
        assertEquals("u1", other)
        assertEquals("u1", SPreference.preference.getString("user_id", null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedTypeThrows() {
        val list by SPreference("list", listOf(1))
        list.size
    }

    @Test
    fun envPreferencePicksTheServerKeys() {
        assertTrue(HttpUrlConfig.httpUrl is PackageDev)
        env = 2
        assertTrue(HttpUrlConfig.httpUrl is PackageTest)
        env = 9
        assertTrue(HttpUrlConfig.httpUrl is PackageDev)
    }
}
