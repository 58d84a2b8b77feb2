/*
 * Holds four required strings keyed by employee code and vertical, and carries no token field.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeGetUserDetailsRequest(
    val CompanyId: String,
    val EmployeeCode: String,
    val MethodName: String,
    val VerticalId: String
)
