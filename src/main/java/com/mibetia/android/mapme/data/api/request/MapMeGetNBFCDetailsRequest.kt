/*
 * Carries three required strings, a company id, a method name and a token, and nothing else.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetNBFCDetailsRequest(
    val CompanyId: String,
    val MethodName: String,
    val Token: String
)
