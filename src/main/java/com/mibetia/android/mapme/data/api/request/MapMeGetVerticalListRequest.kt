/*
 * Carries the same three required strings, company id, method name and token, as the NBFC details
 * request.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetVerticalListRequest(
    val CompanyId: String,
    val MethodName: String,
    val Token: String
)
