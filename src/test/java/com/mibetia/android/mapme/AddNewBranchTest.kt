package com.mibetia.android.mapme

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.mibetia.android.mapme.ui.home.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddNewBranchTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun feed(lat: Double, lng: Double, time: Long) {
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location("gps").apply {
                latitude = lat; longitude = lng; this.time = time; elapsedRealtimeNanos = time * 1_000_000
            })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in with location allowed and waits until the My location screen has its branch status. */
    private fun openMyLocation(): HomeActivity {
        registeredUser()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return logIn().also { settled() }
    }

    /** Picks [item] from the NBFC drop-down or a state/district spinner once the server's list is in it. */
    private fun HomeActivity.pick(id: Int, item: String) {
        val list = view<View>(id)
        val adapter = { (list as? AutoCompleteTextView)?.adapter ?: (list as AdapterView<*>).adapter }
        var index = -1
        waitFor("$item listed") {
            index = adapter()?.let { a -> (0 until a.count).indexOfFirst { a.getItem(it) == item } } ?: -1
            index > 0
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the list is on screen before a person picks
        if (list is AutoCompleteTextView) {
            list.showDropDown() // and taps the item in it
            val items = shadowOf(app).latestListPopupWindow.listView!!
            items.performItemClick(items.getChildAt(index), index, index.toLong())
        } else {
            (list as Spinner).setSelection(index, false) // Robolectric's setSelection(i) would report it twice
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun HomeActivity.text(id: Int) = view<TextView>(id).text.toString()

    private fun sent(method: String, vararg fields: Pair<String, String>) {
        val body = server.requests.last { it["MethodName"].asString == method }
        fields.forEach { (name, value) -> assertEquals(name, value, body[name]?.asString) }
    }

    @Test
    fun addsTheBranchThenUpdatesIt() {
        val home = openMyLocation()
        assertEquals(home.getString(R.string.add_new_branch), home.text(R.id.tv_add_new_branch_or_update_branch))
        feed(9.9312, 76.2673, 5_000)
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        home.pick(R.id.spinner_select_nbfc, "Muthoot Finance")
        assertEquals(listOf("0101", "Kochi Main", "9.9312", "76.2673"),
            listOf(R.id.tiet_branch_code, R.id.tiet_branch_name, R.id.tiet_latitude, R.id.tiet_longitude)
                .map { home.text(it) })
        home.type(R.id.tiet_address, "Door 12, Marine Drive")
        home.pick(R.id.spinner_select_state, "Kerala")
        home.pick(R.id.spinner_select_district, "Ernakulam")
        home.type(R.id.tiet_road, "MG Road")
        home.type(R.id.tiet_landmark, "Near Shipyard")
        home.type(R.id.tiet_pin_code, "682011")
        home.type(R.id.tiet_land_phone, "0484123456")
        home.type(R.id.tiet_mobile_number, "9847001001")
        home.click(R.id.bt_save_or_update)
        confirmDialog(home.getString(R.string.location_saved_successfully))
        sent("MapMeSaveBranchDetails", "BranchCode" to "0101", "BranchName" to "Kochi Main", "NBFCId" to "21",
            "NBFCName" to "Muthoot Finance", "StateId" to "1", "DistrictId" to "101", "Road" to "MG Road",
            "Pincode" to "682011", "Latitude" to "9.9312", "Longitude" to "76.2673")
        val saved = server.savedBranch("1", "0101")!!
        assertEquals(listOf("Door 12, Marine Drive", "Kerala", "Ernakulam", "0484123456", "9.9312"),
            listOf("BUILDING_NAME", "STATE", "DISTRICT", "LAND_PHONE", "LATITUDE_DET").map { saved[it].asString })

        assertEquals(R.id.myLocationFragment, home.destination())
        waitFor("update label") {
            home.text(R.id.tv_add_new_branch_or_update_branch) == home.getString(R.string.update_branch_details)
        }
        feed(9.94, 76.27, 10_000)
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        waitFor("saved details") { home.text(R.id.tiet_address) == "Door 12, Marine Drive" }
        assertEquals(home.getString(R.string.update), home.view<Button>(R.id.bt_save_or_update).text)
        assertEquals(View.GONE, home.view<View>(R.id.til_select_nbfc).visibility)
        home.pick(R.id.spinner_select_state, "Tamil Nadu")
        home.pick(R.id.spinner_select_district, "Chennai")
        home.type(R.id.tiet_road, "Anna Salai")
        home.click(R.id.bt_save_or_update)
        confirmDialog(home.getString(R.string.location_updated_successfully))
        sent("MapMeUpdateBranchDetails", "NBFCDetId" to saved["NBFC_DET_ID"].asString, "StateId" to "2",
            "DistrictId" to "201", "Latitude" to "9.94", "Longitude" to "76.27")
        val updated = server.savedBranch("1", "0101")!!
        assertEquals(listOf("Anna Salai", "Tamil Nadu", "Chennai", "9.94", saved["NBFC_DET_ID"].asString),
            listOf("ROAD", "STATE", "DISTRICT", "LATITUDE_DET", "NBFC_DET_ID").map { updated[it].asString })
    }

    @Test
    fun listsLoadAfterALookupWithNoRowsAndAgainAfterARotation() {
        val home = openMyLocation()
        server.failNext("0") // the lookup succeeds with no rows
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        home.pick(R.id.spinner_select_state, "Kerala")
        settled()
        val rotated = homeController.recreate().get() // the lists stay in the form's view model
        settled()
        rotated.pick(R.id.spinner_select_state, "Tamil Nadu")
    }

    @Test
    fun updateIsRefusedWhileTheDeviceHasNoLocation() {
        call(mapOf("CompanyId" to "1", "MethodName" to "MapMeSaveBranchDetails", "BranchCode" to "0101",
            "BuildingName" to "Door 12", "Road" to "MG Road", "Landmark" to "Park", "Pincode" to "682011",
            "LandPhone" to "0484123456", "Mobile" to "9847001001", "Latitude" to "9.93", "Longitude" to "76.26",
            "StateId" to "1", "DistrictId" to "101"))
        val home = openMyLocation()
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        waitFor("saved details") { home.text(R.id.tiet_address) == "Door 12" }
        home.pick(R.id.spinner_select_state, "Kerala")
        home.pick(R.id.spinner_select_district, "Ernakulam")
        home.click(R.id.bt_save_or_update)
        home.expectSnackbar(home.getString(R.string.please_update_your_location))
        assertEquals("9.93", server.savedBranch("1", "0101")!!["LATITUDE_DET"].asString)
    }

    @Test
    fun branchFormShowsLookupFailureThenRefusesEachMissingOrBadFieldInOrder() {
        val home = openMyLocation()
        server.failNext("999", "Branch lookup failed")
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        home.expectSnackbar("Branch lookup failed")
        assertTrue(server.requests.none { it["MethodName"].asString == "MapMeGetNBFCDetails" })
        home.click(R.id.iv_back)
        settled()

        home.click(R.id.ll_add_new_branch_or_update_branch_container) // no branch saved: 801 -> NBFC list
        fun refuses(message: Int, change: HomeActivity.() -> Unit) {
            home.change()
            home.click(R.id.bt_save_or_update)
            home.expectSnackbar(home.getString(message))
        }
        refuses(R.string.please_select_nbfc) {}
        refuses(R.string.please_enter_branch_code) {
            pick(R.id.spinner_select_nbfc, "Manappuram Finance"); type(R.id.tiet_branch_code, "")
        }
        refuses(R.string.please_enter_branch_name) {
            type(R.id.tiet_branch_code, "MP0101"); type(R.id.tiet_branch_name, "")
        }
        refuses(R.string.please_enter_address) { type(R.id.tiet_branch_name, "Manappuram Kochi") }
        refuses(R.string.please_select_state) { type(R.id.tiet_address, "Door 1") }
        refuses(R.string.please_select_district) { pick(R.id.spinner_select_state, "Kerala") }
        refuses(R.string.please_enter_road) { pick(R.id.spinner_select_district, "Thrissur") }
        refuses(R.string.please_enter_land_mark) { type(R.id.tiet_road, "MG Road") }
        refuses(R.string.please_enter_pin_code) { type(R.id.tiet_landmark, "Park") }
        refuses(R.string.please_enter_valid_pin_code) { type(R.id.tiet_pin_code, "68201") }
        refuses(R.string.please_enter_land_phone_number) { type(R.id.tiet_pin_code, "680001") }
        refuses(R.string.please_enter_valid_land_phone_number) { type(R.id.tiet_land_phone, "048712") }
        refuses(R.string.please_enter_mobile_number) { type(R.id.tiet_land_phone, "0487123456") }
        refuses(R.string.please_enter_valid_mobile_number) { type(R.id.tiet_mobile_number, "98470") }
        refuses(R.string.please_update_your_location) { type(R.id.tiet_mobile_number, "9847001001") }
        assertTrue(server.requests.none { it["MethodName"].asString == "MapMeSaveBranchDetails" })
    }
}
