package com.mibetia.android.mapme.utils

/**
 * Values set by SafeAPICall when the server answers with a session, maintenance or update code
 */
object ValuesSingleton {
    var sessionExpired: String? = null
    var serverMaintenance: String? = null
    var updateMessage: String? = null
    var appForceUpdate: Boolean = false
}
