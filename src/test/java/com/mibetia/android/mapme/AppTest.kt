package com.mibetia.android.mapme

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.server.CompanyServer

/** Runs the app against the stand-in company server started in this JVM. */
abstract class AppTest {
    lateinit var server: CompanyServer

    @Before
    fun startServer() {
        server = CompanyServer().start()
        System.setProperty("mapme.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    /** Lets the main looper and the app's network calls run until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity
}
