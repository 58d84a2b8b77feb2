package com.mibetia.android.mapme

import androidx.navigation.Navigation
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
    private fun destination(activity: AuthenticationActivity) =
        Navigation.findNavController(activity, R.id.fragmentContainerView).currentDestination!!.id

    @Test
    fun chooseVerticalGoesOnToLogin() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.click(R.id.bt_continue)
        activity.expectSnackbar(activity.getString(R.string.please_select_your_vertical_to_proceed))
        activity.click(R.id.rb_muthoot_money)
        activity.click(R.id.bt_continue)
        assertEquals(R.id.loginFragment, destination(activity))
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
}
