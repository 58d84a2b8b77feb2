/*
 * Bundles five non-null strings with no defaults, so a caller must supply every one, including the
 * token.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetBranchDetailsRequest(
    val BranchCode: String,
    val CompanyId: String,
    val MethodName: String,
    val Token: String,
    val VerticalId: String
)
