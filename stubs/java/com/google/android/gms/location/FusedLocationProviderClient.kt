// Stand-in for Google Play services' FusedLocationProviderClient, LocationCallback and LocationResult that the app calls; not Google's code.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}

/**
 * Fused location taken from the platform LocationManager of the application context: the callback
 * listens to the GPS and network providers (the platform delivers from whichever is enabled), at
 * most one fix per request.fastestInterval, and gets each fix as a one-location LocationResult.
 */
class FusedLocationProviderClient(context: Context) {

    private val locationManager =
        (context.applicationContext ?: context).getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void> {
        removeLocationUpdates(callback)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult(listOf(location))) }
        listeners[callback] = listener
        val providers = locationManager.allProviders
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (provider in providers) {
                locationManager.requestLocationUpdates(
                    provider, request.fastestInterval, 0f, listener, looper ?: Looper.getMainLooper()
                )
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
