/*
 * Injectable holder for the app's SharedPreferences, with the preference file name kept as a
 * constant.
 */
package com.mibetia.android.mapme.data

import android.content.SharedPreferences

import javax.inject.Inject

class AppPreferencesHelper @Inject constructor(
    private val preferences: SharedPreferences,
    ) {
      companion object {
            const val MAP_ME_PREF = "mapMePref"
      }
}
