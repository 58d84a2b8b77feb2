/*
 * Holder for user-details response fields; every property is nullable and defaults to null, so
 * callers must null-check each one.
 */
package com.mibetia.android.mapme.data.api.response

data class MapMeGetUserDetailsResponse(
    var EMPCODE: String? = null,
    var EMP_EMAILID: String? = null,
    var EMP_NAME: String? = null,
    var MOB_NUMBER: String? = null,
    var ORG_UNITID: Int? = null,
    var UNIT_CODE: String? = null,
    var UNIT_NAME: String? = null
)
