package com.mibetia.android.mapme.data.api.response

/**
 * VERTICAL_ID and VERTICAL_NAME are both nullable and default to null.
 */
data class MapMeGetVerticalListResponse (
    var VERTICAL_ID: String? = null,
    var VERTICAL_NAME: String? = null
)
