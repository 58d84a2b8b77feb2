/*
 * Pairs a district name with its identifier, both nullable strings.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class MapMeGetDistrictListResponse(
    var DISTRICT: String? = null,
    var DISTRICTID: String? = null
)
