/*
 * Immutable resend-OTP request holding four required, non-null String properties.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeResendRegOTPRequest (
    val CompanyId : String,
    val MethodName : String,
    val MobileUserId : String,
    val MobileNo : String
)
