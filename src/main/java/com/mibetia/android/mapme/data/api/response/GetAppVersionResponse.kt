/*
 * Holds two version strings, both nullable and defaulting to null.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class GetAppVersionResponse(
    var SUPPORT_VERSION: String? = null,
    var VERSION: String? = null
)
