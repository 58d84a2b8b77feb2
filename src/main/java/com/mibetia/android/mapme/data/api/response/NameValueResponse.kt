/*
 * Holds one name and value pair, both optional and null by default.
 */
package com.mibetia.android.mapme.data.api.response

data class NameValueResponse(
    val Name: String? = null,
    val Value: String? = null
)
