/*
 * Tests the splash screen's start-up. Each test builds SplashActivity with Robolectric, lets it
 * ask the server for the app version, and checks which activity or dialog follows for a current
 * version, an older but supported one, an unsupported one, and no network. Tests set
 * server.version and server.supportVersion before starting, and read the next started intent
 * through nextStarted from AppTest.
 */
package com.mibetia.android.mapme

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    /**
     * setup() runs create, start and resume, so the version check has already been triggered when
     * this returns.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun started(splash: SplashActivity): Intent {
        var next: Intent? = null
        // The lambda stores the intent it found, so the caller gets the same one that ended the
        // wait.
        waitFor("an activity to start") { next = nextStarted(splash); next != null }
        return next!!
    }

    @Test
    fun versionCheckMovesOnToAuthentication() {
        val splash = start()
        assertEquals(AuthenticationActivity::class.java.name, started(splash).component!!.className)
        // single() also checks that the splash sent exactly one request.
        assertEquals("getAPPVersion", server.requests.single()["MethodName"].asString)
    }

    @Test
    fun supportedOlderVersionOffersUpdateOrSkip() {
        // These values are expected to place the installed version below the current one but not
        // below the oldest supported one, so the update is optional.
        server.version = "2.8.0"
        server.supportVersion = "2.7.7"
        val splash = start()
        // Waits for the request first, so the dialog is polled only once a reply can have arrived.
        waitFor("update dialog") { server.requests.isNotEmpty() }
        var dialog: androidx.appcompat.app.AlertDialog? = null
        waitFor("update dialog") {
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
            dialog != null
        }
        // The negative button acts as the skip, and it must lead on to authentication.
        dialog!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(AuthenticationActivity::class.java.name, started(splash).component!!.className)
    }

    @Test
    fun unsupportedVersionForcesTheUpdate() {
        // The supported version is expected to be above the installed one, so the update is
        // forced.
        server.version = "2.9.0"
        server.supportVersion = "2.8.0"
        val splash = start()
        confirmDialog(splash.getString(R.string.to_get_latest_features_please_update_your_application))
        // Confirming must open the store page for this package, and no other activity may start
        // after it.
        assertEquals("market://details?id=com.mibetia.android.mapme", started(splash).data.toString())
        assertNull(nextStarted(splash))
    }

    @Test
    fun noNetworkOffersRetry() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is saved so it can be restored before the retry.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = start()
        splash.expectSnackbar(splash.getString(R.string.please_check_your_internet_connection))
        assertEquals(View.VISIBLE, splash.view<View>(R.id.tv_retry).visibility)
        // Without a network, the splash must not contact the server at all.
        assertEquals(0, server.requests.size)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        splash.click(R.id.tv_retry)
        assertEquals(AuthenticationActivity::class.java.name, started(splash).component!!.className)
    }
}
