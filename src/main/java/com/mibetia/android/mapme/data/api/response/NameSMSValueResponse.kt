/*
 * Same three fields as MapMeRegistrationResponse, but nullable and defaulting to null.
 */
package com.mibetia.android.mapme.data.api.response

data class NameSMSValueResponse(
    val Name: String? = null,
    val SMS: String? = null,
    val Value: String? = null
)
