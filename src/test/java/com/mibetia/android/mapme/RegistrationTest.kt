/*
 * Drives the registration screen of the authentication activity under Robolectric against the test
 * server. Each test opens login, switches to registration, fetches an employee's details by code,
 * then fills and submits the form. The tests check what the form shows, which request bodies reach
 * the server, whether the OTP screen opens, and which snackbar or dialog answers each rejected
 * input. The helpers come from AppTest, and getDetails hands its condition to waitFor so that
 * later asserts run against a filled form.
 */
package com.mibetia.android.mapme

import android.view.View
import android.widget.TextView
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppTest() {
    /**
     * Reads a TextView's current text as a String, so asserts compare plain strings rather than
     * CharSequence values.
     */
    private fun AuthenticationActivity.text(id: Int) = view<TextView>(id).text.toString()

    /** Types [code] and asks the server for its details; waits for the form or the snackbar. */
    private fun AuthenticationActivity.getDetails(code: String, done: () -> Boolean) {
        type(R.id.tiet_employee_code, code)
        click(R.id.tv_get_employee_details)
        waitFor("details of $code", done)
    }

    /**
     * Starts from the login screen and taps the new-user link, so each test begins on the
     * registration destination.
     */
    private fun openRegistration() = openLogin().apply { click(R.id.tv_new_user) }

    /**
     * Counts only registration submissions, because the details lookups also land in
     * server.requests.
     */
    private fun registrations() = server.requests.filter { it["MethodName"].asString == "MapMeRegistration" }

    @Test
    fun employeeDetailsFillTheFormAndRegistrationOpensOtp() {
        val a = openRegistration()
        // A filled name field shows that the details reply has arrived, so the other fields are
        // asserted only after this wait.
        a.getDetails("MF1002") { a.text(R.id.tiet_employee_name) == "Divya Menon" }
        assertEquals("divya.menon@example.com", a.text(R.id.tiet_email))
        assertEquals("0101", a.text(R.id.tiet_branch_code))
        assertEquals("Kochi Main", a.text(R.id.tiet_branch_name))
        assertEquals("9847001002", a.text(R.id.tiet_mobile_number))
        // Once details load, the fetch button is expected to be hidden.
        assertEquals(View.GONE, a.view<View>(R.id.tv_get_employee_details).visibility)
        // The details request must carry the typed code under EmployeeCode.
        assertEquals("MF1002", server.requests.last()["EmployeeCode"].asString)
        a.type(R.id.tiet_password, "pass12")
        a.type(R.id.tiet_confirm_password, "pass12")
        a.click(R.id.bt_registration)
        waitFor("OTP screen") { a.destination() == R.id.otpVerificationFragment }
        // single() fails the test if the click sent no registration or more than one.
        val sent = registrations().single()
        assertEquals(listOf("1", "MF1002", "9847001002", "pass12"),
            listOf("CompanyId", "LoginId", "MobileNo", "Password").map { sent[it].asString })
        // Only the length of the OTP pending for company 1 and this code is checked; !! fails the
        // test when none is pending.
        assertEquals(4, server.pendingOtp("1", "MF1002")!!.length)
    }

    @Test
    fun registrationShowsEachValidationMessage() {
        val a = openRegistration()
        // An empty form must be rejected for the employee code first; each later click fills one
        // more field, which pins the order of the validation messages.
        a.click(R.id.bt_registration)
        a.expectSnackbar(a.getString(R.string.please_enter_employee_code))
        a.click(R.id.tv_get_employee_details)
        a.expectSnackbar(a.getString(R.string.please_enter_employee_code))
        // Both empty-code clicks were rejected inside the app, so nothing reached the server.
        assertEquals(0, server.requests.size)
        // The condition is true at once, so the unknown-code reply is observed through the
        // snackbar check rather than the form.
        a.getDetails("MF9999") { true }
        a.expectSnackbar(a.getString(R.string.please_enter_a_valid_employee_code))
        // An unknown code leaves the detail sub-form hidden.
        assertEquals(View.GONE, a.view<View>(R.id.cl_registration_sub_container).visibility)
        // MF1004 has no mobile number: the app asks to update the details, and registering is refused
        a.getDetails("MF1004") { a.text(R.id.tiet_employee_name) == "Sneha Pillai" }
        confirmDialog(a.getString(R.string.please_update_missing_or_incorrect_information_for_assistance_contact_cbs_support_team))
        a.click(R.id.bt_registration)
        a.expectSnackbar(a.getString(R.string.please_enter_mobile_number))
        // Loading a complete employee replaces the incomplete one, so the next refusal is about
        // the password.
        a.getDetails("MF1003") { a.text(R.id.tiet_mobile_number) == "9847001003" }
        a.click(R.id.bt_registration)
        a.expectSnackbar(a.getString(R.string.please_enter_password))
        a.type(R.id.tiet_password, "abc123")
        a.click(R.id.bt_registration)
        a.expectSnackbar(a.getString(R.string.please_re_enter_password))
        a.type(R.id.tiet_confirm_password, "abc124")
        a.click(R.id.bt_registration)
        a.expectSnackbar(a.getString(R.string.passwords_do_not_match))
        // None of the rejected attempts sent a registration.
        assertEquals(0, registrations().size)
        assertEquals(R.id.registrationFragment, a.destination())
    }

    @Test
    fun registeringAnAlreadyRegisteredEmployeeShowsTheDuplicateDialog() {
        // The test relies on this AppTest helper having registered MF1001 already.
        registeredUser()
        val a = openRegistration()
        a.getDetails("MF1001") { a.text(R.id.tiet_mobile_number) == "9847001001" }
        a.type(R.id.tiet_password, "other1")
        a.type(R.id.tiet_confirm_password, "other1")
        a.click(R.id.bt_registration)
        confirmDialog(a.getString(R.string.employee_already_registered))
        // The duplicate is refused only after the request went out: exactly one registration
        // reached the server, and the screen stays on registration.
        assertEquals(1, registrations().size)
        assertEquals(R.id.registrationFragment, a.destination())
    }
}
