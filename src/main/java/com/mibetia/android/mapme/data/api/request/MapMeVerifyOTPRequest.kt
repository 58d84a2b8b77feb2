/*
 * Bundles four immutable String values for an OTP verification request.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeVerifyOTPRequest(
    val CompanyId: String,
    val MethodName: String,
    val MobileUserId: String,
    val OTP: String
)
