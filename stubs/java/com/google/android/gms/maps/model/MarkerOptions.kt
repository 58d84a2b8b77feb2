// Stand-in for Google Play services' MarkerOptions and Marker that the app calls; not Google's code.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
}

/** A marker placed on a map by GoogleMap.addMarker. */
class Marker(val position: LatLng?, val title: String?)
