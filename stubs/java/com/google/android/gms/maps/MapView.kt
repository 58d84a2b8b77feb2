// Stand-in for Google Play services' MapView and OnMapReadyCallback that the app calls; not Google's code.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

/** Called with the map once it is ready. */
fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/** A plain view holding one [GoogleMap]; nothing is drawn. */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The map this view hands out, kept for the life of the view. */
    val map = GoogleMap()

    // Lifecycle calls the app forwards; there is no renderer to start.
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}

    /** Hands the map to [callback] on the main thread, after the current message, as the renderer would. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
