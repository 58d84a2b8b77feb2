/*
 * Name, SMS and Value are non-null here, unlike the same fields in NameSMSValueResponse.
 */
package com.mibetia.android.mapme.data.api.response

data class MapMeRegistrationResponse (
    val Name: String,
    val SMS: String,
    val Value: String
)
