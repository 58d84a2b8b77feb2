/*
 * Immutable registration request; as a data class it derives equals, copy and toString from its
 * eight String properties.
 */
package com.mibetia.android.mapme.data.api.request

data class MapMeRegistrationRequest (
    val CompanyId : String,
    val CreatedBy : String,
    val DeviceId : String,
    val IMEINo : String,
    val LoginId : String,
    val MethodName : String,
    val MobileNo : String,
    val Password : String
)
