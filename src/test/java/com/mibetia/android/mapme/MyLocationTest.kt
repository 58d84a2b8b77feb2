package com.mibetia.android.mapme

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.ui.home.HomeViewModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** A geocoder that names every place by its coordinates (Robolectric's own finds no address). */
@Implements(Geocoder::class)
class CoordinatesGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Near $latitude, $longitude") })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoordinatesGeocoder::class])
class MyLocationTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    private var fixTime = 0L

    private fun feed(lat: Double, lng: Double) {
        fixTime += 5_000
        locations.simulateLocation(Location("gps").apply {
            latitude = lat; longitude = lng; time = fixTime; elapsedRealtimeNanos = fixTime * 1_000_000
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsWhereIAmAndTheBranchStatusThenLogsOut() {
        registeredUser()
        call(mapOf("CompanyId" to "1", "MethodName" to "MapMeSaveBranchDetails", "BranchCode" to "0101",
            "StateId" to "1", "DistrictId" to "101"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = logIn()
        val label = home.view<TextView>(R.id.tv_add_new_branch_or_update_branch)
        waitFor("branch status") { label.text == home.getString(R.string.update_branch_details) }
        val lookup = server.requests.last { it["MethodName"].asString == "MapMeGetBranchDetails" }
        assertEquals("0101", lookup["BranchCode"].asString)

        val map = home.view<MapView>(R.id.mv_my_location).map
        for ((lat, lng) in listOf(9.9312 to 76.2673, 10.0159 to 76.3419)) {
            feed(lat, lng)
            waitFor("address of $lat") { home.view<TextView>(R.id.tv_address).text == "Near $lat, $lng" }
            assertEquals(listOf("You are here" to LatLng(lat, lng)), map.markers.map { it.title to it.position })
            assertEquals(LatLng(lat, lng), map.cameraPosition.target)
        }

        @Suppress("DEPRECATION") home.onBackPressed()
        assertEquals(home.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)

        home.click(R.id.iv_logout)
        confirmDialog(home.getString(R.string.are_you_sure_do_you_really_want_to_logout))
        val next = nextStarted(home)
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, next.flags and newTask)
        assertTrue(home.isFinishing)
        assertNull(ViewModelProvider(home)[HomeViewModel::class.java].loggedInAgent.token)
    }

    @Test
    fun locationUpdatesStopWhileAwayAndComeBackOnce() {
        registeredUser()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = logIn()
        val listening = { locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size }
        waitFor("location updates") { listening() > 0 }
        feed(9.9312, 76.2673)
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        waitFor("branch form") { home.destination() == R.id.addNewBranchFragment }
        assertEquals(0, listening())
        feed(10.0159, 76.3419)
        assertEquals(9.9312, ViewModelProvider(home)[HomeViewModel::class.java].latitude)

        settled()
        home.click(R.id.iv_back)
        waitFor("location updates again") { listening() > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, listening())
        feed(10.0159, 76.3419)
        assertEquals(listOf(LatLng(10.0159, 76.3419)), home.view<MapView>(R.id.mv_my_location).map.markers.map { it.position })
    }

    @Test
    fun asksForPermissionThenForGpsAndUpdateMyLocationAsksAgain() {
        registeredUser()
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = logIn()
        confirmDialog(home.getString(
            R.string.map_me_requires_location_permission_for_its_proper_working_please_grant_the_permission_in_settings))
        val appSettings = nextStarted(home)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.action)
        assertEquals("package:${home.packageName}", appSettings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        home.click(R.id.bt_update_my_location)
        val askGps = shadowOf(home).lastIntentSenderRequest
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(home).action)
        shadowOf(home).callOnActivityResult(askGps.requestCode, Activity.RESULT_CANCELED, null)
        val map = home.view<MapView>(R.id.mv_my_location).map
        assertFalse(map.isMyLocationEnabled)

        home.click(R.id.bt_update_my_location)
        val askAgain = shadowOf(home).lastIntentSenderRequest
        assertNotSame(askGps, askAgain)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(home).callOnActivityResult(askAgain.requestCode, Activity.RESULT_OK, null)
        assertTrue(map.isMyLocationEnabled)
        feed(9.9312, 76.2673)
        assertEquals(listOf(LatLng(9.9312, 76.2673)), map.markers.map { it.position })
    }
}
