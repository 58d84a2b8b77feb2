/*
 * Holds four required strings that select a state's districts for a company, with a token.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetDistrictListRequest(
    val CompanyId: String,
    val MethodName: String,
    val StateCode: String,
    val Token: String
)
