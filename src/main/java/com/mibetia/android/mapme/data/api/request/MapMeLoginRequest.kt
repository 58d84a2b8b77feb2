/*
 * Holds four required strings, mobile number and password among them, with no token field.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeLoginRequest(
    val CompanyId: String,
    val MethodName: String,
    val MobileNo: String,
    val Password: String
)
