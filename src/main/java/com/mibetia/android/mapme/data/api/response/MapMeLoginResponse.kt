/*
 * Holder for login response fields; all are nullable and default to null.
 */
package com.mibetia.android.mapme.data.api.response

/**
 * VERTICAL_ID is an Int here but a String in MapMeGetVerticalListResponse, so comparing the two
 * needs a conversion.
 */
data class MapMeLoginResponse(
    var EMPCODE: String? = null,
    var EMP_NAME: String? = null,
    var LATITUDE_DET: Double? = null,
    var LONGITUDE_DET: Double? = null,
    var MOBILE_NO: String? = null,
    var MOB_USERID: String? = null,
    var ORG_UNITID: Int? = null,
    var STATUS: Int? = null,
    var Token: String? = null,
    var UNIT_CODE: String? = null,
    var UNIT_NAME: String? = null,
    var VERTICAL_ID: Int? = null,

)
