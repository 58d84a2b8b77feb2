/*
 * Holds a nullable error code and message, each defaulting to empty.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class APIResponse(
    var ERROR_CODE: String? = "",
    var ERROR_MSG: String? = ""
)
