/*
 * Turns a Retrofit call into a Resource on the IO dispatcher. When the HTTP call succeeds, the
 * result depends on the ERROR_CODE in the first entry of the body's Response list: code 0 yields
 * the ResultSet, and several other codes first set flags on ValuesSingleton and restart the
 * authentication screen before returning a Failure. A non-2xx status, a missing body or any thrown
 * exception ends as code 10 when the connection was refused, or otherwise as code 2 with a generic
 * message.
 */
package com.mibetia.android.mapme.data.api

import com.mibetia.android.mapme.MapMeApplication
import com.mibetia.android.mapme.data.api.response.BaseOutput
import com.mibetia.android.mapme.utils.ValuesSingleton

import java.net.ConnectException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

interface SafeAPICall{

    suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<BaseOutput<T>>
    ): Resource<T> {
        // Switching to Dispatchers.IO lets callers invoke this from the main thread without
        // blocking it.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiCall.invoke()
                if (response.isSuccessful) {
                    if(response.body() != null) {
                        val output = response.body()!!
                        // An empty or null Response list throws here, and the catch below turns
                        // that into Failure code 2.
                        var errorCode = output.Response!![0].ERROR_CODE
                        val errorMessage = when {
                            output.Response!![0].ERROR_MSG.isNullOrEmpty() -> ""
                            else -> output.Response!![0].ERROR_MSG!!
                        }
                        // A missing code becomes 2, which falls to the else branch, so the result
                        // is Failure(2, message).
                        if(errorCode.isNullOrEmpty()){
                            errorCode = "2"
                        }

                        when (errorCode) {
                            "0" -> {
                                if(output.ResultSet != null) {
                                    // The cast to T is unchecked, so a ResultSet of the wrong type
                                    // only fails where the caller uses the value.
                                    return@withContext Resource.Success(output.ResultSet!! as T)
                                }
                                else{
                                    // Code 0 without a ResultSet is still a failure, returned as
                                    // Failure(0, message).
                                    return@withContext Resource.Failure(
                                        errorCode.toInt(),
                                        errorMessage
                                    )
                                }
                            }
                            "999", "801" -> {
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                            "505", "802" -> {
                                // The flag is set before the restart is requested, so it is
                                // already in place when authentication starts.
                                ValuesSingleton.sessionExpired = "clearAgentDetails"
                                MapMeApplication.instance.restartAuthenticationActivity()
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                            "503" -> {
                                ValuesSingleton.serverMaintenance = errorMessage
                                MapMeApplication.instance.restartAuthenticationActivity()
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                            "500", "502" -> {
                                // Codes 500 and 502 clear the maintenance message, whereas 503
                                // stores the server's message.
                                ValuesSingleton.serverMaintenance = ""
                                MapMeApplication.instance.restartAuthenticationActivity()
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                            "300" -> {
                                // The force-update flag and its message are stored before the
                                // restart, as with the other codes that restart.
                                ValuesSingleton.appForceUpdate = true
                                ValuesSingleton.updateMessage = errorMessage
                                MapMeApplication.instance.restartAuthenticationActivity()
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                            // These codes are reported as a generic server failure
                            "100", "800", "803", "804", "805" -> {
                                // Both the server's own message and its code are replaced, by the
                                // generic text and by code 2.
                                return@withContext Resource.Failure(
                                    2,
                                    "Unable to contact server, Please try again later."
                                )
                            }
                            else -> {
                                // toInt throws for a non-numeric code such as "abc", and the catch
                                // then returns Failure(2, generic message).
                                return@withContext Resource.Failure(
                                    errorCode.toInt(),
                                    errorMessage
                                )
                            }
                        }
                    }
                    else{
                        return@withContext Resource.Failure(
                            2, "Unable to contact server, Please try again later.")
                    }
                }
                else {
                    // For a non-2xx status, 10 maps to the connectivity message and every other
                    // status to code 2.
                    val code = response.code()
                    if (code == 10){
                        return@withContext Resource.Failure(10,"Check your internet connection")
                    }
                    return@withContext Resource.Failure(2, "Unable to contact server, Please try again later.")
                }
            }catch (throwable: Throwable) {
                // Only ConnectException counts as no connection, so timeouts, parsing errors and
                // the indexing or number-format failures above all give code 2.
                if (throwable is ConnectException) {
                    return@withContext Resource.Failure(10,"Check your internet connection")
                }
                return@withContext Resource.Failure(2, "Unable to contact server, Please try again later.")
            }
        }
    }
}
