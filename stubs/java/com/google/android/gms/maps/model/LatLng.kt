// Stand-in for Google Play services' LatLng that the app calls; not Google's code.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
