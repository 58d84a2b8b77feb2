// Stand-in for Google Play services' GoogleMap and UiSettings that the app calls; not Google's code.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class UiSettings {
    var isZoomControlsEnabled = true
}

/**
 * A map without a renderer: it keeps the camera position and the markers, and reports the camera
 * idle on the main looper after each camera move (one report for moves made in the same message).
 */
class GoogleMap {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    val uiSettings = UiSettings()
    var isBuildingsEnabled = false
    var isMyLocationEnabled = false

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    private val _markers = mutableListOf<Marker>()
    val markers: List<Marker>
        get() = _markers.toList()

    private val handler = Handler(Looper.getMainLooper())
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var idlePending = false

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.position
        if (!idlePending) {
            idlePending = true
            handler.post {
                idlePending = false
                onCameraIdleListener?.onCameraIdle()
            }
        }
    }

    fun clear() {
        _markers.clear()
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(options.position, options.title).also { _markers.add(it) }
}
