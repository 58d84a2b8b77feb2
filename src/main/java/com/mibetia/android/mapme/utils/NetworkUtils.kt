package com.mibetia.android.mapme.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network can reach the internet. Connected network info counts too,
 * for networks that do not report their capabilities.
 */
@Suppress("DEPRECATION")
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true || networkInfo.isConnected
}

@JvmName("isInternetAvailableIn")
fun isInternetAvailable(context: Context) = context.isInternetAvailable()
