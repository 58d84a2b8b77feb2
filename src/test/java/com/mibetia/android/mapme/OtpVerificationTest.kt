package com.mibetia.android.mapme

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.ui.authentication.otpverification.OTPVerificationViewModel
import com.mibetia.android.mapme.ui.home.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtpVerificationTest : AppTest() {
    private fun AuthenticationActivity.shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * Picks the recorded request bodies for one MethodName, so each test counts only the calls it
     * caused.
     */
    private fun sent(method: String) = server.requests.filter { it["MethodName"].asString == method }

    /**
     * Advances the main looper clock, running posted delayed work such as the OTP countdown
     * without real waiting.
     */
    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Registers MF1002 (mobile 9847001002, password pass12) through the app and returns it on the OTP screen. */
    private fun registerToOtp() = openLogin().apply {
        click(R.id.tv_new_user)
        type(R.id.tiet_employee_code, "MF1002")
        click(R.id.tv_get_employee_details)
        waitFor("employee details") { view<TextView>(R.id.tiet_mobile_number).text.isNotEmpty() }
        type(R.id.tiet_password, "pass12")
        type(R.id.tiet_confirm_password, "pass12")
        click(R.id.bt_registration)
        waitFor("OTP screen") { destination() == R.id.otpVerificationFragment }
    }

    @Test
    fun verifiedOtpLeadsBackToLoginAndTheUserCanLogIn() {
        val a = registerToOtp()
        // Right after registering, the countdown shows and resend stays hidden.
        assertTrue(a.shown(R.id.pb_timer) && !a.shown(R.id.tv_resend_otp))
        // The registration answer carries no OTP, so the test reads the code the server sent by
        // SMS.
        val otp = server.pendingOtp("1", "MF1002")!!
        a.type(R.id.ov_otp, otp)
        a.click(R.id.bt_confirm)
        confirmDialog(a.getString(R.string.otp_verified_successfully_please_login_now))
        assertEquals(R.id.loginFragment, a.destination())
        val verify = sent("MapMeVerifyOTP").single()
        // 1001 is the first MobileUserId the server hands out.
        assertEquals(listOf("1", "1001", otp), listOf("CompanyId", "MobileUserId", "OTP").map { verify[it].asString })
        a.type(R.id.et_mobile_number, "9847001002")
        a.type(R.id.et_password, "pass12")
        a.click(R.id.bt_login)
        var home: android.content.Intent? = null
        // The started intent is kept in home so it can be checked once the wait ends.
        waitFor("home to start") { home = nextStarted(a); home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
    }

    @Test
    fun otpIsCheckedThenAWrongOneIsRefusedByTheServerAndTheScreenLetsGoWhenLeft() {
        val a = registerToOtp()
        // An empty OTP and a short one are both refused before any request is sent.
        a.click(R.id.bt_confirm)
        a.expectSnackbar(a.getString(R.string.please_enter_otp))
        a.type(R.id.ov_otp, "12")
        a.click(R.id.bt_confirm)
        a.expectSnackbar(a.getString(R.string.please_enter_valid_otp))
        assertEquals("", a.view<TextView>(R.id.ov_otp).text.toString())
        assertEquals(0, sent("MapMeVerifyOTP").size)
        // Pending codes are four digits from 1000 to 9999, so this always picks one that differs
        // from the real code.
        a.type(R.id.ov_otp, if (server.pendingOtp("1", "MF1002") == "1111") "2222" else "1111")
        a.click(R.id.bt_confirm)
        a.expectSnackbar(a.getString(R.string.otp_does_not_match))
        assertEquals("", a.view<TextView>(R.id.ov_otp).text.toString())
        assertEquals(1, sent("MapMeVerifyOTP").size) // the app holds no code: the server checks it
        assertEquals(R.id.otpVerificationFragment, a.destination())

        // The OTP screen is the primary fragment of the nav host; its view model is taken while
        // the screen is still shown.
        val screen = a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.primaryNavigationFragment!!
        val viewModel = ViewModelProvider(screen)[OTPVerificationViewModel::class.java]
        a.click(R.id.iv_back)
        assertEquals(R.id.registrationFragment, a.destination())
        // Leaving the screen must remove the observers of both answers.
        assertFalse(viewModel.mapMeVerifyOTPResponse.hasObservers() || viewModel.mapMeResendRegOTPResponse.hasObservers())
    }

    @Test
    fun resendIsOfferedWhenTheTimerEndsAtMostFiveTimes() {
        val a = registerToOtp()
        for (round in 1..5) {
            // Each round waits 61 s of looper time for the countdown to end.
            passTime(61)
            assertTrue("round $round", a.shown(R.id.tv_resend_otp) && !a.shown(R.id.pb_timer))
            a.click(R.id.tv_resend_otp)
            waitFor("resend $round") { !a.shown(R.id.tv_resend_otp) }
            if (round == 1) a.expectSnackbar(a.getString(R.string.an_otp_has_been_sent_to_the_mobile_number))
        }
        // After the fifth resend the countdown ends without offering resend again.
        passTime(61)
        assertEquals(View.GONE, a.view<View>(R.id.tv_resend_otp).visibility)
        val resends = sent("MapMeResendRegOTP")
        assertEquals(5, resends.size)
        // The fifth resend still carries the registered user id and mobile number.
        assertEquals(listOf("1001", "9847001002"), listOf("MobileUserId", "MobileNo").map { resends[4][it].asString })
    }
}
