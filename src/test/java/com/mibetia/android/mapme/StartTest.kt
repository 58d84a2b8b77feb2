package com.mibetia.android.mapme

import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun versionCheckMovesOnToAuthentication() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        waitFor("authentication to start") { next = nextStarted(splash); next != null }
        assertEquals(AuthenticationActivity::class.java.name, next!!.component!!.className)
        assertEquals("getAPPVersion", server.requests.single()["MethodName"].asString)
    }
}
