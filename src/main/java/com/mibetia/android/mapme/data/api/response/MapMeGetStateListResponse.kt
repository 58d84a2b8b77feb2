/*
 * Pairs a state name with its identifier, both nullable strings.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class MapMeGetStateListResponse(
    var STATE: String? = null,
    var STATEID: String? = null
)
