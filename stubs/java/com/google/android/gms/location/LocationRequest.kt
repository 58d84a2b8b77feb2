// Stand-in for Google Play services' LocationRequest that the app calls; not Google's code.
package com.google.android.gms.location

class LocationRequest {
    /**
     * These take any value, unlike Play services, whose setters throw on a negative interval or an
     * unknown priority.
     */
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var priority: Int = 102 // balanced power and accuracy

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create() = LocationRequest()
    }
}
