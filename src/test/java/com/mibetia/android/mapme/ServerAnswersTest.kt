/*
 * Checks how SafeAPICall maps server answers to Resource values, and which answers send the app
 * back to authentication. The answer helper wraps a canned BaseOutput in a successful Retrofit
 * Response, so only the code, message and rows vary between asserts. restartedAuthentication pops
 * the next activity started on the application and checks that it is AuthenticationActivity with
 * CLEAR_TASK set. One test goes end to end, from a logged-in home screen, after the server's
 * sessions are expired.
 */
package com.mibetia.android.mapme

import android.content.Intent
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.SafeAPICall
import com.mibetia.android.mapme.data.api.response.APIResponse
import com.mibetia.android.mapme.data.api.response.BaseOutput
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.utils.ValuesSingleton
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ServerAnswersTest : AppTest() {
    /**
     * This compiles only if SafeAPICall leaves nothing abstract; it gives the tests access to
     * safeApiCall.
     */
    private val api = object : SafeAPICall {}

    /**
     * runBlocking lets plain test methods call the suspend safeApiCall; the defaults of message
     * "msg" and one row let each assert vary only what it names.
     */
    private fun answer(code: String?, message: String = "msg", rows: List<String>? = listOf("row")) = runBlocking {
        api.safeApiCall {
            Response.success(BaseOutput<List<String>>().apply {
                ResultSet = rows
                Response = arrayListOf(APIResponse(code, message))
            })
        }
    }

    private fun restartedAuthentication(): Boolean {
        // Returns false when nothing was started, so waitFor can poll it; nextStartedActivity
        // removes the intent it returns, so each call consumes one start.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        // Masking the flags means other flags set alongside CLEAR_TASK do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return true
    }

    @Test
    fun sessionExpiredAnswerSendsTheAppBackToAuthentication() {
        registeredUser()
        val home = logIn()
        // Drops the starts made while logging in, so the next popped intent can only be the
        // restart.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // After this, the home screen's next server call is expected to be answered as an expired
        // session.
        server.expireSessions()
        home.click(R.id.ll_add_new_branch_or_update_branch_container)
        waitFor("authentication to restart") { restartedAuthentication() }
        // Pins the exact value the app stores to mark the session as expired.
        assertEquals("clearAgentDetails", ValuesSingleton.sessionExpired)
    }

    @Test
    fun codesThatOnlyFail() {
        // Code 0 with rows is a success holding those rows; the same code with a null ResultSet is
        // a failure carrying code 0.
        assertEquals(Resource.Success(listOf("row")), answer("0"))
        assertEquals(Resource.Failure(0, "msg"), answer("0", rows = null))
        assertEquals(Resource.Failure(801, "msg"), answer("801"))
        assertEquals(Resource.Failure(999, "msg"), answer("999"))
        // Both 803 and a null code are expected to become failure 2; 803 replaces the server's
        // message with fixed text, while the null case keeps its empty message.
        assertEquals(Resource.Failure(2, "Unable to contact server, Please try again later."), answer("803"))
        assertEquals(Resource.Failure(2, ""), answer(null, message = ""))
        // An unlisted code such as 42 passes through as a failure with its own code and message.
        assertEquals(Resource.Failure(42, "msg"), answer("42"))
        // None of these codes may start an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun codesThatRestartAuthentication() {
        assertEquals(Resource.Failure(802, "msg"), answer("802"))
        // Each restart is popped right after its answer, so every later check sees only the start
        // caused by the next code.
        assertEquals(true, restartedAuthentication())
        assertEquals(Resource.Failure(503, "down"), answer("503", "down"))
        assertEquals("down", ValuesSingleton.serverMaintenance)
        assertEquals(true, restartedAuthentication())
        // 500 must restart authentication and clear the maintenance message left by 503; its
        // Resource is not checked.
        answer("500")
        assertEquals("", ValuesSingleton.serverMaintenance)
        assertEquals(true, restartedAuthentication())
        assertEquals(Resource.Failure(300, "update"), answer("300", "update"))
        // 300 must set the force-update flag and keep its message for display.
        assertEquals(true, ValuesSingleton.appForceUpdate)
        assertEquals("update", ValuesSingleton.updateMessage)
        assertEquals(true, restartedAuthentication())
    }

    @Test
    fun transportFailures() = runBlocking {
        val error = api.safeApiCall<String> {
            Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "x"))
        }
        assertEquals(Resource.Failure(2, "Unable to contact server, Please try again later."), error)
        assertEquals(Resource.Failure(10, "Check your internet connection"),
            api.safeApiCall<String> { throw ConnectException() })
        assertEquals(Resource.Failure(2, "Unable to contact server, Please try again later."),
            api.safeApiCall<String> { Response.success(null) })
    }
}
