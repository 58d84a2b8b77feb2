/*
 * Unlike the other response types, all three fields are non-null and have no defaults.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class MapMeGetNBFCDetailsResponse(
    val COLOR_CODE: String,
    val NBFC_ID: Int,
    val NBFC_NAME: String
)
