/*
 * Carries an app version, company id and method name as immutable, non-null strings with no
 * defaults.
 */
package com.mibetia.android.mapme.data.api.request

data class GetAppVersionRequest(
    val AppVersion: String,
    val CompanyId: String,
    val MethodName: String
)
