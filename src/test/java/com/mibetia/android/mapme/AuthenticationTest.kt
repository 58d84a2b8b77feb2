package com.mibetia.android.mapme

import com.mibetia.android.mapme.ui.home.HomeViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest : AppTest() {
    @Test
    fun chooseVerticalGoesOnToLogin() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.click(R.id.bt_continue)
        activity.expectSnackbar(activity.getString(R.string.please_select_your_vertical_to_proceed))
        activity.click(R.id.rb_muthoot_money)
        activity.click(R.id.bt_continue)
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun logInOpensHomeWithTheAgentTheServerReturned() {
        registeredUser()
        val home = logIn()
        val agent = ViewModelProvider(home)[HomeViewModel::class.java].loggedInAgent
        assertEquals("MF1001", agent.employeeCode)
        assertEquals("1", agent.companyId)
        assertEquals("0101", agent.unitCode)
        assertEquals(true, agent.token!!.length > 10)
    }

    @Test
    fun loginRefusesWrongInputAndCredentials() {
        registeredUser()
        val activity = openLogin()
        val messages = listOf(
            "" to R.string.mobile_number_can_not_be_empty,
            "984700100" to R.string.mobile_number_should_have_10_digits,
            "9847001001" to R.string.password_can_not_be_empty
        )
        for ((mobile, message) in messages) {
            activity.type(R.id.et_mobile_number, mobile)
            activity.click(R.id.bt_login)
            activity.expectSnackbar(activity.getString(message))
        }
        assertEquals(0, server.requests.size)
        activity.type(R.id.et_password, "wrong")
        activity.click(R.id.bt_login)
        activity.expectSnackbar("Invalid mobile number or password")
        assertEquals(null, nextStarted(activity))
    }
}
