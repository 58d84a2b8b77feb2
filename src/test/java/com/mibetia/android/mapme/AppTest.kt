package com.mibetia.android.mapme

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.ui.home.HomeActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.CompanyServer

/** Runs the app against the stand-in company server started in this JVM, as a person would use it. */
abstract class AppTest {
    lateinit var server: CompanyServer
    lateinit var homeController: ActivityController<HomeActivity>

    @Before
    fun startServer() {
        server = CompanyServer().start()
        System.setProperty("mapme.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    /** Lets the main looper (and its clock) and the app's network calls run until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Waits until no loader is showing. */
    fun settled() = waitFor("loader to go") { ShadowDialog.getLatestDialog()?.isShowing != true }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    fun Activity.destination() = Navigation.findNavController(this, R.id.fragmentContainerView).currentDestination!!.id

    /**
     * Waits until a snackbar shows [message], then lets it time out: Material holds a snackbar queued
     * behind another one only weakly, so a garbage collection could lose it.
     */
    fun Activity.expectSnackbar(message: String) {
        waitFor("snackbar '$message'") {
            val texts = ArrayList<View>()
            window.decorView.findViewsWithText(texts, message, View.FIND_VIEWS_WITH_TEXT)
            texts.any { it.id == com.google.android.material.R.id.snackbar_text }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
    }

    /** Waits for an alert dialog showing [message], presses its positive button and returns its message. */
    fun confirmDialog(message: String) {
        var dialog: AlertDialog? = null
        waitFor("dialog '$message'") {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true && dialog!!.findViewById<TextView>(android.R.id.message)?.text == message
        }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls the server directly, as another device would. */
    fun call(body: Map<String, String>): JsonObject {
        val path = if (body["MethodName"]!!.startsWith("MapMeGet") || body["MethodName"] == "MapMeLogin")
            "Retrieve.ashx/ProcessRequest" else "Save.ashx/ProcessRequest"
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return connection.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
    }

    /** A verified mobile user of company 1, as registration and OTP verification leave it. */
    fun registeredUser(employeeCode: String = "MF1001", mobile: String = "9847001001", password: String = "secret1") {
        val row = call(mapOf("CompanyId" to "1", "MethodName" to "MapMeRegistration", "LoginId" to employeeCode,
            "MobileNo" to mobile, "Password" to password))["ResultSet"].asJsonArray[0].asJsonObject
        call(mapOf("CompanyId" to "1", "MethodName" to "MapMeVerifyOTP", "MobileUserId" to row["Value"].asString,
            "OTP" to server.pendingOtp("1", employeeCode)!!))
        server.requests.clear()
    }

    /** Opens authentication, chooses Muthoot Finance and goes on to the login screen. */
    fun openLogin(): AuthenticationActivity {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.click(R.id.rb_muthoot_finance)
        activity.click(R.id.bt_continue)
        return activity
    }

    /** Logs in through the login screen and returns the home activity it opens. */
    fun logIn(mobile: String = "9847001001", password: String = "secret1"): HomeActivity {
        val activity = openLogin()
        activity.type(R.id.et_mobile_number, mobile)
        activity.type(R.id.et_password, password)
        activity.click(R.id.bt_login)
        var home: android.content.Intent? = null
        waitFor("home to start") { home = nextStarted(activity); home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        homeController = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        return homeController.get()
    }
}
