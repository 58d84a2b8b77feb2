/*
 * Describes one branch through its address parts, phone numbers, coordinates and identifiers, all
 * nullable and defaulting to null.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
data class MapMeGetBranchDetailsResponse(
        val BRANCH_CODE: String? = null,
        val BRANCH_NAME: String? = null,
        val BUILDING_NAME: String? = null,
        val DISTRICT: String? = null,
        val LAND_MARK: String? = null,
        val LAND_PHONE: String? = null,
        val LATITUDE_DET: Double? = null,
        val LONGITUDE_DET: Double? = null,
        val MOBILE_PHONE: String? = null,
        val NBFC_DET_ID: Int? = null,
        val PIN_CODE: Int? = null,
        val ROAD: String? = null,
        val STATE: String? = null
)
