package com.mibetia.android.mapme.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Gives the device identifier the platform allows apps to read (the IMEI is no longer readable)
 */
class IMEIManager @Inject constructor(@ApplicationContext private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getImei(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
