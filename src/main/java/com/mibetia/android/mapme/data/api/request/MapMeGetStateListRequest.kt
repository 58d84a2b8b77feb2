/*
 * Holds four required strings that pair a company with a country code, along with a method name
 * and token.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetStateListRequest(
    val CompanyId: String,
    val CountryCode: String,
    val MethodName: String,
    val Token: String
)
